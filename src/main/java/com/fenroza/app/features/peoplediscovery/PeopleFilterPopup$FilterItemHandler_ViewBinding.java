/*
 * Wires a FilterItemHandler's five view fields to child views of the given row view, looking each
 * one up by resource id and casting it to the field's declared type.
 */
package com.fenroza.app.features.peoplediscovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.moschool.R;

public class PeopleFilterPopup$FilterItemHandler_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: if the row lacks an id, or the view has another class, the
     * ButterKnife helper throws there, naming the quoted field in its message.
     */
    public PeopleFilterPopup$FilterItemHandler_ViewBinding(PeopleFilterPopup.FilterItemHandler filterItemHandler, View view) {
        filterItemHandler.iconFilterItem = Utils.castView(Utils.findRequiredView(view, R.id.icon_discover_filter_item, "field 'iconFilterItem'"), R.id.icon_discover_filter_item, "field 'iconFilterItem'", ImageView.class);
        filterItemHandler.txtFilterTitle = Utils.castView(Utils.findRequiredView(view, R.id.filter_text, "field 'txtFilterTitle'"), R.id.filter_text, "field 'txtFilterTitle'", TextView.class);
        filterItemHandler.txtItemNotAdded = Utils.castView(Utils.findRequiredView(view, R.id.info_not_added, "field 'txtItemNotAdded'"), R.id.info_not_added, "field 'txtItemNotAdded'", TextView.class);
        filterItemHandler.itemSelection = Utils.castView(Utils.findRequiredView(view, R.id.discover_filter_item_selected, "field 'itemSelection'"), R.id.discover_filter_item_selected, "field 'itemSelection'", AppCompatCheckBox.class);
        filterItemHandler.itemAddOption = Utils.castView(Utils.findRequiredView(view, R.id.discover_filter_item_add, "field 'itemAddOption'"), R.id.discover_filter_item_add, "field 'itemAddOption'", TextView.class);
    }

    /**
     * Nothing is released here; the fields keep pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
