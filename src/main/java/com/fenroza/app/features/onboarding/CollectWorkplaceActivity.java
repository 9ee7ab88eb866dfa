/*
 * Drives the onboarding and profile-edit screen that collects the user's company name, job
 * function, job location and whether they currently work. Typing a company name queries a remote
 * company search, while job functions and locations come from lists fetched when the screen is
 * created; three suggestion panels are shown one at a time, and their visibility flags must stay
 * in step with the views. Fields are prefilled from SessionPrefs, updateNextActionState re-checks
 * the inputs and decides whether the next button is enabled, and onDelayedStart saves changed
 * values to SessionPrefs and to the server before moving on. The viewType field, taken from the
 * intent, decides whether the flow continues through onboarding or returns a result.
 */
package com.fenroza.app.features.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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
import app.onboarding.listeners.CompanyItemClickListener;
import app.onboarding.listeners.JobFunctionItemClickListener;
import app.onboarding.listeners.NotWorkingCheckboxListener;
import app.onboarding.listeners.WorkplaceBackClickListener;
import app.onboarding.listeners.WorkplaceCheckedChangeListener;
import app.onboarding.listeners.WorkplaceDesignationCallback;
import app.onboarding.listeners.WorkplaceDropDownEditorActionListener;
import app.onboarding.listeners.WorkplaceEditorActionListener;
import app.onboarding.listeners.WorkplaceFocusListener;
import app.onboarding.listeners.WorkplaceItemClickListener;
import app.onboarding.listeners.WorkplaceLocationCallback;
import app.onboarding.listeners.WorkplaceSaveClickListener;
import app.onboarding.listeners.WorkplaceSearchCallback;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.shared.core.data.DesignationCache;
import app.common.share.SimpleTextWatcher;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import lib.helpers.ProfileChecks;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Several helper classes take this activity in their constructors and use its public fields and
 * setters, so these members work as shared state between the activity and those helpers.
 */
public class CollectWorkplaceActivity extends BaseOnboardingActivity implements View.OnClickListener {
    /**
     * Input modes say whether the job designation field is locked (company mode) or open for free
     * typing (job function mode); only inputMode stores one of them.
     */
    private static final byte
            INPUT_MODE_COMPANY_NAME = 102,
            INPUT_MODE_JOB_FUNCTION = 101;
    /**
     * List modes tell each SuggestionAdapter how to render its rows; only the company mode expects
     * JSON objects, the other two expect plain strings.
     */
    private static final byte
            LIST_MODE_COMPANY_NAME = 108,
            LIST_MODE_JOB_FUNCTION = 109,
            LIST_MODE_JOB_LOCATION = 110;
    @BindView(R.id.imageview_dropdown)
    public ImageView dropDown;
    @BindView(R.id.imageview_dropdown2)
    public ImageView dropDown2;
    @BindView(R.id.edittext_work_place_name)
    public EditText companyName;
    @BindView(R.id.edittext_job_function)
    public EditText jobDesignation;
    @BindView(R.id.edittext_job_function2)
    public EditText jobLocation;
    @BindView(R.id.workspace_name_suggestion_container)
    public FrameLayout workspaceNameSuggestionContainer;
    @BindView(R.id.job_function_suggestion_container)
    public FrameLayout jobFunctionSuggestionContainer;
    @BindView(R.id.job_location_suggestion_container)
    public FrameLayout jobLocationSuggestionContainer;
    @BindView(R.id.workspace_name_loader)
    public FenrozaLoaderView workspaceNameLoader;
    @BindView(R.id.job_function_loader)
    public FenrozaLoaderView jobFunctionLoader;
    @BindView(R.id.job_location_loader)
    public FenrozaLoaderView jobLocationLoader;
    @BindView(R.id.workspace_suggestion_list)
    public ListView workspaceSuggestionList;
    @BindView(R.id.jobfunction_suggestion_list)
    public ListView jobFunctionList;
    @BindView(R.id.jobfunction_suggestion_list2)
    public ListView jobLocationList;
    @BindView(R.id.gdpr_layout)
    public LinearLayout gdprLayout;
    /**
     * Adapters are created in onCreate, so they are null until then and any caller must wait for
     * onCreate.
     */
    public SuggestionAdapter workspaceAdapter;
    public SuggestionAdapter jobFunctionAdapter;
    public SuggestionAdapter jobLocationAdapter;
    @BindView(R.id.rootView)
    public ConstraintLayout rootView;
    @BindView(R.id.next_action)
    public LinearLayoutCompat nextAction;
    @BindView(R.id.not_working_checkbox)
    public CheckBox notWorkingCheckbox;
    @BindView(R.id.checkbox_desc)
    public TextView checkBoxText;
    @BindView(R.id.horizontal_progress1)
    public View bottomBar1;
    @BindView(R.id.horizontal_progress2)
    public View bottomBar2;
    @BindView(R.id.horizontal_progress3)
    public View bottomBar3;
    @BindView(R.id.skip)
    public TextView skipButton;
    /**
     * Whether the user counts as currently working; the not-working branch of
     * updateNextActionState enables the next button without checking any field.
     */
    public boolean isWorking;
    /**
     * Inverted gate for onTextChanged: while false, the next company name change is ignored and
     * the flag goes back to true.
     */
    public boolean isSuppressingEvents;
    /**
     * These three flags mirror the visibility of the suggestion containers; the visibility setters
     * read them to avoid reopening a panel and to close the others.
     */
    public boolean isWorkspaceListShown;
    public boolean isJobFunctionListShown;
    public boolean isJobLocationListShown;
    /**
     * True while the company name came from stored session data; it lets a short or empty company
     * name count as valid, and it is cleared by the first user edit that onTextChanged handles.
     */
    public boolean hasPrefilledCompany;
    /**
     * Validity flags set from outside the shown methods or during prefill; updateNextActionState
     * falls back to isDesignationValid only when the typed designation is shorter than 2 or longer
     * than 26 characters.
     */
    public boolean isDesignationValid, isLocationValid;
    /**
     * Read by updateNextActionState to require a valid location as well; in the shown code it is
     * only read, never assigned.
     */
    public boolean isNotWorkingSelected;
    /**
     * Starts in company mode, so the designation field opens locked until setInputMode switches
     * it.
     */
    public byte inputMode = INPUT_MODE_COMPANY_NAME;
    /**
     * Holds whichever job function list was loaded last, either the built-in one or data set
     * through this public field.
     */
    public JsonArray jobFunctionItems;
    /**
     * Set when the user picks a company from the search results; onDelayedStart then sends that
     * entry's id and name instead of the typed text.
     */
    public JsonObject selectedWorkplace; // will be null if name is manually typed
    public JsonArray jobLocationItems;
    /**
     * One of "VIEW_ONBOARDING", "VIEW_EDIT" or "VIEW_ADD"; onCreate overwrites the default when
     * the intent carries ARG_VIEW_TYPE.
     */
    public String viewType = "VIEW_ONBOARDING";

