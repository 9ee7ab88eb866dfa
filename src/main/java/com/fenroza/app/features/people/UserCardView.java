/*
 * Shows one user in a list as a card: bold name (with "(You)" for the signed-in user), a
 * designation line, a place line, a picture, an online dot and an admin badge. ButterKnife fills
 * the @BindView fields from the inflated layout in the constructor. setUser() stores the user and
 * calls setUserDetails(), which chooses each line's text and visibility by build type and by which
 * user fields are present. onClick() reads the same stored user to open either the own profile tab
 * or that user's profile.
 */
package com.fenroza.app.features.people;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.AppRestarter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

import java.text.MessageFormat;

public class UserCardView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.user_name_tv)
    public TextView userNameTV;

    @BindView(R.id.user_work_desigantion_tv)
    public TextView userWorkDesignationTV;

    @BindView(R.id.user_place_tv)
    public TextView userPlaceTV;

    @BindView(R.id.user_profile_circular_img_vw)
    public CircularImageView userProfileImage;

    @BindView(R.id.user_online_status_indicator)
    public ImageView onlineStatusIndicator;

    @BindView(R.id.framelayout_admin_badge)
    public FrameLayout frameLayoutAdminBadge;

    @BindView(R.id.tv_admin_badge)
    public TextView adminText;

    /**
     * Null until setUser() receives a non-null user. onClick() ignores taps until then.
     */
    public User user;

    public UserCardView(Context context) {
        super(context);
        // Binding resolves every @BindView field at once. It fails if the layout lacks any of
        // those ids.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.cardview_user_list, this));
        setOnClickListener(this);
        userProfileImage.setOnClickListener(this);
    }

    public void setUser(User user, boolean showOnlineStatus) {
        // A null user is ignored, and the card keeps showing the previous user.
        if (user == null) return;
        this.user = user;
        setUserDetails(showOnlineStatus);
    }

    @Override
    public void onClick(View v) {
        if (user == null) return;
        String userId = user.id;

        if (SessionPrefs.isCurrentUserId(userId)) {
            UserAccountTabScreen.openProfileTab(getContext());
        } else {
            UserProfileActivity.startWithUserId(getContext(), userId);
        }
    }

    @SuppressWarnings("deprecation")
    public void setUserDetails(boolean showOnlineStatus) {
        // Both names must be non-null, because trim() is called on them.
        String firstName = this.user.firstName.trim();
        String lastName = this.user.lastName.trim();
        MessageFormat messageFormat;
        // Gives e.g. "<b>Ana Ruiz</b> (You)", which AppUtils.htmlToSpanned turns into styled text.
        if (SessionPrefs.isCurrentUserId(this.user.id))
            messageFormat = new MessageFormat("<b>{0} {1}</b> (You)");
        else
            messageFormat = new MessageFormat("<b>{0} {1}</b>");

        Spanned html = AppUtils.htmlToSpanned(messageFormat.format(new Object[]{firstName, lastName}));
        userNameTV.setText(html);

        // The college build always shows this line and uses the admission year. A year of "0"
        // leaves the line visible but empty.
        if (AppRestarter.isCollegeApp()) {
            String designation = "";
            if (this.user.yearOfCollegeAdmis.equals("0")) {
                designation = "";
            } else {
                designation = this.user.yearOfCollegeAdmis;
            }
            userWorkDesignationTV.setText(designation);
            userWorkDesignationTV.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(this.user.workDesignation)) {
            userWorkDesignationTV.setText(this.user.workDesignation);
            userWorkDesignationTV.setVisibility(View.VISIBLE);
        } else if (this.user.workplace == null || !this.user.workplace.has("name") || !this.user.workplace.has("work_designation")) {
            userWorkDesignationTV.setVisibility(View.GONE);
        } else {
            String workDesignation = this.user.workplace.getAsJsonPrimitive("work_designation").getAsString();
            if (!workDesignation.isEmpty()) {
                userWorkDesignationTV.setText(workDesignation);
                userWorkDesignationTV.setVisibility(View.VISIBLE);
            } else {
                userWorkDesignationTV.setVisibility(View.GONE);
            }
        }

        String flatNo = this.user.apartmentFlatNumber;
        String towerNo = this.user.apartmentTower;
        String area = "";
        // An apartment user with a non-empty tower gets "flat, tower", e.g. "12, B". An empty
        // tower falls through to area and location.
        boolean isApartmentUser = SessionPrefs.prefs.getBoolean("is_apartment", false);
        if (AppRestarter.isCollegeApp()) {
            if (this.user.collegeBranch == null) {
                area = "";
            } else {
                area = this.user.collegeBranch;
            }

        } else if (isApartmentUser && !towerNo.isEmpty()) {
            area = flatNo + ", " + towerNo;
        } else {
            // Joins area and location when both are present, e.g. "Riverside, Lakeview". Otherwise
            // it uses whichever one exists, or "".
            area = this.user.area;
            String location = this.user.location;
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(location)) {
                    area = area + ", " + location;
                }
            } else {
                area = location == null ? "" : location;
            }
        }
        // An area made only of spaces counts as empty and hides the place line.
        if (area.trim().length() > 0) {
            userPlaceTV.setText(area);
            userPlaceTV.setVisibility(View.VISIBLE);
        } else {
            userPlaceTV.setVisibility(View.GONE);
        }
        String profileThumbnailURL = this.user.profilePicture;

        // The blank placeholder is set first, so the image shows it until the loader sets this
        // user's picture.
        userProfileImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        AppUtils.loadImageSimple(this.userProfileImage, profileThumbnailURL);

        int visibilityFlag = View.VISIBLE;

        // The indicator is shown only when both are true, so it stays hidden when showOnlineStatus
        // is false or the user is offline.
        if (!showOnlineStatus || !user.isOnline) {
            visibilityFlag = View.GONE;
        }
        onlineStatusIndicator.setVisibility(visibilityFlag);
        // The badge text comes from the "admin_nomenclature" preference and falls back to the
        // app's admin string. The badge itself shows only for admins.
        adminText.setText(SessionPrefs.prefs.getString("admin_nomenclature", this.getResources().getString(R.string.admin)));
        frameLayoutAdminBadge.setVisibility(this.user.isAdmin ? View.VISIBLE : View.GONE);

    }

}
