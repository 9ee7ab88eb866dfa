/*
 * Intro screen that shows the user's name, picture and a welcome message, and reveals its parts
 * with fade-in animations. onCreate fills the views from session and preference storage and hides
 * the three welcome messages and the share row. It then fades in the first message after a
 * one-second delay. The click and fade listeners are built with this activity, whose views and
 * timings are public fields.
 */
package com.fenroza.app.features.onboarding;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.onboarding.listeners.FenrozaIntroFadeInListener;
import app.onboarding.listeners.FenrozaIntroShareClickListener;
import app.onboarding.listeners.IntroStartClickListener;
import app.util.PreferenceStore;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import java.util.HashMap;
import java.util.Map;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class FenrozaIntroActivity extends Activity {
	/**
	 * Fade length in milliseconds, applied to the first message's animator.
	 */
	public long animationDuration = 500;
	public long transitionDelay = 300;
	public TextView welcomeText;
	public CircularImageView profileImage;
	public LinearLayout shareSomethingLayout;
	public FrameLayout introToast;
	public static final int INITIAL_STATE = 0;

	@Override
	public void attachBaseContext(Context newBase) {
		// attachBaseContext runs before onCreate inflates the layout, so wrapping here routes this
		// screen's inflation through ViewPump.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenroza_intro);
		profileImage = (CircularImageView) findViewById(R.id.fragment_feed_user_picture);
		profileImage.setBorderWidth(2);
		shareSomethingLayout = (LinearLayout) findViewById(R.id.linearlayout_share_something);
        shareSomethingLayout.setSelected(true);
		introToast = (FrameLayout) findViewById(R.id.intro_toast);
		welcomeText = (TextView) findViewById(R.id.welcome_fenroza);
		Map map=SessionPrefs.getUserMap();
		// The stored intro text, or the string resource as a fallback, is used as a prefix, and
		// the first name is appended with no separator. A user map without "first_name" throws a
		// NullPointerException at toString.
		welcomeText.setText(SessionPrefs.prefs.getString("KEY_INTRO_WELCOME_TEXT",getString(R.string.welcome_to_commmunities))+map.get("first_name").toString());
		TextView textView= (TextView) findViewById(R.id.textview_intro_message);
		// The message falls back to an empty string when none is stored.
		textView.setText(PreferenceStore.preferences.getString("KEY_INTRO_WELCOME_MESSAGE",""));
		// If loading the stored bitmap fails, the view keeps its layout image.
		try {
			profileImage.setImageBitmap(SessionPrefs.getProfileBitmap());
		} catch (Exception e) {
		}

		shareSomethingLayout.setOnClickListener(new IntroStartClickListener(this));
		// The messages and the share row start invisible. The animator below changes only alpha,
		// not visibility.
		findViewById(R.id.welcome_msg_1).setVisibility(View.INVISIBLE);
		findViewById(R.id.welcome_msg_2).setVisibility(View.INVISIBLE);
		findViewById(R.id.welcome_msg_3).setVisibility(View.INVISIBLE);
        findViewById(R.id.linearlayout_share_something).setVisibility(View.INVISIBLE);
		initAnimationTrigger1();
	}

	/**
	 * Fades the first message from alpha 0 to 1 over animationDuration after a 1000 ms start
	 * delay. With the default 500 ms, it is fully opaque about 1.5 s after start. The same message
	 * also gets the share click listener.
	 */
	private void initAnimationTrigger1() {
		final View firstMessage = findViewById(R.id.welcome_msg_1);
		firstMessage.setOnClickListener(new FenrozaIntroShareClickListener(this));
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(firstMessage, "alpha", 0.0f, 1.0f);
		fadeIn.setDuration(animationDuration);
		fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
		fadeIn.setStartDelay(1000);
		// The fade listener is given both the activity and this message view, so its animation
		// callbacks can act on either.
		FenrozaIntroFadeInListener fadeInListener = new FenrozaIntroFadeInListener(this, firstMessage);
		fadeIn.addListener(fadeInListener);
		fadeIn.start();
	}

}
