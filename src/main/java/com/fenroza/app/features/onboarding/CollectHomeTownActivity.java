/*
 * Runs the hometown step of onboarding and the edit and add forms of that screen. Typing three or
 * more non-blank characters sends the text to a Google Maps city autocomplete call whose
 * HomeTownSearchCallback handles the reply. The typed text is saved only when selectedPlace holds
 * a chosen prediction. viewType comes from the launch intent and sets the button text and header.
 * It also decides whether finishing opens the next onboarding step or returns RESULT_OK. The
 * textWatcherEnabled, suggestionsVisible and hasSavedHometown flags are shared by the text
 * watcher, the panel helpers and the next button logic.
 */
package com.fenroza.app.features.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CollectHomeTownBackClickListener;
import app.onboarding.listeners.CollectHomeTownItemClickListener;
import app.onboarding.listeners.HomeTownSearchCallback;
import app.common.api.ResponseCallback;
import app.common.share.SimpleTextWatcher;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CollectHomeTownActivity extends BaseOnboardingActivity implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.hometown_suggestion_container) public FrameLayout hometownSuggestionContainer;
    @BindView(R.id.hometown_suggestions) public ListView hometownSuggestionList;
    @BindView(R.id.hometown_loader) public FenrozaLoaderView hometownLoader;

    @BindView(R.id.home_town_name) public EditText homeTownEditText;
    @BindView(R.id.header_icon) public ThemeImageView headerIcon;
    @BindView(R.id.tv_skip) public TextView skipButton;

    @BindView(R.id.linearlayout_next_action) public LinearLayoutCompat nextAction;

    @BindView(R.id.welcome_fenroza) public TextView title1;
    @BindView(R.id.text_title) public TextView title2;
    @BindView(R.id.ll_OnboardingScreenHelp) public LinearLayout gdprLayout;

    /**
     * Autocomplete prediction that onDelayedStart saves; it reads place_id and
     * structured_formatting.main_text from it, and null means no suggestion was chosen, so nothing
     * is saved.
     */
    public JsonObject selectedPlace;
    public String selectedCity;
    public SuggestionAdapter suggestionAdapter;
    /**
     * When false, the next text change is not searched and only turns the flag back on; onCreate
     * clears it around the prefill so the saved name does not start a lookup.
     */
    public boolean textWatcherEnabled = true;
    /**
     * Whether the suggestion panel is open; the panel helpers read it to decide whether the
     * container must be shown first, and back presses read it too.
     */
    public boolean suggestionsVisible = false;
    /**
     * True while the field still holds the saved hometown unchanged; the first later edit clears
     * it, which disables the next button outside edit mode.
     */
    public boolean hasSavedHometown = false;
    /**
     * Stays VIEW_ONBOARDING when the intent has no ARG_VIEW_TYPE extra; launch sets only
     * VIEW_ONBOARDING or VIEW_EDIT, and VIEW_ADD can arrive only from another intent.
     */
    public String viewType = "VIEW_ONBOARDING";

    public static void launch(Context context, boolean isOnboarding) {
        Intent intent = new Intent(context, CollectHomeTownActivity.class);
        // A non-Activity context cannot call startActivityForResult, so it always gets the
        // onboarding form even when isOnboarding is false.
        if (isOnboarding || !(context instanceof Activity)) {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_ONBOARDING");
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            // Edit mode returns to the caller through onActivityResult with request code 737;
            // openNextStep and the success callback set RESULT_OK.
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
            ((Activity) context).startActivityForResult(intent, 737);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_hometown);
        
        ButterKnife.bind(this, getWindow().getDecorView());

        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_hometown", R.id.ll_OnboardingScreenHelp);
        } else gdprLayout.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Presence is checked first because getInt returns 0 for a missing key; without the
            // check the bar would show at zero instead of staying hidden.
            if (extras.get("EXTRA_PROGRESS") != null) {
                int progress = extras.getInt("EXTRA_PROGRESS");
                ProgressBar progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }

            if (extras.containsKey("ARG_VIEW_TYPE")) {
                viewType = extras.getString("ARG_VIEW_TYPE");
            }
        }

        headerIcon.setImageResource(R.drawable.onbarding_header_hometown);

        homeTownEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // getTrimmedLength ignores outer whitespace, so for example " ab " counts 2 and
                // closes the panel, while "abc" counts 3 and starts a search.
                if (TextUtils.getTrimmedLength(editable) > 2 && textWatcherEnabled) {
                    // Traced through the helpers, opening the panel here leaves the container, the
                    // list and the loader all visible. setSuggestionListVisible(true) calls
                    // setSuggestionsVisible(true), which turns the loader back on after the
                    // setLoaderVisible(false) above.
                    if (!suggestionsVisible) {
                        setLoaderVisible(false);
                        setSuggestionListVisible(true);
                    }

                    String input = editable.toString();
                    String key = SessionPrefs.getGoogleKey();
                    // Each qualifying keystroke starts its own request with the current input, and
                    // the callback receives that input along with the activity.
                    Call call = GoogleServiceManager.googleMapsService.autoCompleteCities(key, input);
                    call.enqueue(new HomeTownSearchCallback(CollectHomeTownActivity.this, input));

                } else if (!textWatcherEnabled) {
                    // This branch runs for the programmatic setText in onCreate: the change is not
                    // searched and the flag is switched back on.
                    textWatcherEnabled = true;

                } else {
                    // Fewer than three non-blank characters closes the panel and resets all three
                    // panel views to GONE.
                    setSuggestionsVisible(false);
                }

                // Runs after the search branch, so any edit to the saved text clears the flag.
                // updateNextButtonState then disables the next button, except in edit mode.
                if (hasSavedHometown) {
                    hasSavedHometown = false;
                    updateNextButtonState();
                }
            }
        });

        // Starts with an empty array so the list has an adapter before any autocomplete reply
        // arrives.
        suggestionAdapter = new SuggestionAdapter(new JsonArray());
        hometownSuggestionList.setAdapter(suggestionAdapter);
        hometownSuggestionList.setOnItemClickListener(new CollectHomeTownItemClickListener(this));

        // Setting the saved text below must not trigger a suggestion search
        textWatcherEnabled = false;

        title1.setText(getString(R.string.title_hometown));
        title2.setText(R.string.onboard_description_hometown);
        String hometown = SessionPrefs.prefs.getString("hometown_name", null);
        if (hometown != null && !hometown.isEmpty()) {
            homeTownEditText.setText(hometown);
            // hasSavedHometown is set only after setText, so the watcher call triggered by setText
            // still sees it false and does not disable the button.
            nextAction.setEnabled(true);
            hasSavedHometown = true;
        } else {
            nextAction.setEnabled(false);
        }
        nextAction.setOnClickListener(this);

        // Already true after a non-empty prefill, because the watcher re-enables it. This line
        // covers the case where no saved hometown existed and setText never ran.
        textWatcherEnabled = true;

        // Edit mode hides the arrow and shows the update label with the edit header; add mode
        // shows the add label and keeps the onboarding header.
        if (viewType.equals("VIEW_EDIT")) {
            TextView txtNextButtonText = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView imgNextIcon = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);

            imgNextIcon.setVisibility(View.GONE);
            txtNextButtonText.setText(R.string.update_caps);

            setEditHeaderVisible(true);
        } else if (viewType.equals("VIEW_ADD")) {
            TextView txtNextButtonText = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView imgNextIcon = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            setEditHeaderVisible(false);
            imgNextIcon.setVisibility(View.GONE);

            txtNextButtonText.setText(R.string.add);
        }

        // Skip appears only in the onboarding form and only when the intent asks for it; its click
        // listener is set either way.
        if (getIntent().getBooleanExtra("EXTRA_SKIP_ENABLED", false) && viewType.equals("VIEW_ONBOARDING")) {
            skipButton.setVisibility(View.VISIBLE);

        } else {
            skipButton.setVisibility(View.GONE);
        }
        skipButton.setOnClickListener(this);

        // In edit mode the button is enabled even with an empty field, overriding the disabled
        // state set above.
        if (viewType.equals("VIEW_EDIT")) {
            nextAction.setEnabled(true);
        }
    }

    @Override
    public void openNextStep() {
        if (viewType.equals("VIEW_ONBOARDING")) {
            super.openNextStep();

        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Enables the button when the saved hometown is untouched and, during onboarding, also calls
     * startDelayed. Otherwise it disables the button. Edit mode is enabled at the end in both
     * cases.
     */
    public final void updateNextButtonState() {
        if (hasSavedHometown) {
            nextAction.setEnabled(true);

            if (viewType.equals("VIEW_ONBOARDING")) {
                startDelayed();
            }

        } else {
            nextAction.setEnabled(false);
        }

        if (viewType.equals("VIEW_EDIT")) {
            nextAction.setEnabled(true);
        }
    }

    @Override
    public void onDelayedStart() {
        // The saved name from preferences is compared with the field text, so an unchanged
        // hometown skips both the save and the server call.
        String originalHometown = SessionPrefs.prefs.getString("hometown_name", null);
        String updatedHometown = homeTownEditText.getText().toString();

        if (viewType.equals("VIEW_ONBOARDING")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Hometown", TextUtils.isEmpty(updatedHometown) ? "EMPTY" : "FILLED");
            AppUtils.trackEvent("Next_WhatsYourHometown", map);
        } else {
            AppUtils.logEvent("Updated Hometown");
        }

        if (originalHometown != null && originalHometown.equals(updatedHometown)) {
            openNextStep();
            return;
        }

        // Typed text without a picked suggestion names no place, so nothing is stored or sent and
        // the screen stays for a pick; sending empty strings would wipe the saved hometown.
        if (selectedPlace == null) {
            return;
        }

        // Both values come from the prediction JSON: the id is place_id, and the stored name is
        // the main_text of structured_formatting, not the full description the list shows.
        String placeId = "", placeDescription = "";
        if (selectedPlace != null) {
            placeId = selectedPlace.getAsJsonPrimitive("place_id").getAsString();
            placeDescription = selectedPlace.getAsJsonObject("structured_formatting").getAsJsonPrimitive("main_text").getAsString();
        }

        // commit writes synchronously, so the new name is stored before the request starts and
        // before the screen can close.
        SessionPrefs.editor.putString("hometown_name", placeDescription);
        SessionPrefs.editor.commit();

        ServiceManager.fenrozaServices.updateHometown(placeId, placeDescription).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object object, Response response) {
                JsonElement result = (JsonElement) object;

                // The onboarding form ignores the reply; the other forms return RESULT_OK again on
                // success.
                if (viewType.equals("VIEW_EDIT") || viewType.equals("VIEW_ADD")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                FenrozaApp.showToast(CollectHomeTownActivity.this, "Something went wrong! Please try again.");
            }
        });
        // Runs right after enqueueing without waiting for the reply, so in edit and add forms the
        // activity finishes immediately. A failure toast then uses this finishing activity.
        openNextStep();
    }

    /**
     * The flag is set before the nested helper calls. With it already true, setLoaderVisible(true)
     * skips calling back here, which would otherwise recurse without end.
     */
    public final void setSuggestionsVisible(boolean isVisible) {
        if (isVisible) {
            suggestionsVisible = true;

            hometownSuggestionContainer.setVisibility(View.VISIBLE);
            setSuggestionListVisible(false);
            setLoaderVisible(true);

        } else {
            suggestionsVisible = false;

            hometownSuggestionContainer.setVisibility(View.GONE);
            setSuggestionListVisible(false);
            setLoaderVisible(false);
        }
    }

    /**
     * Showing the list first opens the panel if it is closed; hiding it leaves the container and
     * the flag as they are.
     */
    public final void setSuggestionListVisible(boolean isVisible) {
        if (isVisible) {
            if (!suggestionsVisible) {
                setSuggestionsVisible(true);
            }
            hometownSuggestionList.setVisibility(View.VISIBLE);

        } else {
            hometownSuggestionList.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rule as the list: showing the loader opens a closed panel first, and hiding
     * it touches only the loader.
     */
    public final void setLoaderVisible(boolean isVisible) {
        if (isVisible) {
            if (!suggestionsVisible) {
                setSuggestionsVisible(true);
            }
            hometownLoader.setVisibility(View.VISIBLE);

        } else {
            hometownLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the onboarding header for the edit header and back again; only the edit header gets a
     * back-button listener and a title.
     */
    public final void setEditHeaderVisible(boolean isVisible) {
        if (isVisible) {
            View headerLayout = findViewById(R.id.onboarding_header);
            View headerEditLayout = findViewById(R.id.edit_profile_header);
            headerLayout.setVisibility(View.GONE);
            headerEditLayout.setVisibility(View.VISIBLE);
            ImageView backImageView = (ImageView) headerEditLayout.findViewById(R.id.header_back_button);
            TextView headerTitle = (TextView) headerEditLayout.findViewById(R.id.header_title);
            backImageView.setOnClickListener(new CollectHomeTownBackClickListener(CollectHomeTownActivity.this));
            headerTitle.setText(getResources().getString(R.string.edit_your_hometown));
        } else {
            View headerLayout = findViewById(R.id.onboarding_header);
            View headerEditLayout = findViewById(R.id.edit_profile_header);
            headerLayout.setVisibility(View.VISIBLE);
            headerEditLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the panel is flagged open, back closes the panel instead of leaving the screen.
        if (suggestionsVisible) {
            setSuggestionsVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lists autocomplete predictions from a JsonArray, with each row showing the prediction's
     * description next to a grey location icon. The places field is read on every call, so
     * replacing it and notifying the adapter changes the rows.
     */
    public class SuggestionAdapter extends BaseAdapter {

        public JsonArray places;

        public SuggestionAdapter(JsonArray places) {
            this.places = places;
        }

        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public Object getItem(int position) {
            return places.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are list positions, so an id does not follow a prediction when the array
            // changes; hasStableIds reports false to match.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SuggestionItemView view;

            // Recycled rows are reused by casting; this is valid only because every row this
            // adapter creates is a SuggestionItemView.
            if (convertView == null) {
                view = new SuggestionItemView(CollectHomeTownActivity.this);

            } else {
                view = (SuggestionItemView) convertView;
            }

            JsonObject object = (JsonObject) getItem(position);
            String description = object.getAsJsonPrimitive("description").getAsString();

            view.descriptionText.setText(description);

            // The icon is set on every bind, so a recycled row never keeps a different state.
            view.iconView.setVisibility(View.VISIBLE);
            view.iconView.setImageResource(R.drawable.location_icon_grey);

            return view;
        }

        public class SuggestionItemView extends LinearLayout {

            public View itemView;
            public TextView descriptionText;
            public ImageView iconView;

            public SuggestionItemView(Context context) {
                super(context);

                LayoutInflater inflater = LayoutInflater.from(context);
                // Because a non-null root is passed, inflate attaches the layout to this view and
                // returns this view, so itemView is the row itself.
                itemView = inflater.inflate(R.layout.autosuggest_cardview, this);

                descriptionText = (TextView) itemView.findViewById(R.id.textview_autosuggest_text);
                iconView = (ImageView) itemView.findViewById(R.id.imageview_autosuggest_icon);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The next button calls onDelayedStart directly, while skip only advances. Skip is shown
        // only in onboarding, where openNextStep uses the base class step.
        if (view.getId() == nextAction.getId()) {
            onDelayedStart();

        } else if (view.getId() == skipButton.getId()) {
            openNextStep();
        }
    }
}
