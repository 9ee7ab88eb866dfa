package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public final class RecoDeferredRefreshTask implements Runnable {
    public final CreatePostRecoActivity activity;

    @Override
    public final void run() {
        // The keyboard is hidden before the topic selection opens, as for shared text.
        this.activity.hideKeyboard();
        this.activity.topicSelectionLayout.setExpanded(true);
    }

    public RecoDeferredRefreshTask(CreatePostRecoActivity activity) {
        this.activity = activity;
    }
}
