// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a locally modified source module on the native IM SDK, on no registry): only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

/** Custom message payload, serialised with Gson. */
public class MessageCustom {
    public int version;
    public String businessID;
    public String opUser;
    public String content;
}
