package app.common.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/**
 * Listener of a text view's fade-in: the view ends fully shown, also when the fade is cancelled.
 */
public class TextFadeInListener extends AnimatorListenerAdapter {
    public final TextView textView;

    public TextFadeInListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        textView.setAlpha(1f);
    }
}
