/*
 * Shows another order state with a summary row, detail rows, price rows and bottom buttons.
 * setInitView reads "order_number" and "type" from the arguments, toasts the number, inflates the
 * third order layout, binds its 21 view fields and calls initData. Taps on the chat view open a
 * contact popup with a fixed title. The cancel button opens a confirmation dialog like the second
 * fragment's.
 */
package com.example.yjf.tata.wode.travelphotographer.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.base.view.CircleImageView;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.pop.ContactTravelPhotographerActionUtils;
import com.example.yjf.tata.utils.DialogUtils;
import com.hjq.toast.ToastUtils;

public class TravelMyOrderWaitThirdFragment extends BaseFragment {
    @BindView(R.id.ciCover)
    CustomShapeImageView ciCover;
    @BindView(R.id.tvPhotoName)
    TextView tvPhotoName;
    @BindView(R.id.tvPhotoNum)
    TextView tvPhotoNum;
    @BindView(R.id.tvPhotoPriceTop)
    TextView tvPhotoPriceTop;
    @BindView(R.id.ciHead)
    CircleImageView ciHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCopywriting)
    TextView tvCopywriting;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPhotoPrice)
    TextView tvPhotoPrice;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Unlike in the second fragment, btCancel and btFinish are bound as fields here as well as
     * being click targets.
     */
    @BindView(R.id.btCancel)
    Button btCancel;
    @BindView(R.id.btFinish)
    Button btFinish;

    private String order_number;
    private String type;

    @Override
    protected View setInitView() {
        // A fragment created without an arguments Bundle gets null from getArguments() and throws
        // here.
        order_number = getArguments().getString("order_number");
        type = getArguments().getString("type");
        ToastUtils.show(order_number);
        View view = LayoutInflater.from(App.context).inflate(R.layout.fragment_travel_order_wait_third, null);
        ButterKnife.bind(this, view);
        // Called after bind, so the bound fields are already set when it runs.
        initData();
        return view;
    }

    private void initData() {
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Four views feed this method, and the switch picks the action from the view id.
     */
    @OnClick({R.id.ciHead, R.id.tvChat, R.id.btCancel, R.id.btFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btCancel:
                //取消
                cancle();
                break;
            case R.id.btFinish:
                //完成訂單
                finish();
                break;
            case R.id.tvChat:
                //聯繫旅拍師
                ContactTravelPhotographerActionUtils.show(getActivity(), "123456", "13000000000", "联系旅拍师");
                break;
        }
    }

    /**
     * 取消
     */
    private void cancle() {

        // The listeners on both buttons only close the dialog, and this method does not change the
        // order.
        DialogUtils.Builder builder = new DialogUtils.Builder(getActivity(), true, true, "您是否取消订单?", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Builds and shows a fresh dialog on each tap.
        builder.create().show();
    }

    private void finish() {
    }

}
