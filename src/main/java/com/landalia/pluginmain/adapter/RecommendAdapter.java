/*
 * Binds a list of RecommendApp beans to item_recommend_app rows that show a name and a
 * description. Each bind installs a new click listener that captures the app at that position, so
 * a recycled row always opens the app it currently shows. The list is held by reference, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.landalia.pluginmain.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.beans.RecommendApp;

import java.util.List;

/**
 * Rows of recommended apps; a tap opens the app's store page. The context must be an Activity.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    private Context context;
    private List<RecommendApp> apps;

    public RecommendAdapter(Context context, List<RecommendApp> apps) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params be read.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecommendApp app = apps.get(position);
        holder.nameText.setText(app.getAppName());
        holder.descriptionText.setText(app.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast throws ClassCastException when the context is not an Activity, for
                // example an application context.
                AppUtils.openMarket((Activity) context, app.getPkgName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the adapter needs a non-null list from the start.
        return apps.size();
    }

    /**
     * Both text views are found once per row, so binding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView descriptionText;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtRecommendAppName);
            descriptionText = itemView.findViewById(R.id.txtDescription);
        }
    }
}
