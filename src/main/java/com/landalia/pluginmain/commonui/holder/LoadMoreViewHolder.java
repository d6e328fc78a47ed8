/*
 * Looks up the footer's progress bar and hint once and exposes them, together with the root view,
 * as public fields that the list's adapter changes directly.
 */
package com.landalia.pluginmain.commonui.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.pluginmain.R;

/**
 * The "load more" footer of a list, inflated from layout_load_more: a progress bar and a hint.
 */
public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ProgressBar progressBar;
    public TextView hintView;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        // container is the same object as itemView.
        container = itemView;
        progressBar = itemView.findViewById(R.id.load_more_progress);
        hintView = itemView.findViewById(R.id.load_more_hint);
    }
}
