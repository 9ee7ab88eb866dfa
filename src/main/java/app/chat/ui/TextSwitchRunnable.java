/*
 * Runnable that sets the switcher's text to the second string of the array, converted from HTML to
 * spanned text.
 */
package app.chat.ui;

import android.widget.TextSwitcher;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

import app.util.AppUtils;

public class TextSwitchRunnable implements Runnable {

    public final TextSwitcher switcher;
    public final String[] texts;

    public TextSwitchRunnable (InteractTabScreen screen, TextSwitcher switcher, String[] texts) {
        this.switcher = switcher;
        // The screen argument is not kept.
        this.texts =  texts;
    }

    @Override
    public void run() {
        // The array needs at least two entries, or this throws.
        switcher.setText(AppUtils.htmlToSpanned(texts[1]));
    }
}
