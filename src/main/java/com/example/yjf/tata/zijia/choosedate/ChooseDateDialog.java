/*
 * Shows a bottom-anchored, full-width dialog with a seven-column grid of date cells built from a
 * caller-supplied DateItem list. onCreate inflates the layout, sizes the window, binds views and
 * then builds the grid. The adapter receives the list and the selection listener at that moment.
 * Items of type 2 span a whole row; all others take one column.
 */
package com.example.yjf.tata.zijia.choosedate;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseDateDialog extends Dialog {

    private List<DateItem> list = new ArrayList<>();
    private BaseActivity mContext ;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.date)
    RecyclerView mRecyclerView;
    /**
     * Read only when the adapter is built in onCreate, so setOnSelectedListener must be called
     * before the dialog is first shown; a later call never reaches the adapter.
     */
    SelectedListener listener;
   private  DateAdapter mDateAdapter;

    public ChooseDateDialog(BaseActivity context, List<DateItem> list) {
        super(context, R.style.myChooseDialog);
        // Stored by reference and shared with the adapter, which changes selection flags on these
        // same items.
        this.list = list;
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_date);
        setWidows();
        // Binding must follow setContentView and come before initShowDate, which uses
        // mRecyclerView.
        ButterKnife.bind(this);
        initShowDate();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    private void setWidows() {
        //如果有些地方设置了show的时候弹框时,弹框是全屏但布局是弹框居中,这里在这里直接设置好ui
        //获取屏幕的分辨率
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth();
        params.alpha = 1.0f;    //设置透明度（暗度）为1
        params.gravity = Gravity.BOTTOM;    //显示的位置
        this.getWindow().setAttributes(params);
    }
    private void initShowDate() {
        initShowAdapter();
    }
    private void initShowAdapter() {
        Log.e("aads",""+list.size());
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 2 items take all 7 spans, a full row; every other type fills one day
                // column.
                if (list.get(position).getType() ==2) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mDateAdapter = new DateAdapter(mContext,list,listener);
        mRecyclerView.setAdapter(mDateAdapter);
    }
    public void setOnSelectedListener(SelectedListener selectedListener){
        listener = selectedListener;
    }
    public interface SelectedListener{

        void onSelected(DateItem item , int position);
    }
}
