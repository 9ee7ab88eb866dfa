/*
 * Callback that fills the profile interests card with chips when the communities request returns.
 * On a successful body it clears the old chips, attaches a click listener to the whole layout and
 * inflates one chip per community, up to the card's maxInterests. An unsuccessful body leaves the
 * layout untouched.
 */
package app.account.ui;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.fenroza.app.features.account.CardProfileInterest;
import com.fenroza.moschool.R;

import java.util.List;

import app.common.api.ResponseCallback;
import app.model.BaseResponse;
import app.model.Community;
import retrofit2.Call;
import retrofit2.Response;

public class InterestsLoadCallback extends ResponseCallback {

    public final CardProfileInterest interest;
    public final LayoutInflater inflater;

    public InterestsLoadCallback(CardProfileInterest interest, LayoutInflater inflater) {
        this.interest = interest;
        this.inflater = inflater;
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        BaseResponse<List<Community>> responseBean = (BaseResponse<List<Community>>) object;
        if (responseBean.isSuccess()) {
            List<Community> data = responseBean.getData();
            interest.interestsLayout.removeAllViews();
            interest.interestsLayout.setOnClickListener(new InterestClickListener(interest));
            // show at most maxInterests chips
            for (int i = 0; i < interest.maxInterests && i < data.size(); i++) {
                Community community = data.get(i);
                // Passing the parent with attach set to false gives the chip the parent's layout
                // params, while addView does the attaching.
                TextView chip = (TextView) inflater.inflate(R.layout.interest_chip_placeholder, interest.interestsLayout, false);
                chip.setText(community.getName());
                interest.interestsLayout.addView(chip);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures get only the base callback's handling.
        super.onFailure(call, t);
    }
}
