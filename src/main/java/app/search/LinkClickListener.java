/*
 * On each click, passes the text given at construction to the app's deep-link handler, together
 * with the stored context.
 */
package app.search;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

public class LinkClickListener implements View.OnClickListener {
    public final Context context;
    public final String text;

  public LinkClickListener(PostCardView postCardView, Context context, String text) {
      this.context = context;
      this.text = text;
    }

    @Override public void onClick(View v) {
      AppUtils.handleDeepLink(context, text);
    }
}
