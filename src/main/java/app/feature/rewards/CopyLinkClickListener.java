package app.feature.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.common.share.ShareUtils;
import app.util.AppUtils;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.rewards.InviteFragment;

import java.util.Objects;

/**
 * Logs a "Clicked Copy Link" event, builds the invite message with ShareUtils for the fragment's
 * activity and puts it on the clipboard as an unlabelled plain-text clip. It then confirms with a
 * toast.
 */
public final class CopyLinkClickListener implements View.OnClickListener {
    public final InviteFragment fragment;

    public CopyLinkClickListener(InviteFragment inviteFragment) {
        this.fragment = inviteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Objects.requireNonNull(this.fragment);
        AppUtils.logEvent("Clicked Copy Link");
        ((ClipboardManager) this.fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", ShareUtils.getInviteMessage(this.fragment.requireActivity())));
        FenrozaApp.showToast(this.fragment.requireActivity(), "Invite link copied to clipboard");
    }
}
