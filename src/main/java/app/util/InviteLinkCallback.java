package app.util;

import app.common.api.ResponseCallback;

import c.q.d.q_2;

import retrofit2.Response;

/**
 * Stores the returned id as the invite URL under KEY_INVITE_FENROZA_URL, committed synchronously.
 */
public final class InviteLinkCallback extends ResponseCallback {
    @Override
    public void onSuccess(Object data, Response response) {
        q_2 apiResponse = (q_2) data;
        String inviteUrl = apiResponse.g().z("id").i();
        SessionPrefs.editor.putString("KEY_INVITE_FENROZA_URL", inviteUrl);
        SessionPrefs.editor.commit();
    }
}
