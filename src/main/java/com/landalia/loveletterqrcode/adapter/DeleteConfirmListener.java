package com.landalia.loveletterqrcode.adapter;

import android.content.DialogInterface;

import com.landalia.pluginmain.utils.ThreadPools;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final QRItemLongClickListener listener;

    DeleteConfirmListener(QRItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Delete from the database in the background, then drop the item from the list
        ThreadPools.getWorkerExecutor().execute(new DeleteEntryRunnable(this));
        // The list update does not wait for the database delete to finish.
        listener.adapter.removeEntry(listener.entity);
    }

}
