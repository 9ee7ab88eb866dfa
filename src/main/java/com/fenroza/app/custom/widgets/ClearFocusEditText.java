/*
 * An edit text that gives up focus when back is pressed, a key that reaches onKeyPreIme before the
 * input method handles it.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.fenroza.app.custom.emoji.EmojiconEditText;

public class ClearFocusEditText extends EmojiconEditText {

    public ClearFocusEditText(Context context) {
        super(context);
    }

    public ClearFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        // The key still goes to the superclass, so the input method can act on it as usual.
        return super.onKeyPreIme(keyCode, event);
    }
}
