/*
 * Shows one randomly chosen signature from a category read from an asset file, with buttons to
 * copy it or to pick another. onCreate wires the views, then starts a background thread that reads
 * data<EXTRA_ID>.json, parses each element of its "data" array into a PersonSignalBean with Gson,
 * and adds it to the shared synchronized list. The thread then posts showRandomSignal to the UI
 * thread. The refresh button calls the same method, which does nothing while the list is empty.
 */
package com.landalia.loveletterqrcode.personalsignature;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.bean.PersonSignalBean;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.AssetUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveChatPersonalSigDetailActivity extends BaseActivity {
    private TextView signalText;
    private Button refreshButton;
    private Button copyButton;
    private TitleBar titleBar;
    private List<PersonSignalBean> signalList;
    /**
     * Defaults to 0 when the Intent has no EXTRA_ID, which selects data0.json.
     */
    private int signalId = 0;
    private Activity activity;

    // 随机显示 签名内容.
    private void showRandomSignal() {
        int listSize = signalList.size();
        //数据尚未加载完成时不显示
        if (listSize == 0) {
            return;
        }
        Random random = new Random();
        // nextInt(n) returns 0 to n-1, so with 5 loaded signatures the index is 0 to 4.
        int signalIndex = random.nextInt(listSize);
        if (signalIndex >= signalList.size()) {
            signalIndex = signalList.size() - 1;
        }
        // Only the bean's channelTitle is displayed and later copied.
        signalText.setText(signalList.get(signalIndex).channelTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorSetBg), 0);
        setContentView(R.layout.activity_love_chat_signal_detail);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));
        signalText = findViewById(R.id.signalText);
        copyButton = findViewById(R.id.copyButton);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the text view holds at that moment, trimmed, so a copy made
                // before loading finishes gets the layout's initial text.
                AppUtils.copyToClipboard(activity, signalText.getText().toString().trim());
                Toast.makeText(activity, activity.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
            }
        });
        refreshButton = findViewById(R.id.refreshButton);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRandomSignal();
            }
        });
        // The list starts empty, so refresh does nothing until the asset has been parsed. The
        // parsing thread adds to it while refresh reads it, hence the synchronized list.
        signalList = Collections.synchronizedList(new ArrayList<PersonSignalBean>());

        // The id chooses the asset file: EXTRA_ID 3 reads data3.json.
        signalId = getIntent().getIntExtra("EXTRA_ID", 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                //read data from assets and put it into a personSignalBeanList
                String contentJson = AssetUtils.readAssetText(activity, "data" + signalId + ".json");
                Log.i("LOG_LoveChatPersonalSig", " FileUtil.readAssetsTxt content = " + contentJson);

                try {
                    //将json数据变成signalList
                    JSONObject sourceObject = new JSONObject(contentJson);
                    // The file's top level must be an object with a "data" array; otherwise a
                    // JSONException is thrown and nothing is added.
                    JSONArray sourceArray = sourceObject.getJSONArray("data");

                    Gson gson = new Gson();
                    //使用Gson
                    for (int i = 0; i < sourceArray.length(); ++i) {
                        PersonSignalBean person = new PersonSignalBean();
                        // Each array element is turned back into a JSON string so that Gson can
                        // map it onto PersonSignalBean's fields.
                        person = gson.fromJson(sourceArray.get(i).toString(), PersonSignalBean.class);
                        signalList.add(person);
                    }
                    Log.i("LOG_LoveChatPersonalSig", "personSignalBeanList is = " + signalList.toString());
                } catch (JSONException e) {
                    // Elements added before the failure stay in the list, and the UI post below
                    // still runs, showing one of them if any were added.
                    e.printStackTrace();
                }

                //refresh the screen with a random signature in the list
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRandomSignal();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requested on every resume, so returning from the clipboard or another app shows the
        // banner again.
        AdManager.showTtBanner(activity, R.id.lay_ad_bottom);
    }

}
