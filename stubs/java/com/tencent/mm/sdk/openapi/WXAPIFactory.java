// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by any registry: only the members this app calls.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

/** Gives an IWXAPI with no WeChat behind it: requests are not sent, so a pay request stays unpaid. */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Log.i("WXAPI", "WeChat not available, pay request not sent: " + (req == null ? null : req.prepayId));
                return false;
            }
        };
    }
}
