/*
 * Lets the user type the area they live in, offers place suggestions, and saves the chosen area
 * both in SessionPrefs and on the server. onCreate takes a mode from the ARG_VIEW_TYPE extra. In
 * VIEW_ONBOARDING the next-action button continues through the base class's steps; VIEW_EDIT and
 * VIEW_ADD change the button's label and return RESULT_OK. Typing more than two non-blank
 * characters sends an autoCompleteRegions query, whose reply goes to CollectAreaSearchCallback.
 * The flags textWatcherEnabled, suggestionsVisible and hasArea are shared by the watcher, the
 * visibility helpers and the listeners. Tapping the button runs onDelayedStart, which logs an
 * event, stores and uploads a changed area, and moves on.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CollectAreaBackClickListener;
import app.onboarding.listeners.CollectAreaItemClickListener;
import app.onboarding.listeners.CollectAreaSearchCallback;
import app.common.share.SimpleTextWatcher;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CollectAreaActivity extends BaseOnboardingActivity implements View.OnClickListener {
    public static final int NO_VALUE = 0;
    @BindView(R.id.home_town_name)
    public EditText areaEditText;
    @BindView(R.id.hometown_suggestion_container)
    public FrameLayout areaSuggestionContainer;
    @BindView(R.id.hometown_loader)
    public FenrozaLoaderView areaLoader;
    @BindView(R.id.hometown_suggestions)
    public ListView areaSuggestionList;
    @BindView(R.id.linearlayout_next_action)
    public ThemeLinearLayout nextAction;
    @BindView(R.id.welcome_fenroza)
    public ThemeTextView title1;
    @BindView(R.id.text_title)
    public TextView title2;
    @BindView(R.id.header_icon)
    public ThemeImageView headerIcon;
    @BindView(R.id.ll_OnboardingScreenHelp)
    public LinearLayout gdprLayout;
    public AreaSuggestionAdapter suggestionAdapter;
    public String pendingArea;
    /**
     * The place that onDelayedStart uploads. Its place_id and extracted name are sent; while it is
     * null, both are sent as empty strings.
     */
    public JsonObject selectedPlace;
    /**
     * Setting textWatcherEnabled to false skips the next text callback, which then sets it back to
     * true. suggestionsVisible tracks whether the suggestion panel is open. hasArea drives the
     * enabled state of the next-action button.
     */
    public boolean textWatcherEnabled = true, suggestionsVisible = false, hasArea = false;
    /**
     * Used when the launching intent carries no ARG_VIEW_TYPE.
     */
    public String viewType = "VIEW_ONBOARDING";

    /**
     * An Activity context with viewMode false launches the screen in VIEW_EDIT, for result, with
     * request code 737; any other call opens it in VIEW_ONBOARDING. The caller then gets RESULT_OK from openNextStep or from a successful
     * update.
     */
    public static void start(Context context, boolean viewMode) {
        Intent in = new Intent(context, CollectAreaActivity.class);
        if (viewMode || !(context instanceof Activity)) {
            in.putExtra("ARG_VIEW_TYPE", "VIEW_ONBOARDING");
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(in);
        } else {
            in.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
            ((Activity) context).startActivityForResult(in, 737);
        }
    }

    /**
     * In edit and add modes this only enables the button and waits for a tap; in onboarding mode
     * it also calls startDelayed.
     */
    public final void updateNextAction() {
        if (hasArea) {
            nextAction.setEnabled(true);
            if (viewType.equals("VIEW_ONBOARDING"))
                startDelayed();
        } else {
            nextAction.setEnabled(false);
        }
    }

    /**
     * Prefers structured_formatting.main_text over description and keeps the text before the first
     * comma. For example, "Foo Bar, City, Country" yields "Foo Bar", and text with no comma is
     * returned whole.
     */
    public final String extractAreaName(JsonObject place) {
        if (place.has("structured_formatting") && place.getAsJsonObject("structured_formatting").has("main_text")) {
            return place.getAsJsonObject("structured_formatting").getAsJsonPrimitive("main_text").getAsString().split(",")[0];
        } else {
            return place.getAsJsonPrimitive("description").getAsString().split(",")[0];
        }
    }

    /**
     * The flag is set before the helper calls because setListVisible and setLoaderVisible call
     * back into this method whenever it is false; setting it first stops that loop. Opening shows
     * the container and loader with the list hidden, and closing hides all three.
     */
    public final void setSuggestionsVisible(boolean visible) {
        if (visible) {
            suggestionsVisible = true;

            areaSuggestionContainer.setVisibility(View.VISIBLE);
            setListVisible(false);
            setLoaderVisible(true);
        } else {
            suggestionsVisible = false;

            areaSuggestionContainer.setVisibility(View.GONE);
            setListVisible(false);
            setLoaderVisible(false);
        }
    }

    /**
     * Showing the list opens the container first if it is closed, which also turns the loader on.
     * Hiding affects only the list.
     */
    public final void setListVisible(boolean visible) {
        if (visible) {
            if (!suggestionsVisible)
                setSuggestionsVisible(true);

            areaSuggestionList.setVisibility(View.VISIBLE);
        } else {
            areaSuggestionList.setVisibility(View.GONE);
        }
    }

    public final void setLoaderVisible(boolean visible) {
        if (visible) {
            if (!suggestionsVisible)
                setSuggestionsVisible(true);

            areaLoader.setVisibility(View.VISIBLE);
        } else {
            areaLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the onboarding header and the edit header. In edit mode the back button
     * gets a CollectAreaBackClickListener and the title shows the edit text.
     */
    public final void setEditHeaderVisible(boolean visible) {
        if (visible) {
            View onBoardingHeader = findViewById(R.id.onboarding_header);
            View editHeader = findViewById(R.id.edit_profile_header);

            onBoardingHeader.setVisibility(View.GONE);
            editHeader.setVisibility(View.VISIBLE);

            ImageView editBackButton = (ImageView) editHeader.findViewById(R.id.header_back_button);
            TextView editTitle = (TextView) editHeader.findViewById(R.id.header_title);

            editBackButton.setOnClickListener(new CollectAreaBackClickListener(this));

            editTitle.setText(getResources().getString(R.string.edit_your_locality));
        } else {
            View onBoardingHeader = findViewById(R.id.onboarding_header);
            View editHeader = findViewById(R.id.edit_profile_header);

            onBoardingHeader.setVisibility(View.VISIBLE);
            editHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open suggestion panel; only the next one leaves the
        // screen.
        if (suggestionsVisible) {
            setSuggestionsVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == nextAction.getId()) {
            onDelayedStart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_hometown);
        // Binding against the decor view searches the whole window for the nine bound ids.
        ButterKnife.bind(this, getWindow().getDecorView());

        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_area", R.id.ll_OnboardingScreenHelp);
        } else {
            gdprLayout.setVisibility(View.GONE);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Checking get() rather than getInt(), which returns 0 for a missing key, makes the
            // progress bar appear only when a value was actually passed.
            if (extras.get("EXTRA_PROGRESS") != null) {
                int progress = extras.getInt("EXTRA_PROGRESS");
                ProgressBar progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }

            if (extras.containsKey("ARG_VIEW_TYPE"))
                viewType = extras.getString("ARG_VIEW_TYPE");
        }

        headerIcon.setImageResource(R.drawable.onbarding_header_location);

        // A hint stored in preferences overrides the default hint resource.
        String hint = SessionPrefs.prefs.getString("area_screen_hint_text", getString(R.string.eg_area_hint));
        areaEditText.setHint(hint);

        areaEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after trimming, so "  ab " (length 2) closes the panel while
                // "abc" sends a query with the untrimmed text.
                if (TextUtils.getTrimmedLength(editable) > 2 && textWatcherEnabled) {
                    // Traced through the helpers, this leaves the container, the loader and the
                    // list all visible while the query is in progress.
                    if (!suggestionsVisible) {
                        setLoaderVisible(false);
                        setListVisible(true);
                    }

                    String areaString = editable.toString();
                    String googleKey = SessionPrefs.getGoogleKey();
                    GoogleServiceManager.googleMapsService.autoCompleteRegions(googleKey, areaString)
                            .enqueue(new CollectAreaSearchCallback(CollectAreaActivity.this, areaString));
                } else if (!textWatcherEnabled) {
                    textWatcherEnabled = true;
                } else {
                    setSuggestionsVisible(false);
                }
                // Any edit clears an area that was already set, so the button stays disabled until
                // a new area is set.
                if (hasArea) {
                    hasArea = false;
                    updateNextAction();
                }
            }
        });

        suggestionAdapter = new AreaSuggestionAdapter(new JsonArray());
        areaSuggestionList.setAdapter(suggestionAdapter);
        areaSuggestionList.setOnItemClickListener(new CollectAreaItemClickListener(this));

        // setText calls the watcher, which uses up the false flag and therefore sends no query.
        // hasArea is set to true only afterwards, because the watcher would otherwise clear it.
        textWatcherEnabled = false;
        title1.setText(getString(R.string.title_collect_area));
        title2.setText(R.string.onboard_description_area_live_in);
        String hometown = SessionPrefs.prefs.getString("area_name", "");
        if (TextUtils.isEmpty(hometown)) {
            nextAction.setEnabled(false);
        } else {
            areaEditText.setText(hometown);
            nextAction.setEnabled(true);
            hasArea = true;
        }
        nextAction.setOnClickListener(this);
        // Needed when no stored name exists, because then setText was never called and nothing
        // turned the flag back on.
        textWatcherEnabled = true;

        // Edit mode shows the edit header with an UPDATE label. Add mode keeps the onboarding
        // header and shows an ADD label. Both hide the next icon.
        if (viewType.equals("VIEW_EDIT")) {
            TextView nextActionText = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView nextActionIcon = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            nextActionIcon.setVisibility(View.GONE);
            nextActionText.setText(R.string.update_caps);
            setEditHeaderVisible(true);
        } else if (viewType.equals("VIEW_ADD")) {
            TextView nextActionText = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView nextActionIcon = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            setEditHeaderVisible(false);
            nextActionIcon.setVisibility(View.GONE);
            nextActionText.setText(R.string.add);
        }
    }

    @Override
    public void openNextStep() {
        if (viewType.equals("VIEW_ONBOARDING"))
            super.openNextStep();
        else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDelayedStart() {
        // A null default separates "never stored" from a stored empty string; both count as
        // changed below.
        String sharedAreaName = SessionPrefs.prefs.getString("area_name", null);
        String areaName = areaEditText.getText().toString();

        if (viewType.equals("VIEW_ONBOARDING")) {
            // The event records only whether the field was empty, as "EMPTY" or "FILLED", and
            // never the text itself.
            String emptyString = TextUtils.isEmpty(areaName) ? "EMPTY" : "FILLED";
            HashMap<String, String> event = new HashMap<>();
            event.put("Area", emptyString);
            AppUtils.trackEvent("Next_WhatsYourArea", event);
        } else {
            AppUtils.logEvent("Updated Area");
        }

        // Compares the raw field text with the stored name, which is the extracted name; it
        // uploads only when the two differ.
        if (sharedAreaName == null || !sharedAreaName.equals(areaName)) {
            String pid = "";
            String area = "";
            if (selectedPlace != null) {
                pid = selectedPlace.getAsJsonPrimitive("place_id").getAsString();
                area = extractAreaName(selectedPlace);
            }

            // Local If modified
            SessionPrefs.editor.putString("area_name", area);
            // commit writes synchronously, so the new name is saved before the server request is
            // sent.
            SessionPrefs.editor.commit();

            Call updateAreaCall = ServiceManager.fenrozaServices.updateArea(pid, area);
            updateAreaCall.enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object result, Response response) {
                    // The response body is not used. In edit or add mode, success alone closes the
                    // screen with RESULT_OK.
                    JsonElement element = (JsonElement) result;
                    if (viewType.equals("VIEW_EDIT") || viewType.equals("VIEW_ADD")) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable error) {
                    FenrozaApp.showToast(CollectAreaActivity.this, "Something went wrong! Please try again.");
                }
            });
        }
        // Runs straight after the request is queued, without waiting for its reply, and also runs
        // when nothing changed.
        openNextStep();
    }


    /**
     * Every method reads predictions at call time, so assigning a new array and notifying the
     * adapter changes the list.
     */
    public class AreaSuggestionAdapter extends BaseAdapter {
        public JsonArray predictions;

        public AreaSuggestionAdapter(JsonArray predictions) {
            this.predictions = predictions;
        }

        @Override
        public int getCount() {
            return predictions.size();
        }

        @Override
        public Object getItem(int i) {
            return predictions.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, which is why hasStableIds returns false.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            AutoSuggestCardView suggestName;
            // The ListView gives back only views this adapter created, so a recycled view is
            // always an AutoSuggestCardView.
            if (view == null) {
                suggestName = new AutoSuggestCardView(CollectAreaActivity.this);
            } else {
                suggestName = (AutoSuggestCardView) view;
            }

            // Each prediction must be a JSON object with a description string, which becomes the
            // row's text.
            JsonObject predObj = (JsonObject) predictions.get(i);
            String description = predObj.getAsJsonPrimitive("description").getAsString();

            suggestName.textView.setText(description);
            suggestName.iconView.setVisibility(View.VISIBLE);
            suggestName.iconView.setImageResource(R.drawable.location_icon_grey);

            return suggestName;
        }

        public class AutoSuggestCardView extends LinearLayout {
            public View root;
            public TextView textView;
            public ImageView iconView;

            public AutoSuggestCardView(Context context) {
                super(context);
                // Inflating with this as the root adds the row layout as the card's child; the
                // text and icon are then found inside it.
                root = LayoutInflater.from(context).inflate(R.layout.autosuggest_cardview, this);
                textView = (TextView) root.findViewById(R.id.textview_autosuggest_text);
                iconView = (ImageView) root.findViewById(R.id.imageview_autosuggest_icon);
            }
        }
    }
}
