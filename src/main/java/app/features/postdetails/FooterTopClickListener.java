/*
 * Click handler for the top control of a show-more-comments footer, forwarding the tap to the
 * footer's LoadMoreListener as a request for the next comments.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;

public final class FooterTopClickListener implements View.OnClickListener {
    public final ShowMoreCommentsFooter footer;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is looked up on each click; if the footer has none, the tap does nothing.
        ShowMoreCommentsFooter.LoadMoreListener loadMoreListener = this.footer.listener;
        if (loadMoreListener != null) {
            loadMoreListener.loadNext();
        }
    }

    public FooterTopClickListener(ShowMoreCommentsFooter showMoreCommentsFooter) {
        this.footer = showMoreCommentsFooter;
    }
}
