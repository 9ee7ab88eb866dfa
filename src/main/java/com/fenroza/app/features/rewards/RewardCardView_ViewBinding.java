/*
 * Fills RewardCardView's view fields and clears them again. The constructor resolves each required
 * id in the given view, casts it to the field's declared type and writes it into the card, keeping
 * the card as its target. unbind nulls the target and the same 24 fields, and a second unbind
 * throws. RewardCardView's constructor attaches listeners through these fields, so they must all
 * be set by then.
 */
package com.fenroza.app.features.rewards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class RewardCardView_ViewBinding implements Unbinder {
    /**
     * Holds the card while bound; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private RewardCardView target;

    /**
     * The view given here is the card itself, since RewardCardView binds against the root its
     * inflate call returns, so every id must come from layout_referral.
     */
    public RewardCardView_ViewBinding(RewardCardView rewardCardView, View view) {
        this.target = rewardCardView;
        // Each lookup throws, naming the quoted field, when its id is absent, and the cast step
        // throws when the view has another type. Lookups run in this order, so the first absent id
        // here is the one reported.
        rewardCardView.cardViewParticipate = Utils.castView(Utils.findRequiredView(view, R.id.cardview_participate, "field 'cardViewParticipate'"), R.id.cardview_participate, "field 'cardViewParticipate'", CardView.class);
        rewardCardView.cardViewRedeemed = Utils.castView(Utils.findRequiredView(view, R.id.cardview_redeemed, "field 'cardViewRedeemed'"), R.id.cardview_redeemed, "field 'cardViewRedeemed'", CardView.class);
        // Must be a ProgressBar, since setOfferThreshold sets its max, drawable and progress.
        rewardCardView.progressBarReferralCount = Utils.castView(Utils.findRequiredView(view, R.id.progress_bar_referral_count, "field 'progressBarReferralCount'"), R.id.progress_bar_referral_count, "field 'progressBarReferralCount'", ProgressBar.class);
        // Both the locked and unlocked layouts are required because setOfferThreshold changes
        // their visibility.
        rewardCardView.linearLayoutRewardUnlocked = Utils.castView(Utils.findRequiredView(view, R.id.linearLayout_unlocked, "field 'linearLayoutRewardUnlocked'"), R.id.linearLayout_unlocked, "field 'linearLayoutRewardUnlocked'", LinearLayout.class);
        rewardCardView.linearLayoutRewardLocked = Utils.castView(Utils.findRequiredView(view, R.id.linearLayout_locked, "field 'linearLayoutRewardLocked'"), R.id.linearLayout_locked, "field 'linearLayoutRewardLocked'", LinearLayout.class);
        rewardCardView.textViewReferralStatus = Utils.castView(Utils.findRequiredView(view, R.id.textview_referral_status, "field 'textViewReferralStatus'"), R.id.textview_referral_status, "field 'textViewReferralStatus'", TextView.class);
        rewardCardView.textViewOfferTitle = Utils.castView(Utils.findRequiredView(view, R.id.textview_offer_title, "field 'textViewOfferTitle'"), R.id.textview_offer_title, "field 'textViewOfferTitle'", TextView.class);
        // The unlock button must be a TextView; the card's constructor attaches the redeem
        // listener to it.
        rewardCardView.textViewUnlockedButton = Utils.castView(Utils.findRequiredView(view, R.id.textview_unlocked, "field 'textViewUnlockedButton'"), R.id.textview_unlocked, "field 'textViewUnlockedButton'", TextView.class);
        TextView lockedButton = Utils.castView(Utils.findRequiredView(view, R.id.textview_locked, "field 'textViewlockedButton'"), R.id.textview_locked, "field 'textViewlockedButton'", TextView.class);
        // Must be a ConstraintLayout; bindReward and showRedeemedCard set its visibility.
        rewardCardView.constraintLayoutReferralCount = Utils.castView(Utils.findRequiredView(view, R.id.include_layout_referral_count, "field 'constraintLayoutReferralCount'"), R.id.include_layout_referral_count, "field 'constraintLayoutReferralCount'", ConstraintLayout.class);
        rewardCardView.frameLayoutLogoRedeemed = Utils.castView(Utils.findRequiredView(view, R.id.framelayout_logo_redeemed, "field 'frameLayoutLogoRedeemed'"), R.id.framelayout_logo_redeemed, "field 'frameLayoutLogoRedeemed'", FrameLayout.class);
        rewardCardView.imageViewLogo = Utils.castView(Utils.findRequiredView(view, R.id.imageview_logo, "field 'imageViewLogo'"), R.id.imageview_logo, "field 'imageViewLogo'", ImageView.class);
        rewardCardView.imageViewLogoRedeemed = Utils.castView(Utils.findRequiredView(view, R.id.imageview_logo_redeemed, "field 'imageViewLogoRedeemed'"), R.id.imageview_logo_redeemed, "field 'imageViewLogoRedeemed'", ImageView.class);
        // The badge field reads the framelayout_badge id, not an id named after the field.
        rewardCardView.frameLayoutPaytmBadge2 = Utils.castView(Utils.findRequiredView(view, R.id.framelayout_badge, "field 'frameLayoutPaytmBadge2'"), R.id.framelayout_badge, "field 'frameLayoutPaytmBadge2'", FrameLayout.class);
        rewardCardView.textViewOfferMessage = Utils.castView(Utils.findRequiredView(view, R.id.textview_offer_message, "field 'textViewOfferMessage'"), R.id.textview_offer_message, "field 'textViewOfferMessage'", TextView.class);
        rewardCardView.textViewNeedHelp = Utils.castView(Utils.findRequiredView(view, R.id.textview_need_help, "field 'textViewNeedHelp'"), R.id.textview_need_help, "field 'textViewNeedHelp'", TextView.class);
        rewardCardView.textViewOfferExpiry = Utils.castView(Utils.findRequiredView(view, R.id.textview_offer_expiry, "field 'textViewOfferExpiry'"), R.id.textview_offer_expiry, "field 'textViewOfferExpiry'", TextView.class);
        // Both terms views are required; setOfferTerms gives them one shared click listener.
        rewardCardView.textViewTerms = Utils.castView(Utils.findRequiredView(view, R.id.textView_terms_of_use, "field 'textViewTerms'"), R.id.textView_terms_of_use, "field 'textViewTerms'", TextView.class);
        rewardCardView.textViewTerms2 = Utils.castView(Utils.findRequiredView(view, R.id.textView_terms_of_use_2, "field 'textViewTerms2'"), R.id.textView_terms_of_use_2, "field 'textViewTerms2'", TextView.class);
        rewardCardView.textViewRedeemedTitle = Utils.castView(Utils.findRequiredView(view, R.id.textview_redeem_title, "field 'textViewRedeemedTitle'"), R.id.textview_redeem_title, "field 'textViewRedeemedTitle'", TextView.class);
        // Must be a TextView so setRedeemedDescription can set its movement method and highlight
        // color.
        rewardCardView.textViewRedeemedDescription = Utils.castView(Utils.findRequiredView(view, R.id.textView_redeem_description, "field 'textViewRedeemedDescription'"), R.id.textView_redeem_description, "field 'textViewRedeemedDescription'", TextView.class);
        rewardCardView.relativeLayoutContainer = Utils.castView(Utils.findRequiredView(view, R.id.relativelayout_container, "field 'relativeLayoutContainer'"), R.id.relativelayout_container, "field 'relativeLayoutContainer'", RelativeLayout.class);
        // The copy icon is required even for rewards that are not coupons, since bindReward only
        // hides it.
        rewardCardView.imageViewCopyToClipboard = Utils.castView(Utils.findRequiredView(view, R.id.imageview_copy_to_clipboard, "field 'imageViewCopyToClipboard'"), R.id.imageview_copy_to_clipboard, "field 'imageViewCopyToClipboard'", ImageView.class);
        // The code text must be a TextView, as setReward writes HTML-parsed text into it.
        rewardCardView.textViewRewardCode = Utils.castView(Utils.findRequiredView(view, R.id.textview_reward_code, "field 'textViewRewardCode'"), R.id.textview_reward_code, "field 'textViewRewardCode'", TextView.class);
        // The XML view must be a ThemeFrameLayout, not just any FrameLayout, or the cast step
        // throws.
        rewardCardView.themeFrameLayoutRewardTitle = Utils.castView(Utils.findRequiredView(view, R.id.framelayout_reward_title, "field 'themeFrameLayoutRewardTitle'"), R.id.framelayout_reward_title, "field 'themeFrameLayoutRewardTitle'", ThemeFrameLayout.class);
    }

    @Override
    public void unbind() {
        RewardCardView target = this.target;
        // Reading the target into a local first lets the check and the clearing use one value.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target marks this binding as used; the card's fields are nulled next.
        this.target = null;
        // After these lines every bound field of the card is null, so calling bindReward or
        // applyReward afterwards fails on a null field.
        target.cardViewParticipate = null;
        target.cardViewRedeemed = null;
        target.progressBarReferralCount = null;
        target.linearLayoutRewardUnlocked = null;
        target.linearLayoutRewardLocked = null;
        target.textViewReferralStatus = null;
        target.textViewOfferTitle = null;
        target.textViewUnlockedButton = null;
        target.constraintLayoutReferralCount = null;
        target.frameLayoutLogoRedeemed = null;
        target.imageViewLogo = null;
        target.imageViewLogoRedeemed = null;
        target.frameLayoutPaytmBadge2 = null;
        target.textViewOfferMessage = null;
        target.textViewNeedHelp = null;
        target.textViewOfferExpiry = null;
        target.textViewTerms = null;
        target.textViewTerms2 = null;
        target.textViewRedeemedTitle = null;
        target.textViewRedeemedDescription = null;
        target.relativeLayoutContainer = null;
        target.imageViewCopyToClipboard = null;
        target.textViewRewardCode = null;
        target.themeFrameLayoutRewardTitle = null;
    }
}
