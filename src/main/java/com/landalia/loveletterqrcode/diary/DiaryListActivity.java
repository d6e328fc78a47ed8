/*
 * Lists diary entries from the local database and falls back to the cloud once when that list is
 * empty. onCreate wires a vertical RecyclerView to DiaryAdapter and observes the view model's
 * LiveData; each emission is passed to the adapter through the main-thread executor. The first
 * empty emission triggers requestDiaries, which fetches the current user's entries and inserts
 * each one into the app database. That callback never touches the adapter, so new rows appear only
 * when the observed data emits again. The add button opens DiaryRecordActivity.
 */
package com.landalia.loveletterqrcode.diary;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.DiaryEntity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.dialy.UserAllDialyRequest;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.landalia.pluginmain.utils.ThreadPools;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DiaryListActivity extends BaseActivity {
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private FloatingActionButton addButton;
    private DiaryAdapter adapter;
    private DiaryViewModel viewModel;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = DiaryListActivity.this;
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.whiteTwo), 0);
        setContentView(R.layout.activity_diary_list);

        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout bannerContainerLayout = findViewById(R.id.bannerContainer);
        addButton = findViewById(R.id.add);

        titleBar.setOnTitleBarListener(new TitleBarListener(this));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiaryRecordActivity.start(activity);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DiaryAdapter(activity);
        recyclerView.setAdapter(adapter);
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned after a configuration change.
        viewModel = ViewModelProviders.of(this).get(DiaryViewModel.class);
        LiveData<List<DiaryEntity>> diaries = viewModel.getDiaryList();
        diaries.observe(this, new Observer<List<DiaryEntity>>() {
            @Override
            public void onChanged(final List<DiaryEntity> entries) {
                // Fetch the diaries from the cloud once if nothing is stored locally
                if (entries == null || entries.size() == 0) {
                    // firstLoad is cleared right after the request is sent. Later empty emissions,
                    // including one after a failed request, do not call the cloud again within
                    // this activity instance.
                    if (firstLoad) {
                        requestDiaries();
                        firstLoad = false;
                    }
                }

                // The adapter is updated on every emission, empty ones included, so it always
                // mirrors the latest local list.
                ThreadPools.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setItems(entries);
                    }
                });

            }
        });
    }


    /**
     * Guards requestDiaries so it is called at most once per activity instance; it is read and
     * cleared only in the observer above.
     */
    private volatile boolean firstLoad = true;

    private void requestDiaries() {
        UserAllDialyRequest request = new UserAllDialyRequest();
        // The query is scoped to the inner user id held by AccountManager.
        request.setInneruserid(AccountManager.getInstance().getInnerUserId());
        CloudRequestUtils.queryUserAllDialies(request, new RequestCallback() {
            @Override
            public void onSuccess(int code, Object content) {
                Log.i("DiaryListActivity", "result = " + content);
                try {
                    // The content is turned into text and parsed as a JSON array. Anything that is
                    // not an array throws JSONException, and then nothing is inserted.
                    JSONArray diaryJSONList  = new JSONArray(String.valueOf(content));
                    Gson gson = new Gson();
                    for (int i = 0; i < diaryJSONList.length(); i ++) {
                        // Each element is turned back into a JSON string so that Gson can map its
                        // keys onto DiaryEntity fields by name.
                        String diaryJSON = diaryJSONList.getJSONObject(i).toString();
                        DiaryEntity diaryEntity = gson.fromJson(diaryJSON, DiaryEntity.class);
                        AppDatabase db = AppDatabase.getInstance(MyApplication.getAppContext());
                        // Rows are inserted one at a time, so an exception on a later element
                        // leaves the earlier rows stored.
                        db.diaryDao().insertOne(diaryEntity);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the list keeps whatever the local data
                    // already held.
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing. Because firstLoad is already false, this activity
            // does not retry it.
            @Override
            public void onFailure(int code, Object content) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showTtBanner(this, R.id.bannerContainer);
    }
}
