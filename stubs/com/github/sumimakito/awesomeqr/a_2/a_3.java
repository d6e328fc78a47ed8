package com.github.sumimakito.awesomeqr.a_2;

import android.graphics.Bitmap;

/**
 * Replacement for the AwesomeQRCode render callback, under the (decompiled) names its callers
 * use: a(builder, bitmap) on success, a(builder, exception) on failure; both come on the render
 * thread, not the UI thread.
 */
public interface a_3 {
    void a(b builder, Bitmap bitmap);

    void a(b builder, Exception e);
}
