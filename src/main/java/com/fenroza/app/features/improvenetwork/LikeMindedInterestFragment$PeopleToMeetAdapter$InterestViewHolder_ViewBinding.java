package com.fenroza.app.features.improvenetwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class LikeMindedInterestFragment$PeopleToMeetAdapter$InterestViewHolder_ViewBinding implements Unbinder {
	public LikeMindedInterestFragment$PeopleToMeetAdapter$InterestViewHolder_ViewBinding(LikeMindedInterestFragment.PeopleToMeetAdapter.InterestViewHolder target,
			View source) {
		target.interestThumb = a.a(a.b(source, R.id.interest_thumb, "field 'interestThumb'"),
				R.id.interest_thumb, "field 'interestThumb'", ImageView.class);
		target.interestName = a.a(a.b(source, R.id.interest_name, "field 'interestName'"),
				R.id.interest_name, "field 'interestName'", TextView.class);
	}
}
