/*
 * Builds ACTION_SEND intents for an image file or a line of text and opens them inside a system
 * chooser. shareImage and share both go through start, which reports the UMShareListener events
 * around the launch. shareApp launches the chooser itself and reports nothing. The image path
 * first turns the file into a content URI and then grants the chosen app read access to it.
 */
package com.landalia.plugincommonbase.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * Shares images and the app's link through the system share sheet (ACTION_SEND chooser). The
 * sheet does not say which app the user picks, so the listener hears SHARE_MEDIA.MORE: onStart
 * and onResult once the sheet is opened, onError if it cannot be.
 */
public class ShareUtils {

    /**
     * Shares the image file through the FileProvider of the given authority. The system sheet
     * shows no separate thumbnail, so thumb is not used.
     */
    public static void shareImage(Activity activity, File image, File thumb, String authority, UMShareListener listener) {
        try {
            // getUriForFile throws IllegalArgumentException when the file is not under a path set
            // up for this authority, which is the case the catch below reports.
            Uri uri = FileProvider.getUriForFile(activity, authority, image);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant, the app picked in the sheet could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(activity, intent, listener);
        } catch (IllegalArgumentException e) {
            // The file lies outside the provider's paths.
            listener.onError(SHARE_MEDIA.MORE, e);
        }
    }

    /**
     * Shares the title, the description and the link as text. The system sheet shows no
     * thumbnail, so thumbResId is not used.
     */
    public static void share(Activity activity, String url, String title, int thumbResId, String description, UMShareListener listener) {
        // The parts are joined with a line break between each: title "A", description "B" and url
        // "u" give A, a break, B, a break, u.
        start(activity, textIntent(title + "\n" + description + "\n" + url), listener);
    }

    /**
     * Shares the app's name and its store link.
     */
    public static void shareApp(Activity activity) {
        String name = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        // The text is the label, a space, then the link. No listener is involved, so the caller
        // hears no start or result.
        activity.startActivity(Intent.createChooser(textIntent(name + " " + ChannelUtils.getShareUrl(activity)), null));
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * startActivity returns as soon as the chooser is launched, so onResult fires before the user
     * picks an app or shares anything. It marks only that the sheet opened.
     */
    private static void start(Activity activity, Intent intent, UMShareListener listener) {
        listener.onStart(SHARE_MEDIA.MORE);
        activity.startActivity(Intent.createChooser(intent, null));
        listener.onResult(SHARE_MEDIA.MORE);
    }
}
