package com.example.yjf.tata.wode.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.wode.xiaodian.bean.DiZhiListBean;

/**
 * Rows of the address list: name, phone, full address and the 默认 box; delete, change and
 * default taps go to the screen's child-click listener.
 */
public class AddressManageAdapter extends BaseQuickAdapter<DiZhiListBean.ContentBean, BaseViewHolder> {

    public AddressManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiZhiListBean.ContentBean item) {
        helper.setText(R.id.tvName, item.getUser_name());
        helper.setText(R.id.tvPhone, item.getUser_phone());
        helper.setText(R.id.tvAddress, item.getUser_prov() + item.getUser_city() + item.getUser_coun() + item.getAddress_details());
        CheckBox moren = helper.getView(R.id.moren);
        moren.setChecked("1".equals(item.getDefaults()));
        helper.addOnClickListener(R.id.ivDelete, R.id.tvChange, R.id.moren);
    }

    /**
     * Sets the default flag of the row at position; when it becomes the default ("1") every other
     * row stops being one.
     */
    public void setSelection(int position, String defaults) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setDefaults(defaults);
            } else if ("1".equals(defaults)) {
                getData().get(i).setDefaults("0");
            }
        }
        notifyDataSetChanged();
    }
}
