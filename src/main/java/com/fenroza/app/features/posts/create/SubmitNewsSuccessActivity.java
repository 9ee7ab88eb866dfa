/*
 * Confirmation screen shown after a news post is submitted. It plays a Lottie animation and fades
 * and slides the top section into place, with SuccessAnimatorListener given this activity for the
 * end of that animation. From here the user can start another story, which reopens
 * CreateCitizenNewsActivity, or go to the profile. For signed-in users, going to the profile and
 * pressing back both return RESULT_OK. Guest users who choose the profile are sent into the login
 * flow instead.
 */
package com.fenroza.app.features.posts.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.listeners.BaseLocationActivity;
import app.features.posts.create.listeners.SuccessAnimatorListener;
import app.util.SessionPrefs;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.moschool.R;

import app.navigation.AppRestarter;

public class SubmitNewsSuccessActivity extends BaseLocationActivity {

    @BindView(R.id.btn_add_story)
    public Button btnAddStory;

    @BindView(R.id.tv_goto_profile)
    public TextView gotToProfile;

    @BindView(R.id.ll_top_view)
    public LinearLayout linearLayoutTopSection;

    @BindView(R.id.ll_bottom_view)
    public LinearLayout linearLayoutBottomSection;

    @BindView(R.id.success_animation)
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_news_success);

        // Fills the @BindView fields. It must run after setContentView, because the ids only exist
        // once the layout is set, and the fields stay null until then.
        ButterKnife.bind(this, getWindow().getDecorView());
        btnAddStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing CreateCitizenNewsActivity in the task
                // gets this intent and everything above it is removed. This screen then finishes.
                startActivity(new Intent(SubmitNewsSuccessActivity.this, CreateCitizenNewsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        gotToProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests go to login for a result, and this screen stays open behind it.
                if (SessionPrefs.isGuestUser()) {
                    AppRestarter.launchLoginForResult(SubmitNewsSuccessActivity.this);
                } else {

                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        animationView.playAnimation();


        // Both sections start shifted down (27 dp for the top, 22 dp for the bottom) and fully
        // transparent. Only the top section is animated here, back to 0 offset and alpha 1 over
        // 300 ms.
        linearLayoutTopSection.setTranslationY(AppUtils.dpToPxInt(this,27));
        linearLayoutTopSection.setAlpha(0f);
        linearLayoutBottomSection.setTranslationY(AppUtils.dpToPxInt(this,22));
        linearLayoutBottomSection.setAlpha(0f);

        linearLayoutTopSection.animate().alpha(1f).setDuration(300).translationY(0).setListener(new SuccessAnimatorListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back reports the same RESULT_OK as the profile link for signed-in users, so the caller
     * cannot tell the two apart.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
