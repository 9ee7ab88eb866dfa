/*
 * Shows a trial screen whose header and description text come from session preferences, with
 * string resources as the fallback. createIntent copies the two stored messages into intent
 * extras. onCreate reads them back and substitutes the bundled default for any that is null or
 * empty. It then renders both as HTML and wires the contact button to an email click listener.
 */
package com.fenroza.app.features.TrialExperience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.trial.TrialEmailClickListener;
import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class TrialExperienceActivity extends BaseLocationActivity {

    @BindView(R.id.button_contact_admin)
    public ThemeTextView btnContactAdmin;
    @BindView(R.id.description_text_trial_activity)
    public ThemeTextView descriptionText;
    @BindView(R.id.header_text_trial_activity)
    public ThemeTextView headerText;

    /**
     * Both messages are read when this is called, so the intent carries whatever was stored at
     * that moment; a missing preference becomes an empty string, which onCreate later replaces
     * with a resource default.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TrialExperienceActivity.class);
        intent.putExtra("KEY_TRAIL_EXPERIENCE_TITLE_MESSAGE", SessionPrefs.getString("trial_experience_title_message", ""));
        intent.putExtra("KEY_TRAIL_EXPERIENCE_DESCRIPTION_MESSAGE", SessionPrefs.getString("trial_experience_description_message", ""));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_experience);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; until it runs the three view fields are null.
        ButterKnife.bind(this);
        String title = "";
        String description = "";
        // With no extras, for instance when started by an intent not built by createIntent, both
        // strings stay empty and fall through to the defaults below.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("KEY_TRAIL_EXPERIENCE_TITLE_MESSAGE");
            description = getIntent().getExtras().getString("KEY_TRAIL_EXPERIENCE_DESCRIPTION_MESSAGE");
        }

        // TextUtils.isEmpty treats null as empty, so an absent extra key also picks the default.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.trial_experience_title);
        }

        if (TextUtils.isEmpty(description)) {
            description = getResources().getString(R.string.trial_experience_description);
        }

        headerText.setText(AppUtils.htmlToSpanned(title));
        descriptionText.setText(AppUtils.htmlToSpanned(description));
        // Without a link movement method, anchors in the description HTML render but do not
        // respond to taps.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        btnContactAdmin.setOnClickListener(new TrialEmailClickListener(this));
    }
}
