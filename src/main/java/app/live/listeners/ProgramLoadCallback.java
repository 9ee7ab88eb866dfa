package app.live.listeners;

import android.view.View;

import app.common.api.ResponseCallback;
import app.model.TvProgram;

import c.q.b.e.j.n.l5;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class ProgramLoadCallback extends ResponseCallback {
    public final ProgramDetailActivity activity;

    public ProgramLoadCallback(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        final c.q.d.q_2 apiResponse = (c.q.d.q_2) body;
        // The indicator is hidden on every response. When the status check fails, the loading page
        // stays visible with no error shown.
        activity.loadingIndicator.hide();
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            // Only the first entry of the "programs" array is parsed and bound.
            final c.q.d.s_2 programObj = apiResponse.g()
                    .p("programs")
                    .f()
                    .m(0)
                    .g();
            final Object parsed = new c.q.d.k().c(programObj, TvProgram.class);
            activity.program = (TvProgram) l5.j1(TvProgram.class).cast(parsed);
            activity.bindProgram(activity.program);
            // The loading page is hidden only after bindProgram has returned.
            activity.findViewById(R.id.loading_page).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure switches the indicator to its error state and leaves the loading page
        // in place.
        activity.loadingIndicator.showError();
    }
}
