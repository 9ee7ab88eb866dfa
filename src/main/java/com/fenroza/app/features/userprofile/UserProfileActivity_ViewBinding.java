/*
 * Binds views from a UserProfileActivity layout to the activity's fields and later clears them, in
 * the Butter Knife Unbinder pattern. The constructor finds each view by id in the given source
 * view and assigns it, cast to the field's type. unbind() reverses this by setting the same fields
 * to null. The binding holds the activity until unbind() runs, and unbind() can succeed only once.
 */
package com.fenroza.app.features.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import im.ene.toro.widget.Container;

import butterknife.internal.Utils;

public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind
     * call is detected.
     */
    private UserProfileActivity target;


  /**
   * source must contain every listed id. findRequiredView throws when an id is absent, and
   * castView throws when the found view is not of the requested class; each message names the
   * field from its description string. A layout change that drops or retypes one of these views
   * therefore fails here, at bind time.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        this.target = target;
    target.headerBackButton = Utils.castView(Utils.findRequiredView(source, R.id.header_back_button, "field 'headerBackButton'"), R.id.header_back_button, "field 'headerBackButton'", ImageView.class);
    target.myProfileRecycler = Utils.castView(Utils.findRequiredView(source, R.id.my_profile_receyler, "field 'myProfileRecycler'"), R.id.my_profile_receyler, "field 'myProfileRecycler'", Container.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'",SwipeRefreshLayout.class);
    // loadingPage is bound from the progress_bar id and ctas from connect_button. Renaming those
    // ids in the layout must be matched in these lookups; the field names play no part.
    target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'loadingPage'"), R.id.progress_bar, "field 'loadingPage'", LoadingPage.class);
    target.ctas = Utils.castView(Utils.findRequiredView(source, R.id.connect_button, "field 'ctas'"), R.id.connect_button, "field 'ctas'", LinearLayout.class);
    target.followCta =  Utils.castView(Utils.findRequiredView(source, R.id.follow_cta, "field 'followCta'"), R.id.follow_cta, "field 'followCta'", LinearLayout.class);
    target.connectCta = Utils.castView(Utils.findRequiredView(source, R.id.connect_cta, "field 'connectCta'"), R.id.connect_cta, "field 'connectCta'", LinearLayout.class);
    target.connectText =  Utils.castView(Utils.findRequiredView(source, R.id.connect_text, "field 'connectText'"), R.id.connect_text, "field 'connectText'", TextView.class);
    target.followText = Utils.castView(Utils.findRequiredView(source, R.id.follow_text, "field 'followText'"), R.id.follow_text, "field 'followText'", TextView.class);
    target.connectImage = Utils.castView(Utils.findRequiredView(source, R.id.connect_icon, "field 'connectImage'"), R.id.connect_icon, "field 'connectImage'", ImageView.class);
    target.followImage = Utils.castView(Utils.findRequiredView(source, R.id.follow_icon, "field 'followImage'"), R.id.follow_icon, "field 'followImage'", ImageView.class);
  }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second call is rejected, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields stops the activity from keeping these views alive after their layout
        // is gone. This list must name the same eleven fields the constructor binds.
        target.headerBackButton = null;
        target.myProfileRecycler = null;
        target.swipeRefreshLayout = null;
        target.loadingPage = null;
        target.ctas = null;
        target.followCta = null;
        target.connectCta = null;
        target.connectText = null;
        target.followText = null;
        target.connectImage = null;
        target.followImage = null;
    }
}
