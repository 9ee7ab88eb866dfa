package app.common.listeners;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

public final class InstallStateListener implements c.q.b.g.a.d.a {
	public final BaseLocationActivity owner;

	/**
	 * Only install state 11 calls updateManager.a(); every other state is ignored.
	 */
	@Override
	public final void m(Object obj) {
		BaseLocationActivity activity = this.owner;
		InstallState installState = (InstallState)obj;
		Objects.requireNonNull(activity);
		if (installState.c() == 11) {
			activity.updateManager.a();
		}

	}

	public InstallStateListener(BaseLocationActivity activity) {
		this.owner = activity;
	}
}
