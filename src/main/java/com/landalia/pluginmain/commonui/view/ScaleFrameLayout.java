/*
 * While pressed, the container shrinks to 95% of its size about its pivot and returns to full size
 * on release. It does this by overriding setPressed, which the framework calls whenever the
 * pressed state changes.
 */
package com.landalia.pluginmain.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card container that shrinks a little while it is pressed.
 */
public class ScaleFrameLayout extends FrameLayout {

    public ScaleFrameLayout(Context context) {
        super(context);
    }

    public ScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.95f : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
