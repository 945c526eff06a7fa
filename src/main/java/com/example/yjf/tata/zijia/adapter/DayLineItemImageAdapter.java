/*
 * Pages through the scenic images of one trip stop, showing one center-cropped round image per
 * page. Each page loads its URL with Picasso, using the tata drawable as placeholder and on error.
 * Tapping a page opens SharedUtils.ImageShowList with the full URL list and the tapped index.
 * DayLineTwoAdapter creates one instance per stop for its banner.
 */
package com.example.yjf.tata.zijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.RoundImageView;
import com.example.yjf.tata.utils.SharedUtils;
import com.example.yjf.tata.zijia.bean.PictureWordCommonBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DayLineItemImageAdapter extends PagerAdapter {



    List<PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean.ScenicImgListBean> scenicImgList;
    Activity activity;
    /**
     * Shared by every page's click listener, and refilled each time any page is instantiated.
     */
    ArrayList<String> imgList=new ArrayList<>();

    public DayLineItemImageAdapter(List<PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean.ScenicImgListBean> scenicImgList,
                                   Activity activity) {
        this.scenicImgList = scenicImgList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return scenicImgList!=null?scenicImgList.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, so views and keys are matched by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        RoundImageView iv = new RoundImageView( App.context );
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP );
        // imgList is a field, so it is rebuilt here with one URL per page, keeping indices aligned
        // with positions.
        imgList.clear();
        for (int i = 0; i < scenicImgList.size(); i++) {
            imgList.add( scenicImgList.get( i ).getImg() );
        }
        PictureWordCommonBean.ContentBean.SortDayListBean.TripDetailListBean.ScenicImgListBean scenicImgListBean = scenicImgList.get(position);
        // A null entry still gets a blank page, added with no click handler, so the page count
        // still equals the list size.
        if (scenicImgListBean != null) {
                String scenic_img = scenicImgListBean.getImg();
                Picasso.with( App.context ).load( scenic_img  ).placeholder( R.mipmap.tata ).error( R.mipmap.tata ).into( iv );
                iv.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured per page, so the viewer opens at this page's index.
                        // For example, tapping the third of three pages passes index 2.
                        SharedUtils.ImageShowList(activity, imgList,position,"","2");
                    }
                } );
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    /**
     * 删除 arraylist中的重复元素
     *
     * @param arlList
     */
    public static void removeDuplicate(ArrayList<String> arlList) {
        // Keeps the first occurrence of each value by scanning from the end down to i+1 for each
        // i. Removing at j only shifts elements that have already been checked. For example,
        // [a,b,a,a] loses index 3, then index 2, leaving [a,b].
        for (int i = 0; i < arlList.size() - 1; i++)
            for (int j = arlList.size() - 1; j > i; j--)
                if (arlList.get(j).equals(arlList.get(i)))
                    arlList.remove(j);
    }
}
