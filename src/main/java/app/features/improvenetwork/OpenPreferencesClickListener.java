/*
 * Click handler that opens PreferenceSelectionActivity from the given fragment for a result, so
 * the fragment's onActivityResult later receives request code 218.
 */
package app.features.improvenetwork;

import android.view.View;

import com.fenroza.app.features.improvenetwork.LikeMindedInterestFragment;
import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;

public final class OpenPreferencesClickListener implements View.OnClickListener {

    public final LikeMindedInterestFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment.startActivityForResult(PreferenceSelectionActivity.createIntent(fragment.requireActivity(), 895), 218);
    }

    public OpenPreferencesClickListener(LikeMindedInterestFragment fragment) {
        this.fragment = fragment;
    }
}
