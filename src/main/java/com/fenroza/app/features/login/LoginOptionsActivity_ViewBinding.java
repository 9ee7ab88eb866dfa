/*
 * Wires the login-options screen's views to the activity's fields: each id is looked up in the
 * given root view, cast to the field's declared type and assigned. unbind nulls the same fields
 * again. The target is held only between construction and unbind, and a second unbind is rejected.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LoginOptionsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    private LoginOptionsActivity target;

    /**
     * source must contain every id below. A missing id makes findRequiredView throw, and a view of
     * another class makes castView throw; each error names the field in its message.
     */
    public LoginOptionsActivity_ViewBinding(LoginOptionsActivity target, View source) {
        this.target = target;
        // Every assignment is the same lookup-then-cast in one expression; adding a bound field
        // means adding a line here and a matching null in unbind.
        target.signInWithEmail = Utils.castView(Utils.findRequiredView(source, R.id.sign_in_email, "field 'signInWithEmail'"), R.id.sign_in_email, "field 'signInWithEmail'", LinearLayout.class);
        target.signInWithPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.sign_in_phonenumber, "field 'signInWithPhoneNumber'"), R.id.sign_in_phonenumber, "field 'signInWithPhoneNumber'", LinearLayout.class);
        target.signInWithFacebook = Utils.castView(Utils.findRequiredView(source, R.id.sign_in_facebook, "field 'signInWithFacebook'"), R.id.sign_in_facebook, "field 'signInWithFacebook'", LinearLayout.class);
        target.signInWithGoogle = Utils.castView(Utils.findRequiredView(source, R.id.sign_in_google, "field 'signInWithGoogle'"), R.id.sign_in_google, "field 'signInWithGoogle'", LinearLayout.class);
        target.continueWithText = Utils.castView(Utils.findRequiredView(source, R.id.tv_continue_with_text, "field 'continueWithText'"), R.id.tv_continue_with_text, "field 'continueWithText'", ThemeTextView.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'", ThemeLinearLayout.class);
        target.appIcon = Utils.castView(Utils.findRequiredView(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'", CircularImageView.class);
        target.emailText = Utils.castView(Utils.findRequiredView(source, R.id.emial_text, "field 'emailText'"), R.id.emial_text, "field 'emailText'", ThemeTextView.class);
        target.phoneText = Utils.castView(Utils.findRequiredView(source, R.id.phone_text, "field 'phoneText'"), R.id.phone_text, "field 'phoneText'", ThemeTextView.class);
        target.reportIssues = Utils.castView(Utils.findRequiredView(source, R.id.tv_issues, "field 'reportIssues'"), R.id.tv_issues, "field 'reportIssues'", ThemeTextView.class);
        target.tvTerms = Utils.castView(Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms'"), R.id.tv_terms, "field 'tvTerms'", ThemeTextView.class);
        target.tvPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy'"), R.id.tv_privacy, "field 'tvPrivacy'", ThemeTextView.class);
        target.poweredByContainer = Utils.castView(Utils.findRequiredView(source, R.id.powered_by_container, "field 'poweredByContainer'"), R.id.powered_by_container, "field 'poweredByContainer'", LinearLayout.class);
        // The loader bound here is the view the activity shows and hides around social sign-up.
        target.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(source, R.id.fenroza_loader_view, "field 'fenrozaLoaderView'"), R.id.fenroza_loader_view, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
    }

    @Override
    public void unbind() {
        LoginOptionsActivity target = this.target;
        // A second unbind throws here instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so a repeated call hits the check above; the local
        // copy keeps the activity reachable for the lines below.
        this.target = null;
        // Nulling each view field drops the activity's references to its views; code that reads
        // them afterwards gets null.
        target.signInWithEmail = null;
        target.signInWithPhoneNumber = null;
        target.signInWithFacebook = null;
        target.signInWithGoogle = null;
        target.continueWithText = null;
        target.topBar = null;
        target.appIcon = null;
        target.emailText = null;
        target.phoneText = null;
        target.reportIssues = null;
        target.tvTerms = null;
        target.tvPrivacy = null;
        target.poweredByContainer = null;
        target.fenrozaLoaderView = null;
    }
}
