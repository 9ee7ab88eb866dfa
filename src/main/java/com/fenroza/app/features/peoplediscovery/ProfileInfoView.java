/*
 * Builds a vertical list of profile info rows from a JSON array held by a User and makes parts of
 * each row clickable. populateInfo clears the view, then inflates one row per array element. It
 * picks the icon and background from the element's type string, renders formatted_text as HTML
 * through a tag handler, and shows an edit button when the element asks for one. InfoClickableSpan
 * handles taps on a row using a FilterArgs. With no extra value it opens the screen that adds that
 * kind of info or requests an email; otherwise it logs an event and opens people discovery
 * filtered by the row's values.
 */
package com.fenroza.app.features.peoplediscovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.discover.listeners.EmailLongClickListener;
import app.discover.listeners.InfoEditClickListener;
import app.discover.listeners.ProfileInfoSpanWatcher;
import app.discover.listeners.WorkEmailCallback;
import app.util.html.HtmlTagHandler;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.onboarding.CollectAreaActivity;
import com.fenroza.app.features.onboarding.CollectCollegeActivity;
import com.fenroza.app.features.onboarding.CollectCommunityInfoActivity;
import com.fenroza.app.features.onboarding.CollectHeadQuarter;
import com.fenroza.app.features.onboarding.CollectHomeTownActivity;
import com.fenroza.app.features.onboarding.CollectSchoolActivity;
import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Its only constructor takes an AttributeSet, so it is built from XML; rows are appended as
 * children and stack top to bottom.
 */
