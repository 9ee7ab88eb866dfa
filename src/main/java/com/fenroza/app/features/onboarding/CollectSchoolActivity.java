/*
 * Runs the screen that collects a school and graduation year, in the modes VIEW_ONBOARDING,
 * VIEW_EDIT or VIEW_ADD. Typing more than two characters in the school field sends a server search
 * and shows suggestions. A search screen offers another way to pick a school, and the year comes
 * from a fixed list of 101 years. Boolean flags track which dropdown is open and whether each
 * value was picked rather than typed; updateNextButtonState turns them into the next button's
 * activated state, which onDelayedStart checks before saving locally and to the server.
 * suppressTextWatcher must be cleared before any programmatic school-name change, so that the
 * change neither starts a search nor drops the pick.
 */
package com.fenroza.app.features.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CollectSchoolClickListener;
import app.onboarding.listeners.SchoolBackClickListener;
import app.onboarding.listeners.SchoolEditorActionListener;
import app.onboarding.listeners.SchoolIntentExtraSetter;
import app.onboarding.listeners.SchoolFocusChangeListener;
import app.onboarding.listeners.SchoolItemClickListener;
import app.onboarding.listeners.SchoolSearchClickListener;
import app.onboarding.listeners.SchoolYearItemClickListener;
import app.onboarding.listeners.SchoolDeleteClickListener;
import app.onboarding.listeners.SchoolNameEditorActionListener;
import app.onboarding.listeners.SchoolSaveCallback;
import app.onboarding.listeners.SchoolSearchCallback;
import app.common.api.ResponseCallback;
import app.common.share.SimpleTextWatcher;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.features.search.SearchSchoolActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Response;

public class CollectSchoolActivity extends BaseOnboardingActivity implements View.OnClickListener {

    @BindView(R.id.activity_heading_title_1_textview)
    public TextView title1;

    @BindView(R.id.activity_description_textview)
    public TextView tvActivityDescription;

    @BindView(R.id.main_parent_view)
    public ConstraintLayout rootView;

    @BindView(R.id.dropdown)
    public ImageView dropDown;

    @BindView(R.id.skip)
    public TextView skipButton;

    @BindView(R.id.imageview_header_icon)
    public ThemeImageView headerIcon;

    @BindView(R.id.lyt_next_action)
    public LinearLayout nextAction;

    @BindView(R.id.school_name)
    public EditText schoolName;

    @BindView(R.id.school_year)
    public EditText schoolYear;

    @BindView(R.id.school_name_loader)
    public FenrozaLoaderView schoolNameLoader;

    @BindView(R.id.school_suggestions_container)
    public FrameLayout schoolNameSuggestionContainer;

    @BindView(R.id.school_suggestion_list)
    public ListView schoolSuggestionList;

    @BindView(R.id.school_year_suggestion_list_container)
    public FrameLayout schoolYearSuggestionContainer;

    @BindView(R.id.school_year_suggestion_list)
    public ListView gradYearSuggestionList;

    @BindView(R.id.tv_search_by_district_and_block)
    public TextView tvSearchByDistrictAndBlock;

    /**
     * Built lazily by getFooterView and attached below the school suggestions.
     */
    public View footerView;
    public SuggestionAdapter schoolAdapter;
    public SuggestionAdapter gradYearAdapter;

    // When false, the next change in the School EditText is ignored by the text watcher, which then resets this flag to true.
    public boolean suppressTextWatcher = true;

    /**
     * Mirrors whether the school suggestion container is open; the visibility helpers read it to
     * decide whether to open the container first.
     */
    public boolean schoolNameSuggestionsShown = false;

    /**
     * True when the school name came from a suggestion, the search screen or a restore rather than
     * from typing; any unsuppressed edit clears it.
     */
    public boolean schoolNameSelected = false;

    public boolean gradYearSuggestionsShown = false;

    /**
     * Only a year set from the list or a full restore counts; the year field cannot be typed into.
     */
    public boolean gradYearSelected = false;

    /**
     * School JSON read by onDelayedStart for its "name" and "id"; when it is null, the typed text
     * is sent with an empty id.
     */
    public JsonObject selectedSchool;
    public String viewType = "VIEW_ONBOARDING";
    /**
     * Id of an existing school record, from ARG_SCHOOL_OBJECT; it drives the initial fetch and the
     * edit-mode update.
     */
    public String schoolObjectId;
    public boolean editHeaderActionEnabled = false;

