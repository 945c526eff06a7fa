package com.example.yjf.tata.message;

/**
 * The IM account of the logged-in user (id, name, token, auto login), kept for the session.
 */
public class UserInfo {

    private static final UserInfo sUserInfo = new UserInfo();

    private String userId;
    private String name;
    private String token;
    private boolean autoLogin;

    public static UserInfo getInstance() {
        return sUserInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
