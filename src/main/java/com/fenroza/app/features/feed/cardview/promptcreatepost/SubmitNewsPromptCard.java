/*
 * A feed card that invites the user to submit news. It inflates its layout, hides the bottom
 * divider and routes submit-button taps. Guest users go to a phone-only login screen, and everyone
 * else goes to the news creation screen.
 */
package com.fenroza.app.features.feed.cardview.promptcreatepost;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.features.login.LoginOptionsActivity;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.moschool.R;

public class SubmitNewsPromptCard extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.button_submit_news)
    public LinearLayout btnSubmitNews;

    @BindView(R.id.root_layout)
    public ConstraintLayout rootLayout;

    @BindView(R.id.view_bottom_divider)
    public View bottomDivider;

    public SubmitNewsPromptCard(Context context) {
        super(context);
        initView();
    }

    /**
     * Both constructors share initView, so the card behaves the same whether it is built in code
     * or inflated from XML with attributes.
     */
    public SubmitNewsPromptCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Inflating must come before binding, because ButterKnife looks the views up among this
        // layout's children.
        LayoutInflater.from(getContext()).inflate(R.layout.card_submit_news_prompt, this);
        ButterKnife.bind(this, this);
        bottomDivider.setVisibility(View.GONE);
        btnSubmitNews.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The id check means only the submit button triggers navigation, even if this listener
        // were set on other views.
        if (viewId == R.id.button_submit_news) {
            if(SessionPrefs.isGuestUser()){
                Intent intent  = new Intent(getContext(), LoginOptionsActivity.class);
                // Only phone login is enabled among the login options, and its auth type is taken
                // from AppUtils.
                intent.putExtra("isPhoneLoginEnable", true);
                intent.putExtra("isEmailLoginEnable", false);
                intent.putExtra("isGoogleLoginEnable", false);
                intent.putExtra("isFacebookLoginEnable", false);
                intent.putExtra("PHONENUMBER_AUTH_TYPE", AppUtils.getPhoneAuthType());
                getContext().startActivity(intent);
            }else {
                CreateCitizenNewsActivity.startActivity2(getContext(), 123, "");
            }
        }
    }
}
