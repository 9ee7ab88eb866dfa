package app.ui.invite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import c.q.b.e.a.Tracker;
import c.q.b.e.a.g;

import com.fenroza.app.application.FenrozaApp;

public abstract class BaseFragment extends Fragment {

    @Override
    public void T(Bundle savedInstanceState) {

        // The tracker may be null; in that case nothing is recorded for this screen.
        super.T(savedInstanceState);
        // Google Analytics
        FenrozaApp application = (FenrozaApp) m().getApplication();
        Tracker mGaTracker = application.getTracker();

        if (mGaTracker != null) {
            // getClass() returns the runtime subclass, so each screen passes its own name, e.g.
            // "InvitePeopleFragment".
            mGaTracker.f0("&cd", getClass().getSimpleName());

            // Send a screen view.
            mGaTracker.b0(new g().a());
        }
    }
}
