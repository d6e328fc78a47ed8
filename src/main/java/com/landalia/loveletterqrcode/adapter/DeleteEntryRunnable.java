/*
 * Runs on the worker executor and deletes the confirmed entry from the database, reaching back
 * through the confirm listener for the adapter's context and the entity's image path.
 */
package com.landalia.loveletterqrcode.adapter;

import com.landalia.loveletterqrcode.room.AppDatabase;

class DeleteEntryRunnable implements Runnable {
    final DeleteConfirmListener confirmListener;

    DeleteEntryRunnable(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        AppDatabase appDatabase = AppDatabase.getInstance(confirmListener.listener.adapter.context);
        appDatabase.loveQREntityDao().deleteByImgPath(confirmListener.listener.entity.imgPath);
    }
}
