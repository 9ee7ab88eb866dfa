/*
 * Supplies the views that the first-feed loader's text switcher alternates between. Each view is a
 * TextView created with the screen's context, with its text centred.
 */
package client.app.core.features.interact;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

/**
 * Makes the centred text views that the first-feed message switcher swaps between.
 */
public final class OnboardingMessageFactory implements ViewSwitcher.ViewFactory {
    public final InteractTabScreen screen;

    public OnboardingMessageFactory(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public View makeView() {
        // A new view is made on each call. ViewSwitcher asks for two, one for the message shown
        // and one for the next.
        TextView textView = new TextView(screen.getContext());
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
