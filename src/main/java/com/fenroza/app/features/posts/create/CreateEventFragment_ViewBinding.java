/*
 * Binds the event form's widgets into CreateEventFragment. It first hands the same root view to
 * the CreateAdminPostFragment binding, which handles the inherited fields, then binds the start
 * and end date/time rows and the location text. Every lookup is required: a missing id or a wrong
 * widget type throws here, naming the field, before any click listener is attached.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * The superclass binding handles the inherited fields, such as the title and image views, so this
 * class binds only the fields the event form adds.
 */
public class CreateEventFragment_ViewBinding extends CreateAdminPostFragment_ViewBinding {
    /**
     * The superclass constructor must run first because Java needs it. The order also ensures the
     * inherited widgets exist before onViewCreated uses them.
     */
    public CreateEventFragment_ViewBinding(CreateEventFragment createEventFragment, View view) {
        super(createEventFragment, view);
        // The ids here match the @BindView annotations on the fragment. Renaming one means
        // changing both places.
        createEventFragment.textViewLocation = Utils.castView(Utils.findRequiredView(view, R.id.textview_location_address, "field 'textViewLocation'"), R.id.textview_location_address, "field 'textViewLocation'", TextView.class);
        createEventFragment.textViewStartDate = Utils.castView(Utils.findRequiredView(view, R.id.textview_start_date, "field 'textViewStartDate'"), R.id.textview_start_date, "field 'textViewStartDate'", TextView.class);
        createEventFragment.textViewStartTime = Utils.castView(Utils.findRequiredView(view, R.id.textview_start_time, "field 'textViewStartTime'"), R.id.textview_start_time, "field 'textViewStartTime'", TextView.class);
        // These containers are the click targets that onViewCreated wires to the date and time
        // listeners, so a missing one would fail here and not at click time.
        createEventFragment.linearLayoutStartDate = Utils.castView(Utils.findRequiredView(view, R.id.start_date_container, "field 'linearLayoutStartDate'"), R.id.start_date_container, "field 'linearLayoutStartDate'", LinearLayout.class);
        createEventFragment.linearLayoutStartTime = Utils.castView(Utils.findRequiredView(view, R.id.start_time_container, "field 'linearLayoutStartTime'"), R.id.start_time_container, "field 'linearLayoutStartTime'", LinearLayout.class);
        createEventFragment.textViewEndDate = Utils.castView(Utils.findRequiredView(view, R.id.textview_end_date, "field 'textViewEndDate'"), R.id.textview_end_date, "field 'textViewEndDate'", TextView.class);
        createEventFragment.textViewEndTime = Utils.castView(Utils.findRequiredView(view, R.id.textview_end_time, "field 'textViewEndTime'"), R.id.textview_end_time, "field 'textViewEndTime'", TextView.class);
        createEventFragment.linearLayoutEndDate = Utils.castView(Utils.findRequiredView(view, R.id.end_date_container, "field 'linearLayoutEndDate'"), R.id.end_date_container, "field 'linearLayoutEndDate'", LinearLayout.class);
        createEventFragment.linearLayoutEndTime = Utils.castView(Utils.findRequiredView(view, R.id.end_time_container, "field 'linearLayoutEndTime'"), R.id.end_time_container, "field 'linearLayoutEndTime'", LinearLayout.class);
    }
}
