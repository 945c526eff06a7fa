/*
 * Turns a QR or barcode scan into navigation. An anonymous NBZxingView subclass receives each
 * decoded Result in resultBack and checks the raw text for marker substrings in a fixed order:
 * ercode_jiahaoyou, groupbuy_, huiyuan_, Sharetoearncommission_, SharePoster_, ShareTravelPoster_.
 * Only when none matches does the type argument pick a fallback: post a courier event, look up an
 * order, open a reservation list, or show the raw text. Most branches finish the host activity.
 * saomiao and the kuaidi branch send their result back through EventBus instead of starting a
 * screen.
 */
package com.example.yjf.tata.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ailiwean.core.Result;
import com.ailiwean.core.view.style1.NBZxingView;
import com.example.yjf.tata.App;
import com.example.yjf.tata.chat.GoToTaYouXiangQing;
import com.example.yjf.tata.shouye.activity.HuiYuanTuanGouActivity;
import com.example.yjf.tata.shouye.activity.SaoMaYuYueListActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.bean.ShopOrderInfoBean;
import com.example.yjf.tata.wode.xiaodian.activity.GoodsSureOrderDetailsActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ZxingFragment extends Fragment {

    private static final String ARG_TYPE = "type";
    /**
     * Scan mode read from the "type" argument; it stays empty when the fragment has no arguments.
     */
    private String type = "";

    /**
     * Created in onCreateView and used again in onViewCreated, so both must run on the same
     * instance in that order.
     */
    private NBZxingView NBZxingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The scanner view is only built when arguments exist; otherwise onCreateView returns
        // null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);

            NBZxingView = new NBZxingView(container.getContext()) {
                @Override
                public void resultBack(Result result) {
                    // Empty scan text is ignored, so nothing happens and the scanner keeps
                    // running.
                    if (!TextUtils.isEmpty(result.getText())) {
                        // Newlines are stripped so that splits on content and the tt_number extra
                        // carry no line breaks; the contains checks below still test the raw text.
                        final String content = (result.getText() + "").replace("\n", "");
                        Log.e("saomao_content", content + "");
                        // Split of the raw text, used only by the last ercode_jiahaoyou branch;
                        // "abcercode_jiahaoyou123" gives array[1] = "123".
                        final String array[] = result.getText().split("ercode_jiahaoyou");

                        // Marker checks come before any type check, so a scan in kuaidi or
                        // tihuoyandan mode whose text contains a marker is handled by the marker
                        // branch.
                        if (result.getText().contains("ercode_jiahaoyou")) {
                            if ("huiyuan".equals(type)){
                                // Only the text after the marker is sent on as the number; a scan
                                // that ends at the marker yields one part and is ignored.
                                if (content.split("ercode_jiahaoyou").length > 1) {
                                    saomiao(content.split("ercode_jiahaoyou")[1]);
                                }
                            }else if("huiyuan1".equals(type)){
                                if (AppUtils.IsHaveInternet(App.context)) {
                                    // Unlike the huiyuan mode, this passes the whole scanned
                                    // content, not just the part after the marker, with type "2".
                                    // Without a connection nothing happens.
                                    Intent intent = new Intent(App.context, HuiYuanZhongXinTwoActivity.class);
                                    intent.putExtra("tt_number",content);
                                    intent.putExtra("type","2");
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            } else if (array.length > 1) {
                                GoToTaYouXiangQing.jump(array[1], getActivity());
                                getActivity().finish();
                            }
                        } else if (result.getText().contains("groupbuy_")) {

                            // Needs at least four "_" separated parts: "groupbuy_12_x_34" passes
                            // "12" and "34" to HuiYuanTuanGouActivity.
                            if (result.getText().split("_").length > 3) {
                                HuiYuanTuanGouActivity.forward(getActivity(), "", result.getText().split("_")[1], result.getText().split("_")[3]);
                                Log.e("zhanglei", result.getText().split("_")[1]);
                                Log.e("zhanglei", result.getText().split("_")[3]);
                                getActivity().finish();
                            }

                        } else if (result.getText().contains("huiyuan_")) {
//                            手机扫码会员二维码
                            if ("huiyuan".equals(type)){
                                if (content.split("huiyuan_").length > 1) {
                                    saomiao(content.split("huiyuan_")[1]);
                                }
                            }else if("huiyuan1".equals(type)){
                                if (AppUtils.IsHaveInternet(App.context)) {
                                    Intent intent = new Intent(App.context, HuiYuanZhongXinTwoActivity.class);
                                    intent.putExtra("tt_number",content);
                                    intent.putExtra("type","2");
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            } else if (content.split("huiyuan_").length > 1) {
                                GoToTaYouXiangQing.jump(content.split("huiyuan_")[1], getActivity());
                                getActivity().finish();
                            }
                        } else if (result.getText().contains("Sharetoearncommission_")) {
//                            scan the portrait qr code and share the profit payment
                            String conRestult = content.replace("&", "=");
                            // Turning "&" into "=" lets one split give alternating keys and
                            // values, so odd indexes hold values: "a=1&b=2&c=3" gives parts[1]="1",
                            // parts[3]="2", parts[5]="3".
                            String[] parts = conRestult.split("=");
                            if (parts.length > 5) {
                                // Values are passed in reverse: the third value first, then the
                                // second, then the first.
                                YuYueTicketTimeSelectedActivity.forward(getActivity(), false, parts[5], parts[3], "", parts[1],0);
                                getActivity().finish();
                            }
                        } else if (result.getText().contains("SharePoster_")) {
//                            scan the picture code and share the poster
                            String conRestult = content.replace("&", "=");
                            String[] parts = conRestult.split("=");
                            // At least two key=value pairs are needed: "a=X&b=Y" gives parts[1] =
                            // "X" and parts[3] = "Y", passed to the poster screen as Y then X.
                            if (parts.length > 3) {
                                SightSpotContentActivity.forward(getActivity(), parts[3] + "", parts[1] + "");
                                getActivity().finish();
                            }
                        } else if (result.getText().contains("ShareTravelPoster_")) {
//                            Scanning picture code sharing travel poster
                            String conRestult = content.replace("&", "=");
                            String[] parts = conRestult.split("=");
                            if (parts.length > 3) {
                                LvXingContentActivity.forward(getActivity(), parts[3] + "", parts[1] + "");
                                getActivity().finish();
                            }
                        } else if ("kuaidi".equals(type)) {
//                            扫一扫物流单号
                            EventBus.getDefault().post(new MyEvent(ConstantsFiled.EVENT_KUAIDI, result.getText()));
                            getActivity().finish();
                        }else if (type.equals("tihuoyandan")) {
//                            提货验单 扫一扫订单号
                            final String text = result.getText();
                            Map<String, String> map = new HashMap<>();
                            map.put("order_num", "" + text);
                            // The whole scan text is sent as order_num. The scanner stays open
                            // until the asynchronous reply arrives.
                            HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {
                                @Override
                                public void requestSuccess(ShopOrderInfoBean json) {
                                    // The reply can arrive after the fragment has been detached,
                                    // and then there is no activity to finish or start from.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // Only code 200 opens the order details. Both outcomes close
                                    // the scanner and show the server message.
                                    if (json.getCode() == 200){
                                        GoodsSureOrderDetailsActivity.forWard(getActivity(),text);
                                    }
                                    getActivity().finish();
                                    ToastUtil.toastShortMessage(json.getMsg());
                                }
                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    // On a request error only a toast is shown, so the scanner
                                    // remains open for another try.
                                    ToastUtil.toastShortMessage(errorMsg);
                                }
                            });
                        } else if (type.equals("lvpaishi")) {
//                            扫一扫验证旅拍订单
                            final String text = result.getText();
                            Map<String, String> map = new HashMap<>();
                            map.put("order_num", "" + text);
                            // Same lookup as tihuoyandan, but the reply code does not change the
                            // outcome: the scanner closes and shows the server message either way.
                            HttpUtils.postHttpMessage("http://api.app.example:99/api/shop/shop_order_info", map, ShopOrderInfoBean.class, new RequestCallBack<ShopOrderInfoBean>() {
                                @Override
                                public void requestSuccess(ShopOrderInfoBean json) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    json.getCode();
                                    getActivity().finish();
                                    ToastUtil.toastShortMessage(json.getMsg());
                                }
                                @Override
                                public void requestError(String errorMsg, int errorType) {
                                    ToastUtil.toastShortMessage(errorMsg);
                                }
                            });
                        } else if ("jiahaoyou".equals(type)) {
                            if (!TextUtils.isEmpty(result.getText())) {
                                // The raw text is passed to SaoMaYuYueListActivity with an empty
                                // first argument.
                                SaoMaYuYueListActivity.forward(getActivity(), "", result.getText());
                            } else {
                                ToastUtil.toastShortMessage("无结果");
                            }
                            getActivity().finish();
                        } else {
                            // Fallback for an unmatched scan in an unknown mode: close, then show
                            // the raw text. The toast uses the application context, so it still
                            // shows after finish.
                            getActivity().finish();
                            Toast.makeText(App.context, "" + result.getText() + "", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            };
        }
        return NBZxingView;
    }

    /**
     * Used by both member branches in huiyuan mode. It stores the scanned number under
     * invite_tt_number and posts it to listeners on the previous screen.
     */
    private void saomiao(String ttNumber) {
        if (AppUtils.IsHaveInternet(App.context)) {
            // The activity is finished before the event is posted; without a connection it stays
            // open and only a toast appears.
            getActivity().finish();
            PrefUtils.putString(App.context,"invite_tt_number",ttNumber);
            EventBus.getDefault().post(new MyEvent("获取会员信息支付",ttNumber));
        }else{
            Toast.makeText(App.context, "请检查网络连接!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on the view that onCreateView returned, passing this fragment to the scanner's
        // synchLifeStart.
        NBZxingView.synchLifeStart(this);
    }
}
