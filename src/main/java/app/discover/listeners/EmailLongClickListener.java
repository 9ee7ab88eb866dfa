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

  public EmailLongClickListener(ProfileInfoView.InfoClickableSpan paramInfoClickableSpan)
  {
    this.infoView = paramInfoClickableSpan;
  }

  @Override
  public final boolean onLongClick(View paramView)
  {
    ProfileInfoView.InfoClickableSpan localInfoClickableSpan = this.infoView;
    boolean bool;
    // Copying happens only for a VIEW_EMAIL span whose email was requested. Returning false
    // otherwise leaves the long press unconsumed.
    if ((localInfoClickableSpan.filter.type.equals("VIEW_EMAIL")) && (localInfoClickableSpan.emailRequested))
    {
      ((ClipboardManager)localInfoClickableSpan.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("email", localInfoClickableSpan.textView.getText().toString()));
      // The copied email is the span's text view content as currently shown.
      Context localContext = localInfoClickableSpan.context;
      FenrozaApp.showToast(localContext, localContext.getResources().getString(R.string.email_copied));
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
}
