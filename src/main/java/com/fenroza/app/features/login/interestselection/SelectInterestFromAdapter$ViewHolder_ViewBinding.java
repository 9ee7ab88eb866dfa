/*
 * Connects the three views of an interest card to the public fields of a
 * SelectInterestFromAdapter.ViewHolder. It finds each id in the item view and casts it to
 * ImageView or TextView. findRequiredView fails at once if any of the three ids is missing from
 * the layout.
 */
package com.fenroza.app.features.login.interestselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SelectInterestFromAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectInterestFromAdapter.ViewHolder target;

    public SelectInterestFromAdapter$ViewHolder_ViewBinding(SelectInterestFromAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.imgInterest = Utils.castView(Utils.findRequiredView(view, R.id.interest_image, "field 'imgInterest'"), R.id.interest_image, "field 'imgInterest'", ImageView.class);
        viewHolder.tvInterestName = Utils.castView(Utils.findRequiredView(view, R.id.interest_text, "field 'tvInterestName'"), R.id.interest_text, "field 'tvInterestName'", TextView.class);
        viewHolder.selectionIcon = Utils.castView(Utils.findRequiredView(view, R.id.img_selected_card, "field 'selectionIcon'"), R.id.img_selected_card, "field 'selectionIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectInterestFromAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgInterest = null;
        target.tvInterestName = null;
        target.selectionIcon = null;
    }
}
