// Stand-in for the emoji library's span handler, written for this project: the library swaps
// emoji characters for its own emoji images; here the text keeps its emoji characters, which the
// platform's emoji font draws.
package lib.emoji.support.keyboard.widget;

import android.content.Context;
import android.text.Spannable;

public final class EmojiHandler {

    private EmojiHandler() {
    }

    /**
     * Makes the emojis of text display at emojiSize; the platform font already draws them, so the
     * text is left as it is.
     */
    public static void replaceEmojis(Context context, Spannable text, int emojiSize, int alignment, int mode) {
    }
}
