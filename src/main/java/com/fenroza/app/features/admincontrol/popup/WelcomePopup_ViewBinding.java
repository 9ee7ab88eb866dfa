/*
 * Binds WelcomePopup's seven view fields from its inflated decor view and clears them again. The
 * constructor looks up each id in source with findRequiredView, which fails if the view is absent,
 * and castView, which fails if it is not the declared type. The OK button is bound as a
 * ThemeTextView and the tick as a LottieAnimationView. unbind nulls the stored target first and
 * then every bound field, so a second call finds no target and throws. Code in WelcomePopup that
 * reads these fields after unbind would see null.
 */
package com.fenroza.app.features.admincontrol.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class WelcomePopup_ViewBinding implements Unbinder {
    private WelcomePopup target;

    @UiThread
    public WelcomePopup_ViewBinding(WelcomePopup target, View source) {
        this.target = target;
        target.welcomeText = Utils.castView(Utils.findRequiredView(source, R.id.textview_welcome_text, "field 'welcomeText'"), R.id.textview_welcome_text, "field 'welcomeText'", TextView.class);
        target.headerTextView = Utils.castView(Utils.findRequiredView(source, R.id.okay_gotit_header, "field 'headerTextView'"), R.id.okay_gotit_header, "field 'headerTextView'", TextView.class);
        target.infoTextView = Utils.castView(Utils.findRequiredView(source, R.id.okay_gotit_text, "field 'infoTextView'"), R.id.okay_gotit_text, "field 'infoTextView'", TextView.class);
        target.guideTextView = Utils.castView(Utils.findRequiredView(source, R.id.textview_guide, "field 'guideTextView'"), R.id.textview_guide, "field 'guideTextView'", TextView.class);
        target.okGotIt = Utils.castView(Utils.findRequiredView(source, R.id.okay_gotit_ok, "field 'okGotIt'"), R.id.okay_gotit_ok, "field 'okGotIt'", ThemeTextView.class);
        target.tickAnimation = Utils.castView(Utils.findRequiredView(source, R.id.lottieanimationview_tick, "field 'tickAnimation'"), R.id.lottieanimationview_tick, "field 'tickAnimation'", LottieAnimationView.class);
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_container, "field 'container'"), R.id.linearlayout_container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WelcomePopup target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.welcomeText = null;
        target.headerTextView = null;
        target.infoTextView = null;
        target.guideTextView = null;
        target.okGotIt = null;
        target.tickAnimation = null;
        target.container = null;
    }
}
