/*
 * Handles clicks on the browser's popup menu: history navigation on the activity's webView,
 * copying or externally opening activity.url, and then closing the menu.
 */
package app.common.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.moschool.R;

public class BrowserMenuClickListener  implements View.OnClickListener {
	public final PopupWindow menuWindow;
	public final BrowserActivity activity;


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.browser_action_back:
				// Back and forward are only tried when the WebView has history in that direction,
				// so a click at either end does nothing but close the menu.
				if (activity.webView.canGoBack()) {
					activity.webView.goBack();
				}
				break;
			case R.id.browser_action_forward:
				if (activity.webView.canGoForward()) {
					activity.webView.goForward();
				}
				break;
			case R.id.menu_copy_link:
				ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clipData = ClipData.newPlainText("URL", activity.url);
				clipboardManager.setPrimaryClip(clipData);
				Toast.makeText(activity, R.string.browser_link_copy_msg, Toast.LENGTH_SHORT).show();
				break;
			case R.id.menu_open_in_browser:
				// ACTION_VIEW lets the system pick an outside app to show the page.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url));
				activity.startActivity(intent);
				break;
		}
		// Placed after the switch, so every click, even on an id not listed, dismisses the popup.
		menuWindow.dismiss();
	}

	public BrowserMenuClickListener(BrowserActivity activity, PopupWindow menuWindow) {
		this.activity = activity;
		this.menuWindow = menuWindow;
	}
}
