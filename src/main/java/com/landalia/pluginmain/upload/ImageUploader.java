/*
 * Sends one local file per call to the backend's upload endpoint over a shared OkHttp client, and
 * turns the JSON reply into either a URL or an error text for the caller's callback.
 */
package com.landalia.pluginmain.upload;

import android.text.TextUtils;

import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads image files to the backend: the file is POSTed as the raw body to /api/upload/image with
 * its name as a query parameter, and the reply's "url" is where the file can be fetched.
 */
public class ImageUploader {
    private static final String UPLOAD_URL = CloudRequestUtils.BACKEND_URL + "/api/upload/image";

    private static ImageUploader instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * The instance is created lazily under the class lock, so all callers share one instance and
     * its client's connection pool.
     */
    public static synchronized ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    /**
     * Calls back exactly once, on an OkHttp thread: onSuccess with the file's URL, or onFailure.
     * type is the caller's kind of upload (4 for diary and check-in images); the backend keeps
     * them all in one store.
     */
    public void upload(int type, final String filePath, final UploadCallback callback) {
        File file = new File(filePath);
        // The URL builder percent-encodes the file name, so spaces or ampersands in the name stay
        // inside the single name parameter.
        HttpUrl url = HttpUrl.get(UPLOAD_URL).newBuilder()
                .addQueryParameter("name", file.getName())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(filePath, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String cloudUrl = null;
                String error;
                try {
                    String body = response.body().string();
                    cloudUrl = new JSONObject(body).optString("url");
                    // The missing-url message is prepared before the check. optString returns an
                    // empty string when the key is absent, and only then is this message reported;
                    // a read or parse failure replaces it with the exception text.
                    error = "no url in reply: " + body;
                } catch (IOException | JSONException e) {
                    error = e.toString();
                }
                if (TextUtils.isEmpty(cloudUrl)) {
                    callback.onFailure(filePath, error);
                } else {
                    callback.onSuccess(cloudUrl);
                }
            }
        });
    }
}
