/*
 * Shows love stories from the Bmob backend in a vertical list, with the local LitePal table acting
 * as a cache. On view creation it shows the cached rows at once, then fetches up to 200
 * non-forbidden stories. Each successful fetch wipes the table, saves the fetched rows and reloads
 * the list from the table through readLocalData. Two sort buttons flip a direction flag and icon,
 * then re-query by creation time or by view count. A failed sort query restores the flag and icon.
 * The floating button logs an analytics event and opens WriteActivity.
 */
package com.landalia.loveletterqrcode.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.WriteActivity;
import com.landalia.loveletterqrcode.adapter.LoveStoryAdapter;
import com.landalia.loveletterqrcode.bean.LoveStoryBmobBean;
import com.landalia.loveletterqrcode.bean.LoveStoryDBBean;
import com.landalia.plugincommonbase.analyseutils.AnalyseUtils;
import com.landalia.pluginmain.commonui.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class HandPickedStoryFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "HandPickedStoryFragment";
    private Activity activity;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private LoveStoryAdapter mLoveStoryAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    private List<LoveStoryDBBean> loveStoryDBBeanList;
    private FloatingActionButton mFloatBtn;
    /**
     * Shown by the two sort queries and closed in readLocalData or in their failure branch.
     */
    private SpotsDialog spotsDialog = null;
    /**
     * True means newest first ("-createdAt") with the sort_down icon; false means oldest first
     * with sort_up.
     */
    private boolean isTimeDes;
    /**
     * True means ascending view count ("viewNumber") with the sort_down icon; false means
     * "-viewNumber" with sort_up.
     */
    private boolean isViewAes;
    private View btnSortTime;
    private ImageView imgSortTime;
    private ImageView imgSortView;
    private View btnSortView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_handpicked_story, container, false);
        activity = getActivity();
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.lover_story_recycler_view);
        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        loveStoryDBBeanList = new ArrayList<LoveStoryDBBean>();
        mLoveStoryAdapter = new LoveStoryAdapter(activity, loveStoryDBBeanList);
        mRecyclerView.setAdapter(mLoveStoryAdapter);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setFocusable(false);

        mFloatBtn = (FloatingActionButton) view.findViewById(R.id.love_story_fab);
        mFloatBtn.setOnClickListener(this);

        spotsDialog = new SpotsDialog(activity);

        // Both flags start true, so the first tap on either sort button switches it to false
        // before its query runs.
        isTimeDes = true;
        isViewAes = true;
        btnSortTime = view.findViewById(R.id.btn_sort_time);
        imgSortTime = (ImageView) view.findViewById(R.id.img_sort_time);
        btnSortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the query so the query uses the new direction: from
                // the initial true, a tap sets false, shows sort_up and asks for "createdAt"
                // ascending.
                if (isTimeDes) {
                    isTimeDes = false;
                    imgSortTime.setBackgroundResource(R.mipmap.sort_up);
                } else {
                    isTimeDes = true;
                    imgSortTime.setBackgroundResource(R.mipmap.sort_down);
                }
                querayBmobDataByTime();
            }
        });

        imgSortView = (ImageView) view.findViewById(R.id.img_sort_view);
        btnSortView = view.findViewById(R.id.btn_sort_view);
        btnSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isViewAes) {
                    isViewAes = false;
                    imgSortView.setBackgroundResource(R.mipmap.sort_up);
                } else {
                    isViewAes = true;
                    imgSortView.setBackgroundResource(R.mipmap.sort_down);
                }
                querayBmobDataByView();
            }
        });

        // Cached rows appear immediately, and querayBmobData replaces them when the server
        // answers.
        readLocalData();
        querayBmobData();
    }

    private void readLocalData() {
        // Every successful query ends here, so this closes the loading dialog opened by a sort
        // query.
        spotsDialog.cancel();
        loveStoryDBBeanList.clear();
        // The table was refilled in the server's result order just before, and the adapter shows
        // whatever rows are found here.
        loveStoryDBBeanList.addAll(DataSupport.findAll(LoveStoryDBBean.class));
        mLoveStoryAdapter.notifyDataSetChanged();
    }

    //从bmob中查询数据并保存到本地
    private void querayBmobData() {
        BmobQuery<LoveStoryBmobBean> query = new BmobQuery<LoveStoryBmobBean>();
        // Only records whose isForbid is false are fetched.
        query.addWhereEqualTo("isForbid", false);
        // Newest createdAt first; records with equal createdAt are ordered by viewNumber
        // ascending.
        query.order("-createdAt,viewNumber");
        // At most 200 records per fetch.
        query.setLimit(200);
        query.findObjects(new FindListener<LoveStoryBmobBean>() {
            @Override
            public void done(List<LoveStoryBmobBean> list, BmobException e) {
                // On error nothing changes: the cached list stays on screen, and this query opened
                // no dialog.
                if (e == null) {
                    LoveStoryBmobBean loverStoryBmobBean = new LoveStoryBmobBean();
                    // The table is emptied before saving, so the cache holds exactly this result;
                    // an empty result leaves an empty list.
                    DataSupport.deleteAll(LoveStoryDBBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        LoveStoryDBBean loverStoryDBBean = new LoveStoryDBBean();
                        LoveStoryBmobBean loveStoryBmobBean = list.get(i);
                        loverStoryDBBean.setWriterNickName(loveStoryBmobBean.getWriterNickName());
                        loverStoryDBBean.setContent(loveStoryBmobBean.getContent());
                        loverStoryDBBean.setContactNumber(loveStoryBmobBean.getContactNumber());
                        loverStoryDBBean.setTitle(loveStoryBmobBean.getTitle());
                        loverStoryDBBean.setForbid(loveStoryBmobBean.getForbid());
                        loverStoryDBBean.setViewNumber(loveStoryBmobBean.getViewNumber());
                        loverStoryDBBean.setLoveNumber(loveStoryBmobBean.getLoveNumber());
                        // The server's objectId is the only link from the local row back to its
                        // server record.
                        loverStoryDBBean.setBmobId(loveStoryBmobBean.getObjectId());
                        loverStoryDBBean.save();
                    }
                    // The list is rebuilt from the table, not straight from the fetched objects,
                    // so the screen always matches the cache.
                    readLocalData();
                }
            }
        });
    }

    //从bmob中按时间排序查询数据
    private void querayBmobDataByTime() {
        // Closed by readLocalData after a successful result, or on a failure below.
        spotsDialog.show();
        BmobQuery<LoveStoryBmobBean> query = new BmobQuery<LoveStoryBmobBean>();
        query.addWhereEqualTo("isForbid", false);
        // isTimeDes is already flipped by the click handler, so it gives the direction the user
        // just picked.
        if (isTimeDes) {
            query.order("-createdAt");
        } else {
            query.order("createdAt");
        }
        query.setLimit(200);
        query.findObjects(new FindListener<LoveStoryBmobBean>() {
            @Override
            public void done(List<LoveStoryBmobBean> list, BmobException e) {
                // Success follows the same path as querayBmobData: wipe the table, save each
                // fetched record, then reload, which closes the dialog.
                if (e == null) {
                    LoveStoryBmobBean loverStoryBmobBean = new LoveStoryBmobBean();
                    // Runs even for an empty result, which leaves both the table and the list
                    // empty.
                    DataSupport.deleteAll(LoveStoryDBBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        LoveStoryDBBean loverStoryDBBean = new LoveStoryDBBean();
                        LoveStoryBmobBean loveStoryBmobBean = list.get(i);
                        loverStoryDBBean.setWriterNickName(loveStoryBmobBean.getWriterNickName());
                        loverStoryDBBean.setContent(loveStoryBmobBean.getContent());
                        loverStoryDBBean.setContactNumber(loveStoryBmobBean.getContactNumber());
                        loverStoryDBBean.setTitle(loveStoryBmobBean.getTitle());
                        loverStoryDBBean.setForbid(loveStoryBmobBean.getForbid());
                        loverStoryDBBean.setViewNumber(loveStoryBmobBean.getViewNumber());
                        loverStoryDBBean.setLoveNumber(loveStoryBmobBean.getLoveNumber());
                        loverStoryDBBean.setBmobId(loveStoryBmobBean.getObjectId());
                        loverStoryDBBean.save();
                    }
                    readLocalData();
                } else {
                    // The list keeps its old order, so the dialog closes and the icon goes back.
                    spotsDialog.cancel();
                    // Undoes the click's flip: if the tap turned true into false and asked for
                    // "createdAt", this sets it back to true and sort_down.
                    isTimeDes = !isTimeDes;
                    imgSortTime.setBackgroundResource(isTimeDes ? R.mipmap.sort_down : R.mipmap.sort_up);
                }
            }
        });
    }

    //从bmob中按浏览量排序查询数据
    private void querayBmobDataByView() {
        spotsDialog.show();
        BmobQuery<LoveStoryBmobBean> query = new BmobQuery<LoveStoryBmobBean>();
        query.addWhereEqualTo("isForbid", false);
        // The flag starts true, so the first tap sets it false and asks for "-viewNumber", most
        // viewed first.
        if (isViewAes) {
            query.order("viewNumber");
        } else {
            query.order("-viewNumber");
        }
        query.setLimit(200);
        query.findObjects(new FindListener<LoveStoryBmobBean>() {
            @Override
            public void done(List<LoveStoryBmobBean> list, BmobException e) {
                // Same save-and-reload path as the other queries, ending in readLocalData, which
                // closes the dialog.
                if (e == null) {
                    LoveStoryBmobBean loverStoryBmobBean = new LoveStoryBmobBean();
                    DataSupport.deleteAll(LoveStoryDBBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        LoveStoryDBBean loverStoryDBBean = new LoveStoryDBBean();
                        LoveStoryBmobBean loveStoryBmobBean = list.get(i);
                        loverStoryDBBean.setWriterNickName(loveStoryBmobBean.getWriterNickName());
                        loverStoryDBBean.setContent(loveStoryBmobBean.getContent());
                        loverStoryDBBean.setContactNumber(loveStoryBmobBean.getContactNumber());
                        loverStoryDBBean.setTitle(loveStoryBmobBean.getTitle());
                        loverStoryDBBean.setForbid(loveStoryBmobBean.getForbid());
                        loverStoryDBBean.setViewNumber(loveStoryBmobBean.getViewNumber());
                        loverStoryDBBean.setLoveNumber(loveStoryBmobBean.getLoveNumber());
                        loverStoryDBBean.setBmobId(loveStoryBmobBean.getObjectId());
                        loverStoryDBBean.save();
                    }
                    readLocalData();
                } else {
                    // The list keeps its old order, so the dialog closes and the icon goes back.
                    spotsDialog.cancel();
                    // Undoes the click's flip, so the flag and icon once again match the order
                    // still on screen.
                    isViewAes = !isViewAes;
                    imgSortView.setBackgroundResource(isViewAes ? R.mipmap.sort_down : R.mipmap.sort_up);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the floating button uses this listener; each sort button has its own anonymous
        // listener.
        if (v == mFloatBtn) {
            Map<String, String> map = new HashMap<>();
            map.put("click", "1");
            AnalyseUtils.getInstance();
            // Logs a single "click" entry under this event id before opening the writing screen.
            AnalyseUtils.setEvent(activity, "1003", map);
            Intent intent = new Intent(activity, WriteActivity.class);
            startActivity(intent);
        }
    }

}