    public static void start(Context context, String viewType) {
        Intent intent = new Intent(context, CollectSchoolActivity.class);
        // Modes other than onboarding are started for a result (request code 737) when the caller
        // is an Activity. Otherwise the activity is started plainly, and a non-Activity context
        // needs FLAG_ACTIVITY_NEW_TASK. viewType must not be null because equals is called on it.
        if (!viewType.equals("VIEW_ONBOARDING") && context instanceof Activity) {
            intent.putExtra("ARG_VIEW_TYPE", viewType);
            ((Activity) context).startActivityForResult(intent, 737);
        } else {
            intent.putExtra("ARG_VIEW_TYPE", viewType);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Handles the next action: saves the school name and year if the next button is active.
     */
    @Override
    public void onDelayedStart() {
        // The activated state is the validity gate. When the button is inactive, nothing is saved;
        // the school app also shows a hint toast.
        if (!nextAction.isActivated()) {

            if (SessionPrefs.isSchoolApp()) {
                FenrozaApp.showToastResId(this, R.string.toast_message_school_selection);
            }
            return;
        }

        String schoolName = this.schoolName.getText().toString();
        String gradYear = this.schoolYear.getText().toString();

        if (viewType.equals("VIEW_ONBOARDING")) {
            HashMap<String, String> param = new HashMap<>();
            // Only whether the field has text is reported, never the name itself.
            param.put("School name", TextUtils.isEmpty(schoolName) ? "EMPTY" : "FILLED");
            AppUtils.trackEvent("Next_WhereDidYouStudySchool", param);
        } else
            AppUtils.logEvent("Updated School");
        String schoolId = "";
        String selectedSchoolName = "";

        // If the JSON lacks "name", getAsJsonPrimitive returns null and getAsString throws. The
        // catch logs the JSON to Crashlytics, and the request still goes out with the values read
        // before the failure: both empty when "name" is missing, name only when "id" is missing.
        try {
            if (selectedSchool != null)  {
                selectedSchoolName = selectedSchool.getAsJsonPrimitive("name").getAsString();
                schoolId = selectedSchool.getAsJsonPrimitive("id").getAsString();
            } else {
                selectedSchoolName = schoolName;
            }
        } catch (NullPointerException npe) {
            FirebaseCrashlytics.getInstance().log("selectedSchoolJson = " + (selectedSchool == null ? "" : selectedSchool.toString()));
        }

        // Outside edit mode, the typed text (not the picked school's name) is stored for
        // restoreSavedSchool, and a new entry is created. Edit mode instead updates the entry
        // identified by schoolObjectId.
        if (!viewType.equals("VIEW_EDIT")) {
            SessionPrefs.editor.putString("school", schoolName);
            SessionPrefs.editor.putString("year_of_school_graduation", gradYear);
            SessionPrefs.editor.commit();
            ServiceManager.fenrozaServices.addSchool(schoolId, selectedSchoolName, gradYear).enqueue(new ResponseCallback<JsonElement>() {
                @Override
                public void handleSuccess(JsonElement resBody, Response response) {
                    // Here that means add mode: it returns RESULT_OK to the caller of start once
                    // the server accepts. Onboarding ignores the response.
                    if (!viewType.equals("VIEW_ONBOARDING")) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        } else {
            ServiceManager.fenrozaServices.updateSchoolGoing(schoolObjectId, schoolId, selectedSchoolName, gradYear).enqueue(new ResponseCallback<JsonElement>() {
                @Override
                public void handleSuccess(JsonElement resBody, Response response) {
                    // In this branch viewType is always VIEW_EDIT, so success always closes the
                    // screen with RESULT_OK.
                    if (!viewType.equals("VIEW_ONBOARDING")) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        }
        // Onboarding moves on at once, without waiting for either request to finish.
        if (viewType.equals("VIEW_ONBOARDING"))
            openNextStep();
    }


    @Override
    public void openNextStep() {

        // In edit mode "next" means leaving with RESULT_OK rather than continuing the onboarding
        // sequence.
        if (viewType.equals("VIEW_EDIT")) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.openNextStep();
        }
    }

    /**
     * This method enables and disables the next button by verifying both the school name and year are valid.
     */
    public final void updateNextButtonState() {
        // Trimmed length ignores surrounding spaces. For example, "  A " gives 1 and is invalid
        // outside the school app, while "AB" gives 2 and is valid even without a pick. The school
        // app accepts only a picked school.
        int schoolNameLen = TextUtils.getTrimmedLength(schoolName.getText());
        boolean isSchoolValid;
        if (SessionPrefs.isSchoolApp()) {
            isSchoolValid = schoolNameSelected;
        } else {
            isSchoolValid = schoolNameLen > 1 || schoolNameSelected;
        }


        if (isSchoolValid && gradYearSelected)
            nextAction.setActivated(true);
        else
            nextAction.setActivated(false);

        // In onboarding, having both values picked (typed text does not count) calls startDelayed
        // without a button press.
        if (viewType.equals("VIEW_ONBOARDING")) {
            if (schoolNameSelected && gradYearSelected) {
                startDelayed();
            }
        }

        // Edit mode needs only a valid school, so this re-activates the button that the year check
        // above may have deactivated.
        if (viewType.equals("VIEW_EDIT") && isSchoolValid) {
            nextAction.setActivated(true);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == nextAction.getId()) {
            onDelayedStart();
        } else if (v.getId() == dropDown.getId() || v.getId() == schoolYear.getId()) {
            // The year field takes no keyboard input, so tapping it or the arrow hides the
            // keyboard, takes focus off the school name and opens the year list.
            hideKeyboard();
            schoolName.clearFocus();
            this.showGradYearSuggestions(true);
        } else if (v.getId() == skipButton.getId()) {
            AppUtils.logEvent("SCHOOL_ADDLATER");
            openNextStep();
        } else if (v.getId() == tvSearchByDistrictAndBlock.getId()) {
            AppUtils.logEvent("SCHOOL_SEARCHBYDISTRICT");
            // onActivityResult matches request code 7458 to receive the school chosen there.
            AppUtils.launchActivity(this, SearchSchoolActivity.class, 7458, null, new SchoolIntentExtraSetter(this));
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open school suggestion list; only a later press leaves the screen.
        if (schoolNameSuggestionsShown)
            this.showSchoolNameSuggestions(false);
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because the views are looked up in the decor view's
        // hierarchy.
        setContentView(R.layout.activity_collect_school);

        // Initialize ButterKnife
        ButterKnife.bind(this, getWindow().getDecorView());

        AppUtils.logEvent("SCHOOL_OPEN");

        // Get arguments
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // Arg: Progress
            if (args.get("EXTRA_PROGRESS") != null) {
                // The progress bar stays hidden unless the caller passes a progress value.
                int progress = args.getInt("EXTRA_PROGRESS");
                ProgressBar progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }

            if (args.containsKey("ARG_VIEW_TYPE")) {
                viewType = args.getString("ARG_VIEW_TYPE");
            }
            if (args.containsKey("ARG_SCHOOL_OBJECT")) {
                schoolObjectId = args.getString("ARG_SCHOOL_OBJECT");
            }
        }

        tvSearchByDistrictAndBlock.setTextColor(ThemeManager.getLinkTextColor());
        headerIcon.setImageResource(R.drawable.onboarding_school_icon);

        schoolName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The length is read before the suppression check, but it is used only when the
                // change is not suppressed.
                int length = TextUtils.getTrimmedLength(s);
                // A programmatic setText clears the flag first, so its change skips the search and
                // keeps schoolNameSelected; the flag is then re-armed for the next user edit.
                if (!suppressTextWatcher) {
                    suppressTextWatcher = true;
                    return;
                }

                // If the container is closed, hiding the loader and then showing the list opens
                // the container through showSchoolNameSuggestions. The result is container, loader
                // and list visible, with the footer hidden. Two or fewer characters close the
                // suggestions.
                if (length > 2) {
                    if (!schoolNameSuggestionsShown) {
                        setSchoolLoaderVisible(false);
                        setSchoolListVisible(true);
                    }
                    final String q = s.toString();
                    // Each change sends its own request, and its callback keeps the query it was
                    // sent for.
                    ServiceManager.fenrozaServices.searchSchool(q).enqueue(new SchoolSearchCallback(CollectSchoolActivity.this, q));
                } else {
                    showSchoolNameSuggestions(false);
                }

                // Any user edit turns a picked school back into free text.
                if (schoolNameSelected) {
                    schoolNameSelected = false;
                }

                // Enable/Disable the add button if school name is long enough
                CollectSchoolActivity.this.updateNextButtonState();

            }
        });
        schoolName.setOnFocusChangeListener(SchoolFocusChangeListener.INSTANCE);
        schoolName.setOnEditorActionListener(new SchoolNameEditorActionListener(this));
        schoolYear.setOnEditorActionListener(new SchoolEditorActionListener(this));
        // TYPE_NULL keeps the soft keyboard from opening; values come from the year list instead.
        schoolYear.setInputType(InputType.TYPE_NULL);
        schoolYear.setOnClickListener(this);

        // 108 marks the school adapter, whose items are JSON objects with a "name"; 109 marks the
        // year adapter of string primitives. Both start empty.
        schoolAdapter = new SuggestionAdapter(new JsonArray(), (byte) 108);
        gradYearAdapter = new SuggestionAdapter(new JsonArray(), (byte) 109);
        schoolSuggestionList.setAdapter(schoolAdapter);
        // getFooterView assigns footerView, which setSchoolLoaderVisible dereferences, so this
        // must happen before any suggestion toggling.
        schoolSuggestionList.addFooterView(getFooterView());
        gradYearSuggestionList.setAdapter(gradYearAdapter);
        schoolSuggestionList.setOnItemClickListener(new SchoolItemClickListener(this));
        gradYearSuggestionList.setOnItemClickListener(new SchoolYearItemClickListener(this));


        // With a record id, the existing school is fetched instead of restoring local values or
        // setting titles here.
        if (!TextUtils.isEmpty(schoolObjectId)) {
            ServiceManager.fenrozaServices.getSchool(schoolObjectId).enqueue(new SchoolSaveCallback(CollectSchoolActivity.this));
        } else {
            if (viewType.equals("VIEW_ONBOARDING")) {
                // In onboarding, restore the saved school name and year from local storage.
                suppressTextWatcher = false;

                title1.setText(getString(R.string.onboarding_school_header));
                // restoreSavedSchool runs with the watcher suppressed and re-arms it at the end,
                // so a restore never starts a search or clears the pick.
                restoreSavedSchool(
                        SessionPrefs.prefs.getString("school", ""),
                        SessionPrefs.prefs.getString("year_of_school_graduation", "")
                );

            } else {
                title1.setText(getString(R.string.add_school_title));
                tvActivityDescription.setText(getString(R.string.add_school_description));
            }


        }
        nextAction.setOnClickListener(this);

        // Edit and add modes drop the arrow icon for an update or add label; edit also swaps in
        // the edit header.
        if (viewType.equals("VIEW_EDIT")) {

            TextView textView = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView imageView = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            setEditHeaderVisible(true);
            imageView.setVisibility(View.GONE);
            textView.setText(R.string.update_caps);
        } else if (viewType.equals("VIEW_ADD")) {
            TextView textView = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView imageView = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            setEditHeaderVisible(false);
            imageView.setVisibility(View.GONE);
            textView.setText(R.string.add);
        }

        AppUtils.tintView(nextAction);
        // Initialize the graduation year choices
        JsonArray years = new JsonArray();
        // With current year Y, the list runs from Y+4 down to Y-96, newest first: 101 entries.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 4;
        int minYear = maxYear - 100;
        for (int year = maxYear; year >= minYear; year--) {
            String yearStr = Integer.toString(year);
            JsonPrimitive yearData = new JsonPrimitive(yearStr);
            years.add(yearData);
        }
        // autoShow is false so filling the years opens nothing; true would also open the school
        // list.
        gradYearAdapter.setItems(gradYearAdapter, years, false);

        // Handle skip feature
        if (getIntent().getBooleanExtra("EXTRA_SKIP_ENABLED", false) && viewType.equals("VIEW_ONBOARDING"))
            skipButton.setVisibility(View.VISIBLE);
        else
            skipButton.setVisibility(View.GONE);
        skipButton.setOnClickListener(this);
        // Edit mode starts with the button active, so the existing record can be updated before
        // any field changes.
        if (viewType.equals("VIEW_EDIT")) {
            nextAction.setActivated(true);
        }
        rootView.setOnClickListener(new CollectSchoolClickListener(this));

        tvSearchByDistrictAndBlock.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the district search is handled; other request codes and
        // cancellations are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 7458) {
            String result = data.getStringExtra("selected_school");
            // The sentinel "RESULT_NOT_SELECTED" acts like the skip button: it logs
            // SCHOOL_ADDLATER and moves on.
            if (result.equals("RESULT_NOT_SELECTED")) {
                skipButton.performClick();
            } else {
                // Otherwise the same extra holds the school as JSON. Clearing the flag first keeps
                // showSelectedSchool's setText from starting a search or clearing the pick.
                selectedSchool = new Gson().fromJson(data.getStringExtra("selected_school"), JsonObject.class);
                suppressTextWatcher = false;
                showSelectedSchool(selectedSchool);
            }
        }
    }

    private View getFooterView() {
        // Inflated once and reused; tapping it opens the school search.
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.footer_search_school, null);
            footerView.setOnClickListener(new SchoolSearchClickListener(this));
        }
        return footerView;
    }

    /**
     * Callers clear suppressTextWatcher beforehand, so the setText below only fills the field. The
     * pick flag is set after it, and then the keyboard and focus are dropped.
     */
    public final void showSelectedSchool(JsonObject schoolJson) {
        String name = schoolJson.getAsJsonPrimitive("name").getAsString();
        this.schoolName.setText(AppUtils.htmlToSpanned(name));
        showSchoolNameSuggestions(false);
        this.schoolNameSelected = true;
        hideKeyboard();
        schoolName.clearFocus();
    }

    /**
     * Restores the saved school name  and year from the local store.
     *
     * @param school School name
     * @param year   Year of graduation
     */
    public final void restoreSavedSchool(String school, String year) {
        // Nothing saved leaves the button inactive. A name without a year marks the name picked
        // but keeps the button inactive. Any other combination marks both as picked and activates
        // it.
        if (TextUtils.isEmpty(school) && TextUtils.isEmpty(year)) {
            nextAction.setActivated(false);
        } else if (!TextUtils.isEmpty(school) && TextUtils.isEmpty(year)) {
            schoolNameSelected = true;
            nextAction.setActivated(false);
            this.schoolName.setText(school);
        } else {
            this.schoolNameSelected = true;
            this.gradYearSelected = true;
            this.schoolName.setText(school);
            this.schoolYear.setText(year);
            nextAction.setActivated(true);
        }
        // Re-armed in every case, since the empty case calls no setText and the watcher would
        // otherwise swallow the user's first edit.
        this.suppressTextWatcher = true;
    }

    public final void showGradYearSuggestions(boolean show) {
        // Disable school name suggestion list if visible
        if (schoolNameSuggestionsShown) {
            // Only one dropdown shows at a time.
            showSchoolNameSuggestions(false);
        }

        // Show or hide the year suggestion container and list
        if (show) {
            // The flag is set before the list call; setGradYearListVisible(true) calls back here
            // while the flag is false, so setting it later would recurse without end.
            gradYearSuggestionsShown = true;
            schoolYearSuggestionContainer.setVisibility(View.VISIBLE);
            setGradYearListVisible(true);
        } else {
            gradYearSuggestionsShown = false;
            schoolYearSuggestionContainer.setVisibility(View.GONE);
            setGradYearListVisible(false);
        }
    }

    /**
     * Showing the list opens its container first if needed; hiding affects the list only, not the
     * container.
     */
    public final void setGradYearListVisible(boolean show) {
        if (show) {
            if (!gradYearSuggestionsShown) {
                this.showGradYearSuggestions(true);
            }
            gradYearSuggestionList.setVisibility(View.VISIBLE);
        } else {
            gradYearSuggestionList.setVisibility(View.GONE);
        }
    }

    public final void showSchoolNameSuggestions(boolean show) {
        // Show or hide the school name suggestion container
        if (show) {
            // true is the loading state: container and loader visible, list hidden. The flag is
            // set first for the same recursion reason as in the year helpers.
            schoolNameSuggestionsShown = true;
            schoolNameSuggestionContainer.setVisibility(View.VISIBLE);
            setSchoolListVisible(false);
            setSchoolLoaderVisible(true);
        } else {
            // Closing hides the container, list and loader, and leaves the footer visible.
            schoolNameSuggestionsShown = false;
            schoolNameSuggestionContainer.setVisibility(View.GONE);
            setSchoolListVisible(false);
            setSchoolLoaderVisible(false);
        }
    }

    /**
     * Like the year helper, showing the list opens a closed container, which briefly passes
     * through the loading state.
     */
    public final void setSchoolListVisible(boolean show) {
        if (show) {
            if (!schoolNameSuggestionsShown) {
                showSchoolNameSuggestions(true);
            }
            schoolSuggestionList.setVisibility(View.VISIBLE);
        } else {
            schoolSuggestionList.setVisibility(View.GONE);
        }
    }

    public final void setSchoolLoaderVisible(boolean show) {
        if (show) {
            // Opening a closed container here also calls back into this method, where the flag is
            // already true.
            if (!schoolNameSuggestionsShown) {
                showSchoolNameSuggestions(true);
            }
            schoolNameLoader.setVisibility(View.VISIBLE);
        } else {
            schoolNameLoader.setVisibility(View.GONE);
        }
        // The footer is the inverse of the loader: hidden while loading, shown otherwise.
        footerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public final void setEditHeaderVisible(boolean show) {
        if (show) {
            // Swaps the onboarding header for the edit header; the back and action listeners are
            // attached only when the edit header is shown.
            View onboardingHeader = findViewById(R.id.onboarding_header);
            View editProfileHeader = findViewById(R.id.edit_profile_header);
            onboardingHeader.setVisibility(View.GONE);
            editProfileHeader.setVisibility(View.VISIBLE);
            ImageView backButton = (ImageView) editProfileHeader.findViewById(R.id.header_back_button);
            ImageView actionButton = (ImageView) editProfileHeader.findViewById(R.id.header_action);
            backButton.setOnClickListener(new SchoolBackClickListener(this));

            // editHeaderActionEnabled is read when this runs, so a later change takes effect only
            // on the next call.
            if (editHeaderActionEnabled) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(new SchoolDeleteClickListener(this));
            } else {
                actionButton.setVisibility(View.GONE);
            }
        } else {
            View onboardingHeader = findViewById(R.id.onboarding_header);
            View editProfileHeader = findViewById(R.id.edit_profile_header);
            onboardingHeader.setVisibility(View.VISIBLE);
            editProfileHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /**
     * A concrete BaseAdapter that is backed by a JSON array.
     */
    public class SuggestionAdapter extends BaseAdapter {

        public JsonArray items;
        /**
         * This byte is the adapter's item kind, separate from the activity's viewType string.
         */
        public byte viewType;

        public SuggestionAdapter(JsonArray array, byte type) {
            items = array;
            this.viewType = type;
        }

        /**
         * Acts on the adapter argument rather than on this. autoShow true switches the school
         * container from loader to list, whichever adapter is passed.
         */
        public void setItems(SuggestionAdapter adapter, JsonArray items, boolean autoShow) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
            if (autoShow) {
                adapter.outerActivity().setSchoolLoaderVisible(false);
                adapter.outerActivity().setSchoolListVisible(true);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return (JsonElement) items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, which shift whenever items are replaced, hence no stable
            // ids.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DropdownItemView v;
            // Only DropdownItemView instances are reused, since rows for nameless schools are
            // plain Views that can come back as convertView.
            if (convertView != null && convertView instanceof DropdownItemView) {
                v = (DropdownItemView) convertView;
            } else {
                v = new DropdownItemView(outerActivity());
            }

            boolean showItem = true;

            JsonElement data = (JsonElement) items.get(position);
            if (viewType == 108) {
                String text = "";
                // School rows expect JSON objects; a missing or empty "name" leaves text empty and
                // hides the row.
                JsonObject json = data.getAsJsonObject();
                if (json.has("name")) {
                    text = json.getAsJsonPrimitive("name").getAsString();
                }
                if (text.length() == 0) {
                    v.itemView.setVisibility(View.GONE);
                    showItem = false;
                } else {
                    v.itemView.setVisibility(View.VISIBLE);
                    // Names are passed through AppUtils.htmlToSpanned before display, as in
                    // showSelectedSchool.
                    v.label.setText(AppUtils.htmlToSpanned(text));
                }
            } else {
                // Year rows show each string primitive as it is.
                String text = data.getAsJsonPrimitive().getAsString();
                v.label.setText(text);
            }


            if (!showItem) {
                // A bare empty View stands in for a hidden row.
                return new View(outerActivity());
            }

            return v;
        }

        private CollectSchoolActivity outerActivity() {
            return CollectSchoolActivity.this;
        }

        public class DropdownItemView extends LinearLayout {

            public View itemView;
            public TextView label;

            public DropdownItemView(Context context) {
                super(context);
                // Inflating with this as root attaches the layout to this view and returns this
                // view, so itemView is the row itself; label is found inside it.
                itemView = LayoutInflater.from(context).inflate(R.layout.dropdown_list_item, this);
                label = (TextView) itemView.findViewById(R.id.text);
            }
        }

    }

}
