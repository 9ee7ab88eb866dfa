/*
 * Looks up the six views of the activity picker by id and assigns them to
 * BottomSheetActivityPicker's fields. unbind clears those fields again.
 */
package com.fenroza.app.features.meetups.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class BottomSheetActivityPicker_ViewBinding implements Unbinder {
    private BottomSheetActivityPicker target;

    /**
     * Each view must be present in the inflated activity_popup layout and be of the declared
     * class. Otherwise Utils throws with a message naming the field.
     */
    public BottomSheetActivityPicker_ViewBinding(BottomSheetActivityPicker bottomSheetActivityPicker, View view) {
        this.target = bottomSheetActivityPicker;
        bottomSheetActivityPicker.topBar = Utils.castView(Utils.findRequiredView(view, R.id.activity_picker_top_bar, "field 'topBar'"), R.id.activity_picker_top_bar, "field 'topBar'", FrameLayout.class);
        bottomSheetActivityPicker.activitiesRecycler = Utils.castView(Utils.findRequiredView(view, R.id.activities_popup, "field 'activitiesRecycler'"), R.id.activities_popup, "field 'activitiesRecycler'", RecyclerView.class);
        bottomSheetActivityPicker.closeIcon = Utils.castView(Utils.findRequiredView(view, R.id.close_icon, "field 'closeIcon'"), R.id.close_icon, "field 'closeIcon'", ImageView.class);
        // The fully qualified R here is the same class imported above, so this id resolves exactly
        // like the others.
        bottomSheetActivityPicker.title = Utils.castView(Utils.findRequiredView(view, com.fenroza.moschool.R.id.title, "field 'title'"), com.fenroza.moschool.R.id.title, "field 'title'", TextView.class);
        bottomSheetActivityPicker.memberCount = Utils.castView(Utils.findRequiredView(view, R.id.textview_member_count, "field 'memberCount'"), R.id.textview_member_count, "field 'memberCount'", TextView.class);
        bottomSheetActivityPicker.titleDescription = Utils.castView(Utils.findRequiredView(view, R.id.textview_description, "field 'titleDescription'"), R.id.textview_description, "field 'titleDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared first, so a second unbind throws. After this every bound
        // field is null, and any later use of the picker's views fails with a null reference.
        BottomSheetActivityPicker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.activitiesRecycler = null;
        target.closeIcon = null;
        target.title = null;
        target.memberCount = null;
        target.titleDescription = null;
    }
}
