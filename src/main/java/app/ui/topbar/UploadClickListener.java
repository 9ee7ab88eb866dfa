/*
 * Retries a failed media upload. It clears the top bar's pending post id and re-enqueues the
 * upload service with the stored extras, plus a corrected post id.
 */
package app.ui.topbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.service.UploadMediaService;

public final class UploadClickListener implements View.OnClickListener {
  public final SmartTopBar topBar;
  public final Bundle bundle;

  @Override
  public final void onClick(View __) {
    final SmartTopBar topBar = this.topBar;
    final Bundle bundle = this.bundle;
    // Integer.MIN_VALUE marks that no post is pending.
    topBar.pendingPostId = Integer.MIN_VALUE;
    Intent intent = new Intent();
    intent.putExtras(bundle);
    // The failure put the temp id under ARG_POST_ID; the upload reads the post's own id there.
    intent.putExtra("ARG_POST_ID", bundle.getString("ARG_POST_ID_RETRY"));
    UploadMediaService.enqueueWork(topBar.getContext(), intent);
  }

  public UploadClickListener(SmartTopBar topBar, Bundle bundle) {
    this.topBar = topBar;
    this.bundle = bundle;
  }
}
