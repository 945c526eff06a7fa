/*
 * Image carousel over a list of image URLs. Each page is a center-cropped ImageView that Picasso
 * loads, using the tata drawable as placeholder and on error. Tapping a page opens
 * SharedUtils.ImageShowList with the whole list, starting at that page's index.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.utils.SharedUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DingZhiContentLunBoAdapter extends PagerAdapter {



    private Activity activity;
    /**
     * Image URLs, one per page. The same list is handed to the image viewer on tap.
     */
    private ArrayList<String> mall_list;

    /**
     * 构造传一个activity进来
     * @param mall_list
     * @param activity
     */
    public DingZhiContentLunBoAdapter(ArrayList<String> mall_list, Activity activity) {
        this.mall_list = mall_list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mall_list!=null?mall_list.size():0;
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view, so identity comparison matches them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView iv = new ImageView( App.context );
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP );
        // Only with a non-empty list is the page added to the container and given a click handler.
        if (mall_list!=null&&mall_list.size()>0){

            String img = mall_list.get(position);
            // An empty URL skips Picasso, leaving the page blank but still tappable.
            if (!TextUtils.isEmpty(img)) {
                Picasso.with( App.context ).load( img  ).placeholder( R.mipmap.tata ).error( R.mipmap.tata ).into( iv );
            }
            iv.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured per page, so the viewer starts at the tapped image.
                    SharedUtils.ImageShowList(activity,mall_list,position,"","2");
                }
            } );

            container.addView(iv);
            return iv;

        }else{
            return iv;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }
}
