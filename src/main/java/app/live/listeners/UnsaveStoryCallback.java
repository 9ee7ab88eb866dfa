/*
 * Reports the result of an unsave-story request with a toast on the view's context. Success shows
 * a fixed removal text, and a network failure shows the error_occured string.
 */
package app.live.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.live.streaming.ProgramInfoView;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class UnsaveStoryCallback extends ResponseCallback {
    public final ProgramInfoView view;

    public UnsaveStoryCallback(ProgramInfoView view) {
        this.view = view;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        FenrozaApp.showToast(view.getContext(), "Removed from saved stories");
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        FenrozaApp.showToastResId(view.getContext(), R.string.error_occured);
    }
}
