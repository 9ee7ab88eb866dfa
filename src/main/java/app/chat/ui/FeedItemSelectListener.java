package app.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.tabscreen.InteractTabScreen;

import app.util.AppUtils;

public final class FeedItemSelectListener implements AdapterView.OnItemClickListener {
    public final InteractTabScreen screen;
    public final com.google.gson.JsonArray filters;

    public FeedItemSelectListener(InteractTabScreen interactTabScreen, com.google.gson.JsonArray jsonArray) {
        this.screen = interactTabScreen;
        this.filters = jsonArray;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        InteractTabScreen interactTabScreen = this.screen;
        com.google.gson.JsonArray jsonArray = this.filters;
        String label = (String) adapterView.getItemAtPosition(position);
        // The position indexes both the adapter label and the filters array, so both must list the
        // same entries in the same order. Each entry needs "filter_type".
        interactTabScreen.feedFilter = jsonArray.get(position).getAsJsonObject().getAsJsonPrimitive("filter_type").getAsString();
        AppUtils.logEvent(new StringBuilder("Feed Switched to ").append(interactTabScreen.feedFilter).toString());
        interactTabScreen.hostActivity.headerBar.headerLocation.setText(label);
        // feedFilter and the header label are set before refreshListener.onRefresh() runs.
        interactTabScreen.refreshListener.onRefresh();
        interactTabScreen.feedSwitchPopup.setVisibility(View.GONE);
        interactTabScreen.hostActivity.smartTopBar.setVisibility(View.VISIBLE);
    }
}
