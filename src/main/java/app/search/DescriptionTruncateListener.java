package app.search;

import android.text.Layout;
import android.text.Spanned;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.search.SearchResultProgramCardView;
import com.fenroza.moschool.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs once before the description is drawn. It shows a snippet around the query match, a two-line
 * cut ending in a grey ellipsis, or the full subtitle.
 */
public class DescriptionTruncateListener implements ViewTreeObserver.OnPreDrawListener {
        public final SearchResultProgramCardView card;
        public DescriptionTruncateListener(SearchResultProgramCardView card) {
            this.card = card;
        }
    @Override
    public boolean onPreDraw() {
        // The listener is removed first so it fires only once. setText below starts another layout
        // pass that would otherwise call it again.
        card.programDescriptionTextView.getViewTreeObserver().removeOnPreDrawListener(this);
            card.subtitle.length();
            int truncatedLength = card.getContext().getResources().getInteger(R.integer.feed_post_text_truncate_length);
            boolean isTruncated = (card.subtitle.length() > truncatedLength);
            // The query is matched as a regular expression, ignoring case. A query that is not a
            // valid expression is matched as literal text.
            Matcher matcher = UiHelpers.searchPattern(card.searchQuery).matcher(card.subtitle);
            String mainText;
            if (!card.highlightEnabled && isTruncated) {
                // The text is longer than the truncate length:
                // show a snippet around the first match of the query
                mainText = card.subtitle;
                if (matcher.find()) {
                    // Keeps up to 25 characters on each side of the match, clamped to the
                    // subtitle. A match at 10..15 in a 100-character subtitle gives 0..40.
                    int startIndex = matcher.start() - 25 < 0 ? 0 : matcher.start() - 25;
                    int endIndex = matcher.end() + 25 > card.subtitle.length() ? card.subtitle.length() : matcher.end() + 25;
                    String substring = card.subtitle.substring(startIndex, endIndex);
                    // highlightEnabled also records that a shortened text was built, so the
                    // no-match branch below is skipped.
                    card.highlightEnabled = true;
                    // A snippet that starts at index 0 only needs a trailing ellipsis, one that
                    // reaches the end only a leading one, and the whole subtitle none.
                    if (startIndex == 0 && endIndex != card.subtitle.length()) {
                        mainText = UiHelpers.concatStrings(substring, "...");
                    } else if (endIndex == card.subtitle.length() && startIndex != 0) {
                        mainText = UiHelpers.concatStrings("...", substring);
                    } else if (startIndex != 0) {
                        mainText = UiHelpers.concatThree("...", substring, "...");
                    } else {
                        mainText = substring;
                    }
                }
                if (!card.highlightEnabled) {
                    // Query not found
                    TextView textView = card.programDescriptionTextView;
                    mainText = card.subtitle;
                    card.highlightEnabled = false;
                    Layout layout = textView.getLayout();
                    // The layout is null before the first layout pass, and then the full subtitle
                    // is kept. Only text longer than two lines is cut.
                    if (layout != null && layout.getLineCount() > 2) {
                        card.highlightEnabled = true;
                        String text = UiHelpers.getTrimmedText(textView, layout.getLineStart(0), layout.getLineEnd(1));
                        int targetWidth = card.measureTextWidth(text, textView.getTextSize()); // Width of the first two lines
                        String displayText = UiHelpers.concatThree(text, " ...", "  ");
                        int currentWidth = card.measureTextWidth(displayText, textView.getTextSize());
                        // Drop words until the text with the ellipsis fits into that width
                        while (currentWidth > targetWidth && text.lastIndexOf(" ") >= 0) {
                            text = UiHelpers.substringBeforeLast(text, " ", 0);
                            displayText = UiHelpers.concatThree(text, " ...", "  ");
                            currentWidth = card.measureTextWidth(displayText, textView.getTextSize());
                        }
                        displayText = text;
                        // Only the word-trimmed text is kept. The grey ellipsis markup is appended
                        // in place of " ...  ".
                        mainText = UiHelpers.concatStrings(displayText, "<font color=\"#888888\" size=\"14\">...</font>");
                    }

                }
            } else {
                card.highlightEnabled = false;
                mainText = card.subtitle;
            }
            Spanned highlightedText = card.highlightQuery(mainText);
            card.programDescriptionTextView.setText(highlightedText);
        // Returning false cancels this frame's drawing when the text was not truncated, so it is
        // drawn on the next pass.
        return isTruncated;
    }
}
