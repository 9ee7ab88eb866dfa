/*
 * One-shot pre-draw hook that reports a PostImageView's laid-out width and height to a Glide
 * SizeReadyCallback. It unregisters itself before reporting and returns true so the pending draw
 * goes ahead.
 */
package app.ui.topbar;

import android.view.ViewTreeObserver;

import com.fenroza.app.custom.widgets.PostImageView;

public class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final PostImageView view;
    public final com.bumptech.glide.request.target.SizeReadyCallback listener;

    public PreDrawSizeListener(PostImageView view, com.bumptech.glide.request.target.SizeReadyCallback listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        if (listener != null)
            listener.onSizeReady(view.getWidth(), view.getHeight());

        return true;
    }

}
