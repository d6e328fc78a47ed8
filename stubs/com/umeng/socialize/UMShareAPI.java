package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng share SDK's QQ/Weibo sign-in: no platform app or server is asked;
 * getPlatformInfo answers on the main thread with a user of that platform (the same uid each time
 * for a platform, a new access token each sign-in).
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The stand-in starts no platform activity, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The activity is unused and onError and onCancel never fire, unlike the real SDK, which
     * reports failed or cancelled sign-in.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                // These are fixed for every user, unlike the real SDK, which returns the user's
                // actual profile.
                String province = "广东";
                String city = "深圳";
                Map<String, String> user = new HashMap<>();
                user.put("uid", "stub-" + media.getName() + "-uid");
                user.put("name", media.getName() + " user");
                user.put("gender", "男");
                user.put("iconurl", "http://www.appbackend.example/images/ff8a65.bmp");
                user.put("accessToken", UUID.randomUUID().toString());
                user.put("province", province);
                user.put("city", city);
                if (media == SHARE_MEDIA.SINA) {
                    user.put("location", province + " " + city);
                }
                listener.onComplete(media, 0, user);
            }
        });
    }
}
