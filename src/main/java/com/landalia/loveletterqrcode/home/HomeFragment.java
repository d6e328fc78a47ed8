/*
 * Builds the home screen: a user avatar and points label, an image banner and a three-column grid
 * of function cards. onViewCreated wires the views, then creates a HomeFunctionProvider as
 * presenter with this fragment as its view, starts it and fills the adapter from its getCards().
 * onResume refreshes the avatar and points from AccountManager each time the screen returns, and
 * onDestroy destroys the presenter.
 */
package com.landalia.loveletterqrcode.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.adapter.HomeFunctionAdapter;
import com.landalia.loveletterqrcode.balance.DailySignInActivity;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.banner.BannerHelper;
import com.landalia.pluginmain.utils.ImageLoader;
import com.youth.banner.Banner;

public class HomeFragment extends Fragment implements HomeView {

    /**
     * Stored in onCreateView; the points click handler and the grid dividers use it.
     */
    private Activity activity;
    private Banner banner;

    private BannerHelper bannerHelper;
    private ImageView avatarView;
    private TextView pointsText;

    private RecyclerView recyclerView;
    private HomeFunctionAdapter adapter;
    private HomePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ll_fragment_home, container, false);

        activity = getActivity();
        return view;
    }

    @Override
    public void onDestroy() {
        // Assumes onViewCreated has run, since that is where the presenter is created.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so avatarView and pointsText exist here.
        updateUserInfo(AccountManager.getInstance().getAvatarUrl());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        avatarView = view.findViewById(R.id.avatarView);
        // Avatar clicks go through the presenter rather than starting a screen here.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openProfile();
            }
        });

        banner = view.findViewById(R.id.bannerView);
        pointsText = view.findViewById(R.id.pointsText);
        // Tapping the points label opens the daily sign-in screen.
        pointsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, DailySignInActivity.class));
            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeFunctionAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Dividers are added in both directions so grid cells are separated along both axes.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        bannerHelper = new BannerHelper(getActivity(), banner);
        bannerHelper.initBanner();

        // A recreated view gets a new presenter; the one of the old view is destroyed first.
        if (presenter != null) {
            presenter.destroy();
        }
        presenter = new HomeFunctionProvider(getContext(), this);
        presenter.start();

        // Cards are read only after start() has been called.
        adapter.setItems(presenter.getCards());

        // When login is turned off, the avatar, which is the entry point to openProfile, is
        // hidden.
        if(NetworkUtils.isLoginDisabled(activity)) {
            avatarView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null URL shows the default head icon and hides and clears the points label.
     * Otherwise the avatar loads from the URL, and the label shows the points text followed by
     * AccountManager's balance, so a balance of 120 appends "120".
     */
    public void updateUserInfo(String url) {
        if(TextUtils.isEmpty(url)) {
            ImageLoader.loadImageResource(getContext(), R.drawable.icon_head, avatarView);
            pointsText.setVisibility(View.GONE);
            pointsText.setText("");
        } else {
            ImageLoader.loadImage(getContext(), url, avatarView);
            pointsText.setVisibility(View.VISIBLE);
            pointsText.setText(getString(R.string.points) + String.valueOf(AccountManager.getInstance().getBalance()));
        }
    }
}
