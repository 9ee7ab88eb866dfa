/*
 * Confirmation dialog for taking one user off the black list. A yes click sends the removal
 * request and closes the dialog at once. The reply then shows a toast and, on a passing status,
 * drops the user's row from the shared adapter list. A no click only closes the dialog.
 */
package app.admincontrol.fragments.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.popup.YesNoDialog;
import app.ui.util.UiHelpers;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.admincontrol.fragments.AdminBlackListFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class BlackListRemoveDialog extends YesNoDialog {

    public final User user;
    /**
     * The user's index in the adapter list when the dialog opened. On success the user's current
     * index is looked up and that row is removed from the list.
     */
    public final int position;
    public final AdminBlackListFragment.BlackListAdapter adapter;

    public BlackListRemoveDialog(AdminBlackListFragment.BlackListAdapter adapter, Context context, User user, int position) {
        super(context);
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onYesClicked() {
        // The request is sent without waiting, and dismiss below runs right after, so the
        // callbacks report through toasts rather than through the dialog.
        ServiceManager.fenrozaServices.removeFromBlackList(user.id).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object responseBody, Response originalResponse) {
                if (ServiceManager.isStatusPass(((com.google.gson.JsonElement) responseBody), originalResponse)) {
                    Toast.makeText(getContext(), user.firstName + " removed from black list", Toast.LENGTH_SHORT).show();
                    // indexOf relies on User equality. If the user is no longer in the list, the
                    // index is -1 and neither the list nor the adapter changes.
                    int index = adapter.blackListUsers.indexOf(user);
                    if (index >= 0) {
                        adapter.blackListUsers.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                } else {
                    Toast.makeText(getContext(), UiHelpers.createBuilder("Failed to remove ").append(user.firstName).append(" from black list").toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Toast.makeText(getContext(), UiHelpers.createBuilder("Failed to remove ").append(user.firstName).append(" from black list").toString(), Toast.LENGTH_SHORT).show();
            }
        });
        dismiss();
    }

    @Override
    public void onNoClicked() {
        dismiss();
    }
}
