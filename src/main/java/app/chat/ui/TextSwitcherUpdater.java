/*
 * Runnable that shows the third string of its array in the text switcher, converted from HTML; the
 * array needs at least three entries.
 */
package app.chat.ui;

import android.widget.TextSwitcher;

import app.util.AppUtils;
import com.fenroza.app.features.tabscreen.InteractTabScreen;

public class TextSwitcherUpdater implements Runnable {
    public final TextSwitcher textSwitcher;
    public final String[] texts;

    public TextSwitcherUpdater(InteractTabScreen screen, TextSwitcher switcher, String[] strings) {
        textSwitcher = switcher;
        texts = strings;
    }

    @Override
    public void run() {
        textSwitcher.setText(AppUtils.htmlToSpanned(texts[2]));
    }
}
