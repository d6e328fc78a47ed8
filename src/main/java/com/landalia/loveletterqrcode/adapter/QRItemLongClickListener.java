/*
 * On long press, asks the user to confirm deleting a QR entry. The positive button gets a
 * DeleteConfirmListener wrapping this listener, whose adapter and entity fields carry the deletion
 * forward, while the null negative listener just dismisses the dialog.
 */
package com.landalia.loveletterqrcode.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;

class QRItemLongClickListener implements View.OnLongClickListener {
    final LoveQRAdapter adapter;
    final LoveQRAdapter.LoveQRViewHolder holder;
    final LoveQREntity entity;

    QRItemLongClickListener(LoveQRAdapter adapter, LoveQRAdapter.LoveQRViewHolder loveViewHolder, LoveQREntity entity) {
        this.adapter = adapter;
        this.holder = loveViewHolder;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View view) {
        new AlertDialog.Builder(holder.itemView.getContext())
                .setTitle(holder.itemView.getContext().getResources().getString(R.string.alert_question_confirm_deleting_love_qr))
                .setPositiveButton(holder.itemView.getContext().getString(R.string.confirm), new DeleteConfirmListener(this))
                .setNegativeButton(holder.itemView.getContext().getString(R.string.cancel), null)
                .create()
                .show();
        // Returning true consumes the long press, so the container's click listener does not also
        // open the viewer.
        return true;
    }

}
