/*
 * Collects the user's tower and flat number for their community, in one of two modes read from
 * ARG_VIEW_TYPE. Add mode acts as an onboarding step, and edit mode returns a result to its
 * caller. Tapping the tower row or the tower field requests towers through
 * ApartmentTowersCallback, and showTowerList fills a popup whose rows write the chosen name into
 * the read-only tower field. Text watchers on both fields keep Next enabled only while both hold
 * text. onDelayedStart then saves the values to SessionPrefs, sends them to the server and moves
 * on, with viewType deciding the labels, the back handling and where openNextStep leads.
 */
package com.fenroza.app.features.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.data.UserSession;
import app.account.ui.ApartmentDetailsCallback;
import app.account.ui.ApartmentTowersCallback;
import app.onboarding.listeners.BaseOnboardingActivity;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.util.HashMap;

import androidx.core.content.res.ResourcesCompat;

import retrofit2.Response;

public class GetApartmentDetails extends BaseOnboardingActivity {

    public static final int NO_RESULT = 0;
    public LinearLayout onboardingHelpLayout;
    public TextView titleText;
    public TextView skipText;
    public EditText flatNumberEdit;
    /**
     * Anchored under towerDetailsLayout in onCreate. Back closes it first while it is showing.
     */
    public ListPopupWindow towerPopup;
    /**
     * The list last installed by showTowerList.
     */
    public JsonArray towers;
    public EditText towerEditText;
    public LinearLayoutCompat nextButton;
    public TextView nextActionText;
    public ImageView nextIcon;
    public LinearLayout towerDetailsLayout;
    /**
     * Defaults to "VIEW_ADD". onCreate replaces it with ARG_VIEW_TYPE when that extra is present,
     * and every check compares it with equals.
     */
    public String viewType;
    /**
     * Its state is saved and sent as hide_apartment_flat_details.
     */
    public CheckBox hideFlatCheckBox;

    public GetApartmentDetails() {
        super();
        this.viewType = "VIEW_ADD";
    }

    /**
     * A true addMode, or a context that is not an Activity (startActivityForResult needs one), starts
     * add mode with no result. Otherwise edit mode starts with request code 736, so the caller
     * gets the result.
     */
    public static void start(final Context context, final boolean addMode) {
        final Intent intent = new Intent(context, GetApartmentDetails.class);
        if (addMode || !(context instanceof Activity)) {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_ADD");
            context.startActivity(intent);
        } else {
            intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
            ((Activity) context).startActivityForResult(intent, 736);
        }
    }

    /**
     * Installs a fixed list of five tower names, storing it in UserSession and on the screen, then
     * shows it in the popup. More than four names caps the popup at popup_list_height, and with
     * five names that branch is always taken. Both branches install a new TowerAdapter. show is
     * skipped when the popup is already open, so a call while it is open only swaps the adapter.
     */
    public static void showTowerList(final GetApartmentDetails details) {
        final JsonArray friendsData = UserSession.friendsData;
        final JsonArray towerList = JsonParser.parseString("[\"Tower 1\", \"Tower 2\", \"Tower 3\", \"Tower 4\", \"Tower 5\"]").getAsJsonArray();
        UserSession.apartmentTowers = towerList;
        details.towers = towerList;
        final TowerAdapter towerAdapter;
        if (towerList.size() > 4) {
            details.towerPopup.setHeight((int) details.getResources().getDimension(R.dimen.popup_list_height));
            towerAdapter = details.new TowerAdapter(details.towers);
            details.towerPopup.setAdapter(towerAdapter);
        } else {
            towerAdapter = details.new TowerAdapter(details.towers);
            details.towerPopup.setAdapter(towerAdapter);
        }
        if (!details.towerPopup.isShowing()) {
            details.towerPopup.show();
        }
    }

    /**
     * hasTower and hasFlat are true when their field has text. Next is enabled only when both have
     * text, and the same result is returned so onDelayedStart can use it as its gate.
     */
    public final Boolean updateNextButtonState() {
        final Editable towerText = this.towerEditText.getText();
        final Editable flatText = this.flatNumberEdit.getText();
        final boolean hasTower = !TextUtils.isEmpty(towerText);
        final boolean hasFlat = !TextUtils.isEmpty(flatText);
        this.nextButton.setEnabled(hasTower && hasFlat);
        return hasTower && hasFlat;
    }

