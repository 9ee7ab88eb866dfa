package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class NewGroupsCountCallback extends ResponseCallback {
    public final SearchScreen screen;

    public NewGroupsCountCallback(SearchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void handleSuccess(Object response, Response rawResponse) {
        c.q.d.q_2 json = (c.q.d.q_2) response;
        if (ServiceManager.isResponseStatusPass(rawResponse)) {

            // Without a header view there is nothing to update, so the response is dropped.
            if (screen.searchHeaderView == null) return;

            TextView txtMessage = (TextView) screen.searchHeaderView.findViewById(R.id.textview_new_groups_count);
            // A positive count shows as, for example, "3 NEW". Zero or a negative count hides the
            // label.
            if (json.g().p("num_new_groups").e() > 0)
                txtMessage.setText(json.g().p("num_new_groups").e() + " " + "NEW");
            else
                txtMessage.setVisibility(View.GONE);
        }
    }
}
