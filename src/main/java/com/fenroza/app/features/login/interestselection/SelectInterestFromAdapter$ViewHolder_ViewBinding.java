package com.fenroza.app.features.login.interestselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * Fills SelectInterestFromAdapter.ViewHolder's three fields from card_interest_list by id. Each id
 * must match the field's view type.
 */
public class SelectInterestFromAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectInterestFromAdapter$ViewHolder_ViewBinding(SelectInterestFromAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgInterest = a.a(a.b(view, R.id.interest_image, "field 'imgInterest'"), R.id.interest_image, "field 'imgInterest'", ImageView.class);
        viewHolder.tvInterestName = a.a(a.b(view, R.id.interest_text, "field 'tvInterestName'"), R.id.interest_text, "field 'tvInterestName'", TextView.class);
        viewHolder.selectionIcon = a.a(a.b(view, R.id.img_selected_card, "field 'selectionIcon'"), R.id.img_selected_card, "field 'selectionIcon'", ImageView.class);
    }
}
