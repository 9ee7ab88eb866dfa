/*
 * Lets the user pick a reason for blacklisting another user, whose id and first name come from
 * intent extras. onCreate binds the six reason rows, their radio images, the description field and
 * the submit and back buttons. Each control is given its own listener or text watcher built with
 * this activity. resetReasonOptions then sets the starting state: every radio unselected and the
 * free-text description swapped out for the "something else" label. The views are public fields,
 * so they must be bound before any listener runs.
 */
package com.fenroza.app.features.userprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.listeners.BaseLocationActivity;
import app.features.skills.BlackListCloseListener;
import app.features.skills.BlacklistSubmitClickListener;
import app.features.skills.CustomReasonClickListener;
import app.features.skills.DescriptionTextWatcher;
import app.features.skills.FalseNewsReasonClickListener;
import app.features.skills.HateReasonClickListener;
import app.features.skills.OffensiveReasonClickListener;
import app.features.skills.ShowCustomReasonClickListener;
import app.features.skills.SpammingReasonClickListener;
import app.features.skills.UnauthorizedSalesReasonClickListener;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

public class BlackListUserActivity extends BaseLocationActivity {
    public static final int DEFAULT_REASON = 0;

    public String reason = "";

    /**
     * Set only when the extras contain "argUserID"; otherwise it stays null.
     */
    public String userId;

    /**
     * Read only alongside argUserID, so it is null when that key is absent, and also when
     * "first_name" itself is missing.
     */
    public String firstName;

    /**
     * The six row views below are the tappable areas; each row gets its own reason listener in
     * onCreate.
     */
    public View promotingHateLayout;

    public View offensiveContentLayout;

    public View unauthorizedSalesLayout;

    public View falseNewsLayout;

    public View spammingLayout;

    public View somethingElseLayout;

    /**
     * The six radio images below show selection state; resetReasonOptions loads the unselected
     * drawable into every one of them.
     */
    public ImageView promotingHateRadio;

    public ImageView offensiveContentRadio;

    public ImageView unauthorizedSalesRadio;

    public ImageView falseNewsRadio;

    public ImageView spammingRadio;

    public ImageView somethingElseRadio;

    /**
     * Starts deactivated in onCreate; nothing in this class activates it.
     */
    public ThemeLinearLayout submitButton;

    public ImageView backButton;

    /**
     * Hidden by resetReasonOptions, with somethingElseTextView shown in its place.
     */
    public EditText descriptionEditText;

    public TextView somethingElseTextView;

    @Override
    public void onBackPressed() {
        // Finishes without calling super; an enter animation of 0 means no animation, so only the
        // slide-down exit plays.
        finish();
        overridePendingTransition(0, R.anim.layout_slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist_user);
        // Both checks are needed because getExtras() returns null when the intent carries no
        // extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            if (data.containsKey("argUserID")) {

                userId = data.getString("argUserID");
                firstName = data.getString("first_name");

            }
        }
        // The title is only personalised for a non-empty name; for a first name such as Sam it
        // reads "What's the issue with Sam?", otherwise the layout's own text stays.
        if (firstName != null && firstName.length() > 0) {
            TextView title = findViewById(R.id.textview_blacklist_title);
            title.setText(new StringBuilder("What's the issue with ").append(firstName).append("?").toString());
        }
        // These lookups must follow setContentView and come before the listeners and
        // resetReasonOptions, which dereference the fields.
        promotingHateLayout = findViewById(R.id.ll_promoting_hate);
        offensiveContentLayout = findViewById(R.id.ll_posting_offensive_contentt);
        unauthorizedSalesLayout = findViewById(R.id.ll_doing_unauthorized_sales);
        falseNewsLayout = findViewById(R.id.ll_spreading_false_news);
        spammingLayout = findViewById(R.id.ll_continuously_spamming);
        somethingElseLayout = findViewById(R.id.ll_something_else);
        promotingHateRadio = findViewById(R.id.imageview_promoting_hate);
        offensiveContentRadio = findViewById(R.id.imageview_posting_offensive_content);
        unauthorizedSalesRadio = findViewById(R.id.imageview_doing_unauthorized_sales);
        falseNewsRadio = findViewById(R.id.imageview_spreading_false_news);
        spammingRadio = findViewById(R.id.imageview_continuously_spamming);
        somethingElseRadio = findViewById(R.id.imageview_something_else);
        backButton = findViewById(R.id.back_button_blacklist);
        descriptionEditText = findViewById(R.id.edittext_something_else_description);
        somethingElseTextView = findViewById(R.id.textview_something_else);
        submitButton = findViewById(R.id.activity_blacklist_user_submit);
        // The activated flag is set before tintView runs, so the tint is applied with the button
        // already deactivated.
        submitButton.setActivated(false);
        AppUtils.tintView(submitButton);
        promotingHateLayout.setOnClickListener(new HateReasonClickListener(this));
        offensiveContentLayout.setOnClickListener(new OffensiveReasonClickListener(this));
        unauthorizedSalesLayout.setOnClickListener(new UnauthorizedSalesReasonClickListener(this));
        falseNewsLayout.setOnClickListener(new FalseNewsReasonClickListener(this));
        spammingLayout.setOnClickListener(new SpammingReasonClickListener(this));
        somethingElseLayout.setOnClickListener(new CustomReasonClickListener(this));
        // The description field has its own click listener, separate from the "something else"
        // row's listener.
        descriptionEditText.setOnClickListener(new ShowCustomReasonClickListener(this));
        // Runs only after every radio and text view is bound; calling it earlier would hit null
        // fields.
        resetReasonOptions();
        setupBackButton();
        descriptionEditText.addTextChangedListener(new DescriptionTextWatcher(this));
        submitButton.setOnClickListener(new BlacklistSubmitClickListener(this));
        // The on-screen back button goes through BlackListCloseListener, not onBackPressed, so its
        // slide-down exit is not used here.
        backButton.setOnClickListener(new BlackListCloseListener(this));
    }

    /**
     * Public and final so outside listeners can call it; it requires the fields bound in onCreate
     * and only touches views, leaving reason unchanged.
     */
    public final void resetReasonOptions() {
        AppUtils.loadResourceImage(promotingHateRadio, R.drawable.opinion_card_unselected_radio_button);
        AppUtils.loadResourceImage(offensiveContentRadio, R.drawable.opinion_card_unselected_radio_button);
        AppUtils.loadResourceImage(unauthorizedSalesRadio, R.drawable.opinion_card_unselected_radio_button);
        AppUtils.loadResourceImage(falseNewsRadio, R.drawable.opinion_card_unselected_radio_button);
        AppUtils.loadResourceImage(spammingRadio, R.drawable.opinion_card_unselected_radio_button);
        AppUtils.loadResourceImage(somethingElseRadio, R.drawable.opinion_card_unselected_radio_button);
        somethingElseTextView.setVisibility(View.VISIBLE);
        descriptionEditText.setVisibility(View.GONE);
    }

}
