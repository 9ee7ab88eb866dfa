/*
 * Click handler for the bottom control of a show-more-comments footer, forwarding the tap to the
 * footer's LoadMoreListener as a request for the latest comments.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;

public final class FooterBottomClickListener implements View.OnClickListener {
    public final ShowMoreCommentsFooter footer;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read on each click, so one attached after construction is used; with
        // none attached the tap is ignored.
        ShowMoreCommentsFooter.LoadMoreListener loadMoreListener = this.footer.listener;
        if (loadMoreListener != null) {
            loadMoreListener.loadLatest();
        }
    }

    public FooterBottomClickListener(ShowMoreCommentsFooter showMoreCommentsFooter) {
        this.footer = showMoreCommentsFooter;
    }
}
