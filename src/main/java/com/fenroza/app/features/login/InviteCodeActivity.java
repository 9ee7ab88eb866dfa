/*
 * Shows the invite-code step of onboarding: it binds its views, hides the header icon and progress
 * bar, and hands the code field's editor action, the next button and the invite link to handler
 * objects that receive this activity. While the screen is set up, it requests invite details in
 * the background and keeps the returned registration link in a public field. setNextLoading
 * switches the next button between its idle and busy look.
 */
package com.fenroza.app.features.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.login.handlers.InviteCodeClickListener;
import app.login.handlers.CreateCommunityClickListener;
import app.login.handlers.InviteCodeEditorActionListener;
import app.util.AppUtils;
import app.util.PreferenceStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class InviteCodeActivity extends BaseLocationActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays empty until the invite-details request succeeds with a passing status; anything that
     * reads it earlier, or after a failing response, gets the empty string.
     */
    public String inviteRegistrationLink = "";
    @BindView(R.id.imageView20)
    public ImageView headerIcon;
    @BindView(R.id.welcome_fenroza)
    public TextView headerMessage;
    @BindView(R.id.horizontal_progress)
    public ProgressBar onboardingProgress;
    @BindView(R.id.refferal_code)
    public EditText referralEditText;
    @BindView(R.id.next_action)
    public FrameLayout nextAction;
    @BindView(R.id.next_image)
    public ImageView nextImage;
    @BindView(R.id.next_loader)
    public FenrozaLoaderView nextLoader;
    @BindView(R.id.text_title)
    public TextView communityMessage;
    @BindView(R.id.request_invite)
    public TextView inviteAction;
    @BindView(R.id.textview_validation_msg)
    public TextView validationMsgTV;

    public InviteCodeActivity() {
        AppUtils.getDebugInfo();
        AppUtils.getMacAddress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);

        // Must follow setContentView: the bound fields stay null until this runs, and the lines
        // below use them.
        ButterKnife.bind(this, getWindow().getDecorView());

        headerIcon.setVisibility(View.GONE);
        headerMessage.setText(R.string.enter_invite_code);

        onboardingProgress.setVisibility(View.INVISIBLE);

        PreferenceStore.getReferralCode();
        referralEditText.setOnEditorActionListener(new InviteCodeEditorActionListener(this));
        communityMessage.setText(R.string.invite_code_description);
        nextAction.setOnClickListener(new InviteCodeClickListener(this));

        inviteAction.setOnClickListener(new CreateCommunityClickListener(this));

        AppUtils.logEvent("Launched Community Code Screen");
        // The request is asynchronous, so the link is set some time after onCreate returns; only
        // the success path is overridden here.
        ServiceManager.fenrozaServices.getRequestInviteDetails().enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response, Response response1) {
                JsonElement apiResponse = (JsonElement) response;
                if (ServiceManager.isResponseStatusPass(response1)) {
                    JsonObject resposeObject = apiResponse.getAsJsonObject();
                    inviteRegistrationLink = resposeObject.getAsJsonPrimitive("invite_registration_link").getAsString();
                }
            }
        });
    }

    /**
     * Passing true gives a grey background, hides the arrow and shows the loader; false gives
     * pink, shows the arrow and removes the loader. The arrow uses INVISIBLE so it keeps its space
     * while the loader is up.
     */
    public final void setNextLoading(boolean loading) {
        nextAction.setBackgroundResource(loading ? R.drawable.grey_circle_190 : R.drawable.pink_circle_190);
        nextImage.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        nextLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
