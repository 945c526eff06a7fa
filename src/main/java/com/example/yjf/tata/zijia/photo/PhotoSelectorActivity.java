/*
 * Shows no layout of its own. onCreate hands over straight to the PictureSelector gallery, and its
 * callback turns the chosen media into a path list, sets the result and closes the activity.
 */
package com.example.yjf.tata.zijia.photo;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.yjf.tata.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Picks up to "limit" photos from the gallery and returns their file paths as "photos"
 * (ArrayList of String) to the screen that started it; a cancel returns nothing.
 */
public class PhotoSelectorActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 9, and zero or a negative value gives 1, so the gallery always
        // allows at least one pick (for example, limit -3 becomes 1).
        int limit = Math.max(1, getIntent().getIntExtra("limit", 9));
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(limit)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<String> photos = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Prefers the real file path and falls back to the available path, so
                            // the list holds one entry per picked item, in picked order.
                            photos.add(media.getRealPath() != null ? media.getRealPath() : media.getAvailablePath());
                        }
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("photos", photos);
                        data.putExtras(bundle);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // Finishes without setResult, so the caller gets the default canceled
                        // result and no data.
                        finish();
                    }
                });
    }
}
