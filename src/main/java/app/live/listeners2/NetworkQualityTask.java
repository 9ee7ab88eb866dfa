/*
 * Timer task that samples the active network and, in Auto quality mode, moves the live stream
 * between video and audio. It writes the connectivity manager, network capabilities and streamType
 * into the shared player view. Because the task runs on the timer thread, the mode switch itself
 * is posted to the UI thread through the view's Activity.
 */
package app.live.listeners2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;

import java.util.TimerTask;

public class NetworkQualityTask extends TimerTask {
   public final LivePlayerView playerView;

   @Override
   public void run() {
      this.playerView.connectivityManager = (ConnectivityManager)this.playerView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      this.playerView.connectivityManager.getActiveNetworkInfo();
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         LivePlayerView view = this.playerView;
         ConnectivityManager manager = view.connectivityManager;
         // Before Android M this is never assigned, so networkCapabilities keeps whatever the view
         // already holds; if that is null, the bandwidth check below is skipped.
         view.networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
      }

      if(this.playerView.networkCapabilities != null) {
         // This is the platform's estimate of the downstream link bandwidth, in kbps.
         int downstreamKbps = this.playerView.networkCapabilities.getLinkDownstreamBandwidthKbps();
         this.playerView.networkCapabilities.getLinkUpstreamBandwidthKbps();
         // In auto quality mode, switch between video and audio around 512 kbps downstream
         if(SessionPrefs.getStringOrEmpty("KEY_VIDEO_QUALITY").equalsIgnoreCase("Auto") && !(this.playerView.resolutionModel == null)) {
            // streamType is updated before the runnable is posted, so later ticks do not post the
            // same switch again. For example, 800 kbps while on "Audio" switches to video, and 300
            // kbps while on "Video" switches to audio. Exactly 512 matches neither branch and
            // keeps the current mode. Passing true keeps the switchers from overwriting the saved
            // quality preference.
            if(downstreamKbps > 512 && !this.playerView.streamType.equalsIgnoreCase("Video")) {
               this.playerView.streamType = "Video";
               ((Activity)this.playerView.getContext()).runOnUiThread(new VideoModeSwitcher(this.playerView, true));
            } else if(downstreamKbps < 512 && !this.playerView.streamType.equalsIgnoreCase("Audio")) {
               this.playerView.streamType = "Audio";
               ((Activity)this.playerView.getContext()).runOnUiThread(new AudioModeSwitcher(this.playerView, true));
            }
         }
      }

   }

   public NetworkQualityTask(LivePlayerView playerView) {
      this.playerView = playerView;
   }
}
