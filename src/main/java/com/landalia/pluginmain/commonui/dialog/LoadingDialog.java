/*
 * LoadingDialogBuilder holds a message and three switches, and create inflates dialog_loading into
 * a new LoadingDialog and applies them. By default the message is shown, the back key cancels, and
 * touches outside do not. create does not show the dialog; the caller does.
 */
package com.landalia.pluginmain.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.landalia.pluginmain.R;

/**
 * A spinner with a message, made through LoadingDialogBuilder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class LoadingDialogBuilder {
        private Context context;
        private String message;
        private boolean showMessage = true;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public LoadingDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialogBuilder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public LoadingDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Must precede setContentView, because window features cannot be requested once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_loading);
            TextView messageView = dialog.findViewById(R.id.tipTextView);
            // Without setMessage the text is null, and the view shows empty but stays visible
            // unless setShowMessage(false) was called.
            messageView.setText(message);
            // GONE rather than INVISIBLE, so the hidden text takes no room in the layout.
            messageView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
            dialog.setCancelable(cancelable);
            // Dialog turns cancelable back on when outside-touch cancelling is enabled. With
            // setCancelable(false) and setCanceledOnTouchOutside(true), the dialog therefore ends
            // up cancelable.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
