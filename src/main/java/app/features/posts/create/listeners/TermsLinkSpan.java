/*
 * Clickable span for the terms link in the citizen news screen. A tap opens the stored terms URL
 * in the in-app browser, and the span is always drawn underlined.
 */
package app.features.posts.create.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class TermsLinkSpan extends ClickableSpan {

    public final CreateCitizenNewsActivity activity;

    public TermsLinkSpan(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The built-in address is used only when no "terms_url" preference has been saved.
        String url = SessionPrefs.prefs.getString("terms_url", "https://app.example/terms/");
        BrowserActivity.start2(activity, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base class applies the standard link styling first, and the underline is then forced
        // on.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);

    }
}
