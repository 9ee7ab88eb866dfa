/*
 * Connects PhoneNumberLoginActivity's view fields to views under a given root, then clears them
 * again. The constructor finds each view by ID and assigns it after a type check. unbind drops
 * those references and can run only once per binding.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class PhoneNumberLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
     */
    private PhoneNumberLoginActivity target;


    public PhoneNumberLoginActivity_ViewBinding(PhoneNumberLoginActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the ID is missing under source, and castView throws if the
        // view has the wrong type. The quoted field name labels those errors.
        target.appIcon = Utils.castView(Utils.findRequiredView(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'", CircularImageView.class);
        ThemeLinearLayout topBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'", ThemeLinearLayout.class);
        target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'", ImageView.class);
        target.getCodeBtn = Utils.castView(Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn'"), R.id.get_code_btn, "field 'getCodeBtn'", ThemeLinearLayout.class);
        target.getCodeText = Utils.castView(Utils.findRequiredView(source, R.id.get_code_text, "field 'getCodeText'"), R.id.get_code_text, "field 'getCodeText'", ThemeTextView.class);
        target.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(source, R.id.fenroza_loader, "field \'fenrozaLoaderView\'"), R.id.fenroza_loader, "field \'fenrozaLoaderView\'", ProgressBar.class);
        target.appIconbg = Utils.castView(Utils.findRequiredView(source, R.id.app_icon_bg, "field \'appIconbg\'"), R.id.app_icon_bg, "field \'appIconbg\'", CircularImageView.class);
    }

    @Override
    public void unbind() {
        PhoneNumberLoginActivity target = this.target;
        // A second unbind fails loudly rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After unbind, the activity holds no view references and every bound field reads null.
        target.appIcon = null;
        target.backButton = null;
        target.getCodeBtn = null;
        target.getCodeText = null;
        target.fenrozaLoaderView = null;
        target.appIconbg = null;
    }
}
