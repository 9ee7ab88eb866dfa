package app.ui.welcome.animation;

import android.view.View;
import android.view.ViewGroup;

import com.fenroza.app.features.admincontrol.popup.WelcomePopup;

import java.util.ArrayList;

/**
 * Convenience runnable that sets the alpha of the views to 0
 * Recurses through the popup's hierarchy and adds any
 * non-ViewGroup views to a list of views.
 * Starts the first of sequence.
 */
public class FadeInSequenceRunnable implements Runnable {
    /**
     * The popup being animated
     */
    public final WelcomePopup popup;
    /**
     * The list of popup views to fade in sequence
     */
    public ArrayList<View> views;
    /**
     * The current position in the views list
     */
    public int index;

    /**
     * Constructor
     *
     * @param popup The popup being animated
     */
    public FadeInSequenceRunnable(WelcomePopup popup) {
        this.popup = popup;
        this.views = new ArrayList<>();
        this.index = 0;
    }

    /**
     * Recurse through a ViewGroup tree
     * and add all non-ViewGroup views to the list
     */
    public final void hideChildViews(ViewGroup parent) {
        // Depth-first walk, so leaves are collected in layout order, and that sets the fade-in
        // order. Each collected view starts fully transparent.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (!(parent.getChildAt(i) instanceof ViewGroup)) {
                View view = parent.getChildAt(i);
                view.setAlpha(0f);
                views.add(view);
            } else if (parent.getChildAt(i) instanceof ViewGroup) {
                hideChildViews((ViewGroup) parent.getChildAt(i));
            }
        }
    }

    @Override
    /**
     * Entry point for the runnable
     * First hides all of the views in the container.
     * Fades each view in in sequence.
     */
    public void run() {
        // Must run first, because it fills the list that index walks.
        hideChildViews(popup.container);
        final WelcomePopup.AnimationEndListener nextCallback = new WelcomePopup.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                //If there are more views to iterate through, fade in the next in sequence
                if (++index < views.size()) {
                    WelcomePopup.animateIn(popup, views.get(index), this);
                }
            }
        };

        // Starts at index 0. An empty container leaves the list empty, and this get throws
        // IndexOutOfBoundsException. Running twice appends the views again.
        WelcomePopup.animateIn(popup, views.get(index), nextCallback);
    }
}
