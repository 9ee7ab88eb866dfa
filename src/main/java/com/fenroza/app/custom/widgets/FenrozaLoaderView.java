package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The app's loading indicator: a spinning progress indicator centred in the view. It shows while
 * the view is visible; hide() or GONE removes it, and stopAnimation() stops the spinner.
 */
public class FenrozaLoaderView extends FrameLayout {

    public final ProgressBar spinner;

    public FenrozaLoaderView(Context context) {
        this(context, null);
    }

    public FenrozaLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the loader again restarts a spinner that stopAnimation() stopped.
        if (visibility == View.VISIBLE && spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void stopAnimation() {
        spinner.setVisibility(View.INVISIBLE);
    }
}
