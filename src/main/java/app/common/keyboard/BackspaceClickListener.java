/*
 * Sends a delete key-down event to the edit text the popup was attached to whenever the emoji
 * keyboard's backspace is clicked; before attachTo runs, clicks do nothing.
 */
package app.common.keyboard;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class BackspaceClickListener implements View.OnClickListener {
	public final EmojiPopup popup;

	public BackspaceClickListener(EmojiPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		EmojiPopup.PageStateListener listener = popup.pageListener;
		if (listener != null) {
			EditText et = ((EmojiPopup.EditTextPageListener) listener).editText;
			if (et != null) {
				et.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
						KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
			}
		}
	}
}
