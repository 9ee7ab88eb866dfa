package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * The price views share ids with the complaint form. The field here is editText_Price, whereas the
 * complaint activity's is editTextPrice.
 */
public class CreatePostRecoActivity_ViewBinding implements Unbinder {
    public CreatePostRecoActivity_ViewBinding(CreatePostRecoActivity createPostRecoActivity, View view) {
        createPostRecoActivity.visibleToContainer = a.a(a.b(view, R.id.visible_to_container, "field 'visibleToContainer'"), R.id.visible_to_container, "field 'visibleToContainer'", LinearLayout.class);
        createPostRecoActivity.priceContainer = a.a(a.b(view, R.id.price_container, "field 'priceContainer'"), R.id.price_container, "field 'priceContainer'", LinearLayout.class);
        createPostRecoActivity.textViewPriceInfoTitle = a.a(a.b(view, R.id.textView_price_info_title, "field 'textViewPriceInfoTitle'"), R.id.textView_price_info_title, "field 'textViewPriceInfoTitle'", TextView.class);
        createPostRecoActivity.textViewCurrencyType = a.a(a.b(view, R.id.textView_currency_type, "field 'textViewCurrencyType'"), R.id.textView_currency_type, "field 'textViewCurrencyType'", TextView.class);
        createPostRecoActivity.editText_Price = a.a(a.b(view, R.id.editText_Price, "field 'editText_Price'"), R.id.editText_Price, "field 'editText_Price'", EditText.class);
    }
}
