/*
 * Asks CloudRequestUtils for the banner config and parses the JSON reply inside the callback. It
 * then posts the parsed items to the main-thread executor, where showBanners sets the adapter, the
 * tap listener and starts paging. The callback keeps the activity and banner from the constructor,
 * so they stay referenced until the reply arrives. Each successful reply replaces the banner's
 * adapter and listener.
 */
package com.landalia.pluginmain.banner;

import android.app.Activity;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.utils.ThreadPools;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the home banner from the backend's banner config for this app's source flag
 * (data.banners[] of title, imgUrl and articUrl). A tap opens the banner's page.
 */
public class BannerHelper {
    private static final String TAG = "BannerHelper";

    private Activity activity;
    private Banner banner;

    public BannerHelper(Activity activity, Banner banner) {
        this.activity = activity;
        this.banner = banner;
    }

    public void initBanner() {
        CloudRequestUtils.queryBannerConfig(AppUtils.getSourceFlag(activity), new RequestCallback() {
            @Override
            public void onSuccess(int code, Object content) {
                try {
                    // A missing data or banners key, or a reply that is not JSON, throws
                    // JSONException. That is logged below together with the raw content, and the
                    // banner is left untouched.
                    JSONArray array = new JSONObject((String) content).getJSONObject("data").getJSONArray("banners");
                    // The items are copied out of the JSONArray because BannerImageAdapter takes a
                    // List.
                    final List<JSONObject> items = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        items.add(array.getJSONObject(i));
                    }
                    // Parsing is done before posting, so only complete item lists reach the views.
                    // Views are only touched on the main thread, whatever thread delivered the
                    // reply.
                    ThreadPools.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            showBanners(items);
                        }
                    });
                } catch (JSONException e) {
                    Log.e(TAG, "initBanner: " + content, e);
                }
            }

            @Override
            public void onFailure(int code, Object content) {
                // Nothing is shown on failure, and the banner keeps whatever it already had.
                Log.e(TAG, "initBanner failed: " + content);
            }
        });
    }

    private void showBanners(List<JSONObject> items) {
        banner.setAdapter(new BannerImageAdapter<JSONObject>(items) {
            @Override
            public void onBindView(BannerImageHolder holder, JSONObject data, int position, int size) {
                // optString does not throw on a missing key, so one incomplete item does not stop
                // the others from binding.
                Glide.with(holder.imageView).load(data.optString("imgUrl")).into(holder.imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener<JSONObject>() {
            @Override
            public void OnBannerClick(JSONObject data, int position) {
                // The page opens with whatever articUrl the tapped item holds, with no check.
                WebViewActivity.start(activity, data.optString("articUrl"));
            }
        });
        // start is called last, once the adapter and listener are in place.
        banner.start();
    }
}
