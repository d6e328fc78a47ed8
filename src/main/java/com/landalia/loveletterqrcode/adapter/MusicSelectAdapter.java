/*
 * Lists music choices and keeps one of them selected, starting with the first. Binding the
 * selected row highlights it, shows its seek bar, starts playback of its URL on the shared
 * MusicPlayer, hands the seek bar to that player and shows a preview toast. Every other row gets
 * the default border and a hidden seek bar. A click selects its row and rebinds every row, and
 * getSelectedMusic reads the choice back.
 */
package com.landalia.loveletterqrcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.utils.MusicPlayer;
import com.landalia.pluginmain.room.entity.MusicSelectEntity;

import java.util.List;

public class MusicSelectAdapter extends RecyclerView.Adapter<MusicSelectAdapter.MusicViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<MusicSelectEntity> musicList;

    public MusicSelectAdapter(Context context, List<MusicSelectEntity> musicList, MusicPlayer player){
        this.context    =   context;
        this.musicList  =   musicList;
        inflater        =   LayoutInflater.from(this.context);
        this.player     =   player;
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    /**
     * Swaps the list reference without notifying the adapter; selectedPosition is kept, so it now
     * indexes into the new list.
     */
    public void setMusicList(List<MusicSelectEntity> list){
        this.musicList  =   list;
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MusicViewHolder(inflater.inflate(R.layout.love_music_select_item, viewGroup, false));
    }

    /**
     * Starts at 0, so the first row is treated as selected and played as soon as it is bound.
     */
    private int         selectedPosition    =   0;

    @Override
    public void onBindViewHolder(final MusicViewHolder viewHolder, final int position) {
        final   MusicSelectEntity    music   =   musicList.get(position);
        viewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition    =   position;
                notifyDataSetChanged();
            }
        });

        // Defaults are reset on every bind because a recycled holder may still show the selected
        // look of another row.
        viewHolder.coverImage.setBackgroundResource(R.drawable.btn_default_border);
        viewHolder.progressBar.setVisibility(View.GONE);
        if(selectedPosition == position){
            viewHolder.coverImage.setBackgroundResource(R.drawable.btn_qr_type_selected_border);
            viewHolder.progressBar.setVisibility(View.VISIBLE);

            // This runs on each bind of the selected row, so scrolling it back into view calls
            // play again and repeats the toast.
            player.play(music.music_url);
            player.setSeekBar(viewHolder.progressBar);
            Toast.makeText(context, context.getString(R.string.text_preview_music), Toast.LENGTH_LONG).show();
        }
        viewHolder.titleView.setText(music.music_title);
        viewHolder.descView.setText(music.music_desc);
    }

    /**
     * Its null initializer runs before the constructor body, so the player passed to the
     * constructor is the value that stays.
     */
    private MusicPlayer player      =   null;

    public static class MusicViewHolder extends RecyclerView.ViewHolder{

        private TextView    titleView, descView;
        private View        clickArea;
        private ImageView   coverImage;
        private SeekBar     progressBar;

        public MusicViewHolder(View view){
            super(view);
            titleView   =   view.findViewById(R.id.title_view);
            descView    =   view.findViewById(R.id.quote_view);
            clickArea   =   view.findViewById(R.id.container);
            coverImage  =   view.findViewById(R.id.selection_view);
            progressBar =   view.findViewById(R.id.progress_bar);
            progressBar.setTag(this);
        }
    }

    public MusicSelectEntity getSelectedMusic(){
        // There is no bound check here; the list must hold at least selectedPosition plus one
        // entries.
        return  musicList.get(selectedPosition);
    }
}
