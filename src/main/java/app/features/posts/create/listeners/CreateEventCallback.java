/*
 * Handles the server reply to saving an edited event from CreateEventFragment, and ignores
 * successful replies once the fragment is detached. A passing status shows a toast, sets RESULT_OK
 * with argMeetupEditFromDetailScreen true on the host activity, and closes it. A rejected status
 * or a network failure calls the fragment's onImageUploaded instead.
 */
package app.features.posts.create.listeners;

import android.app.Activity;
import android.content.Intent;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.meetups.event.CreateEventActivity;
import com.fenroza.app.features.posts.create.CreateEventFragment;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class CreateEventCallback extends ResponseCallback {
    public final CreateEventFragment fragment;

    public CreateEventCallback(CreateEventFragment createEventFragment) {
        this.fragment = createEventFragment;
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        com.google.gson.JsonElement baseInfo = (com.google.gson.JsonElement) obj;
        // isAdded guards requireActivity, which throws when the fragment has no host.
        if (fragment.isAdded()) {
            if (ServiceManager.isStatusPass(baseInfo, response)) {
                FenrozaApp.showToast(fragment.requireActivity(), "Edited Successfully!");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("argMeetupEditFromDetailScreen", true);
                    // The result is set before finishing so the caller receives it; the host must
                    // be a CreateEventActivity, or the cast that follows throws.
                    activity.setResult(Activity.RESULT_OK, intent);

                    // Avoids calling hideKeyboard() and finish() on an activity that is already closing.
                    if (!activity.isFinishing()) {
                        ((CreateEventActivity) activity).hideKeyboard();
                        activity.finish();
                    }

                }
            } else {
                fragment.onImageUploaded();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        fragment.onImageUploaded();
    }
}
