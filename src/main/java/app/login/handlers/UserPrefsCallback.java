package app.login.handlers;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public final class UserPrefsCallback extends ResponseCallback {
    @Override // app.common.api.ResponseCallback
    public void onFailure(Call call, Throwable t) {
    }

    @Override // app.common.api.ResponseCallback
    public void handleSuccess(Object obj, Response response) {
        q_2 apiResponse = (q_2) obj;
        s_2 json = apiResponse.g();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            AppUtils.saveUserPrefs(json);
        }
        AppUtils.saveUserPrefs(json);
    }
}
