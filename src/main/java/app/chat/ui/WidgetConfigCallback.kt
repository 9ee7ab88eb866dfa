/*
 * Shows or hides the tab screen's widget card depending on whether ServiceManager.isStatusPass
 * accepts the API response. When it passes, the card's web view loads the "widget_url" string.
 */
package app.chat.ui

import android.view.View
import app.common.api.ResponseCallback
import app.resources.ViewIds
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fenroza.app.features.feed.cardview.WidgetsCardView
import com.fenroza.app.features.tabscreen.NewsTabScreen
import com.fenroza.app.network.ServiceManager
import retrofit2.Response

class WidgetConfigCallback(val tabScreen: NewsTabScreen) : ResponseCallback<JsonElement>() {

    override fun handleSuccess(apiResponse: JsonElement, response: Response<*>) {
        if (!ServiceManager.isStatusPass(apiResponse, response)) {
            tabScreen.findViewById<WidgetsCardView>(ViewIds.widget_card_view).visibility = View.GONE
        } else {
            tabScreen.findViewById<WidgetsCardView>(ViewIds.widget_card_view).visibility = View.VISIBLE
            // The response is cast to a JSON object and must contain a string widget_url, or this
            // call throws.
            tabScreen.findViewById<WidgetsCardView>(ViewIds.widget_card_view).widgetsWebView.loadUrl((apiResponse as JsonObject?)!!.get("widget_url").asString)
        }
    }
}
