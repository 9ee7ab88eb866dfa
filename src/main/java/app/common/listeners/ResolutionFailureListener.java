/*
 * Handles a failed Play services task by starting the resolution flow of a ResolvableApiException
 * from the owning activity with request code 2, unless the activity's locationPriority is
 * LOW_POWER_ACCURACY.
 */
package app.common.listeners;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class ResolutionFailureListener implements com.google.android.gms.tasks.OnFailureListener {
	public final BaseLocationActivity owner;

	@Override
	public final void onFailure(Exception e) {
		BaseLocationActivity activity = this.owner;
		Objects.requireNonNull(activity);
		// Other exception types are dropped, and locationPriority must be non-null for equals to
		// run.
		if (e instanceof ResolvableApiException && !activity.locationPriority.equals("LOW_POWER_ACCURACY")) {
			try {
				ResolvableApiException status = (ResolvableApiException)e;
				// Starts the resolution only when the status carries one.
				status.startResolutionForResult(activity, 2);
			} catch (IntentSender.SendIntentException ignored) {
			}
		}
	}

	public ResolutionFailureListener(BaseLocationActivity activity) {
		this.owner = activity;

	}
}
