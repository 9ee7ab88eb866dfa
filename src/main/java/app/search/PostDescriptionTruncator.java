/*
 * Shortens a news search card's description just before it is drawn. The listener first
 * unregisters itself, then chooses among the full subtitle, a window around the first search
 * match, and the first two laid-out lines with an ellipsis. The card's highlightMatches flag
 * carries state between passes, and its subtitle and highlightPattern drive the choice. The chosen
 * text goes through the card's buildHighlightedText before it is set on the description view.
 */
package app.search;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.search.SearchResultNewsPostCardView;
import com.fenroza.moschool.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostDescriptionTruncator implements ViewTreeObserver.OnPreDrawListener {
    public final SearchResultNewsPostCardView view;

    public PostDescriptionTruncator(SearchResultNewsPostCardView searchResultNewsPostCardView) {
        this.view = searchResultNewsPostCardView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        String text;
        int windowEnd;
        // Removing itself first means each registration produces only one pass.
        this.view.postDescriptionTextView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.view.subtitle.length();
        int integer = this.view.getContext().getResources().getInteger(R.integer.feed_post_text_truncate_length);
        // Only a subtitle longer than the truncate length from resources is ever shortened.
        boolean isLong = this.view.subtitle.length() > integer;
        // highlightPattern is compiled as a regex ignoring case, so its special characters take
        // effect; one that is not a valid expression is matched as literal text.
        Matcher matcher = UiHelpers.searchPattern(this.view.highlightPattern).matcher(this.view.subtitle);
        SearchResultNewsPostCardView searchResultNewsPostCardView = this.view;
        // If the flag is already set, the previous pass shortened the text, so this pass shows the
        // full subtitle and clears the flag. A short subtitle is also shown in full.
        if (searchResultNewsPostCardView.highlightMatches || !isLong) {
            searchResultNewsPostCardView.highlightMatches = false;
            text = searchResultNewsPostCardView.subtitle;
        } else {
            String excerpt = searchResultNewsPostCardView.subtitle;
            if (matcher.find()) {
                // Show the first match with up to 25 characters of context on each side
                int windowStart = 0;
                // Example: in a 200-character subtitle with a match at 60 to 66, the window is 35
                // to 91. A match starting before index 25 clamps the start to 0.
                if (matcher.start() - 25 >= 0) {
                    windowStart = matcher.start() - 25;
                }
                // The end is clamped to the subtitle length, so substring never runs past it.
                if (matcher.end() + 25 > this.view.subtitle.length()) {
                    windowEnd = this.view.subtitle.length();
                } else {
                    windowEnd = matcher.end() + 25;
                }
                excerpt = this.view.subtitle.substring(windowStart, windowEnd);
                this.view.highlightMatches = true;
                // A window from index 0 gets "..." only after it, one that reaches the end only
                // before it, one in the middle on both sides, and the whole subtitle none.
                if (windowStart == 0 && windowEnd != this.view.subtitle.length()) {
                    excerpt = UiHelpers.concatStrings(excerpt, "...");
                } else if (windowEnd == this.view.subtitle.length() && windowStart != 0) {
                    excerpt = UiHelpers.concatStrings("...", excerpt);
                } else if (windowStart != 0) {
                    excerpt = UiHelpers.concatThree("...", excerpt, "...");
                }
            }
            SearchResultNewsPostCardView searchResultNewsPostCardView2 = this.view;
            // The flag is true here only if a match was found just above.
            if (searchResultNewsPostCardView2.highlightMatches) {
                text = excerpt;
            } else {
                TextView textView = searchResultNewsPostCardView2.postDescriptionTextView;
                text = searchResultNewsPostCardView2.subtitle;
                searchResultNewsPostCardView2.highlightMatches = false;
                // Before the first layout, getLayout is null and the full subtitle is kept. Two
                // lines or fewer also keep it whole.
                if (textView.getLayout() != null && textView.getLayout().getLineCount() > 2) {
                    searchResultNewsPostCardView2.highlightMatches = true;
                    String trimmedText = UiHelpers.getTrimmedText(textView, textView.getLayout().getLineStart(0), textView.getLayout().getLineEnd(1));
                    int measureTextWidth = searchResultNewsPostCardView2.measureTextWidth(trimmedText, textView.getTextSize());
                    // The loop keeps shortening while the text still contains a space and the text
                    // with the " ..." suffix measures wider than the uncut two lines did. It
                    // compares against that fixed width, not the current one.
                    for (int measureTextWidth2 = searchResultNewsPostCardView2.measureTextWidth(UiHelpers.concatThree(trimmedText, " ...", "  "), textView.getTextSize()); measureTextWidth2 > measureTextWidth && trimmedText.lastIndexOf(" ") >= 0; measureTextWidth2 = searchResultNewsPostCardView2.measureTextWidth(UiHelpers.concatThree(trimmedText, " ...", "  "), textView.getTextSize())) {
                        trimmedText = UiHelpers.substringBeforeLast(trimmedText, " ", 0);
                    }
                    // The ellipsis is appended as a font tag with its own colour and size, not as
                    // plain text.
                    text = UiHelpers.concatStrings(trimmedText, "<font color=\"#888888\" size=\"14\">...</font>");
                }
            }
        }
        SearchResultNewsPostCardView searchResultNewsPostCardView3 = this.view;
        searchResultNewsPostCardView3.postDescriptionTextView.setText(searchResultNewsPostCardView3.buildHighlightedText(text));
        // Android cancels the current frame when an OnPreDrawListener returns false, so only a
        // long subtitle lets this frame draw.
        return isLong;
    }
}
