/*
 * Binds the icon and name views of one activity row to the fields of an
 * ActivityListAdapter.InterestViewHolder, and clears them on unbind. Each lookup fails with an
 * error naming the field if the view is missing or has the wrong type.
 */
package com.fenroza.app.features.meetups.create;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ActivityListAdapter$InterestViewHolder_ViewBinding implements Unbinder {
    private ActivityListAdapter.InterestViewHolder target;

    /**
     * Both views must exist under the given root. findRequiredView throws when one is missing, and
     * castView throws when a view is not the declared class.
     */
    public ActivityListAdapter$InterestViewHolder_ViewBinding(ActivityListAdapter.InterestViewHolder interestViewHolder, View view) {
        this.target = interestViewHolder;
        interestViewHolder.activityImage = Utils.castView(Utils.findRequiredView(view, R.id.activity_icon, "field 'activityImage'"), R.id.activity_icon, "field 'activityImage'", CircularImageView.class);
        interestViewHolder.activityName = Utils.castView(Utils.findRequiredView(view, R.id.activity_name, "field 'activityName'"), R.id.activity_name, "field 'activityName'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityListAdapter.InterestViewHolder target = this.target;
        // The first unbind sets target to null, so a second unbind call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.activityImage = null;
        target.activityName = null;
    }
}
