/*
 * Shows CreateMeetupActivity's "who can join" options in a ListPopupWindow anchored to
 * layout_who_can_join. The options depend on the gender stored in SessionPrefs and on an activity
 * flag. The popup window is created and styled once, kept on the activity, and reused with a fresh
 * adapter on every click.
 */
package app.meetups.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import app.util.AppUtils;
import app.util.SessionPrefs;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public final class WhoCanJoinClickListener implements View.OnClickListener {
    public final CreateMeetupActivity activity;

    public WhoCanJoinClickListener(CreateMeetupActivity createMeetupActivity) {
        this.activity = createMeetupActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateMeetupActivity createMeetupActivity = this.activity;
        List asList;
        // A missing gender defaults to the empty string, which falls to the last branch and offers
        // only All.
        String gender = SessionPrefs.prefs.getString("gender", "");
        if (gender.equals("female")) {
            boolean detailsLoaded = createMeetupActivity.isDetailsLoaded;
            // For female, Women only is offered only while isDetailsLoaded is false; for male, Men
            // only is offered only while hasPendingChanges is false.
            asList = detailsLoaded ? Arrays.asList(new String[]{"All"}) : Arrays.asList(new String[]{"All", "Women only"});
        } else if (gender.equals("male")) {
            boolean pendingChanges = createMeetupActivity.hasPendingChanges;
            asList = pendingChanges ? Arrays.asList(new String[]{"All"}) : Arrays.asList(new String[]{"All", "Men only"});
        } else {
            asList = Arrays.asList(new String[]{"All"});
        }
        // PopupOptionAdapter is an inner class, so it is created through the activity instance,
        // with WHO_CAN_JOIN passed along with the option list.
        CreateMeetupActivity.PopupOptionAdapter optionAdapter = createMeetupActivity.new PopupOptionAdapter(asList, "WHO_CAN_JOIN");
        // Creation and styling happen only on the first click; later clicks reuse the cached
        // window and only reset its anchor and adapter.
        if (createMeetupActivity.popupWindow == null) {
            createMeetupActivity.popupWindow = new ListPopupWindow(createMeetupActivity);
            ColorDrawable colorDrawable = new ColorDrawable(androidx.core.content.res.ResourcesCompat.getColor(createMeetupActivity.getResources(), R.color.white, null));
            createMeetupActivity.popupWindow.setBackgroundDrawable(colorDrawable);
            // Raise the inner PopupWindow's elevation via reflection
            try {
                // mPopup is a private field of ListPopupWindow reached by reflection. If the
                // lookup fails, the exception is recorded in Crashlytics and the popup keeps its
                // default elevation.
                Field declaredField = createMeetupActivity.popupWindow.getClass().getDeclaredField("mPopup");
                declaredField.setAccessible(true);
                PopupWindow popup = (PopupWindow) declaredField.get(createMeetupActivity.popupWindow);
                if (popup != null) {
                    // 2 dp is converted to pixels for the screen density before being used as the
                    // elevation.
                    popup.setElevation(AppUtils.dpToPx(createMeetupActivity.getResources(), 2));
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        createMeetupActivity.popupWindow.setAnchorView(createMeetupActivity.findViewById(R.id.layout_who_can_join));
        createMeetupActivity.popupWindow.setAdapter(optionAdapter);
        // show is skipped while the window is already visible; the new adapter still replaces the
        // list.
        if (!createMeetupActivity.popupWindow.isShowing()) {
            createMeetupActivity.popupWindow.show();
        }
    }
}
