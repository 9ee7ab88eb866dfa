/*
 * Handles the DownloadManager completion broadcast for a download started by
 * FileOpener.downloadAndOpen and unregisters itself on the first one it gets. If the progress
 * dialog is still showing, it dismisses it and opens the file only when the reported download
 * succeeded.
 */
package app.util.download;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.io.File;

public final class DownloadCompleteReceiver extends BroadcastReceiver {

  public final ProgressDialog dialog;
  public final DownloadManager downloadManager;
  public final File file;

  public DownloadCompleteReceiver(ProgressDialog dialog, DownloadManager downloadManager,
      File file) {
    this.dialog = dialog;
    this.downloadManager = downloadManager;
    this.file = file;
  }

  @Override public void onReceive(Context context, Intent intent) {
    // With the dialog already hidden, the broadcast only unregisters the receiver and nothing is
    // opened.
    if (!dialog.isShowing()) {
      context.unregisterReceiver(this);
      return;
    }

    context.unregisterReceiver(this);

    dialog.dismiss();

    // The status checked is the one for the download id carried by this broadcast.
    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

    DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);

    Cursor c = downloadManager.query(query);
    if (c.moveToFirst()) {
      int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
      if (status == DownloadManager.STATUS_SUCCESSFUL) {
        FileOpener.openFile(context, file);
      }
    }
    c.close();
  }
}
