/*
 * Onboarding screen where the user picks one of three gender rows and continues. The current
 * choice lives in `gender`, read from SessionPrefs when the activity is created. One shared select
 * listener and a continue listener are given the activity, and `updateGenderSelection` redraws the
 * three dots and the Next state from `gender`, both on every resume. `onDelayedStart` saves a
 * non-empty choice locally and to the server, then moves on without waiting for the reply.
 */
package com.fenroza.app.features.onboarding;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.onboarding.listeners.GenderContinueClickListener;
import app.onboarding.listeners.GenderSaveCallback;
import app.onboarding.listeners.GenderSelectClickListener;
import app.util.SessionPrefs;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;

public class CollectGenderActivity extends BaseOnboardingActivity {

    /**
     * An empty string means nothing is chosen yet. "male" and "female" pick those rows, and any
     * other value draws the third row as selected.
     */
    public String gender = SessionPrefs.getGender();

    @BindView(R.id.iv_gender_male_dot)
    public ImageView maleDotIV;

    @BindView(R.id.iv_gender_female_dot)
    public ImageView femaleDotIV;

    @BindView(R.id.iv_gender_other_dot)
    public ImageView otherDotIV;

    @BindView(R.id.ll_gender_male)
    public LinearLayout maleLL;

    @BindView(R.id.ll_gender_female)
    public LinearLayout femaleLL;

    @BindView(R.id.ll_gender_other)
    public LinearLayout otherLL;

    @BindView(R.id.linearlayout_next_action)
    public LinearLayoutCompat lytNext;

    @BindView(R.id.textview_next_action_text)
    public TextView txtNextButtonText;

    @BindView(R.id.imageview_next_icon)
    public ImageView imgNextIcon;

    @BindView(R.id.fenroza_loader)
    public FenrozaLoaderView fenrozaLoaderView;

    @BindView(R.id.ll_OnboardingScreenHelp)
    public LinearLayout gdprLayout;

    /**
     * Fallback progress if the extra is present but cannot be read as an int.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_gender_activity);
        // Binding must follow `setContentView` so the ids exist in the decor view. Every bound
        // field used below depends on it.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The help row is shown only when `AppUtils.showGdprInfo()` is true; otherwise it is
        // removed from the layout with GONE.
        if (AppUtils.showGdprInfo()) {
            gdprLayout.setVisibility(View.VISIBLE);
            setupHelpButton("screen_gender",R.id.ll_OnboardingScreenHelp);
        } else {
            gdprLayout.setVisibility(View.GONE);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Checking for the key first keeps the progress bar hidden when the extra is absent,
            // instead of showing it at 0.
            if (bundle.get("EXTRA_PROGRESS") != null) {
                int progress = bundle.getInt("EXTRA_PROGRESS", DEFAULT_VALUE);
                ProgressBar progressBar = (ProgressBar)
                        findViewById(R.id.horizontal_progress);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // One listener serves all three rows, and the tags set below tell them apart. The tag
        // strings are the same values that `updateGenderSelection` compares `gender` against.
        GenderSelectClickListener genderSelectClickListener = new GenderSelectClickListener(CollectGenderActivity.this);

        maleLL.setTag("male");
        maleLL.setOnClickListener(genderSelectClickListener);
        femaleLL.setTag("female");
        femaleLL.setOnClickListener(genderSelectClickListener);
        otherLL.setTag("other");
        otherLL.setOnClickListener(genderSelectClickListener);

        lytNext.setOnClickListener(new GenderContinueClickListener(CollectGenderActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume keeps the dots in step with `gender`, including when the
        // screen is returned to.
        updateGenderSelection();
    }

    /**
     * With an empty `gender`, only Next is disabled and the dots keep their previous images.
     * Otherwise the chosen row gets the filled dot tinted with the primary CTA colour via
     * MULTIPLY, and the other two get the unselected image with their tint cleared. For example,
     * "Male" with a capital M matches neither comparison and selects the third row.
     */
    public final void updateGenderSelection() {
        if (gender.equals("")) {
            lytNext.setEnabled(false);
        } else {
            lytNext.setEnabled(true);
            if (gender.equals("male")) {
                maleDotIV.setImageResource(R.drawable.pink_dot);
                maleDotIV.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.MULTIPLY);
                femaleDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                femaleDotIV.clearColorFilter();
                otherDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                otherDotIV.clearColorFilter();
            } else if (gender.equals("female")) {
                maleDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                maleDotIV.clearColorFilter();
                femaleDotIV.setImageResource(R.drawable.pink_dot);
                femaleDotIV.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.MULTIPLY);
                otherDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                otherDotIV.clearColorFilter();
            } else {
                femaleDotIV.clearColorFilter();
                maleDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                maleDotIV.clearColorFilter();
                femaleDotIV.setImageResource(R.drawable.opinion_card_unselected_radio_button);
                otherDotIV.setImageResource(R.drawable.pink_dot);
                otherDotIV.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /**
     * true disables Next, hides its icon and label, and shows the loader; false does the reverse.
     * Nothing in this class switches it back off after saving.
     */
    public final void setLoading(boolean isLoading) {
        lytNext.setEnabled(!isLoading);
        imgNextIcon.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        txtNextButtonText.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        fenrozaLoaderView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDelayedStart() {
        // With no choice, only a toast is shown; nothing is stored or sent and the screen stays.
        if (gender.equals("")) {
            Toast.makeText(this, getString(R.string.select_gender),
                    Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.logEvent("Next_WhatsYourGender");
            setLoading(true);
            // `commit` writes synchronously, so the stored value is in place before the request is
            // queued and the next step opens.
            SessionPrefs.editor.putString("gender", gender);
            SessionPrefs.editor.commit();
            Call req = ServiceManager.fenrozaServices.updateGender(gender);
            req.enqueue(new GenderSaveCallback(CollectGenderActivity.this));
            // Runs straight after enqueueing, so navigation never waits for the server reply
            // handled by GenderSaveCallback.
            openNextStep();
        }
    }
}
