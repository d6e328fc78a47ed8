/*
 * The Builder collects texts, an image id and two click listeners. create then inflates
 * dialog_common into a new CommonDialog and applies them. The image, title and message are made
 * visible only when given; otherwise their views keep the visibility the layout gives them. Both
 * buttons are always filled, even with null text or a null listener. create does not show the
 * dialog, and each call makes a separate dialog, so the caller calls show on the one it keeps.
 */
package com.landalia.pluginmain.commonui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.pluginmain.R;

/**
 * A prompt with an optional image, title and message, and two buttons. The button listeners are
 * called as given; they dismiss the dialog themselves.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * The fields start as null texts and listeners and an image id of 0. Each setter overwrites
     * the previous value and returns the builder for chaining.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * 0 means no image, since create tests this against 0. Android resource ids are never 0.
         */
        private int imageResId;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setImageResource(int resId) {
            this.imageResId = resId;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            // This must come before setContentView, because requesting a window feature after
            // content is added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common);

            ImageView imageView = dialog.findViewById(R.id.img_tip);
            // Nothing here hides the view when no image is set, so the layout decides what shows
            // then. The same holds for the title and message below.
            if (imageResId != 0) {
                imageView.setImageResource(imageResId);
                imageView.setVisibility(View.VISIBLE);
            }
            TextView titleView = dialog.findViewById(R.id.txt_title);
            if (title != null) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
            TextView messageView = dialog.findViewById(R.id.txt_message);
            if (message != null) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
            TextView negativeView = dialog.findViewById(R.id.tv_cancel);
            // Set unconditionally. Without setNegativeButton the text and listener are null, which
            // gives an empty button that does nothing on tap.
            negativeView.setText(negativeText);
            negativeView.setOnClickListener(negativeListener);
            TextView positiveView = dialog.findViewById(R.id.tv_ok);
            positiveView.setText(positiveText);
            positiveView.setOnClickListener(positiveListener);
            // Listeners receive only the clicked View, not the dialog, so a listener that closes
            // it needs its own reference to the dialog returned here.
            return dialog;
        }
    }
}
