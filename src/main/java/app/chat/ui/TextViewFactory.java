/*
 * View factory for a text switcher: each call builds a new TextView in the screen's context with
 * horizontally centred, 14 sp, grey text.
 */
package app.chat.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

public class TextViewFactory implements ViewSwitcher.ViewFactory {

    public final InteractTabScreen screen;

    public TextViewFactory(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public View makeView () {
        TextView t = new TextView(screen.getContext());
        t.setGravity(Gravity.CENTER_HORIZONTAL);
        // With no unit given, setTextSize treats 14 as scaled pixels, so the size follows the
        // user's font scale.
        t.setTextSize(14);
        t.setTextColor(Color.parseColor("#666666"));
        return t;
    }
}
