/*
 * A row view for one community user: name, designation or admission year, place, picture, group
 * admin badge and a three-dot menu. The constructor inflates the layout into the card itself,
 * binds the fields, and sends clicks on the card and the picture to onClick. bindUser fills every
 * view from a User and stores it; until then onClick does nothing. For users other than the
 * signed-in one, bindUser builds a fresh popup menu whose clicks go to MemberMenuClickListener and
 * which MemberMenuOpenListener opens.
 */
package com.fenroza.app.features.groups;

import app.navigation.AppRestarter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.groups.MemberMenuClickListener;
import app.features.groups.MemberMenuOpenListener;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

import java.text.MessageFormat;


public class CommunityMemberCardView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.user_name_tv)
    public TextView userNameTV;

    @BindView(R.id.user_work_desigantion_tv)
    public TextView userWorkDesignationTV;

    @BindView(R.id.user_place_tv)
    public TextView userPlaceTV;

    @BindView(R.id.user_profile_circular_img_vw)
    public CircularImageView userProfileImage;

    @BindView(R.id.linearlayout_add_button)
    public LinearLayout addButton;

    @BindView(R.id.imageview_add_icon)
    public ImageView addIcon;

    @BindView(R.id.textview_add_title)
    public TextView addTitle;

    @BindView(R.id.framelayout_group_admin)
    public FrameLayout framelayoutGroupAdmin;

    @BindView(R.id.imageview_three_dot)
    public ImageView threeDotMenu;

    /**
     * Null until bindUser runs; onClick returns early while it is null.
     */
    public User user;
    /**
     * Public and set by the owner, which in the adapter is a new listener on every bind; nothing
     * in this class calls it.
     */
    public CardActionListener listener;

    /**
     * Opens the profile tab for the signed-in user's own card, and UserProfileActivity with the id
     * for anyone else.
     */
    @Override
    public void onClick(View v) {
        if(user == null)
            return;
        String id = user.id;
        if (SessionPrefs.isCurrentUserId(id))
            UserAccountTabScreen.openProfileTab(getContext());
        else UserProfileActivity.startWithUserId(getContext(), id);
    }

    /**
     * Each callback gets the id of the user on the card.
     */
    public interface CardActionListener {

        void onCardClick(String id);

        void onRemoveAdmin(String id);

        void onAddClick(String id);

        void onMakeAdmin(String id);

        void onRemoveClick(String id);
    }

    public CommunityMemberCardView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root, the layout is attached to the card and inflate returns the card, so
        // the fields are bound against the card itself.
        View customView = inflater.inflate(R.layout.cardview_community_member, this);
        ButterKnife.bind(this, customView);
        this.setOnClickListener(this);
        userProfileImage.setOnClickListener(this);
    }

    /**
     * A null user returns at once and leaves the previous user and views as they were.
     */
    public void bindUser(final User user) {
        if (user == null) {
            return;
        }
        this.user = user;
        String firstName = this.user.firstName.trim();
        String lastName = this.user.lastName.trim();

        String fullName;

        // The name is wrapped in bold tags, and the signed-in user's own card adds " (You)". First
        // name F and last name L become <b>F L</b> (You), which htmlToSpanned turns into styled
        // text.
        if(SessionPrefs.isCurrentUserId(this.user.id))
            fullName= MessageFormat.format("<b>{0} {1}</b> (You)",
                    firstName, lastName);
        else
            fullName= MessageFormat.format("<b>{0} {1}</b>",
                    firstName, lastName);

        userNameTV.setText(AppUtils.htmlToSpanned(fullName));

        String areaOrWorkplaceOrSchool = "";
        // The college app shows the year of admission; otherwise the work designation is shown,
        // falling back to the workplace JSON's work_designation. The row is hidden whenever the
        // chosen value is empty.
        if(AppRestarter.isCollegeApp()) {
            String yearOfAdmission = "";
            // "0" counts as no admission year, so the row is hidden.
            if(!this.user.yearOfCollegeAdmis.equals("0"))
                yearOfAdmission = this.user.yearOfCollegeAdmis;
            if(!TextUtils.isEmpty(yearOfAdmission)) {
                userWorkDesignationTV.setText(yearOfAdmission);
                userWorkDesignationTV.setVisibility(VISIBLE);
            } else
                userWorkDesignationTV.setVisibility(GONE);
        }
        else {
            if (!TextUtils.isEmpty(this.user.workDesignation)) {
                userWorkDesignationTV.setText(this.user.workDesignation);
                userWorkDesignationTV.setVisibility(VISIBLE);
            } else {
                if (this.user.workplace != null && this.user.workplace.has("work_designation")) {
                    String workDesignation = this.user.workplace.getAsJsonPrimitive("work_designation").getAsString();
                    if (!workDesignation.isEmpty()) {
                        userWorkDesignationTV.setText(workDesignation);
                        userWorkDesignationTV.setVisibility(VISIBLE);
                    } else {
                        userWorkDesignationTV.setVisibility(GONE);
                    }
                } else
                    userWorkDesignationTV.setVisibility(GONE);
            }
        }

        // User place
        String apartmentFlatNumber = this.user.apartmentFlatNumber;
        String apartmentTower = this.user.apartmentTower;
        // Read from shared preferences; defaults to false when the key has never been stored.
        boolean isApartment = SessionPrefs.prefs.getBoolean("is_apartment", false);
        // Order of choice: the college branch in the college app; otherwise "flat, tower" when the
        // apartment flag is set and the tower is not empty; otherwise area and location. Area
        // North with location City gives "North, City", and an empty area gives just "City".
        if (AppRestarter.isCollegeApp()) {
            String place = this.user.collegeBranch;
            if (place != null)
                areaOrWorkplaceOrSchool = place;
        } else if (isApartment && !apartmentTower.isEmpty()) {
            String place = apartmentFlatNumber + ", " + apartmentTower;
            areaOrWorkplaceOrSchool = place;
        } else {
            String place = this.user.area;
            String place2 = this.user.location;
            if (!TextUtils.isEmpty(place)) {
                if (!TextUtils.isEmpty(place2)) {
                    place = place + ", " + place2;
                }
                areaOrWorkplaceOrSchool = place;
            } else if (place2 != null)
                areaOrWorkplaceOrSchool = place2;
        }

        String finalPlaceText = areaOrWorkplaceOrSchool;
        // A place made only of spaces hides the row, just like an empty one.
        if (finalPlaceText.trim().length() > 0) {
            userPlaceTV.setText(finalPlaceText);
            userPlaceTV.setVisibility(VISIBLE);
        } else
            userPlaceTV.setVisibility(GONE);

        String url = this.user.profilePicture;
        // Reset to the blank picture before loading the url, so a reused card does not keep
        // showing the previous user's image.
        userProfileImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        AppUtils.loadImageSimple(userProfileImage, url);
        framelayoutGroupAdmin.setVisibility(user.isGroupAdmin() ? VISIBLE : GONE);
        // The signed-in user's own card has no menu; the check compares against
        // SessionPrefs.getUserId directly.
        if (this.user.id.equals(SessionPrefs.getUserId())) {
            threeDotMenu.setVisibility(GONE);
        } else {
            threeDotMenu.setVisibility(VISIBLE);
            // The themed wrapper applies MenuStyle to the popup; a new popup is built on every
            // bind.
            ContextThemeWrapper ctw = new ContextThemeWrapper(this.getContext(), R.style.MenuStyle);
            final PopupMenu popup = new PopupMenu(ctw, threeDotMenu);
            popup.inflate(R.menu.menu_group_chat_admin);
            popup.setOnMenuItemClickListener(new MemberMenuClickListener(this));
            final Menu menu = popup.getMenu();
            final MenuItem makeAdminMenuItem = menu.findItem(R.id.make_as_admin);
            final MenuItem removeAdminMenuItem = menu.findItem(R.id.remove_as_admin);

            // The open listener gets the popup and both admin items, so the items can be changed
            // before the menu is shown.
            threeDotMenu.setOnClickListener(new MemberMenuOpenListener(this, makeAdminMenuItem, removeAdminMenuItem, popup));
        }
    }

    /**
     * Replaces the add button's click listener; the adapter in AddGroupMemberActivity sets that
     * listener directly instead.
     */
    public void setCTAClickListener(final OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }
}
