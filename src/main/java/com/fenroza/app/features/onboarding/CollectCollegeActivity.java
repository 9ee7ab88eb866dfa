/*
 * Collects the user's college and graduation year, either as an onboarding step or as an edit or
 * add screen that returns a result to its caller. Typing in the college field sends a search
 * request and fills a dropdown list, while the year field has no keyboard and is picked from a
 * list of years built in onCreate. Values saved in SessionPrefs prefill the form and, with the
 * hasSavedCollege and hasSavedYear flags and the typed text, decide whether the next action is
 * enabled. The college and year suggestion panels exclude each other, so opening one closes the
 * other. onDelayedStart stores the values locally, sends them to the server, and then advances or
 * finishes according to viewMode.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CollegeBackClickListener;
import app.onboarding.listeners.CollegeEditorActionListener;
import app.onboarding.listeners.CollegeFocusChangeListener;
import app.onboarding.listeners.CollegeItemClickListener;
import app.onboarding.listeners.CollegeNameItemClickListener;
import app.onboarding.listeners.CollegeResetClickListener;
import app.onboarding.listeners.CollegeSearchActionListener;
import app.onboarding.listeners.CollegeSearchCallback;
import app.common.api.ResponseCallback;
import app.common.share.SimpleTextWatcher;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Response;

public class CollectCollegeActivity extends BaseOnboardingActivity implements View.OnClickListener {

    public static final int defaultIndex = 0;

    /**
     * The non-onboarding branch launches the screen for a result with request code 737. A
     * context that is not an Activity cannot receive a result, so it always takes onboarding mode.
     */
    public static void start(Context context, boolean isOnboarding) {
        Intent intent = new Intent(context, CollectCollegeActivity.class);

        if (isOnboarding || !(context instanceof Activity)) {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_ONBOARDING");
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK on Android.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
            ((Activity) context).startActivityForResult(intent, 737);
        }
    }

    @BindView(R.id.root_layout)
    public ConstraintLayout rootView;

    @BindView(R.id.linearlayout_next_action)
    public LinearLayoutCompat nextAction;

    @BindView(R.id.college_name)
    public EditText collegeName;

    @BindView(R.id.college_year)
    public EditText collegeYear;

    @BindView(R.id.college_name_suggestion_container)
    public FrameLayout collegeNameSuggestionContainer;

    @BindView(R.id.college_year_suggestion_container)
    public FrameLayout collegeYearSuggestionContainer;

    @BindView(R.id.college_name_loader)
    public FenrozaLoaderView collegeNameLoader;

    @BindView(R.id.college_name_suggestions)
    public ListView collegeSuggestionList;

    @BindView(R.id.grad_year_suggestions)
    public ListView gradYearSuggestionList;

    @BindView(R.id.drop_down)
    public ImageView dropDown;

    @BindView(R.id.tv_skip)
    public TextView skipButton;

    @BindView(R.id.ll_OnboardingScreenHelp)
    public LinearLayout gdprLayout;

    /**
     * Created in onCreate; setCollegeListVisible casts the college list's adapter, so the adapters
     * must be set before any panel is hidden.
     */
    public SuggestionAdapter collegeAdapter;
    public SuggestionAdapter yearAdapter;

    /**
     * When non-null, onDelayedStart reads name, id and image from this object and always sends an
     * update, even if the typed text matches the saved values.
     */
    public JsonObject selectedCollege;

    /**
     * When false, the next afterTextChanged call is swallowed and turns this back on, so a
     * programmatic setText neither starts a search nor clears hasSavedCollege.
     */
    public boolean textWatcherEnabled = true;
    /**
     * These flags mirror the panel containers; the show methods set them before calling their
     * helpers, which stops the helpers from calling back in.
     */
    public boolean collegeSuggestionsVisible = false;
    public boolean yearSuggestionsVisible = false;


    /**
     * hasSavedCollege is set when the college text came from preferences and is cleared by any
     * counted edit of the college field.
     */
    public boolean hasSavedCollege = false;
    public boolean hasSavedYear = false;

    /**
     * Holds "VIEW_ONBOARDING", "VIEW_EDIT" or "VIEW_ADD", replaced by the ARG_VIEW_TYPE extra when
     * one is present.
     */
    public String viewMode = "VIEW_ONBOARDING";


    /**
     * Enabled needs a college of at least two trimmed characters or one flagged as saved, plus a
     * saved year; for example "ab" passes the length check and "a" does not. In onboarding mode,
     * having both values saved calls the base class's startDelayed each time this runs.
     */
    public final void updateNextActionState() {
        boolean isInputValid = (TextUtils.getTrimmedLength(collegeName.getText()) > 1 || hasSavedCollege);
        boolean enableButton = isInputValid && hasSavedYear;

        if (enableButton) {
            nextAction.setEnabled(true);
        } else {
            nextAction.setEnabled(false);
        }

        if (viewMode.equals("VIEW_ONBOARDING") && hasSavedCollege && hasSavedYear && viewMode.equals("VIEW_ONBOARDING")) {
            startDelayed();
        }

        // Edit mode keeps the action enabled whatever the input, overriding the check above.
        if (viewMode.equals("VIEW_EDIT")) {
            nextAction.setEnabled(true);
        }
    }

    /**
     * Showing opens the container with the loader and an emptied, hidden list; hiding closes the
     * container and also clears the list's items.
     */
    public final void setCollegeSuggestionsVisible(boolean visible) {
        if (yearSuggestionsVisible) {
            setYearSuggestionsVisible(false);
        }

        if (visible) {
            // The flag must be set before the helper calls below, otherwise
            // setCollegeLoaderVisible(true) would call back into this method.
            collegeSuggestionsVisible = true;
            collegeNameSuggestionContainer.setVisibility(View.VISIBLE);
            setCollegeListVisible(false);
            setCollegeLoaderVisible(true);
        } else {
            collegeSuggestionsVisible = false;
            collegeNameSuggestionContainer.setVisibility(View.GONE);
            setCollegeListVisible(false);
            setCollegeLoaderVisible(false);
        }
    }

    /**
     * Showing the list opens the container first when it is closed, which also turns the loader
     * on; hiding the list empties its adapter so old results cannot reappear.
     */
    public final void setCollegeListVisible(boolean visible) {
        if (visible) {
            if (!collegeSuggestionsVisible) {
                setCollegeSuggestionsVisible(true);
            }
            collegeSuggestionList.setVisibility(View.VISIBLE);
        } else {
            collegeSuggestionList.setVisibility(View.GONE);
            SuggestionAdapter adapter = (SuggestionAdapter) collegeSuggestionList.getAdapter();
            adapter.setItems(new JsonArray());
        }
    }

    public final void setCollegeLoaderVisible(boolean visible) {
        if (visible) {
            if (!collegeSuggestionsVisible) {
                setCollegeSuggestionsVisible(true);
            }
            collegeNameLoader.setVisibility(View.VISIBLE);
        } else {
            collegeNameLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setCollegeSuggestionsVisible: it closes the college panel first, and the flag is set
     * before setYearListVisible so that call does not recurse.
     */
    public final void setYearSuggestionsVisible(boolean visible) {
        if (collegeSuggestionsVisible) {
            setCollegeSuggestionsVisible(false);
        }

        if (visible) {
            yearSuggestionsVisible = true;
            collegeYearSuggestionContainer.setVisibility(View.VISIBLE);
            setYearListVisible(true);
        } else {
            yearSuggestionsVisible = false;
            collegeYearSuggestionContainer.setVisibility(View.GONE);
            setYearListVisible(false);
        }
    }

    public final void setYearListVisible(boolean visible) {
        if (visible) {
            if (!yearSuggestionsVisible) {
                setYearSuggestionsVisible(true);
            }
            gradYearSuggestionList.setVisibility(View.VISIBLE);
        } else {
            gradYearSuggestionList.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the onboarding header for the edit header; only the edit branch wires the back button
     * and sets the title.
     */
    public final void setEditHeaderVisible(boolean visible) {
        if (visible) {
            View onboardingHeader = findViewById(R.id.onboarding_header);
            View editHeader = findViewById(R.id.edit_profile_header);
            onboardingHeader.setVisibility(View.GONE);
            editHeader.setVisibility(View.VISIBLE);

            ImageView backButton = editHeader.findViewById(R.id.header_back_button);
            TextView titleView = editHeader.findViewById(R.id.header_title);
            backButton.setOnClickListener(new CollegeBackClickListener(this));
            titleView.setText(getResources().getString(R.string.edit_your_college));
        } else {
            View onboardingHeader = findViewById(R.id.onboarding_header);
            View editHeader = findViewById(R.id.edit_profile_header);
            onboardingHeader.setVisibility(View.VISIBLE);
            editHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open suggestion panel, and only a second press leaves the screen.
        if (collegeSuggestionsVisible || yearSuggestionsVisible) {
            setCollegeSuggestionsVisible(false);
            setYearSuggestionsVisible(false);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        // The year field and the dropdown icon both hide the keyboard and drop focus from the
        // college field before opening the year list.
        if (view.getId() == nextAction.getId()) {
            onDelayedStart();
        } else if (view.getId() == dropDown.getId() || view.getId() == collegeYear.getId()) {
            hideKeyboard();
            collegeName.clearFocus();
            setYearSuggestionsVisible(true);
        } else if (view.getId() == skipButton.getId()) {
            openNextStep();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_college);
        // Binds the annotated fields against the decor view; every lookup below uses them.
        ButterKnife.bind(this, getWindow().getDecorView());

        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_education", R.id.ll_OnboardingScreenHelp);
        } else {
            gdprLayout.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 for a missing key, so presence is checked first to leave the
            // progress bar hidden when no progress was passed.
            if (extras.get("EXTRA_PROGRESS") != null) {
                int progress = extras.getInt("EXTRA_PROGRESS");
                ProgressBar pbMatchExperience = findViewById(R.id.horizontal_progress);
                pbMatchExperience.setProgress(progress);
                pbMatchExperience.setVisibility(View.VISIBLE);
            }
            if (extras.containsKey("ARG_VIEW_TYPE")) {
                viewMode = extras.getString("ARG_VIEW_TYPE");
            }
        }

        collegeName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A search needs three or more trimmed characters, while the next action needs
                // only two, so "ab" can enable next but closes the panel.
                boolean hasEnoughInput = TextUtils.getTrimmedLength(editable) > 2;

                if (!textWatcherEnabled) {
                    textWatcherEnabled = true; // Enable text watcher for next change.
                    return;
                }

                if (hasEnoughInput) {
                    // With the panel closed, setCollegeListVisible(true) reopens the container,
                    // which turns the loader back on, so the loader and an empty list both show
                    // until results arrive.
                    if (!collegeSuggestionsVisible) {
                        setCollegeLoaderVisible(false);
                        setCollegeListVisible(true);
                    }
                    String searchTerm = editable.toString();
                    // Each qualifying change sends its own request, and the callback is given the
                    // activity and the term that was searched.
                    ServiceManager.fenrozaServices.searchColleges(searchTerm).enqueue(new CollegeSearchCallback(CollectCollegeActivity.this, searchTerm));
                } else {
                    setCollegeSuggestionsVisible(false);
                }

                // A user edit means the text no longer matches the saved college, so it must pass
                // the length check again.
                if (hasSavedCollege) {
                    hasSavedCollege = false;
                }

                updateNextActionState();
            }
        });

        collegeName.setOnEditorActionListener(new CollegeEditorActionListener(this));
        collegeName.setOnFocusChangeListener(new CollegeFocusChangeListener(this));

        // On searchable ( keyboard ) action.
        collegeYear.setOnEditorActionListener(new CollegeSearchActionListener(this));
        // No keyboard, so the year can only be picked from the list.
        collegeYear.setInputType(InputType.TYPE_NULL);
        // Clicks on the year field go to onClick, which opens the year list.
        collegeYear.setOnClickListener(this);

        // Both adapters start empty; the year list is filled further down and the college list by
        // search results.
        collegeAdapter = new SuggestionAdapter(new JsonArray(), SuggestionAdapter.SUGGESTION_TYPE_COLLEGE);
        yearAdapter = new SuggestionAdapter(new JsonArray(), SuggestionAdapter.SUGGESTION_TYPE_YEAR);

        collegeSuggestionList.setAdapter(collegeAdapter);
        gradYearSuggestionList.setAdapter(yearAdapter);
        collegeSuggestionList.setOnItemClickListener(new CollegeNameItemClickListener(this));
        gradYearSuggestionList.setOnItemClickListener(new CollegeItemClickListener(this));

        textWatcherEnabled = false; // Disable text watcher so that auto updated content is not
        // counted.
        String savedCollege = SessionPrefs.preferences.getString("education", null);
        String savedYear = SessionPrefs.preferences.getString("year_of_graduation", null);


        // An empty stored string counts the same as a missing one.
        boolean hasCollege = savedCollege != null && !savedCollege.isEmpty();
        boolean hasYear = savedYear != null && !savedYear.isEmpty();

        // A saved year without a saved college also lands in the last branch, which marks the
        // college as saved only when one exists.
        if (!hasCollege && !hasYear) {
            nextAction.setEnabled(false);
        }
        else if (hasCollege && !hasYear) {
            // Only the college is prefilled; the action stays disabled until a year is saved.
            hasSavedCollege = true;
            nextAction.setEnabled(false);
            collegeName.setText(savedCollege);

            // Populate form with details.
        } else {
            // With a saved year, the action is enabled only when a college was saved too.
            hasSavedCollege = hasCollege;
            hasSavedYear = true;
            collegeName.setText(savedCollege);
            collegeYear.setText(savedYear);
            nextAction.setEnabled(hasCollege);
        }



        nextAction.setOnClickListener(this);
        dropDown.setOnClickListener(this);

        // Enable text watcher
        textWatcherEnabled = true;
        // Edit mode shows "UPDATE" without the forward arrow and uses the edit header; add mode
        // keeps the onboarding header with the label "ADD".
        if (viewMode.equals("VIEW_EDIT")) {
            TextView randomText = nextAction.findViewById(R.id.textview_next_action_text);
            ImageView forwardImage = nextAction.findViewById(R.id.imageview_next_icon);
            forwardImage.setVisibility(View.GONE);
            randomText.setText(R.string.update_caps);
            setEditHeaderVisible(true);
        } else if (viewMode.equals("VIEW_ADD")) {
            TextView randomText = nextAction.findViewById(R.id.textview_next_action_text);
            ImageView forwardImage = nextAction.findViewById(R.id.imageview_next_icon);
            setEditHeaderVisible(false);
            forwardImage.setVisibility(View.GONE);
            randomText.setText(R.string.add);
        }


        // Generate Year
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The list runs from four years ahead down to 96 years back, inclusive: for current year Y
        // it holds Y+4 down to Y-96, 101 entries, newest first.
        int startYear = currentYear + 4;
        int endYear = startYear - 100;

        int yearCounter = startYear;

        JsonArray yearItems = new JsonArray();

        while (yearCounter >= endYear) {
            String year = Integer.toString(yearCounter);
            JsonPrimitive jsonPrimitive = new JsonPrimitive(year);
            yearItems.add(jsonPrimitive);
            yearCounter--;
        }

        yearAdapter.setItems(yearItems);

        Intent intent = getIntent();
        // Skip is offered only in onboarding mode and only when the caller sets
        // EXTRA_SKIP_ENABLED.
        boolean showSkip = intent.getBooleanExtra("EXTRA_SKIP_ENABLED", false);
        if (showSkip && viewMode.equals("VIEW_ONBOARDING")) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
        skipButton.setOnClickListener(this);

        // Edit mode enables the action even when the prefill branch above disabled it.
        if (viewMode.equals("VIEW_EDIT")) {
            nextAction.setEnabled(true);
        }
        rootView.setOnClickListener(new CollegeResetClickListener(this));
    }

    @Override
    public void openNextStep() {
        // Onboarding hands over to the base class's next step; other modes return RESULT_OK to the
        // caller that started this screen for a result.
        if (viewMode.equals("VIEW_ONBOARDING")) {
            super.openNextStep();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDelayedStart() {
        String collegeId = "";
        String savedCollege = SessionPrefs.preferences.getString("education", null);
        String savedYear = SessionPrefs.preferences.getString("year_of_graduation", null);
        String typedCollege = collegeName.getText().toString();
        String typedYear = collegeYear.getText().toString();
        String iconID = "";

        // Onboarding reports only whether each field was filled, never the values themselves.
        if (viewMode.equals("VIEW_ONBOARDING")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("College name", TextUtils.isEmpty(typedCollege) ? "EMPTY" : "FILLED");
            params.put("YearOfGrad", TextUtils.isEmpty(typedYear) ? "EMPTY" : "FILLED");
            AppUtils.trackEvent("Next_WhereDidYouStudy", params);
        } else {
            AppUtils.logEvent("Updated College");
        }

        // When the typed text equals both saved values and no suggestion was picked, no request is
        // sent and the flow moves on directly.
        if (savedCollege != null && savedYear != null && savedCollege.equals(typedCollege) && savedYear.equals(typedYear) && selectedCollege == null) {
            openNextStep();
            return;
        }

        String collegeNameNew = typedCollege;
        if (selectedCollege != null) {
            // Values that could not be read from the selected college stay empty.
            collegeNameNew = "";
            // getAsJsonPrimitive returns null for a missing key, which throws here; values read
            // before the missing key are kept. For example, an object with name and id but no
            // image keeps both and sends an empty icon id.
            try {
                collegeNameNew = selectedCollege.getAsJsonPrimitive("name").getAsString();
                collegeId = selectedCollege.getAsJsonPrimitive("id").getAsString();
                iconID = selectedCollege.getAsJsonPrimitive("image").getAsString();
            } catch (NullPointerException e) {
                // Records the selected object in Crashlytics so a malformed suggestion can be
                // inspected later.
                FirebaseCrashlytics.getInstance().log("selectedCollegeJson = " + (selectedCollege == null ? "" : selectedCollege.toString()));
            }
        }

        // Preferences store the typed text, not the name read from the selected suggestion.
        SessionPrefs.editor.putString("education", typedCollege);
        SessionPrefs.editor.putString("year_of_graduation", typedYear);
        SessionPrefs.editor.commit();


        // Only success is handled here; in edit and add modes the screen closes with RESULT_OK
        // once the server answers.
        ServiceManager.fenrozaServices.updateCollege(collegeId, collegeNameNew, iconID, typedYear).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object responseJson, Response response) {
                if (viewMode.equals("VIEW_EDIT") || viewMode.equals("VIEW_ADD")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });


        // Onboarding moves on at once without waiting for the server response.
        if (viewMode.equals("VIEW_ONBOARDING")) {
            openNextStep();
        }
    }

    /**
     * Holds either college objects or year strings in a JsonArray, with type choosing how each row
     * is read; as an inner class it reaches the activity's panel methods.
     */
    public class SuggestionAdapter extends BaseAdapter {

        public static final byte SUGGESTION_TYPE_COLLEGE = 108;
        public static final byte SUGGESTION_TYPE_YEAR = 109;

        public JsonArray items;
        public byte type;

        public SuggestionAdapter(JsonArray suggestionList, byte type) {
            this.items = suggestionList;
            this.type = type;
        }

        /**
         * Replaces the items and refreshes the list; when makeItVisible is set, it also swaps the
         * college loader for the college list, whichever adapter this is.
         */
        public void setItems(JsonArray items, boolean makeItVisible) {
            this.items = items;
            notifyDataSetChanged();

            if (makeItVisible) {
                getActivity().setCollegeLoaderVisible(false);
                getActivity().setCollegeListVisible(true);
            }
        }

        public void setItems(JsonArray items) {
            this.setItems(items, false);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions and change when the items are replaced, so hasStableIds reports
            // false.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int index, View reuse, ViewGroup parent) {
            SuggestionItemView view;
            if (reuse != null && reuse instanceof SuggestionItemView) {
                view = (SuggestionItemView) reuse;
            } else {
                view = new SuggestionItemView(getActivity());
            }
            JsonElement item = items.get(index);

            boolean shouldShow = true;
            if (type == SUGGESTION_TYPE_COLLEGE) {
                JsonObject obj = item.getAsJsonObject();
                String s = "";
                if (obj.has("name")) {
                    s = obj.getAsJsonPrimitive("name").getAsString();
                }

                if (s.length() == 0) {
                    view.container.setVisibility(View.GONE);
                    shouldShow = false;
                } else {
                    view.container.setVisibility(View.VISIBLE);
                    view.label.setText(AppUtils.htmlToSpanned(s));
                }
            } else {
                String s = item.getAsJsonPrimitive().getAsString();
                view.label.setText(s);
            }


            if (shouldShow) {
                return view;
            } else {
                // The blank View is never a SuggestionItemView, so it is not reused and the next
                // row builds a fresh item.
                return new View(getActivity());
            }

        }

        private CollectCollegeActivity getActivity() {
            return CollectCollegeActivity.this;
        }

        public class SuggestionItemView extends LinearLayout {
            public View container;
            public TextView label;

            public SuggestionItemView(Context context) {
                super(context);
                // inflate with a non-null root attaches the layout and returns that root, so
                // container is this item view itself and hiding it hides the whole row.
                container = LayoutInflater.from(context).inflate(R.layout.dropdown_list_item, this);
                label = container.findViewById(com.fenroza.moschool.R.id.text);
            }
        }
    }
}
