/*
 * Fits a post's text into its card just before the first draw. The listener removes itself,
 * shortens text that exceeds the configured character threshold and spans more than 8 laid-out
 * lines, and appends a grey "... more" marker. It then marks hashtags with MentionSpan, adds
 * user-mention spans, and sets the linkified result on the card. The card's isPlayerReady flag
 * records whether truncation happened on this pass.
 */
package app.announcements.actions;

import android.text.SpannableString;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import app.ui.mention.MentionClickableSpan;
import app.ui.topbar.MentionSpan;
import app.util.AppUtils;
import app.ui.util.UiHelpers;

public class PostTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final AnnouncementPostCardView card;
    public final String text;

    public PostTextPreDrawListener(final AnnouncementPostCardView card, final String text) {
        this.card = card;
        this.text = text;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first means the work runs once for this attachment, even though
        // setting the text below triggers another layout.
        card.textviewPostText.getViewTreeObserver().removeOnPreDrawListener(this);
        String txtPostText = text;
        final int feedDisplayCharLength = this.card.context.getResources().getInteger(R.integer.feed_post_text_truncate_length);
        final boolean isTextMoreThanThreshold = (text.length() > feedDisplayCharLength);

        // Truncation needs both conditions. For example, if the threshold resource were 300, a
        // 500-character text that lays out in 12 lines is cut, while the same text laid out in 6
        // lines is left whole.
        if (!card.isPlayerReady && isTextMoreThanThreshold) {
            final TextView textViewPostText = card.textviewPostText;

            card.isPlayerReady = false;
            // The layout is null before the view has been laid out; in that case, or with 8 lines
            // or fewer, the flag stays false and the full text is used.
            if (textViewPostText.getLayout() != null && textViewPostText.getLayout().getLineCount() > 8) {
                card.isPlayerReady = true;
                // Keep the first 8 lines and drop words until the "... more" suffix fits
                String newString = UiHelpers.getTrimmedText(textViewPostText, textViewPostText.getLayout().getLineStart(0), textViewPostText.getLayout().getLineEnd(7));
                int height = card.measureTextWidth(newString, textViewPostText.getTextSize());
                int height1 = card.measureTextWidth(UiHelpers.concatThree(newString, " ... more", "  "), textViewPostText.getTextSize());
                // Whole words are dropped from the end while the text plus suffix measures larger
                // than the untruncated 8-line text. The loop stops when the suffix fits or no
                // space remains.
                while (height1 > height && newString.lastIndexOf(" ") >= 0) {
                    newString = UiHelpers.substringBeforeLast(newString, " ", 0);
                    height1 = card.measureTextWidth(UiHelpers.concatThree(newString, " ... more", "  "), textViewPostText.getTextSize());
                }
                txtPostText = UiHelpers.concatStrings(newString, "<font color=\"#ababab\" size=\"14\">... more</font>");
            }
        } else {
            // This branch also clears a flag left true by an earlier pass.
            card.isPlayerReady = false;
            txtPostText = text;
        }

        // Offsets come from the plain string of the same htmlToSpanned conversion used for the
        // SpannableString, so the positions line up with the spanned text.
        ArrayList locations = MentionSpan.findMentions(AppUtils.htmlToSpanned(txtPostText).toString(), '#');
        SpannableString spannableString = new SpannableString(AppUtils.htmlToSpanned(txtPostText));

        for (int k = 0; k < locations.size(); k++) {

            int loc[] = (int[]) locations.get(k);

            MentionSpan topicSpan = new MentionSpan(this.card.context);
            spannableString.setSpan(topicSpan, loc[0], loc[1], 0);

        }
        SpannableString ss1 = MentionClickableSpan.buildSpannedText(card.context, spannableString, " post ", card.postJson.getAsJsonPrimitive("id").getAsString(), this.card.postJson.getAsJsonArray("user_mentions"));
        AppUtils.setLinkifiedText(card.context, card.textviewPostText, ss1);

        // Under OnPreDrawListener rules, true lets this frame draw and false cancels it; here only
        // text longer than the threshold lets the current frame proceed.
        return isTextMoreThanThreshold;
    }
}
