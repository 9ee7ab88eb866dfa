/*
 * Renders a JSON array of server-described cards in a RecyclerView through HeaderFooterAdapter's
 * inner-item hooks. getItemViewTypeForPosition reads each element's card_type and maps it to a
 * view type. onCreateItemViewHolder builds the matching custom view, and onBindItem fills it from
 * the same JsonObject. Section headers take a title; HTML cards render html_content in a
 * JavaScript-enabled WebView whose links go to HtmlCardWebViewClient. Collapsible cards show an
 * optional title, description, icon, HTML and file list. Unknown or unreadable types get an empty
 * placeholder layout and are left unbound.
 */
package app.dynamicinfo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import app.dynamicinfo.card.HtmlCardChromeClient;
import app.dynamicinfo.card.HtmlCardWebViewClient;
import app.dynamicinfo.card.SectionHeaderView;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;

import com.fenroza.app.features.dynamicinfo.DynamicCardFileListAdapter;
import com.fenroza.app.features.dynamicinfo.cards.DynamicHTMLContentCard;
import com.fenroza.app.features.dynamicinfo.cards.DynamicListContentCard;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class DynamicCardAdapter extends HeaderFooterAdapter {

    /**
     * Each element is read as a JsonObject carrying card_type. The adapter reads this array
     * directly, so after replacing it the RecyclerView needs a data-set change notification to
     * redraw.
     */
    public JsonArray items;
    public Context context;

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }

    public DynamicCardAdapter(JsonArray data, Context context) {
        this.items = data;
        this.context = context;
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the numbers getItemViewTypeForPosition returns; the Integer.MAX_VALUE
        // fallback has no case, so placeholders bind nothing.
        JsonObject card = (JsonObject) items.get(position);
        switch (getItemViewTypeForPosition(position)) {
            case 0: { // section header
                SectionHeaderView view = (SectionHeaderView) holder.itemView;
                view.item = card;
                // A section header must carry a title, which is kept on the view as well as shown.
                String title = card.get("title").getAsString();
                view.title = title;
                view.titleView.setText(title);
                break;
            }
            case 2:{ // html card
                DynamicHTMLContentCard view = (DynamicHTMLContentCard) holder.itemView;
                // The WebView is hidden when html_content is absent or empty, so an empty card
                // takes no space.
                if (card.has("html_content") && card.get("html_content") != null) {
                    String html = card.get("html_content").getAsString();
                    if (!TextUtils.isEmpty(html)) {
                        view.webView.setVisibility(View.VISIBLE);
                        view.webView.setBackgroundColor(Color.TRANSPARENT);
                        view.webView.getSettings().setLoadWithOverviewMode(true);
                        view.webView.getSettings().setUseWideViewPort(true);
                        view.webView.setVerticalScrollBarEnabled(false);
                        view.webView.setHorizontalScrollBarEnabled(false);
                        // Turns on JavaScript and DOM storage and exposes the card's PopupJsBridge
                        // to page scripts under a fixed name, so the HTML can call its methods.
                        view.webView.getSettings().setJavaScriptEnabled(true);
                        view.webView.setWebViewClient(new HtmlCardWebViewClient(view));
                        view.webView.setWebChromeClient(new HtmlCardChromeClient(view));
                        view.webView.getSettings().setDomStorageEnabled(true);
                        view.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                        view.webView.addJavascriptInterface(view.new PopupJsBridge(view.getContext()), "FenrozaApp");
                        // Loading against a fixed https base URL lets relative links and resources
                        // in the content resolve against it.
                        view.webView.loadDataWithBaseURL("https://app.example/", html, "text/html", "utf-8", null);
                    } else {
                        view.webView.setVisibility(View.GONE);
                    }
                } else {
                    view.webView.setVisibility(View.GONE);
                }
                break;
            }
            case 1:{ // collapsible list card
                DynamicListContentCard view = (DynamicListContentCard) holder.itemView;
                if (card != null) {
                    if (card.has("title") && card.get("title") != null) {
                        view.headertv.setText(card.get("title").getAsString());
                    }
                    if (card.has("description") && card.get("description") != null) {
                        view.descriptiontv.setVisibility(View.VISIBLE);
                        view.descriptiontv.setText(card.get("description").getAsString());
                    } else {
                        view.descriptiontv.setVisibility(View.GONE);
                    }
                    if (card.has("icon") && card.get("icon") != null) {
                        String icon = card.get("icon").getAsString();
                        if (!TextUtils.isEmpty(icon)) {
                            view.headerImage.setVisibility(View.VISIBLE);
                            AppUtils.loadImageSimple(view.headerImage, icon);
                        } else {
                            view.headerImage.setVisibility(View.GONE);
                        }
                    }
                    if (card.has("html_content") && card.get("html_content") != null) {
                        String html = card.get("html_content").getAsString();
                        if (!TextUtils.isEmpty(html)) {
                            view.webView.setVisibility(View.VISIBLE);
                            // Loaded without a base URL and without the JavaScript settings and
                            // clients applied to HTML cards above.
                            view.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            view.webView.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            view.webView.setVisibility(View.GONE);
                        }
                    } else {
                        view.webView.setVisibility(View.GONE);
                    }
                    // The card view owns a single file adapter, whose list is replaced and redrawn
                    // on each bind instead of a new adapter being created.
                    if (card.has("files") && card.getAsJsonArray("files") != null) {
                        JsonArray files = card.getAsJsonArray("files");
                        if (files.size() > 0) {
                            view.recyclerView.setVisibility(View.VISIBLE);
                            DynamicCardFileListAdapter fileAdapter = view.adapter;
                            fileAdapter.files = files;
                            fileAdapter.notifyDataSetChanged();
                        } else {
                            view.recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewTypeForPosition(int position) {
        JsonObject temp;
        // Starts empty so that a missing card_type or a non-object element, caught below and
        // reported to Crashlytics, falls to the default branch.
        String cardType = "";
        try {
            temp = (JsonObject) items.get(position);
            cardType = temp.get("card_type").getAsString();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        switch (cardType) {
            case "COLLAPSIBLE_CARD":
                return 1;
            case "SECTION_HEADER":
                return 0;
            case "CARD":
                return 2;
            default:
                // Any other string maps here, for example card_type BANNER or a lowercase card,
                // and onCreateItemViewHolder turns it into the empty layout.
                return Integer.MAX_VALUE;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0: // section header
                view = new SectionHeaderView(context);
                break;
            case 1: // collapsible list card
                view = new DynamicListContentCard(context);
                break;
            case 2: // html card
                view = new DynamicHTMLContentCard(context);
                break;
            default:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.view_all_empty, null);
                break;
        }
        // Views built in code, and the layout inflated with a null parent, carry no layout params,
        // so every card gets full width and content height here.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CardViewHolder(view);
    }

}
