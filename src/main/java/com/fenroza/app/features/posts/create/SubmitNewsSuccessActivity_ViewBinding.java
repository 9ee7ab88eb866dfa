/*
 * Binds the five views of SubmitNewsSuccessActivity by looking each id up in a source view and
 * casting it to its field type, then writing it into the activity's public fields. unbind nulls
 * those fields again and can be called only once.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SubmitNewsSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is how a second unbind is detected.
     */
    private SubmitNewsSuccessActivity target;

  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view has
   * another type. The quoted field names appear in those error messages.
   */
  public SubmitNewsSuccessActivity_ViewBinding(SubmitNewsSuccessActivity target, View source) {
        this.target = target;
    target.btnAddStory = Utils.castView(Utils.findRequiredView(source, R.id.btn_add_story, "field 'btnAddStory'"), R.id.btn_add_story, "field 'btnAddStory'", Button.class);
    target.gotToProfile = Utils.castView(Utils.findRequiredView(source, R.id.tv_goto_profile, "field 'gotToProfile'"), R.id.tv_goto_profile, "field 'gotToProfile'", TextView.class);
    target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.success_animation, "field 'animationView'"), R.id.success_animation, "field 'animationView'", LottieAnimationView.class);
    target.linearLayoutTopSection = Utils.castView(Utils.findRequiredView(source, R.id.ll_top_view, "field 'linearLayoutTopSection'"), R.id.ll_top_view, "field 'linearLayoutTopSection'", LinearLayout.class);
    target.linearLayoutBottomSection = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom_view, "field 'linearLayoutBottomSection'"), R.id.ll_bottom_view, "field 'linearLayoutBottomSection'", LinearLayout.class);
  }

    @Override
    public void unbind() {
        SubmitNewsSuccessActivity target = this.target;
        // A second call fails here with IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target and every bound view reference means this binding no longer keeps
        // the activity's views reachable.
        this.target = null;
        target.btnAddStory = null;
        target.gotToProfile = null;
        target.animationView = null;
        target.linearLayoutTopSection = null;
        target.linearLayoutBottomSection = null;
    }
}
