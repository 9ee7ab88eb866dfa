package com.fenroza.app.features.meetups.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public final class BottomSheetActivityPicker_ViewBinding implements Unbinder {
    public BottomSheetActivityPicker_ViewBinding(BottomSheetActivityPicker bottomSheetActivityPicker, View view) {
        bottomSheetActivityPicker.topBar = a.a(a.b(view, R.id.activity_picker_top_bar, "field 'topBar'"), R.id.activity_picker_top_bar, "field 'topBar'", FrameLayout.class);
        bottomSheetActivityPicker.activitiesRecycler = a.a(a.b(view, R.id.activities_popup, "field 'activitiesRecycler'"), R.id.activities_popup, "field 'activitiesRecycler'", RecyclerView.class);
        bottomSheetActivityPicker.closeIcon = a.a(a.b(view, R.id.close_icon, "field 'closeIcon'"), R.id.close_icon, "field 'closeIcon'", ImageView.class);
        bottomSheetActivityPicker.title = a.a(a.b(view, butterknife.R.id.title, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        bottomSheetActivityPicker.memberCount = a.a(a.b(view, R.id.textview_member_count, "field 'memberCount'"), R.id.textview_member_count, "field 'memberCount'", TextView.class);
        bottomSheetActivityPicker.titleDescription = a.a(a.b(view, R.id.textview_description, "field 'titleDescription'"), R.id.textview_description, "field 'titleDescription'", TextView.class);
    }
}
