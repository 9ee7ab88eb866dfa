/*
 * A ThemeTextView that routes every setText through EmojiHandler.replaceEmojis. It works on a
 * SpannableStringBuilder copy, using the size, alignment and mode read from indexes 1, 3 and 2 of
 * the Emojicon styleable. It then passes the result to the parent and requests layout and a
 * redraw.
 */
package com.fenroza.app.custom.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import app.resources.ThemeStyleable;
import lib.emoji.support.keyboard.widget.EmojiHandler;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;

public class EmojiconTextView extends ThemeTextView {

  public EmojiconTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs == null) {
      emojiconSize = (int) getTextSize();
    } else {
      TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeStyleable.Emojicon);
      emojiconSize = (int) a.getDimension(1, getTextSize());
      emojiconAlignment = a.getInteger(3, 0);
      emojiconMode = a.getInteger(2, -1);
      a.recycle();
    }

    // Text set during the super constructor was processed with size 0. Setting it again applies
    // the attribute values read above.
    setText(getText());
  }

  public int emojiconSize;
  public int emojiconAlignment = 0;
  public int emojiconMode = -1;

  public void setEmojiconSize(int pixels) {
    emojiconSize = pixels;
    // TextView's one-argument setText calls the overridden two-argument form, so the text is still
    // rebuilt with the new size.
    super.setText(getText());
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    // Copies the incoming text so the replacement spans go onto a builder owned here, not onto the
    // caller's object.
    final SpannableStringBuilder builder = new SpannableStringBuilder(text);
    EmojiHandler.replaceEmojis(getContext(), builder, emojiconSize, emojiconAlignment, emojiconMode);

    super.setText(builder, type);
    requestLayout();
    invalidate();
  }
}
