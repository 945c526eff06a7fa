// Stand-in for PictureSelector CameraX (com.luck.lib.camerax), not served by any registry: only the members this app calls.
package com.luck.lib.camerax.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SimpleXPermissionUtil {

    private SimpleXPermissionUtil() {
    }

    /** Opens this app's system settings page. */
    public static void goIntentSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}
