package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenroza.app.features.feed.cardview.EmptyPublicFeedCardView;
import com.fenroza.moschool.R;

import n.b.a;

public class InteractTabScreen_ViewBinding implements Unbinder {

    public InteractTabScreen_ViewBinding(InteractTabScreen target, View v) {
        // Both fields are looked up by id in the inflated view. The quoted field names label each
        // lookup.
        target.emptyCard = a.a(a.b(v, R.id.empty_card, "field 'emptyCard'"), R.id.empty_card, "field 'emptyCard'", EmptyPublicFeedCardView.class);
        target.feedSwitchPopup = a.a(a.b(v, R.id.fed_location_popup, "field 'feedSwitchPopup'"), R.id.fed_location_popup, "field 'feedSwitchPopup'", LinearLayout.class);
    }

}
