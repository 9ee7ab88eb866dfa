/*
 * An image button that toggles between the emoji panel and the soft keyboard. Each click flips
 * switchState and updates the icon. If a listener is set, the click also drives the popup through
 * the EmojiPopup.KeyboardChangeHandler the listener must be. A showing popup is dismissed.
 * Otherwise the popup is shown at the bottom when the keyboard is up. If the keyboard is not up,
 * the button focuses the edit text, marks the popup pendingShow if the keyboard is still hidden,
 * and asks InputMethodManager to show the keyboard.
 */
package com.fenroza.app.custom.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import app.common.keyboard.EmojiPopup;

import com.fenroza.moschool.R;

import java.util.Objects;

public class KeyBoardSwitchButton extends ImageView implements View.OnClickListener {
  /**
   * Starts in keyboard mode, and the constructor draws the matching icon.
   */
  public SwitchState switchState = SwitchState.SOFTKEYBOARD;;

  public enum SwitchState {
    EMOJICONS,
    SOFTKEYBOARD
  }

  public KeyBoardSwitchButton(Context context, AttributeSet attr) {
    super(context, attr);

    setOnClickListener(this);

    setDrawable(switchState);
  }

  private void setDrawable(SwitchState state) {
    // The icon shows the other mode: the keyboard icon while in emoji mode, the emoji tab while in
    // keyboard mode.
    setImageResource(state == SwitchState.EMOJICONS ? R.drawable.keyboard_switch : R.drawable.emoji_tab);
  }

  public void resetToSoftKeyboard() {
    setDrawable(switchState = SwitchState.SOFTKEYBOARD);
  }

  @Override
  public void onClick(View v) {
    if(switchState == SwitchState.EMOJICONS){
      switchState = SwitchState.SOFTKEYBOARD;
    } else {
      switchState = SwitchState.EMOJICONS;
    }
    if(listener != null) {
      // Any other KeyBoardChangedListener implementation makes this cast throw ClassCastException.
      EmojiPopup.KeyboardChangeHandler handler = (EmojiPopup.KeyboardChangeHandler) listener;
      final EmojiPopup popup = handler.popup;
      System.nanoTime();
      // Throws NullPointerException when the handler holds no popup.
      Objects.requireNonNull(popup);
      if (handler.popup.isShowing()) {
        handler.popup.dismiss();
      } else {
        if (handler.popup.keyboardVisible) {
          handler.popup.showAtBottom();
        } else {
          handler.editText.setFocusableInTouchMode(true);
          handler.editText.requestFocus();
          // keyboardVisible is read again after the focus request. If it is still false, the popup
          // waits for the keyboard through pendingShow.
          if (handler.popup.keyboardVisible) {
            handler.popup.showAtBottom();
          } else {
            // Show the popup once the soft keyboard has appeared
            handler.popup.pendingShow = true;
          }

          final InputMethodManager im = (InputMethodManager) handler.popup.context.getSystemService(Context.INPUT_METHOD_SERVICE);
          im.showSoftInput(handler.editText, InputMethodManager.SHOW_IMPLICIT);
        }
      }
    }
    // The icon is updated even when no listener is registered.
    setDrawable(switchState);
  }

  public void setKeyBoardChangedListener(KeyBoardChangedListener listen){
    listener = listen;
  }

  /**
   * Declares no methods; onClick works only when the registered instance is an
   * EmojiPopup.KeyboardChangeHandler.
   */
  public interface KeyBoardChangedListener{

  }

  public KeyBoardChangedListener listener;
}
