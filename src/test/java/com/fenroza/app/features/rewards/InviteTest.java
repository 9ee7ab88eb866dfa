/*
 * Covers the invite screen and the referral reward. The referrer's code is read from the sign-in
 * reply, and the screen is expected to show the reward as locked and to refuse a redeem. The
 * WhatsApp share text must carry the code. A second phone then signs up with that code, the
 * referrer signs in again, and the reward shows as unlocked, can be redeemed, and is reported as
 * REDEEMED by the server.
 */
package com.fenroza.app.features.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;
import start.SignedIn;
import start.StartApp;

/** Invite and referral: the invite link carries the user's code; a friend who signs up with it unlocks the reward to redeem. */
@RunWith(AppRunner.class)
public class InviteTest {

    @Test
    public void inviteAFriendThenRedeemTheUnlockedReward() throws Exception {
        String code = SignedIn.as("9430000021").getAsJsonObject().getAsJsonObject("user").get("referral_code").getAsString();
        InviteActivity activity = (InviteActivity) StartApp.launch(intent());
        InviteFragment invite = activity.inviteFragment;
        // With no referrals yet, the card says one more sign-up is needed.
        assertEquals("1 remaining to unlock the reward", invite.rewardCardView.textViewReferralStatus.getText().toString());
        // Redeeming a locked reward is refused by the server, and the card says so.
        invite.rewardCardView.textViewUnlockedButton.performClick();
        StartApp.settle();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());

        invite.whatsappShare.performClick();
        // The started intent wraps the actual share intent under EXTRA_INTENT, as a chooser does,
        // so the share text is read from that inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The invite link must carry the referrer's code as the u_id query value.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("?u_id=" + code));

        signUpWithCode("9430000022", code);
        // Signing back in as the referrer and launching a new invite screen makes the card show
        // the status after the referral.
        SignedIn.as("9430000021");
        invite = ((InviteActivity) StartApp.launch(intent())).inviteFragment;
        assertEquals("Congrats! Your reward is unlocked", invite.rewardCardView.textViewReferralStatus.getText().toString());
        invite.rewardCardView.textViewUnlockedButton.performClick();
        StartApp.settle();
        assertTrue(invite.rewardCardView.cardViewRedeemed.isShown());
        JsonObject reward = ServiceManager.fenrozaServices.getRewardDetails().execute().body().getAsJsonObject().getAsJsonObject("reward");
        assertEquals("REDEEMED", reward.get("reward_transaction_status").getAsString());
    }

    /**
     * Signs up a new phone: send an OTP with country code "91", read the code issued for that
     * phone from AppRunner.BACKEND, verify it to get an access token, then sign up with that token
     * and the referral code. The order matters because lastCode can only return a code after the
     * send.
     */
    private static void signUpWithCode(String phone, String code) throws Exception {
        ServiceManager.FenrozaServices api = ServiceManager.fenrozaServices;
        api.sendOtpToPhoneNumber(phone, "91").execute();
        String token = api.verifyPhoneNumber(phone, AppRunner.BACKEND.lastCode(phone)).execute().body().getAsJsonObject()
                .get("access_token").getAsString();
        api.signUpWithToken("phone_number", "91", token, code, "FENROZA", "host", "host", "host", phone, phone, "en").execute();
    }

    /**
     * Intent for a fresh InviteActivity.
     */
    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class);
    }
}
