/*
 * Sets the top and bottom margins of the card's comment container from the number of lines the
 * comment text spans, and keeps its left and right margins.
 */
package app.complaints.cardview.listeners;

import android.widget.LinearLayout;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

import app.util.AppUtils;

public class LineCountMarginRunnable implements Runnable {
    public final ComplaintCardView cardView;

    public LineCountMarginRunnable(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    /**
     * getLineCount is 0 until the text view has a layout, and 0 falls into the 12 dp branch, so a
     * run before layout gives the multi-line margins.
     */
    @Override
    public void run() {
        // Single-line text gets smaller vertical margins than multi-line text.
        if (cardView.commentText.getLineCount() == 1) {
            int margin = AppUtils.dpToPx(cardView.getResources(), 8);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.commentContainer.getLayoutParams();
            params.setMargins(params.leftMargin, margin, params.rightMargin, margin);
            // Setting the params again requests a new layout that uses the changed margins.
            cardView.commentContainer.setLayoutParams(params);
        } else {
            int margin = AppUtils.dpToPx(cardView.getResources(), 12);
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) cardView.commentContainer.getLayoutParams();
            params.setMargins(params.leftMargin, margin, params.rightMargin, margin);
            cardView.commentContainer.setLayoutParams(params);
        }
    }
}
