/*
 * Binds the visibility and price widgets of CreatePostRecoActivity from the given root view into
 * the activity's fields, and unbind nulls them again. Each lookup is required, so a missing id or
 * a wrong widget type throws during construction, naming the field. The target reference works as
 * a one-shot flag: once unbind clears it, a second call throws IllegalStateException.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CreatePostRecoActivity_ViewBinding implements Unbinder {
    private CreatePostRecoActivity target;

    /**
     * Must run after the activity's layout is set, or the required lookups throw.
     */
    public CreatePostRecoActivity_ViewBinding(CreatePostRecoActivity createPostRecoActivity, View view) {
        this.target = createPostRecoActivity;
        createPostRecoActivity.visibleToContainer = Utils.castView(Utils.findRequiredView(view, R.id.visible_to_container, "field 'visibleToContainer'"), R.id.visible_to_container, "field 'visibleToContainer'", LinearLayout.class);
        createPostRecoActivity.priceContainer = Utils.castView(Utils.findRequiredView(view, R.id.price_container, "field 'priceContainer'"), R.id.price_container, "field 'priceContainer'", LinearLayout.class);
        createPostRecoActivity.textViewPriceInfoTitle = Utils.castView(Utils.findRequiredView(view, R.id.textView_price_info_title, "field 'textViewPriceInfoTitle'"), R.id.textView_price_info_title, "field 'textViewPriceInfoTitle'", TextView.class);
        createPostRecoActivity.textViewCurrencyType = Utils.castView(Utils.findRequiredView(view, R.id.textView_currency_type, "field 'textViewCurrencyType'"), R.id.textView_currency_type, "field 'textViewCurrencyType'", TextView.class);
        // The field is named editText_Price, unlike editTextPrice in the complaints binding. The
        // id is the same, but the field names differ, so each activity keeps its own name.
        createPostRecoActivity.editText_Price = Utils.castView(Utils.findRequiredView(view, R.id.editText_Price, "field 'editText_Price'"), R.id.editText_Price, "field 'editText_Price'", EditText.class);
    }

    @Override
    public void unbind() {
        CreatePostRecoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeat call fail at the check above.
        this.target = null;
        target.visibleToContainer = null;
        target.priceContainer = null;
        target.textViewPriceInfoTitle = null;
        target.textViewCurrencyType = null;
        target.editText_Price = null;
    }
}
