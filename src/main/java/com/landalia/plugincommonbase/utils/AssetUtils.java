/*
 * File helpers: an asset is read whole into a string, a bitmap is saved as a PNG, and a picked
 * image is shrunk into a JPEG copy in the cache. Read and compress failures fall back to "" or to
 * the input path, while saveBitmap passes IOException on to its caller.
 */
package com.landalia.plugincommonbase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads text from the assets and writes images to files.
 */
public class AssetUtils {

    private static final String TAG = "AssetUtils";

    /** Longest side of a compressed image, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * The asset as UTF-8 text, or "" if it cannot be read.
     */
    public static String readAssetText(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all bytes are collected, keeps a multibyte character whole even
            // when it spans two 8192-byte reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "readAssetText " + assetName, e);
            return "";
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's pictures directory (shared through the
     * FileProvider) and returns the file's absolute path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond timestamp gives each save its own file name.
        File file = new File(dir, "qr_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes a JPEG copy of the image, scaled down to at most MAX_SIDE pixels a side, into the
     * cache directory and returns its path. If the file cannot be decoded or written, the
     * original path is returned.
     */
    public static String compressImage(Context context, String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the image size; no pixels are allocated.
        BitmapFactory.decodeFile(localPath, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For 4000x3000 it tries 1 (4000) and 2
        // (2000), then stops at 4, which decodes about 1000x750. If the size could not be read,
        // both sides are -1 and sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
        if (bitmap == null) {
            return localPath;
        }
        // The timestamp plus the source file's name keeps copies of different or repeated images
        // apart.
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(localPath).getName() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Log.e(TAG, "compressImage " + localPath, e);
            return localPath;
        }
        return file.getAbsolutePath();
    }
}
