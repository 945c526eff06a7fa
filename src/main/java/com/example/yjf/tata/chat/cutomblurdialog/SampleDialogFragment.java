/*
 * Builds a blurred centre dialog that shows the status layout inside an AlertDialog. It supplies
 * its blur settings through base-class hooks. Unlike the bottom variant, it binds no views and
 * loads no data.
 */
package com.example.yjf.tata.chat.cutomblurdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.example.yjf.tata.R;

public class SampleDialogFragment extends BlurDialogFragment {

    /**
     * Create a new instance of SampleDialogFragment.
     */
    public static SampleDialogFragment newInstance() {
        return new SampleDialogFragment();
    }

    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    protected boolean isDimmingEnable() {
        return true;
    }

    /**
     * Returns the downscale factor that the base class reads for its blur.
     */
    @Override
    protected float getDownScaleFactor() {
        return 4.0f;
    }

    /**
     * Returns the blur radius that the base class reads.
     */
    @Override
    protected int getBlurRadius() {
        return 2;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.dialog);
        // Inflated with no parent, so the AlertDialog gives the view its layout parameters once it
        // is set as the content.
        View view = View.inflate(getContext(),R.layout.activity_my_state,null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        return alertDialog;
    }
}
