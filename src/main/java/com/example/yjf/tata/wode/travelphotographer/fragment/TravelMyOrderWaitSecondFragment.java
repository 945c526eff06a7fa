/*
 * Shows an order with a summary row, a person row and price rows, and adapts to the "type"
 * argument. setInitView reads "order_number" and "type", toasts the number, inflates and binds the
 * layout, and then initData uses type to set the bottom bar and the chat label. onClick reads the
 * same type to choose the contact popup title, so the label and the popup stay in step. The cancel
 * button opens a confirmation dialog built by DialogUtils.
 */
package com.example.yjf.tata.wode.travelphotographer.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.yjf.tata.touristguide_and_traveller.activity.LvPaiContentActivity;
import com.example.yjf.tata.utils.DialogUtils;
import com.hjq.toast.ToastUtils;

public class TravelMyOrderWaitSecondFragment extends BaseFragment {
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
    @BindView(R.id.tvOrderContent)
    TextView tvOrderContent;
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



    private String order_number;
    /**
     * Compared with "3" in both initData and onClick; a null value makes either comparison throw a
     * NullPointerException.
     */
    private String type;

    @Override
    protected View setInitView() {
        // Needs a non-null arguments Bundle; without one, getArguments() returns null and this
        // line throws.
        order_number = getArguments().getString("order_number");
        type = getArguments().getString("type");
        ToastUtils.show(order_number);
        View view = LayoutInflater.from(App.context).inflate(R.layout.fragment_travel_order_wait_second, null);
        ButterKnife.bind(this, view);
        // Runs after bind because it touches llBottom and tvChat, which stay null until the
        // binding fills them.
        initData();
        return view;
    }


    private void initData() {
        // Only type "3" shows llBottom, and any other value hides it. Each branch sets the chat
        // label that matches its click action.
        if(type.equals("3")){
            llBottom.setVisibility(View.VISIBLE);
            tvChat.setText("联系旅拍师");
        }else{
            tvChat.setText("联系顾客");
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {

    }



    /**
     * llTop, btCancel and btFinish have no fields, so this annotation alone makes the binding
     * attach listeners to them.
     */
    @OnClick({R.id.ciHead, R.id.tvChat, R.id.llTop,R.id.btCancel, R.id.btFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTop:
                LvPaiContentActivity.forward(getActivity(), "");
                break;
            case R.id.btCancel:
                //取消
                cancle();
                break;
            case R.id.btFinish:
                //完成訂單
                finish();
                break;
            case R.id.tvChat:
                //聯繫旅拍師或顧客
                if(type.equals("3")){
                    // Same "3" test as initData, so the popup title matches the text already shown
                    // on tvChat.
                    ContactTravelPhotographerActionUtils.show(getActivity(), "123456", "13000000000", "联系旅拍师");
                }else{
                    ContactTravelPhotographerActionUtils.show(getActivity(), "123456", "13000000000", "联系顾客");
                }
                break;
        }
    }

    /**
     * 取消
     */
    private void cancle() {

        // The builder takes the activity, two boolean flags, the message, then the confirm text
        // and listener and the cancel text and listener. Each listener only dismisses the dialog,
        // and this method makes no order request.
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
        // A new dialog is built and shown on every tap of the cancel button.
        builder.create().show();

    }


    private void finish() {
    }

}
