/*
 * A title-less dialog built from the popup_html layout, exposing its WebView to callers. The
 * no-title request precedes setContentView, and ButterKnife binds from the decor view before the
 * close image receives an HtmlPopupDismissListener that holds this dialog.
 */
package com.fenroza.app.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.popup.HtmlPopupDismissListener;

import com.fenroza.moschool.R;

public class HTMLPopup extends Dialog {

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.iv_close_popup)
    public ImageView closePopup;

    public HTMLPopup(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_html);
        ButterKnife.bind(this, getWindow().getDecorView());
        closePopup.setOnClickListener(new HtmlPopupDismissListener(this));
    }
}
