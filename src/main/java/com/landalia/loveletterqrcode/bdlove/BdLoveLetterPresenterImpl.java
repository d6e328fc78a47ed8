/*
 * Sends a letter to a remote JSONP endpoint and opens the result screen with the code it returns.
 * sendLetter shows progress on the view, builds a GET URL, and in either callback hides progress
 * before anything else. On success the JSONP wrapper is stripped, the "data" object's "code" is
 * read and passed to BdLoveLetterResultShowActivity; any exception in that parsing shows a retry
 * toast instead.
 */
package com.landalia.loveletterqrcode.bdlove;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.utils.ToastUtils;

import java.net.URLDecoder;

import org.json.JSONObject;

public class BdLoveLetterPresenterImpl implements BdLoveLetterPresenter {

    private Context context;
    private BdLoveLetterView view;

    public BdLoveLetterPresenterImpl(Context context, BdLoveLetterView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void sendLetter(String content, String sender, String receiver) {
        // Progress is shown before the URL is built; the base endpoint comes from the
        // writeletter.url system property when it is set, otherwise the built-in default, and only
        // the query string is fixed.
        view.showProgress();
        // The three values are percent-encoded. The last parameter is the current time in
        // millis, which makes every request URL distinct.
        String url = String.format(System.getProperty("writeletter.url", "https://sp0.baidu.com/9_Q4sjW91Qh3otqbppnN2DJv/pae/common/api/Writeletter") + "?cb=jQuery110206573819156024414_1561130319703&" +
                        "appid=4064&content=%s&cover=111&sender=%s&receiver=%s&extratext=4064&_=%s",
                Uri.encode(content), Uri.encode(sender), Uri.encode(receiver), System.currentTimeMillis());

        Log.i("BdLoveLetterPresenter", "request2Bd: url   = " + url);

        CloudRequestUtils.getBdLoveLetter(url, new RequestCallback() {

            @Override
            public void onFailure(int errorCode, Object result) {
                Log.i("BdLoveLetterPresenter", "onFailuer: result = " + result);
                view.hideProgress();
                ToastUtils.showToastResId(context, R.string.error_try_again, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(int errorCode, Object result) {

                // Hidden before parsing so the dialog closes even when the body cannot be parsed.
                view.hideProgress();

                String body = (String) result;
                Log.i("BdLoveLetterPresenter", "onSuccess: result = " + body);

                // Example: a body cb({"data":{"code":"abc"}}) is cut to {"data":{"code":"abc"}}.
                // With no ")" present, lastIndexOf gives -1, substring throws and the catch shows
                // the retry toast; a body without a "data" object makes optJSONObject return null,
                // and the next call throws into the same catch.
                try {
                    // 去掉 JSONP 回调外层的括号
                    body = body.substring(body.indexOf("(") + 1, body.lastIndexOf(")"));

                    Log.i("BdLoveLetterPresenter", "onSuccess: jsonStr = " + body);

                    JSONObject jsonObject = new JSONObject(body);
                    jsonObject = jsonObject.optJSONObject("data");

                    String code = jsonObject.optString("code");
                    // The decoded form is only logged; the result screen receives the raw code.
                    Log.i("BdLoveLetterPresenter", "onSuccess: " + URLDecoder.decode(code));
                    //跳转到结果页面
                    BdLoveLetterResultShowActivity.launch(context, code);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastResId(context, R.string.error_try_again, Toast.LENGTH_SHORT);
                }
            }
        });

    }
}
