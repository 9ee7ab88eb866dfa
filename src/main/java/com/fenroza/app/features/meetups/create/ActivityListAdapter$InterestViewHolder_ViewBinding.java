package com.fenroza.app.features.meetups.create;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

import n.b.a;

public class ActivityListAdapter$InterestViewHolder_ViewBinding implements Unbinder {
    public ActivityListAdapter$InterestViewHolder_ViewBinding(ActivityListAdapter.InterestViewHolder interestViewHolder, View view) {
        // Each id must match the @BindView id on the InterestViewHolder field it fills.
        interestViewHolder.activityImage = a.a(a.b(view, R.id.activity_icon, "field 'activityImage'"), R.id.activity_icon, "field 'activityImage'", CircularImageView.class);
        interestViewHolder.activityName = a.a(a.b(view, R.id.activity_name, "field 'activityName'"), R.id.activity_name, "field 'activityName'", TextView.class);
    }
}
