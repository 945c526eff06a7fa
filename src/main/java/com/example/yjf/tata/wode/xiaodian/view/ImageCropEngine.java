package com.example.yjf.tata.wode.xiaodian.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

/**
 * Crop step of the picture selector. No crop library is on the class path, so the chosen picture
 * is handed back whole as the crop result (the selector then takes it as the cropped file).
 */
public class ImageCropEngine implements CropEngine {

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
        String path = currentLocalMedia.getAvailablePath();
        Uri uri = PictureMimeType.isContent(path) || path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent data = new Intent();
        data.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
    }
}
