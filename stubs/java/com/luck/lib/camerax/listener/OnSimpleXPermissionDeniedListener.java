// Stand-in for PictureSelector CameraX (com.luck.lib.camerax), not served by any registry: only the members this app calls.
package com.luck.lib.camerax.listener;

import android.content.Context;

public interface OnSimpleXPermissionDeniedListener {
    void onDenied(Context context, String permission, int requestCode);
}
