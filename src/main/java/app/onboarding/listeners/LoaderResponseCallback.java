package app.onboarding.listeners;

import com.fenroza.app.features.onboarding.LoaderActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Response;

/**
 * Saves localized strings only when the status passes. Otherwise the stored strings stay
 * unchanged.
 */
public class LoaderResponseCallback extends ResponseCallback {

    public LoaderResponseCallback(LoaderActivity activity) {

    }

    @Override
    public void handleSuccess(Object body, Response response) {
        q_2 res = (q_2) body;
        s_2 data = res.g();
        if (ServiceManager.isStatusPass(res, response)) {
            SessionPrefs.saveLocalizedStrings(data);
        }

    }
}
