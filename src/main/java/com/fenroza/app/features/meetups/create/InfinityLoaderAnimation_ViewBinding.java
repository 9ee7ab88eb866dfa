/*
 * Looks up the loader panel, the two text views and the Lottie view by id, assigns them to
 * InfinityLoaderAnimation's fields, and clears them on unbind.
 */
package com.fenroza.app.features.meetups.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class InfinityLoaderAnimation_ViewBinding implements Unbinder {
    private InfinityLoaderAnimation target;

    /**
     * All four views must exist under the inflated view_infinity_animation root and match the
     * declared classes. Otherwise Utils throws with a message naming the field.
     */
    public InfinityLoaderAnimation_ViewBinding(InfinityLoaderAnimation infinityLoaderAnimation, View view) {
        this.target = infinityLoaderAnimation;
        infinityLoaderAnimation.animatedLoader = Utils.castView(Utils.findRequiredView(view, R.id.animation_view, "field 'animatedLoader'"), R.id.animation_view, "field 'animatedLoader'", FrameLayout.class);
        infinityLoaderAnimation.animateTextView = Utils.castView(Utils.findRequiredView(view, R.id.animate_text_view, "field 'animateTextView'"), R.id.animate_text_view, "field 'animateTextView'", TextView.class);
        infinityLoaderAnimation.animationTextSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.animate_text_switcher, "field 'animationTextSwitcher'"), R.id.animate_text_switcher, "field 'animationTextSwitcher'", TextView.class);
        infinityLoaderAnimation.lottieAnimationView = Utils.castView(Utils.findRequiredView(view, R.id.instant_meetup_lottie_animation, "field 'lottieAnimationView'"), R.id.instant_meetup_lottie_animation, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        // target is nulled first, so a repeated unbind throws. Afterwards the loader's animation
        // code would hit null views.
        InfinityLoaderAnimation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.animatedLoader = null;
        target.animateTextView = null;
        target.animationTextSwitcher = null;
        target.lottieAnimationView = null;
    }
}
