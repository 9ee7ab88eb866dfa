package com.fenroza.app.features.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import n.b.a;

public class PhoneNumberLoginActivity_ViewBinding implements Unbinder {

    /**
     * Each view is found by its id in source and cast to the field's class. The layout must hold a
     * view of that type under each id. The quoted field name travels with every lookup.
     */
    public PhoneNumberLoginActivity_ViewBinding(PhoneNumberLoginActivity target, View source) {
        target.appIcon = a.a(a.b(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'", CircularImageView.class);
        ThemeLinearLayout topBar = a.a(a.b(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'", ThemeLinearLayout.class);
        target.backButton = a.a(a.b(source, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'", ImageView.class);
        target.getCodeBtn = a.a(a.b(source, R.id.get_code_btn, "field 'getCodeBtn'"), R.id.get_code_btn, "field 'getCodeBtn'", ThemeLinearLayout.class);
        target.getCodeText = a.a(a.b(source, R.id.get_code_text, "field 'getCodeText'"), R.id.get_code_text, "field 'getCodeText'", ThemeTextView.class);
        target.fenrozaLoaderView = a.a(a.b(source, R.id.fenroza_loader, "field \'fenrozaLoaderView\'"), R.id.fenroza_loader, "field \'fenrozaLoaderView\'", ProgressBar.class);
        target.appIconbg = a.a(a.b(source, R.id.app_icon_bg, "field \'appIconbg\'"), R.id.app_icon_bg, "field \'appIconbg\'", CircularImageView.class);
    }
}
