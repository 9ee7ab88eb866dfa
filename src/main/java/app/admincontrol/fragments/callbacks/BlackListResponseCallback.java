/*
 * Applies a page of blacklisted users from the server to the fragment's adapter. Page 1 replaces
 * the list or, when it is empty, shows the empty-state view; later pages are appended. The
 * pull-to-refresh spinner is stopped whichever way the reply turns out.
 */
package app.admincontrol.fragments.callbacks;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.api.ResponseCallback;
import app.model.PagedResponse;
import app.util.AppUtils;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.admincontrol.fragments.AdminBlackListFragment;
import com.fenroza.moschool.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BlackListResponseCallback extends ResponseCallback {

    public final AdminBlackListFragment fragment;

    public BlackListResponseCallback(AdminBlackListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void handleSuccess(Object responseBody, Response originalResponse) {
        PagedResponse response = ((PagedResponse) responseBody);
        // A reply that is not a success changes no list state, but it still reaches the spinner
        // reset below.
        if (response.isSuccess()) {
            List<User> users = (List<User>) response.getData();
            // A missing or empty first page shows the empty-state graphic and empties the adapter.
            if (response.getPage() == 1 && (users == null || users.isEmpty())) {
                fragment.noCommentLayout.setVisibility(View.VISIBLE);
                AppUtils.loadResourceImage(fragment.noCommentsGraphic, R.drawable.no_comments_graphic);
                fragment.blackListAdapter.blackListUsers.clear();
                fragment.blackListAdapter.notifyDataSetChanged();
            } else if (response.getPage() == 1) {
                fragment.noCommentLayout.setVisibility(View.GONE);
                AdminBlackListFragment.BlackListAdapter adapter = fragment.blackListAdapter;
                adapter.blackListUsers.clear();
                adapter.blackListUsers.addAll(users);
                adapter.notifyDataSetChanged();
            } else if (users != null) {
                fragment.noCommentLayout.setVisibility(View.GONE);
                AdminBlackListFragment.BlackListAdapter adapter = fragment.blackListAdapter;
                // size is taken before addAll so it marks where the new rows begin. With 20 rows
                // held and 10 arriving, rows 20 to 29 are reported as inserted.
                int size = adapter.blackListUsers.size();
                adapter.blackListUsers.addAll(users);
                adapter.notifyItemRangeInserted(size, users.size());
            }
        }
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        // The layout field can be null, so it is checked before use.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base class handles the failure first; then the spinner is stopped so it does not
        // keep turning.
        super.onFailure(call, t);
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
