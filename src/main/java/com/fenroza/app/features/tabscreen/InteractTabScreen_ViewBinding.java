/*
 * Binds the screen's two annotated views: the constructor finds each required view by id in the
 * inflated hierarchy, casts it to the field's type and stores it on the target. unbind clears both
 * fields again.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenroza.app.features.feed.cardview.EmptyPublicFeedCardView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class InteractTabScreen_ViewBinding implements Unbinder {
    private InteractTabScreen target;


    public InteractTabScreen_ViewBinding(InteractTabScreen target, View v) {
        this.target = target;
        target.emptyCard = Utils.castView(Utils.findRequiredView(v, R.id.empty_card, "field 'emptyCard'"), R.id.empty_card, "field 'emptyCard'", EmptyPublicFeedCardView.class);
        target.feedSwitchPopup = Utils.castView(Utils.findRequiredView(v, R.id.fed_location_popup, "field 'feedSwitchPopup'"), R.id.fed_location_popup, "field 'feedSwitchPopup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InteractTabScreen target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.emptyCard = null;
        target.feedSwitchPopup = null;
    }
}
