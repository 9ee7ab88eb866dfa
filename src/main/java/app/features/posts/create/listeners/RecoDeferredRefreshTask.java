package app.features.posts.create.listeners;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;

public final class RecoDeferredRefreshTask implements Runnable {
    public final CreatePostRecoActivity activity;

    @Override
    public final void run() {
        // The layout is refreshed before the topic selection becomes visible.
        this.activity.refreshLayout();
        this.activity.topicSelectionLayout.setSelectionVisible(true);
    }

    public RecoDeferredRefreshTask(CreatePostRecoActivity activity) {
        this.activity = activity;
    }
}
