/*
 * Runs the onboarding poll screen: welcome messages fade in, polls fetched from the server fill a
 * PollsAdapter list, and a header slides away and back as the list is dragged. Each answered poll
 * raises opinionsCount, which updateFooter saves to the session and compares with
 * min_onboarding_polls to show how many are left. Once the minimum is reached, the footer is
 * hidden and showBuildingNetwork shows an overlay, requests the initial people network and, after
 * 1.5 seconds, opens TabScreenActivity and finishes. The scroll callbacks share scrollY and
 * headerOffset, and headerOffset is set only after the header layout is measured.
 */
package com.fenroza.app.features.onboarding;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.listeners.GlideImageLoadListener;
import app.onboarding.listeners.OnBoardingDismissClickListener;
import app.main.core.features.onboarding.OnBoardingFirstFadeListener;
import app.onboarding.listeners.OnBoardingMeetClickListener;
import app.onboarding.listeners.OnBoardingPollsCallback;
import app.onboarding.listeners.OnBoardingQuestionsClickListener;
import app.main.core.features.onboarding.OnBoardingSecondFadeListener;
import app.onboarding.listeners.OnBoardingSeeClickListener;
import app.onboarding.listeners.OnBoardingShareClickListener;
import app.main.core.features.onboarding.OnBoardingShareFadeListener;
import app.main.core.features.onboarding.OnBoardingThirdFadeListener;
import app.features.polls.PollsAdapter;
import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.scroll2.ScrollState;
import app.ui.scroll2.ScrollViewCallbacks;
import app.ui.util.UiHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.observablescrollview.ObservableRecyclerView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import retrofit2.Call;
import retrofit2.Response;

public class OnBoardingQuestionsActivity extends BaseLocationActivity implements ScrollViewCallbacks {

    public PollsAdapter questionAdapter;
    public ImageView nextButton;
    public ObservableRecyclerView questionList;
    public TextView footerCountText;
    public View header;
    public View headerLayout;

    /**
     * introHeight stays 0 until the first animateIntro call measures the intro view. introHidden
     * records the last completed direction, and introAnimating blocks overlapping runs.
     */
    public float introHeight;
    public boolean introHidden, introAnimating;

    /**
     * Scroll position where the current drag began. onScrollChanged2 moves the header by the
     * distance scrolled since then, and onScrollStateChanged resets it to 0.
     */
    public int scrollY = 0;
    public static final int defaultCount = 0;
    public boolean questionsFiltered = false;
    public boolean networkStarted = false;
    /**
     * Both casts unbox values from the session user map, so these keys must hold Integer values.
     * requiredPolls is read when the activity object is created, before onCreate.
     */
    public int opinionsCount = 0, requiredPolls = (int) SessionPrefs.getUserMap().get("min_onboarding_polls");
    /**
     * Shared start delay and duration of the three welcome-message fades in onCreate; the share
     * row uses its own 5000 ms delay.
     */
    public long startDelayMs = 500;
    public long animDurationMs = 1000;
    public boolean backPressedOnce = false;

