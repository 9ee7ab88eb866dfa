/*
 * Lets the user write a caption for a picked image or video before sending it. One of three static
 * launchers opens it for a result and passes the media, header texts and mention settings as
 * extras. onCreate reads those extras, shows the image or prepares an ExoPlayable for video, and
 * fills the caption field. When mentions are enabled, it queries ServiceManager for suggestions as
 * the user types, and send and back taps go to AddCaptionSendClickListener and
 * AddCaptionBackClickListener. The video player follows the activity lifecycle: created in
 * onCreate, attached and played in onStart, paused in onStop, saved in onSaveInstanceState and
 * released in onDestroy.
 */
package com.fenroza.app.features.meetups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.gson.Gson;

import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.ScrollDirectionListener;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.mention.MentionEditText;
import app.common.keyboard.EmojiPopup;
import app.meetups.callbacks.AddCaptionBackClickListener;
import app.meetups.callbacks.AddCaptionSendClickListener;
import app.meetups.callbacks.AddCaptionUserSearchCallback;
import com.fenroza.app.network.ServiceManager;
import app.util.AppUtils;
import app.util.ThemeManager;
import com.fenroza.moschool.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import app.ui.util.UiHelpers;

import im.ene.toro.exoplayer.ExoPlayable;
import im.ene.toro.exoplayer.Playable;
import im.ene.toro.exoplayer.PlayableImpl;
import im.ene.toro.exoplayer.ToroExo;

public class AddCaptionActivity extends BaseLocationActivity {
    /**
     * Starts true, but is forced to false unless LiveMeetupActivity opened the screen for non-GIF
     * media; after that only the checkbox changes it.
     */
    public boolean postOnFeed = true;
    public Uri mediaUri;
    public String mentionQueryId;
    public String mentionQueryType;
    /**
     * Text typed after the mention trigger, without the trigger itself; loadMore reuses it to
     * fetch further pages of the same query.
     */
    public CharSequence mentionQuery = "";
    public boolean mentionsEnabled;
    public String captionText;
    public View chatFooter;
    public ImageView backButton;
    public RelativeLayout postOnFeedLayout;
    public AppCompatCheckBox postOnFeedCheckBox;
    public ImageView sendButton;
    public KeyBoardSwitchButton keyboardSwitch;
    public EmojiconEditText messageEdit;
    public View rootView;
    public View footerActive;
    public TextView meetupName;
    public TextView meetupDescription;
    public ImageView meetupImage;
    public Gson lifecycleHelper;
    public ImageView imageView;
    public PlayerView playerView;
    /**
     * Read from ARG_IS_IMAGE with true as the default; every player call is guarded by !isImage as
     * well as by playerHandle != null.
     */
    public boolean isImage = true;
    /**
     * Set only for non-GIF video in onCreate, and cleared in onDestroy.
     */
    public Playable playerHandle;

    /**
     * Does nothing until mentionsEnabled is set, which only the mention detection callbacks do.
     * The offset is a page number: a new query starts at 1, and later pages come from loadMore.
     */
    public static void fetchMentions(AddCaptionActivity addCaptionActivity, int offset, CharSequence query) {
        if (addCaptionActivity.mentionsEnabled) {
            // Results are handled by an AddCaptionUserSearchCallback constructed with this
            // activity.
            ServiceManager.fenrozaServices.getMentions(
                    addCaptionActivity.mentionQueryId,
                    offset,
                    addCaptionActivity.mentionQueryType,
                    query
            ).enqueue(new AddCaptionUserSearchCallback(addCaptionActivity));
        }
    }

    /**
     * Opens the screen for a result with request code 15313. Mentions are turned on only when
     * mentionQueryType is non-empty, and no query id is passed, so onCreate reads it as an empty
     * string. No ARG_IS_IMAGE is sent, so the media counts as an image. context must be an
     * Activity, or the cast throws.
     */
    public static void launchForMedia(Context context, Uri mediaUri, String imageCaption, String mentionQueryType) {
        Intent intent = new Intent(context, AddCaptionActivity.class);
        intent.putExtra("ARG_MEDIA_URI", mediaUri);
        intent.putExtra("ARG_MEDIA_CAPTION", imageCaption);
        if (!TextUtils.isEmpty(mentionQueryType)) {
            intent.putExtra("ARG_MENTION_QUERY_TYPE", mentionQueryType);
            intent.putExtra("ARG_IS_MENTION_ENABLED", true);
        }
        ((Activity) context).startActivityForResult(intent, 15313);
    }


