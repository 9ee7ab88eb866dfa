/*
 * Shows a welcome screen with the community image and name from saved preferences, and marks the
 * session as logged in as soon as it is created. A click on the next-action view goes to
 * WelcomeGetStartedClickListener. openNextStep saves that the welcome screen was seen, then passes
 * on to the base class's step.
 */
package com.fenroza.app.features.onboarding;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.WelcomeGetStartedClickListener;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

public class WelcomeScreenActivity extends BaseOnboardingActivity {

    public LinearLayoutCompat nextActionView;
    public CircularImageView communityImage;
    public FrameLayout introToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);

        communityImage = findViewById (R.id.community_image);
        communityImage.setBorderWidth (6);
        communityImage.setBorderColor (Color.parseColor("#EAEAEA"));

        String communityImageUrl = SessionPrefs.preferences.getString("KEY_COMMUNITY_IMAGE_URL", "");
        AppUtils.loadImageSimple(communityImage, communityImageUrl);

        TextView communityName = (TextView) findViewById(R.id.community_name);
        // With no saved community name, the text is just "!".
        communityName.setText(SessionPrefs.preferences.getString("KEY_COMMUNITY_NAME", "") + "!");
        communityName.setTypeface(Typeface.DEFAULT_BOLD);

        nextActionView = (LinearLayoutCompat) findViewById(R.id.linearlayout_next_action);
        // Puts the view in the selected state, which state-based backgrounds and text colours can
        // respond to.
        nextActionView.setSelected(true);

        introToast = (FrameLayout) findViewById(R.id.intro_toast);

        TextView welcomeFenroza = (TextView) findViewById(R.id.welcome_fenroza);
        nextActionView.setOnClickListener(new WelcomeGetStartedClickListener(this));
        // The logged-in flag is set when the screen opens, before the user clicks anything.
        SessionPrefs.setLoggedIn(true);
    }

    @Override
    public void openNextStep() {
        // The flag is committed before super.openNextStep, so it is stored by the time the next
        // step opens.
        SessionPrefs.editor.putBoolean("KEY_IS_WELCOME_SCREEN_SEEN", true);
        SessionPrefs.editor.commit();
        super.openNextStep();
    }
}
