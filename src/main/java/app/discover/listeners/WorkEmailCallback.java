/*
 * Shows a user's official email in a text view when a lookup returns. A passing reply supplies
 * official_email, and the email-not-available string replaces it when empty. A failing status or a
 * failed call shows that same string. The span argument is not kept.
 */
package app.discover.listeners;

import android.text.TextUtils;
import android.widget.TextView;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.peoplediscovery.ProfileInfoView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class WorkEmailCallback extends ResponseCallback {
	public final TextView textView;

	public WorkEmailCallback(ProfileInfoView.InfoClickableSpan span, TextView textView) {
		this.textView = textView;
	}

	@Override
	public void handleSuccess(Object body, Response response) {
		JsonElement data = (JsonElement) body;
		if (ServiceManager.isStatusPass(data, response)) {
			String email = data.getAsJsonObject().getAsJsonPrimitive("official_email").getAsString();
			if (TextUtils.isEmpty(email)) {
				// This reads textView before the null check below, so it expects a non-null view.
				email = textView.getContext().getResources().getString(R.string.email_not_available);
			}
			if (textView != null) {
				textView.setText(email);
			}
		} else if (textView != null) {
			textView.setText(textView.getContext().getResources().getString(R.string.email_not_available));
		}
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		// The base class's failure handling runs first, then the fallback text is shown.
		super.onFailure(call, t);
		if (textView != null) {
			textView.setText(textView.getContext().getResources().getString(R.string.email_not_available));
		}
	}
}
