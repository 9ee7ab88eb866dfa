package com.fenroza.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroza.app.service.UploadMediaService;

/**
 * Tapped from the "Upload failed" notification: queues the same post upload again, with the
 * original extras and the media uris that UploadMediaService.notifyPostFailed put back.
 */
public class UploadRetryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent retry = new Intent(context, UploadMediaService.class);
        if (intent.getExtras() != null) retry.putExtras(intent.getExtras());
        UploadMediaService.enqueueWork(context, retry);
    }
}
