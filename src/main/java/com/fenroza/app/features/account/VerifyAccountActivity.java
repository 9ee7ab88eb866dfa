/*
 * Shows one of three layouts for account verification through Facebook, picked by the VIEW_TYPE
 * extra: an already-verified summary, a prompt to verify, or a chat-request prompt naming another
 * user. Both connect buttons start a Facebook login with read permissions. onCreate registers
 * VerifyAccountListener on a callback manager, and onActivityResult forwards results to that
 * manager, which is how the login outcome reaches the listener. The close icons and back all set
 * RESULT_OK with an empty intent and finish with no transition animation.
 * setLoginProcessingVisible shows or hides a processing view when the layout has one.
 */
package com.fenroza.app.features.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ui.VerifyAccountListener;
import app.common.listeners.BaseLocationActivity;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.moschool.R;

import com.facebook.login.LoginManager;

import java.util.Arrays;

public class VerifyAccountActivity extends BaseLocationActivity {

    /**
     * Stays VERIFY_ACCOUNT when the intent has no extras at all.
     */
    public String viewType = "VERIFY_ACCOUNT";
    public String userName = "";
    public com.facebook.CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "OPEN_WINDOW");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras are present but VIEW_TYPE is not, this becomes null. None of the branches
            // below then match, and both containers keep the visibility the layout gives them.
            viewType = extras.getString("VIEW_TYPE");
            if (extras.containsKey("USER_NAME")) {
                userName = extras.getString("USER_NAME");
            }
        }

        View verifyAccountContainer = findViewById(R.id.ll_verify_account);
        View chatRequestContainer = findViewById(R.id.ll_chat_request);

        if ("VERIFIED_ACCOUNT".equals(viewType)) {
            verifyAccountContainer.setVisibility(View.VISIBLE);
            chatRequestContainer.setVisibility(View.GONE);
            findViewById(R.id.connect_fb).setVisibility(View.GONE);
        } else if ("VERIFY_ACCOUNT".equals(viewType)) {
            verifyAccountContainer.setVisibility(View.VISIBLE);
            chatRequestContainer.setVisibility(View.GONE);
        }else if ("VERIFY_ACCOUNT_CHAT_REQUEST".equals(viewType)) {
            verifyAccountContainer.setVisibility(View.GONE);
            chatRequestContainer.setVisibility(View.VISIBLE);
        }

        TextView titleTextView = (TextView) findViewById(com.fenroza.moschool.R.id.title);
        titleTextView.setTypeface(titleTextView.getTypeface(), Typeface.BOLD);
        // Any non-empty user name sets this title. The VERIFIED_ACCOUNT branch further down sets
        // the title again, so that branch's title wins.
        if (userName.length() > 0) {
            titleTextView.setText("This is a verified Fernloop Account");
        }

        TextView titleTextView2 = (TextView) findViewById(R.id.textview_title2);
        titleTextView2.setTypeface(titleTextView2.getTypeface(), Typeface.BOLD);

        TextView textviewMessage = (TextView) findViewById(R.id.textview_message);
        // The name is joined with a space before the string resource, so an empty name leaves the
        // message starting with a space.
        textviewMessage.setText(userName + " " + getString(R.string.verify_account_popup_chat_request_message));

        TextView point1 = (TextView) findViewById(R.id.tv_point1);
        TextView point2 = (TextView) findViewById(R.id.tv_point2);
        TextView point3 = (TextView) findViewById(R.id.tv_point3);
        TextView point4 = (TextView) findViewById(R.id.tv_point4);

        point1.setTypeface(point1.getTypeface(), Typeface.BOLD);
        point2.setTypeface(point2.getTypeface(), Typeface.BOLD);
        point3.setTypeface(point3.getTypeface(), Typeface.BOLD);
        point4.setTypeface(point4.getTypeface(), Typeface.BOLD);

        TextView message = (TextView) findViewById(R.id.message);
        // Only three points are rewritten here, so the fourth keeps its layout text. The connect
        // button, hidden with GONE above, ends up INVISIBLE after this block.
        if ("VERIFIED_ACCOUNT".equals(viewType)) {
            titleTextView.setText("You have a verified account");
            message.setText("Your account is verified because you connected \n" + "with Facebook. You now have access to all features.");
            point1.setText("- Send up to 25 requests every day");
            point2.setText("- Your posts will reach a wider audience");
            point3.setText("- Only verified profiles can add you as friend");

            findViewById(R.id.fb_warning_message).setVisibility(View.GONE);
            findViewById(R.id.connect_fb).setVisibility(View.INVISIBLE);
        }

        ImageView ivConnectBtn = (ImageView) findViewById(R.id.connect_fb);
        ivConnectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB");
                startFacebookLogin(VerifyAccountActivity.this);
            }
        });

        findViewById(R.id.connect_fb2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_CHAT_REQ");
                startFacebookLogin(VerifyAccountActivity.this);
            }
        });

        findViewById(R.id.imageview_cross_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(VerifyAccountActivity.this);
            }
        });
        findViewById(R.id.iv_close_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(VerifyAccountActivity.this);
            }
        });

        // The SDK is initialised before the callback manager is created and registered, and before
        // either button can start a login.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = new com.facebook.internal.CallbackManagerImpl();

        LoginManager.getInstance().registerCallback(callbackManager, new VerifyAccountListener(this));
    }

    /**
     * Logs the event, then requests six read permissions for a fresh login. The outcome arrives
     * through onActivityResult and the registered VerifyAccountListener.
     */
    public static void startFacebookLogin(VerifyAccountActivity activity) {
        FenrozaApp.logAppEvent(activity.getApplicationContext(), "CONNECT_FB");
        // Drop any existing session before requesting a new login
        if (AccessToken.getCurrentAccessToken() != null){
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(new String[]{"user_friends", "email", "public_profile", "user_birthday", "user_likes", "user_location"}));
    }

    /**
     * Returns RESULT_OK with an empty intent and finishes. Passing 0, 0 means no enter or exit
     * animation plays.
     */
    public static void finishWithResult(VerifyAccountActivity activity) {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manager is null only before onCreate creates it. After that, every result is passed
        // on, whatever its request code.
        if (callbackManager != null) {
            ((com.facebook.internal.CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Looks up the processing view on each call and does nothing when the layout lacks it.
     */
    public static void setLoginProcessingVisible(VerifyAccountActivity activity, boolean visible) {
        View loginProcessing = activity.findViewById(R.id.login_processing);
        if (loginProcessing != null) {
            if (visible) {
                loginProcessing.setVisibility(View.VISIBLE);
            } else {
                loginProcessing.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the same RESULT_OK as the close icons before the default back handling finishes the
        // activity.
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

}
