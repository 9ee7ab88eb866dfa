package com.fenroza.app.custom.mention;

import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import app.ui.util.UiHelpers;

public final class MentionEditTextSpan extends ForegroundColorSpan {
    // Length of the mention text when the span was created
    public int mentionLength;
    public String displayName;
    public String profileUrl;

    public MentionEditTextSpan(String profileUrl, String displayName, int spanLength, int color) {
        super(color);
        this.mentionLength = spanLength;
        this.displayName = displayName;
        // Profile paths are normalised: "ann" becomes "/profile/ann", while "/profile/ann" is kept
        // as is.
        if (!profileUrl.startsWith("/profile/"))
            this.profileUrl = UiHelpers.concatStrings("/profile/", profileUrl);
        else this.profileUrl = profileUrl;
    }

    /**
     * Gets the index of the last character of the mention, computed from the current start of
     * the span.
     *
     * @param text The text holding this span.
     * @return The index of the last character of the mention.
     */
    public int getMentionEnd(Editable text) {
        // Example: start 5 and length 3 give 7. A span that isn't attached gives getSpanStart -1.
        return text.getSpanStart(this) + mentionLength - 1;
    }

}