    /**
     * Slides the intro over 500 ms by mapping the animated value 0..1 to a translation. Out moves
     * the intro from 0 to -introHeight and the content from introHeight/2 back to 0; in moves the
     * intro from -introHeight to 0. With introHeight 200 and value 0.5, out gives intro -100 and
     * content 50, and in gives intro -100.
     */
    public final void animateIntro(final boolean out) {

        if (introAnimating) {
            return;
        }

        final View intro = findViewById(R.id.fenroza_intro);
        final View content = findViewById(R.id.content);

        if (introHeight == 0) {
            introHeight = intro.getHeight();
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                float tranX = out ? -val : val - 1;
                intro.setTranslationY(tranX * introHeight);

                if (out) {
                    content.setTranslationY((1 - val) * introHeight / 2);
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                introAnimating = true;
                if (!out) {
                    // The intro is made visible at the start of an in animation so it can slide
                    // down from above; an out animation hides it only after it has finished.
                    intro.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                introAnimating = false;
                if (out) {
                    intro.setVisibility(View.GONE);
                }
                // The final direction is recorded only on end, so onBackPressed keeps treating the
                // intro as shown until an out animation completes.
                introHidden = out;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator.start();
    }

    @Override
    public void onBackPressed() {
        // While the intro is hidden, back slides it in again instead of leaving. Otherwise back
        // needs a double press: the first shows a toast and arms backPressedOnce for 3000 ms, and
        // a second press inside that window sends the task to the back and finishes.
        if (introHidden) {
            animateIntro(false);
        } else {
            Toast exit = Toast.makeText(this, R.string.doubleback_exit_message, Toast.LENGTH_SHORT);
            if (backPressedOnce) {
                exit.cancel();
                moveTaskToBack(true);
                finish();
                return;
            }
            backPressedOnce = true;
            exit.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_polls);

        this.questionList = (ObservableRecyclerView) findViewById(R.id.question_list);
        this.questionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The count is restored from the session so polls answered in an earlier visit still count
        // toward the minimum; updateFooter writes it back after each change.
        opinionsCount = (int) SessionPrefs.getUserMap().get("number_of_opinions");

        footerCountText = (TextView) findViewById(R.id.textview_onboarding_polls_count);
        footerCountText.setText(getString(R.string.onboarding_polls_count_footer_message, opinionsCount));

        nextButton = (ImageView) findViewById(R.id.imageview_onboarding_polls_next);
        nextButton.setVisibility(View.GONE);

        View footerLayout = findViewById(R.id.linearlayout_onboarding_polls_footer);

        nextButton.setOnClickListener(new OnBoardingDismissClickListener(this, footerLayout));

        // If the stored count already meets the minimum, this call hides the footer and starts
        // showBuildingNetwork before the rest of onCreate runs.
        updateFooter();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View fakeHeader = inflater.inflate(R.layout.view_fake_header, null);
        headerLayout = findViewById(R.id.header_layout);
        header = findViewById(R.id.header);

        // The adapter starts empty, and the polls request at the end of onCreate supplies its data
        // through OnBoardingPollsCallback. Each answer raises the count and reruns updateFooter,
        // which may end onboarding.
        questionAdapter = new PollsAdapter(this, new com.google.gson.JsonArray(), new PollsAdapter.PollsVoteListener() {
            @Override
            public void onPollVoted(Long pollId) {

            }

            @Override
            public void onPollAnswered(Long pollId) {
                opinionsCount++;
                updateFooter();
            }
        });

        // The fake header is the list's first row. Its minimum height is later set to the real
        // header's height, which reserves that space at the top of the list.
        questionAdapter.addHeaderView(fakeHeader);

        questionList.addOnScrollListener(new RecyclerPageScrollListener((LinearLayoutManager) questionList.getLayoutManager()) {
            @Override
            public void loadMore(int current_page, int total_pages) {
                // questionsFiltered lets this re-append happen at most once in the activity's
                // lifetime.
                if (!questionsFiltered) {
                    questionsFiltered = true;
                    if (questionAdapter != null) {
                        // Only positions before the first visible one are checked. If that
                        // position is 4, items 0 to 3 are read and any unvoted ones are copied to
                        // the end of the list. Every checked item must hold a poll object with an
                        // is_voted boolean, or the casts and lookups throw.
                        JsonArray questions = new JsonArray();

                        // collect the polls that have not been voted on yet
                        for (int i = 0; i < ((LinearLayoutManager) questionList.getLayoutManager()).findFirstVisibleItemPosition(); i++) {
                            JsonObject item = (JsonObject) questionAdapter.data.get(i);
                            JsonObject poll = item.getAsJsonObject("poll");
                            boolean is_voted = poll.getAsJsonPrimitive("is_voted").getAsBoolean();
                            if (!is_voted) {
                                questions.add(item);
                            }
                        }

                        questionAdapter.data.addAll(questions);
                        questionAdapter.notifyDataSetChanged();
                        questionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        questionList.setScrollViewCallbacks(this);

        // Heights are read in a posted runnable because views have no size yet during onCreate.
        // Until it runs, headerOffset is 0, so the clamp keeps a drag from moving the header.
        headerLayout.post(new Runnable() {
            @Override
            public void run() {

                headerHeight = headerLayout.getHeight();
                fakeHeader.setMinimumHeight(header.getHeight());
                headerOffset = headerHeight;
            }
        });

        final TextView nameView = (TextView) findViewById(R.id.welcome_fenroza);
        final CircularImageView profilePicView = (CircularImageView) findViewById(R.id.fragment_feed_user_picture);
        profilePicView.setBorderWidth(2);
        Map<String, Object> userMap = SessionPrefs.getUserMap();
        nameView.setText(getString(R.string.welcome_fenroza, (String) userMap.get("first_name")));
        // The picture URL joins the backend base URL, the stored facebook_id and fixed size
        // parameters. Any exception while building or loading it is swallowed, so setup continues
        // without the picture.
        String profileUrl = null, fbId = (String) userMap.get("facebook_id");
        try {
            profileUrl = app.common.api.ApiClientFactory.backendUrl() + fbId + "/picture" + "?type=square&width=150&height=150";
            AppUtils.loadImageWithListener(profilePicView, profileUrl, new GlideImageLoadListener(this, profilePicView));
            SessionPrefs.cacheProfilePicture(profileUrl);
        } catch (Exception e) {

        }

        // All four rows start invisible before their fade animations are set up, and each animator
        // gets a listener of its own built with the row it fades.
        findViewById(R.id.welcome_msg_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.welcome_msg_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.welcome_msg_3).setVisibility(View.INVISIBLE);
        findViewById(R.id.linearlayout_share_something).setVisibility(View.INVISIBLE);


        View firstMsg = findViewById(R.id.welcome_msg_1);
        firstMsg.setOnClickListener(new OnBoardingShareClickListener(this));

        ObjectAnimator anim = ObjectAnimator.ofFloat(firstMsg, "alpha", 0f, 1f).setDuration(animDurationMs);
        UiHelpers.applyAccelerateInterpolator(anim);
        anim.setStartDelay(startDelayMs);
        anim.addListener(new OnBoardingFirstFadeListener(this, firstMsg));
        anim.start();

        View secondMsg = findViewById(R.id.welcome_msg_2);
        secondMsg.setOnClickListener(new OnBoardingSeeClickListener(this));
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(secondMsg, "alpha", 0f, 1f).setDuration(animDurationMs);
        UiHelpers.applyAccelerateInterpolator(anim1);
        anim1.setStartDelay(startDelayMs);
        anim1.addListener(new OnBoardingSecondFadeListener(this, secondMsg));
        anim1.start();

        View thirdMsg = findViewById(R.id.welcome_msg_3);
        thirdMsg.setOnClickListener(new OnBoardingMeetClickListener(this));
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(thirdMsg, "alpha", 0f, 1f).setDuration(animDurationMs);
        UiHelpers.applyAccelerateInterpolator(anim2);
        anim2.setStartDelay(startDelayMs);
        anim2.addListener(new OnBoardingThirdFadeListener(this, thirdMsg));
        anim2.start();

        View fourthMsg = findViewById(R.id.linearlayout_share_something);
        fourthMsg.setOnClickListener(new OnBoardingQuestionsClickListener(this));
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(fourthMsg, "alpha", 0f, 1f).setDuration(animDurationMs);
        anim3.setInterpolator(new AccelerateDecelerateInterpolator());
        // The share row waits 5000 ms, so it appears after the welcome fades, which end at 1500
        // ms.
        anim3.setStartDelay(5000);
        anim3.addListener(new OnBoardingShareFadeListener(this, fourthMsg));
        anim3.start();

        questionList.setAdapter(questionAdapter);

        ServiceManager.fenrozaServices.getOnboardingPolls().enqueue(new OnBoardingPollsCallback(this));
    }

    /**
     * While dragging, the header follows the finger: its translation is minus the distance
     * scrolled since the baseline, clamped between -headerOffset and 0. With headerOffset 120 and
     * baseline 300, scrollY 350 gives -50, and scrollY 500 gives -200, clamped to -120.
     */
    @Override
    public void onScrollChanged2(int scrollY, boolean firstScroll, boolean dragging) {
        if (dragging) {
            int toolbarHeight = headerOffset;
            float currentHeaderTranslationY = headerLayout.getTranslationY();
            if (firstScroll) {
                // On the first scroll of a drag, the baseline is taken only if the header is not
                // fully hidden. Otherwise it keeps the 0 set by onScrollStateChanged, so the
                // translation is measured from the top of the list.
                if (-toolbarHeight < currentHeaderTranslationY) {
                    this.scrollY = scrollY;
                }
            }

            float new_header_translation_y = -(scrollY - this.scrollY);
            new_header_translation_y = AppUtils.clamp(new_header_translation_y, -toolbarHeight, 0);
            // Any running show or hide animation is cancelled so it cannot overwrite the dragged
            // position.
            headerLayout.animate().cancel();
            headerLayout.setTranslationY(new_header_translation_y);
        }

    }

    /**
     * Animates the header back to 0 over 200 ms, and does nothing when it already rests there.
     */
    @Override
    public void showHeader() {
        float headerTranslationY = headerLayout.getTranslationY();

        if (headerTranslationY != 0) {
            headerLayout.animate().cancel();
            headerLayout.animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    public void hideHeader() {
        // Slides the header up by headerOffset over 200 ms, unless it is already fully hidden.
        float headerTranslationY = headerLayout.getTranslationY();
        int toolbarHeight = headerOffset;
        if (headerTranslationY != -toolbarHeight) {
            headerLayout.animate().cancel();
            headerLayout.animate().translationY(-toolbarHeight).setDuration(200).start();
        }
    }

    @Override
    public void onScrollStopped() {

    }

    public int headerHeight;

    public int headerOffset;

    @Override
    public void onScrollStateChanged(ScrollState scrollState) {
        scrollY = 0;

        // Scrolling down always brings the header back. Scrolling up hides it only once the list
        // has moved past the header height, so near the top it stays shown. Other states leave the
        // header where the drag left it.
        if (scrollState == ScrollState.DOWN) {
            showHeader();
        } else if (scrollState == ScrollState.UP) {
            int toolbarHeight = headerOffset;
            int scrollY = questionList.getCurrentScrollY();
            if (toolbarHeight <= scrollY) {
                hideHeader();
            } else {
                showHeader();
            }
        }

    }

    public final void showBuildingNetwork() {

        // networkStarted keeps this to one run, since updateFooter calls it after every answer at
        // or above the minimum. A failed network request clears the flag, so a later call can
        // start it again.
        if (!networkStarted) {
            networkStarted = true;
            final View backDrop = findViewById(R.id.back_drop);
            backDrop.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.layout_slide_up);
            final View buildingNetwork = findViewById(R.id.building_network_layout);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
            buildingNetwork.setVisibility(View.VISIBLE);
            buildingNetwork.setAnimation(animation);
            FenrozaApp.logAppEvent(getApplicationContext(), "fb_mobile_complete_registration");
            // Navigation runs on a fixed 1500 ms timer and does not wait for the network request
            // below. TabScreenActivity receives app_start_flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent i = new Intent(OnBoardingQuestionsActivity.this, TabScreenActivity.class);
                    i.putExtra("app_start_flag", true);
                    startActivity(i);
                    finish();
                }
            }, 1500L);
            ServiceManager.fenrozaServices.getInitialPeopleNetwork().enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(final Object response, final Response rawResponse) {
                    JsonElement response1 = (JsonElement) response;
                    response1.getAsJsonObject();
                    ServiceManager.isStatusPass(response1, rawResponse);
                }

                @Override
                public void onFailure(final Call call, final Throwable t) {
                    networkStarted = false;
                }
            });
        }
    }

    /**
     * Saves the count with commit, which writes synchronously, then either shows the polls left or
     * finishes onboarding. With requiredPolls 5, count 0 shows 5 and questions, count 2 shows 3
     * and more, and count 5 hides the footer and calls showBuildingNetwork.
     */
    public void updateFooter() {

        SessionPrefs.editor.putInt("number_of_opinions", opinionsCount);
        SessionPrefs.editor.commit();

        if (opinionsCount < requiredPolls) {
            footerCountText.setText(UiHelpers.createBuilder("").append(requiredPolls - opinionsCount).toString());
            TextView countHintView = (TextView) findViewById(R.id.textview_onboarding_polls_count_hint);
            if (opinionsCount == defaultCount) {
                countHintView.setText("questions");
            } else {
                countHintView.setText("more");
            }
        } else {
            findViewById(R.id.linearlayout_onboarding_polls_footer).setVisibility(View.GONE);
            showBuildingNetwork();
        }
    }
}
