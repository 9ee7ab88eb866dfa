/*
 * Clickable text span that, when tapped, passes the wrapped URLSpan's URL and the stored context
 * to AppUtils.handleDeepLink instead of URLSpan's own click handling.
 */
package app.common.share;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.util.AppUtils;

public final class UrlClickSpan extends ClickableSpan {

    public final Context context;
    public final URLSpan urlSpan;

    public UrlClickSpan(Context context, URLSpan urlSpan) {
        this.context = context;
        this.urlSpan = urlSpan;
    }

    @Override
    public void onClick(final View widget) {
        AppUtils.handleDeepLink(context, urlSpan.getURL());
    }
}
