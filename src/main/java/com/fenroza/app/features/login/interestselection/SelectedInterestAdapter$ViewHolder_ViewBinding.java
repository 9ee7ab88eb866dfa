package com.fenroza.app.features.login.interestselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * Fills SelectedInterestAdapter.ViewHolder's fields by id. txtInterestName uses a plain
 * findViewById, matching its Nullable field, since placeholder rows share this holder.
 */
public class SelectedInterestAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectedInterestAdapter$ViewHolder_ViewBinding(SelectedInterestAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgSelectedImage = a.a(a.b(view, R.id.interest_image, "field 'imgSelectedImage'"), R.id.interest_image, "field 'imgSelectedImage'", ImageView.class);
        viewHolder.txtInterestRank = a.a(a.b(view, R.id.txt_interest_rank, "field 'txtInterestRank'"), R.id.txt_interest_rank, "field 'txtInterestRank'", TextView.class);
        viewHolder.txtInterestName = a.a(view.findViewById(R.id.txt_interest_name), R.id.txt_interest_name, "field 'txtInterestName'", TextView.class);
    }
}
