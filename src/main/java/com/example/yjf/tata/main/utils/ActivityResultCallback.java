/*
 * Result callback whose subclasses must handle success; failure does nothing unless overridden.
 */
package com.example.yjf.tata.main.utils;

import android.content.Intent;

public abstract class ActivityResultCallback {

    public abstract void onSuccess(Intent data);

    public void onFailure() {

    }
}
