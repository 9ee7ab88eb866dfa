package client.app.core.features.feed.cards;

import android.content.Context;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

/**
 * Popup of the feed filters; a chosen filter goes to the callbacks.
 */
public class FeedFilterPopup extends PopupWindow {

    public interface Callbacks {
        void onFilterSelected(JsonObject filter);
    }

    public Callbacks callbacks;

    public FeedFilterPopup(Context context) {
        super(context);
    }

    public void setCallBacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
