/*
 * Collects an email address and feedback text, and keeps the send button's look in step with both
 * fields. It shows the pink, fully opaque style only while both fields hold non-blank text, and
 * the grey style at half alpha otherwise. onCreate reads an optional source label from the
 * launching intent, binds the views, adds one watcher to each field and passes this activity to
 * FeedbackSubmitListener for the send click. Both watchers go through updateSendButton, the single
 * place that sets the button's background and alpha.
 */
package com.fenroza.app.common.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.share.SimpleTextWatcher;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.FeedbackSubmitListener;
import app.util.ThemeManager;

import com.fenroza.moschool.R;

public class UserFeedbackActivity extends BaseLocationActivity {

    public static final int DEFAULT_FLAG = 0;
    public EditText feedbackEdit, emailEdit;
    public View progressBar;
    public LinearLayoutCompat sendButton;
    /**
     * Defaults to FEEDBACK and is replaced by the FEEDBACK_INTENT extra when the intent has that
     * key, which stores null if the extra itself was null.
     */
    public String feedbackSource = "FEEDBACK";

    @Override
    public void onBackPressed()
    {
        // Ends the activity directly instead of calling the superclass handler.
        finish();
    }



    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_feedback);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("FEEDBACK_INTENT"))
            feedbackSource = bundle.getString("FEEDBACK_INTENT");

        emailEdit = (EditText) findViewById(R.id.user_email_id);
        feedbackEdit = (EditText) findViewById(R.id.user_feedback_edit_text);
        sendButton = (LinearLayoutCompat) findViewById(R.id.send_feedback_button);
        sendButton.setBackgroundResource(R.drawable.custom_button_round_corner_grey);
        progressBar = findViewById(R.id.done_progress_bar);

        updateSendButton(false);

        feedbackEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher reads its own field from the Editable and the other field from its
                // EditText, so whichever changed last decides. Trimmed lengths make whitespace
                // count as empty: email a@b with feedback of three spaces leaves the button grey.
                boolean hasEmail = TextUtils.getTrimmedLength(emailEdit.getText()) > 0;
                boolean hasFB = TextUtils.getTrimmedLength(s) > 0;
                updateSendButton(hasFB && hasEmail);
            }
        });

        ((TextView) findViewById(R.id.headerTextView)).setText(getString(R.string.title_activity_user_feedback));

        emailEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean hasFB = TextUtils.getTrimmedLength(feedbackEdit.getText()) > 0;
                boolean hasEmail = TextUtils.getTrimmedLength(s) > 0;
                updateSendButton(hasFB && hasEmail);
            }
        });

        emailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the email keyboard moves focus to the feedback field and consumes the
                // action, while any other action returns false for default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    feedbackEdit.requestFocus();
                    return true;
                }
                return false;
            }
        });
        sendButton.setOnClickListener(new FeedbackSubmitListener(this));
        setupBackButton();
        refreshHeader();
    }

    public final void updateSendButton(boolean enabled) {
        Drawable background = getResources().getDrawable(enabled ? R.drawable.custom_button_round_corner_pink
                : R.drawable.custom_button_round_corner_grey, null);
        if(enabled) {
            int color = ThemeManager.getColorByIndex(3);
            // A returned Integer.MIN_VALUE is treated as no theme color, which leaves the pink
            // drawable untinted.
            if (color > Integer.MIN_VALUE) {
                // mutate gives this drawable its own state, so the color filter does not tint
                // other drawables loaded from the same resource.
                background.mutate();
                background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        sendButton.setBackground(background);
        sendButton.setAlpha(enabled ? 1 : 0.5f);
    }
}
