/*
 * Custom RelativeLayout that turns a horizontal drag of a handle into a redeem action. The touch
 * listener moves the handle with the finger and fades the centre text and end background. On
 * release it either animates the handle to the right end and calls completeSwipe, which tints the
 * parts, shows the end icon and sends the redeem request, or animates it back to the left inset.
 * The shared redeemed flag blocks further drags once set. Callers must set colours through
 * setEndDrawable and setTintColor and register the listener before a swipe completes; the
 * setRedeemed methods jump straight to the finished state and give the slider a click action.
 */
package com.fenroza.app.custom.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.offers.OffersDetailsResponseHandler;
import app.ui.topbar.SwipeSlideListener;
import app.ui.topbar.SwipeResetAnimatorListener;
import app.ui.topbar.SwipeSlideUpdateListener;
import app.ui.topbar.SwipeEndAnimatorListener;
import app.ui.topbar.DialClickListener;
import app.ui.topbar.CopyTextClickListener;
import app.ui.topbar.OpenUrlClickListener;

import com.fenroza.app.features.offers.OffersDetailsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class SwipeButton extends RelativeLayout {
    @BindView(R.id.slide_btn)
    public CircularImageView slidingButton;
    @BindView(R.id.slide_btn_ll)
    public RelativeLayout slidingButtonLL;
    @BindView(R.id.slider_bg)
    public RelativeLayout slider;
    @BindView(R.id.center_text)
    public TextView centerText;
    @BindView(R.id.slide_icon)
    public ImageView slideIcon;
    @BindView(R.id.end_bg_view)
    public ImageView sliderEndBg;
    /**
     * Inset of the handle from either end, in pixels, used by every setX that places the handle at
     * a rest position.
     */
    public int padding = 12;
    /**
     * Captured on the first move while still 0, so with the initial setX(padding) it becomes 12.
     */
    public float slideStartX;
    /**
     * Hex colour strings read by Color.parseColor; accentColor and tintColor have no default, so
     * they must be set before completeSwipe or any setRedeemed method runs.
     */
    public String accentColor, textColor = "#FFFFFF", tintColor, unlockedText = "";
    public boolean redeemed;

    public SwipeListener swipeListener;
    public Drawable lockedDrawable, unlockedDrawable, endDrawable;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root, inflate attaches the layout to this view and returns this, so the
        // binding fills this instance's fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.swipe_button, this);
        ButterKnife.bind(view, view);
        lockedDrawable = getContext().getDrawable(R.drawable.acr_icon_locked_ic);
        unlockedDrawable = getContext().getDrawable(R.drawable.acr_icon_un_locked_ic);
        slideIcon.setImageDrawable(lockedDrawable);
        slidingButtonLL.setX(padding);
        this.setOnTouchListener(getButtonTouchListener());
    }

    /**
     * Once true, later move events skip the left-edge start check below.
     */
    public boolean dragging;

    private OnTouchListener getButtonTouchListener() {
        return new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // Breaking here reaches the final return true, which keeps the MOVE and UP
                    // events of the gesture coming to this listener.
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // After redemption every move is refused, so the handle stays at the end.
                        if (redeemed)
                            return false;
                        // A drag has to start near the left edge
                        if (event.getX() > 115 && !dragging)
                            return false;
                        else
                            dragging = true;
                        if (slideStartX == 0)
                            slideStartX = slidingButtonLL.getX();
                        // The handle is centred on the finger only between slideStartX plus half
                        // its width and the right edge. With width 1000 and handle 150 at x 400,
                        // centre text alpha is 1 - 550*1.3/1000 = 0.285 and end background alpha
                        // 0.55.
                        if (event.getX() > (slideStartX + (slidingButtonLL.getWidth() / 2)) && event.getX() + (slidingButtonLL.getWidth() / 2) < getWidth()) {
                            slidingButtonLL.setX(event.getX() - (slidingButtonLL.getWidth() / 2));
                            centerText.setAlpha(1 - (slidingButtonLL.getX() + slidingButtonLL.getWidth()) * 1.3f / (getWidth()));
                            sliderEndBg.setAlpha(1 * ((slidingButtonLL.getX() + slidingButtonLL.getWidth()) / (getWidth())));
                            slideIcon.setImageDrawable(unlockedDrawable);
                        }
                        // A finger past the right edge snaps the handle to its end inset, 1000 -
                        // 12 - 150 = 838 in the example above.
                        if (event.getX() + (slidingButtonLL.getWidth() / 2) > getWidth() && (slidingButtonLL.getX() + (slidingButtonLL.getWidth() / 2) < getWidth())) {
                            slidingButtonLL.setX(getWidth() - padding - slidingButtonLL.getWidth());
                        }
                        // Near the left edge the inner button is put back at the inset, separately
                        // from its container.
                        if (event.getX() < (slidingButton.getWidth() / 2)) {
                            if (slidingButton.getX() > 0)
                                slidingButton.setX(0 + padding);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        slidingButtonLL.getWidth();
                        // Release counts as complete when the handle's right edge passes half the
                        // width: x 400 plus 150 gives 550, over 500, so it animates to 838; x 300
                        // gives 450 and it slides back to 12.
                        if (slidingButtonLL.getX() + slidingButtonLL.getWidth() > (getWidth() * 0.5)) {
                            ValueAnimator va = ValueAnimator.ofFloat(slidingButtonLL.getX(), getWidth() - padding - slidingButtonLL.getWidth());
                            va.setInterpolator(new AccelerateDecelerateInterpolator());
                            va.addUpdateListener(new SwipeSlideUpdateListener(SwipeButton.this, va));
                            va.addListener(new SwipeEndAnimatorListener(SwipeButton.this));
                            centerText.setText(unlockedText);
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(centerText, "alpha", 1);
                            va.setDuration(200);
                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(objectAnimator, va);
                            set.start();
                            // The animation runs on every release past the threshold, but the
                            // redeem request goes out only while redeemed is still false.
                            if (!redeemed) {
                                completeSwipe();
                            }
                        } else {
                            ValueAnimator va = ValueAnimator.ofFloat(slidingButtonLL.getX(), padding);
                            va.setInterpolator(new AccelerateDecelerateInterpolator());
                            va.addUpdateListener(new SwipeSlideListener(SwipeButton.this, va));
                            va.addListener(new SwipeResetAnimatorListener(SwipeButton.this));
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(centerText, "alpha", 1);
                            va.setDuration(200);
                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(objectAnimator, va);
                            set.start();
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        };
    }

    /**
     * Slides the handle back to its start inset, as a release short of the threshold does.
     */
    public void moveButtonBack() {
        // Unlike a short release, this does not fade the centre text back in; it passes the widget
        // to the same update and end listeners.
        ValueAnimator va = ValueAnimator.ofFloat(slidingButtonLL.getX(), padding);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.addUpdateListener(new SwipeSlideListener(SwipeButton.this, va));
        va.addListener(new SwipeResetAnimatorListener(SwipeButton.this));
        va.setDuration(200);
        va.start();
    }

    /**
     * Puts the widget in its finished look and sends the redeem request for the host screen's
     * offerId, with the response handled against that activity.
     */
    public void completeSwipe() {
        slidingButtonLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        slidingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        centerText.setTextColor(Color.parseColor((textColor)));
        slideIcon.setImageDrawable(endDrawable);
        sliderEndBg.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
        sliderEndBg.setAlpha(1.0f);
        // The registered listener must be an OffersDetailsActivity, or this cast throws
        // ClassCastException before the request is sent.
        OffersDetailsActivity activity = (OffersDetailsActivity) swipeListener;
        int offerId = activity.offerId;
        ServiceManager.fenrozaServices.redeemOffer(offerId).enqueue(new OffersDetailsResponseHandler(activity));
        activity.getIntent().getExtras().getBoolean("benefits_slider");
        // Set last, so if any step above throws, the widget is not marked redeemed.
        redeemed = true;
    }

    /**
     * Every type sets the same translucent black accent; only the link type also replaces
     * unlockedText, so copy and call keep its current value, empty by default.
     */
    public void setEndDrawable(EndDrawableType endDrawableType) {
        accentColor = "#33000000";
        if (endDrawableType.equals(EndDrawableType.SHOW_COPY_DRAWABLE)) {
            endDrawable = getContext().getDrawable(R.drawable.copy_icon);
        } else if (endDrawableType.equals(EndDrawableType.SHOW_CALL_DRAWABLE)) {
            endDrawable = getContext().getDrawable(R.drawable.call_icon);
        } else {
            endDrawable = getContext().getDrawable(R.drawable.right_arrow_offer);
            unlockedText = getContext().getString(R.string.unlocked_take_me_there);
        }
    }

    /**
     * Declares no methods; completeSwipe reaches the host by casting the registered listener.
     */
    public interface SwipeListener {
    }

    public void setSwipeListner(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Shows the finished state at once, without animation, with the code as centre text and a
     * click action that receives this widget.
     */
    public void setReedemedCode(String code) {
        centerText.setText(code);
        centerText.setAlpha(1);
        centerText.setTextColor(Color.parseColor(textColor));
        redeemed = true;
        // Needs the view to be laid out: with getWidth() 0 the handle would land at 0 - 12 -
        // width, off the left edge.
        slidingButtonLL.setX(getWidth() - padding - slidingButtonLL.getWidth());
        slidingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        slidingButtonLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        slideIcon.setImageDrawable(endDrawable);
        slidingButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
        sliderEndBg.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
        sliderEndBg.setAlpha(1.0f);
        slider.setOnClickListener(new CopyTextClickListener(this));
    }

    /**
     * Same finished state as setReedemedCode, but with fixed link text and a click action that
     * receives the headline.
     */
    public void setReedemedLink(String headline) {
        centerText.setText(getContext().getString(R.string.unlocked_take_me_there));
        centerText.setAlpha(1);
        centerText.setTextColor(Color.parseColor(textColor));
        redeemed = true;
        slidingButtonLL.setX(getWidth() - padding - slidingButtonLL.getWidth());
        slidingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        slidingButtonLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        slideIcon.setImageDrawable(endDrawable);
        sliderEndBg.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
        sliderEndBg.setAlpha(1.0f);
        slider.setOnClickListener(new OpenUrlClickListener(this, headline));
    }

    /**
     * Leaves the centre text as it is and attaches a dial action with the given number.
     */
    public void setRedeemCall(String formatPhoneNumber) {
        centerText.setAlpha(1);
        centerText.setTextColor(Color.parseColor(textColor));
        redeemed = true;
        slidingButtonLL.setX(getWidth() - padding - slidingButtonLL.getWidth());
        slidingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        slidingButtonLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
        slideIcon.setImageDrawable(endDrawable);
        sliderEndBg.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
        sliderEndBg.setAlpha(1.0f);
        slider.setOnClickListener(new DialClickListener(this, formatPhoneNumber));
    }

    public enum EndDrawableType {
        SHOW_COPY_DRAWABLE, SHOW_CALL_DRAWABLE, SHOW_LINK_DRAWABLE
    }

    /**
     * Stores the colour for later use by completeSwipe and the setRedeemed methods, and also tints
     * the handle and end background right away.
     */
    public void setTintColor(String color) {
        this.tintColor = color;
        slidingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        slidingButtonLL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        sliderEndBg.setImageTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }
}