    /**
     * Sets the initial flags before onCreate runs; isSuppressingEvents starts true, so text
     * changes are processed unless onCreate lowers it.
     */
    public CollectWorkplaceActivity() {
        isWorking = true;
        isSuppressingEvents = true;
        isWorkspaceListShown = false;
        isJobFunctionListShown = false;
        isJobLocationListShown = false;
        hasPrefilledCompany = false;
        isDesignationValid = false;
        isLocationValid = false;
    }

    // Loads the built-in job function list into the job function suggestions
    public static void loadDefaultJobFunctions(CollectWorkplaceActivity activity) {
        // Parsing a fixed JSON string literal always yields an array, so getAsJsonArray cannot
        // fail here.
        JsonArray jobFunctions = JsonParser.parseString("[\"Advertiser\",\"Air Hostess\",\"Analyst\",\"Architect\",\"Artist\",\"Auditor\",\"Banker\",\"Business Owner\",\"Chartered Accountant\",\"Chef\",\"Civil Lawyer\",\"Civil Servant\",\"Communication Designer\",\"Community Manager\",\"Consultant\",\"Content Writer\",\"Corporate Lawyer\",\"Criminal Lawyer\",\"Customer Support\",\"CXO\",\"Data Scientist\",\"Doctor\",\"Engineer\",\"Entrepreneur\",\"Event Planner\",\"Fashion Designer\",\"Filmmaker\",\"Founder\",\"Freelancer\",\"General Manager\",\"Government Servant\",\"Graphic Designer\",\"Hardware Engineer\",\"Human Resource\",\"Industrial designer\",\"Investment Professional\",\"Judge\",\"Marketing Professional\",\"Media Professional\",\"Military Personnel\",\"Partner\",\"Pilot\",\"Planning & Strategy\",\"Politician\",\"Product Manager\",\"Professor\",\"Proprietor\",\"Public Relations\",\"QA Engineer\",\"Recruiter\",\"Sales & BD\",\"Scientist\",\"Social Worker\",\"Software Architect\",\"Software Developer\",\"Sportsperson\",\"Supply chain\",\"Teacher\",\"Tech Support\",\"Trainer\",\"UX Designer\",\"Writer\",\"Others\"]")
                .getAsJsonArray();
        // The same array object is stored in the static DesignationCache and in this activity, so
        // later edits to one are seen through the other.
        DesignationCache.jobFunctions = jobFunctions;
        activity.jobFunctionItems = jobFunctions;
        // Passing false refreshes the rows without touching any panel visibility, and it needs
        // jobFunctionAdapter, so it must be called after onCreate.
        activity.jobFunctionAdapter.setItems(jobFunctions, false);
    }

