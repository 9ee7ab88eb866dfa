/*
 * Handles the reply to a comment report. onSuccess only casts the body, so the user's feedback is
 * the toast shown before sending.
 */
package app.comment.ui;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import retrofit2.Response;

public class ReportCallback extends ResponseCallback {

    public ReportCallback(CommentView commentView) {
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement result = (JsonElement) body;
    }

}
