/*
 * Copies the swipe button's center text to the system clipboard, but only once the button has been
 * redeemed.
 */
package app.ui.topbar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenroza.app.custom.widgets.SwipeButton;

public final class CopyTextClickListener implements View.OnClickListener {
  public final SwipeButton swipeButton;

  @Override
  public final void onClick(View view) {
    final SwipeButton swipeButton = this.swipeButton;
    // Until the button is redeemed, a tap does nothing at all and shows no toast.
    if (swipeButton.redeemed) {
      final String textToCopy = swipeButton.centerText.getText().toString();
      // A zero-length text shows the Nothing Copied toast and leaves the clipboard untouched;
      // otherwise the toast is shown before the clip is set.
      if (TextUtils.isEmpty(textToCopy)) {
        Toast.makeText(swipeButton.getContext(), "Nothing Copied", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(swipeButton.getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
        final ClipboardManager clipboard =
                (ClipboardManager) swipeButton.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText("Copied Text", textToCopy);
        clipboard.setPrimaryClip(clip);
      }
    }
  }

  public CopyTextClickListener(SwipeButton swipeButton) {
    this.swipeButton = swipeButton;
  }
}
