/*
 * Builds and shows a bottom popup after a network update request. It reads "users" and
 * "total_users" from the response, fills up to three avatar slots with picture, match ring and
 * percentage, and darkens the screen behind with a backdrop view. The popup is full screen width
 * and as tall as the inflated view's measured height. HideViewOnDismissListener hides the backdrop
 * again when the popup closes. Nothing is shown when the status does not pass.
 */
package app.features.polls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.polls.PollsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

/**
 * NetworkUpdatePopupCallback :
 * Shows a popup with up to three matched users once the request succeeds.
 */
public class NetworkUpdatePopupCallback extends ResponseCallback {
    public final PollsActivity activity;
    public NetworkUpdatePopupCallback(PollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o, final Response serverResponse) {
        final com.google.gson.JsonElement response = (com.google.gson.JsonElement) o;
        // The body is read as an object before the status check, so a non-object body throws even
        // when the status fails.
        final com.google.gson.JsonElement data = response.getAsJsonObject();
        if (ServiceManager.isStatusPass(response, serverResponse)) {
            final com.google.gson.JsonArray users = data.getAsJsonObject().getAsJsonArray("users");
            final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popupView = inflater.inflate(R.layout.popup_people_network_update, null, false);
            // Full display width in pixels. The height comes from measuring the inflated layout
            // before it is attached.
            final int width = Math.round(activity.getResources().getDisplayMetrics().widthPixels);
            final int height = AppUtils.measureViewHeight(popupView);
            final PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.setContentView(popupView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Overrides the focusable flag passed to the constructor, so the popup window cannot
            // take focus.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.CreatePostPopupAnimation);
            final TextView seeAll = (TextView) popupView.findViewById(R.id.match_popup_see_all);
            final TextView improvedMatches = (TextView) popupView.findViewById(R.id.match_popup_improved_matches);
            final Button continueButton = (Button) popupView.findViewById(R.id.match_popup_continue);
            // Clears any transformation on the button label, such as a theme's all-caps, so the
            // text shows as written.
            continueButton.setTransformationMethod(null);
            continueButton.setOnClickListener(new DismissPopupClickListener(activity, popupWindow));
            // The see-all link gets a listener whose click does nothing.
            seeAll.setOnClickListener(new NoOpClickListener(activity));
            final CircularImageView toastOne = (CircularImageView) popupView.findViewById(R.id.toast_user_profilepic1);
            final CircularImageView toastTwo = (CircularImageView) popupView.findViewById(R.id.toast_user_profilepic2);
            final CircularImageView toastThree = (CircularImageView) popupView.findViewById(R.id.toast_user_profilepic3);
            final TextView match1 = (TextView) popupView.findViewById(R.id.toast_user1_match);
            final TextView match2 = (TextView) popupView.findViewById(R.id.toast_user2_match);
            final TextView match3 = (TextView) popupView.findViewById(R.id.toast_user3_match);
            final CircularImageView toreUser = (CircularImageView) popupView.findViewById(R.id.toast_more_user);
            toastOne.setBorderWidth(5);
            toastTwo.setBorderWidth(5);
            toastThree.setBorderWidth(5);
            toreUser.setBorderWidth(5);
            // total_users is read as a long and passed as a string argument to the
            // improved-matches format string.
            improvedMatches.setText(activity.getString(R.string.match_popup_improved_matches, Long.valueOf(data.getAsJsonObject().getAsJsonPrimitive("total_users").getAsLong()).toString()));
            final int size = users.size();
            // Each slot is filled only when the array has that many users. With two users the
            // third slot keeps its layout defaults, and users past the third are ignored.
            if (size > 0) {
                AppUtils.loadImageSimple(toastOne, users.get(0).getAsJsonObject().getAsJsonPrimitive("profile_picture").getAsString());
                final Float match = users.get(0).getAsJsonObject().getAsJsonPrimitive("percentage_match").getAsFloat();
                toastOne.setCircumferenceParameters(match);
                // percentage_match is treated as a fraction. For example, 0.876 becomes (int) 87.6
                // = 87 and is shown as "87%", because the cast truncates rather than rounds.
                final int percentMatch = (int) (match * 100.0F);
                UiHelpers.appendAndSetText(new StringBuilder(), percentMatch, "%", match1);
                final String userId = users.get(0).getAsJsonObject().getAsJsonPrimitive("id").getAsString();
                // Each slot gets its own listener class. The first two, shown here, start
                // UserProfileActivity for the user's "id".
                toastOne.setOnClickListener(new PollsActivityProfileClickListener(activity, userId));
            }
            if (size > 1) {
                AppUtils.loadImageSimple(toastTwo, users.get(1).getAsJsonObject().getAsJsonPrimitive("profile_picture").getAsString());
                final Float match = users.get(1).getAsJsonObject().getAsJsonPrimitive("percentage_match").getAsFloat();
                toastTwo.setCircumferenceParameters(match);
                final int percentMatch = (int) (match * 100.0F);
                UiHelpers.appendAndSetText(new StringBuilder(), percentMatch, "%", match2);
                final String userId = users.get(1).getAsJsonObject().getAsJsonPrimitive("id").getAsString();
                toastTwo.setOnClickListener(new PollsActivityAvatarClickListener(activity, userId));
            }
            if (size > 2) {
                AppUtils.loadImageSimple(toastThree, users.get(2).getAsJsonObject().getAsJsonPrimitive("profile_picture").getAsString());
                final Float match = users.get(2).getAsJsonObject().getAsJsonPrimitive("percentage_match").getAsFloat();
                toastThree.setCircumferenceParameters(match);
                final int percentMatch = (int) (match * 100.0F);
                UiHelpers.appendAndSetText(new StringBuilder(), percentMatch, "%", match3);
                final String userId = users.get(2).getAsJsonObject().getAsJsonPrimitive("id").getAsString();
                toastThree.setOnClickListener(new UserProfileClickListener(activity, userId));
            }
            final View backDrop = activity.findViewById(R.id.back_drop);
            // The backdrop is made visible before the popup opens so it covers the screen behind
            // it. The dismiss listener set below hides it again.
            backDrop.setVisibility(View.VISIBLE);
            final int navigationBarHeight = AppUtils.getNavigationBarHeight(activity);
            // Anchored to the footer at the bottom edge and lifted by the navigation bar height,
            // so the popup sits above that bar.
            popupWindow.showAtLocation(activity.footer, Gravity.BOTTOM, 0, navigationBarHeight);
            popupWindow.setOnDismissListener(new HideViewOnDismissListener(activity, backDrop));
        }
    }
}
