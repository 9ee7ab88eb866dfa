/*
 * Binds six views of the user-account tab to fields of a UserAccountTabScreen and clears them
 * again on unbind: the swipe-refresh wrapper, a Toro Container list, a loading page, and the
 * yellow bar with its text and call-to-action. A missing or wrongly typed view throws
 * IllegalStateException during binding. unbind works once and throws if it is called again.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

public class UserAccountTabScreen_ViewBinding implements Unbinder {
    private UserAccountTabScreen target;

  public UserAccountTabScreen_ViewBinding(UserAccountTabScreen target, View source) {
        this.target = target;
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field is typed as Toro's Container, so the view under this id must be that class for
    // castView to succeed.
    target.myProfileRecycler = Utils.castView(Utils.findRequiredView(source, R.id.my_profile_receyler, "field 'myProfileRecycler'"), R.id.my_profile_receyler, "field 'myProfileRecycler'", Container.class);
    target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'loadingPage'"), R.id.progress_bar, "field 'loadingPage'", LoadingPage.class);
    // The view is found under the yellow_bar id but stored in verifyEmailBar; the id and the field
    // are named differently.
    target.verifyEmailBar = Utils.castView(Utils.findRequiredView(source, R.id.yellow_bar, "field 'verifyEmailBar'"), R.id.yellow_bar, "field 'verifyEmailBar'", LinearLayout.class);
    target.yellowBarText = Utils.castView(Utils.findRequiredView(source, R.id.yellow_bar_text, "field 'yellowBarText'"), R.id.yellow_bar_text, "field 'yellowBarText'", TextView.class);
    target.yellowBarCta = Utils.castView(Utils.findRequiredView(source, R.id.yellow_bar_cta, "field 'yellowBarCta'"), R.id.yellow_bar_cta, "field 'yellowBarCta'", TextView.class);
  }

    @Override
    public void unbind() {
        UserAccountTabScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that a repeat call hits the check above.
        this.target = null;
        target.swipeRefreshLayout = null;
        target.myProfileRecycler = null;
        target.loadingPage = null;
        target.verifyEmailBar = null;
        target.yellowBarText = null;
        target.yellowBarCta = null;
    }
}
