/*
 * Shows a list of love-chat entries fetched from the cloud for one id passed in the intent.
 * initViews wires the RecyclerView to an adapter over the skills list. Only when the network is
 * available does it build a loading dialog and call requestDetails. The request callback parses
 * the JSON array into fetchedSkills and posts a message code to a main-looper handler. That
 * handler either copies the results into the displayed list or dismisses the dialog and shows an
 * error toast.
 */
package com.landalia.loveletterqrcode.loveskill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.adapter.LoveSkillAdapter;
import com.landalia.loveletterqrcode.room.entity.LoveSkillEntity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 情感聊天
 */
public class LoveSkillDetailsActivity extends BaseActivity {
    private Activity activity;

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private LoveSkillAdapter adapter;
    /**
     * Backing list given to the adapter; it is only changed in place, with clear and addAll, so
     * the adapter keeps seeing the same list object.
     */
    private List<LoveSkillEntity> skills;

    private LoadingDialog loadingDialog;

    /**
     * Staging list filled by the request callback; refreshList copies it into skills on the main
     * thread.
     */
    private List<LoveSkillEntity> fetchedSkills;

    /**
     * Id sent to loveChatDetails; onCreate replaces this value with the "EXTR_SKILL_ID" string
     * extra before any request is made.
     */
    private String skillId = "2017102600000882";

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        recyclerView = findViewById(R.id.recycler_view);

        skills = new ArrayList<>();

        fetchedSkills = new ArrayList<>();

        adapter = new LoveSkillAdapter(this, skills);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // When offline only a toast is shown: the dialog is never created and no request is made,
        // so the list stays empty and the handler never runs.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT).show();
        } else {
            LoadingDialog.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog.LoadingDialogBuilder(activity);
            loadingDialogBuilder.setMessage(getString(R.string.loading));
            // Either cancel option closes the dialog without stopping the request, so a later
            // success still refreshes the list.
            loadingDialogBuilder.setCancelable(true);
            loadingDialogBuilder.setCanceledOnTouchOutside(true);
            loadingDialog = loadingDialogBuilder.create();
            requestDetails(skillId);
        }
    }

    /**
     * Bound to the main looper so list and dialog updates happen on the UI thread, whatever thread
     * the callback uses. Code 10001 follows a successful parse, and 100002 covers an empty reply,
     * a JSON error or a failed request.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    refreshList();
                    break;
                case 100002:
                    loadingDialog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Called only from the handler. It swaps the displayed data and redraws every row, since the
     * whole list may change.
     */
    private void refreshList() {
        loadingDialog.dismiss();

        skills.clear();
        skills.addAll(fetchedSkills);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color), Color.TRANSPARENT);
        setContentView(R.layout.activity_love_skill_details);

        Intent intent = getIntent();
        // Must run before initViews, because initViews issues the request with this id.
        skillId = intent.getStringExtra("EXTR_SKILL_ID");

        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showTtBanner(activity, R.id.ad_container);
    }

    private void requestDetails(String skillId){
        // Shown before the call so that both outcomes in the handler have a dialog to dismiss.
        loadingDialog.show();
        CloudRequestUtils.loveChatDetails(skillId, new RequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object obj) {
                String strJson = (String)obj;
                // An empty or null body is handled like a network failure.
                if (TextUtils.isEmpty(strJson)) {
                    handler.sendEmptyMessage(100002);
                    return;
                }

                try {

                    JSONArray jsonArray = new JSONArray(strJson);
                    Gson gson = new Gson();
                    // Cleared first so a second response replaces the previous entries rather than
                    // adding to them.
                    fetchedSkills.clear();

                    for (int i=0; i<jsonArray.length(); i++) {
                        LoveSkillEntity entity = new LoveSkillEntity();
                        // Each array element is turned back into a JSON string and mapped by Gson
                        // onto LoveSkillEntity; the new instance only supplies the class. A
                        // two-element array gives two entities, kept in array order.
                        entity = gson.fromJson(jsonArray.get(i).toString(), entity.getClass());
                        fetchedSkills.add(entity);
                    }

                    handler.sendEmptyMessage(10001);


                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(100002);
                }
            }

            @Override
            public void onFailure(int requestCode, Object obj) {
                handler.sendEmptyMessage(100002);
            }
        });
    }
}
