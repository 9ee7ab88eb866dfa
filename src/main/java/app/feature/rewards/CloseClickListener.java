/*
 * Handles the close button on the invite screen by finishing the fragment's hosting Activity.
 * getActivity returns null when the fragment is detached, and the call then throws.
 */
package app.feature.rewards;

import android.view.View;

import com.fenroza.app.features.rewards.InviteFragment;

public final class CloseClickListener implements View.OnClickListener {
    public final InviteFragment fragment;

    public  CloseClickListener(InviteFragment inviteFragment) {
        this.fragment = inviteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.getActivity().finish();
    }
}
