/*
 * Screen where the user types a place, picks one of the autocomplete suggestions from a Google
 * Maps service, and saves it as headquarters locally and on the server. `viewType` selects the
 * mode: VIEW_ONBOARDING (the default) continues onboarding, while VIEW_EDIT and VIEW_ADD relabel
 * the button and finish with RESULT_OK. Typing drives `triggerHeadquarterSearch`, whose results
 * and row taps are handled by callback and listener objects given this activity. The flags
 * `searchEnabled`, `suggestionsVisible` and `hasSelection` are shared between the text watcher,
 * the panel visibility helpers and the Next button. The three visibility helpers call one another,
 * and the flag order inside them keeps that from looping.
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

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.HeadquarterBackClickListener;
import app.onboarding.listeners.HeadquarterItemClickListener;
import app.onboarding.listeners.HeadquarterSearchCallback;
import app.common.api.ResponseCallback;
import app.common.share.SimpleTextWatcher;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class CollectHeadQuarter extends BaseOnboardingActivity implements View.OnClickListener {

    /**
     * Used as the fallback progress value when the progress extra cannot be read as an int.
     */
    public static final int ZERO_INDEX = 0;
    public String viewType = "VIEW_ONBOARDING";
    /**
     * While false, the next text change runs no search and switches searching back on, so text set
     * by code is skipped exactly once.
     */
    public boolean searchEnabled = true;
    /**
     * Mirrors whether the suggestion container is shown. The back key and the visibility helpers
     * decide from it.
     */
    public boolean suggestionsVisible = false;
    /**
     * True while the field holds a saved or chosen place. Any edit clears it, and that disables
     * Next outside edit mode.
     */
    public boolean hasSelection = false;
    public SuggestionAdapter suggestionAdapter;

    @BindView(R.id.headquarter_place)
    public EditText headquarterEditText;

    @BindView(R.id.headquarter_suggestion_container)
    public FrameLayout headquarterSuggestionContainer;

    @BindView(R.id.headquarter_suggestions)
    public ListView headquarterSuggestList;

    @BindView(R.id.header_icon)
    public ThemeImageView headerIcon;

    @BindView(R.id.welcome_fenroza)
    public ThemeTextView title1;

    @BindView(R.id.text_title)
    public TextView title2;

    @BindView(R.id.headquarter_loader)
    public FenrozaLoaderView headquarterLoader;

    @BindView(R.id.linearlayout_next_action)
    public ThemeLinearLayout nextAction;

    /**
     * The suggestion the user picked. If it is null when saving, empty strings are stored and sent
     * as the place id and name.
     */
    public JsonObject selectedPlace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_headquarter);
        setupHelpButton("screen_headquarters",R.id.ll_OnboardingScreenHelp);
        ButterKnife.bind(this, getWindow().getDecorView());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.get("EXTRA_PROGRESS") != null) {
                int progress = bundle.getInt("EXTRA_PROGRESS", ZERO_INDEX);
                ProgressBar progressBar = (ProgressBar)
                        findViewById(R.id.horizontal_progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }
            if (bundle.containsKey("ARG_VIEW_TYPE")) {
                viewType = bundle.getString("ARG_VIEW_TYPE");
            }
        }

        headerIcon.setImageResource(R.drawable.onboarding_coworking_location_icon);
        String hintText = CollectHeadQuarter.this.getString(R.string.headquarter_hint);
        headquarterEditText.setHint(hintText);
        // The search runs before `hasSelection` is cleared, and Next is re-evaluated only when a
        // selection is actually lost, not on every keystroke.
        headquarterEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                triggerHeadquarterSearch(editable);
                if (hasSelection) {
                    hasSelection = false;
                    updateNextActionState();
                }
            }
        });
        suggestionAdapter = new SuggestionAdapter(new JsonArray());
        headquarterSuggestList.setAdapter(suggestionAdapter);
        HeadquarterItemClickListener itemClickListener = new HeadquarterItemClickListener(CollectHeadQuarter.this);
        headquarterSuggestList.setOnItemClickListener(itemClickListener);
        // Pauses searching so that restoring saved text below does not fire a request.
        // `hasSelection` is set only after `setText`, because the watcher would otherwise clear it
        // straight away.
        searchEnabled = false;
        title1.setText(getString(R.string.add_headquarter));
        title2.setText(R.string.headquarter_title_description);
        String headquarterText = SessionPrefs.prefs.getString("headquarters_place", "");
        if (TextUtils.isEmpty(headquarterText)) {
            nextAction.setEnabled(false);
        } else {
            headquarterEditText.setText(headquarterText);
            nextAction.setEnabled(true);
            hasSelection = true;
        }

        nextAction.setOnClickListener(this);
        // Needed when no text was restored: then no text change consumed the pause, and searching
        // would stay off for the first keystroke.
        searchEnabled = true;

        // Edit mode hides the arrow icon, shows the update label and switches to the edit header
        // with a back button. Add mode keeps the onboarding header and shows the add label.
        // Onboarding keeps the layout's defaults.
        if (viewType.equals("VIEW_EDIT")) {
            TextView actionText = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView actionIcon = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            actionIcon.setVisibility(View.GONE);
            actionText.setText(R.string.update_caps);
            setEditHeader(true);
        } else if (viewType.equals("VIEW_ADD")) {
            TextView actionText = (TextView) nextAction.findViewById(R.id.textview_next_action_text);
            ImageView actionIcon = (ImageView) nextAction.findViewById(R.id.imageview_next_icon);
            setEditHeader(false);
            actionIcon.setVisibility(View.GONE);
            actionText.setText(R.string.add);
        }
    }

    /**
     * Searches only when more than two non-blank characters are typed. For example, "  Ber" trims
     * to length 3, so it searches, but the untrimmed "  Ber" is what gets sent. Every qualifying
     * keystroke sends its own request, and the query is handed to the callback. Two or fewer
     * characters close the suggestion panel.
     */
    private void triggerHeadquarterSearch(Editable editable) {
        if (TextUtils.getTrimmedLength(editable) > 2 && searchEnabled) {
            // When the panel is closed, opening the list also opens the container, and that turns
            // the loader on. The net result is that container, list and loader are all visible.
            if (!suggestionsVisible) {
                setLoaderVisible(false);
                setSuggestionListVisible(true);
            }
            String searchQuery = editable.toString();
            String googleMapKey = SessionPrefs.getGoogleKey();
            Call placesRequest = GoogleServiceManager.googleMapsService
                    .autoCompleteCities(googleMapKey, searchQuery);
            placesRequest.enqueue(new HeadquarterSearchCallback(CollectHeadQuarter.this,
                    searchQuery));
        } else if (!searchEnabled) {
            // Text set programmatically while searching was paused; skip this change once.
            searchEnabled = true;
        } else {
            setSuggestionsContainerVisible(false);
        }
    }

    /**
     * Rows come from the `items` array. Each element must be a JSON object with a string
     * "description", which becomes the row text. Ids are just positions, which is why
     * `hasStableIds` reports false.
     */
    public class SuggestionAdapter extends BaseAdapter {

        public JsonArray items;

        public SuggestionAdapter(JsonArray items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int i) {
            return this.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SuggestionItemView suggestionItemView;
            // Recycled rows are reused by casting, which relies on this adapter creating every row
            // as a SuggestionItemView.
            if (view == null) {
                suggestionItemView = new SuggestionItemView(CollectHeadQuarter.this);
            } else {
                suggestionItemView = (SuggestionItemView) view;
            }

            JsonObject item = (JsonObject) this.items.get(i);
            String address = item.get("description").getAsString();
            suggestionItemView.titleText.setText(address);
            suggestionItemView.iconView.setVisibility(View.VISIBLE);
            suggestionItemView.iconView.setImageResource(R.drawable.location_icon_grey);
            return suggestionItemView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Inflating with `this` as root attaches the card layout inside this view, so the two
         * child lookups search its contents.
         */
        public class SuggestionItemView extends LinearLayout {

            public View rootView;
            public TextView titleText;
            public ImageView iconView;

            public SuggestionItemView(Context context) {
                super(context);
                rootView = LayoutInflater.from(context).inflate(R.layout.autosuggest_cardview, this);
                titleText = rootView.findViewById(R.id.textview_autosuggest_text);
                iconView = rootView.findViewById(R.id.imageview_autosuggest_icon);
            }
        }
    }


    /**
     * Shows exactly one of the two headers. In edit mode the back arrow gets
     * HeadquarterBackClickListener and the title text is set. The other branch only swaps the
     * visibility.
     */
    public final void setEditHeader(boolean isEditMode) {
        if (isEditMode) {
            View header = findViewById(R.id.onboarding_header);
            View editHeader = findViewById(R.id.edit_profile_header);

            header.setVisibility(View.GONE);
            editHeader.setVisibility(View.VISIBLE);

            ImageView backBtn = (ImageView) editHeader.findViewById(R.id.header_back_button);
            TextView title = (TextView) editHeader.findViewById(R.id.header_title);

            backBtn.setOnClickListener(new HeadquarterBackClickListener(CollectHeadQuarter.this));
            String titleText = getResources().getString(R.string.edit_headquarter);
            title.setText(titleText);
        } else {
            View header = findViewById(R.id.onboarding_header);
            View editHeader = findViewById(R.id.edit_profile_header);
            header.setVisibility(View.VISIBLE);
            editHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open suggestion panel, and only a later one leaves the
        // screen.
        if (suggestionsVisible) {
            setSuggestionsContainerVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A non-onboarding type started from an Activity uses request code 737, so that the caller
     * receives the result. Every other case starts normally, and a context that is not an Activity
     * needs FLAG_ACTIVITY_NEW_TASK to start one.
     */
    public static void start(Context context, String viewType) {
        Intent intent = new Intent(context, CollectHeadQuarter.class);
        if (!viewType.equals("VIEW_ONBOARDING") &&
                context instanceof Activity) {
            intent.putExtra("ARG_VIEW_TYPE", viewType);
            ((Activity) context).startActivityForResult(intent,
                    737);
        } else {
            intent.putExtra("ARG_VIEW_TYPE", viewType);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the Next button is routed here; other clicks are ignored.
        if (view.getId() == nextAction.getId()) {
            onDelayedStart();
        }
    }

    @Override
    public void openNextStep() {
        // Outside onboarding, continuing means reporting RESULT_OK to the caller and closing the
        // screen.
        if (viewType.equals("VIEW_ONBOARDING")) {
            super.openNextStep();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * If the stored place equals the visible text, nothing is saved or sent; for example "Berlin"
     * against "Berlin" just moves on. Otherwise the selected place's "place_id" and
     * "structured_formatting.main_text" are stored and sent. `openNextStep` runs right after
     * enqueueing, without waiting for the reply, so in edit and add modes the screen finishes
     * immediately. The failure handler shows a toast.
     */
    @Override
    public void onDelayedStart() {
        String headquarterSaved = SessionPrefs.prefs.getString("headquarters_place", null);
        String headquarterVisibleText = headquarterEditText.getText().toString();
        boolean unchanged = headquarterSaved != null && headquarterSaved.equals(headquarterVisibleText);
        if (!unchanged) {
            String placeId = "";
            String placeName = "";
            if (selectedPlace != null) {
                placeId = selectedPlace.get("place_id").getAsString();
                JsonObject structure = selectedPlace.getAsJsonObject("structured_formatting");
                placeName = structure.get("main_text").getAsString();
            }
            SessionPrefs.editor.putString("headquarters_place", placeName);
            SessionPrefs.editor.putString("headquarters_place_id", placeId);
            // `commit` writes synchronously, so the stored values are already in place when the
            // request is sent and the screen moves on.
            SessionPrefs.editor.commit();
            Call request = ServiceManager.fenrozaServices.updateHeadquarter(placeId, placeName);
            request.enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object result, Response callResponse) {
                    if (viewType.equals("VIEW_EDIT") ||
                            viewType.equals("VIEW_ADD")) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    FenrozaApp.showToast(CollectHeadQuarter.this,
                            "Something went wrong! Please try again.");
                }
            });
        }
        openNextStep();
    }

    /**
     * Next is enabled exactly when a place is selected. In edit mode it is always enabled, so an
     * unchanged value can still be confirmed.
     */
    public final void updateNextActionState() {
        if (hasSelection) {
            nextAction.setEnabled(true);
        } else {
            nextAction.setEnabled(false);
        }
        if (viewType.equals("VIEW_EDIT")) {
            nextAction.setEnabled(true);
        }
    }

    /**
     * Opening the list first opens the container if it is closed; closing the list hides only the
     * list itself.
     */
    public final void setSuggestionListVisible(boolean isVisible) {
        if (isVisible) {
            if (!suggestionsVisible) {
                setSuggestionsContainerVisible(true);
            }
            headquarterSuggestList.setVisibility(View.VISIBLE);
        } else {
            headquarterSuggestList.setVisibility(View.GONE);
        }
    }

    public final void setLoaderVisible(boolean isVisible) {
        if (isVisible) {
            if (!suggestionsVisible) {
                setSuggestionsContainerVisible(true);
            }
            headquarterLoader.setVisibility(View.VISIBLE);
        } else {
            headquarterLoader.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is set before the loader is shown, so `setLoaderVisible(true)` sees the panel as
     * open and does not call back into this method. Opening shows the container with the loader
     * and an empty-looking list; closing hides all three.
     */
    public final void setSuggestionsContainerVisible(boolean isVisible) {
        if (isVisible) {
            suggestionsVisible = true;
            setSuggestionListVisible(false);
            headquarterSuggestionContainer.setVisibility(View.VISIBLE);
            setLoaderVisible(true);
        } else {
            suggestionsVisible = false;
            setSuggestionListVisible(false);
            headquarterSuggestionContainer.setVisibility(View.GONE);
            setLoaderVisible(false);
        }
    }
}