    @Override
    public void hideKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        throw null;
    }

    @Override
    public void onBackPressed() {
        // While the tower popup is open, back only closes it, in either add or edit mode.
        // Otherwise back goes to the base class.
        if (this.viewType.equals("VIEW_ADD") && this.towerPopup.isShowing()) {
            this.towerPopup.dismiss();
        } else if (this.viewType.equals("VIEW_EDIT") && this.towerPopup.isShowing()) {
            this.towerPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_apartment_details);
        this.onboardingHelpLayout = (LinearLayout) this.findViewById(R.id.ll_OnboardingScreenHelp);
        if (AppUtils.showGdprInfo()) {
            this.onboardingHelpLayout.setVisibility(View.VISIBLE);
            this.setupHelpButton("screen_apartment", R.id.ll_OnboardingScreenHelp);
        } else {
            this.onboardingHelpLayout.setVisibility(View.GONE);
        }
        // Without extras the screen keeps add mode and leaves the progress bar as laid out.
        // EXTRA_PROGRESS, when present, sets the onboarding progress and shows the bar.
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.get("ARG_VIEW_TYPE") != null) {
                this.viewType = extras.getString("ARG_VIEW_TYPE");
            }
            if (extras.get("EXTRA_PROGRESS") != null) {
                final int int1 = extras.getInt("EXTRA_PROGRESS");
                final ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.horizontal_progress);
                progressBar.setProgress(int1);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        this.towerDetailsLayout = (LinearLayout) this.findViewById(R.id.layout_tower_details);
        this.flatNumberEdit = (EditText) this.findViewById(R.id.edittext_flat_number);
        this.hideFlatCheckBox = (CheckBox) this.findViewById(R.id.hide_flat_details);
        this.titleText = (TextView) this.findViewById(R.id.textview_title_where_you_from);
        this.skipText = (TextView) this.findViewById(R.id.textview_skip);
        this.towerEditText = (EditText) this.findViewById(R.id.edittext_tower_data);
        // A null key listener stops typing into the tower field, so its text comes from picking a
        // row in the popup.
        this.towerEditText.setKeyListener(null);
        final TextView titleText = this.titleText;
        final StringBuilder sb = new StringBuilder();
        sb.append("We really need to make sure you are a resident of ");
        sb.append(SessionPrefs.getCommunityName());
        titleText.setText(sb.toString());
        // Fetches this user's saved details, handing this screen to ApartmentDetailsCallback.
        ServiceManager.fenrozaServices.getUserDetails(SessionPrefs.getUserId()).enqueue(new ApartmentDetailsCallback(this));
        this.towerDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Keeps the keyboard down while the tower list loads.
                GetApartmentDetails.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                ServiceManager.fenrozaServices.getApartmentTowers().enqueue(new ApartmentTowersCallback(GetApartmentDetails.this));
            }
        });
        // Tapping the tower field also fetches towers, but unlike the row it leaves the soft input
        // mode unchanged.
        this.towerEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ServiceManager.fenrozaServices.getApartmentTowers().enqueue(new ApartmentTowersCallback(GetApartmentDetails.this));
            }
        });
        // Each edit to the flat number re-checks whether Next may be enabled.
        this.flatNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                GetApartmentDetails.this.updateNextButtonState();
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        });
        this.flatNumberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                // Done on the flat field continues only in add mode with a tower already chosen.
                // Returning false leaves the default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE && GetApartmentDetails.this.towerEditText.getText().length() > 0 && GetApartmentDetails.this.viewType.equals("VIEW_ADD")) {
                    GetApartmentDetails.this.startDelayed();
                }
                return false;
            }
        });
        this.towerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                GetApartmentDetails.this.updateNextButtonState();
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        });
        final TextView textView = (TextView) this.findViewById(R.id.apartment_name);
        // An unset community name shows as an empty label.
        textView.setText(SessionPrefs.prefs.getString("KEY_COMMUNITY_NAME", ""));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        this.nextButton = (LinearLayoutCompat) this.findViewById(R.id.linearlayout_next_action);
        this.nextActionText = (TextView) this.findViewById(R.id.textview_next_action_text);
        this.nextIcon = (ImageView) this.findViewById(R.id.imageview_next_icon);
        // Edit mode relabels the button UPDATE and hides its icon, and add mode disables it. The
        // updateNextButtonState call at the end of onCreate then sets it from the fields' text in
        // both modes.
        if (this.viewType.equals("VIEW_EDIT")) {
            this.nextActionText.setText("UPDATE");
            this.nextIcon.setVisibility(View.GONE);
        } else {
            this.nextButton.setEnabled(false);
        }
        // Skip bypasses checking and saving. In edit mode it finishes with RESULT_OK, and in add
        // mode it moves on to the next onboarding step.
        this.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                GetApartmentDetails.this.openNextStep();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                GetApartmentDetails.this.onDelayedStart();
            }
        });
        final View rootView = this.findViewById(R.id.root_view);
        // The keyboard visibility callback ignores whether the keyboard is open.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView, new BaseLocationActivity.BooleanCallback() {
            @Override
            public void onResult(boolean isOpen) {
            }
        }));
        final int white = ResourcesCompat.getColor(this.getResources(), R.color.white, null);
        final ColorDrawable colorDrawable = new ColorDrawable(white);
        (this.towerPopup = new ListPopupWindow(this)).setBackgroundDrawable(colorDrawable);
        // ListPopupWindow does not expose its PopupWindow, so the elevation is set through the private field.
        try {
            final Field field = this.towerPopup.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            final PopupWindow popupWindow = (PopupWindow) field.get(this.towerPopup);
            if (popupWindow != null) {
                popupWindow.setElevation(AppUtils.dpToPx(this.getResources(), 2));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        // The popup opens under the whole tower row rather than under the text field alone.
        this.towerPopup.setAnchorView(this.towerDetailsLayout);
        // Sets the button from the text already in the fields. The watchers only fire on later
        // changes.
        this.updateNextButtonState();
    }

    @Override
    public void openNextStep() {
        // Edit mode ends with RESULT_OK, which a caller that used start(context, false) receives
        // under request code 736. Add mode defers to the onboarding base class.
        if (this.viewType.equals("VIEW_EDIT")) {
            this.setResult(RESULT_OK);
            this.finish();
        } else {
            super.openNextStep();
        }
    }

    @Override
    public void onDelayedStart() {
        // Goes on only when both fields have text, and the check also re-syncs the button. The
        // values are written to SessionPrefs and committed before the request, so they are stored
        // locally even if the server call fails.
        if (this.updateNextButtonState()) {
            final String tower = this.towerEditText.getText().toString();
            final String flatNumber = this.flatNumberEdit.getText().toString();
            final Boolean checked = this.hideFlatCheckBox.isChecked();
            SessionPrefs.editor.putString("apartment_tower", tower);
            SessionPrefs.editor.putString("apartment_flat_number", flatNumber);
            SessionPrefs.editor.putBoolean("hide_apartment_flat_details", checked);
            SessionPrefs.editor.commit();
            // In edit mode the screen finishes only after the server call succeeds. Add mode does
            // not wait and moves on right after sending.
            ServiceManager.fenrozaServices.setApartmentDetails(tower, flatNumber, checked).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(final Object o, final Response response) {
                    final JsonElement jsonElement = (JsonElement) o;
                    if (GetApartmentDetails.this.viewType.equals("VIEW_EDIT")) {
                        GetApartmentDetails.this.setResult(RESULT_OK);
                        GetApartmentDetails.this.finish();
                    }
                }
            });
            // The gate above requires both fields, so both tracked states here are always
            // "FILLED".
            if (this.viewType.equals("VIEW_ADD")) {
                String towerState;
                String flatState;
                if (TextUtils.isEmpty(tower)) {
                    towerState = "EMPTY";
                } else {
                    towerState = "FILLED";
                }
                if (TextUtils.isEmpty(flatNumber)) {
                    flatState = "EMPTY";
                } else {
                    flatState = "FILLED";
                }
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("Tower Name", towerState);
                hashMap.put("Flat Number", flatState);
                AppUtils.trackEvent("Next_WhereDoYouLive", hashMap);
                this.openNextStep();
            } else {
                // Edit mode only logs and stays open until the success handler finishes it.
                AppUtils.logEvent("Updated Apartment Details");
            }
        } else {
            Toast.makeText(this.getApplicationContext(), "Fill all the fields to continue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the JSON array of tower names as dropdown rows. Item ids are positions and are not
     * reported as stable.
     */
    public class TowerAdapter extends BaseAdapter {
        public JsonArray towers;

        public TowerAdapter(final JsonArray towers) {
            super();
            this.towers = towers;
        }

        @Override
        public int getCount() {
            return this.towers.size();
        }

        @Override
        public Object getItem(final int position) {
            return this.towers.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View view, final ViewGroup viewGroup) {
            // Reuses a passed-in row, and the cast holds only because this adapter creates
            // TowerItemView rows.
            TowerItemView towerItemView;
            if (view == null) {
                towerItemView = new TowerItemView(GetApartmentDetails.this);
            } else {
                towerItemView = (TowerItemView) view;
            }
            // Every element must be a JSON primitive. Its string is kept on the row so a click can
            // write it into the tower field.
            towerItemView.towerName = ((JsonPrimitive) this.towers.get(position)).getAsString();
            towerItemView.textView.setText(towerItemView.towerName);
            return towerItemView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        public class TowerItemView extends LinearLayout implements View.OnClickListener {
            public String towerName;
            public View container;
            public TextView textView;

            public TowerItemView(final Context context) {
                super(context);
                // Inflating with this row as the root attaches the layout and returns the row
                // itself, so a click anywhere on the row reaches onClick.
                this.container = LayoutInflater.from(context).inflate(R.layout.dropdown_list_item, this);
                this.textView = (TextView) this.container.findViewById(com.fenroza.moschool.R.id.text);
                this.container.setOnClickListener(this);
            }

            @Override
            public void onClick(final View view) {
                // Setting the text fires the tower watcher, which re-checks Next, and then the
                // popup closes.
                GetApartmentDetails.this.towerEditText.setText(this.towerName);
                GetApartmentDetails.this.towerPopup.dismiss();
            }
        }
    }
}
