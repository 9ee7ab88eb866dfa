/*
 * Shows an editor for suggesting changes to a post, prefilled from the "postText" extra, with a
 * send button that is enabled only while the editor holds text. Sending is handled by
 * SuggestChangesClickListener, which is given this activity and so can reach its public fields.
 */
package com.fenroza.app.features.posts.details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.features.postdetails.SuggestChangesClickListener;
import app.common.listeners.BaseLocationActivity;

import com.fenroza.moschool.R;

public class SuggestChangesActivity extends BaseLocationActivity {

    public EditText feedbackEditText;
    public Button sendButton;
    public View progressBar;
    public String postText;
    public String argUserId;

    /**
     * Back simply finishes this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_changes);
        // Without extras, postText and argUserId both stay null, and the editor starts empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            postText = extras.getString("postText");
            argUserId = extras.getString("argUserID");
        }
        feedbackEditText = (EditText) findViewById(R.id.user_feedback_edit_text);
        sendButton = (Button) findViewById(R.id.send_feedback_button);
        // The button starts grey, half transparent and disabled; only the text watcher below
        // changes that.
        sendButton.setBackgroundResource(R.drawable.custom_button_round_corner_grey);
        sendButton.setText("Suggest");
        feedbackEditText.setHint("Start typing your suggestion");
        sendButton.setAlpha(0.5f);
        sendButton.setEnabled(false);
        progressBar = findViewById(R.id.done_progress_bar);
        if (postText != null) {
            // This text is set before the watcher is attached, so the prefilled text alone leaves
            // the button disabled until the user edits.
            feedbackEditText.setText(postText);
            // Puts the cursor after the last character of the prefilled text.
            feedbackEditText.setSelection(postText.length());
        }
        feedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Zero characters gives the grey, disabled state; one or more gives the pink,
                // fully opaque, enabled state.
                boolean isFeedBackTextEmpty = s.length() <= 0;
                if (isFeedBackTextEmpty) {
                    sendButton.setBackgroundResource(R.drawable.custom_button_round_corner_grey);
                    sendButton.setAlpha(0.5f);
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setBackgroundResource(R.drawable.custom_button_round_corner_pink);
                    sendButton.setAlpha(1.0f);
                    sendButton.setEnabled(true);
                }
            }
        });

        TextView headerTextView = findViewById(R.id.headerTextView);
        headerTextView.setText("Suggest Changes");

        sendButton.setOnClickListener(new SuggestChangesClickListener(this));

        refreshHeader();
    }
}