    /**
     * Opens the screen in edit mode for a result only when the caller is an Activity and not
     * onboarding; every other case, including a non-Activity caller asking for edit, opens
     * onboarding mode.
     */
    public static void start(Context context, boolean isOnboarding) {
        Intent intent = new Intent(context, CollectWorkplaceActivity.class);

        if (!isOnboarding && context instanceof Activity) {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
            ((Activity) context).startActivityForResult(intent, 737);
        } else {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_ONBOARDING");
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application or service context.
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // Handles a change of the company name text
    private void onTextChanged(String query, int textLength) {
        // Any edit, even a suppressed one, drops the picked company, so a name changed after
        // picking is saved as typed text with an empty id.
        this.selectedWorkplace = null;

        // A false flag skips this one change (used while prefilling)
        if (!isSuppressingEvents) {
            this.isSuppressingEvents = true;
            return;
        }

        // Short queries close the panel; for example "ab" (trimmed length 2) hides the
        // suggestions, while "abc" opens the panel and sends a search.
        if (textLength <= 2)
            setWorkspaceSuggestionsVisible(false);
        else {
            // setWorkspaceListVisible(true) opens the container first through
            // setWorkspaceSuggestionsVisible, which shows the loader and hides the list, and then
            // shows the list; the callback gets the query so it can tell which search its results
            // belong to.
            if (!this.isWorkspaceListShown) {
                setWorkspaceLoaderVisible(false);
                setWorkspaceListVisible(true);
            }

            ServiceManager.fenrozaServices.searchCompanies(query).enqueue(new WorkplaceSearchCallback(this, query));
        }

        // Once the user edits the name, company validity depends only on the trimmed text length,
        // so a stored name no longer unlocks the button.
        if (hasPrefilledCompany)
            hasPrefilledCompany = false;

        updateNextActionState();
    }

    /**
     * Computes whether the next button is enabled and, in onboarding, may advance on its own
     * through startDelayed; the typed designation and the field flags are combined as shown below.
     */
    public final void updateNextActionState() {
        boolean isCompanyNameValid = TextUtils.getTrimmedLength(companyName.getText()) > 1 || hasPrefilledCompany;
        // Designations of 2 to 26 trimmed characters always pass; for example "CEO" (3) passes,
        // while "A" (1) or a 30-character text passes only if the isDesignationValid field is
        // already true.
        boolean isDesignationValid = TextUtils.getTrimmedLength(jobDesignation.getText()) < 2 || TextUtils.getTrimmedLength(jobDesignation.getText()) > 26 ? this.isDesignationValid : true;

        // Not-working requires location, company and designation to be valid; otherwise a working
        // user needs company and designation, and a non-working user (isWorking false) is always
        // allowed.
        if (this.isNotWorkingSelected && isLocationValid && isCompanyNameValid && isDesignationValid)
            nextAction.setEnabled(true);
        else if (this.isNotWorkingSelected)
            nextAction.setEnabled(false);
        else if ((this.isWorking && isCompanyNameValid && isDesignationValid) || !this.isWorking)
            nextAction.setEnabled(true);
        else
            nextAction.setEnabled(false);


        // Auto-advance uses the isDesignationValid field, not the length check above, so in
        // onboarding a prefilled company with a flagged designation moves on without a tap.
        if (viewType.equals("VIEW_ONBOARDING") && hasPrefilledCompany && this.isDesignationValid) {
            if (!this.isNotWorkingSelected)
                startDelayed();
            else if (this.isLocationValid)
                startDelayed();
        }

       // Edit mode re-enables the button after every check, so the rules above never block it
       // there.
       if (viewType.equals("VIEW_EDIT")) {
           nextAction.setEnabled(true);

        }
    }

    /**
     * Switching back to company mode clears and locks the designation field; job function mode
     * unlocks it, focuses it and shows the keyboard, and the dropdown icon follows the mode.
     */
    public final void setInputMode(byte mode) {
        if (mode == INPUT_MODE_COMPANY_NAME) {
            // With TYPE_NULL and focus removed, the field cannot open a keyboard, so taps reach
            // onClick and go through the dropdown instead.
            jobDesignation.setInputType(InputType.TYPE_NULL);
            jobDesignation.setText("");
            jobDesignation.setFocusable(false);
            jobDesignation.setFocusableInTouchMode(false);
            jobDesignation.clearFocus();
            hideKeyboard();
            dropDown.setImageResource(R.drawable.drop_down);
        } else if (mode == INPUT_MODE_JOB_FUNCTION) {
            // The job function panel is closed so the user types freely instead of picking from
            // the list.
            setJobFunctionSuggestionsVisible(false);
            jobDesignation.setFocusable(true);
            jobDesignation.setFocusableInTouchMode(true);
            jobDesignation.requestFocus();
            jobDesignation.setImeOptions(EditorInfo.IME_ACTION_GO);
            jobDesignation.setText("");

            showKeyboard(jobDesignation);

            dropDown.setImageResource(R.drawable.close_icon_1);
        }

        // Stored after the views change; the designation text watcher returns early while
        // inputMode is company mode, so the clearing setText above does not trigger
        // updateNextActionState.
        this.inputMode = mode;
    }

    /**
     * Showing or hiding this panel first closes the other two, so at most one suggestion panel is
     * open at a time.
     */
    public final void setJobFunctionSuggestionsVisible(boolean b) {
        // Remove company name list if visible
        if (isWorkspaceListShown)
            setWorkspaceSuggestionsVisible(false);

        if (isJobLocationListShown)
            setJobLocationSuggestionsVisible(false);

        if (b) {
            // The flag is set before the list and loader setters run; they call back into this
            // method only while the flag is false, so the order stops endless recursion.
            this.isJobFunctionListShown = true;
            jobFunctionSuggestionContainer.setVisibility(View.VISIBLE);

            setJobFunctionListVisible(true);
            setJobFunctionLoaderVisible(false);
        } else {
            this.isJobFunctionListShown = false;
            jobFunctionSuggestionContainer.setVisibility(View.GONE);

            setJobFunctionListVisible(false);
            setJobFunctionLoaderVisible(false);
        }
    }

    /**
     * Showing the list opens the whole panel when it is closed; hiding only hides the ListView and
     * leaves the container and flag as they are.
     */
    public final void setJobFunctionListVisible(boolean b) {
        if (b) {
            if (!isJobFunctionListShown)
                setJobFunctionSuggestionsVisible(true);
            jobFunctionList.setVisibility(View.VISIBLE);
        } else {
            jobFunctionList.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the list setter: showing the loader may open the panel, while hiding touches
     * only the loader view.
     */
    public final void setJobFunctionLoaderVisible(boolean b) {
        if (b) {
            if (!isJobFunctionListShown)
                setJobFunctionSuggestionsVisible(true);
            jobFunctionLoader.setVisibility(View.VISIBLE);
        } else {
            jobFunctionLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the job function panel: closes the company and job function panels, then sets its
     * own flag before toggling its list and loader.
     */
    public final void setJobLocationSuggestionsVisible(boolean b) {
        // Remove company name list if visible
        if (isWorkspaceListShown)
            setWorkspaceSuggestionsVisible(false);

        // Remove job function list if visible
        if (isJobFunctionListShown)
            setJobFunctionSuggestionsVisible(false);

        if (b) {
            this.isJobLocationListShown = true;
            jobLocationSuggestionContainer.setVisibility(View.VISIBLE);

            setJobLocationListVisible(true);
            setJobLocationLoaderVisible(false);
        } else {
            this.isJobLocationListShown = false;
            jobLocationSuggestionContainer.setVisibility(View.GONE);

            setJobLocationListVisible(false);
            setJobLocationLoaderVisible(false);
        }
    }

    /**
     * Opens the location panel through setJobLocationSuggestionsVisible when it is closed;
     * otherwise only the ListView changes.
     */
    public final void setJobLocationListVisible(boolean b) {
        if (b) {
            if (!isJobLocationListShown)
                setJobLocationSuggestionsVisible(true);
            jobLocationList.setVisibility(View.VISIBLE);
        } else {
            jobLocationList.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the location loader and opens its panel when needed; hiding touches only the loader.
     */
    public final void setJobLocationLoaderVisible(boolean b) {
        if (b) {
            if (!isJobLocationListShown)
                setJobLocationSuggestionsVisible(true);
            jobLocationLoader.setVisibility(View.VISIBLE);
        } else {
            jobLocationLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other two panels, opening this one shows the loader and hides the list, so a
     * search appears to be running until results arrive.
     */
    public final void setWorkspaceSuggestionsVisible(boolean b) {
        if (isJobFunctionListShown)
            setJobFunctionSuggestionsVisible(false);

        if (isJobLocationListShown)
            setJobLocationSuggestionsVisible(false);

        if (b) {
            this.isWorkspaceListShown = true;
            workspaceNameSuggestionContainer.setVisibility(View.VISIBLE);

            // Hiding the list also empties the company adapter, as setWorkspaceListVisible(false)
            // does below.
            setWorkspaceListVisible(false);
            setWorkspaceLoaderVisible(true);
        } else {
            this.isWorkspaceListShown = false;
            workspaceNameSuggestionContainer.setVisibility(View.GONE);

            setWorkspaceListVisible(false);
            setWorkspaceLoaderVisible(false);
        }
    }

    /**
     * Hiding the company list also replaces its rows with an empty array, so stale search results
     * never reappear when the panel is opened again.
     */
    public final void setWorkspaceListVisible(boolean b) {
        if (b) {
            if (!isWorkspaceListShown)
                setWorkspaceSuggestionsVisible(true);
            workspaceSuggestionList.setVisibility(View.VISIBLE);
        } else {
            // The adapter is read back from the ListView instead of the workspaceAdapter field; in
            // the shown code both refer to the adapter set in onCreate.
            workspaceSuggestionList.setVisibility(View.GONE);
            ((SuggestionAdapter) workspaceSuggestionList.getAdapter())
                    .setItems(new JsonArray(), false);
        }
    }

    /**
     * Showing the loader opens the company panel when it is closed, which itself shows the loader;
     * hiding affects only the loader view.
     */
    public final void setWorkspaceLoaderVisible(boolean b) {
        if (b) {
            if (!isWorkspaceListShown)
                setWorkspaceSuggestionsVisible(true);
            workspaceNameLoader.setVisibility(View.VISIBLE);
        } else {
            workspaceNameLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the onboarding header for the edit header; the back button listener and title are set
     * only when the edit header is shown.
     */
    public final void setEditHeaderVisible(boolean b) {
        if (b) {
            View onboardingHeader = findViewById(R.id.onboarding_header),
                    editProfileHeader = findViewById(R.id.edit_profile_header);

            onboardingHeader.setVisibility(View.GONE);
            editProfileHeader.setVisibility(View.VISIBLE);

            ImageView backButton = editProfileHeader.findViewById(R.id.header_back_button);
            TextView titleTextView = editProfileHeader.findViewById(R.id.header_title);

            backButton.setOnClickListener(new WorkplaceBackClickListener(this));
            titleTextView.setText(getResources().getString(R.string.edit_your_workplace));
        } else {
            View onboardingHeader = findViewById(R.id.onboarding_header),
                    editProfileHeader = findViewById(R.id.edit_profile_header);

            onboardingHeader.setVisibility(View.VISIBLE);
            editProfileHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open company or job function panel and stays on the screen; only
        // with neither open does it leave the screen.
        if (isWorkspaceListShown || isJobFunctionListShown) {
            setWorkspaceSuggestionsVisible(false);
            setJobFunctionSuggestionsVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Onboarding continues to the next step through the base class; edit and add modes end this
     * screen with RESULT_OK.
     */
    @Override
    public void openNextStep() {
        if (viewType.equals("VIEW_ONBOARDING"))
            super.openNextStep();
        else {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    /**
     * Routes clicks by view id; the next button saves through onDelayedStart, and the dropdown
     * either opens the job function list or, in job function mode, returns to company mode.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == nextAction.getId()) {
            onDelayedStart();
        } else if (view.getId() == dropDown.getId()) {
            switch (inputMode) {
                case INPUT_MODE_COMPANY_NAME:
                    hideKeyboard();
                    companyName.clearFocus();
                    setJobFunctionSuggestionsVisible(true);
                    break;
                case INPUT_MODE_JOB_FUNCTION:
                    setInputMode(INPUT_MODE_COMPANY_NAME);
                    break;
            }
        } else if (view.getId() == jobDesignation.getId()) {
            if (inputMode == INPUT_MODE_COMPANY_NAME) {
                // In company mode the designation field is locked, so a tap on it acts like a tap
                // on the dropdown and opens the job function list.
                dropDown.performClick();
            }
        } else if (view.getId() == dropDown2.getId()) {
            hideKeyboard();
            companyName.clearFocus();
            setJobLocationSuggestionsVisible(true);
        } else if (view.getId() == jobLocation.getId()) {
            // The location field always acts as its dropdown, opening the location list.
            dropDown2.performClick();
        } else if (view.getId() == skipButton.getId()) {
            openNextStep();
        }
    }

    /**
     * Binds views, reads intent extras, attaches listeners and adapters, prefills from
     * SessionPrefs, adjusts views for the view type and starts the designation and location
     * requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collect_workplace);
        ButterKnife.bind(this);

        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_workplace", R.id.ll_OnboardingScreenHelp);
        } else {
            gdprLayout.setVisibility(View.GONE);
        }

        // EXTRA_PROGRESS is checked with get() because getInt would return 0 for a missing key, so
        // the progress bar is shown only when the extra is really present.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.get("EXTRA_PROGRESS") != null) {
                int progress = extras.getInt("EXTRA_PROGRESS");
                ProgressBar horizontalProgress = (ProgressBar) findViewById(R.id.horizontal_progress);
                horizontalProgress.setProgress(progress);
                horizontalProgress.setVisibility(View.VISIBLE);
            }

            if (extras.containsKey("ARG_VIEW_TYPE")) {
                viewType = extras.getString("ARG_VIEW_TYPE");
            }
        }

        // Each change to the company name goes to onTextChanged with its trimmed length, so spaces
        // alone count as empty.
        companyName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int len = TextUtils.getTrimmedLength(s);
                CollectWorkplaceActivity.this.onTextChanged(s.toString(), len);
            }
        });
        companyName.setOnFocusChangeListener(new WorkplaceFocusListener(this));
        companyName.setOnEditorActionListener(new WorkplaceDropDownEditorActionListener(this));
        jobDesignation.setOnEditorActionListener(new WorkplaceEditorActionListener(this));
        checkBoxText.setOnClickListener(new NotWorkingCheckboxListener(this));

        // This input type lasts only until setInputMode(INPUT_MODE_COMPANY_NAME) runs, for example
        // through the dropdown, which sets it to TYPE_NULL.
        jobDesignation.setInputType(InputType.TYPE_CLASS_TEXT);

        jobDesignation.setOnClickListener(this);
        jobLocation.setOnClickListener(this);
        // Each adapter starts empty; company results arrive from the search callback, and the job
        // function and location lists from the requests sent at the end of onCreate.
        workspaceAdapter = new SuggestionAdapter(new JsonArray(), LIST_MODE_COMPANY_NAME);
        jobFunctionAdapter = new SuggestionAdapter(new JsonArray(), LIST_MODE_JOB_FUNCTION);
        jobLocationAdapter = new SuggestionAdapter(new JsonArray(), LIST_MODE_JOB_LOCATION);
        workspaceSuggestionList.setAdapter(workspaceAdapter);
        jobFunctionList.setAdapter(jobFunctionAdapter);
        jobLocationList.setAdapter(jobLocationAdapter);

        workspaceSuggestionList.setOnItemClickListener(new CompanyItemClickListener(this));
        jobFunctionList.setOnItemClickListener(new JobFunctionItemClickListener(this));
        jobLocationList.setOnItemClickListener(new WorkplaceItemClickListener(this));
        // Skip the company name change caused by prefilling
        isSuppressingEvents = false;

        // Fetching Session Values
        SharedPreferences prefs = SessionPrefs.prefs;
        // These keys are written back by onDelayedStart, so values saved on an earlier visit
        // prefill this screen.
        String userWorkPlaceName = prefs.getString("KEY_USER_WORK_PLACE_NAME_PLANE", null);
        String userWorkDesignation = prefs.getString("work_designation", null);
        String userWorkLocation = prefs.getString("work_location", null);
        boolean isWork = prefs.getBoolean("work_status", true);

        // Reading Data

        boolean workPlace = TextUtils.isEmpty(userWorkPlaceName);
        boolean workPlaceDesignation = TextUtils.isEmpty(userWorkDesignation);
        boolean workPlaceLocation = TextUtils.isEmpty(userWorkLocation);

        // After these negations each flag is true when its stored value is non-empty.
        workPlace = !workPlace;
        workPlaceDesignation = !workPlaceDesignation;
        workPlaceLocation = !workPlaceLocation;

        // No stored company and no designation for a working user leaves the fields empty and the
        // button disabled.
        if (!workPlace && !workPlaceDesignation && isWork) {
            nextAction.setEnabled(false);
        } else if (workPlace && !workPlaceDesignation) {
            // A stored company without a designation prefills company and location, and leaves the
            // button disabled until a designation is chosen.
            hasPrefilledCompany = true;
            nextAction.setEnabled(false);
            companyName.setText(userWorkPlaceName);
            jobLocation.setText(userWorkLocation);
        } else {
            // Every other case prefills all fields and trusts the stored designation; for example,
            // a stored designation with an empty company still sets hasPrefilledCompany, so the
            // empty name counts as valid.
            nextAction.setEnabled(true);
            hasPrefilledCompany = true;
            isDesignationValid = true;
            isWorking = isWork;
            companyName.setText(userWorkPlaceName);
            jobDesignation.setText(userWorkDesignation);
            jobLocation.setText(userWorkLocation);
            notWorkingCheckbox.setChecked(!isWork);
        }

        nextAction.setOnClickListener(this);
        // Set back to true after prefilling so later edits by the user are processed; if no
        // company text was set, no change was skipped.
        isSuppressingEvents = true;
        final TextView textViewNextActionText;
        ImageView imageViewNextIcon;

        // Setting Views According to ViewType
        if (viewType.equals("VIEW_EDIT")) {
            // Edit mode hides the arrow icon, labels the button as an update and shows the edit
            // header; add mode keeps the onboarding header.
            textViewNextActionText = nextAction.findViewById(R.id.textview_next_action_text);
            imageViewNextIcon = nextAction.findViewById(R.id.imageview_next_icon);
            imageViewNextIcon.setVisibility(View.GONE);
            textViewNextActionText.setText(R.string.update_caps);
            setEditHeaderVisible(true);
        } else if (viewType.equals("VIEW_ADD")) {
            textViewNextActionText = nextAction.findViewById(R.id.textview_next_action_text);
            imageViewNextIcon = nextAction.findViewById(R.id.imageview_next_icon);
            setEditHeaderVisible(false);
            imageViewNextIcon.setVisibility(View.GONE);
            textViewNextActionText.setText(R.string.add);
        }

        dropDown.setOnClickListener(this);
        dropDown2.setOnClickListener(this);
        notWorkingCheckbox.setOnCheckedChangeListener(new WorkplaceCheckedChangeListener(this));

        // Designation edits re-check the button only in job function mode; in company mode the
        // text is set through the list picker or cleared by setInputMode.
        jobDesignation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (inputMode == INPUT_MODE_COMPANY_NAME)
                    return;

                updateNextActionState();
            }
        });

        // Hide the 'not working' option for these profiles
        if (ProfileChecks.shouldHideWorkStatus() || ProfileChecks.isWorkStatusFixed()) {
            // Profiles with a hidden or fixed work status are always treated as working, and the
            // not-working controls are removed.
            isWorking = true;
            notWorkingCheckbox.setVisibility(View.GONE);
            checkBoxText.setVisibility(View.GONE);
        }

        // Both requests are asynchronous; their callbacks receive this activity to fill the job
        // function and location lists.
        ServiceManager.fenrozaServices.getDesignationList().enqueue(new WorkplaceDesignationCallback(this));
        ServiceManager.fenrozaServices.getWorkplaceLocation().enqueue(new WorkplaceLocationCallback(this));

        // Skip is offered only in onboarding and only when the caller passes EXTRA_SKIP_ENABLED as
        // true.
        if (getIntent().getBooleanExtra("EXTRA_SKIP_ENABLED", false) && viewType.equals("VIEW_ONBOARDING"))
            skipButton.setVisibility(View.VISIBLE);
        else
            skipButton.setVisibility(View.GONE);

        skipButton.setOnClickListener(this);

        // Edit mode is always allowed to submit, whatever the prefill branch chose above.
        if (viewType.equals("VIEW_EDIT")) {
            nextAction.setEnabled(true);
        }


        // Taps on empty space in the root layout go to a separate save listener.
        rootView.setOnClickListener(new WorkplaceSaveClickListener(this));
    }

    /**
     * Logs analytics, skips saving when nothing changed, otherwise stores the new values, sends
     * them to the server and moves on.
     */
    @Override
    public void onDelayedStart() {
        // Fetching Session Values
        SharedPreferences prefs = SessionPrefs.prefs;
        String userWorkPlaceName = prefs.getString("KEY_USER_WORK_PLACE_NAME_PLANE", null);
        String userWorkDesignation = prefs.getString("work_designation", null);
        String userWorkLocation = prefs.getString("work_location", null);
        // The stored working flag defaults to false here, while onCreate reads the same key with a
        // default of true.
        boolean isWorking = prefs.getBoolean("work_status", false);

        // Read UI Field Value for updates values
        String updatedWorkPlace = companyName.getText().toString();
        // Designation and location are trimmed before comparing and saving, while the company name
        // is kept as typed.
        String updatedDesignation = jobDesignation.getText().toString().trim();
        String updatedLocation = jobLocation.getText().toString().trim();
        // The working flag is read from the checkbox, not from the isWorking field.
        boolean updatedIsWorking = !notWorkingCheckbox.isChecked();

        // Onboarding records whether a job function was filled and the not-working choice; other
        // modes log a plain update event.
        if (viewType.equals("VIEW_ONBOARDING")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Job Function", TextUtils.isEmpty(updatedDesignation) ? "EMPTY" : "FILLED");
            map.put("Not Working Currently", String.valueOf(!updatedIsWorking));

            AppUtils.trackEvent("Next_WhereDoYouWork", map);
        } else
            AppUtils.logEvent("Updated Workplace");

        // Saving is skipped only when a stored company and designation exist, all four values are
        // unchanged and no company was picked from search.
        if (userWorkPlaceName != null && userWorkDesignation != null) {
            if (userWorkPlaceName.equals(updatedWorkPlace) && userWorkDesignation.equals(updatedDesignation) && updatedLocation.equals(userWorkLocation) && isWorking == updatedIsWorking && selectedWorkplace == null) {
                openNextStep();
                return;
            }
        }

        // Setting values for API call
        String savedWorkPlaceName, savedWorkPlaceId = "";
        savedWorkPlaceName = updatedWorkPlace;
        // A picked company supplies its id and its name with HTML turned into plain text; a typed
        // name is sent with an empty id.
        if (selectedWorkplace != null) {
            savedWorkPlaceName = selectedWorkplace.getAsJsonPrimitive("name").getAsString();
            savedWorkPlaceId = selectedWorkplace.getAsJsonPrimitive("id").getAsString();
            savedWorkPlaceName = AppUtils.htmlToSpanned(savedWorkPlaceName).toString();
        }

        // SessionPrefs keep the typed company text even when a picked company's name is sent to
        // the server.
        SessionPrefs.editor.putString("KEY_USER_WORK_PLACE_NAME_PLANE", updatedWorkPlace);
        SessionPrefs.editor.putString("work_designation", updatedDesignation);
        SessionPrefs.editor.putString("work_location", updatedLocation);
        SessionPrefs.editor.putBoolean("work_status", updatedIsWorking);
        // commit() writes synchronously, so the next screen reads the new values.
        SessionPrefs.editor.commit();

        // The request is asynchronous and openNextStep below runs without waiting; in edit and add
        // modes a successful response also sets RESULT_OK and finishes.
        ServiceManager.fenrozaServices.updateWorkplace(savedWorkPlaceId, savedWorkPlaceName, "", updatedDesignation, updatedLocation, updatedIsWorking).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object object, Response response) {
                JsonElement resp = (JsonElement) object;
                if (viewType.equals("VIEW_EDIT") || viewType.equals("VIEW_ADD")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        // A changed company name resets the stored verification flag; with no stored name the flag
        // is left unchanged.
        if (userWorkPlaceName != null) {
            if (!userWorkPlaceName.equals(updatedWorkPlace)) {
                SessionPrefs.editor.putBoolean("KEY_IS_VERIFIED", false);
                SessionPrefs.editor.commit();
            }
        }

        // Runs right after the request is queued, so onboarding continues even if the save later
        // fails.
        openNextStep();
    }

    /**
     * One adapter class serves all three lists; its mode field decides whether rows are company
     * JSON objects or plain strings.
     */
    public class SuggestionAdapter extends BaseAdapter {
        public JsonArray items;
        public byte mode;

        public SuggestionAdapter(JsonArray items, byte mode) {
            this.items = items;
            this.mode = mode;
        }

        /**
         * With showList true it always opens the company list and hides its loader, whatever this
         * adapter's own mode is.
         */
        public void setItems(JsonArray items, boolean showList) {
            this.items = items;
            this.notifyDataSetChanged();

            if (showList) {
                getActivity().setWorkspaceLoaderVisible(false);
                getActivity().setWorkspaceListVisible(true);
            }
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the raw JsonElement, so item click listeners must cast it to the type that
            // matches the list mode.
            return (JsonElement) items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled ItemView when one is passed in and builds a new one otherwise, then
         * fills its label from the item at position i.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemView itemView;
            // Recycled views of another type, such as the blank View returned for nameless
            // companies, are not reused.
            if (view != null && view instanceof ItemView) {
                itemView = (ItemView) view;
            } else {
                itemView = new ItemView(getActivity());
            }

            JsonElement item = items.get(i);

            boolean hasItem = true;
            // Company rows may hold HTML markup in their names and are rendered as styled text; an
            // entry without "name" becomes a hidden, empty row.
            if (mode == LIST_MODE_COMPANY_NAME) {
                JsonObject companyJson = item.getAsJsonObject();
                if (!companyJson.has("name")) {
                    itemView.rootItemView.setVisibility(View.GONE);
                    hasItem = false;
                } else {
                    itemView.rootItemView.setVisibility(View.VISIBLE);
                    String name = companyJson.getAsJsonPrimitive("name").getAsString();
                    itemView.labelView.setText(AppUtils.htmlToSpanned(name));
                }
            } else {
                // Job function and location rows must be JSON primitives; Gson throws
                // IllegalStateException for an object or array here.
                String name = item.getAsJsonPrimitive().getAsString();
                itemView.labelView.setText(name);
            }

            // A nameless company gets a fresh blank View, so a recycled ItemView that was hidden
            // stays unused.
            if (!hasItem) {
                return new View(getActivity());
            } else {
                return itemView;
            }
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        private CollectWorkplaceActivity getActivity() {
            return CollectWorkplaceActivity.this;
        }

        /**
         * One row view whose inflated dropdown_list_item layout supplies the text label.
         */
        public class ItemView extends LinearLayout {
            public View rootItemView;
            public TextView labelView;

            public ItemView(Context context) {
                super(context);

                LayoutInflater inflater = LayoutInflater.from(context);
                // Passing this as the root attaches the layout to the ItemView and returns the
                // ItemView itself, so rootItemView is the row and hiding it hides the whole row.
                rootItemView = inflater.inflate(R.layout.dropdown_list_item, this);
                labelView = rootItemView.findViewById(R.id.text);
            }
        }
    }
}
