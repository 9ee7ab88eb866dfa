/*
 * Shows a full-screen loading overlay that runs timed stage tasks and switches to a network error
 * panel with a retry. The constructor inflates the layout into the page, hides it and posts a
 * spinner task after 750 ms. Attaching to a window calls startLoading, which posts four stage
 * tasks, each built with this page, at 3, 7, 11 and 15 seconds. showError, hiding, detaching and
 * the setVisibility override cancel pending tasks through the shared handler. A click on the error
 * panel cancels the stage tasks, notifies the LoadingListener and restarts; the message list and
 * cursor are static, so every page shares them.
 */
package com.fenroza.app.custom.widgets.animationutil;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.animation.recycler.HidePageTask;
import app.animation.recycler.QuoteRotateTask;
import app.animation.recycler.QuoteSwapTask;
import app.animation.recycler.QuoteUpdateTask;
import app.animation.recycler.ShowSpinnerTask;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.Random;

public class LoadingPage extends FrameLayout implements View.OnClickListener {


    /**
     * Set by hide; once true, showError no longer makes the error panel visible.
     */
    public boolean isHidden = false;
    public Handler handler;
    public LoadingListener loadingListener;
    public ErrorListener errorListener;
    public View rootView;
    public View loadingView;
    public TextView titleView;
    public TextView messageView;
    public FenrozaLoaderView loaderView;
    public TextView errorTitleView;
    public TextView errorDescriptionView;
    public View networkErrorView;
    public Runnable initialRunnable;
    public Runnable firstStageRunnable;
    public Runnable secondStageRunnable;
    public Runnable thirdStageRunnable;
    public Runnable fourthStageRunnable;
    public Random random;
    public boolean showErrorView = true;
    public boolean showMessage = true;
    public boolean showLoadingMessages = true;
    public static int messageCursor = 0;
    /**
     * Static, so the last loadMessages call from any page decides the list that every page sees.
     */
    public static ArrayList<String> messages = new ArrayList<>();

    public LoadingPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        random = new Random();

        // inflate with a non-null parent attaches the layout and returns that parent, so rootView
        // is this page and its visibility calls go through the override below.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.loading_page_layout, this);
        // Hiding runs the override, which clears the handler; the spinner task is posted only
        // after this, so it survives.
        rootView.setVisibility(View.GONE);

        getContext();
        loadMessages(attrs);

        loadingView = findViewById(R.id.loading_view);
        titleView = (TextView) findViewById(R.id.msg_title);
        titleView.setVisibility(View.INVISIBLE);
        messageView = (TextView) findViewById(R.id.msg_description);
        loaderView = (FenrozaLoaderView) findViewById(R.id.fenroza_loader_view);

        errorTitleView = (TextView) findViewById(R.id.error_msg_title);
        errorDescriptionView = (TextView) findViewById(R.id.error_msg_description);

        networkErrorView = findViewById(R.id.network_error_view);
        networkErrorView.setOnClickListener(this);

        initialRunnable = new ShowSpinnerTask(this);
        handler.postDelayed(initialRunnable, 750);

        firstStageRunnable = new QuoteRotateTask(this);
        secondStageRunnable = new QuoteUpdateTask(this);
        thirdStageRunnable = new QuoteSwapTask(this);
        fourthStageRunnable = new HidePageTask(this);
    }

    public final void loadMessages(AttributeSet attrs) {
        // Without attributes the static list keeps whatever an earlier page left in it, which may
        // be nothing.
        if (attrs == null) {
            return;
        }

        showLoadingMessages = AppUtils.getPref("show_loading_messages", Boolean.TRUE).booleanValue();
        // With the preference off, the list holds one generic entry instead of the quotes.
        if (!showLoadingMessages) {
            messages.clear();
            messages.add("Loading...");
            return;
        }
        messages.clear();
        messages.add(new StringBuilder("Thank you for being part of ").append(getCommunityName()).append(". We appreciate it!").toString());
        messages.add("Connected community where great ideas win");
        messages.add("Each day will be better than the last. This one especially");
        messages.add("Success is a journey. Not a destination");
        messages.add("Wherever you go, go with all your heart");
        messages.add("If you can dream it, you can do it");
        messages.add("Every moment is a fresh beginning");
        messages.add("The secret of getting ahead is getting started");
        messages.add("We rise only by lifting others");
        messages.add("Do what you love");
	}

    private static String getCommunityName() {
        // Falls back to a fixed name when the stored community name is null or empty.
        return !TextUtils.isEmpty(SessionPrefs.getCommunityName()) ? SessionPrefs.getCommunityName() : "Milo";
    }

    public void startLoading() {
        loadingView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.INVISIBLE);

        titleView.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
        // Visibility and alpha are both reset, so a message shown on an earlier run starts hidden
        // and fully transparent again.
        messageView.setAlpha(0f);
        // Delays count from this call, so a retry restarts the whole sequence from zero.
        handler.postDelayed(firstStageRunnable, 3000);
        handler.postDelayed(secondStageRunnable, 7000);
        handler.postDelayed(thirdStageRunnable, 11000);
        handler.postDelayed(fourthStageRunnable, 15000);
    }

    public void hide() {
        isHidden = true;
        setVisibility(View.GONE);
    }

    public void showError() {
        // Clears every pending task, including the spinner and stage tasks, before the error text
        // is set.
        handler.removeCallbacksAndMessages(null);
        errorTitleView.setText("Cannot connect right now");
        errorDescriptionView.setText("Please check your internet connection \n or");
        // The texts are always updated, but the panel appears only if hide has not been called and
        // error display is enabled.
        if (!isHidden && showErrorView) {
            rootView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.network_error_view) {

            // Only the four stage tasks are removed, and only when loadingView is set; a pending
            // spinner task stays scheduled.
            if (loadingView != null) {
                if (firstStageRunnable != null) {
                    handler.removeCallbacks(firstStageRunnable);
                }
                if (secondStageRunnable != null) {
                    handler.removeCallbacks(secondStageRunnable);
                }
                if (thirdStageRunnable != null) {
                    handler.removeCallbacks(thirdStageRunnable);
                }
                if (fourthStageRunnable != null) {
                    handler.removeCallbacks(fourthStageRunnable);
                }
            }

            if (this.loadingListener != null) {
                loadingListener.onRetry();
            }
            // The earlier removal keeps a retry from queuing a second copy of each stage task.
            startLoading();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops all pending work, so no task runs after the page leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setMessage(int stringResource) {
        messageView.setText(stringResource);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setShowErrorView(boolean showErrorView) {
        this.showErrorView = showErrorView;
    }

    public void setShowMessageFlag(boolean showMsg) {
        this.showMessage = showMsg;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int stringResource) {
        titleView.setText(stringResource);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Both GONE and INVISIBLE cancel all pending tasks and stop the loader animation; VISIBLE
        // starts nothing.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            // These fields are assigned in the constructor body after the superclass constructor,
            // so the checks cover any call made before then.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (loaderView != null) {
                loaderView.stopAnimation();
            }
        }
    }

    /**
     * The message view becomes visible only when the showMessage flag is set.
     */
    public static void showMessage(LoadingPage loadingPage) {
        if (loadingPage.showMessage) {
            loadingPage.messageView.setVisibility(View.VISIBLE);
        }
    }

    public interface ErrorListener {
    }

    public interface LoadingListener {
        public void onRetry();
    }
}
