package app.common.keyboard;

import android.content.Context;

import com.fenroza.app.custom.emoji.Emojicon;

/**
 * Told about each emoji the user picks on a page of the emoji keyboard.
 */
public interface EmojiClickListener {
    void onEmojiClicked(Context context, Emojicon emojicon);
}
