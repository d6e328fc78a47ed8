/*
 * Shows diary entries in a RecyclerView, one row per entry with its text and date, and opens the
 * detail screen for an entry when its row is tapped. The list starts empty. setItems replaces the
 * whole list and redraws every row. A null list is ignored, so the previous rows stay.
 */
package com.landalia.loveletterqrcode.diary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.entity.DiaryEntity;
import com.landalia.plugincommonbase.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class DiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems keeps a reference to the caller's list rather than a copy, so later changes to that
     * list appear only after the next notify.
     */
    private List<DiaryEntity> items;
    private LayoutInflater inflater;
    private Context context;

    public DiaryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a DiaryViewHolder, so this branch is the
        // one that runs.
        if (holder instanceof DiaryViewHolder) {
            DiaryViewHolder viewHolder = (DiaryViewHolder) holder;
            viewHolder.descText.setText(items.get(position).desc);
            try {
                // A date that cannot be formatted is shown as stored, so a recycled holder never
                // keeps another row's date.
                String dateStr = DateFormatter.formatDate(items.get(position).dialy_date).toString();
                viewHolder.dateText.setText(dateStr);
            } catch(Exception e) {
                viewHolder.dateText.setText(items.get(position).dialy_date);
            }

            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for the entry at the position this row was bound to.
                    DiaryDetailDisplayActivity.start(context, items.get(position));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params,
        // while RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.layout_item_diary,parent,false);
        return new DiaryViewHolder(itemView);
    }

    public void setItems(List<DiaryEntity> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    private static class DiaryViewHolder extends RecyclerView.ViewHolder{
        public TextView descText;
        public TextView dateText;
        private View container;

        public DiaryViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.diary_item_container);
            descText = itemView.findViewById(R.id.diary_desc);
            dateText = itemView.findViewById(R.id.date_time);
        }
    }
}
