/*
 * Loads one shop's profile from the server and writes it into the bound views. setInitView
 * inflates and binds the layout, then initData starts a POST carrying the stored shop id. On a
 * success code the response data is kept in a field, four labelled text views and the description
 * are filled, and a click handler on tvInfoZhiZhao opens a full-screen preview of the shop's
 * travel image. Failures and a missing connection leave the layout as inflated.
 */
package com.example.yjf.tata.touristguide_and_traveller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseFragment;
import com.example.yjf.tata.touristguide_and_traveller.bean.TouristShopInfoBean;
import com.example.yjf.tata.utils.AppUtils;
import com.example.yjf.tata.utils.HttpUtils;
import com.example.yjf.tata.utils.net.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a shop's profile, fetched from the server by the id passed in as shopId.
 */
public class TouristShopInfoTaInfoFragment extends BaseFragment {


    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.guideline7)
    Guideline guideline7;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvInfoZhiZhao)
    TextView tvInfoZhiZhao;
    @BindView(R.id.yuyan)
    TextView yuyan;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.zhudi)
    TextView zhudi;
    @BindView(R.id.textView40)
    TextView textView40;
    @BindView(R.id.etv_shanchang)
    ExpandableTextView etvShanchang;
    public static final String ARG_PARAM1 = "param1";
    /**
     * newInstance and onCreate must agree on these keys, and shopId travels under the key
     * "param2".
     */
    private static final String ARG_SHOP_ID = "param2";

    private String mParam1;
    private String shopId;

    public TouristShopInfoTaInfoFragment() {
    }


    /**
     * shopId is sent to the server as "id". param1 is stored, but this class never reads it.
     */
    public static TouristShopInfoTaInfoFragment newInstance(String param1, String shopId) {
        TouristShopInfoTaInfoFragment fragment = new TouristShopInfoTaInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_SHOP_ID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            shopId = getArguments().getString(ARG_SHOP_ID);
        }
    }

    @Override
    protected View setInitView() {
        View view = View.inflate(getContext(), R.layout.fragment_tourist_shop_info, null);
        // Binding must precede initData because the response handler writes to the bound views.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        getDataFromNet();
    }

    /**
     * Holds the data of the latest successful response. The click handler reads it at tap time,
     * not when the handler was set.
     */
    private TouristShopInfoBean.DataBean data;

    private void getDataFromNet() {
        // With no connection no request is sent, and nothing here retries it.
        if (AppUtils.IsHaveInternet(getContext())) {
            Map<String, String> params = new HashMap<>();
            // Appending "" turns a missing shopId into the text "null" rather than a null map
            // value.
            params.put("id", shopId + "");
            HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Itinerary/shop_info", params, TouristShopInfoBean.class, new RequestCallBack<TouristShopInfoBean>() {
                @Override
                public void requestSuccess(TouristShopInfoBean json) {
                    // Only code 1 touches the views; any other code leaves them and data
                    // unchanged.
                    if (1 == json.getCode()) {
                        data = json.getData();

                        // Each value follows a fixed label, and string concatenation prints a null
                        // value as "null".
                        yuyan.setText("服务语言："+data.getLanguages());
                        shopname.setText("企业名称："+data.getInstitution());
                        time.setText("入驻时间："+data.getAdd_time());
                        zhudi.setText("企业驻地："+data.getArea_name());
                        // An empty description is skipped, so the view keeps its earlier content.
                        if (!TextUtils.isEmpty(data.getDec())){

                            etvShanchang.setContent(data.getDec()+"");
                        }

                        // One list is shared by every tap. It is cleared and refilled with the
                        // single image, so the preview opens on that image at index 0.
                        List<String> imgList = new ArrayList<>();
                        // The handler is set only after a successful response, so tapping
                        // tvInfoZhiZhao before then does nothing from this class.
                        tvInfoZhiZhao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!TextUtils.isEmpty(data.getTravel_img())){

                                    imgList.clear();
                                    imgList.add(data.getTravel_img());
                                    ImagePreview
                                            .getInstance()
                                            .setContext(getActivity())
                                            .setIndex(0)
                                            .setImageList(imgList)
                                            .start();
                                }

                            }
                        });
                    }
                }

                // Errors are dropped: no message is shown and the views stay as they were.
                @Override
                public void requestError(String errorMsg, int errorType) {

                }
            });
        }


    }


    @Override
    protected void lazyLoad() {

    }

}
