/*
 * Binds the two views of an interest row into an InterestViewHolder and later clears them. The
 * constructor looks up each id in source, and Butter Knife fails with an error naming the field if
 * a view is missing or of the wrong type. unbind nulls both fields and may be called only once.
 */
package com.fenroza.app.features.improvenetwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class LikeMindedInterestFragment$PeopleToMeetAdapter$InterestViewHolder_ViewBinding implements Unbinder {
    private LikeMindedInterestFragment.PeopleToMeetAdapter.InterestViewHolder target;

	public LikeMindedInterestFragment$PeopleToMeetAdapter$InterestViewHolder_ViewBinding(LikeMindedInterestFragment.PeopleToMeetAdapter.InterestViewHolder target,
			View source) {
        this.target = target;
		target.interestThumb = Utils.castView(Utils.findRequiredView(source, R.id.interest_thumb, "field 'interestThumb'"),
				R.id.interest_thumb, "field 'interestThumb'", ImageView.class);
		target.interestName = Utils.castView(Utils.findRequiredView(source, R.id.interest_name, "field 'interestName'"),
				R.id.interest_name, "field 'interestName'", TextView.class);
	}

    @Override
    public void unbind() {
        LikeMindedInterestFragment.PeopleToMeetAdapter.InterestViewHolder target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.interestThumb = null;
        target.interestName = null;
    }
}
