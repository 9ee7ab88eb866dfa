/*
 * Lets the user edit a status text with an emoji keyboard and enables the update button only while
 * the text fits the character limit and holds non-blank characters. onCreate wires the views and
 * prefills the text from the launching intent. It then attaches a watcher that recounts the
 * remaining characters and restyles the button on every edit. Setting the prefilled text a second
 * time, after the watcher is attached, makes the counter and button reflect it at once. Clicks on
 * the update button go to UpdateStatusClickListener, which receives this activity.
 */
package com.fenroza.app.features.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.account.ui.UpdateStatusClickListener;
import app.common.keyboard.EmojiPopup;
import app.common.listeners.BaseLocationActivity;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.fragment.HeaderFragment;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

public class UpdateUserStatusActivity extends BaseLocationActivity {
    public EmojiconEditText statusEditText;
    public ThemeLinearLayout updateButton;
    /**
     * Read once, when the activity object is constructed, from the session's user map and unboxed
     * to int. The entry must be present.
     */
    public int characterLimit = (int) SessionPrefs.getUserMap().get("character_limit_status");
    public TextView characterLimitText;
    public View progressBar;

    @Override
    public void onBackPressed() {
        // Back just finishes, with no result set.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FenrozaApp.logAppEvent(getApplicationContext(), "Added Bio");
        setContentView(R.layout.activity_update_user_status);
        final HeaderFragment headerFragment = (HeaderFragment) getFragmentManager().findFragmentById(R.id.header);
        headerFragment.showBackArrow();
        statusEditText = (EmojiconEditText) findViewById(R.id.user_status_edit_text);
        updateButton = (ThemeLinearLayout) findViewById(R.id.user_status_update_button);
        // Starts disabled. The prefilled text is set again once the watcher is attached, which
        // re-evaluates the button.
        updateButton.setAlpha(0.5f);
        updateButton.setEnabled(false);
        progressBar = findViewById(R.id.done_progress_bar);
        // The launching intent must carry extras. A missing USER_STATUS gives an empty string.
        String userStatus = getIntent().getExtras().getString("USER_STATUS", "");
        statusEditText.setText(userStatus);
        statusEditText.setSelection(userStatus.length());
        characterLimitText = (TextView) findViewById(R.id.user_status_character_limit);
        // Shows the full limit until the watcher is attached and counts the prefilled text.
        characterLimitText.setText(Integer.toString(characterLimit));

        statusEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean is_length_incorrect = true;
                // Worked example with a limit of 150: "hi" leaves 148 and enables the button. 152
                // characters leave -2 and turn the count red. Three spaces leave 147 but keep the
                // button disabled, because the trimmed length is zero.
                int charactersLeft = characterLimit - s.length();
                characterLimitText.setText(Integer.toString(charactersLeft));

                // A count equal to the limit means the text is empty. In that case the colour is
                // left as it was and the button stays disabled.
                if (charactersLeft != characterLimit) {
                    if (charactersLeft < 0) {
                        characterLimitText.setTextColor(Color.RED);
                    } else if (TextUtils.getTrimmedLength(s) != 0) {
                        characterLimitText.setTextColor(Color.parseColor("#888888"));
                        is_length_incorrect = false;
                    } else {
                        characterLimitText.setTextColor(Color.parseColor("#888888"));
                    }
                }

                if (is_length_incorrect) {
                    updateButton.setAlpha(0.5f);
                    updateButton.setSelected(false);
                    updateButton.setEnabled(false);
                } else {
                    updateButton.setAlpha(1.0f);
                    updateButton.setEnabled(true);
                    updateButton.setSelected(true);
                    updateButton.setEnabled(true);
                }
            }
        });
        statusEditText.setText(userStatus);
        statusEditText.setSelection(userStatus.length());

        final TextView headerTextView = (TextView) findViewById(R.id.headerTextView);
        headerTextView.setText(getString(R.string.title_activity_update_status));
        View rootView = getWindow().getDecorView();
        View messageListView = rootView;
        // The popup is anchored to the window's decor view, the whole screen, rather than to a
        // single child view.
        EmojiPopup popup = new EmojiPopup(this, messageListView);
        popup.watchKeyboard();
        final KeyBoardSwitchButton emoticonsToggleButton = (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action);
        popup.attachTo(statusEditText, emoticonsToggleButton);
        updateButton.setOnClickListener(new UpdateStatusClickListener(this));
        setupBackButton();
    }
}