    /**
     * Image media uses request code 15323 and video uses 15324, so the caller can tell them apart
     * by code alone; mentions are always off.
     */
    public static void launchMeetupCaption(Context context, String title, String titleImageUrl, String description, Uri mediaUri, boolean isImage) {
        Intent intent = UiHelpers.createExtraIntent(context, AddCaptionActivity.class,
                "ARG_TITLE", title);
        intent.putExtra("ARG_TITLE_IMAGE_URL", titleImageUrl);
        intent.putExtra("ARG_DESCRIPTION", description);
        intent.putExtra("ARG_MEDIA_URI", mediaUri);
        intent.putExtra("ARG_IS_IMAGE", isImage);
        intent.putExtra("ARG_IS_MENTION_ENABLED", false);
        if (isImage)
            ((Activity) context)
                    .startActivityForResult(intent, 15323);
        else
            ((Activity) context)
                    .startActivityForResult(intent, 15324);
    }

    /**
     * Always uses request code 15323, for video as well, and always enables mentions for the given
     * entity id and type.
     */
    public static void launchMentionCaption(Context context, String title, String titleImageUrl, String description, Uri mediaUri, boolean isImage, String entityId, String entityType) {
        Intent intent = UiHelpers.createExtraIntent(context, AddCaptionActivity.class,
                "ARG_TITLE", title);
        intent.putExtra("ARG_TITLE_IMAGE_URL", titleImageUrl);
        intent.putExtra("ARG_DESCRIPTION", description);
        intent.putExtra("ARG_MEDIA_URI", mediaUri);
        intent.putExtra("ARG_IS_IMAGE", isImage);
        intent.putExtra("ARG_IS_MENTION_ENABLED", true);
        intent.putExtra("ARG_MENTION_QUERY_ID", entityId);
        intent.putExtra("ARG_MENTION_QUERY_TYPE", entityType);
        ((Activity) context)
                .startActivityForResult(intent, 15323);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption_screen);
        Window window = getWindow();
        // Forces a non-fullscreen, non-translucent status bar that draws its own background in
        // black.
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.black));

        keyboardSwitch = findViewById(R.id.keyboard_switch_action);
        sendButton = findViewById(R.id.sendBtn);
        rootView = findViewById(R.id.root_view);
        footerActive = findViewById(R.id.c_footer_active);
        messageEdit = findViewById(R.id.chat_edit_text);
        chatFooter = findViewById(R.id.chat_footer);
        postOnFeedCheckBox = findViewById(R.id.checkbox_post_on_feed);
        postOnFeedLayout = findViewById(R.id.ll_post_on_feed);
        ThemeManager.styleCheckBox(postOnFeedCheckBox);

        imageView = findViewById(R.id.image);
        playerView = findViewById(R.id.player_view);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        isImage = getIntent().getBooleanExtra("ARG_IS_IMAGE", true);

        imageView.setVisibility(isImage ? View.VISIBLE : View.GONE);
        playerView.setVisibility(isImage ? View.GONE : View.VISIBLE);

        mediaUri = getIntent().getParcelableExtra("ARG_MEDIA_URI");

        // getCallingActivity is non-null only when the activity was started for a result, which
        // all three launchers do. The post-on-feed row shows only when the caller's class name
        // contains LiveMeetupActivity and the media path has no "gif". In every other case the row
        // is hidden and postOnFeed becomes false before the checkbox is set from it.
        if (getCallingActivity().getClassName().contains("LiveMeetupActivity") && !mediaUri.getPath().contains("gif")) {
            postOnFeedLayout.setVisibility(View.VISIBLE);
        } else {
            postOnFeedLayout.setVisibility(View.GONE);
            postOnFeed = false;
        }

        postOnFeedCheckBox.setChecked(postOnFeed);
        postOnFeedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                postOnFeed = isChecked;
            }
        });

        // Any path containing "gif" goes through the default loader, whatever ARG_IS_IMAGE says,
        // so no player is created for it.
        if (mediaUri.getPath().contains("gif")) {
            AppUtils.loadUriWithDefaults(imageView, mediaUri);
        } else {
            if (isImage) {
                AppUtils.loadUriImage(imageView, mediaUri);
            } else {
                playerHandle = new ExoPlayable(ToroExo.with(this).getDefaultCreator(), mediaUri, null);
                // Restores the playback info that onSaveInstanceState stored under the same key,
                // so a recreated activity resumes the video where it was.
                if (savedInstanceState != null && savedInstanceState.containsKey("todo:demo:player:state:playback")) {
                    ((PlayableImpl) playerHandle).setPlaybackInfo(
                            savedInstanceState.getParcelable("todo:demo:player:state:playback"));
                }
                // The enter transition waits until the player view has been laid out once; the
                // listener removes itself first, so it fires a single time.
                postponeEnterTransition();
                playerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        playerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        startPostponedEnterTransition();
                    }
                });
                ((ExoPlayable) playerHandle).prepare(true);
            }
        }

        meetupImage = findViewById(R.id.meetup_image);
        meetupDescription = findViewById(R.id.meetup_description);
        meetupName = findViewById(R.id.meetup_name);
        backButton = findViewById(R.id.back_button);

        // Missing string extras fall back to empty strings, so the header and caption show nothing
        // instead of failing on null.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("ARG_TITLE", "");
            String description = bundle.getString("ARG_DESCRIPTION", "");
            String titleImageUrl = bundle.getString("ARG_TITLE_IMAGE_URL", "");
            captionText = bundle.getString("ARG_MEDIA_CAPTION", "");
            AppUtils.loadImageSimple(meetupImage, titleImageUrl);
            meetupName.setText(title);
            meetupDescription.setText(description);
            boolean isMentionEnabled = bundle.getBoolean("ARG_IS_MENTION_ENABLED", false);
            // With mentions on, the caption is prefilled only for type POST, where it is read as
            // HTML, converted to spans and given a caret at the end; other mention types start
            // empty. Without mentions the caption is set as plain text.
            if (isMentionEnabled) {
                mentionQueryId = bundle.getString("ARG_MENTION_QUERY_ID", "");
                mentionQueryType = bundle.getString("ARG_MENTION_QUERY_TYPE", "");
                if (mentionQueryType.equalsIgnoreCase("POST")) {
                    Spanned spanned = AppUtils.htmlToSpanned(captionText);
                    messageEdit.setText(spanned);
                    messageEdit.setSelection(spanned.length());
                }
                messageEdit.setMentionDetectCallback(new MentionEditText.MentionDetectCallback() {
                    @Override
                    public void onMentionQuery(CharSequence query, int start, int count) {
                        mentionsEnabled = true;
                        // query includes the trigger character at index 0, so "@ann" becomes
                        // "ann"; each new query starts again at page 1.
                        mentionQuery = query.subSequence(1, query.length());
                        fetchMentions(AddCaptionActivity.this, 1, mentionQuery);
                    }

                    @Override
                    public void onMentionStarted(MentionEditText editText, int index) {
                        // Right after the trigger is typed the query is empty, and page 1 is
                        // fetched for it.
                        mentionsEnabled = true;
                        mentionQuery = "";
                        fetchMentions(AddCaptionActivity.this, 1, mentionQuery);
                    }
                });
                messageEdit.setOnListScrollListener(new ScrollDirectionListener() {

                    @Override
                    public void onScrollDown() {

                    }

                    @Override
                    public void onScrollStopped() {

                    }

                    @Override
                    public void loadMore(int currentPage, int totalItemCount) {
                        // Scrolling the suggestion list further fetches page currentPage for the
                        // query held in mentionQuery.
                        fetchMentions(AddCaptionActivity.this, currentPage, mentionQuery);
                    }

                    @Override
                    public void onScrollUp() {

                    }
                });
            } else {
                messageEdit.setText(captionText);
                messageEdit.setSelection(captionText.length());
            }
        }

        messageEdit.setEnabled(true);
        messageEdit.setClickable(true);
        messageEdit.setFocusable(true);
        messageEdit.setFocusableInTouchMode(true);

        backButton.setOnClickListener(new AddCaptionBackClickListener(this));

        footerActive.setVisibility(View.VISIBLE);
        sendButton.setOnClickListener(new AddCaptionSendClickListener(this));

        View rootView = getWindow().getDecorView();
        EmojiPopup emojiPopup = new EmojiPopup(this, rootView);
        emojiPopup.watchKeyboard();
        emojiPopup.attachTo(messageEdit, keyboardSwitch);

        // The send button's background is tinted and its icon colour-filtered with two theme
        // colours, so the button follows the current theme.
        int previousColor = ThemeManager.getColorByIndex(3);
        int textColor = ThemeManager.getColorByIndex(4);

        Drawable sendBackground = sendButton.getBackground();
        sendBackground.setTint(previousColor);
        sendButton.setBackground(sendBackground);
        sendButton.setColorFilter(textColor);
    }

    @Override
    public void onBackPressed() {
        // Detaches the player from its view before finishing and leaves the release to onDestroy.
        // The exit uses only a fade-out animation.
        if (playerHandle != null && !isImage) {
            ((ExoPlayable) playerHandle).setPlayerView(null);
        }
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
        AppUtils.logEvent("Clicked back on Enter Caption page");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches, releases and nulls the player, so later lifecycle calls skip it.
        if (playerHandle != null && !isImage) {
            ((ExoPlayable) playerHandle).setPlayerView(null);
            ((ExoPlayable) playerHandle).release();
            playerHandle = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the playback info under the key that onCreate restores from.
        if (playerHandle != null && !isImage) {
            outState.putParcelable("todo:demo:player:state:playback",
                    ((PlayableImpl) playerHandle).getPlaybackInfo());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reattaches the view on every start and calls play only when the player is not already
        // playing, so returning to the screen resumes the video paused in onStop.
        if (playerHandle != null && !isImage) {
            ((ExoPlayable) playerHandle).setPlayerView(playerView);
            if (!((PlayableImpl) playerHandle).isPlaying()) {
                ((PlayableImpl) playerHandle).play();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only pauses; the player keeps its state until onDestroy releases it.
        if (playerHandle != null && !isImage) {
            ((PlayableImpl) playerHandle).pause();
        }

    }
}
