/*
 * Reports how one upload ended; because it is called on a network thread, a caller must switch to
 * the main thread before touching views.
 */
package com.landalia.pluginmain.upload;

/**
 * Result of one ImageUploader upload: exactly one of onSuccess or onFailure is called, on a
 * network thread.
 */
public interface UploadCallback {

    void onSuccess(String url);

    void onFailure(String filePath, String errMsg);

    void onProgress(long written, long total);
}
