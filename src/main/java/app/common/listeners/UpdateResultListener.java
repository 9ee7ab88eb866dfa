package app.common.listeners;

import android.content.IntentSender;

import java.util.Objects;

public final class UpdateResultListener implements com.google.android.play.core.tasks.OnSuccessListener {
	public final BaseLocationActivity owner;
	public final boolean enabled;

	/**
	 * When updateAvailability() is 2, startUpdateFlowForResult gets 1 only if update type 1 is allowed
	 * and enabled is set, otherwise 0. When it is 3, it always gets 1. Other values do nothing, and a SendIntentException is only logged.
	 */
	@Override
	public final void onSuccess(Object obj) {
		BaseLocationActivity activity = this.owner;
		boolean enabled = this.enabled;
		com.google.android.play.core.appupdate.AppUpdateInfo result = (com.google.android.play.core.appupdate.AppUpdateInfo)obj;
		Objects.requireNonNull(activity);
		try {
			if (result.updateAvailability() == 2) {
				boolean updateTypeAllowed = result.isUpdateTypeAllowed(1);
				if (updateTypeAllowed && enabled) {
					activity.updateManager.startUpdateFlowForResult(result, 1, activity, 777);
				} else {
					activity.updateManager.startUpdateFlowForResult(result, 0, activity, 777);
				}
			} else if (result.updateAvailability() == 3) {
				activity.updateManager.startUpdateFlowForResult(result, 1, activity, 777);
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
