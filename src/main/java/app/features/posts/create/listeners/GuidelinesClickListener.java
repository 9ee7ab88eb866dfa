/*
 * Opens the citizen news guidelines page in the in-app browser when clicked, using a URL stored in
 * session preferences.
 */
package app.features.posts.create.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.SessionPrefs;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class GuidelinesClickListener implements View.OnClickListener {

	public GuidelinesClickListener(@NonNull CreateCitizenNewsActivity activity) {
		this.activity = activity;
	}

	public final CreateCitizenNewsActivity activity;


	@Override
	public void onClick(View v) {
		String diclaimerUrl = SessionPrefs.prefs.getString("citizen_news_guidelines_url", "");
		// A missing or empty stored URL makes the click do nothing, since TextUtils.isEmpty treats
		// null as empty.
		if (TextUtils.isEmpty(diclaimerUrl)) {
			return;
		}
		BrowserActivity.start2(activity, diclaimerUrl);
	}
}
