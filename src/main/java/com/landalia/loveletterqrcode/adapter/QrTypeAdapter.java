/*
 * Shows QR style types as fixed-width cards with a preview image and description, and tracks which
 * type the user picked. Tapping the preview or the first click area opens the type's preview URL
 * in WebViewActivity and also selects the type. The cover click area only selects it. Each
 * selection rebinds all rows so that only one border is highlighted, and getSelectedEntity returns
 * the picked entity, or null before any pick.
 */
package com.landalia.loveletterqrcode.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.room.entity.QrTypeEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class QrTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<QrTypeEntity> entities;

    public QrTypeAdapter(Context context, List<QrTypeEntity> entities){
        this.context    =   context;
        this.entities   =   entities;
        this.inflater   =   LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QrTypeViewHolder(inflater.inflate(R.layout.qr_type_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.i("LOG_LoveRegionQr", "onBindViewHolder  position is : " + position);
        if(holder instanceof QrTypeViewHolder){
            QrTypeViewHolder qrTypeViewHolder       =   (QrTypeViewHolder)holder;
            // Each card is sized to the screen width divided by 2.5, truncated to an int, so about
            // two and a half cards fit across; on a 1080 px wide screen that is 432 px.
            ViewGroup.LayoutParams layoutParams     =   new     ViewGroup.LayoutParams((int)(context.getResources().getDisplayMetrics().widthPixels/2.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
            qrTypeViewHolder.container.setLayoutParams(layoutParams);
            // Listeners capture the bind-time position, which is also the index into entities used
            // when the click fires.
            qrTypeViewHolder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("LOG_LoveRegionQr", "qrTypeViewHolder clicked currentPosition is : " + position);
                    Intent  intent  =   new Intent(context, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.EXTRA_URL, entities.get(position).pre_url);
                    context.startActivity(intent);
                    // The selection is set right after starting the web screen, and the full
                    // rebind marks this card as picked.
                    selectedPosition    =   position;
                    notifyDataSetChanged();
                }
            });
            qrTypeViewHolder.firstClickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("LOG_LoveRegionQr", "qrTypeViewHolder clicked currentPosition is : " + position);
                    Intent  intent  =   new Intent(context, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.EXTRA_URL, entities.get(position).pre_url);
                    context.startActivity(intent);
                    selectedPosition    =   position;
                    notifyDataSetChanged();
                }
            });

            qrTypeViewHolder.secondClickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition    =   position;
                    notifyDataSetChanged();
                }
            });

            // The default border is set first because holders are recycled and may carry the
            // selected border from another position.
            qrTypeViewHolder.selectionBorder.setBackgroundResource(R.drawable.btn_default_border);
            if(selectedPosition == position){
                qrTypeViewHolder.selectionBorder.setBackgroundResource(R.drawable.btn_qr_type_selected_border);
            }

            // Glide loads the preview into the image view and caches both the original and the
            // resized image on disk.
            Glide.with(context).load(entities.get(position).pre_img_url).diskCacheStrategy(DiskCacheStrategy.ALL).into(qrTypeViewHolder.previewImage);
            qrTypeViewHolder.typeDescView.setText(entities.get(position).type_desc);
        }
    }

    /**
     * -1 means nothing is selected; no row gets the highlighted border until a click sets a real
     * position.
     */
    private int selectedPosition    =   -1;

    public static class  QrTypeViewHolder extends RecyclerView.ViewHolder{

        private View        container;
        private ImageView   previewImage;
        private TextView    typeDescView;
        private ImageView   selectionBorder;
        private View        firstClickArea, secondClickArea;

        public QrTypeViewHolder(View view){
            super(view);
            container       =   view.findViewById(R.id.container);
            firstClickArea  =   view.findViewById(R.id.click_area);
            secondClickArea =   view.findViewById(R.id.click_area_cover);
            previewImage    =   view.findViewById(R.id.preview_view);
            typeDescView    =   view.findViewById(R.id.quote_view);
            selectionBorder =   view.findViewById(R.id.selection_view);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public QrTypeEntity getSelectedEntity(){
        // Returns null while nothing is selected, so callers must check before use.
        if(selectedPosition > -1){
            return  entities.get(selectedPosition);
        }
        return null;
    }
}
