// Stand-in for PictureSelector CameraX (com.luck.lib.camerax), not served by any registry: only the members this app calls.
package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
