/*
 * Shows the loader's third header in its text switcher. The header is parsed as HTML, so markup in
 * the string renders as styled text instead of showing literally.
 */
package client.app.core.features.interact;

import android.text.Html;
import android.widget.TextSwitcher;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

/**
 * Switches the first-feed loader to its third message, headers[2].
 */
public final class OnboardingThirdMessageRunnable implements Runnable {
    public final InteractTabScreen screen;
    public final TextSwitcher switcher;
    public final String[] headers;

    public OnboardingThirdMessageRunnable(InteractTabScreen screen, TextSwitcher switcher, String[] headers) {
        this.screen = screen;
        this.switcher = switcher;
        this.headers = headers;
    }

    @Override
    public void run() {
        // headers needs at least three entries, or this throws ArrayIndexOutOfBoundsException.
        // FROM_HTML_MODE_LEGACY separates block elements with blank lines.
        switcher.setText(Html.fromHtml(headers[2], Html.FROM_HTML_MODE_LEGACY));
    }
}
