/*
 * Exposes methods to page JavaScript through @JavascriptInterface: openProfile starts
 * UserProfileActivity for a user name and share offers plain text through a chooser. No
 * constructor sets context, so it must be assigned before any call.
 */
package app.util.html;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.fenroza.app.features.userprofile.UserProfileActivity;

public class JsBridge {

  public Context context;

  @JavascriptInterface public void openProfile(String username) {
    Intent intent = new Intent(context, UserProfileActivity.class);
    intent.putExtra("argUserName", username);
    context.startActivity(intent);
  }

  @JavascriptInterface public void onBackPressed(){

  }

  @JavascriptInterface public void share(String body) {

    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
    sendIntent.setType("text/plain");
    // When no app can take the text, the exception is swallowed and nothing is shown.
    try {
      context.startActivity(Intent.createChooser(sendIntent, "Share"));
    } catch (ActivityNotFoundException exception) {
    }
  }
}
