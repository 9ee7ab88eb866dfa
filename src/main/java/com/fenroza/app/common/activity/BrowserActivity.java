/*
 * Shows a web page inside the app in a WebView, with a header for the page title and address, a
 * popup menu for moving back and forward, copying the link and opening it elsewhere, and a share
 * action. Callers use the static helpers, which pack the address and header options into intent
 * extras that onCreate reads back. When the web-url flag is "true", addresses on the same host as
 * the first one get an auth_token query parameter from loadUrlWithAuth. The stored url, used for
 * sharing and retry, has that token removed by stripAuthToken. A file input on the page goes out
 * through onShowFileChooser and its result comes back through onActivityResult with request code
 * 100.
 */
package com.fenroza.app.common.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.common.listeners.BaseLocationActivity;
import app.common.listeners.BrowserMenuClickListener;
import app.common.listeners.MenuDismissListener;
import app.util.SessionPrefs;
import app.util.html.JsBridge;

import com.fenroza.app.custom.widgets.LineProgressBar;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeRelativeLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class BrowserActivity extends BaseLocationActivity implements View.OnClickListener {
    public String TAG = "BrowserActivity";
    public WebView webView;
    public LinearLayout headerLayout;
    public TextView urlTitleView;
    public TextView urlDescView;
    public LineProgressBar progressBar;
    public LoadingPage loadingPage;
    /**
     * Address used for sharing and retry. onPageStarted and onPageFinished overwrite it with the
     * token-free form of the page being loaded.
     */
    public String url;
    /**
     * Caching option from the "caching" extra. "true" turns on the app cache with cache-first
     * loading, "false" clears the cache and form data after each page finishes, and any other
     * value keeps the WebView defaults.
     */
    public String cachingEnabled;
    /**
     * When this is exactly "true", the themed header showing customTitle replaces the address
     * header.
     */
    public String customHeader;
    public String customTitle;
    /**
     * Latest page title, used as the share subject. It stays null until a title arrives.
     */
    public String pageTitle;
    public ThemeTextView headerText;
    public ThemeImageView headerBackButton;
    public ThemeRelativeLayout headerThemeLayout;
    /**
     * Opens a page with header options. onCreate compares isCustomHeader and fenrozaWebUrlFlag
     * against "true" as strings, and puts checkNagivation into shouldNavigateHome.
     */
    public static void startWithHeaders(final Context context, final String pageUrl, final String isCustomHeader, final String customTitle, final boolean checkNagivation, final String fenrozaWebUrlFlag) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("keyWebUrl", pageUrl);
        intent.putExtra("custom_header", isCustomHeader); //showHeader
        intent.putExtra("title", customTitle);
        intent.putExtra("is_From_External_Link", checkNagivation);
        intent.putExtra("is_fenroza_web_url", fenrozaWebUrlFlag);

        context.startActivity(intent);
    }
    /**
     * Opens a page with only its address. The flag extra is then missing and reads as empty, so
     * the new screen gets no bridge, no token and no file access.
     */
    public static void start2(final Context context, final String pageUrl) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("keyWebUrl", pageUrl);
        context.startActivity(intent);
    }

    /**
     * Set when a page finishes and cleared on back. While it is set on an app page, a tapped link
     * opens a new screen instead of loading in place.
     */
    public boolean pageLoaded = false;
    /**
     * Pending file-chooser callback from the page. It is held from onShowFileChooser until
     * onActivityResult answers it, and is cleared after its one answer.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String fenrozaWebUrlFlag = "";
    /**
     * Host of the first address. Only addresses with exactly this host get the token and keep the
     * bridge.
     */
    private String authHost;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 belongs to the chooser started in onShowFileChooser.
        if (requestCode != 100)
            return;
        if (filePathCallback == null)
            return;
        // parseResult turns the chooser result into an array of picked uris, or null when the pick
        // was cancelled. The callback is then cleared so it is not answered twice.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Clearing pageLoaded makes link taps load in place until the page reached by going back
        // finishes.
        pageLoaded = false;
        try {
            // Steps back in web history first, and leaves the screen only when there is no history
            // left.
            if (webView.canGoBack())
                webView.goBack();
            else
                super.onBackPressed();
        } catch (RuntimeException ex) {
            // If the history step throws, leaving the screen is retried later on the WebView's
            // message queue instead of inside the failed call.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    BrowserActivity.super.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            // Builds a fresh popup menu on every tap. The header icon switches to its selected
            // image, and menuIcon is handed to MenuDismissListener for when the popup is
            // dismissed.
            case R.id.header_menu: {
                final ImageView menuIcon = (ImageView) findViewById(R.id.header_menu_icon);
                menuIcon.setImageResource(R.drawable.header_menu_selected);
                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflate the browser popup menu layout
                View popupView = inflater.inflate(R.layout.popup_browser_menu, null);

                // Creating the PopupWindow
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                BrowserMenuClickListener browserMenuClickListener;
                browserMenuClickListener = new BrowserMenuClickListener(this, popupWindow);

                final View forward_icon = popupView.findViewById(R.id.forward_icon);
                final View back_icon = popupView.findViewById(R.id.back_icon);
                // Forward and back items are enabled and fully opaque only when the WebView has
                // history in that direction. Otherwise they are disabled and drawn at 30% alpha.
                forward_icon.setEnabled(webView.canGoForward());
                forward_icon.setAlpha(webView.canGoForward() ? 1.0f : 0.3f);
                back_icon.setEnabled(webView.canGoBack());
                back_icon.setAlpha(webView.canGoBack() ? 1.0f : 0.3f);

                popupView.findViewById(R.id.browser_action_forward).setOnClickListener(browserMenuClickListener);
                popupView.findViewById(R.id.browser_action_back).setOnClickListener(browserMenuClickListener);
                popupView.findViewById(R.id.menu_copy_link).setOnClickListener(browserMenuClickListener);
                popupView.findViewById(R.id.menu_open_in_browser).setOnClickListener(browserMenuClickListener);

                // One listener handles every menu item and also a tap on the popup body.
                popupView.setOnClickListener(browserMenuClickListener);
                popupWindow.setOnDismissListener(new MenuDismissListener(this, menuIcon));

                // Displaying the PopupWindow
                popupWindow.showAtLocation((View) findViewById(R.id.rootView), Gravity.TOP | Gravity.RIGHT,
                        (int) getResources().getDimension(R.dimen.browser_menu_popup_margin_right),
                        (int) (findViewById(R.id.header_layout).getHeight() * 1.5f) - (int) getResources().getDimension(R.dimen.browser_progress_bar_height));
            }
            break;
            case R.id.share_link: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The shared text is the token-free url, and a subject is added only once a page
                // title is known.
                if (pageTitle != null) {
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, pageTitle);

                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);

                String title = getString(R.string.fenroza_content_share_title);
                // The chooser is shown only when some app can take plain text. When no app can,
                // the tap does nothing.
                if (sendIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(sendIntent, title));
                }

                break;
            }
            case R.id.close_browser: {
                // Leaves at once, without the web-history step in this class's onBackPressed.
                super.onBackPressed();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        pageLoaded = false;
        // keyWebUrl is read first, and "url" is the fallback extra name. getExtras() is used
        // without a null check, so every caller must put at least one extra.
        url = getIntent().getExtras().getString("keyWebUrl", "");
        if (url == null || url.isEmpty()) {
            url = getIntent().getExtras().getString("url", "");
        }

        if (cachingEnabled == null || cachingEnabled.isEmpty()) {
            cachingEnabled = getIntent().getExtras().getString("caching", "");
        }

        if (customHeader == null || customHeader.isEmpty()) {
            customHeader = getIntent().getExtras().getString("custom_header", "");
        }
        if (customTitle == null || customTitle.isEmpty()) {
            customTitle = getIntent().getExtras().getString("title", "");
        }
        // With no address under either name, the screen shows a short notice and finishes.
        if (url == null || url.isEmpty()) {
            Toast.makeText(BrowserActivity.this, "bad request", Toast.LENGTH_SHORT).show();

            finish();
        }

        // is_From_External_Link sets the inherited shouldNavigateHome flag. The
        // enable_meetup_shake extra turns on isShakeEnabled when it reads "true" in any letter
        // case.
        shouldNavigateHome = getIntent().getExtras().getBoolean("is_From_External_Link", false);
        fenrozaWebUrlFlag = getIntent().getExtras().getString("is_fenroza_web_url", "");
        String enableShake = getIntent().getExtras().getString("enable_meetup_shake", "false");
        isShakeEnabled = enableShake.toLowerCase().equalsIgnoreCase("true");

        progressBar = (LineProgressBar) findViewById(R.id.progress_bar);
        loadingPage = (LoadingPage) findViewById(R.id.loading_page);
        // Retry reloads the token-free url, and loadUrlWithAuth adds the token again if the host
        // still matches.
        loadingPage.setLoadingListener(new LoadingPage.LoadingListener() {
            @Override
            public void onRetry() {
                loadUrlWithAuth(url);
            }
        });

        headerText = (ThemeTextView) findViewById(R.id.header_text);
        headerBackButton = (ThemeImageView) findViewById(R.id.header_back_button);
        headerThemeLayout = (ThemeRelativeLayout) findViewById(R.id.linearlayout_browser_header_view);
        headerLayout = (LinearLayout) findViewById(R.id.header_layout);
        urlTitleView = (TextView) findViewById(R.id.url_title);
        urlDescView = (TextView) findViewById(R.id.url_desc);

        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Only the app's own pages (is_fenroza_web_url, on the host opened) get file and content
        // access and the bridge; loadUrlWithAuth takes them away before any other site loads.
        settings.setAllowFileAccess(isFenrozaWebUrl());
        settings.setAllowContentAccess(isFenrozaWebUrl());
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        JsBridge jsBridge = new JsBridge();
        // The bridge object keeps this activity as its context.
        jsBridge.context = this;
        if (isFenrozaWebUrl())
            webView.addJavascriptInterface(jsBridge, "appJsHandlers");

        // Only the exact string "true" turns on the cache. Cache-first mode serves stored copies
        // even when they are stale.
        if (cachingEnabled != null && cachingEnabled.equals("true")) {
            webView.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        findViewById(R.id.header_menu).setOnClickListener(this);
        findViewById(R.id.share_link).setOnClickListener(this);
        findViewById(R.id.close_browser).setOnClickListener(this);
        headerBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress only moves forward within a load. For example, reports of 40 then 30
                // leave the bar at 40. onPageStarted resets it to 1 so that a new load can start
                // low.
                if (progressBar.getProgress() < progress)
                    progressBar.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Empty titles are ignored so that a known title is not blanked.
                if (!TextUtils.isEmpty(title)) {
                    pageTitle = title;
                    urlTitleView.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A request that is still pending is answered with null before the new callback is
                // stored, so the earlier file input is released.
                if (BrowserActivity.this.filePathCallback != null) {
                    BrowserActivity.this.filePathCallback.onReceiveValue(null);
                    BrowserActivity.this.filePathCallback = null;
                }
                BrowserActivity.this.filePathCallback = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    // If no app can pick files, the callback is dropped and false is returned,
                    // which tells the WebView that no chooser was shown.
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    BrowserActivity.this.filePathCallback = null;
                    return false;
                }

                return true;
            }
        });

        // authHost is taken from the first address before the first load, because loadUrlWithAuth
        // compares every later host with it.
        authHost = Uri.parse(url).getHost();
        loadUrlWithAuth(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                pageLoaded = true;
                pageTitle = webView.getTitle();
                urlTitleView.setText(pageTitle);
                // The stored url drops auth_token, so sharing and retry use the token-free form.
                BrowserActivity.this.url = stripAuthToken(url);
                urlDescView.setText(url);
                progressBar.setVisibility(View.GONE);
                loadingPage.hide();
                // Only the exact string "false" clears cache and form data after each page
                // finishes.
                if (cachingEnabled != null && cachingEnabled.equals("false")) {
                    BrowserActivity.this.webView.clearCache(true);
                    BrowserActivity.this.webView.clearFormData();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                // Progress restarts at 1 so that the forward-only check in onProgressChanged
                // accepts the new load's values.
                progressBar.setProgress(1);
                BrowserActivity.this.url = stripAuthToken(url);
                urlDescView.setText(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String urlNewString) {
                // Every link is taken over and true is returned, so the WebView never follows a
                // link by itself. Mail links go to a mail app. Links on a loaded app page open a
                // new plain screen through start2. All other links go through loadUrlWithAuth.
                if (urlNewString.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(urlNewString));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app available to handle the mail link
                    }
                    return true;
                } else if (isFenrozaWebUrl() && pageLoaded) {
                    BrowserActivity.start2(BrowserActivity.this, urlNewString);
                    return true;
                } else {
                    loadUrlWithAuth(urlNewString);
                    return true;
                }
            }

        });
        urlTitleView.setText("about|blank");
        urlDescView.setText(url);

        // Only the exact string "true" selects the themed header.
        if (customHeader != null && customHeader.equals("true")) {
            headerLayout.setVisibility(View.GONE);
            headerThemeLayout.setVisibility(View.VISIBLE);
            headerText.setText(customTitle);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            headerThemeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back in web history or finishes the screen, without the pageLoaded
        // reset that onBackPressed does.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isFenrozaWebUrl() {
        // True only for "true" in any letter case. Null or empty gives false.
        return (!TextUtils.isEmpty(fenrozaWebUrlFlag) && fenrozaWebUrlFlag.equalsIgnoreCase("true"));
    }

    public final void loadUrlWithAuth(String urlNewString) {
        // The token and bridge are kept only when the flag is set and the host string equals
        // authHost exactly, so a subdomain counts as another host.
        if (isFenrozaWebUrl() && TextUtils.equals(Uri.parse(urlNewString).getHost(), authHost)) {
            // An address that already contains auth_token anywhere is loaded as it is.
            if (!urlNewString.contains("auth_token")) {
                Uri uri = Uri.parse(urlNewString);
                if (uri.getQuery() != null || uri.getFragment() != null)
                    urlNewString = uri.buildUpon().appendQueryParameter("auth_token", SessionPrefs.getSocketToken()).build().toString();
                else if (urlNewString.endsWith("/"))
                    urlNewString = new StringBuilder().append(urlNewString).append("?auth_token=").append(SessionPrefs.getSocketToken()).toString();
                else
                    urlNewString = new StringBuilder().append(urlNewString).append("/?auth_token=").append(SessionPrefs.getSocketToken()).toString();
            }
            webView.loadUrl(urlNewString);
        } else {
            // Once removed here, the bridge and the file and content access are not given back for
            // the life of this screen, even if a later load returns to authHost.
            webView.removeJavascriptInterface("appJsHandlers");
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(false);
            webView.loadUrl(urlNewString);
        }
    }

    /**
     * Rebuilds the query without any auth_token parameter, keeping the other names and their
     * repeated values in order. For example, ?a=1&auth_token=T&a=2 gives ?a=1&a=2. A null,
     * token-free, opaque or query-less address comes back unchanged.
     */
    private static String stripAuthToken(String pageUrl) {
        if (pageUrl == null || !pageUrl.contains("auth_token"))
            return pageUrl;
        Uri uri = Uri.parse(pageUrl);
        if (!uri.isHierarchical() || uri.getQuery() == null)
            return pageUrl;
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals("auth_token"))
                continue;
            for (String value : uri.getQueryParameters(name))
                builder.appendQueryParameter(name, value);
        }
        return builder.build().toString();
    }
}
