/*
 * A MentionEditText whose text changes run the parent's handling first. Then the whole editable
 * text goes through EmojiHandler.replaceEmojis at emojiconSize, with alignment 0 and mode -1. The
 * size comes from index 1 of the Emojicon styleable when attributes are given, otherwise from the
 * text size.
 */
package com.fenroza.app.custom.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.ThemeStyleable;
import lib.emoji.support.keyboard.widget.EmojiHandler;

import com.fenroza.app.custom.mention.MentionEditText;

public class EmojiconEditText extends MentionEditText {

  public int emojiconSize;

  public EmojiconEditText(Context context) {
    super(context);
    // With no attributes available, this constructor always sizes emoji to the current text size.
    emojiconSize = (int) getTextSize();
  }

  @Override
  public void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
    // The parent's change handling runs before the emoji pass on every change.
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    EmojiHandler.replaceEmojis(getContext(), getText(), emojiconSize, 0, -1);
  }

  /**
   * Set the size of emojicon in pixels.
   */
  public void setEmojiconSize(int pixels) {
    emojiconSize = pixels;
  }

  public EmojiconEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs == null) {
      emojiconSize = (int) getTextSize();
    } else {
      TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeStyleable.Emojicon);
      emojiconSize = (int) a.getDimension(1, getTextSize());
      a.recycle();
    }

    // Resetting the text runs onTextChanged with the size just read, covering text set during the
    // super constructor while emojiconSize was still 0.
    setText(getText());
  }
}
