/*
 * A dialog that lets the user choose phone support or online support. It takes the owning
 * Activity, a theme and a title, builds its view in onCreate, and sends clicks on its two rows to
 * onClick. One row opens the dialer with a fixed number, and the other opens a web page in
 * CommonWebActivity with the tt_number parameter added to its URL. Both actions close the dialog
 * first.
 */
package com.example.yjf.tata.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yjf.tata.R;
import com.example.yjf.tata.base.CommonWebActivity;

/**
 *
 *  电话客服或者在线客服选择弹窗
 * */

public class ServiceSelectDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;

    private LinearLayout ll_baidu,ll_gaode;

    private String title;

    private TextView tv_title;

    /**
     * The Activity is kept because it inflates the layout and starts the dialer and web screens.
     */
    public ServiceSelectDialog(Activity context, int themeResId, String title) {
        super(context, themeResId);
        this.mActivity =context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout's row ids say map, but here they are relabelled as the two support options.
        View inflate= LayoutInflater.from(mActivity).inflate(R.layout.layout_dialog,null);

        this.setContentView(inflate);

        ll_baidu = inflate.findViewById(R.id.ll_baidu);
        ll_gaode = inflate.findViewById(R.id.ll_gaode);
        ImageView ivQuXiao01 = inflate.findViewById(R.id.iv_map_logo);
        TextView tvName1 = inflate.findViewById(R.id.tv_map_name);
        TextView tvOnline = inflate.findViewById(R.id.tvOnline);
        tvName1.setText("电话客服");
        tvOnline.setText("在线客服");

        //隐藏两个图标
        ImageView ivName2 = inflate.findViewById(R.id.iv_map_2_logo);
        // Both row icons are hidden, so each row shows only its text.
        ivQuXiao01.setVisibility(View.GONE);
        ivName2.setVisibility(View.GONE);
        tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText(title);

        ll_gaode.setOnClickListener(this);
        // Both rows share this dialog as their click handler; onClick tells them apart by view id.
        ll_baidu.setOnClickListener(this);




    }

    //电话联系
    private void selectPhone() {
        // The dialog closes before the new screen starts, so it is gone on return.
        dismiss();
        Uri uri=Uri.parse("tel:"+"000-00000000");
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,uri);
        mActivity.startActivity(intent);
    }

    //在线客服
    private void selectOnLine() {
        dismiss();
       // The stored tt_number parameter is appended as the last query value.
       String url = "http://service.example/welivekefu/mobile.php?a=6168&group=1&fn="+ PrefUtils.getParameter("tt_number");
        CommonWebActivity.forward(mActivity,url,"在线客服");
    }



    @Override
    public void onClick(View v) {
        // Only the two row ids are handled; clicks on any other view do nothing.
        switch (v.getId()){
            case  R.id.ll_baidu :
                selectPhone();
                break;
            case R.id.ll_gaode :
                selectOnLine();
                break;
        }
    }


}
