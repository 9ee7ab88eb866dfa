/*
 * Collects a student's course category, branch, year of admission and college location during
 * onboarding. Each field is prefilled from SessionPrefs, and changed values are saved back when
 * Next is pressed. Four dropdown panels track which one is open through the *SuggestionsShown
 * flags, and the container methods close other open panels before showing their own. The branch
 * field switches between a pick-from-list mode and a free-typing mode, and updateNextButton
 * recomputes whether Next is enabled from the validity flags. In edit view the screen returns
 * RESULT_OK to its caller instead of advancing.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CollegeBranchCallback;
import app.onboarding.listeners.CollegeBranchDataCallback;
import app.onboarding.listeners.CollegeStreamItemClickListener;
import app.onboarding.listeners.CollegeLocationItemClickListener;
import app.onboarding.listeners.CollegeBranchItemClickListener;
import app.onboarding.listeners.GradYearItemClickListener;
import app.onboarding.listeners.CollegeBranchEditorActionListener;
import app.onboarding.listeners.CollegeBranchFocusListener;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.common.share.SimpleTextWatcher;
import app.data.UserSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CollectCollegeBranchActivity extends BaseOnboardingActivity implements
        View.OnClickListener {


    public List<String> entries;

    @BindView(R.id.ll_OnboardingGdpr)
    public LinearLayout gdprLayout;

    @BindView(R.id.next_action)
    public LinearLayoutCompat nextAction;

    @BindView(R.id.bottom_bar_job_function)
    public View bottomBar4;

    @BindView(R.id.gradYear)
    public EditText gradYear;

    @BindView(R.id.dropDownGradYear)
    public ImageView dropDownGradYear;

    @BindView(R.id.gradYearSuggestionList)
    public ListView gradYearSuggestionList;

    @BindView(R.id.branchNameSuggestionsContainer)

    public FrameLayout jobFunctionSuggestionContainer;
    /**
     * Holds the graduation-year choices, which onCreate fills locally rather than loading from a
     * service.
     */
    public SuggestionAdapter gradYearAdapter;

    @BindView(R.id.branchNameLoader)
    public FenrozaLoaderView gradYearLoader;

    @BindView(R.id.streamName)
    public EditText streamName;

    @BindView(R.id.dropDownStream)
    public ImageView dropDownStream;

    @BindView(R.id.streamNameSuggestionsContainer)
    public FrameLayout streamNameSuggestionContainer;

    @BindView(R.id.streamSuggestionList)
    public ListView streamSuggestionList;
    public SuggestionAdapter streamAdapter;

    @BindView(R.id.streamNameLoader)
    public FenrozaLoaderView streamNameLoader;

    @BindView(R.id.branchName)
    public EditText branchName;

    @BindView(R.id.dropDownBranch)
    public ImageView dropDownBranch;

    @BindView(R.id.workspaceNameSuggestionsContainer)
    public FrameLayout workspaceNameSuggestionContainer;

    @BindView(R.id.branchSuggestionList)
    public ListView branchSuggestionList;
    public SuggestionAdapter branchAdapter;

    @BindView(R.id.branchNameLoader)
    public FenrozaLoaderView branchNameLoader;

    @BindView(R.id.location)
    public EditText location;

    @BindView(R.id.dropDownCollegeLocation)
    public ImageView dropDownCollegeLocation;

    @BindView(R.id.locationSuggestionsContainer)
    public FrameLayout locationSuggestionContainer;

    @BindView(R.id.locationSuggestionList)
    public ListView locationSuggestionList;
    public SuggestionAdapter locationAdapter;

    /**
     * When false, the first branch text watcher ignores exactly one text change and then sets this
     * back to true. It lets programmatic text set during prefill pass without clearing
     * branchNameValid.
     */
    public boolean textWatcherReady = true;

    /**
     * Open-state flags for the four dropdown panels. The show/hide methods read them to close
     * other panels, and they also stop show calls from recursing forever.
     */
    public boolean streamSuggestionsShown = false;
    public boolean workspaceSuggestionsShown = false;
    public boolean gradYearSuggestionsShown = false;
    public boolean locationSuggestionsShown = false;
    /**
     * Once set, this is kept by updateNextButton even when the text no longer meets the length
     * rule. Only the text watchers and a fresh prefill change it.
     */
    public boolean branchNameValid = false;
    public boolean gradYearValid = false;
    /**
     * When true, Next also needs locationValid. Otherwise the branch and year flags are enough.
     */
    public boolean branchRequiresLocation = false;
    public boolean locationValid = false;
    /**
     * 102 makes the branch field read-only, filled from the dropdown list. 101 makes it a typed
     * text field. setBranchInputMode applies each mode to the views.
     */
    public byte branchInputMode = 102;

    /**
     * LinkedHashMap keeps categories in JSON order, so the stream dropdown lists them as they
     * appear in the embedded data.
     */
    public Map<String, List<String>> branchesByCategory;
    /**
     * Set from the ARG_VIEW_TYPE extra. "VIEW_EDIT" changes the Next label, the analytics event
     * and what openNextStep does.
     */
    public String viewType = "VIEW_ADD";
    public static final int ZERO = 0;

    @Override
    public void onBackPressed() {
        // Back first closes any open dropdown, so only a second press with every panel closed
        // leaves the screen.
        if (workspaceSuggestionsShown || gradYearSuggestionsShown || streamSuggestionsShown || locationSuggestionsShown) {
            setStreamContainerShown(false);
            setWorkspaceContainerShown(false);
            setGradYearContainerShown(false);
            setLocationContainerShown(false);
        } else
            super.onBackPressed();
    }

    /**
     * Enables the next button once the required fields are valid.
     */
    public final void updateNextButton() {

        // A trimmed length of 2 or more makes the branch valid, with a cap of 26 applied only in
        // typing mode 101. For example, a 30-character typed name is invalid unless
        // branchNameValid was already true. The same name in list mode 102 is valid.
        int branchLength = TextUtils.getTrimmedLength(branchName.getText());
        if ((branchLength >= 2 && (branchInputMode != 101 || branchLength <= 26)) || branchNameValid)
            branchNameValid = true;
        else branchNameValid = false;

        // Three outcomes: branch and year are enough when no location is required; location is
        // added when it is; anything else disables Next.
        if (!branchRequiresLocation && (branchNameValid && gradYearValid))
            nextAction.setEnabled(true);
        else if (branchRequiresLocation && (branchNameValid && gradYearValid && locationValid))
            nextAction.setEnabled(true);
        else
            nextAction.setEnabled(false);
    }

    public final void setStreamContainerShown(boolean shown) {
        // Opening or closing the stream panel first closes any other open panel.
        if (workspaceSuggestionsShown || gradYearSuggestionsShown || locationSuggestionsShown) {
            setGradYearContainerShown(false);
            setWorkspaceContainerShown(false);
            setLocationContainerShown(false);
        }
        // Showing the container shows the loader with the list hidden, so it waits in a loading
        // state until setStreamListShown(true) reveals the list.
        if (shown) {
            streamSuggestionsShown = true;
            streamNameSuggestionContainer.setVisibility(View.VISIBLE);
            setStreamListShown(false);
            setStreamLoaderShown(true);
        } else {
            streamSuggestionsShown = false;
            streamNameSuggestionContainer.setVisibility(View.GONE);
            setStreamListShown(false);
            setStreamLoaderShown(false);
        }
    }

    public final void setStreamListShown(boolean shown) {
        if (shown) {
            // If the container is closed, it is opened first. That call sets
            // streamSuggestionsShown before returning, so the recursion stops after one level. The
            // list is then shown, and the loader hidden on the line below.
            if (!streamSuggestionsShown) setStreamContainerShown(true);
            streamSuggestionList.setVisibility(View.VISIBLE);
        } else {
            streamSuggestionList.setVisibility(View.GONE);
        }
        setStreamLoaderShown(false);
    }

    public final void setStreamLoaderShown(boolean shown) {
        if (shown) {
            // Opens the branch container, not the stream one, when the stream panel is closed.
            if (!streamSuggestionsShown) setWorkspaceContainerShown(true);
            streamNameLoader.setVisibility(View.VISIBLE);
        } else {
            streamNameLoader.setVisibility(View.GONE);
        }
    }

    public final void setLocationContainerShown(boolean shown) {
        // Closes the other three panels before toggling location. Because their flags are cleared
        // first, the nested close calls do not come back here.
        if (streamSuggestionsShown ||gradYearSuggestionsShown|| workspaceSuggestionsShown) {
            setGradYearContainerShown(false);
            setWorkspaceContainerShown(false);
            setStreamContainerShown(false);
        }
        if (shown) {
            locationSuggestionsShown = true;
            locationSuggestionContainer.setVisibility(View.VISIBLE);
            // The location panel has no loader, so opening the container shows its list at once.
            // The flag is already true, so setLocationListShown does not re-enter here.
            setLocationListShown(true);

        } else {
            locationSuggestionsShown = false;
            locationSuggestionContainer.setVisibility(View.GONE);
            setLocationListShown(false);
        }
    }
    public final void setLocationListShown(boolean shown) {
        if (shown) {
            if (!locationSuggestionsShown) setLocationContainerShown(true);

            locationSuggestionList.setVisibility(View.VISIBLE);

        } else {
            locationSuggestionList.setVisibility(View.GONE);
        }
    }

    public final void setGradYearContainerShown(boolean shown) {

        // Only the branch and location panels are closed before toggling the year panel.
        if (workspaceSuggestionsShown || locationSuggestionsShown) {
            setWorkspaceContainerShown(false);
            setLocationContainerShown(false);
        }
        // The year list is local data, so opening the container shows the list directly and keeps
        // the loader hidden.
        if (shown) {
            gradYearSuggestionsShown = true;
            jobFunctionSuggestionContainer.setVisibility(View.VISIBLE);
            setGradYearListShown(true);
            setGradYearLoaderShown(false);
        } else {
            gradYearSuggestionsShown = false;
            jobFunctionSuggestionContainer.setVisibility(View.GONE);
            setGradYearListShown(false);
            setGradYearLoaderShown(false);
        }
    }

    public final void setGradYearListShown(boolean shown) {
        if (shown) {
            if (!gradYearSuggestionsShown) setGradYearContainerShown(true);
            gradYearSuggestionList.setVisibility(View.VISIBLE);
        } else {
            gradYearSuggestionList.setVisibility(View.GONE);
        }
    }

    public final void setGradYearLoaderShown(boolean shown) {
        if (shown) {
            // Opens the branch container when the year panel is closed, mirroring
            // setStreamLoaderShown.
            if (!gradYearSuggestionsShown) setWorkspaceContainerShown(true);
            gradYearLoader.setVisibility(View.VISIBLE);
        } else {
            gradYearLoader.setVisibility(View.GONE);
        }
    }

    public final void setWorkspaceContainerShown(boolean shown) {
        // Only the year and stream panels are closed here.
        if (gradYearSuggestionsShown || streamSuggestionsShown) {
            setGradYearContainerShown(false);
            setStreamContainerShown(false);
        }
        // Like the stream panel, the branch panel opens in a loading state.
        // SuggestionAdapter.updateItems with showList true later swaps the loader for the list.
        if (shown) {
            workspaceSuggestionsShown = true;
            workspaceNameSuggestionContainer.setVisibility(View.VISIBLE);
            setBranchListShown(false);
            setBranchLoaderShown(true);
        } else {
            workspaceSuggestionsShown = false;
            workspaceNameSuggestionContainer.setVisibility(View.GONE);
            setBranchListShown(false);
            setBranchLoaderShown(false);
        }
    }

    public final void setBranchListShown(boolean shown) {
        if (shown) {
            if (!workspaceSuggestionsShown) setWorkspaceContainerShown(true);
            branchSuggestionList.setVisibility(View.VISIBLE);
        } else {
            branchSuggestionList.setVisibility(View.GONE);
        }
        // The branch loader is always hidden when the list changes, whether it is being shown or
        // hidden.
        setBranchLoaderShown(false);
    }

    public final void setBranchLoaderShown(boolean shown) {
        if (shown) {
            if (!workspaceSuggestionsShown) setWorkspaceContainerShown(true);
            branchNameLoader.setVisibility(View.VISIBLE);
        } else {
            branchNameLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks are routed by view id. Text fields forward to their dropdown icons through
        // performClick, so both paths share one handler.
        if (v.getId() == nextAction.getId()) {
            onDelayedStart();
        }
        else if (v.getId() == dropDownStream.getId() || v.getId() == streamName.getId()) {
            hideKeyboard();
            setStreamListShown(true);
        }
        else if (v.getId() == dropDownBranch.getId()) {
            // In list mode the icon opens the branch list. In typing mode it switches back to list
            // mode, which clears the typed text.
            if (branchInputMode == 102) {
                hideKeyboard();
                branchName.clearFocus();
                setBranchListShown(true);
            } else if (branchInputMode == 101) {
                setBranchInputMode((byte) 102);
            }
        }
        else if (v.getId() == branchName.getId()) {
            // In typing mode a click on the branch field does nothing here, leaving the keyboard
            // for editing.
            if (branchInputMode == 102) {
                dropDownBranch.performClick();
            }
        } else if (v.getId() == dropDownGradYear.getId())
        {
            hideKeyboard();
            setGradYearListShown(true);

        } else if (v.getId() == gradYear.getId())
        {
            dropDownGradYear.performClick();

        } else if (v.getId() == dropDownCollegeLocation.getId())
        {
            hideKeyboard();
            setLocationContainerShown(true);

        } else if (v.getId() == location.getId())
        {
            dropDownCollegeLocation.performClick();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collect_college_branch);
        // Views must be bound before anything below touches the @BindView fields.
        ButterKnife.bind(this, getWindow().getDecorView());
        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_college_branch",R.id.ll_OnboardingScreenHelp);
        }
        else
            gdprLayout.setVisibility(View.GONE);
        Bundle activityOptions = getIntent().getExtras();
        if (activityOptions != null) {
            // get() tells an absent key from a stored 0, so the progress bar is shown only when
            // the caller passed EXTRA_PROGRESS.
            Object horizontalProgressValue = activityOptions.get("EXTRA_PROGRESS");
            if (horizontalProgressValue != null) {
                int progress = activityOptions.getInt("EXTRA_PROGRESS");
                ProgressBar pb = (ProgressBar) findViewById(R.id.horizontal_progress);
                pb.setProgress(progress);
                pb.setVisibility(View.VISIBLE);
            }
            if(activityOptions.containsKey("ARG_VIEW_TYPE")) viewType = activityOptions.getString("ARG_VIEW_TYPE");
        }

        branchesByCategory = new LinkedHashMap<String, List<String>>();
        streamName.setOnClickListener(this);
        dropDownStream.setOnClickListener(this);
        // Editing the branch text drops any stored validity, then revalidates through
        // updateNextButton. More than two trimmed characters also close the branch panel.
        branchName.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                int textLength = TextUtils.getTrimmedLength(editable);
                if (!textWatcherReady) {
                    textWatcherReady = true;

                } else {
                    if (textLength > 2) {
                        setWorkspaceContainerShown(false);
                    }
                    if (branchNameValid) branchNameValid = false;
                    updateNextButton();
                }
            }


        });

        // Focus and editor-action handling are delegated to listener objects that hold this
        // activity.
        branchName.setOnFocusChangeListener(new CollegeBranchFocusListener(this));
        branchName.setOnEditorActionListener(new CollegeBranchEditorActionListener(this));

        branchName.setInputType(InputType.TYPE_CLASS_TEXT);
        branchName.setOnClickListener(this);

        // Adapters start empty. The stream and branch lists are filled once category data is
        // loaded.
        streamAdapter = new SuggestionAdapter(Collections.<String>emptyList());
        branchAdapter = new SuggestionAdapter(Collections.<String>emptyList());
        gradYearAdapter = new SuggestionAdapter(Collections.<String>emptyList());
        locationAdapter = new SuggestionAdapter(Collections.<String>emptyList());
        streamSuggestionList.setAdapter(streamAdapter);
        branchSuggestionList.setAdapter(branchAdapter);
        gradYearSuggestionList.setAdapter(gradYearAdapter);
        locationSuggestionList.setAdapter(locationAdapter);
        streamSuggestionList.setOnItemClickListener(new CollegeStreamItemClickListener(this));
        branchSuggestionList.setOnItemClickListener(new CollegeBranchItemClickListener(this));
        gradYearSuggestionList.setOnItemClickListener(new GradYearItemClickListener(this));
        locationSuggestionList.setOnItemClickListener(new CollegeLocationItemClickListener(this));

        textWatcherReady = false;
        /*Pre-fill the saved data*/
        SharedPreferences prefs = SessionPrefs.preferences;
        // Empty defaults for year and location, and null for category and branch, are all treated
        // the same by TextUtils.isEmpty below.
        String savedBranchCategory = prefs.getString("branch_category", null);
        String savedBranch = prefs.getString("branch", null);
        String savedYearOfAdmission = prefs.getString("year_of_admission", "");
        String savedLocation = prefs.getString("college_location", "");
        boolean streamPreFilled = !TextUtils.isEmpty(savedBranchCategory);
        boolean branchPreFilled = !TextUtils.isEmpty(savedBranch);
        boolean gradYearPreFilled = !TextUtils.isEmpty(savedYearOfAdmission);
        boolean locationPreFilled = !TextUtils.isEmpty(savedLocation);

        if (streamPreFilled) {
            streamName.setText(savedBranchCategory);
            // A saved category of "others", in any letter case, switches to typing mode. Typing
            // mode clears the branch text, so it must run before the saved branch is restored
            // below.
            if (savedBranchCategory.equalsIgnoreCase("others")) {
                setBranchInputMode((byte) 101);
            }
        }

        if (branchPreFilled) {
            branchNameValid = true;
            branchName.setText(savedBranch);
        }

        if (gradYearPreFilled) {
            gradYearValid = true;
            gradYear.setText(savedYearOfAdmission);
        }

        if (locationPreFilled) {
            locationValid = true;
            location.setText(savedLocation);
        }
        updateNextButton();
        nextAction.setOnClickListener(this);
        textWatcherReady = true;

        dropDownBranch.setOnClickListener(this);
        // Added after prefill so it never sees the restored text. In list mode it returns at once
        // and leaves validity to the dropdown selection.
        branchName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (branchInputMode == 102) {
                    return;
                }
                int textLength = TextUtils.getTrimmedLength(editable);
                // In typing mode validity follows the trimmed length alone. For example, "IT" (2
                // characters) is valid, while a 27-character name is not.
                branchNameValid = textLength >= 2 && textLength <= 26;
                updateNextButton();



            }
        });

        gradYear.setOnClickListener(this);
        dropDownGradYear.setOnClickListener(this);
        List<String> graduationYears = new ArrayList<>(75);
        // Years are added newest first, so the dropdown opens on recent years.
        for(int i = 2025; i >= 1950;i--) {
            graduationYears.add(String.valueOf(i));
        }
        // showList is false, so loading the years does not open any panel.
        SuggestionAdapter.updateItems(gradYearAdapter, graduationYears, false);


        if(viewType.equals("VIEW_EDIT")){
            TextView tv = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView iv = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            iv.setVisibility(View.GONE);
            tv.setText(R.string.update_caps);
        }

        // Both service requests run asynchronously. Their callbacks receive this activity and may
        // arrive in any order after onCreate returns.
        ServiceManager.fenrozaServices.getCollegeBranchList().enqueue(new CollegeBranchDataCallback(this));

        dropDownCollegeLocation.setOnClickListener(this);
        location.setOnClickListener(this);
        ServiceManager.fenrozaServices.getCollegeLocation().enqueue(new CollegeBranchCallback(this));
    }

    @Override
    public void openNextStep() {
        // In edit view the caller started this screen for a result, so it gets RESULT_OK and this
        // activity closes instead of moving on.
        if(viewType.equals("VIEW_EDIT")){
            setResult(RESULT_OK);
            finish();
        }
        else
            super.openNextStep();
    }

    public static void loadBranchCategories(CollectCollegeBranchActivity activity){
        String json = "[{\"branches\":[\"Aeronautical Engineering\",\"Aerospace Engineering\",\"Agricultural Engineering\",\"Applied Electronics & Instrumentation\",\"Automobile Engineering\",\"Bio Chemical Engineering\",\"Bio Medical Engineering\",\"Bio Technology\",\"Bioinformatics\",\"Chemical & Alcohol Technology\",\"Chemical Engineering\",\"Civil Engineering\",\"Computer Science\",\"Electrical & Electronics Engineering\",\"Electrical Engineering\",\"Electronics & Communication Engineering\",\"Electronics & Instrumentation Engineering\",\"Electronics Engineering\",\"Electronics Instrumentation & Control\",\"Energy Technology\",\"Environmental Engineering\",\"Food Technology\",\"Genetic Engineering\",\"Geo - Informatics Engineering\",\"Geo - Science Engineering\",\"Industrial Engineering\",\"Industrial Production Engineering\",\"Information Technology\",\"Leather Technology\",\"M.Tech\",\"Manufacturing Technology\",\"Marine Engineering\",\"Material Science\",\"Mechanical Engineering\",\"Mechatronics Engineering\",\"Metallurgical Engineering\",\"Mining Engineering\",\"Naval Architecture\",\"Nuclear Science and Engineering\",\"Ocean Engineering\",\"Oil Technology\",\"Pharmaceutical Technology/B-pharma\",\"Production & Industrial Engineering\",\"Software Engineering\",\"Telecommunication Engineering\",\"Textile Engineering\",\"Transportation Engineering\"],\"category_name\":\"Engineering\"}," +
                "{\"branches\":[\"MBA in Agri Business Management\",\"MBA in Finance\",\"MBA in Health Care Management\",\"MBA in Human Resource Management\",\"MBA in Information technology\",\"MBA in International Business\",\"MBA in Marketing\",\"MBA in Operation Management\",\"MBA in Rural Management\",\"MBA in Supply Chain Management\"],\"category_name\":\"Management\"}," +
                "{\"branches\":[\"M.B.B.S\",\"M.D\"],\"category_name\":\"Medical\"}," +
                "{\"branches\":[\"B.Sc\",\"M.Sc\"],\"category_name\":\"Science\"}," +
                "{\"branches\":[\"B.A\",\"B.Ed\",\"M.A\",\"M.Ed\",\"Ph.D\"],\"category_name\":\"Arts\"}," +
                "{\"branches\":[\"B.Com\",\"M.Com\"],\"category_name\":\"Commerce\"}," +
                "{\"branches\":[\"M.C.A\"],\"category_name\":\"Information\"}," +
                "{\"branches\":[\"L.L.B\",\"L.L.M\"],\"category_name\":\"Law\"}," +
                "{\"branches\":[\"B.Arch\"],\"category_name\":\"Architecture\"}," +
                "{\"branches\":[],\"category_name\":\"Others\"}]";
        // The parsed array is stored in UserSession.tasks before it is handed to parseBranches.
        UserSession.tasks = JsonParser.parseString(json)
                .getAsJsonArray();

        activity.parseBranches(UserSession.tasks);
        // The stream dropdown lists category names in map order. showList is false, so no panel
        // opens.
        SuggestionAdapter.updateItems(activity.streamAdapter, new ArrayList<String>(activity.branchesByCategory.keySet()), false);
        if (activity.branchNameValid) {
            // The lookup uses the exact stream text as a key, so any case difference returns null.
            // updateItems turns a null into an empty list.
            List<String> branches = activity.branchesByCategory.get(activity.streamName.getText().toString());
            SuggestionAdapter.updateItems(activity.branchAdapter, branches, false);
        }
    }
    /**
     * Each element must have a category_name string and a branches array of strings. Otherwise the
     * Gson accessors throw. The map is not cleared first, so a repeated category replaces its list
     * but keeps its first position.
     */
    public final void parseBranches(JsonArray x) {
        for(JsonElement xx : x) {
            JsonObject data = xx.getAsJsonObject();
            String category = data.getAsJsonPrimitive("category_name").getAsString();
            List<String> branches = new ArrayList<>();
            for(JsonElement p : data.getAsJsonArray("branches")) branches.add(p.getAsJsonPrimitive().getAsString());
            branchesByCategory.put(category,branches);
        }
    }

    /**
     * Both modes clear the branch text. branchInputMode is updated only at the end, so text
     * watchers triggered by setText("") still see the old mode.
     */
    public final void setBranchInputMode(byte inputMode) {
        if (inputMode == 102) {
            // TYPE_NULL plus losing focusability makes the field act as a read-only selector
            // opened through onClick.
            branchName.setInputType(InputType.TYPE_NULL);
            branchName.setHint(R.string.branch_hint_not_type_mode);
            branchName.setText("");

            branchName.setFocusable(false);
            branchName.setFocusableInTouchMode(false);
            branchName.clearFocus();
            hideKeyboard();
            dropDownBranch.setImageResource(R.drawable.drop_down);
            dropDownBranch.setVisibility(View.VISIBLE);

        } else if (inputMode == 101) {
            // The year panel is closed before the keyboard is shown for typing.
            setGradYearContainerShown(false);
            branchName.setFocusable(true);
            branchName.setFocusableInTouchMode(true);
            branchName.requestFocus();

            branchName.setInputType(InputType.TYPE_CLASS_TEXT);
            branchName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            branchName.setText("");
            branchName.setHint(R.string.branch_hint_type_mode);

            showKeyboard(branchName);
            dropDownBranch.setImageResource(R.drawable.close_icon_1);
            // In typing mode the icon is hidden, so clicking the icon cannot switch back to list
            // mode.
            dropDownBranch.setVisibility(View.GONE);
        }
        branchInputMode = inputMode;
    }

    /*Saves the entered values and sends them to the server only when they changed.*/
    @Override
    public void onDelayedStart() {
        // Here the defaults are null, so with nothing saved the comparison below sees a change and
        // stores the values. onCreate uses empty-string defaults instead.
        SharedPreferences prefs = SessionPrefs.preferences;
        String savedBranchCategory = prefs.getString("branch_category", null);
        String savedBranch = prefs.getString("branch", null);
        String savedYearOfAdmission = prefs.getString("year_of_admission", null);
        String savedLocation = prefs.getString("college_location", null);
        // Year and location are trimmed before comparing and saving, but category and branch are
        // compared as typed.
        String stream = streamName.getText().toString();
        String b = branchName.getText().toString();
        String g = gradYear.getText().toString().trim();
        String c = location.getText().toString().trim();
        // Add view sends a Next_FieldOfStudy event marking the branch and year as EMPTY or FILLED.
        // Edit view logs a single named event.
        if(viewType.equals("VIEW_ADD")) {
            HashMap<String, String> properties = new HashMap<>();
            properties.put("FieldOfStudy", TextUtils.isEmpty(b) ? "EMPTY" : "FILLED");
            properties.put("YearOfJoining", TextUtils.isEmpty(g) ? "EMPTY" : "FILLED");
            AppUtils.trackEvent("Next_FieldOfStudy", properties);
        }
        else AppUtils.logEvent("Updated Field of Study");
        // Any one differing field rewrites all four keys with a synchronous commit and sends
        // branch, year and location to the server. The category is stored only locally.
        if(!(stream.equals(savedBranchCategory) && b.equals(savedBranch) && g.equals(savedYearOfAdmission) && c.equals(savedLocation))) {
            SessionPrefs.editor.putString("branch_category", stream).putString("branch", b).putString("year_of_admission", g)
                    .putString("college_location", c).commit();
            // The server reply is cast but not otherwise used. Navigation below does not wait for
            // this request.
            ServiceManager.fenrozaServices.updateBranch(g, b, c).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object t, Response response) {
                    JsonElement res = (JsonElement) t;
                }
            });
        }
            // Runs whether or not anything was saved.
            openNextStep();
    }

    /**
     * Backs all four dropdowns with a plain list of strings. getView reuses SuggestionItemView
     * rows when the list recycles them.
     */
    public class SuggestionAdapter extends BaseAdapter {

        public List<String> items = new ArrayList<>();

        public SuggestionAdapter(List<String> items) {
            this.items = items;
        }

        /**
         * A null list becomes an empty one. When showList is true, the branch panel is always the
         * one switched from loader to list, whichever adapter was passed.
         */
        public static void updateItems(SuggestionAdapter adapter, List<String> items, boolean showList) {
            adapter.items = items != null ? items : Collections.<String>emptyList();
            adapter.notifyDataSetChanged();
            if (showList) {
                CollectCollegeBranchActivity activity = adapter.getOuterActivity();
                activity.setBranchLoaderShown(false);
                activity.setBranchListShown(true);
            }
        }

        private CollectCollegeBranchActivity getOuterActivity() {
            return CollectCollegeBranchActivity.this;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids change whenever items change, in line with
            // hasStableIds returning false.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            final SuggestionItemView itemView;
            // A recycled row is reused only if it is a SuggestionItemView. Anything else gets a
            // new row.
            if (convertView instanceof SuggestionItemView) {
                itemView = (SuggestionItemView) convertView;
            } else {
                itemView = new SuggestionItemView(CollectCollegeBranchActivity.this);
            }
            final String suggestionItem = items.get(i);
            itemView.label.setText(suggestionItem);

            return itemView;
        }

        public class SuggestionItemView extends LinearLayout {
            public View view;
            public TextView label;

            public SuggestionItemView(Context context) {
                super(context);
                // Inflating with this as the parent attaches the layout to this view and returns
                // this view, so view refers to the row itself.
                view = LayoutInflater.from(context).inflate(R.layout.dropdown_list_item, this);
                label = (TextView) view.findViewById(com.fenroza.moschool.R.id.text);
            }
        }
    }

    /**
     * status false with an Activity context opens edit view for a result with request code 737.
     * Every other case opens add view normally.
     */
    public static void openActivity(Context activityContext, boolean status) {
        Intent intent = new Intent(activityContext, CollectCollegeBranchActivity.class);
        if (!status && activityContext instanceof Activity) {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
            ((Activity) activityContext).startActivityForResult(intent, 737);
        } else {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK for startActivity.
            if (!(activityContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
        }
    }

}
