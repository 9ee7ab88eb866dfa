/*
 * Loader view that scales in a theme-coloured panel and plays a Lottie animation tinted to the
 * theme. It then either cycles through activity names or shows the one already selected. When an
 * activity is selected, updateStatus runs five seconds later. It reads status, meetup and matched,
 * none of which this class assigns, and cross-fades the two text views to a joined, created or
 * error message. Text changes chain through animateTextChange, TextFadeListener and
 * LoaderExitListener; the change made on the switcher also shrinks the panel to headerBarHeight
 * and fades it out. LoaderListener instances hear when loading starts and when an error occurs,
 * and the detached flag stops status updates once the view leaves its window.
 */
package com.fenroza.app.features.meetups.create;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.share.AnimationAdapter;
import app.common.share.TextFadeInListener;
import app.meetups.loader.LoaderAnimationListener;
import app.meetups.loader.LoaderEventHandler;
import app.meetups.loader.LoaderListRunnable;
import app.meetups.loader.LoaderScaleListener;
import app.model.MeetupItem;
import app.model.PostActivity;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

public class InfinityLoaderAnimation extends FrameLayout
{

    public static final String TAG = InfinityLoaderAnimation.class.getSimpleName();
    /**
     * Read by updateStatus. The caller must set status, meetup and matched before the delayed
     * check runs.
     */
    public String status;
    public MeetupItem meetup;
    /**
     * Created in the constructor with a LoaderEventHandler as its first entry, so it is not null
     * after construction.
     */
    public List<LoaderListener> loaderListeners;
    public List<PostActivity> activities;
    public PostActivity selectedActivity;
    public boolean matched;
    public boolean detached;
    /**
     * Target height the panel shrinks to in LoaderExitListener's exit animation.
     */
    public int headerBarHeight;
    /**
     * Created on first use by showActivityText or startLoaderAnimation. TextFadeListener posts to
     * it directly, so one of those methods must run before a text change finishes fading in.
     */
    public Handler handler;
    @BindView(R.id.animation_view) public FrameLayout animatedLoader;
    @BindView(R.id.animate_text_view) public TextView animateTextView;
    @BindView(R.id.animate_text_switcher) public TextView animationTextSwitcher;
    @BindView(R.id.instant_meetup_lottie_animation) public LottieAnimationView lottieAnimationView;

    public InfinityLoaderAnimation(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        View root = inflate(getContext(), R.layout.view_infinity_animation, this);
        ButterKnife.bind(this, root);
        animatedLoader.setBackground(new ColorDrawable(ThemeManager.getMainThemeColor()));
        // colour filter for every layer ("**") of the lottie animation
        SimpleColorFilter colorFilter = new SimpleColorFilter(ThemeManager.getColorByIndex(2));
        KeyPath keyPath = new KeyPath("**");
        LottieValueCallback filterCallback = new LottieValueCallback<>(colorFilter);
        LottieAnimationView lottieAnimationView = this.lottieAnimationView;
        ColorFilter property = LottieProperty.COLOR_FILTER;
        lottieAnimationView.addValueCallback(keyPath, property, filterCallback);

        LoaderEventHandler eventsHandler = new LoaderEventHandler(this);
        // The field has no initializer, so it is always null at this point and gets created here.
        if (loaderListeners == null)
        {
            loaderListeners = new ArrayList<>();
        }
        loaderListeners.add(eventsHandler);
    }

    public static void updateAnimationRunning(InfinityLoaderAnimation infinityLoaderAnimation,
            boolean b)
    {
        infinityLoaderAnimation.setAnimationRunning(b);
    }

