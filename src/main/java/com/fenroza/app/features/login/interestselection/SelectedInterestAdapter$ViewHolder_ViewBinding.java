/*
 * Connects the image, rank and name views of a selected-interest item to a
 * SelectedInterestAdapter.ViewHolder; unbind clears those fields again and throws if called twice.
 */
package com.fenroza.app.features.login.interestselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SelectedInterestAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectedInterestAdapter.ViewHolder target;

    public SelectedInterestAdapter$ViewHolder_ViewBinding(SelectedInterestAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.imgSelectedImage = Utils.castView(Utils.findRequiredView(view, R.id.interest_image, "field 'imgSelectedImage'"), R.id.interest_image, "field 'imgSelectedImage'", ImageView.class);
        viewHolder.txtInterestRank = Utils.castView(Utils.findRequiredView(view, R.id.txt_interest_rank, "field 'txtInterestRank'"), R.id.txt_interest_rank, "field 'txtInterestRank'", TextView.class);
        // The name uses plain findViewById instead of findRequiredView, so a layout without
        // txt_interest_name leaves the field null instead of failing.
        viewHolder.txtInterestName = Utils.castView(view.findViewById(R.id.txt_interest_name), R.id.txt_interest_name, "field 'txtInterestName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectedInterestAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the null check above.
        this.target = null;
        target.imgSelectedImage = null;
        target.txtInterestRank = null;
        target.txtInterestName = null;
    }
}
