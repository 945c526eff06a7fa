/*
 * Sets corner radii for an image in a picture grid from its position and the total picture count.
 * Positions 0, 2, 6 and 8 get 10 on one setRadius argument. Positions 1, 4 and 7 get all zeros.
 * Positions outside 0 to 8 are left unchanged.
 */
package com.example.yjf.tata.utils;

import com.example.yjf.tata.base.view.CustomShapeImageView;

public class SetQuanPictureRadius {

    public static void setRadiusByPosition(CustomShapeImageView imageView, int position, int picSum) {
        if(position==0){
            imageView.setRadius(10,0,0,0);
        }
        if(position==1){
            imageView.setRadius(0,0,0,0);
        }
        if(position==2){
            imageView.setRadius(0,10,0,0);
        }
        // With more than six pictures, positions 3 and 5 get zero radii. Otherwise they get 10 on
        // the third and fourth arguments. For example, picSum 5 and position 3 give (0,0,10,0).
        if(picSum>6){
            if(position==3){
                imageView.setRadius(0,0,0,0);
            }
            if(position==5){
                imageView.setRadius(0,0,0,0);
            }
        }else{
            if(position==3){
                imageView.setRadius(0,0,10,0);
            }
            if(position==5){
                imageView.setRadius(0,0,0,10);
            }
        }

        if(position==4){
            imageView.setRadius(0,0,0,0);
        }
        if(position==6){
            imageView.setRadius(0,0,10,0);
        }
        if(position==7){
            imageView.setRadius(0,0,0,0);
        }
        if(position==8){
            imageView.setRadius(0,0,0,10);
        }
    }
}
