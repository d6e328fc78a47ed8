/*
 * Displays saved QR records in a vertical list. onViewCreated wires the title bar and builds the
 * adapter and list. It then creates a HistoryPresenterImpl with this fragment as its view and
 * starts it. The presenter later calls showRecords on the main thread, which replaces the
 * adapter's entries, and onDestroy tells the presenter to drop pending results. A banner ad is
 * also shown in ttBannerAdContainer.
 */
package com.landalia.loveletterqrcode.history;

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
import com.landalia.loveletterqrcode.adapter.LoveQRAdapter;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

import java.util.List;

public class HistoryRecordFragment extends Fragment implements HistoryView
{

    private RecyclerView recyclerView;

    private LoveQRAdapter adapter;

    private TitleBar titleBar;

    private HistoryPresenter presenter;

    @Override
    public void showRecords(List<LoveQREntity> dataList) {
        // Called from the presenter's main-thread handler; relies on the adapter having been
        // created in onViewCreated.
        adapter.setEntries(dataList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ll_fragment_history_record, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's queued result so showRecords is not called after the fragment is
        // gone.
        presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        titleBar.setOnTitleBarListener(new TitleBarListener(getActivity()));
        // The adapter is set up before presenter.start() below, since the loaded records are
        // pushed into it.
        adapter = new LoveQRAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        presenter = new HistoryPresenterImpl(getContext(), this);
        presenter.start();

        // The banner goes into the ttBannerAdContainer view of ll_fragment_history_record.
        AdManager.showTtBanner(getActivity(), R.id.ttBannerAdContainer);

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }
}
