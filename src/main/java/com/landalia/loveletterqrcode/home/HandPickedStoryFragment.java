/*
 * Shows a paged, filterable feed of love stories fetched from the cloud, with native ads mixed in
 * and a button to write a story. requestData builds a query for the next page, or page 1 on
 * refresh, and the network callback posts the raw JSON to the main-looper handler as 1004.
 * parseCloudData then fills dataList and posts 10001 to redraw, or 10002 on any failure. Scrolling
 * near the end fetches more, the two filter bars switch the query type and refresh, and the first
 * time the fragment becomes visible it loads type 3.
 */
package com.landalia.loveletterqrcode.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.adapter.LoveStoryAdapter;
import com.landalia.loveletterqrcode.lovestory.WriteLoveStoryActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.stats.StatsReporter;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.ads.nativead.NativeAdListener;
import com.landalia.pluginmain.ads.nativead.NativeExpressAdLoader;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryQueryRequest;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandPickedStoryFragment extends Fragment implements View.OnClickListener{

    private RecyclerView recyclerView;

    /**
     * Decides how onScrolled reads the last visible position; initViews sets it to LinearLayout to
     * match the manager it installs.
     */
    protected LayoutManagerType layoutManagerType;

    public enum LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    private NativeExpressAdLoader nativeAdLoader;

    /**
     * Only the floating button is handled. It reports stats event 1003 with click=1, then opens
     * the story editor when the user is logged in or login is turned off, and otherwise the login
     * screen.
     */
    @Override
    public void onClick(View view) {
        if (view == floatingButton) {
            Map<String, String> params = new HashMap<>();
            params.put("click", "1");
            StatsReporter.getInstance().onEvent(activity, "1003", params);
            if(AccountManager.getInstance().isLoggedIn() || NetworkUtils.isLoginDisabled(activity)) {
                startActivity(new Intent(activity, WriteLoveStoryActivity.class));
            } else {
                startActivity(new Intent(activity, LoginActivity.class));
            }
        }

    }

    /**
     * Query type sent to the server: 2 or 3 from the second filter, 4 or 5 from the first, and 3
     * on first load.
     */
    private int queryType = 3;

    /**
     * Adapter position of the last visible item, refreshed on every scroll and compared against
     * the item count when scrolling stops.
     */
    private int lastVisiblePosition;

    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Per-span buffer for staggered grids, created on first use with one slot per span.
     */
    private int lastVisiblePositions[];

    private Activity activity;

    private LoveStoryAdapter adapter;

    /**
     * Passed to the adapter at construction and later filled in place by parseCloudData, which
     * afterwards only calls notifyDataSetChanged instead of handing over a new list.
     */
    private List<Object> dataList;

    private FloatingActionButton floatingButton;

    private View firstFilterView;

    private View secondFilterView;

    private ImageView firstFilterIcon;

    private ImageView secondFilterIcon;

    /**
     * Toggle states of the two filter bars; both start true in initViews, and each click flips one
     * and picks the query type.
     */
    private boolean firstFilterSelected;

    private boolean secondFilterSelected;

    /**
     * Main-thread handler for results. 10001 redraws; 10002 shows a failure toast and ends the
     * adapter's loading state; 1004 parses the JSON reply; 10003 shows a thumb-up failure toast.
     * Network outcomes pass through here, so parsing and list updates run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    refreshView();
                    break;
                case 10002:
                    showLoadFailed();
                    adapter.stopLoading();
                    break;
                case 1004:
                    parseCloudData((String)msg.obj);
                    // The adapter leaves its loading state whether parsing succeeded or not.
                    adapter.stopLoading();
                    break;
                case 10003:
                    Toast.makeText(activity, getString(R.string.msg_failed_thumb_up), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private LinearLayoutManager layoutManager;

    /**
     * Guards the one-time initial load in setUserVisibleHint.
     */
    private boolean firstLoad = true;

    /**
     * Paging state from the last reply; a refresh resets it to page 0 of 2 with size 0 before
     * asking for page 1.
     */
    private int totalPages = 2;

    private int pageSize = 10;

    private int currentPage = 0;

    /**
     * Whether the latest request is a refresh; parseCloudData reads it to clear the list before
     * adding the new page.
     */
    private boolean refreshing = false;

    private void showLoadFailed() {
        Toast.makeText(activity, getString(R.string.msg_load_failed), Toast.LENGTH_SHORT).show();

    };

    /**
     * Each successful page load also asks for one more native ad, which onAdLoaded inserts into
     * the list.
     */
    private void refreshView() {
        Log.i("LOG_HandPickedStory", "refreshView: ");
        nativeAdLoader.loadNativeAd();
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ll_fragment_hand_picked_story, container, false);
        // activity must be set before initViews, which uses it for the layout manager and the
        // adapter.
        activity = getActivity();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews(View view) {

        // Set up RecyclerView.
        recyclerView = view.findViewById(R.id.recyclerView);

        layoutManagerType = LayoutManagerType.LinearLayout;
        // onScrolled tracks lastVisiblePosition; once scrolling stops, onScrollStateChanged uses
        // it to fetch the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //获取可见子view的数量
                int visibleItemCount = layoutManager.getChildCount();
                //获取总数
                int totalCount = layoutManager.getItemCount();

                // Loads more only when the list is idle, has children and the last visible item is
                // within two of the end. With 12 items, positions 10 and 11 trigger it and 9 does
                // not.
                if((visibleItemCount > 0) && (scrollState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisiblePosition >= totalCount - 2)) {

                    Log.i("LOG_HandPickedStory", "onScrollStateChanged: ...");
                    // requestData may refuse when no pages remain, in which case its 10002 message
                    // ends the loading state again.
                    adapter.startLoading();
                    requestData(queryType, false);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManagerType == null)
                {
                    if (layoutManager instanceof LinearLayoutManager)
                    {
                        layoutManagerType = LayoutManagerType.LinearLayout;
                    }
                    else if (layoutManager instanceof GridLayoutManager)
                    {
                        layoutManagerType = LayoutManagerType.GridLayout;
                    }
                    else if (layoutManager instanceof StaggeredGridLayoutManager)
                    {
                        layoutManagerType = LayoutManagerType.StaggeredGridLayout;
                    }
                    else
                    {
                        throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }

                switch (layoutManagerType)
                {
                    case LinearLayout:
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        break;
                    case GridLayout:
                        lastVisiblePosition = ((GridLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        break;
                    case StaggeredGridLayout:
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        if (lastVisiblePositions == null)
                        {
                            lastVisiblePositions = new int[staggeredGridLayoutManager
                                    .getSpanCount()];
                        }
                        staggeredGridLayoutManager
                                .findLastVisibleItemPositions(lastVisiblePositions);
                        // Spans end at different positions, so the largest one is the last visible
                        // item.
                        lastVisiblePosition = findMax(lastVisiblePositions);
                        break;
                }

            }
        });

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        dataList = new ArrayList<>();

        adapter = new LoveStoryAdapter(activity, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        floatingButton = view.findViewById(R.id.floatingButton);
        floatingButton.setOnClickListener(this);

        firstFilterSelected = true;
        secondFilterSelected = true;
        firstFilterView = view.findViewById(R.id.bar_item_new);
        firstFilterIcon = view.findViewById(R.id.bar_item_new_icon);
        // The first filter alternates query type 5 (pressed icon) and 4 (normal icon), and its
        // first click gives 5. Each click refreshes from page 1.
        firstFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstFilterSelected) {
                    firstFilterSelected = false;
                    firstFilterIcon.setBackgroundResource(R.drawable.icon_filter_pressed);
                    queryType = 5;
                    requestData(queryType, true);
                } else {
                    firstFilterSelected = true;
                    firstFilterIcon.setBackgroundResource(R.drawable.icon_filter_normal);
                    queryType = 4;
                    requestData(queryType, true);
                }
            }
        });
        secondFilterIcon = view.findViewById(R.id.bar_item_hot_icon);
        secondFilterView = view.findViewById(R.id.bar_item_hot);
        // The second filter alternates 3 (pressed icon) and 2 (normal icon) the same way. The two
        // toggles are independent, and the last one clicked decides queryType.
        secondFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondFilterSelected) {
                    secondFilterSelected = false;
                    secondFilterIcon.setBackgroundResource(R.drawable.icon_filter_pressed);
                    queryType = 3;
                    requestData(queryType, true);
                } else {
                    secondFilterSelected = true;
                    secondFilterIcon.setBackgroundResource(R.drawable.icon_filter_normal);
                    queryType = 2;
                    requestData(queryType, true);
                }
            }
        });

        // The write button shows when AdManager reports the cutoff date has passed or ads are
        // allowed for this activity; otherwise it is hidden.
        if (AdManager.isPastCutoffDate() || AdManager.isAdAllowed(getActivity())) {
            floatingButton.setVisibility(View.VISIBLE);
        } else {
            floatingButton.setVisibility(View.GONE);
        }

        // firstAd belongs to this listener, so only the first ad loaded for this fragment can take
        // the early slot.
        nativeAdLoader = new NativeExpressAdLoader(getActivity(), new NativeAdListener() {
            private boolean firstAd = true;
            @Override
            public void onRenderSuccess(String s) {

            }

            @Override
            public void onRenderFailed(String s) {

            }

            @Override
            public void onExposed(String s) {

            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onLeftApplication(String s) {

            }

            @Override
            public void onCloseOverlay(String s) {

            }

            @Override
            public void onAdError(int i, String s) {

            }

            @Override
            public void onAdLoaded(View view) {
                if (view != null) {
                    int pos;
                    // The first ad goes at position 3 once more than five stories exist. Later
                    // ads, or a first ad with five or fewer stories, go at size minus one, e.g.
                    // position 9 with ten stories.
                    if (firstAd && dataList.size() > 5) {
                        pos = 3;
                        firstAd = false;
                    } else {
                        pos = dataList.size()  - 1;
                    }

                    adapter.insertView(pos, view);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAdClosed(View view) {
                if (adapter != null) {
                    adapter.removeView(view);
                }
            }

            @Override
            public void onAdOpened(String s) {

            }
        });
        nativeAdLoader.loadNativeAd();

    }

    /**
     * The first time the fragment becomes visible while attached, it refreshes with query type 3;
     * firstLoad keeps later visibility changes from reloading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null) {
            if (getUserVisibleHint() && firstLoad) {
                queryType = 3;
                requestData(queryType, true);
                firstLoad = false;
            }
        }

    }

    /**
     * Expects an object whose data.result holds totalPages, pageSize, currentPage and a data array
     * of stories. The paging fields are stored first. On a refresh the list is then cleared, and
     * each array element is decoded by Gson into a LoveStoryResponse and appended. An empty string
     * or any exception, such as a missing key, posts 10002 instead of 10001; stories added before
     * the exception stay in the list.
     */
    private void parseCloudData(String data) {
        Log.i("LOG_HandPickedStory", "paresCloudData: " + data);
        if (TextUtils.isEmpty(data)) {
            handler.sendEmptyMessage(10002);
            return;
        }
        Gson gson = new Gson();
        try {
            JSONObject object = new JSONObject(data);

            JSONObject dataObj = object.getJSONObject("data");
            JSONObject resultObj = dataObj.getJSONObject("result");
            int count = resultObj.getInt("count");
            totalPages = resultObj.getInt("totalPages");
            pageSize = resultObj.getInt("pageSize");
            currentPage = resultObj.getInt("currentPage");

            JSONArray jsonArray = resultObj.getJSONArray("data");
            if (refreshing) {
                dataList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject storyJson = (JSONObject)jsonArray.get(i);
                LoveStoryResponse response = gson.fromJson(storyJson.toString(), LoveStoryResponse.class);
                dataList.add(response);
            }

            handler.sendEmptyMessage(10001);

        } catch (Exception e) {
            handler.sendEmptyMessage(10002);
            Log.i("LOG_HandPickedStory", "onSuccess: " + e.getStackTrace());
        }

    }

    /**
     * A load-more call is refused with 10002 when the next page would pass totalPages: currentPage
     * 2 of totalPages 2 asks for page 3, so it stops. A refresh resets the paging fields, so that
     * request asks for page 1 with page size 0; later pages use the reply's pageSize.
     */
    private void requestData(int queryType, boolean refresh) {
        if (!refresh && currentPage + 1 > totalPages) {
            Log.i("LOG_HandPickedStory", "requestMoreData: currentPage + 1 > totalPages");
            handler.sendEmptyMessage(10002);
            return;
        }
        // Kept in the field so parseCloudData, run later from the handler, knows whether to
        // replace or extend the list.
        refreshing = refresh;
        if (refreshing) {
            pageSize = 0;
            currentPage = 0;
            totalPages = 2;
        }
        LoveStoryQueryRequest request = new LoveStoryQueryRequest();
        request.setSource(AppUtils.getSourceFlag(activity));
        request.setPageNo(currentPage + 1);
        request.setPageSize(pageSize);
        request.setQueryType(queryType);
        // Both callbacks only post to the handler, so the reply is handled on the main thread
        // whatever thread calls them.
        CloudRequestUtils.queryLoveStory(request, new RequestCallback() {
            @Override
            public void onSuccess(int i, Object o) {
                String result = (String)o;
                Log.i("LOG_HandPickedStory", "queryLoveStory result data = " + result);
                Message msg = handler.obtainMessage();
                msg.what = 1004;
                msg.obj = result;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailure(int i, Object o) {
                handler.sendEmptyMessage(10002);
            }
        });

    }

    /**
     * Returns the largest entry; the array must have at least one element. For {4, 7, 5} it
     * returns 7.
     */
    private int findMax(int[] lastPositions)
    {
        int max = lastPositions[0];
        for (int value : lastPositions)
        {
            if (value > max)
            {
                max = value;
            }
        }
        return max;
    }

}
