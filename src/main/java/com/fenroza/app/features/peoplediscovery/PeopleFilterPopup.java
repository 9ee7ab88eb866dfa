/*
 * Builds the people-discovery filter panel: a gender switch, four filter row slots whose types
 * come from a JSON array saved in session prefs, and an interest picker filled by a server call.
 * The constructor maps slot i to choice i, hides slots with no type, then marks rows that already
 * have a saved profile value through loadSavedFilters. Tapping a row either toggles its selection,
 * when it has a value, or opens the screen that collects that value. Apply reads the gender
 * switch, each row's selected flag and the picked interest, logs them and hands them to the
 * FilterActionListener. Clear resets the rows and the interest and reports every flag as false.
 */
package com.fenroza.app.features.peoplediscovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.discover.listeners.GestureTouchListener;
import app.model.BaseResponse;
import app.model.Community;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.fenroza.app.custom.widgets.ThreeSwitch;
import com.fenroza.app.custom.widgets.TopicTileImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.features.account.GetApartmentDetails;
import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;
import com.fenroza.app.features.onboarding.CollectAreaActivity;
import com.fenroza.app.features.onboarding.CollectCollegeActivity;
import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;
import com.fenroza.app.features.onboarding.CollectHomeTownActivity;
import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PeopleFilterPopup extends LinearLayout implements OnClickListener, GestureDetector.OnGestureListener {
    @BindView(R.id.gender_layout)
    public LinearLayout genderLayout;
    @BindView(R.id.gender_switch)
    public ThreeSwitch genderSwitch;
    @BindView(R.id.action_apply)
    public ThemeLinearLayout btnActionApply;
    @BindView(R.id.action_clear)
    public Button btnActionClear;
    /**
     * Wrapper of the suggestion list; INVISIBLE while closed, toggled by tapping the
     * selected-suggestion header.
     */
    public View listContainer;
    public FilterActionListener filterActionListener;
    /**
     * Header text that always shows the name of selectedOption after it changes.
     */
    public TextView selectedSuggestionText;
    /**
     * Starts empty and is replaced by the server list once the call succeeds; the adapter reads
     * this field directly, so it must never be null.
     */
    public List<Community> suggestionOptions;
    public SuggestionAdapter suggestionAdapter;

    /**
     * The interest handed to onFiltersApplied; null until the suggestion call succeeds, a row is
     * tapped or Clear runs.
     */
    public Community selectedOption;
    public Context context;
    /**
     * Element i names the filter type for row slot i, and Apply walks this array by the same index
     * to pair each type with handler i.
     */
    public JsonArray filterChoices;

    /**
     * One handler per row slot, in the same order as filterItemViews, so index i here matches
     * index i in filterChoices.
     */
    public List<FilterItemHandler> filterItemHandlers;

    /**
     * Local "All Interests" entry with id -1, created by the suggestion callback or on demand by
     * Clear.
     */
    public Community allInterestsOption;

    public PeopleFilterPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.discover_people_filter_popup, this);
        ButterKnife.bind(this, view);
        // The detector reports to this view's OnGestureListener methods, of which only onFling
        // acts.
        GestureDetector myGesture = new GestureDetector(this.context, this);

        // Four fixed slots; the label and icon come from the type assigned, not from the layout
        // id, so choice 0 lands in the first layout whatever type it is.
        LinearLayout[] filterItemViews = {
                view.findViewById(R.id.home_town_discover_filter),
                view.findViewById(R.id.workplace_discover_filter),
                view.findViewById(R.id.college_discover_filter),
                view.findViewById(R.id.tower_discover_filter)
        };

        filterChoices = JsonParser.parseString(SessionPrefs.prefs.getString("people_discovery_filter_choices", "")).getAsJsonArray();
        filterItemHandlers = new ArrayList<>();
        for (int i = 0; i < filterItemViews.length; i++) {
            String filterType;
            // Slots past the end of the array get FILTER_TYPE_NONE; for example a two-entry array
            // leaves slots 2 and 3 hidden.
            if (filterChoices.size() > i)
                filterType = filterChoices.get(i).getAsJsonPrimitive().getAsString();
            else
                filterType = "FILTER_TYPE_NONE";
            // gender has its own switch instead of a filter item
            if (filterType.equals("FILTER_TYPE_GENDER")) {
                // The slot itself becomes NONE and is hidden below, but the gender entry stays in
                // filterChoices, which Apply reads to pick up the switch state.
                genderLayout.setVisibility(VISIBLE);
                filterType = "FILTER_TYPE_NONE";
            }
            // A handler is built even for NONE so filterItemHandlers keeps exactly one entry per
            // slot and the indexes stay aligned.
            FilterItemHandler itemHandler = new FilterItemHandler(filterItemViews[i], filterType);
            filterItemHandlers.add(itemHandler);
            if (filterType.equals("FILTER_TYPE_NONE"))
                itemHandler.itemView.setVisibility(GONE);
        }
        // Must run after the loop, because it reads each handler's filterType and writes its
        // display state.
        loadSavedFilters();

        // Feeds touches on the popup body to myGesture, so an upward fling can close the panel.
        findViewById(R.id.popup_view).setOnTouchListener(new GestureTouchListener(myGesture));
        // Placeholder until the server list arrives, so getCount works before the call returns.
        suggestionOptions = Collections.emptyList();
        // Asynchronous; its callback uses selectedSuggestionText, listContainer and
        // suggestionAdapter, which the following lines assign.
        getAutoSuggestOptions();
        TextView whorAre = view.findViewById(R.id.whor_are);
        whorAre.setTypeface(whorAre.getTypeface(), Typeface.BOLD);
        TextView interestedIn = view.findViewById(R.id.interested_in);
        interestedIn.setTypeface(interestedIn.getTypeface(), Typeface.BOLD);
        selectedSuggestionText = view.findViewById(R.id.selected_suggestion);
        selectedSuggestionText.setTypeface(selectedSuggestionText.getTypeface(), Typeface.BOLD);
        ((ListView) view.findViewById(R.id.suggestion_list)).setAdapter(suggestionAdapter = new SuggestionAdapter());
        listContainer = view.findViewById(R.id.list_container);
        // These five views all share this class's onClick, which switches on the view id.
        view.findViewById(R.id.selected_suggestion_container).setOnClickListener(this);
        view.findViewById(R.id.action_preference_setting).setOnClickListener(this);
        view.findViewById(R.id.dismis_action).setOnClickListener(this);
        btnActionApply.setOnClickListener(this);
        btnActionClear.setOnClickListener(this);
    }


    /**
     * Fetches the interests to suggest; on a successful response it appends the All Interests
     * entry, makes it the selection and closes the list. An unsuccessful response changes nothing,
     * so the earlier options and selection stay.
     */
    private void getAutoSuggestOptions() {
        ServiceManager.fenrozaServices.getDiscoverScreenPeopleToMeetOptions().enqueue(
                new ResponseCallback<BaseResponse<List<Community>>>() {
                    @Override
                    public void handleSuccess(BaseResponse<List<Community>> o,
                                              Response<?> response) {
                        BaseResponse<List<Community>> serviceResponse = o;

                        if (serviceResponse.isSuccess()) {
                            allInterestsOption = new Community();
                            allInterestsOption.setName("All Interests");
                            allInterestsOption.setId(-1);
                            List<Community> options = serviceResponse.getData();
                            // All Interests goes last; a three-item response therefore shows four
                            // rows with it at the bottom.
                            options.add(allInterestsOption);
                            suggestionOptions = options;
                            // Every successful load resets the selection to All Interests,
                            // dropping any earlier pick.
                            selectedOption = allInterestsOption;

                            selectedSuggestionText.setText(selectedOption.getName());
                            listContainer.setVisibility(INVISIBLE);
                            suggestionAdapter.notifyDataSetChanged();

                        }
                    }
                }
        );
    }

    /**
     * Empties the shown list at once, then refetches; the selection is reset when the new list
     * arrives, not here.
     */
    public void resetSuggestions() {
        suggestionOptions.clear();
        suggestionAdapter.notifyDataSetChanged();
        getAutoSuggestOptions();
    }

    /**
     * Reads the user's saved profile values and marks each row as having a value or not; rows with
     * a value show it with a checkbox, rows without show the add prompt. Public so it can be
     * rerun.
     */
    public void loadSavedFilters() {

        // Every read defaults to null, which the check below treats as no value.
        String savedTowerFilter = SessionPrefs.prefs.getString("apartment_tower", null);
        String savedAreaFilter = SessionPrefs.prefs.getString("area_name", null);
        String savedCityFilter = SessionPrefs.prefs.getString("KEY_CITY_NAME", null);
        String savedHometownFilter = SessionPrefs.prefs.getString("hometown_name", null);
        String savedHomestateFilter = SessionPrefs.prefs.getString("homestate_name", null);
        String savedCollegeFilter = SessionPrefs.prefs.getString("education", null);
        String savedCollegeBranchFilter = SessionPrefs.prefs.getString("branch", null);
        String savedCollegeJoinFilter = SessionPrefs.prefs.getString("year_of_admission", null);
        String savedWorkplaceFilter = SessionPrefs.prefs.getString("workplace", null);
        String savedWorkplaceDesignationFilter = SessionPrefs.prefs.getString("work_designation", null);

        String selectedValue;
        boolean hasValue;
        String actualValue;
        for (int i = 0; i < filterItemHandlers.size(); i++) {
            FilterItemHandler filterItemHandler = filterItemHandlers.get(i);
            // Each type maps to one saved pref; NONE and unknown types fall to the default with an
            // empty string and so never get a value.
            switch (filterItemHandler.filterType) {
                case "FILTER_TYPE_TOWER":
                    selectedValue = savedTowerFilter;
                    break;
                case "FILTER_TYPE_COLLEGE":
                    selectedValue = savedCollegeFilter;
                    break;
                case "FILTER_TYPE_COLLEGE_BRANCH":
                    selectedValue = savedCollegeBranchFilter;
                    break;
                case "FILTER_TYPE_COLLEGE_JOIN_YEAR":
                    selectedValue = savedCollegeJoinFilter;
                    break;
                case "FILTER_TYPE_HOMETOWN":
                    selectedValue = savedHometownFilter;
                    break;
                case "FILTER_TYPE_HOME_STATE":
                    selectedValue = savedHomestateFilter;
                    break;
                case "FILTER_TYPE_CURRENT_CITY":
                    selectedValue = savedCityFilter;
                    break;
                case "FILTER_TYPE_AREA":
                    selectedValue = savedAreaFilter;
                    break;
                case "FILTER_TYPE_WORKPLACE":
                    selectedValue = savedWorkplaceFilter;
                    break;
                case "FILTER_TYPE_DESIGNATION":
                    selectedValue = savedWorkplaceDesignationFilter;
                    break;

                default:
                    selectedValue = "";
                    break;
            }

            // TextUtils.isEmpty treats null and "" alike, so either one leaves the row unset.
            hasValue = !TextUtils.isEmpty(selectedValue);
            filterItemHandler.hasValue = hasValue;
            // Only the join-year row gets a prefix: a stored value X is shown as "Joined in X".
            // With no value the text is built but never shown, since the unset state keeps the
            // title.
            if (filterItemHandler.filterType.equals("FILTER_TYPE_COLLEGE_JOIN_YEAR"))
                actualValue = "Joined in " + selectedValue;
            else
                actualValue = selectedValue;
            filterItemHandler.selectedValue = actualValue;
            // Turning a row unset also clears selected inside setSelectedState; turning it set
            // leaves selected as it was.
            filterItemHandler.setSelectedState(hasValue);

        }

    }

    @Override
    public void onClick(View v) {
        // Handles the five views registered in the constructor; any other id does nothing.
        switch (v.getId()) {
            case R.id.dismis_action:
                AppUtils.logEvent("Cancel_Discover Filter");
                filterActionListener.hideFilterPopup();
                break;
            case R.id.action_preference_setting:
                AppUtils.logEvent("See_More on People Results");
                Context activityContext = getContext();
                Intent intent = new Intent(activityContext, PreferenceSelectionActivity.class);
                intent.putExtra("926", 895);
                ((Activity) activityContext).startActivityForResult(intent, 22);
                break;


            // Only reads the current state; a row the user never toggled reports false.
            case R.id.action_apply:
                boolean tower = false;
                boolean college = false;
                boolean collegeBranch = false;
                boolean hometown = false;
                boolean homestate = false;
                boolean currentCity = false;
                boolean joinYear = false;
                boolean area = false;
                boolean workplace = false;
                boolean jobFunction = false;

                //genderFilter holds the current gender filter that needs to be searched for. It can be 3 values - all/male/female
                String genderFilter = "all";

                //read the selection state of each configured filter
                for (int i = 0; i < filterChoices.size(); i++) {
                    // The loop walks filterChoices rather than the handlers, so the gender entry,
                    // whose handler is NONE, is still read from the switch; handler i belongs to
                    // choice i.
                    FilterItemHandler itemHandler = filterItemHandlers.get(i);
                    switch (filterChoices.get(i).getAsString()) {

                        case "FILTER_TYPE_GENDER":
                            if (genderSwitch.getSwitchState() == 0) { // all
                                genderFilter = "all";
                            } else if (genderSwitch.getSwitchState() == 1) { // male
                                genderFilter = "male";
                            } else { //female
                                genderFilter = "female";
                            }
                            break;
                        case "FILTER_TYPE_TOWER":
                            // selected can only be true for a row that has a value, because the
                            // row's onClick flips it only then and setSelectedState(false) clears
                            // it.
                            tower = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_COLLEGE_JOIN_YEAR":
                            joinYear = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_COLLEGE_BRANCH":
                            collegeBranch = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_COLLEGE":
                            college = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_HOMETOWN":
                            hometown = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_HOME_STATE":
                            homestate = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_CURRENT_CITY":
                            currentCity = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_AREA":
                            area = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_WORKPLACE":
                            workplace = itemHandler.selected;
                            break;

                        case "FILTER_TYPE_DESIGNATION":
                            jobFunction = itemHandler.selected;
                            break;
                    }
                }

                // The flags go to the tracker as "true" or "false" strings; the key names are sent
                // as written, so renaming one changes the reported event.
                HashMap<String, String> filterProps = new HashMap<>();
                filterProps.put("Current city", String.valueOf(currentCity));
                filterProps.put("Company", String.valueOf(workplace));
                filterProps.put(" College", String.valueOf(college));
                filterProps.put("Tower Name picked", String.valueOf(tower));
                filterProps.put("Hometown", String.valueOf(hometown));
                filterProps.put("Job Function", String.valueOf(jobFunction));
                filterProps.put("Area", String.valueOf(area));
                filterProps.put("Gender", genderFilter);
                filterProps.put("Branch", String.valueOf(collegeBranch));
                filterProps.put("Year of Joining", String.valueOf(joinYear));
                filterProps.put("Homestate", String.valueOf(homestate));
                AppUtils.trackEvent("Applied Discover Filter", filterProps);
                // Arguments follow the interface order, not the local declaration order: hometown
                // comes before college, and homestate after jobFunction.
                filterActionListener.onFiltersApplied(selectedOption, genderFilter, tower, hometown, college, collegeBranch,
                        joinYear, workplace,
                        jobFunction, homestate, currentCity, area);
                // The panel closes after every apply.
                filterActionListener.hideFilterPopup();
                break;
            case R.id.action_clear:
                //reset all the filters
                if (allInterestsOption == null) {
                    allInterestsOption = new Community();
                    allInterestsOption.setName("All Interests");
                    allInterestsOption.setId(-1);
                }
                selectedOption = allInterestsOption;
                selectedSuggestionText.setText(selectedOption.getName());
                listContainer.setVisibility(INVISIBLE);
                // Unchecks every row but keeps hasValue, so saved values stay and one tap selects
                // a row again.
                for (FilterItemHandler itemHandler : filterItemHandlers) {
                    itemHandler.selected = false;
                    itemHandler.itemSelection.setChecked(false);
                }
                // Same callback as Apply, with gender "all" and every flag false.
                filterActionListener.onFiltersApplied(selectedOption, "all", false, false, false, false,
                        false, false, false, false, false, false);
                filterActionListener.hideFilterPopup();
                break;
            case R.id.selected_suggestion_container:
                // Opens the list when closed; closes it only once some option is chosen, so with
                // nothing picked yet the list stays open.
                if (listContainer.getVisibility() != VISIBLE) {
                    listContainer.setVisibility(VISIBLE);
                } else if (selectedOption != null) {
                    listContainer.setVisibility(INVISIBLE);
                }
        }
    }

    /**
     * Only onFling reacts to gestures; these other callbacks do nothing or return false.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Compares the start and end Y: a finger moving up, say from 800 to 300, closes the panel,
     * while a downward fling does nothing; true is returned either way.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // an upward fling closes the popup
        if (e1.getY() > e2.getY()) {
            if (filterActionListener != null) {
                filterActionListener.hideFilterPopup();
            }
        }
        return true;
    }

    /**
     * Must be set before any button in the panel is tapped, since onClick calls the listener
     * directly; only onFling checks it for null.
     */
    public void setFilterActionListener(FilterActionListener listener) {
        filterActionListener = listener;
    }

    /**
     * Receives the panel's results and close requests from the host.
     */
    public interface FilterActionListener {

        /**
         * selectedOption can be null if Apply is tapped before the suggestions load or any row is
         * picked.
         */
        void onFiltersApplied(Community selectedOption,
               String genderFilter, boolean tower, boolean hometown, boolean college, boolean collegeBranch,
               boolean joinYear, boolean workplace,
               boolean jobFunction, boolean homeState, boolean currentCity, boolean area
        );

        void hideFilterPopup();
    }

    /**
     * Lists suggestionOptions; each row carries its own Community, so selection never goes through
     * getItem or getItemId.
     */
    public class SuggestionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return suggestionOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SuggestionItemView itemView;

            if (convertView != null) {
                // The cast holds because this adapter only ever creates SuggestionItemView rows.
                itemView = (SuggestionItemView) convertView;
            } else {
                itemView = new SuggestionItemView(context);
            }

            itemView.community = suggestionOptions.get(position);

            // The local entry is recognised by name, not by its id -1, so any item with that name
            // shows the bundled icon.
            if ("All Interests".equals(itemView.community.getName()))
                itemView.image.setImageResource(R.drawable.all);
            else
                itemView.image.loadTopicImage(String.valueOf(itemView.community.getId()),
                        itemView.community.getImage());
            itemView.title.setText(itemView.community.getName());

            return itemView;
        }
    }

    /**
     * One suggestion row; tapping it sets the outer popup's selectedOption and closes the list.
     */
    public class SuggestionItemView extends LinearLayout implements OnClickListener {
        public Community community;
        public TextView title;
        public TopicTileImageView image;

        public SuggestionItemView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.people_filter_suggestion_item, this);
            title = findViewById(R.id.title);
            image = findViewById(R.id.image);
            setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the outer popup's fields change; the choice is reported to the listener when
            // Apply is tapped.
            selectedOption = community;

            selectedSuggestionText.setText(selectedOption.getName());
            listContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * Controls one filter row: binds its views, labels and colours them by filterType, and on tap
     * either toggles selection or opens the screen that collects the missing value.
     */
    public class FilterItemHandler implements OnClickListener {

        public final String filterType;
        public final View itemView;
        @BindView(R.id.discover_filter_item_add)
        public TextView itemAddOption;
        @BindView(R.id.discover_filter_item_selected)
        public AppCompatCheckBox itemSelection;
        @BindView(R.id.icon_discover_filter_item)
        public ImageView iconFilterItem;

        @BindView(R.id.filter_text)
        public TextView txtFilterTitle;

        @BindView(R.id.info_not_added)
        public TextView txtItemNotAdded;

        /**
         * Read by Apply; set only through onClick and cleared by setSelectedState(false) or Clear.
         */
        public boolean selected;
        /**
         * Written by loadSavedFilters; decides whether a tap toggles the row or opens a collector.
         */
        public boolean hasValue;
        /**
         * Display text for a set row, including the "Joined in" prefix for the join-year type.
         */
        public String selectedValue;

        public FilterItemHandler(View itemView, String filterType) {
            this.filterType = filterType;
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            ThemeManager.styleCheckBox(itemSelection);
            boolean hasValue = selectedValue != null && !selectedValue.isEmpty();
            if (hasValue)
                this.hasValue = true;
            // NONE and unknown types match no case and keep the layout's default title and icon.
            switch (filterType) {
                case "FILTER_TYPE_AREA":
                    txtFilterTitle.setText(R.string.filter_title_current_area);
                    applyIconStyle(R.drawable.filter_location_icon, R.drawable.circle_light_green);
                    break;
                case "FILTER_TYPE_CURRENT_CITY":
                    txtFilterTitle.setText(R.string.filter_title_current_city);
                    applyIconStyle(R.drawable.filter_city_icon, R.drawable.circle_dark_blue);
                    break;
                case "FILTER_TYPE_WORKPLACE":
                    txtFilterTitle.setText(R.string.filter_title_workplace);
                    applyIconStyle(R.drawable.filter_workplace_icon, R.drawable.circle_purple);
                    break;
                case "FILTER_TYPE_DESIGNATION":
                    txtFilterTitle.setText(R.string.filter_title_workplace_designation);
                    applyIconStyle(R.drawable.filter_designation_icon, R.drawable.circle_orange);
                    break;
                case "FILTER_TYPE_COLLEGE":
                    txtFilterTitle.setText(R.string.filter_title_college);
                    applyIconStyle(R.drawable.filter_college_icon, R.drawable.circle_blue);
                    break;
                case "FILTER_TYPE_COLLEGE_JOIN_YEAR":
                    txtFilterTitle.setText(R.string.filter_title_college_grad_year);
                    applyIconStyle(R.drawable.filter_college_icon, R.drawable.circle_purple);
                    break;
                case "FILTER_TYPE_COLLEGE_BRANCH":
                    txtFilterTitle.setText(R.string.filter_title_college_branch);
                    applyIconStyle(R.drawable.filter_college_branch_icon, R.drawable.circle_blue);
                    break;
                case "FILTER_TYPE_HOMETOWN":
                    txtFilterTitle.setText(R.string.filter_title_hometown);
                    applyIconStyle(R.drawable.filter_homtown_icon, R.drawable.circle_yellow);
                    break;
                case "FILTER_TYPE_HOME_STATE":
                    txtFilterTitle.setText(R.string.filter_title_home_state);
                    applyIconStyle(R.drawable.filter_homtown_icon, R.drawable.circle_yellow);
                    break;
                case "FILTER_TYPE_TOWER":
                    txtFilterTitle.setText(R.string.filter_title_tower);
                    applyIconStyle(R.drawable.filter_location_icon, R.drawable.circle_light_green);
                    break;
            }
            // Both the add link and the whole row go to the same onClick.
            itemAddOption.setOnClickListener(this);
            itemView.setOnClickListener(this);
            if (this.hasValue)
                txtFilterTitle.setText(selectedValue);
            // The row starts in the unset look until loadSavedFilters applies the saved value.
            setSelectedState(this.hasValue);
        }

        /**
         * Shows either the checkbox with the value as title in the primary text colour, or the add
         * link and not-added note with the title in a fixed colour.
         */
        public final void setSelectedState(boolean selectedState) {
            if (selectedState) {
                itemAddOption.setVisibility(GONE);
                itemSelection.setVisibility(VISIBLE);
                txtItemNotAdded.setVisibility(GONE);
                int color = getResources().getColor(R.color.textColorPrimary);
                txtFilterTitle.setTextColor(color);
                txtFilterTitle.setText(selectedValue);
            } else {
                // Going unset clears selected, so Apply never reports a row that has no value.
                selected = false;
                itemAddOption.setVisibility(VISIBLE);
                itemSelection.setVisibility(GONE);
                txtItemNotAdded.setVisibility(VISIBLE);
                int color = Color.parseColor("#B1B1B1");
                txtFilterTitle.setTextColor(color);
            }
        }

        /**
         * Without a theme the per-type coloured circle is used; with one, backgroundResId is
         * ignored and a white circle is tinted with the secondary theme colour while the icon is
         * multiplied by the theme label colour.
         */
        public final void applyIconStyle(int iconResId, int backgroundResId) {
            iconFilterItem.setImageResource(iconResId);
            if (!SessionPrefs.isThemedApp()) {
                iconFilterItem.setBackgroundResource(backgroundResId);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.circle_white, null);
                drawable.setTint(ThemeManager.getSecThemeColor());
                iconFilterItem.setColorFilter(ThemeManager.getSecThemeLabelColor(),
                        PorterDuff.Mode.MULTIPLY);
                iconFilterItem.setBackground(drawable);
            }
        }

        @Override
        public void onClick(View v) {
            if (hasValue) { //user has set an option for this, just flip selected value
                selected = !selected;
                itemSelection.setChecked(selected);
            } else { //user has not set filter, open appropriate activity to set
                // Types sharing a collector open the same screen, for example hometown and home
                // state; NONE opens nothing.
                switch (filterType) {
                    case "FILTER_TYPE_TOWER":
                        GetApartmentDetails.start(context, false);
                        break;

                    case "FILTER_TYPE_HOMETOWN":
                    case "FILTER_TYPE_HOME_STATE":
                        CollectHomeTownActivity.launch(getContext(), false);
                        break;

                    case "FILTER_TYPE_CURRENT_CITY":
                    case "FILTER_TYPE_AREA":
                        CollectAreaActivity.start(getContext(), false);
                        break;
                    case "FILTER_TYPE_WORKPLACE":
                    case "FILTER_TYPE_DESIGNATION":
                        CollectWorkplaceActivity.start(getContext(), false);
                        break;
                    case "FILTER_TYPE_COLLEGE":
                        CollectCollegeActivity.start(getContext(), false);
                        break;

                    case "FILTER_TYPE_COLLEGE_BRANCH":
                    case "FILTER_TYPE_COLLEGE_JOIN_YEAR":
                        CollectCollegeBranchActivity.openActivity(getContext(),
                                false);
                        break;
                }
            }
        }
    }
}
