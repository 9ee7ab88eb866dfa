package com.fenroza.app.features.admincontrol.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import n.b.a;

public class WelcomePopup_ViewBinding implements Unbinder {
    @UiThread
    public WelcomePopup_ViewBinding(WelcomePopup target, View source) {
        target.welcomeText = a.a(a.b(source, R.id.textview_welcome_text, "field 'welcomeText'"), R.id.textview_welcome_text, "field 'welcomeText'", TextView.class);
        target.headerTextView = a.a(a.b(source, R.id.okay_gotit_header, "field 'headerTextView'"), R.id.okay_gotit_header, "field 'headerTextView'", TextView.class);
        target.infoTextView = a.a(a.b(source, R.id.okay_gotit_text, "field 'infoTextView'"), R.id.okay_gotit_text, "field 'infoTextView'", TextView.class);
        target.guideTextView = a.a(a.b(source, R.id.textview_guide, "field 'guideTextView'"), R.id.textview_guide, "field 'guideTextView'", TextView.class);
        target.okGotIt = a.a(a.b(source, R.id.okay_gotit_ok, "field 'okGotIt'"), R.id.okay_gotit_ok, "field 'okGotIt'", ThemeTextView.class);
        target.tickAnimation = a.a(a.b(source, R.id.lottieanimationview_tick, "field 'tickAnimation'"), R.id.lottieanimationview_tick, "field 'tickAnimation'", LottieAnimationView.class);
        target.container = a.a(a.b(source, R.id.linearlayout_container, "field 'container'"), R.id.linearlayout_container, "field 'container'", LinearLayout.class);
    }
}
