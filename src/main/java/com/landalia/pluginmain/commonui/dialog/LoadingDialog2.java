package com.landalia.pluginmain.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.landalia.pluginmain.R;

/**
 * A spinner without a message; show() and cancel() open and close it.
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        findViewById(R.id.tipTextView).setVisibility(View.GONE);
    }
}
