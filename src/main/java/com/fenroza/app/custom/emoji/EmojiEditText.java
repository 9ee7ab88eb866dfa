/*
 * An EditText that, on each text change, passes its whole editable text to
 * EmojiHandler.replaceEmojis with emojiconSize, alignment 0 and mode -1. The size is read from
 * index 1 of the Emojicon styleable and falls back to the text size.
 */
package com.fenroza.app.custom.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import app.resources.ThemeStyleable;
import lib.emoji.support.keyboard.widget.EmojiHandler;

public class EmojiEditText extends EditText {
  public int emojiconSize;

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (attrs == null) {
      emojiconSize = (int) getTextSize();
    } else {
      TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeStyleable.Emojicon);
      // When index 1 is absent, the current text size is used; the float is truncated to whole
      // pixels.
      emojiconSize = (int) a.getDimension(1, getTextSize());
      a.recycle();
    }

    // Resetting the text triggers onTextChanged again now that emojiconSize is set. Text processed
    // during the super constructor saw a size of 0.
    setText(getText());
  }

  @Override
  public void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
    EmojiHandler.replaceEmojis(getContext(), getText(), emojiconSize, 0, -1);
  }

  /**
   * Existing text is not processed again; the new size applies from the next text change.
   */
  public void setEmojiconSize(int pixels) {
    emojiconSize = pixels;
  }
}
