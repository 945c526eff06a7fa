/*
 * Registers a ShareSDK loop-share listener that opens the in-app screen named by a returned
 * parameter map. loopShare passes a LoopShareResultListener to ShareSDK.prepareLoopShare. When the
 * SDK reports a result, the listener reads the "android" entry, picks the matching case and starts
 * that screen with the captured context, taking the item id from either "id" or "forward_info_id".
 * Errors are only logged.
 */
package com.example.yjf.tata.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.LoopShareResultListener;

import com.example.yjf.tata.faxian.activity.ActivityTikTok;
import com.example.yjf.tata.faxian.activity.GcVideoXiangQingActivityTwo;
import com.example.yjf.tata.faxian.activity.ShiPinPingLuXiangQingActivity;
import com.example.yjf.tata.faxian.activity.ShuoCheVideoXiangQingActivity;
import com.example.yjf.tata.faxian.dongtai.PhotoTextDetailsActivity;
import com.example.yjf.tata.faxian.tencentlive.activity.TencentLiveChatActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.wode.activity.UserDetailsActivity;
import com.example.yjf.tata.wode.xiaodian.DianPuXiangQingActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.TaTaYouJiActivity;
import com.example.yjf.tata.zijia.activity.ZiJiaPictureWordContentActivity;

import java.util.HashMap;

/**
 * 闭环分享
 */
public class ShareSDKLoopShareUtils {

    /**
     * The context is kept by the listener and used for every navigation started later, after this
     * method has returned.
     */
    public static void loopShare (Context context) {

        ShareSDK.prepareLoopShare(new LoopShareResultListener() {
            @Override
            public void onResult(Object o) {

                // The result is cast to a String-to-String HashMap without a type check; every
                // value below is read from it.
                HashMap<String, String> hashMap = (HashMap<String, String>) o;

                // Holds the screen key; keys ending in 2 read "forward_info_id", and the others
                // read "id".
                String android = hashMap.get("android");

                // Logs the key together with the whole map, so keys that match no case can still
                // be seen.
                LogUtil.i("demo_闭环分享", "android"+android + hashMap);

                // Without a key nothing can be matched, and a switch on a null String would throw
                // NullPointerException.
                if (android == null) {
                    return;
                }

                // Keys that match no case leave the result ignored.
                switch (android) {
                    case "ChengYuanXiangQingActivity" :
                        /**
                         * 成员详情
                         */
                        String id = hashMap.get("id");
                        // Appending "" turns a missing id into the text "null" rather than a null
                        // reference; the same holds for every lookup below.
                        UserDetailsActivity.goTo(context, id + "");
                        break;
                    case "SightSpotContentActivity2" :
                        /**
                         * 景点详情
                         */
                        Intent intent = new Intent(context, SightSpotContentActivity.class);
                        intent.putExtra("id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent);
                        break;
                    case "TaTaYouJiActivity2" :
                        /**
                         * 他他的游记
                         */
                        Intent intent1 = new Intent(context, TaTaYouJiActivity.class);
                        intent1.putExtra("id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent1);
                        break;
                    case "ActivityTikTok" :
                        String id1 = hashMap.get("id");
                        ActivityTikTok.forward(context, id1 + "", 1);
                        break;
                    // The paired GcVideoXiangQingActivityTwo cases start the same screen with the
                    // same "type_id" extra and differ only in the map key that supplies it; for
                    // example {"android":"GcVideoXiangQingActivityTwo2","forward_info_id":"7"}
                    // puts "7" under "type_id".
                    case "GcVideoXiangQingActivityTwo2" :
                        Intent intent2 = new Intent(context, GcVideoXiangQingActivityTwo.class);
                        intent2.putExtra("type_id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent2);
                        break;
                    case "GcVideoXiangQingActivityTwo" :
                        Intent intent3 = new Intent(context, GcVideoXiangQingActivityTwo.class);
                        intent3.putExtra("type_id", hashMap.get("id") + "");
                        context.startActivity(intent3);
                        break;
                    case "ShuoCheVideoXiangQingActivity" :
                        /**
                         * 说车
                         */
                        Intent intent4 = new Intent(context, ShuoCheVideoXiangQingActivity.class);
                        intent4.putExtra("type_id", hashMap.get("id") + "");
                        context.startActivity(intent4);
                        break;
                    case "ShiPinPingLuXiangQingActivity2" :
                        Intent intent5 = new Intent(context, ShiPinPingLuXiangQingActivity.class);
                        intent5.putExtra("type_id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent5);
                        break;
                    case "ShiPinPingLuXiangQingActivity" :
                        Intent intent8 = new Intent(context, ShiPinPingLuXiangQingActivity.class);
                        intent8.putExtra("type_id", hashMap.get("id") + "");
                        context.startActivity(intent8);
                        break;
                    // Both goods cases pass the id under "goods_id"; only the source key differs.
                    case "ShiPinGoodsContentActivity2" :
                        /**
                         * 小店
                         */
                        Intent intent6 = new Intent(context, ShiPinGoodsContentActivity.class);
                        intent6.putExtra("goods_id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent6);
                        break;
                    case "ShiPinGoodsContentActivity" :
                        /**
                         * 小店
                         */
                        Intent intent9 = new Intent(context, ShiPinGoodsContentActivity.class);
                        intent9.putExtra("goods_id", hashMap.get("id") + "");
                        context.startActivity(intent9);
                        break;
                    // The shop screen has only the forward_info_id variant.
                    case "DianPuXiangQingActivity2" :
                        /**
                         * 小店店铺
                         */
                        Intent intent7 = new Intent(context, DianPuXiangQingActivity.class);
                        intent7.putExtra("shop_id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent7);
                        break;
                    // This case and the next call the activity's own forward helper instead of
                    // building an Intent.
                    case "PhotoTextDetailsActivity2" :
                        /**
                         * 图文详情
                         */
                        PhotoTextDetailsActivity.forward (context, hashMap.get("forward_info_id")+"");
                        break;
                    case "PhotoTextDetailsActivity" :
                        /**
                         * 图文详情
                         */
                        PhotoTextDetailsActivity.forward (context, hashMap.get("id")+"");
                        LogUtil.i("demo_闭环分享", "匹配到了图文详情");
                        break;
                    // The braces only scope intent10; the behaviour matches the other cases.
                    case "ZiJiaPictureWordContentActivity2" : {
                        Intent intent10 = new Intent(context, ZiJiaPictureWordContentActivity.class);
                        intent10.putExtra("trip_id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent10);
                        break;
                    }

                    case "TencentLiveChatActivity2" :
                        /**
                         * 腾讯直播
                         */
                        Intent intent11 = new Intent(context, TencentLiveChatActivity.class);
                        // The boolean "createRoom" extra is set to false, and "zhubo_id" comes
                        // from forward_info_id.
                        intent11.putExtra ("createRoom", false);
                        intent11.putExtra ("zhubo_id", hashMap.get("forward_info_id") + "");
                        context.startActivity(intent11);
                        break;
                }

            }

            // Failures are logged with the throwable, and no screen is opened.
            @Override
            public void onError(Throwable throwable) {

                Log.d("ShareLoop", "LoopShareResultListener onError:  " + throwable);

            }
        });
    }

}
