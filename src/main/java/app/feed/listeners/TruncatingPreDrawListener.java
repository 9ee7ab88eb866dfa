/*
 * Sets a feed event card's description just before it is drawn, cutting long text to its first
 * four laid-out lines plus a gray "... more" marker. It then converts the HTML to spans, marks
 * each '#' mention with a MentionSpan and passes the result to AppUtils.setLinkifiedText. The
 * card's hasPendingUpdate flag links passes: a pass that cuts the text sets it, and the next pass
 * shows the full text and clears it.
 */
package app.feed.listeners;

import android.text.SpannableString;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import app.ui.topbar.MentionSpan;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

public class TruncatingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FeedEventCardView eventCard;
    public final String text;

    public TruncatingPreDrawListener(FeedEventCardView eventCard, String text) {
        this.eventCard = eventCard;
        this.text = text;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself first, so it runs only once per registration and does not fire again on
        // the next frame.
        eventCard.textViewEventDescription.getViewTreeObserver().removeOnPreDrawListener(this);

        // maxLength is a character count, and only text longer than it is considered for cutting;
        // the actual cut follows the measured lines.
        int maxLength = eventCard.getContext().getResources().getInteger(R.integer.feed_post_text_truncate_length);
        boolean isMoreCharacters = (text.length() > maxLength);
        String content;
        if (!eventCard.hasPendingUpdate && isMoreCharacters) {
            content = getTextWithMoreSuffix(eventCard.textViewEventDescription, text);
        } else {
            eventCard.hasPendingUpdate = false;
            content = text;
        }

        // Mentions are found in the plain text of the same HTML conversion used for spannedPost,
        // so their offsets line up with it.
        ArrayList<int[]> indexList = MentionSpan.findMentions(AppUtils.htmlToSpanned(content).toString(), '#');
        SpannableString spannedPost = new SpannableString(AppUtils.htmlToSpanned(content));

        for (int i = 0; i < indexList.size(); i++) {
            int[] indices = indexList.get(i);
            MentionSpan hashtagSpan = new MentionSpan(eventCard.getContext());
            spannedPost.setSpan(hashtagSpan, indices[0], indices[1], 0);
        }

        AppUtils.setLinkifiedText(eventCard.getContext(), eventCard.textViewEventDescription, spannedPost);

        // Returning false cancels this frame's drawing, which happens when the text is short
        // enough; true lets the frame draw.
        return isMoreCharacters;
    }

    private String getTextWithMoreSuffix(TextView tv, String text) {
        String textWithSuffix = text;

        String orignalTrimmedTextMore;
        // Cleared before measuring and set again only when the layout has more than four lines and
        // the text is actually cut.
        eventCard.hasPendingUpdate = false;
        // Needs a finished layout; before the first layout getLayout is null and the text comes
        // back unchanged.
        if (tv.getLayout() != null && tv.getLayout().getLineCount() > 4) {
            eventCard.hasPendingUpdate = true;
            orignalTrimmedTextMore = UiHelpers.getTrimmedText(tv, tv.getLayout().getLineStart(0), tv.getLayout().getLineEnd(3));
            int containWidth = eventCard.measureTextWidth(orignalTrimmedTextMore, tv.getTextSize());
            // The width with the suffix is compared against the width of the uncut four-line text,
            // and the loop below shortens until the suffixed text is no wider than that.
            int moreWidth = eventCard.measureTextWidth(UiHelpers.concatThree(orignalTrimmedTextMore, " ... more", "  "), tv.getTextSize());

            // Drop trailing words until the text plus the "... more" suffix fits into the first four lines.
            while (moreWidth > containWidth) {
                // Each pass shortens at the last space. If no space remains, the loop stops with
                // the text as it is, even if it is still wider.
                int spaceBackIndex = orignalTrimmedTextMore.lastIndexOf(" ");
                if (spaceBackIndex >= 0) {
                    orignalTrimmedTextMore = UiHelpers.substringBeforeLast(orignalTrimmedTextMore, " ", 0);
                    moreWidth = eventCard.measureTextWidth(UiHelpers.concatThree(orignalTrimmedTextMore, " ... more", "  "), tv.getTextSize());
                } else {
                    break;
                }
            }

            // The marker is HTML font markup, so it goes through htmlToSpanned in onPreDraw just
            // like the full text does.
            String moreText = UiHelpers.concatStrings(orignalTrimmedTextMore,
                    "<font color=\"#ababab\" size=\"14\">... more</font>");

            textWithSuffix = moreText;
        }
        return textWithSuffix;
    }
}
