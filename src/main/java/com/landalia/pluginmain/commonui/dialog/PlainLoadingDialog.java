/*
 * Reuses dialog_loading with its message view hidden. All setup happens in the constructor, so
 * every new instance is ready to show.
 */
package com.landalia.pluginmain.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.landalia.pluginmain.R;

/**
 * A spinner without a message; show() and cancel() open and close it.
 */
public class PlainLoadingDialog extends Dialog {

    public PlainLoadingDialog(Context context) {
        super(context);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        findViewById(R.id.tipTextView).setVisibility(View.GONE);
    }
}
