// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation.holder;

/** Answer of tt/message/selectnickname.do, parsed by Gson. */
public class SelectnicknameBean {
    private int code;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }
}
