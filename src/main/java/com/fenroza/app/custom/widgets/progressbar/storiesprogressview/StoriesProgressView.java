package com.fenroza.app.custom.widgets.progressbar.storiesprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.stories.listeners.StoryProgressListener;

/**
 * A row of story bars, one per story. The bar that runs is {@link #current}; when it ends, its
 * {@link StoryProgressListener} moves to the next or previous bar and keeps the listener's pager in
 * step.
 */
public class StoriesProgressView extends LinearLayout {

    /** The screen that shows the stories. */
    public interface StoriesListener {
    }

    public final List<PausableProgressBar> progressBars = new ArrayList<>();
    public StoriesListener listener;
    public int current = -1;
    public boolean skipStarted;
    public boolean reverseStarted;
    public boolean completed;
    public boolean isSkipStart;
    public boolean isReverseStart;
    public boolean isComplete;
    public boolean isGoingBack;
    public boolean isAdvancing;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the bars with count new empty ones; none runs until one is started. */
    public void setStoriesCount(int count) {
        for (PausableProgressBar bar : progressBars) {
            bar.finishProgressQuietly();
        }
        progressBars.clear();
        removeAllViews();
        current = -1;
        skipStarted = reverseStarted = completed = false;
        isSkipStart = isReverseStart = isComplete = isGoingBack = isAdvancing = false;
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            PausableProgressBar bar = new PausableProgressBar(getContext());
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            bar.setCallback(new StoryProgressListener(this, i));
            progressBars.add(bar);
            addView(bar, params);
        }
    }

    public void setStoryDuration(long duration) {
        for (PausableProgressBar bar : progressBars) {
            bar.setDuration(duration);
        }
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void pause() {
        if (current >= 0 && current < progressBars.size()) {
            progressBars.get(current).pause();
        }
    }

    public void resume() {
        if (current >= 0 && current < progressBars.size()) {
            progressBars.get(current).resume();
        }
    }
}
