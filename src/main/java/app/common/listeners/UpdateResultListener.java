package app.common.listeners;

import android.content.IntentSender;

import java.util.Objects;

public final class UpdateResultListener implements c.q.b.g.a.h.b {
	public final BaseLocationActivity owner;
	public final boolean enabled;

	/**
	 * When o() is 2, d gets 1 only if b(...) is non-null and enabled is set, otherwise 0. When it
	 * is 3, d always gets 1. Other values do nothing, and a SendIntentException is only logged.
	 */
	@Override
	public final void a(Object obj) {
		BaseLocationActivity activity = this.owner;
		boolean enabled = this.enabled;
		c.q.b.g.a.a.a result = (c.q.b.g.a.a.a)obj;
		Objects.requireNonNull(activity);
		try {
			if (result.o() == 2) {
				boolean updateTypeAllowed = result.b(c.q.b.g.a.a.c_2.c(1)) != null;
				if (updateTypeAllowed && enabled) {
					activity.updateManager.d(result, 1, activity, 777);
				} else {
					activity.updateManager.d(result, 0, activity, 777);
				}
			} else if (result.o() == 3) {
				activity.updateManager.d(result, 1, activity, 777);
			}
		} catch (IntentSender.SendIntentException e) {
			e.printStackTrace();
		}
	}

	public UpdateResultListener(BaseLocationActivity activity, boolean enabled) {
		this.owner = activity;
		this.enabled = enabled;
	}
}