public class ProfileInfoView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public Context context;

    /**
     * Maps an element's type string to its row icon. A type missing from the map falls back to
     * ic_information in populateInfo, and empty items bypass the map and show a plus icon.
     */
    public Map<String, Integer> infoIcons = new HashMap<String, Integer>() {
        {
            put("INFO_CURRENT_CITY", R.drawable.location_icon_1);
            put("INFO_HOME_TOWN", R.drawable.result_icon_hometown);
            put("INFO_EDUCATION", R.drawable.result_icon_college);
            put("INFO_COLLEGE_BRANCH", R.drawable.branch_icon);
            put("INFO_COLLEGE_ADMIS_YEAR", R.drawable.result_icon_college);

            put("INFO_WORKPLACE_NOT_WORKING", R.drawable.result_icon_workplace);
            put("INFO_WORKPLACE", R.drawable.result_icon_workplace);

            put("INFO_COMMUNITY_BRANCH", R.drawable.coworking_location_icon);
            put("INFO_SCHOOL", R.drawable.result_icon_school);
            put("INFO_HEAD_QUARTERS", R.drawable.coworking_location_icon);
            put("INFO_WEB_URL", R.drawable.website_icon_3x);
            put("INFO_VIEW_EMAIL", R.drawable.email_icon_3x);

            put("INFO_READ_ARTICLES", R.drawable.ic_articles);
            put("INFO_JOINED_DATE", R.drawable.ic_person);
            put("INFO_NUM_COMMENTS", R.drawable.ic_chat_left);
            put("INFO_COMMUNITY_DETAILS", R.drawable.ic_community_icon);
        }
    };

    /**
     * Background circle per type, used only when the themed variant is off. Unknown types fall
     * back to circle_cyan, and empty items use circle_dashed instead.
     */
    public Map<String, Integer> infoBackgrounds = new HashMap<String, Integer>() {
        {
            put("INFO_CURRENT_CITY", R.drawable.circle_light_green);
            put("INFO_HOME_TOWN", R.drawable.circle_yellow);
            put("INFO_EDUCATION", R.drawable.circle_purple);
            put("INFO_COLLEGE_BRANCH", R.drawable.circle_blue);
            put("INFO_COLLEGE_ADMIS_YEAR", R.drawable.circle_purple);
            put("INFO_WORKPLACE_NOT_WORKING", R.drawable.circle_blue);
            put("INFO_WORKPLACE", R.drawable.circle_blue);
            put("INFO_COMMUNITY_BRANCH", R.drawable.circle_carrot);
            put("INFO_SCHOOL", R.drawable.circle_carrot);
            put("INFO_HEAD_QUARTERS", R.drawable.circle_light_green);
            put("INFO_WEB_URL", R.drawable.circle_blue);
            put("INFO_VIEW_EMAIL", R.drawable.circle_yellow);
            put("INFO_READ_ARTICLES", R.drawable.circle_blue);
            put("INFO_JOINED_DATE", R.drawable.circle_light_green);
            put("INFO_NUM_COMMENTS", R.drawable.circle_purple);
            put("INFO_COMMUNITY_DETAILS", R.drawable.circle_carrot);
        }
    };

    public ProfileInfoView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        // Vertical, so each added row sits under the previous one, which the top margin set in
        // populateInfo relies on.
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Rebuilds every row from scratch. isUserProfile picks getProfileInfo over
     * getDiscoverProfileInfo, and a null array leaves the view empty. Each element needs string
     * fields type and formatted_text: get returns null for a missing key, and getAsString on it
     * then throws. is_empty, show_edit_icon and data_id are optional.
     */
    public void populateInfo(boolean isUserProfile, User user) {

        JsonArray infoViews;

        if(isUserProfile){
            infoViews = user.getProfileInfo();
        } else {
            infoViews = user.getDiscoverProfileInfo();
        }

        // Clearing first lets repeated calls replace the rows instead of appending duplicates.
        removeAllViews();

        if(infoViews != null) {
            // i counts rows from 1, so only the first row skips the spacing margin.
            int i = 0 ;
            for(JsonElement apiRespElement : infoViews) {
                i++;
                JsonObject eachInfoView = apiRespElement.getAsJsonObject();
                // Inflating with a null parent leaves the row without layout params. The first row
                // therefore gets the vertical LinearLayout defaults of match_parent width and
                // wrap_content height when added.
                View inflatedView = LinearLayout.inflate(getContext(), R.layout.layout_profile_info_item, null);
                // Every row after the first gets a 16dp top margin; with three elements, rows 2
                // and 3 are spaced and row 1 sits flush at the top.
                if(i > 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, AppUtils.dpToPxInt(getContext(), 16), 0, 0);
                    inflatedView.setLayoutParams(params);
                }
                //Set image icons here based on type
                ImageView iconView = inflatedView.findViewById(R.id.iv_item_icon);
                String type_str = eachInfoView.get("type").getAsString();

                boolean isEmpty = false;
                // is_empty counts as false when absent; true turns the row into a prompt to add
                // the info.
                if(eachInfoView.has("is_empty") && eachInfoView.get("is_empty").getAsBoolean()) {
                    isEmpty = true;
                }

                Integer icon;
                if(isEmpty) {
                    icon = R.drawable.ic_plus;
                } else {
                    icon = infoIcons.get(type_str);
                }

                // Empty items tint the plus icon with the link colour. In the themed branch below,
                // setColorFilter replaces this filter with the secondary label colour, since only
                // the last filter is kept.
                if(isEmpty) {
                    iconView.setColorFilter(ThemeManager.getLinkTextColor(), PorterDuff.Mode.MULTIPLY);
                }

                // A type with no entry in infoIcons gets ic_information rather than a blank image.
                AppUtils.loadResourceImage(iconView, icon != null ? icon : R.drawable.ic_information);

                // Section headers show no icon and are bolded further down, so the background work
                // is skipped for them.
                if (type_str.equals("SECTION_HEADER")) {
                    iconView.setVisibility(View.GONE);
                } else {
                    if (!SessionPrefs.isThemedVariant()) {
                        final Integer defaultBackgroundRes = isEmpty ? Integer.valueOf(R.drawable.circle_dashed) : infoBackgrounds.get(type_str);
                        iconView.setBackgroundResource(defaultBackgroundRes != null ? defaultBackgroundRes : R.drawable.circle_cyan);
                    } else {
                        // The themed variant tints a white or dashed circle with the secondary
                        // theme colour instead of using the per-type coloured backgrounds.
                        Drawable infoIconBg = getResources().getDrawable(isEmpty ? R.drawable.circle_dashed : R.drawable.circle_white, null);
                        infoIconBg.setTint(ThemeManager.getSecThemeColor());
                        iconView.setBackground(infoIconBg);
                        iconView.setColorFilter(ThemeManager.getSecThemeLabelColor(), PorterDuff.Mode.MULTIPLY);
                    }
                }

                String formatted_text = eachInfoView.getAsJsonObject().get("formatted_text").getAsString();
                String type = eachInfoView.get("type").getAsString();

                ImageView verifiedIcon = inflatedView.findViewById(R.id.verified_icon);
                TextView tv_item_text = inflatedView.findViewById(R.id.tv_item_text);

                // Passing the current typeface keeps its family and only adds bold.
                if(type.equals("SECTION_HEADER")) {
                    tv_item_text.setTypeface(tv_item_text.getTypeface(), Typeface.BOLD);
                }

                // ClickableSpans in the text receive taps only with LinkMovementMethod set.
                tv_item_text.setMovementMethod(LinkMovementMethod.getInstance());

                ProfileInfoSpanWatcher spanWatcher = new ProfileInfoSpanWatcher(this, user, tv_item_text, type, verifiedIcon);

                // Html.fromHtml hands tags it does not recognise to the tag handler. Prefixing
                // <inject/> therefore gives the handler built around spanWatcher a call before any
                // of formatted_text is parsed.
                String taggedStr = "<inject/>" + formatted_text;
                tv_item_text.setText(Html.fromHtml(taggedStr, null, new HtmlTagHandler(spanWatcher)));

                boolean show_edit_icon = false;
                if(eachInfoView.has("show_edit_icon") && eachInfoView.get("show_edit_icon").getAsBoolean()) {
                    show_edit_icon = true;
                }

                String info_type = eachInfoView.get("type").getAsString();

                // data_id becomes the empty string when absent and is passed to the edit listener
                // as is.
                String data_id = "";
                if(eachInfoView.has("data_id")) {
                    data_id = eachInfoView.get("data_id").getAsString();
                }

                ImageView editIcon = inflatedView.findViewById(R.id.iv_edit_info);

                // The edit icon is only ever made visible here; when show_edit_icon is false or
                // missing, its visibility stays as the row layout declares it.
                if(show_edit_icon){
                    editIcon.setVisibility(VISIBLE);
                    editIcon.setOnClickListener(new InfoEditClickListener(info_type, inflatedView, data_id));
                }

                addView(inflatedView);
            }
        }
    }

    /**
     * Holds the values a row filters by, storing every null or empty argument as an empty string.
     * Switching on type therefore never throws a NullPointerException, and an empty extra marks
     * info that has not been added yet.
     */
    public static class FilterArgs {

        public String type, value, extra, subtitle;

        public FilterArgs(String type, String value, String extra, String subtitle) {
            this.type = TextUtils.isEmpty(type) ? "" : type;
            this.value = TextUtils.isEmpty(value) ? "" : value;
            this.extra = TextUtils.isEmpty(extra) ? "" : extra;
            this.subtitle = TextUtils.isEmpty(subtitle) ? "" : subtitle;
        }
    }

    /**
     * Clickable span for one info row that also wires the row itself. A tap on the span or
     * anywhere on the text's parent runs handleClick, and a long tap on the text goes to
     * EmailLongClickListener.
     */
    public static class InfoClickableSpan extends ClickableSpan {

        public final TextView textView;
        public final FilterArgs filter;
        public final String url;
        public final String viewType;
        /**
         * Set to true once an email lookup has been enqueued from this span.
         */
        public Boolean emailRequested = false;
        public Context context;

        /**
         * textView must already sit in a LinearLayout parent. getParent is cast without a check,
         * so a different parent type fails the cast and a null parent fails at setOnClickListener.
         */
        public InfoClickableSpan(FilterArgs filter, TextView textView, String url, String viewType, Context context) {
            this.filter = filter;
            this.textView = textView;
            this.url = url;
            this.viewType = viewType;
            this.context = context;

            textView.setOnLongClickListener(new EmailLongClickListener(this));

            LinearLayout parent = (LinearLayout) textView.getParent();

            // Putting the handler on the parent makes the whole row tappable, not just the span's
            // characters.
            parent.setOnClickListener(this::handleClick);
        }

        /**
         * An empty filter.extra means the info is missing, so the matching add screen opens or an
         * email lookup starts. Otherwise the tap opens people discovery filtered by type, value
         * and extra. For example, FILTER_TYPE_HOMETOWN with an empty extra opens
         * CollectHomeTownActivity with ARG_VIEW_TYPE set to VIEW_ADD. The same type with extra X
         * logs Profile Hometown click and calls startWithFilter.
         */
        public final void handleClick(View chiefView) {
            if (TextUtils.isEmpty(filter.extra)) {
                // Nothing to filter by yet: open the screen that adds this info
                switch (filter.type) {
                    case "FILTER_TYPE_HOMETOWN": {
                        Context viewContext = chiefView.getContext();
                        Intent intent = new Intent(viewContext, CollectHomeTownActivity.class);
                        intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
                        // startActivityForResult exists only on Activity, so from any other
                        // context nothing opens; the result returns to that activity with request
                        // code 737.
                        if (viewContext instanceof Activity) {
                            ((Activity) viewContext).startActivityForResult(intent, 737);
                        }
                        break;
                    }
                    case "FILTER_TYPE_COLLEGE": {
                        Context viewContext = chiefView.getContext();
                        Intent intent = new Intent(viewContext, CollectCollegeActivity.class);
                        intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
                        if (viewContext instanceof Activity) {
                            ((Activity) viewContext).startActivityForResult(intent, 737);
                        }
                        break;
                    }
                    case "FILTER_TYPE_WORKPLACE": {
                        Context viewContext = chiefView.getContext();
                        Intent intent = new Intent(viewContext, CollectWorkplaceActivity.class);
                        intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
                        if (viewContext instanceof Activity) {
                            ((Activity) viewContext).startActivityForResult(intent, 737);
                        }
                        break;
                    }
                    case "FILTER_TYPE_COMMUNITY_NAME": {
                        Context viewContext = chiefView.getContext();
                        Intent intent = new Intent(viewContext, CollectCommunityInfoActivity.class);
                        intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
                        // Community info uses request code 222, unlike the 737 used by the other
                        // add screens in this switch.
                        if (viewContext instanceof Activity) {
                            ((Activity) viewContext).startActivityForResult(intent, 222);
                        }
                        break;
                    }
                    case "FILTER_TYPE_CURRENT_CITY": {
                        Context viewContext = chiefView.getContext();
                        Intent intent = new Intent(viewContext, CollectAreaActivity.class);
                        intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
                        if (viewContext instanceof Activity) {
                            ((Activity) viewContext).startActivityForResult(intent, 737);
                        }
                        break;
                    }
                    // School and headquarters delegate to static start helpers with the raw
                    // context, so no Activity check is made here.
                    case "FILTER_TYPE_SCHOOL":
                        CollectSchoolActivity.start(chiefView.getContext(), "VIEW_ADD");
                        break;
                    case "FILTER_TYPE_AREA": {
                        Context viewContext = chiefView.getContext();
                        Intent intent = new Intent(viewContext, CollectAreaActivity.class);
                        intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
                        if (viewContext instanceof Activity) {
                            ((Activity) viewContext).startActivityForResult(intent, 737);
                        }
                        break;
                    }
                    case "FILTER_TYPE_HEADQUARTERS":
                        CollectHeadQuarter.start(chiefView.getContext(), "VIEW_ADD");
                        break;
                    case "VIEW_EMAIL":
                        // WorkEmailCallback receives this span and the text view along with the
                        // response to the lookup.
                        final WorkEmailCallback callback = new WorkEmailCallback(this, textView);
                        // filter.subtitle is the argument sent to getUserEmail for the email row.
                        ServiceManager.fenrozaServices.getUserEmail(filter.subtitle).enqueue(callback);
                        emailRequested = true;
                        break;

                }
            } else {
                // Types without a case below, such as FILTER_TYPE_COMMUNITY_NAME, keep the empty
                // event key but are still logged and filtered.
                String eventKey = "";
                switch (filter.type) {
                    case "FILTER_TYPE_CURRENT_CITY":
                        eventKey = "CurrentCity_Click";
                        break;
                    case "FILTER_TYPE_AREA":
                        eventKey = "CurrentArea_Click";
                        break;
                    case "FILTER_TYPE_SCHOOL":
                        eventKey = "CurrentSchool_Click";
                        break;
                    case "FILTER_TYPE_HEADQUARTERS":
                        eventKey = "CurrentHeadQuarters_Click";
                        break;
                    case "FILTER_TYPE_HOMETOWN":
                        eventKey = "Profile Hometown click";
                        break;
                    case "FILTER_TYPE_COLLEGE":
                        eventKey = "Profile College click";
                        break;
                    case "FILTER_TYPE_WORKPLACE":
                        eventKey = "Profile Workplace click";
                        break;
                    case "FILTER_TYPE_WEB_URL":
                        eventKey = "Profile WebUrl Click";
                        break;
                    // WEBSITE opens value in the in-app browser and returns early, so no event is
                    // logged and no discovery screen opens.
                    case "WEBSITE":
                        BrowserActivity.start2(textView.getContext(), filter.value);
                        return;
                }
                AppUtils.logEvent(eventKey);

                DiscoverPeopleActivity.startWithFilter(chiefView.getContext(), filter.type, filter.value, filter.extra);
            }
        }

        @Override
        public void onClick(View widget) {
            // Span taps and row taps share handleClick, so both behave alike.
            handleClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            int color = ThemeManager.getLinkTextColor();
            ds.setColor(TextUtils.isEmpty(url) ? Color.parseColor("#B1B1B1") : color);
            // VIEW_EMAIL spans always use the link colour, even with an empty url. viewType must
            // not be null, since equals is called on it.
            if(viewType.equals("VIEW_EMAIL")) {
                ds.setColor(color);
            }
        }
    }
}
