/*
 * Shows a vertical list of the current user's love-100-things entries whose status equals this
 * fragment's status type. newInstance puts the type in the arguments, and the setArguments
 * override copies it into statusType. onCreateView then builds the adapter and a
 * LoveCheckInStatusPresenter with that type and starts loading. The presenter calls onThingsLoaded
 * on each data change, and that method filters the list and hands it to the adapter on the main
 * thread. The arguments must be set before onCreateView runs, or both the adapter and the
 * presenter get the -1 default.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.pluginmain.utils.ThreadPools;

import java.util.ArrayList;
import java.util.List;

public class LoveCheckInFragment extends Fragment implements ThingsLoadCallback {


    private RecyclerView recyclerView;
    private LoveThingAdapter adapter;


    /**
     * Holds -1 only until setArguments runs. After that it holds the stored type, or 0 when the
     * bundle has no "status_type" key.
     */
    private int statusType = -1;

    private LoadingView presenter;

    /**
     * Public so the fragment manager can re-create the fragment, then it restores the arguments.
     * Instances come from newInstance, so statusType is always set through the arguments.
     */
    public LoveCheckInFragment() {
    }

    public static LoveCheckInFragment newInstance(int statusType) {
        LoveCheckInFragment fragment = new LoveCheckInFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status_type", statusType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_love_check_in,container,false);
        recyclerView = root.findViewById(R.id.things_recyclerview);

        // The adapter and the presenter each receive statusType once, here, so changing it later
        // does not affect them.
        adapter = new LoveThingAdapter(getContext(), statusType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        //初始化并且加载数据
        presenter = new LoveCheckInStatusPresenter(getActivity(),this,statusType);
        // This starts loading: the local or cloud check, and the LiveData subscription.
        presenter.loadThings();

        return root;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        // Runs on every setArguments call, including the one made by newInstance, so statusType
        // always follows the latest bundle.
        statusType = bundle.getInt("status_type", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onThingsLoaded(final List<Love100ThingsEntity> list) {
        // A null list is ignored and the adapter keeps its previous items. An empty list clears
        // the adapter.
        if(list != null){
            // A new list is built so the runnable captures a fixed copy. For example, with
            // statuses [0, 2, 2] and statusType 2, two entries reach the adapter.
            final List<Love100ThingsEntity> filtered = new ArrayList<>();
            //筛选出状态为该类型的dataList
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).status == statusType){
                    filtered.add(list.get(i));
                }
            }
            //刷新界面要在主线程中
            ThreadPools.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    //用adapter
                    adapter.setItems(filtered);
                }
            });

        }
    }
}
