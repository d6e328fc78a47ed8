/*
 * Shows three tabs of check-in fragments, indexes 0 to 2, in a ViewPager tied to a TabLayout, and
 * lets the user push all of the current user's things to the cloud from the title bar's right
 * button. That upload reads rows from the Room database on a worker thread, serialises them with
 * Gson and sends them through CloudRequestUtils, showing a shared LoadingDialog until the reply
 * arrives. showLoading and hideLoading post to the main thread, so the upload callback can call
 * them from any thread. The pager adapter reads the activity's fragments list directly, so that
 * list must be filled before the adapter is set.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.bean.UpdateUserAllThingsRequest;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.utils.ThreadPools;
import com.landalia.pluginmain.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveCheckInActivity extends BaseActivity {

    /**
     * Kept so the anonymous listeners and callbacks can reach the activity; the loading methods
     * check it against null before touching the dialog.
     */
    private Activity activity;
    private TitleBar titleBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * One fragment per tab; its order decides both the page content and, through getPageTitle,
     * which label each page gets.
     */
    private List<Fragment> fragments;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.top),0);
        setContentView(R.layout.activity_love_check_in);

        titleBar = findViewById(R.id.title_bar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                activity.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // The upload starts with a database query, so it is moved to a worker thread
                // instead of running inside the click handler.
                ThreadPools.getWorkerExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadAllThings();
                    }
                });
            }
        });

        fragments = new ArrayList<>();
        fragments.add(LoveCheckInFragment.newInstance(0));
        fragments.add(LoveCheckInFragment.newInstance(1));
        fragments.add(LoveCheckInFragment.newInstance(2));
        // Set after the list is filled because getCount and getItem read it directly;
        // setupWithViewPager then builds one tab per page using getPageTitle.
        viewPager.setAdapter(new CheckInPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        //进度条
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.loading));
        // Back and outside touches can close the dialog, so hideLoading's isShowing check keeps a
        // later dismiss from acting on a dialog that is already gone.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        loadingDialog = builder.create();
    }

    /**
     * Posts to the main thread so worker code may call it; the isShowing check means repeated
     * calls show the dialog once, and nothing is shown once the activity is finishing.
     */
    public void showLoading() {
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }
    /**
     * Dismisses on the main thread, and only while the dialog is up and the activity is not
     * finishing.
     */
    public void hideLoading() {
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Runs on a worker thread. Sends the current inner user's rows as returned by
     * getLoveThingsDetailsAndNotToDoStatus, wrapped in an UpdateUserAllThingsRequest and turned
     * into a JSON body; an empty list is still sent.
     */
    private void uploadAllThings() {
        List<Love100ThingsEntity> entities = AppDatabase.getInstance(MyApplication.getAppContext())
                .love100ThingsDao().getLoveThingsDetailsAndNotToDoStatus(AccountManager.getInstance().getInnerUserId());
        UpdateUserAllThingsRequest request = new UpdateUserAllThingsRequest();
        request.setLove100ThingsList(entities);

        Gson gson = new Gson();
        String body = gson.toJson(request);

        showLoading();
        CloudRequestUtils.updateUserAllThings(body, new RequestCallback() {
            @Override
            public void onSuccess(int i, Object o) {
                String result = (String) o;
                Log.i("LoveCheckInActivity","result = " + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply without errcode falls back to -1 and so counts as a failure, as does
                    // a body that is not valid JSON; only errcode 0 shows the success toast.
                    int errCode = jsonObject.optInt("errcode",-1);
                    if (errCode == 0) {
                        //上传成功
                        ToastUtils.showToastResId(activity, R.string.upload_success,Toast.LENGTH_SHORT);
                    } else {
                        //上传失败
                        ToastUtils.showToastResId(activity,R.string.upload_failed,Toast.LENGTH_SHORT);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToastResId(activity,R.string.upload_failed,Toast.LENGTH_SHORT);
                }

                // Reached after the success toast, the failure toast and the JSONException path
                // alike, so the dialog closes whatever the server replied.
                hideLoading();
            }

            @Override
            public void onFailure(int i, Object o) {
                ToastUtils.showToastResId(activity,R.string.upload_failed,Toast.LENGTH_SHORT);
                hideLoading();
            }
        });


    }

    /**
     * Pages come from the shared fragments list, so adding a tab means adding both a fragment and
     * a case in getPageTitle.
     */
    private class CheckInPagerAdapter extends FragmentPagerAdapter {

        public CheckInPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Leaving this empty skips FragmentPagerAdapter's detach, so a page's fragment and its
         * view stay attached after it scrolls out of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //Fragment切换页面时，不想被销毁
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0, 1 or 2 yields an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title = activity.getString(R.string.check_in_not_have);
                    break;
                case 1:
                    title = activity.getString(R.string.check_in_has_check);
                    break;
                case 2:
                    title = activity.getString(R.string.check_in_not_to_do);
                    break;
            }
            return title;
        }
    }
}
