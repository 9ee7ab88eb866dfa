/*
 * Keeps five of the eight views given to a program card's constructor; headerImage, videoIconLabel
 * and startDate are accepted but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;

public final class ProgramCardBinding {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final ThemeTextView titleView;
    public final ThemeTextView subtitleView;
    public final ThemeTextView actionView;

    /**
     * titleView, subtitleView and actionView share one type, so the caller must pass them in this
     * order or the fields get the wrong views.
     */
    public ProgramCardBinding(ConstraintLayout root, ImageView headerImage, LinearLayout container,
            TextView videoIconLabel, ThemeTextView titleView, ThemeTextView subtitleView,
            ThemeTextView actionView, TextView startDate) {
        this.root = root;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