    /**
     * Shows activities[i] in the switcher. When b is true the name is set inside fadeView's repeat
     * callback; when b is false it is set at once with a 200 ms fade-in. Up to index 4 the next
     * index is scheduled 1300 ms later through LoaderListRunnable, so activities must hold every
     * index reached.
     */
    public final void showActivityText(final List<PostActivity> activities, boolean b, final int i)
    {
        if (b) {
            AppUtils.fadeView(animationTextSwitcher, 0, 300, true, new AnimationAdapter() {
                @Override
                public void onAnimationRepeat(Animation animation) {
                    PostActivity activity = activities.get(i);
                    animationTextSwitcher.setText(activity.getName());
                }
            });
        } else {
            PostActivity activity = activities.get(i);
            animationTextSwitcher.setText(activity.getName());
            Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
            fadeInAnimation.setDuration(200);
            animationTextSwitcher.setAnimation(fadeInAnimation);
        }
        // cycle through the first five activities
        if (i < 4) {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new LoaderListRunnable(this, activities, i + 1), 1300);
        } else {
            // After index 4 the switcher fades out and back in once, 300 ms each way, and
            // LoaderAnimationListener handles the end of that animation.
            Animation make = new AlphaAnimation(1f, 0f);
            make.setRepeatMode(Animation.REVERSE);
            make.setRepeatCount(1);
            make.setDuration(300);
            make.setAnimationListener(new LoaderAnimationListener(this));
            animationTextSwitcher.startAnimation(make);
        }
    }

    /**
     * Fades textView out over 300 ms after a 700 ms pause, sets charSequence while the view is
     * invisible, and fades it in over 500 ms. TextFadeListener then waits 1 s, blinks the view
     * out, and swaps in charSequence2. When b is true, it also starts the panel's exit animation.
     */
    public final void animateTextChange(TextView textView, CharSequence charSequence,
            CharSequence charSequence2, boolean b)
    {
        Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setAnimationListener(new TextFadeListener(this, b, textView, charSequence2));
        Animation fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setStartOffset(700);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setAnimationListener(new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting the text at the end of the fade-out hides the swap from view.
                textView.setText(charSequence);
                textView.startAnimation(fadeInAnimation);
            }
        });
        textView.startAnimation(fadeOutAnimation);
    }

    public void updateStatus() {
        // Delayed calls posted by the handler do nothing after the view has left its window.
        if (detached) {
            return;
        }
        // A null status or meetup, or NO_MATCHING_MEETUP in any letter case, goes to the error
        // text below. When matched is false, a valid status changes nothing on screen.
        if (status != null && meetup != null && !status.equalsIgnoreCase("NO_MATCHING_MEETUP")) {
            if (matched) {
                // The switch compares strings exactly, so any value not listed falls to the
                // default case and shows nothing.
                switch (status) {
                    case "YOU_ALREADY_ON_MEETUP":
                        showJoinedMessage();
                        break;
                    case "NO_MATCHING_MEETUP":
                        animateTextChange(animateTextView, "No ongoing activities :(", "Create your own activity!", false);
                        // Each message drives both text views in step. Only the switcher call
                        // passes true, so the panel exit starts once per message.
                        animateTextChange(animationTextSwitcher, "", "", true);
                        break;
                    case "NEW_MEETUP_CREATED": {
                        // The activity name is wrapped in bold HTML and becomes the switcher's
                        // final text, which follows "Creating a new activity for you to".
                        Spanned createText = AppUtils.htmlToSpanned("<b>" + meetup.getMeetupActivity().getName() + "</b>");
                        animateTextChange(animateTextView, "No ongoing activities :(", "Creating a new activity for you to", false);
                        animateTextChange(animationTextSwitcher, "", createText, true);
                        break;
                    }
                    case "JOINED_IN_MEETUP":
                        showJoinedMessage();
                        break;
                    default:
                        break;
                }
            }
            return;
        }
        animateTextChange(animateTextView, "Some error occured while matching", "Please try again in some time", false);
        animateTextChange(animationTextSwitcher, "", "", true);

        // Listeners are told of the error after both text animations have been scheduled.
        for (LoaderListener loaderListener : loaderListeners) {
            loaderListener.onError();
        }
    }

    public final void showJoinedMessage()
    {
        // Shows the first person to meet in bold, or "General" when the list is empty.
        CharSequence personText = meetup.getPeopleToMeet().size() > 0 ?
                AppUtils.htmlToSpanned(UiHelpers.createBuilder("<b>")
                        .append(meetup.getPeopleToMeet().get(0).getName())
                        .append("</b>")
                        .toString()) : "General";
        StringBuilder sb = new StringBuilder();
        sb.append("You are now joining <b>");
        sb.append(meetup.getCreatedBy().firstName);
        // Two of those going are left out of the count. With 5 going, for example, the line reads
        // "and 3 other to"; with 2 or fewer going, no count is added.
        if (meetup.getNumGoing() - 2 > 0) {
            sb.append("</b> and ");
            sb.append(meetup.getNumGoing() - 2);
            sb.append(" other");
        }
        CharSequence initialText = AppUtils.htmlToSpanned(sb.append(" to ").toString());
        CharSequence joinedText;
        joinedText = AppUtils.htmlToSpanned("<b>" + meetup.getMeetupActivity().getName() + "</b>");
        // The text view goes from a fixed greeting to the joining line. The switcher goes from the
        // person to the activity name, then starts the panel exit.
        animateTextChange(animateTextView, "Yay! There's an ongoing activity to ", initialText, false);
        animateTextChange(animationTextSwitcher, personText, joinedText, true);
    }

    public final void startLoaderAnimation(){
        // Listeners hear onLoadingStarted before any animation starts.
        for (LoaderListener listener : loaderListeners)
        {
            listener.onLoadingStarted();
        }
        // LoaderScaleListener receives values falling from 1.4 to 1 over 300 ms, slowing toward
        // the end.
        ValueAnimator scaleUp = ValueAnimator.ofFloat(1.4f, 1f);
        scaleUp.addUpdateListener(new LoaderScaleListener(this));
        scaleUp.setDuration(300);
        scaleUp.setInterpolator(new DecelerateInterpolator());
        scaleUp.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                // The panel becomes visible at 1.2 scale when the animator starts, and its scale
                // is set back to 1 when the animator ends.
                animatedLoader.setScaleX(1.2f);
                animatedLoader.setScaleY(1.2f);
                animatedLoader.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                final InfinityLoaderAnimation loader = InfinityLoaderAnimation.this;
                animatedLoader.setScaleX(1f);
                animatedLoader.setScaleY(1f);
                final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) animateTextView
                        .getLayoutParams();
                animateTextView.setLayoutParams(params);

                // Without a selected activity, names cycle from index 0. With one, only its name
                // is shown, and updateStatus is scheduled 5 s later.
                String initialText = selectedActivity == null ? "Looking for someone to " : "Looking for an activity to ";
                animateTextView.setAlpha(0);
                animateTextView.setText(initialText);
                final TextView textView = loader.animateTextView;
                ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(textView, "alpha", 0, 1)
                        .setDuration(300);
                fadeInAnimation.setInterpolator(new DecelerateInterpolator());
                fadeInAnimation.addListener(new TextFadeInListener(textView));
                fadeInAnimation.start();
                if (selectedActivity == null) {
                    loader.showActivityText(loader.activities, false, 0);
                } else {
                    animationTextSwitcher.setText(selectedActivity.getName());
                    Animation fadeInAnimation2 = new AlphaAnimation(0f, 1f);
                    fadeInAnimation2.setDuration(200);
                    loader.animationTextSwitcher.setAnimation(fadeInAnimation2);
                    if (loader.handler == null) {
                        loader.handler = new Handler();
                    }
                    loader.handler.postDelayed(() -> loader.updateStatus(), 5000);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });

        // The Lottie animation and the scale animator start together.
        lottieAnimationView.playAnimation();
        scaleUp.start();

    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // updateStatus reads detached, so callbacks that run after the view leaves its window skip
        // their work.
        detached = false;
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        detached = true;
    }

    public void setHeaderBarHeight(int height)
    {
        headerBarHeight = height;
    }

    private void setAnimationRunning(boolean b)
    {
    }


    public interface LoaderListener
    {
        void onReset();
        void onLoadingStarted();
        void onError();
    }

}
