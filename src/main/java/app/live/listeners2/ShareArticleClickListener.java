/*
 * On click, shares the full-screen activity's article link to WhatsApp inside a localized message.
 * articleUrl is read at click time, so it uses whatever value the activity holds then.
 */
package app.live.listeners2;

import android.view.View;

import app.common.share.ShareUtils;

import com.fenroza.app.custom.widgets.realtime.stream.FullscreenLivePlayerActivity;
import com.fenroza.moschool.R;

public final class ShareArticleClickListener implements View.OnClickListener {
   public final FullscreenLivePlayerActivity activity;

   @Override
   public final void onClick(View view) {
      ShareUtils.shareToWhatsApp(this.activity, this.activity.getString(R.string.catch_live_news_from_argus_title_link, this.activity.articleUrl));
   }

   public ShareArticleClickListener(FullscreenLivePlayerActivity activity) {
      this.activity = activity;
   }
}
