package app.comment.ui;

import app.common.api.ResponseCallback;
import c.q.d.q_2;

import retrofit2.Response;

/**
 * Handles the report request. The toast was already shown before sending, so success changes
 * nothing visible.
 */
public class ReportCallback extends ResponseCallback {

    public ReportCallback(CommentView commentView) {
    }

    @Override
    public void onSuccess(Object body, Response response) {
        q_2 result = (q_2) body;
    }

}
