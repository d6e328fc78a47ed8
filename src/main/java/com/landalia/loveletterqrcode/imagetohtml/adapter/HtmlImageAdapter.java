/*
 * Binds the stored "picture with words" pages to list rows and opens a page when its row is
 * tapped. The adapter keeps a reference to the caller's list, not a copy, so its count and rows
 * follow that list once the caller changes it and notifies.
 */
package com.landalia.loveletterqrcode.imagetohtml.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.imagetohtml.HtmlWebViewActivity;
import com.landalia.loveletterqrcode.room.entity.HtmlImageEntity;

import java.util.List;

/**
 * The pages made so far: image, title and text per row; a tap opens the page. The list is the
 * caller's, which refreshes it and calls notifyDataSetChanged.
 */
public class HtmlImageAdapter extends RecyclerView.Adapter<HtmlImageAdapter.ViewHolder> {

    private Activity activity;
    private List<HtmlImageEntity> entities;

    public HtmlImageAdapter(Activity activity, List<HtmlImageEntity> entities) {
        this.activity = activity;
        this.entities = entities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_html_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final so the click listener below can capture this row's entity.
        final HtmlImageEntity entity = entities.get(position);
        // Glide tied to the activity stops the load when the activity is destroyed. The image
        // comes from the entity's stored file path.
        Glide.with(activity).load(entity.imgPath).into(holder.image);
        holder.title.setText(entity.title);
        holder.content.setText(entity.content);
        // A new listener on every bind means a recycled row always opens the page it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HtmlWebViewActivity.start(activity, entity.htmlPath, entity.imgPath, "", "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Looks up the three views once per row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_html_img);
            title = itemView.findViewById(R.id.tv_html_title);
            content = itemView.findViewById(R.id.tv_html_content);
        }
    }
}
