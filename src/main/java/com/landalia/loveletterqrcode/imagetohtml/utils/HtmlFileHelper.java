/*
 * Computes page file paths in the app's private storage and writes page text to them. A path
 * returned by createPath is the kind of path write expects.
 */
package com.landalia.loveletterqrcode.imagetohtml.utils;

import android.util.Log;

import com.landalia.pluginmain.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Where the "picture with words" pages are kept (the app's files directory, folder "html") and
 * how one is written.
 */
public class HtmlFileHelper {
    private static final String TAG = "HtmlFileHelper";

    /**
     * The absolute path for a page of that file name; the folder is created when missing.
     */
    public static String createPath(String fileName) {
        File dir = new File(MyApplication.getAppContext().getFilesDir(), "html");
        // mkdirs does nothing when the folder already exists, so createPath can be called for
        // every page. For example, "a.html" gives the files directory, then html, then a.html.
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * Writes the text as UTF-8, replacing the file. A failure is logged.
     */
    public static void write(String path, String text) {
        // FileOutputStream truncates an existing file. Try-with-resources closes and flushes the
        // writer even when write throws.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), "UTF-8")) {
            writer.write(text);
        } catch (IOException e) {
            Log.e(TAG, "write: " + path, e);
        }
    }
}
