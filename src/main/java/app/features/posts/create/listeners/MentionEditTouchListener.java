/*
 * Shared touch listener for the create-post mention field. While a gesture is on that field, it
 * stops the parent from taking over the touches, so the field can scroll its own text, and it
 * hands control back on ACTION_UP.
 */
package app.features.posts.create.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.moschool.R;

public final class MentionEditTouchListener implements View.OnTouchListener {
  /**
   * The listener keeps no state, so one instance serves every view.
   */
  public static final MentionEditTouchListener instance = new MentionEditTouchListener();

  @Override public final boolean onTouch(View view, MotionEvent event) {
    if (view.getId() == R.id.mentionedittext_create_post) {
      view.getParent().requestDisallowInterceptTouchEvent(true);
      int action = event.getAction();
      // Masking removes the pointer-index bits, so ACTION_UP is recognised even when those bits
      // are set.
      if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
        view.getParent().requestDisallowInterceptTouchEvent(false);
      }
    }
    // Returning false leaves the touch unconsumed, so the edit text still handles it normally.
    return false;
  }
}
