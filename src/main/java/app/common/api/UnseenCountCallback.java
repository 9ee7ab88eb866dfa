package app.common.api;

import com.fenroza.app.network.ServiceManager;

import app.model2.ChatRefreshEvent;
import app.model2.UnseenCount;
import c.q.d.q_2;
import c.q.d.s_2;
import retrofit2.Call;
import retrofit2.Response;

public final class UnseenCountCallback extends ResponseCallback {
    @Override
    public void handleSuccess(Object obj, Response response) {
        q_2 jsonElement = (q_2) obj;
        // Counts are passed on only when the status check passes; other responses and failures
        // leave earlier counts as they were.
        if (ServiceManager.isStatusPass(jsonElement, response)) {
            s_2 asJsonObject = jsonElement.g();
            int asInt = asJsonObject.z("unseen_notifications").e();
            int asInt2 = asJsonObject.z("unseen_messages").e();
            w.b.a.c_2.b().f(new UnseenCount(asInt));
            w.b.a.c_2.b().f(new ChatRefreshEvent(asInt2, false));
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }
}
