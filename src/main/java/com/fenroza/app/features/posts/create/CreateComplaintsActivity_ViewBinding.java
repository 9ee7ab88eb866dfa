/*
 * Looks up each widget of the complaint-creation screen by resource id inside the given root view,
 * casts it to the widget type its field expects and stores it straight into the activity's fields.
 * The constructor does all the binding in one pass, and unbind later drops every reference. With
 * ButterKnife's Utils, a missing id or a wrong widget type throws at bind time, naming the field
 * in the message, instead of leaving a null field to fail later.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.Switch;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * Must be built after the activity's layout is in place, because every lookup is required and none
 * is optional.
 */
public class CreateComplaintsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept only so unbind can reach its fields; null means the bindings were
     * already cleared.
     */
    private CreateComplaintsActivity target;

    /**
     * The view passed in is the root searched for every id. Each line pairs an id with one field.
     * Adding a field to the activity therefore needs a matching line here and a matching null in
     * unbind.
     */
    public CreateComplaintsActivity_ViewBinding(CreateComplaintsActivity createComplaintsActivity, View view) {
        this.target = createComplaintsActivity;
        createComplaintsActivity.visibleToContainer = Utils.castView(Utils.findRequiredView(view, R.id.visible_to_container, "field 'visibleToContainer'"), R.id.visible_to_container, "field 'visibleToContainer'", LinearLayout.class);
        createComplaintsActivity.priceContainer = Utils.castView(Utils.findRequiredView(view, R.id.price_container, "field 'priceContainer'"), R.id.price_container, "field 'priceContainer'", LinearLayout.class);
        createComplaintsActivity.textViewPriceInfoTitle = Utils.castView(Utils.findRequiredView(view, R.id.textView_price_info_title, "field 'textViewPriceInfoTitle'"), R.id.textView_price_info_title, "field 'textViewPriceInfoTitle'", TextView.class);
        createComplaintsActivity.textViewCurrencyType = Utils.castView(Utils.findRequiredView(view, R.id.textView_currency_type, "field 'textViewCurrencyType'"), R.id.textView_currency_type, "field 'textViewCurrencyType'", TextView.class);
        createComplaintsActivity.editTextPrice = Utils.castView(Utils.findRequiredView(view, R.id.editText_Price, "field 'editTextPrice'"), R.id.editText_Price, "field 'editTextPrice'", EditText.class);
        createComplaintsActivity.emergencySwitch = Utils.castView(Utils.findRequiredView(view, R.id.switch_is_emergency, "field 'emergencySwitch'"), R.id.switch_is_emergency, "field 'emergencySwitch'", Switch.class);
        createComplaintsActivity.llEmergency = Utils.castView(Utils.findRequiredView(view, R.id.ll_emergency, "field 'llEmergency'"), R.id.ll_emergency, "field 'llEmergency'", LinearLayout.class);
        createComplaintsActivity.mediaViewer = Utils.castView(Utils.findRequiredView(view, R.id.media_viewer, "field 'mediaViewer'"), R.id.media_viewer, "field 'mediaViewer'", PostMediaViewerWidget.class);
        createComplaintsActivity.complaintTypeContainer = Utils.castView(Utils.findRequiredView(view, R.id.ll_complaint_type_container, "field 'complaintTypeContainer'"), R.id.ll_complaint_type_container, "field 'complaintTypeContainer'", LinearLayout.class);
        createComplaintsActivity.complaintTypeParent = Utils.castView(Utils.findRequiredView(view, R.id.ll_complaint_type_parent, "field 'complaintTypeParent'"), R.id.ll_complaint_type_parent, "field 'complaintTypeParent'", RadioGroup.class);
        createComplaintsActivity.subCategoryLl = Utils.castView(Utils.findRequiredView(view, R.id.sub_topic_sub_selection_layout, "field 'subCategoryLl'"), R.id.sub_topic_sub_selection_layout, "field 'subCategoryLl'", TopicSubSelectionLayout.class);
        createComplaintsActivity.subCategoryMainLl = Utils.castView(Utils.findRequiredView(view, R.id.sub_topic_info_container, "field 'subCategoryMainLl'"), R.id.sub_topic_info_container, "field 'subCategoryMainLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateComplaintsActivity target = this.target;
        // A second unbind call throws rather than passing silently, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call hits the check above even
        // while the fields are still being nulled.
        this.target = null;
        // Nulling each view lets the activity stop holding widgets from a layout that is gone.
        target.visibleToContainer = null;
        target.priceContainer = null;
        target.textViewPriceInfoTitle = null;
        target.textViewCurrencyType = null;
        target.editTextPrice = null;
        target.emergencySwitch = null;
        target.llEmergency = null;
        target.mediaViewer = null;
        target.complaintTypeContainer = null;
        target.complaintTypeParent = null;
        target.subCategoryLl = null;
        target.subCategoryMainLl = null;
    }
}
