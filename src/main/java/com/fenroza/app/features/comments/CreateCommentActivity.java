/*
 * Screen for writing a new comment or editing an existing one, set up from intent extras: a
 * reference id, an optional reply username, and for edits a comment id and text. For comment type
 * 21 it fetches the post with getSinglePost, and CommentPostTextCallback receives the result. A
 * layout listener collapses the post text to one line while the keyboard is open. A text watcher
 * keeps the remaining-character count and the send button's state in step with the text, and the
 * click itself is handled by CreateCommentClickListener, which holds this activity.
 */
package com.fenroza.app.features.comments;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.comment.ui.CommentPostTextCallback;
import app.comment.ui.CreateCommentClickListener;
import app.common.keyboard.EmojiPopup;
import app.common.listeners.BaseLocationActivity;
import app.util.SessionPrefs;

import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateCommentActivity extends BaseLocationActivity {


    public EmojiconEditText commentEditText;
    public TextView characterCountView;
    public Button sendButton;
    /**
     * Overwritten in onCreate by the "commentType" extra, which falls back to the same 21.
     */
    public int commentType = 21;
    public View progressBar;
    /**
     * Id of the referenced item; for type 21 it is passed to getSinglePost.
     */
    public String referenceId;
    public String replyUsername;
    /**
     * Read from the session user map when the object is constructed, before onCreate. The value is
     * cast and unboxed, so the map must hold an Integer under this key.
     */
    public int characterLimit = (Integer) SessionPrefs.getUserMap().get("character_limit_post_comment");
    public String commentId;
    public String commentText;
    public boolean isEditing = false;
    // True while a create or edit request is in flight; the callbacks clear it.
    public boolean isSubmitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_comment);
        commentType = getIntent().getIntExtra("commentType", 21);
        commentEditText = (EmojiconEditText) findViewById(R.id.activity_post_create_comment_edit_text);
        characterCountView = (TextView) findViewById(R.id.activity_post_create_comment_character_limit);

        sendButton = (Button) findViewById(R.id.activity_post_create_comment_button);
        sendButton.setTransformationMethod(null);
        sendButton.setAlpha(0.5f);
        sendButton.setEnabled(false);

        progressBar = findViewById(R.id.done_progress_bar);

        // The launch intent must carry extras; every getString below is called on this bundle
        // without a null check.
        Bundle arguments = getIntent().getExtras();
        referenceId = arguments.getString("referenceId");
        replyUsername = arguments.getString("argReplyUsername");
        commentId = arguments.getString("commentId");
        commentText = arguments.getString("commentText");

        findViewById(R.id.status_bar_header).setVisibility(View.GONE);



        if (replyUsername != null) {
            // Example: replyUsername "sam" gives "@sam,", 5 characters, and 3 + 2 = 5 places the
            // cursor at the end.
            commentEditText.setText(new StringBuilder("@").append(replyUsername).append(",").toString());
            commentEditText.setSelection(replyUsername.length() + 2);
        }

        // Starts at the full limit; only text changes made after the watcher below is attached
        // update it.
        characterCountView.setText(Integer.toString(characterLimit));
        if (commentType == 21) {
            ServiceManager.fenrozaServices.getSinglePost(referenceId).enqueue(new CommentPostTextCallback(this));
        }


        // Switching to resize mode makes the window content shrink rather than pan when the
        // keyboard opens, which the layout listener's height difference relies on.
        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });


        // Shorten the post text to one line while the soft keyboard is open
        final View activityRootView = findViewById(R.id.activityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();

                TextView postHeader = (TextView) findViewById(R.id.activity_post_create_comment_post_text);
                // When the keyboard is open, the root view is taller than the activity root by its
                // height. The threshold is 100dp in pixels, e.g. 300px at density 3.
                // Acts only on a change, since each toggle lays the screen out again.
                if (heightDiff > (int) (100 * getResources().getDisplayMetrics().density)) {
                    if (postHeader.getMaxLines() == 1) return;
                    postHeader.setSingleLine(true);
                    postHeader.setEllipsize(TextUtils.TruncateAt.END);
                } else if (postHeader.getMaxLines() == 1) {
                    // Leaving single-line mode lets the post text wrap over several lines again
                    // once the keyboard is gone.
                    postHeader.setSingleLine(false);
                }
            }
        });


        commentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // true means the send button should be disabled; only the enable branch below sets
                // it to false.
                Boolean state = true;

                // A link in the text does not count towards the character limit
                Pattern urlPattern = Pattern.compile("\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
                        Pattern.CASE_INSENSITIVE);
                Matcher urlMatcher = urlPattern.matcher(s);

                Boolean urlPresent = false;

                int editTextLength = s.length();

                if (urlMatcher.find()) {
                    urlPresent = true;
                    editTextLength -= (urlMatcher.end() - urlMatcher.start());
                }

                int remainingCharacters = characterLimit - editTextLength;
                characterCountView.setText(Integer.toString(remainingCharacters));
                // Send is enabled when the text is non-empty, or holds a link, and is within the
                // limit. Empty text keeps it disabled and the colour unchanged. A text that is
                // only a link counts as 0 characters yet still enables send.
                if (remainingCharacters != characterLimit || urlPresent) {
                    if (remainingCharacters < 0) {
                        characterCountView.setTextColor(Color.RED);
                    } else {
                        characterCountView.setTextColor(Color.parseColor("#ff888888"));
                        state = false;
                    }
                }
                // Acts only when the wanted state differs from the current one. Example: the
                // button is disabled and state is false, so it fades from 0.5 to 1 over 250 ms and
                // is enabled.
                if (state != !sendButton.isEnabled()) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(sendButton, "alpha", !state ? (float) 0.5 : 1, state ? (float) 0.5 : 1);
                    animator.setDuration(250);
                    animator.start();
                    sendButton.setEnabled(!state);
                    // Selected mirrors enabled, so the button's selected styling follows whether
                    // sending is allowed.
                    sendButton.setSelected(!state);
                }
            }
        });


        TextView heading = findViewById(R.id.headerTextView);
        heading.setText(getString(R.string.reco_comment_hint));

        CreateCommentClickListener commentClickListener = new CreateCommentClickListener(this);
        sendButton.setOnClickListener(commentClickListener);


        View rootView = getWindow().getDecorView();

        // The popup is given the window's decor view; it watches the keyboard and then binds to
        // the comment field and the keyboard switch button.
        EmojiPopup popup = new EmojiPopup(this, rootView);
        popup.watchKeyboard();
        popup.attachTo(commentEditText, ((KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action)));


        View backButton = findViewById(R.id.back_button);
        // The layout may lack a back button, so the listener is set only when the view exists.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreateCommentActivity.this.onBackPressed();
                }
            });
        }

        // Edit mode applies when commentId is non-empty. Since this runs after the watcher is
        // attached, setting the old text also updates the count and can enable send.
        if (commentId != null && commentId.length() > 0) {
            heading.setText("Edit Comment");
            commentEditText.setText(commentText);
            // commentText must be non-null in edit mode, since its length places the cursor at the
            // end.
            commentEditText.setSelection(commentText.length());
        }
    }
}
