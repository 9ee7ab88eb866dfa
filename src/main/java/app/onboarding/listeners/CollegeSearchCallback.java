package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

import c.q.d.n_2;
import c.q.d.q_2;
import c.q.d.s_2;

import retrofit2.Response;

public class CollegeSearchCallback extends SearchCallback {


    public final CollectCollegeActivity activity;

    public CollegeSearchCallback(CollectCollegeActivity activity, String term) {
        super(term);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object responseObj, Response response) {

        final q_2 apiResponse = (q_2) responseObj;
        final String text = activity.collegeName.getText().toString();
        // Drops stale responses. If the college field text changed after this search started, its
        // results are ignored.
        if (!searchTerm.equals(text)) {
            return;
        }

        final s_2 responseJson = apiResponse.g();
        final n_2 items = responseJson.q("items");

        // Empty items hide the suggestions. Otherwise the adapter gets the new list and the list
        // is shown.
        if (items.size() > 0) {

            activity.collegeAdapter.setItems(items, true);
            activity.setCollegeListVisible(true);
        } else {
            activity.setCollegeSuggestionsVisible(false);
        }
    }

}
