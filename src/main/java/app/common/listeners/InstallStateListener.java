/*
 * Reacts to install-state updates by asking the owning activity's updateManager to finish the
 * update when the reported status matches.
 */
package app.common.listeners;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

public final class InstallStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
	public final BaseLocationActivity owner;

	/**
	 * Only install state 11 calls updateManager.completeUpdate(); every other state is ignored.
	 */
	@Override
	public final void onStateUpdate(InstallState obj) {
		BaseLocationActivity activity = this.owner;
		InstallState installState = (InstallState)obj;
		// A null owner throws NullPointerException here, before the status is read.
		Objects.requireNonNull(activity);
		if (installState.installStatus() == 11) {
			activity.updateManager.completeUpdate();
		}

	}

	public InstallStateListener(BaseLocationActivity activity) {
		this.owner = activity;
	}
}
