/*
 * Loads images into an ImageView through Glide, cropped to a circle and cached on disk. Both entry
 * points share CircleCropTransform, which takes the source's centre square and paints it as a
 * disc.
 */
package com.landalia.pluginmain.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ImageLoader {

  /**
   * Does nothing when context or view is null or url is empty, so callers need no checks of their
   * own.
   */
  public static void loadImage(Context context, String url, ImageView view) {
    if (context != null && !TextUtils.isEmpty(url) && view != null) {
      Glide.with(context)
          .load(url)
          .transform(new CircleCropTransform(context))
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(view);
    }
  }

  /**
   * Works like loadImage but takes a resource id, and the id itself is not checked.
   */
  public static void loadImageResource(Context context, int resource, ImageView view) {
    if (context != null && view != null) {
      Glide.with(context)
          .load(resource)
          .transform(new CircleCropTransform(context))
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(view);
    }
  }

  public static class CircleCropTransform extends BitmapTransformation {
    public CircleCropTransform(Context context) {}

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
        int outHeight) {
      // The requested outWidth and outHeight are not used; the result's side is the source's
      // shorter side.
      return cropCircle(pool, toTransform);
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
      if (source == null) return null;

      // For a 200 by 100 source, size is 100, x is 50 and y is 0, so the middle 100 by 100 square
      // is kept.
      int size = Math.min(source.getWidth(), source.getHeight());
      int x = (source.getWidth() - size) / 2;
      int y = (source.getHeight() - size) / 2;

      Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

      Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
      // Falls back to a new bitmap if the pool gives none.
      if (result == null) {
        result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      }

      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
          BitmapShader.TileMode.CLAMP));
      paint.setAntiAlias(true);
      float r = size / 2f;
      // The circle touches all four edges of the square, and pixels outside it are not drawn, so
      // the corners stay as they were in result.
      canvas.drawCircle(r, r, r, paint);
      return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      // The key is built from the class name alone, so every instance gives the same disk cache
      // key.
      messageDigest.update(CircleCropTransform.class.getName().getBytes(
          StandardCharsets.UTF_8));
    }
  }
}
