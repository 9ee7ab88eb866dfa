/*
 * Retrofit callback for the unseen program count: when the reply is successful, has a body and
 * passes the status check, it updates the feed badge and the first tab's indicator from the count.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.TabItemView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnseenProgramCountCallback implements Callback<JsonElement> {
    public final TabScreenActivity activity;

    public UnseenProgramCountCallback(TabScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (ServiceManager.isResponseStatusPass(response)) {
                // JsonObject.get gives null for an absent key, so a reply without
                // unseen_program_count makes getAsInt throw.
                int count = response.body().getAsJsonObject().get("unseen_program_count").getAsInt();
                if (count > 0) {
                    // Counts above 99 are capped in the text, so 150 shows as 99+ and 5 as 5, each
                    // followed by the localized new label; a zero count leaves the badge as it
                    // was.
                    activity.feedBadgeAlt.showBadge((count > 99 ? "99+" : String.valueOf(count)) + " " + activity.getString(R.string.text_new_small_case));
                }
                // While the live video tab is current, the indicator is left alone; on other tabs
                // it is shown for a positive count and hidden for zero.
                if (activity.getCurrentTab() != TabItemView.TabType.LiveVideo) {
                    activity.tabItems[0].setIndicatorVisible(count > 0);
                }
            }
        }
    }

    /**
     * Network failures are ignored, so the badge and indicator keep their last state.
     */
    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {

    }
}
