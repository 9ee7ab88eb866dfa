/*
 * Shows the user's credit totals and what each earning or spending action is worth, split into an
 * earn tab and a spend tab. onCreate first fills every figure from values cached in
 * SessionPrefs.preferences, then enqueues a getUserCredits request whose CreditsResponseHandler
 * receives this activity; the views it may update are kept in public fields. selectTab decides
 * which tab's bar and content are visible and is called once in onCreate so the earn tab starts
 * open. The screen slides in from the bottom and slides back out on back press.
 */
package com.fenroza.app.features.credits;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.listeners.SwipeBackActivity;
import app.credits.CreditsResponseHandler;
import app.util.SessionPrefs;

import com.fenroza.app.common.activity.UserFeedbackActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class CreditsActivity extends SwipeBackActivity {

    public static final int DEFAULT_INT = 0;

    public View     earnCreditsTab;
    public View     spendCreditsTab;
    public View     howEarnCreditsBar;
    public View     howSpendCreditsBar;
    public View     earnCredits;
    public View     spendCredits;
    public View     creditsQuestion;
    public TextView totalCredits;
    public TextView remainingCredits;
    public TextView signUpCredits;
    public TextView activeBonusCredits;
    public TextView dailyLoginCredits;
    public TextView inviteFriendsCredits;
    public TextView likeCredits;
    public TextView createMeetupCredits;
    public TextView joinMeetupCredits;
    public TextView chatRequestCredits;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the slide_in_bottom enter animation in onCreate; the zero enter animation
        // means the screen underneath reappears without its own transition.
        overridePendingTransition(0, R.anim.slide_out_bottom);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenroza_credits);

        overridePendingTransition(R.anim.slide_in_bottom, 0);

        // Adding FLAG_FORCE_NOT_FULLSCREEN and clearing FLAG_FULLSCREEN keeps the status bar
        // visible even if the window was set up as full screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        earnCreditsTab = findViewById(R.id.linearlayout_earn_credits_tab);
        spendCreditsTab = findViewById(R.id.linearlayout_spend_credits_tab);
        howEarnCreditsBar = findViewById(R.id.linearlayout_how_earn_credits_bar);
        howSpendCreditsBar = findViewById(R.id.linearlayout_how_spend_credits_bar);
        earnCredits = findViewById(R.id.linearlayout_earn_credits);
        spendCredits = findViewById(R.id.linearlayout_spend_credits);
        creditsQuestion = findViewById(R.id.textview_credits_question);
        TextView textInviteAFriend = (TextView) findViewById(R.id.textview_credits_invite_friend);

        textInviteAFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing the invite is left entirely to ServiceManager, with this activity as the
                // context.
                ServiceManager.shareFenrozaInvite(CreditsActivity.this);
            }
        });

        totalCredits = (TextView) findViewById(R.id.textview_total_credits);
        TextView activeUserCredits = (TextView) findViewById(R.id.textview_active_user_credits);
        remainingCredits = (TextView) findViewById(R.id.textview_remaining_credits);
        // A null typeface with Typeface.BOLD keeps the default font family and only makes it bold;
        // the same style is applied to each credit value below.
        remainingCredits.setTypeface(null, Typeface.BOLD);
        TextView titleCredits = (TextView) findViewById(R.id.textview_fenroza_credits_title);
        titleCredits.setTypeface(null, Typeface.BOLD);
        TextView infoCredits = (TextView) findViewById(R.id.textview_fenroza_credits_info);
        signUpCredits = (TextView) findViewById(R.id.textview_signup_credits);
        signUpCredits.setTypeface(null, Typeface.BOLD);
        activeBonusCredits = (TextView) findViewById(R.id.textview_active_bonus_credits);
        activeBonusCredits.setTypeface(null, Typeface.BOLD);
        dailyLoginCredits = (TextView) findViewById(R.id.textview_daily_login_credits);
        dailyLoginCredits.setTypeface(null, Typeface.BOLD);
        inviteFriendsCredits = (TextView) findViewById(R.id.textview_invite_friends_credits);
        inviteFriendsCredits.setTypeface(null, Typeface.BOLD);
        likeCredits = (TextView) findViewById(R.id.textview_like_credits);
        likeCredits.setTypeface(null, Typeface.BOLD);
        createMeetupCredits = (TextView) findViewById(R.id.textview_create_meetup_credits);
        createMeetupCredits.setTypeface(null, Typeface.BOLD);
        joinMeetupCredits = (TextView) findViewById(R.id.textview_join_meetup_credits);
        joinMeetupCredits.setTypeface(null, Typeface.BOLD);
        chatRequestCredits = (TextView) findViewById(R.id.textview_chat_request_credits);
        chatRequestCredits.setTypeface(null, Typeface.BOLD);

        // Cached values are shown straight away so the screen is filled before the network reply
        // arrives; a key that was never saved shows as 0.
        int total_credits = SessionPrefs.preferences.getInt("KEY_TOTAL_CREDITS", 0);
        int remaining_credits = SessionPrefs.preferences.getInt("KEY_REMAINING_CREDITS", 0);
        // The active user bonus row is hidden, although its value is still written to
        // activeBonusCredits below.
        findViewById(R.id.linearlayout_active_user_bonus).setVisibility(View.GONE);

        totalCredits.setText("" + total_credits);
        remainingCredits.setText("" + remaining_credits);
        // Earning actions get a "+" prefix and spending actions a "-" prefix; for example a stored
        // KEY_LIKE_CREDITS of 5 shows as "+5", and a missing key shows as "+0".
        signUpCredits.setText(new StringBuilder("+").append(SessionPrefs.preferences.getInt("KEY_SIGN_UP_CREDITS", 0)).toString());
        activeBonusCredits.setText(new StringBuilder("+").append(SessionPrefs.preferences.getInt("KEY_ACTIVE_USER_CREDITS", 0)).toString());
        dailyLoginCredits.setText(new StringBuilder("+").append(SessionPrefs.preferences.getInt("KEY_DAILY_ACTIVE_CREDITS", 0)).toString());
        inviteFriendsCredits.setText(new StringBuilder("+").append(SessionPrefs.preferences.getInt("KEY_INVITE_FREIND_CREDITS", 0)).toString());
        likeCredits.setText(new StringBuilder("+").append(SessionPrefs.preferences.getInt("KEY_LIKE_CREDITS", 0)).toString());
        createMeetupCredits.setText(new StringBuilder("-").append(SessionPrefs.preferences.getInt("KEY_CREATE_MEETUP_CREDITS", 0)).toString());
        joinMeetupCredits.setText(new StringBuilder("-").append(SessionPrefs.preferences.getInt("KEY_JOIN_MEETUP_CREDITS", 0)).toString());
        chatRequestCredits.setText(new StringBuilder("-").append(SessionPrefs.preferences.getInt("KEY_CHAT_REQUEST_CREDIT", 0)).toString());




        // Both tabs pass their own view id to selectTab, so the cases there must name exactly
        // these two ids.
        spendCreditsTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditsActivity.this.selectTab(v.getId());
            }
        });

        earnCreditsTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditsActivity.this.selectTab(v.getId());
            }
        });

        creditsQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The credits question link opens the feedback screen on top of this one, leaving
                // this activity in place.
                Intent i = new Intent(CreditsActivity.this, UserFeedbackActivity.class);
                CreditsActivity.this.startActivity(i);
            }
        });

        // Opens on the earn tab, so the spend content stays hidden until its tab is tapped.
        selectTab(earnCreditsTab.getId());


        // The reply is handled asynchronously by CreditsResponseHandler; until it acts, the cached
        // figures set above stay on screen.
        ServiceManager.fenrozaServices
                .getUserCredits()
                .enqueue(new CreditsResponseHandler(this));
    }


    /**
     * Hides both bars and both content areas first, then shows only the pair whose tab id matches
     * nId, so exactly one tab is visible after a known id and none after any other id. For
     * example, selectTab(R.id.linearlayout_spend_credits_tab) leaves just howSpendCreditsBar and
     * spendCredits visible.
     */
    public final void selectTab(final int nId) {
        howEarnCreditsBar.setVisibility(View.GONE);
        earnCredits.setVisibility(View.GONE);

        howSpendCreditsBar.setVisibility(View.GONE);
        spendCredits.setVisibility(View.GONE);
        switch (nId) {
            case R.id.linearlayout_earn_credits_tab:
                howEarnCreditsBar.setVisibility(View.VISIBLE);
                earnCredits.setVisibility(View.VISIBLE);
                break;
            case R.id.linearlayout_spend_credits_tab:
                howSpendCreditsBar.setVisibility(View.VISIBLE);
                spendCredits.setVisibility(View.VISIBLE);
                break;
        }
    }
}
