/*
 * Reports each fragment to Google Analytics as a screen view once its activity is created, using
 * the subclass's simple class name as the screen name.
 */
package app.ui.invite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

import com.fenroza.app.application.FenrozaApp;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Google Analytics
        FenrozaApp application = (FenrozaApp) getActivity().getApplication();
        Tracker mGaTracker = application.getTracker();

        if (mGaTracker != null) {
            // Set stores the name on the tracker, so later hits sent through it also carry this
            // screen name.
            mGaTracker.set("&cd", getClass().getSimpleName());

            // Send a screen view.
            mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
