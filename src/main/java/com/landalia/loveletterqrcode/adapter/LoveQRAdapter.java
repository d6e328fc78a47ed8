/*
 * Lists saved love-letter QR entries: each cell loads the entry's image from imgPath and shows its
 * content and time text. A tap opens LoveLetterQRcodeViewActivity with that path as an extra. A
 * long press hands this adapter, the holder and the entity to QRItemLongClickListener. Its confirm
 * path deletes the row in the background and calls removeEntry to drop the entry from the list.
 */
package com.landalia.loveletterqrcode.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.loveletter.LoveLetterQRcodeViewActivity;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class LoveQRAdapter extends RecyclerView.Adapter<LoveQRAdapter.LoveQRViewHolder> {

    /**
     * Package-private so DeleteEntryRunnable can reach it to get the database instance.
     */
    Context context;
    private List<LoveQREntity> entries;
    private LayoutInflater inflater;

    public LoveQRAdapter(Context context) {
        this.context = context;
        entries = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public void setEntries(List<LoveQREntity> entries) {
        // A null list keeps the current entries, but every cell is still redrawn.
        if (entries != null) {
            this.entries = entries;
        }
        notifyDataSetChanged();
    }

    @Override
    public LoveQRViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LoveQRViewHolder(inflater.inflate(R.layout.love_qr_item_ceil, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LoveQRViewHolder holder, int position) {
        // Positions outside the list leave the holder as it was.
        if (position >= 0 && position < entries.size()) {
            final LoveQREntity entity = entries.get(position);
            Glide.with(context).load(entity.imgPath).into(holder.image);
            holder.content.setText(entity.content);
            holder.time.setText(entity.time);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LoveLetterQRcodeViewActivity.class);
                    intent.putExtra("EXTRA_IMAGE_PATH", entity.imgPath);
                    context.startActivity(intent);
                }
            });
            // The long-press listener gets this adapter and the entity so a confirmed delete can
            // reach removeEntry and the entity's image path.
            holder.container.setOnLongClickListener(new QRItemLongClickListener(this, holder, entity));
        }
    }

    public void removeEntry(LoveQREntity entity) {
        // The index is read before removing, since removal shifts later items; with entries A, B,
        // C, removing B gives index 1 and notifyItemRemoved(1). An entity not in the list yields
        // -1, remove returns false and nothing is notified.
        int position = entries.indexOf(entity);
        if (entries.remove(entity)) {
            notifyItemRemoved(position);
        }
    }


    public static class LoveQRViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private ImageView image;
        private TextView time;
        private TextView content;

        public LoveQRViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.iv_qr);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
