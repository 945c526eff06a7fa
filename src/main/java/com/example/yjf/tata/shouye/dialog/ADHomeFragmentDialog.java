/*
 * Shows a full-screen home-page advertisement image and sends a tap on it to a screen chosen by
 * the ad's type code. setData has to be called before the dialog is shown, because initData reads
 * mData and dismisses at once when it is null. Type 7 ads add a falling-flake animation to the
 * container, and both dismiss() and the dialog's dismiss listener empty the container again.
 * Tapping the close icon or the container only dismisses. Tapping the image runs handleClick,
 * which either opens a screen directly or, for type 3, first asks the server for the user's
 * subscription status.
 */
package com.example.yjf.tata.shouye.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.CommonWebActivity;
import com.example.yjf.tata.giftrain.flake.FlakeView;
import com.example.yjf.tata.main.LoginFirstStepActivity;
import com.example.yjf.tata.shouye.activity.BuyTicketOrderConfirmActivity;
import com.example.yjf.tata.shouye.activity.SightSpotContentActivity;
import com.example.yjf.tata.shouye.activity.VipRedPackageActivity;
import com.example.yjf.tata.shouye.activity.YuYueTicketTimeSelectedActivity;
import com.example.yjf.tata.shouye.bean.HomeActivityPushBean;
import com.example.yjf.tata.shouye.bean.SubscribeStatusBean;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.touristguide_and_traveller.activity.LvXingContentActivity;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.BaseCenterDialogFragment;
import com.example.yjf.tata.utils.ConstantsFiled;
import com.example.yjf.tata.utils.DialogUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.PrefUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.wode.HuiYuanZhongXinTwoActivity;
import com.example.yjf.tata.wode.activity.ShiMingMessageActivity;
import com.example.yjf.tata.wode.xiaodian.ShiPinGoodsContentActivity;
import com.example.yjf.tata.zijia.activity.PerformContentActivity;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ADHomeFragmentDialog extends BaseCenterDialogFragment {
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * The ad record supplied through setData; it stays null until then.
     */
    HomeActivityPushBean.DataBean mData;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    public void onStart() {
        super.onStart();
        // mWindow comes from the base dialog class. It is centred and stretched to MATCH_PARENT in
        // both directions, so the container covers the whole screen.
        mWindow.setGravity(Gravity.CENTER);
        // 设置弹出动画
        mWindow.setWindowAnimations(R.style.BottomAnimation2);
        // 设置对话框大小
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Created only for type 7 ads; it stays null for every other type.
     */
    private FlakeView flakeView;

    @Override
    protected void initData() {
        // A dialog the system re-creates (e.g. after rotation) has no ad data, so it is put away.
        if (mData == null) {
            dismiss();
            return;
        }
        // A type 7 ad places a FlakeView in the container and gives it nine flakes.
        // LAYER_TYPE_NONE draws the view without an offscreen layer.
        if ("7".equals(mData.getType())) {
            flakeView = new FlakeView(getContext());
            container.addView(flakeView);
            flakeView.addFlakes(9);
            flakeView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // The image is loaded asynchronously from the ad's img address into the tappable image
        // view.
        Glide.with(getContext()).load(mData.getImg()).into(imageView9);
        // The listener empties the container whenever the underlying Dialog is dismissed,
        // including closes that do not pass through this class's dismiss().
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                container.removeAllViews();
            }
        });
    }

    @Override
    public void dismiss() {
        // The container is emptied after the base dismiss. The dismiss listener may empty it
        // again, which does nothing harmful because removeAllViews on an empty layout has no
        // effect.
        super.dismiss();
        container.removeAllViews();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_ad_layout;
    }

    /**
     * One handler serves all three bound views; the generated binding forwards each view's click
     * here.
     */
    @OnClick({R.id.imageView9, R.id.iv_close,R.id.container})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the container or the close icon just dismisses the dialog.
            case R.id.container:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.imageView9:
                //类型(0文章1景点2门票3抢票4产品5商家旅行6商家旅拍)
                handleClick();
                break;
        }
    }

    /**
     * Matches the ad's type string against the codes in turn. Types 0, 1, 4, 5, 6, 8 and 9 open a
     * screen directly, types 2 and 3 require a login, and any other code, including 7, opens
     * nothing. Whichever branch runs, the dialog is dismissed at the end.
     */
    private void handleClick() {
        if ("1".equals(mData.getType())) {
            // Type 1 converts jump_id to a string by appending an empty string; types 2, 4, 5, 6
            // and 8 use the same conversion.
            SightSpotContentActivity.forward(getContext(), mData.getJump_id() + "");
        } else if ("0".equals(mData.getType())) {
            // Type 0 opens the ad's URL using the application context rather than the dialog's
            // context, with an empty string as the second argument.
            CommonWebActivity.forward(App.context, mData.getUrl(), "");
        } else if ("2".equals(mData.getType())) {
            if (AppUtils.IsLogin()) {
                // For type 2, jump_id and scenic_id are passed to the time-selection screen
                // together with false and 0.
                YuYueTicketTimeSelectedActivity.forward(getContext(), false, mData.getJump_id(), mData.getScenic_id(), 0);
            } else {
                // A user who is not logged in gets a toast and the login screen. The dialog is
                // still dismissed afterwards.
                ToastUtils.show("请先登录");
                getContext().startActivity(new Intent(getContext(), LoginFirstStepActivity.class));
            }
        } else if ("3".equals(mData.getType())) {
            if (AppUtils.IsLogin()) {
                // The status request sends the stored user_id and the ad's jump_id as
                // ticketinfo_id.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", PrefUtils.getParameter("user_id"));
                params.put("ticketinfo_id", mData.getJump_id() + "");
                String url = "http://api.booking.example:99/api/Home/subscribe_status";
                // The context is captured before posting, because handleClick dismisses the dialog
                // straight after the request is sent. getContext() may return null by the time the
                // callback runs.
                final Context ctx = getContext();
                HttpUtils.postHttpMessage(url, params, SubscribeStatusBean.class, new RequestCallBack<SubscribeStatusBean>() {
                    @Override
                    public void requestSuccess(SubscribeStatusBean json) {
                        // The response is used only when its code is 200, and only user_status
                        // values 0 to 3 lead anywhere. Any other response, or a failed request,
                        // leaves the screen unchanged.
                        if (200 == json.getCode()) {
                            // Status 1 shows a two-button prompt with the buy_weishiming text. Its
                            // first button opens ShiMingMessageActivity, and the other button just
                            // closes the prompt.
                            if (1 == json.getUser_status()) {//未实名
                                new DialogUtils.Builder(
                                        ctx,
                                        true,
                                        true,
                                        ConstantsFiled.buy_weishiming,
                                        "填写",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                ctx.startActivity(new Intent(ctx, ShiMingMessageActivity.class));
                                            }
                                        },
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            } else if (2 == json.getUser_status()) {
                                // Status 2 skips any prompt and opens order confirmation. It
                                // passes jump_id as "id", scenic_id as "ticket_id", and the
                                // integer 1 as "vip_pt".
                                Intent intent = new Intent(ctx, BuyTicketOrderConfirmActivity.class);
                                intent.putExtra("id", mData.getJump_id() + "");
                                intent.putExtra("ticket_id", mData.getScenic_id() + "");
                                intent.putExtra("vip_pt", 1);
                                ctx.startActivity(intent);

                            } else if (3 == json.getUser_status()) {//已实名已开通 未续费
                                // Status 3 shows the qiangpiao_tips_xufei prompt, whose first
                                // button opens the membership centre.
                                new DialogUtils.Builder(
                                        ctx,
                                        true,
                                        true,
                                        ConstantsFiled.qiangpiao_tips_xufei,
                                        "续费",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                HuiYuanZhongXinTwoActivity.forward(ctx);
                                            }
                                        },
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            } else if (json.getUser_status() == 0) {//已实名未开通
                                // Status 0 shows the same kind of prompt with the qiangpiao_tips
                                // text. Its first button also opens the membership centre.
                                new DialogUtils.Builder(
                                        ctx,
                                        true,
                                        true,
                                        ConstantsFiled.qiangpiao_tips,
                                        "开通",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                HuiYuanZhongXinTwoActivity.forward(ctx);
                                            }
                                        },
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                    }
                });
            } else {
                ToastUtils.show("请先登录");
                getContext().startActivity(new Intent(getContext(), LoginFirstStepActivity.class));
            }
        } else if ("4".equals(mData.getType())) {
            // Type 4 passes the id as "goods_id", type 5 passes it as "id", and type 6 adds the
            // extra "type" with the value "0".
            Intent intent = new Intent(getContext(), ShiPinGoodsContentActivity.class);
            intent.putExtra("goods_id", mData.getJump_id() + "");
            getContext().startActivity(intent);
        } else if ("5".equals(mData.getType())) {
            Intent intent = new Intent(getContext(), LvXingContentActivity.class);
            intent.putExtra("id", mData.getJump_id() + "");
            getContext().startActivity(intent);
        } else if ("6".equals(mData.getType())) {
            Intent intent = new Intent(getContext(), LvPaiContentActivity.class);
            intent.putExtra("id", mData.getJump_id() + "");
            intent.putExtra("type", "0");
            getContext().startActivity(intent);
        } else if ("8".equals(mData.getType())) {
            PerformContentActivity.forward(getContext(), mData.getJump_id() + "");
        } else if ("9".equals(mData.getType())) {
            // Type 9 opens the red-package screen with no extras.
            Intent intent = new Intent(getContext(), VipRedPackageActivity.class);
            getContext().startActivity(intent);
        }
        // This runs after every branch, including unmatched types, logged-out users and the
        // still-pending type 3 request.
        dismiss();
    }

    /**
     * Keeps a reference to the given record. It must be called before the dialog is shown, or
     * initData dismisses the dialog immediately.
     */
    public void setData(HomeActivityPushBean.DataBean data) {
        this.mData = data;
    }
}
