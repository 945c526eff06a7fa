/*
 * Bottom sheet that lists phone numbers taken from one comma-separated string and opens the dialer
 * for the tapped number. setData stores the string, and initData splits it into rows of a
 * RecyclerView through ListAdapter. A row click closes the sheet and starts an ACTION_DIAL intent
 * with a tel: URI. The cancel button only closes the sheet.
 */
package com.example.yjf.tata.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

import java.util.Arrays;
import java.util.List;

public class CallPhoneListDialog extends BaseBottomDialogFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    /**
     * Defaults to empty and is replaced through setData; it must be set before initData runs,
     * because initData reads it once to build the list.
     */
    String phones = "";
    public void setData(String phone){
        this.phones=phone;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.dialog_call_phone_list;
    }

    @Override
    protected void initData() {
        // split drops trailing empty pieces and trims nothing: "a,b," gives [a, b], "a, b" keeps
        // the leading space in " b", and an empty string gives one empty row.
        List<String> list = Arrays.asList(phones.split(","));
        ListAdapter listAdapter=new ListAdapter(R.layout.item_call_phone_list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recycler.setAdapter(listAdapter);
        listAdapter.setNewData(list);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                // The number is read from the adapter's data at the clicked position; ACTION_DIAL
                // only opens the dialer with that number filled in, so no call permission is
                // needed.
                Uri uri = Uri.parse("tel:" +listAdapter.getData().get(position));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });
    }
    @OnClick(R.id.cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Writes each number string unchanged into the tv_text view of one row built from the layout
     * passed to the constructor.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * @param layoutResId 布局资源
         */
        public ListAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_text,item);
        }
    }
}
