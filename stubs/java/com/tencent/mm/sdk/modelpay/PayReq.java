// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by any registry: only the members this app calls.
package com.tencent.mm.sdk.modelpay;

/** A WeChat pay request, filled from the server's prepay answer. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
