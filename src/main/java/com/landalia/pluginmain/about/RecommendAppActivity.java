/*
 * Lists recommended apps in a vertical RecyclerView, with a back button that finishes the screen.
 * A title from shared preferences replaces the layout title when one is cached. The list starts
 * empty, and the main-looper handler refills the same list instance in place and then tells the
 * adapter to redraw.
 */
package com.landalia.pluginmain.about;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.config.CommonConstants;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.adapter.RecommendAdapter;
import com.landalia.pluginmain.beans.RecommendApp;

import java.util.ArrayList;
import java.util.List;

public class RecommendAppActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Created in initData and handed to the adapter; the handler clears and refills this instance
     * rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<RecommendApp> recommendApps;
    private RecommendAdapter adapter;
    private TextView titleText;//标题
    private LinearLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        initViews();
    }

    private void initViews() {
        Log.d("RecommendAppActivity", "init: enter");
        // Has to run before the adapter is built, or the adapter would receive a null list.
        initData();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new RecommendAdapter(this, recommendApps);
        recyclerView.setAdapter(adapter);
        titleText = findViewById(R.id.txtTitle);
        String recommendTitle = AppUtils.getSharedString(this, CommonConstants.KEY_RECOMMEND_TITLE);
        if (!TextUtils.isEmpty(recommendTitle)) {
            titleText.setText(recommendTitle);
        }

        backButton = findViewById(R.id.btn_back);
        // The back button goes through this activity's onClick, which finishes on btn_back.
        backButton.setOnClickListener(this);
    }

    private void initData() {
        Log.d("RecommendAppActivity", "initDatas: enter");
        recommendApps = new ArrayList<>();
    }

    private static final int MSG_NOTIFY_DATA_CHANGE = 0x1000;
    /**
     * On MSG_NOTIFY_DATA_CHANGE, msg.obj must be a List of RecommendApp. A null or non-list obj
     * throws before the clear and is only logged, so the shown list stays as it was.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NOTIFY_DATA_CHANGE:
                    try {
                        List<RecommendApp> datas = (List<RecommendApp>) msg.obj;
                        Log.d("RecommendAppActivity", "handleMessage MSG_NOTIFY_DATA_CHANGE : " +
                                "datas size is " + datas.size());
                        recommendApps.clear();
                        recommendApps.addAll(datas);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.d("RecommendAppActivity", "handleMessage: MSG_NOTIFY_DATA_CHANGE " +
                                "error " + e.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
