/*
 * Collects the user's first and last name during onboarding. A first name of at least three
 * non-blank characters enables the next button. Both fields share NameInputFilter, and prefilled
 * values from preferences pass through it. Pressing done on the last name field calls
 * startDelayed. onDelayedStart checks the name again, stores both parts and sends them through
 * updateUserName, with CollectNameCallback handling the reply.
 */
package com.fenroza.app.features.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.CollectNameCallback;
import app.onboarding.listeners.CollectNameClickListener;
import app.onboarding.listeners.NameInputFilter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.HashMap;

public class CollectNameActivity extends BaseOnboardingActivity {
	@BindView(R.id.textview_title) public TextView textviewTitle;
	@BindView(R.id.textview_Name) public EditText editFirstName;
	@BindView(R.id.textview_lastName) public EditText editLastName;
	@BindView(R.id.imageview_next_icon) public ImageView imgNextIcon;
	@BindView(R.id.linearlayout_next_action) public LinearLayoutCompat lytNext;
	@BindView(R.id.ll_OnboardingScreenHelp) public LinearLayout gdprLayout;
	@BindView(R.id.textview_next_action_text) public TextView txtNextButtonText;
	@BindView(R.id.progress_bar) public FenrozaLoaderView fenrozaLoaderView;

	public static final int DEFAULT_INDEX = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_name);
		ButterKnife.bind(this, getWindow().getDecorView());

		if (AppUtils.showGdprInfo()) {
			gdprLayout.setVisibility(View.VISIBLE);
			setupHelpButton("screen_name", R.id.ll_OnboardingScreenHelp);
		} else gdprLayout.setVisibility(View.GONE);

		textviewTitle.setText(getResources().getString(R.string.onboard_description_name));

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.get("EXTRA_PROGRESS") != null) {
				int progress = extras.getInt("EXTRA_PROGRESS");
				ProgressBar progressBar = (ProgressBar) findViewById(R.id.horizontal_progress);
				progressBar.setProgress(progress);
				progressBar.setVisibility(View.VISIBLE);
			}
		}

		// The listener receives this activity, so a button press goes through
		// CollectNameClickListener rather than a method here.
		lytNext.setOnClickListener(new CollectNameClickListener(this));
		
		editFirstName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			
			@Override
			public void afterTextChanged(Editable s) {
				int length = TextUtils.getTrimmedLength(s);
				// For example "Al" is 2 and keeps the button disabled, while "  Ann " trims to 3
				// and enables it.
				if (length >= 3) {
					lytNext.setEnabled(true);
				} else {
					lytNext.setEnabled(false);
				}
			}
		});

		editLastName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		editLastName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE ) {
					// This checks the raw length, not the trimmed length, so "  ab" passes here
					// and onDelayedStart then stops it with the warning toast.
					if (editFirstName.getText().length() > 0) {
						startDelayed();
					}
				}
				// Returning false lets the keyboard's default done handling run as well.
				return false;
			}
		});

		// One array with one filter instance is shared by both fields.
		InputFilter[] filters = new InputFilter[1];
		filters[0] = NameInputFilter.INSTANCE;
		// Filters are set before the prefill below because setText also runs text through them.
		editFirstName.setFilters(filters);
		editLastName.setFilters(filters);

		String firstName = SessionPrefs.prefs.getString("first_name", "").trim();
		String lastName = SessionPrefs.prefs.getString("last_name", "").trim();

		// setText runs the first-name watcher, which already sets the button state; the explicit
		// call below sets the same state.
		editFirstName.setText(firstName);
		editLastName.setText(lastName);

		boolean isFirstNameEnabled = firstName.length() >= 3;
        lytNext.setEnabled(isFirstNameEnabled);
	}

	/**
	 * Disables the button and swaps its icon and label for the loader, so a second press cannot
	 * start another request while loading.
	 */
	public final void setLoading(boolean isLoading) {
		lytNext.setEnabled(!isLoading);
		imgNextIcon.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		txtNextButtonText.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		fenrozaLoaderView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDelayedStart() {
		String firstName = editFirstName.getText().toString().trim();
		String lastName = editLastName.getText().toString().trim();

		// Uses the same three-character trimmed rule as the watcher, so this guard stops only
		// paths that bypass the disabled button, such as the done key.
		if (firstName.length() < 3) {
			Toast.makeText(CollectNameActivity.this, getString(R.string.first_name_warning), Toast.LENGTH_SHORT).show();
			return;
		}

		HashMap<String, String> map = new HashMap<>();
		map.put("First Name", TextUtils.isEmpty(firstName) ? "EMPTY" : "FILLED");
		map.put("Last Name", !TextUtils.isEmpty(lastName) ? "FILLED" : "EMPTY");
		AppUtils.trackEvent("Next_WhatsYourName", map);

		setLoading(true);
		// commit writes synchronously, so the names are stored before the request is sent.
		SessionPrefs.editor.putString("first_name", firstName);
		SessionPrefs.editor.putString("last_name", lastName);
		SessionPrefs.editor.commit();

		ServiceManager.fenrozaServices.updateUserName(firstName, lastName).enqueue(new CollectNameCallback(this));
		// Moves on right after enqueueing, without waiting for the server reply or turning loading
		// off here.
		openNextStep();
	}
}
