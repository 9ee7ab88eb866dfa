/*
 * Renders one reward as a card. The constructor inflates the card layout into this view, binds its
 * child views and attaches click handlers, each of which receives this view. bindReward stores the
 * reward and fills the card. It picks the redeemed or participating card from the transaction
 * status, then sets title, logo, message, expiry, referral progress, terms link, redeemed texts,
 * reward code and colors. applyReward only rewrites the reward code text.
 */
package com.fenroza.app.features.rewards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feature.rewards.CopyCodeClickListener;
import app.feature.rewards.FeedbackClickListener;
import app.feature.rewards.OpenLinkClickListener;
import app.feature.rewards.RedeemClickListener;
import app.model.Reward;
import app.ui.topbar.SegmentedLevelDrawable;
import app.util.AppUtils;
import app.util.ThemeManager;
import app.ui.util.UiHelpers;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RewardCardView extends FrameLayout {
    @BindView(R.id.relativelayout_container)
    public RelativeLayout relativeLayoutContainer;
    @BindView(R.id.cardview_participate)
    public CardView cardViewParticipate;
    @BindView(R.id.cardview_redeemed)
    public CardView cardViewRedeemed;
    @BindView(R.id.linearLayout_locked)
    public LinearLayout linearLayoutRewardLocked;
    @BindView(R.id.linearLayout_unlocked)
    public LinearLayout linearLayoutRewardUnlocked;
    @BindView(R.id.include_layout_referral_count)
    public ConstraintLayout constraintLayoutReferralCount;
    @BindView(R.id.progress_bar_referral_count)
    public ProgressBar progressBarReferralCount;
    @BindView(R.id.textview_referral_status)
    public TextView textViewReferralStatus;
    @BindView(R.id.textview_offer_title)
    public TextView textViewOfferTitle;
    @BindView(R.id.imageview_copy_to_clipboard)
    public ImageView imageViewCopyToClipboard;
    @BindView(R.id.textview_reward_code)
    public TextView textViewRewardCode;
    @BindView(R.id.textview_unlocked)
    public TextView textViewUnlockedButton;
    @BindView(R.id.framelayout_logo_redeemed)
    public FrameLayout frameLayoutLogoRedeemed;
    @BindView(R.id.framelayout_reward_title)
    public ThemeFrameLayout themeFrameLayoutRewardTitle;
    @BindView(R.id.imageview_logo)
    public ImageView imageViewLogo;
    @BindView(R.id.imageview_logo_redeemed)
    public ImageView imageViewLogoRedeemed;
    @BindView(R.id.framelayout_badge)
    public FrameLayout frameLayoutPaytmBadge2;
    @BindView(R.id.textview_offer_message)
    public TextView textViewOfferMessage;
    @BindView(R.id.textview_need_help)
    public TextView textViewNeedHelp;
    @BindView(R.id.textview_offer_expiry)
    public TextView textViewOfferExpiry;
    @BindView(R.id.textView_terms_of_use_2)
    public TextView textViewTerms2;
    @BindView(R.id.textView_terms_of_use)
    public TextView textViewTerms;
    @BindView(R.id.textview_redeem_title)
    public TextView textViewRedeemedTitle;
    @BindView(R.id.textView_redeem_description)
    public TextView textViewRedeemedDescription;
    /**
     * Set by bindReward and null before its first call; applyReward does not change it.
     */
    public Reward reward;

    public RewardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this view as root, the layout becomes its child and inflate returns this view, so
        // the binding below reads the card itself.
        View layout = inflater.inflate(R.layout.layout_referral, this);
        ButterKnife.bind(this, layout);
        // attach all the listeners to the buttons
        frameLayoutLogoRedeemed.setOnClickListener(AppUtils::animateBounce);
        // Both badge frames only play a bounce animation when tapped.
        frameLayoutPaytmBadge2.setOnClickListener(AppUtils::animateBounce);

        // One listener serves the unlock button and the whole unlocked layout, so tapping either
        // does the same.
        RedeemClickListener redeemClickListener = new RedeemClickListener(this);
        textViewUnlockedButton.setOnClickListener(redeemClickListener);
        linearLayoutRewardUnlocked.setOnClickListener(redeemClickListener);


        textViewNeedHelp.setOnClickListener(new FeedbackClickListener(this));
        imageViewCopyToClipboard.setOnClickListener(new CopyCodeClickListener(this));

    }

    // Static entry point for updating the shown reward code
    public static void applyReward(RewardCardView view, Reward reward) {
        // Only the code text changes here; card visibility, the reward field and the other views
        // keep what they had.
        view.setReward(reward);
    }

    /**
     * Both color strings must be non-null. An empty one keeps the card's current color. One that
     * Color.parseColor rejects, such as a misspelt name, throws inside the try and is ignored.
     */
    private void setCardColor(Reward reward) {
        String colorStr = reward.getCardColorDefault();
        if (!colorStr.equalsIgnoreCase("")) {
            try {
                int cardColor = Color.parseColor(colorStr);
                // Set the cardColor to the card.
                this.cardViewParticipate.setCardBackgroundColor(cardColor);
            } catch (Exception ex) {
            }
        }
        String redeemedColor = reward.getCardColorRedeemed();
        if (!redeemedColor.equalsIgnoreCase("")) {
            try {
                int cardColor = Color.parseColor(redeemedColor);
                // Set the cardColor to the card.
                this.cardViewRedeemed.setCardBackgroundColor(cardColor);
            } catch (Exception ex) {
            }
        }

    }

    /**
     * The same URL goes into both logos, so the participating and redeemed cards show the same
     * image.
     */
    private void setOfferLogo(String logoURL) {
        AppUtils.loadImageSimple(imageViewLogo, logoURL);
        AppUtils.loadImageSimple(imageViewLogoRedeemed, logoURL);
    }

    private void setRedeemedDescription(String description) {
        // The cast assumes htmlToSpanned returns a Spannable. Each link range then gets an extra
        // span that turns underline off and sets stroke width to 0 when drawn.
        Spannable s = (Spannable) AppUtils.htmlToSpanned(description);
        for (URLSpan span : s.getSpans(0, s.length(), URLSpan.class)) {
            s.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setUnderlineText(false);
                    textPaint.setStrokeWidth(0);
                }
            }, s.getSpanStart(span), s.getSpanEnd(span), 0);
        }
        // Without LinkMovementMethod the links would not respond to taps; the transparent
        // highlight hides the press color.
        textViewRedeemedDescription.setMovementMethod(LinkMovementMethod.getInstance());
        textViewRedeemedDescription.setHighlightColor(Color.TRANSPARENT);
        textViewRedeemedDescription.setText(s);
    }

    private void setRedeemedTitle(String title) {
        textViewRedeemedTitle.setText(AppUtils.htmlToSpanned(title));
    }

    /**
     * The status, reward type, colors and terms URL must be non-null, since string methods are
     * called on them directly; the expiry must also parse to a date.
     */
    public void bindReward(Reward reward) {
        this.reward = reward;
        // The match ignores case. Any other status shows the participating card, which also resets
        // a reused view that was showing the redeemed one.
        if (this.reward.getRewardTransactionStatus().equalsIgnoreCase(Reward.REDEEMED)) {
            showRedeemedCard();
        } else {
            cardViewRedeemed.setVisibility(View.GONE);
            cardViewParticipate.setVisibility(View.VISIBLE);
            constraintLayoutReferralCount.setVisibility(VISIBLE);
            textViewOfferTitle.setVisibility(VISIBLE);
        }
        setOfferTitle(this.reward.getTitle());
        setOfferLogo(this.reward.getLogo());
        setOfferMessageText(this.reward.getDescription());
        setExpiryDate(this.reward.getExpiryDate());
        setOfferThreshold(this.reward);
        setOfferTerms(this.reward.getTermsAndConditionUrl());
        setRedeemedTitle(this.reward.getRedeemedTitle());
        setRedeemedDescription(this.reward.getRedeemedDescription());
        String rewardType = this.reward.getRewardType();
        // The copy icon shows only for the COUPONS type, in any letter case.
        imageViewCopyToClipboard.setVisibility(rewardType.equalsIgnoreCase("COUPONS") ? VISIBLE : GONE);
        // setReward writes the code only for redeemed rewards; otherwise the code text keeps its
        // previous value.
        setReward(this.reward);
        setCardColor(this.reward);
        themeFrameLayoutRewardTitle.setVisibility(View.VISIBLE);

    }

    /**
     * Picks the code text by type: coupon code, cash value or PayTM value, each parsed as HTML. A
     * redeemed CASH reward with cash 50 shows 50. Any other type or status leaves the text
     * unchanged.
     */
    private void setReward(Reward reward) {
        if (reward.getRewardTransactionStatus().equalsIgnoreCase(Reward.REDEEMED)) {
            String rewardType = reward.getRewardType();
            if (rewardType.equalsIgnoreCase("COUPONS")) {
                textViewRewardCode.setText(AppUtils.htmlToSpanned(reward.getRewardTransaction().getRewardCoupon().getCouponCode()));
            } else if (rewardType.equalsIgnoreCase("CASH")) {
                textViewRewardCode.setText(AppUtils.htmlToSpanned(String.valueOf(reward.getRewardTransaction().getCash())));
            } else if (rewardType.equalsIgnoreCase("PAYTM")) {
                textViewRewardCode.setText(AppUtils.htmlToSpanned(String.valueOf(reward.getRewardTransaction().getPayTmCash())));
            }
        }
    }

    /**
     * Only the two cards swap; the title and referral count stay visible in both states.
     */
    public void showRedeemedCard() {
        cardViewParticipate.setVisibility(View.GONE);
        cardViewRedeemed.setVisibility(View.VISIBLE);
        textViewOfferTitle.setVisibility(View.VISIBLE);
        constraintLayoutReferralCount.setVisibility(VISIBLE);
    }

    public void setExpiryDate(String dateString) {
        // The pattern gives the day without a leading zero, a short month name and a four-digit
        // year, in the default locale and time zone. A null result from parseDateTime makes format
        // throw.
        SimpleDateFormat fmt = new SimpleDateFormat("d MMM yyyy");
        Date date = AppUtils.parseDateTime(dateString);
        dateString = fmt.format(date);
        this.textViewOfferExpiry.setText("Offer ends on ".concat(dateString));
    }

    public void setOfferMessageText(String offerMessageText) {
        this.textViewOfferMessage.setText(AppUtils.htmlToSpanned(offerMessageText));
    }

    public void setOfferTerms(String offerTermsURL) {
        if (offerTermsURL.equals("")) {
            offerTermsURL = "https://rewards.example/offer_terms/";
        }
        if (!offerTermsURL.startsWith("http://") && !offerTermsURL.startsWith("https://")) {
            offerTermsURL = UiHelpers.concatStrings("http://", offerTermsURL);
        }
        OnClickListener onClickListener = new OpenLinkClickListener(this, offerTermsURL);
        textViewTerms.setOnClickListener(onClickListener);
        textViewTerms2.setOnClickListener(onClickListener);
    }

    public void setOfferThreshold(Reward reward) {
        int goalValue = reward.getTotalReferralsRequired();
        int progressValue = reward.getNumReferrals();

        SegmentedLevelDrawable drawable = new SegmentedLevelDrawable();
        // segmentCount is static, so it is shared by every SegmentedLevelDrawable, and the last
        // card bound sets it for all of them.
        SegmentedLevelDrawable.segmentCount = goalValue;
        int filledColor = Color.parseColor("#1FCC58");
        int emptyColor = Color.parseColor("#26000000");
        drawable.filledColor = filledColor;
        drawable.emptyColor = emptyColor;


        // Max equals the goal, so with a goal of 5 and 3 referrals the bar shows 3 of 5 and the
        // status reads 2 remaining to unlock the reward.
        progressBarReferralCount.setMax(goalValue);
        progressBarReferralCount.setProgressDrawable(drawable);
        progressBarReferralCount.setProgress(progressValue);

        // Locked is made INVISIBLE, so it keeps its space. Below the goal neither layout is
        // touched here, so both keep their layout or earlier state. A goal of 0 counts as reached.
        if (progressValue >= goalValue) {
            // Show the unlocked layout once the goal is reached
            linearLayoutRewardUnlocked.setVisibility(View.VISIBLE);
            linearLayoutRewardLocked.setVisibility(View.INVISIBLE);

        }
        if (progressValue < goalValue) {
            textViewReferralStatus.setText(String.format("%d remaining to unlock the reward", goalValue - progressValue));
        } else {
            textViewReferralStatus.setText("Congrats! Your reward is unlocked");
        }
    }

    public void setOfferTitle(String offerTitle) {
        this.textViewOfferTitle.setText(offerTitle);

        // The gradient is fetched on each call and tinted with the theme's secondary color before
        // it becomes the title background.
        Drawable drawable = getContext().getDrawable(R.drawable.referral_offer_gradient);
        drawable.setTint(ThemeManager.getSecThemeColor());
        textViewOfferTitle.setBackground(drawable);
    }

}
