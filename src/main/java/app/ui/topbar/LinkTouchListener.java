/*
 * Makes links in a TextView's spannable text respond to touch. A press selects the touched link,
 * and a release hands its URL to the app's deep-link handler. A touch outside any link clears the
 * selection and is not consumed.
 */
package app.ui.topbar;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

public class LinkTouchListener implements View.OnTouchListener {
  public Spannable text;

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int action = event.getAction();
    // we are not handling long click here
    if (!(v instanceof TextView)) return false;
    final TextView widget = (TextView) v;

    if (action == MotionEvent.ACTION_UP
        || action == MotionEvent.ACTION_DOWN) {
      int x = (int) event.getX();
      int y = (int) event.getY();

      // Padding is subtracted and scroll added so the coordinates map to the layout's own space,
      // where line and offset lookups are valid.
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      ClickableSpan[] list = text.getSpans(off, off, ClickableSpan.class);

      if (list.length == 0) {
        Selection.removeSelection(text);
        return false;
      }

      if (action == MotionEvent.ACTION_UP) {
        // The first span at the offset is cast to URLSpan, so any clickable span in this text must
        // be a URLSpan.
        AppUtils.handleDeepLink(v.getContext(), ((URLSpan) list[0]).getURL());
      } else if (action == MotionEvent.ACTION_DOWN) {
        Selection.setSelection(text,
                               text.getSpanStart(list[0]),
                               text.getSpanEnd(list[0]));
      }
      return true;
    }
    return false;
  }

  public LinkTouchListener(Spannable text) {
    this.text = text;
  }
}
