package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.moschool.R;

import n.b.a;

public class SubmitNewsSuccessActivity_ViewBinding implements Unbinder {
  public SubmitNewsSuccessActivity_ViewBinding(SubmitNewsSuccessActivity target, View source) {
    // Each field gets the view with the matching id, typed as the field's declared class.
    target.btnAddStory = a.a(a.b(source, R.id.btn_add_story, "field 'btnAddStory'"), R.id.btn_add_story, "field 'btnAddStory'", Button.class);
    target.gotToProfile = a.a(a.b(source, R.id.tv_goto_profile, "field 'gotToProfile'"), R.id.tv_goto_profile, "field 'gotToProfile'", TextView.class);
    target.animationView = a.a(a.b(source, R.id.success_animation, "field 'animationView'"), R.id.success_animation, "field 'animationView'", LottieAnimationView.class);
    target.linearLayoutTopSection = a.a(a.b(source, R.id.ll_top_view, "field 'linearLayoutTopSection'"), R.id.ll_top_view, "field 'linearLayoutTopSection'", LinearLayout.class);
    target.linearLayoutBottomSection = a.a(a.b(source, R.id.ll_bottom_view, "field 'linearLayoutBottomSection'"), R.id.ll_bottom_view, "field 'linearLayoutBottomSection'", LinearLayout.class);
  }
}
