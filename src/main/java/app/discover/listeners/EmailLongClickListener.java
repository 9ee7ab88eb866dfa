/*
 * Copies a profile span's email text to the clipboard on long press and confirms with a toast.
 * This happens only for email spans whose email was already requested.
 */
package app.discover.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.peoplediscovery.ProfileInfoView;
import com.fenroza.moschool.R;

public final class EmailLongClickListener
  implements View.OnLongClickListener
{
  public final ProfileInfoView.InfoClickableSpan infoView;

  public EmailLongClickListener(ProfileInfoView.InfoClickableSpan span)
  {
    this.infoView = span;
  }

  @Override
  public final boolean onLongClick(View view)
  {
    ProfileInfoView.InfoClickableSpan span = this.infoView;
    boolean bool;
    // Any other long press returns false, so the event is left unconsumed for normal handling.
    if ((span.filter.type.equals("VIEW_EMAIL")) && (span.emailRequested))
    {
      ((ClipboardManager)span.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("email", span.textView.getText().toString()));
      Context context = span.context;
      FenrozaApp.showToast(context, context.getResources().getString(R.string.email_copied));
      bool = true;
    }
    else
    {
      bool = false;
    }
    // true consumes the long press only when the copy happened.
    return bool;
  }
}
