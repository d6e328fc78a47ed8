/*
 * Lets the user pick background music and returns the chosen entry to the caller as an activity
 * result. The list is shown first from the local database, then replaced by a list fetched from
 * the cloud. All list work runs on the main thread through one Handler: the network callback posts
 * the raw JSON, and parseMusicList turns it into entities, stores each in the database on a worker
 * thread and posts a refresh. Any failure posts an error message that closes the loading dialog
 * and shows a toast. The adapter and this activity share one MusicPlayer, which is released when
 * the activity is destroyed.
 */
package com.landalia.loveletterqrcode.loveletter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.adapter.MusicSelectAdapter;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.MusicPlayer;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.MusicSelectEntity;
import com.landalia.pluginmain.utils.ThreadPools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveLetterBackMusicActivity extends BaseActivity {

    /**
     * Backing list for the adapter. loadMusicList replaces it with the database result, and
     * parseMusicList clears and refills it, so refreshList must hand it to the adapter again after
     * either.
     */
    private List<MusicSelectEntity> musicList;
    private MusicSelectAdapter adapter;

    private MusicPlayer musicPlayer;
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private View backButton;
    private Activity activity;

    /**
     * Message codes for the handler; their values only need to be distinct.
     */
    private static final int MSG_MUSIC_LIST_OK_SHOW = 0x10001;
    private static final int MSG_MUSIC_LIST_SUCCESS = 0x10003;
    private static final int MSG_MUSIC_LIST_FAIL = 0x10002;
    private LoadingDialog loadingDialog;

    /**
     * Bound to the main looper so the list and views are changed on the UI thread whatever thread
     * the cloud callback runs on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case MSG_MUSIC_LIST_SUCCESS:
                    // The success message carries the raw response text as its obj, set in
                    // requestMusicList.
                    String json = (String) msg.obj;
                    parseMusicList(json);
                    break;

                case MSG_MUSIC_LIST_OK_SHOW:// 请求成功，刷新列表
                    refreshList();
                    break;
                case MSG_MUSIC_LIST_FAIL:
                    showLoadError();
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Ends a failed load by closing the loading dialog, if one was built, and showing a short
     * toast. The list keeps whatever it already held, such as entries loaded from the database.
     */
    private void showLoadError() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        Toast.makeText(activity, getString(R.string.load_data_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background);

        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.statusBarColor), 0);

        // Used as the context for the player, adapter, database and toasts, so it must be set
        // before initView runs.
        activity = this;
        initView();
    }

    private void initView() {
        musicList = new ArrayList<>();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftTitle(getString(R.string.select_background_music));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finishWithResult();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        recyclerView = findViewById(R.id.recycler_view);

        // The adapter is given this same player instance; onDestroy releases it.
        musicPlayer = new MusicPlayer(activity);
        adapter = new MusicSelectAdapter(activity, musicList, musicPlayer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Built before loadMusicList runs, because requestMusicList shows it immediately.
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.loading_txt));
        builder.setShowMessage(true);
        builder.setCancelable(true);
        loadingDialog = builder.create();

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        // Both the title bar's left action and the back button leave through finishWithResult, so
        // a selection is reported either way.
        loadMusicList();

        AdManager.showTtBanner(this, R.id.banner_ad_container);
    }

    /**
     * Two-stage load: cached rows are shown first when there is at least one, then the network
     * request always starts, and its result replaces the cached list.
     */
    private void loadMusicList() {
        // 先从数据库中加载点歌列表
        musicList = PluginmainDataBase.getInstance(activity).musicSelectDao().getAll();
        if (musicList != null && musicList.size() > 0) {
            // Posted rather than called directly, so the refresh runs on the main looper after the
            // current onCreate work has finished.
            handler.sendEmptyMessage(MSG_MUSIC_LIST_OK_SHOW);
        }

        // 再从网络加载点歌列表
        requestMusicList();
    }

    private void refreshList() {
        Log.i("LOG_LoveLetterBack", "refreshView musicSelectDBList size is : " + musicList.size());
        // The adapter gets the current list reference because musicList may have been replaced by
        // the database result since the adapter was built.
        adapter.setMusicList(musicList);
        adapter.notifyDataSetChanged();
    }

    private void requestMusicList() {
        // Shown before the call; it is dismissed later in either parseMusicList or showLoadError.
        loadingDialog.show();
        CloudRequestUtils.queryChooseMusic(new RequestCallback() {
            @Override
            public void onSuccess(int err_code, Object data) {
                Log.i("LOG_LoveLetterBack", "onSuccess: err_code : " + err_code);
                // data is expected to be the response body as a String. It is passed on unparsed,
                // so parsing happens on the main thread.
                String json = (String) data;

                Message msg = new Message();
                msg.what = MSG_MUSIC_LIST_SUCCESS;
                msg.obj = json;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int err_code, Object data) {
                // Failure carries no data; the handler only reports the error.
                handler.sendEmptyMessage(MSG_MUSIC_LIST_FAIL);
            }
        });
    }

    /**
     * Expects a JSON object shaped like {"data":{"musics":[{...},{...}]}}, with each array item
     * mapped onto MusicSelectEntity by Gson.
     */
    private void parseMusicList(String json) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            // org.json's getJSONObject and getJSONArray throw JSONException when a key is missing,
            // and that is handled by the catch below.
            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("musics");
            if (jsonArray == null) {
                handler.sendEmptyMessage(MSG_MUSIC_LIST_FAIL);
                return;
            }

            // Cleared only after the array has been found, so a response without data.musics
            // leaves the current entries untouched.
            musicList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemJson = (JSONObject) jsonArray.get(i);
                Gson gson = new Gson();
                final MusicSelectEntity entity = gson.fromJson(itemJson.toString(),
                        MusicSelectEntity.class);

                // Each entity is written to the database off the main thread, one task per item,
                // so a later loadMusicList can read it back through getAll. The in-memory list is
                // filled at once without waiting for the writes.
                ThreadPools.getWorkerExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        PluginmainDataBase.getInstance(activity).musicSelectDao().insertOne(entity);
                    }
                });

                musicList.add(entity);
            }

            // For example, a response with three songs ends with three entries in musicList and a
            // single refresh message.
            Message msg = new Message();
            msg.what = MSG_MUSIC_LIST_OK_SHOW;
            handler.sendMessage(msg);

        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_MUSIC_LIST_FAIL);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_MUSIC_LIST_FAIL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the player that was shared with the adapter.
        musicPlayer.release();
    }

    /**
     * Returns the adapter's selected entry under the extra key "extra_db" with RESULT_OK. When the
     * list is empty no result is set, so the caller receives Android's default RESULT_CANCELED.
     */
    private void finishWithResult() {
        if (adapter != null && musicList.size() > 0) {
            MusicSelectEntity selectedMusic = adapter.getSelectedMusic();

            Intent intent = new Intent();
            intent.putExtra("extra_db", selectedMusic);
            setResult(RESULT_OK, intent);
        }

        activity.finish();
    }
}
