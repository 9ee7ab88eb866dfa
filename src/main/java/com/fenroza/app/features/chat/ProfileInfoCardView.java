/*
 * Card that prompts the user to add one missing piece of profile data, chosen by a group type
 * string. bindGroupInfo reads that type from the "info" member of a JSON object and fills the
 * title, the description, the button label and the icon from parallel switches on it. The title
 * uses the user's stored nomenclature, and the description depends on the user's role flags from
 * AppRestarter. A click routes by the same stored groupType to the matching collection screen, so
 * bindGroupInfo must have run before any click.
 */
package com.fenroza.app.features.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.ui.util.UiHelpers;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.account.GetApartmentDetails;
import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;
import com.fenroza.app.features.onboarding.CollectAreaActivity;
import com.fenroza.app.features.onboarding.CollectCollegeActivity;
import com.fenroza.app.features.onboarding.CollectHomeTownActivity;
import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;
import com.fenroza.moschool.R;

import app.navigation.AppRestarter;

public class ProfileInfoCardView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.framelayout_group_icon)
    public FrameLayout frameLayoutGroupIcon;
    @BindView(R.id.imageview_group_icon)
    public ImageView imageViewGroupIcon;
    @BindView(R.id.textview_group_title)
    public TextView textViewGroupTitle;
    @BindView(R.id.textview_group_description)
    public TextView textViewGroupDescription;
    @BindView(R.id.linearlayout_join_button)
    public LinearLayout buttonJoin;
    @BindView(R.id.textview_join_button)
    public ThemeTextView textViewJoinButton;
    public View rootView;
    public String groupType;

    public ProfileInfoCardView(Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout and returns the root, so
        // rootView is this card itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.cardview_collect_profile_info, this);
        // The target is this card, so every @BindView field is filled here; the tinting below
        // relies on buttonJoin already being bound.
        ButterKnife.bind(rootView, rootView);
        rootView.setOnClickListener(this);
        Drawable drawable = getResources().getDrawable(R.drawable.rounded_border_blue, null);
        if (drawable != null) {
            int themeColor = ThemeManager.getColorByIndex(5);
            // mutate() gives this button its own drawable state, so tinting it does not recolour
            // other views that share the same resource.
            Drawable unwrapDrawable = drawable.mutate();
            unwrapDrawable.setTint(themeColor);
            buttonJoin.setBackground(unwrapDrawable);
        }
    }

    private String getNomenclature() {
        // Falls back to the "members" string resource when no nomenclature has been stored.
        return SessionPrefs.getString("user_nomenclature", getResources().getString(R.string.members));
    }

    public void bindGroupInfo(JsonObject jsonObject) {
        // Without an "info" member nothing is bound and groupType keeps its earlier value.
        if (jsonObject.has("info")) {
            groupType = jsonObject.get("info").getAsString();
            textViewGroupDescription.setText(getDescriptionText(groupType));
            textViewGroupTitle.setText(getTitleText(groupType));
            // Only "PEOPLE_TO_MEET" gets the literal label "Find"; every other type uses the
            // localised join string.
            textViewJoinButton.setText(TextUtils.equals(groupType, "PEOPLE_TO_MEET") ? "Find" : getContext().getString(R.string.join));
            // getIcon returns 0 for an unknown type, and that value is passed to Glide as the
            // resource to load.
            com.bumptech.glide.Glide.with(this).load(getIcon(groupType)).dontAnimate().circleCrop().into(imageViewGroupIcon);
        }
    }

    /**
     * Returns the nomenclature plus a suffix for the location-based types, for example "COLLEGE"
     * gives the stored nomenclature followed by " from your College". "BATCH", "TOWER" and
     * "PEOPLE_TO_MEET" use fixed titles, and any other type gives an empty string.
     */
    private String getTitleText(String groupType) {
        switch (groupType) {
            case "COLLEGE":
                return UiHelpers.appendTwoStrings(new StringBuilder(), getNomenclature(), " from your College");
            case "WORKPLACE":
                return UiHelpers.appendTwoStrings(new StringBuilder(), getNomenclature(), " from your Workplace");
            case "BATCH":
                return "My Batch Group";
            case "HOMETOWN":
                return UiHelpers.appendTwoStrings(new StringBuilder(), getNomenclature(), " from your Hometown");
            case "TOWER":
                return "My Tower Group";
            case "AREA":
                return UiHelpers.appendTwoStrings(new StringBuilder(), getNomenclature(), " in your Area");
            case "PEOPLE_TO_MEET":
                return "Find Groups in your Interests";
        }
        return "";
    }

    private int getIcon(String groupType) {
        switch (groupType) {
            case "COLLEGE":
                return R.drawable.ic_college;
            case "WORKPLACE":
                return R.drawable.ic_workplace;
            case "HOMETOWN":
                return R.drawable.ic_hometown;
            case "TOWER":
                return R.drawable.ic_current_city;
            case "AREA":
                return R.drawable.ic_area;
            case "BATCH":
                return R.drawable.ic_batch;
            case "PEOPLE_TO_MEET":
                return R.drawable.t_4;
        }
        return 0;
    }

    /**
     * Picks wording from the user's role flags, and the order of the checks decides the result.
     * For "WORKPLACE", a user flagged both resident and student gets the resident text, because
     * isResident is tested first.
     */
    private String getDescriptionText(String groupType) {
        switch (groupType) {
            case "COLLEGE":
                return AppRestarter.isResident() ? "A group for residents from your college" : "A group for members from your college";
            case "WORKPLACE":
                return AppRestarter.isResident() ? "A group for residents working at your company"
                        : AppRestarter.isStudent() ? "A group for alumni also working at your company"
                        : "A group for members working at your company";
            case "BATCH":
                // Students get the batch text; everyone else gets an empty description.
                return AppRestarter.isStudent() ? "A group for students from your batch" : "";
            case "HOMETOWN":
                if (AppRestarter.isResident()) {
                    return "A group for residents from your hometown";
                } else if (AppRestarter.isAlumni() || AppRestarter.isFaculty() || AppRestarter.isOtherMember()) {
                    return "A group for members from your hometown";
                } else {
                    return "";
                }
            case "TOWER":
                return AppRestarter.isResident() ? "A group for residents living in your tower" : "";
            case "AREA":
                // The first and last branches give the same members text, so only a student who is
                // none of alumni, faculty or other member sees the student wording.
                return AppRestarter.isAlumni() || AppRestarter.isFaculty() || AppRestarter.isOtherMember() ? "A group for members living in your area"
                        : AppRestarter.isStudent() ? "A group for students living in your area"
                        : "A group for members living in your area";
            case "PEOPLE_TO_MEET":
                return "Be part of groups for all your interests";
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        Context context = this.getContext();
        // The event is logged on every click, before the type is checked.
        AppUtils.logEvent("Clicked on collect Profile Info card");
        switch (groupType) {
            case "COLLEGE":
                CollectCollegeActivity.start(context, false);
                break;
            case "WORKPLACE":
                CollectWorkplaceActivity.start(context, false);
                break;
            case "HOMETOWN":
                CollectHomeTownActivity.launch(context, false);
                break;
            case "TOWER":
                GetApartmentDetails.start(context, false);
                break;
            case "AREA":
                CollectAreaActivity.start(context, false);
                break;
            // "BATCH" opens the same college collection screen as "COLLEGE".
            case "BATCH":
                CollectCollegeActivity.start(context, false);
                break;
            case "PEOPLE_TO_MEET":
                // The result is started from the card's context cast to Activity, so the card must
                // be created with an Activity context.
                Intent intent = PreferenceSelectionActivity.createIntent(context, 897);
                ((Activity) getContext()).startActivityForResult(intent, 737);
                break;
        }
    }
}
