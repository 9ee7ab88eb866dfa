/*
 * Validates and sends the feedback form of a UserFeedbackActivity when its send button is clicked.
 * The click checks the email and feedback fields and builds one message text from them. It then
 * swaps the send button for the progress bar and enqueues the write request along with the app
 * info and the activity's feedback source. The callback thanks the user and closes the screen on a
 * passing status; any other status or a failed request swaps the progress bar back for the send
 * button.
 */
package app.common.listeners;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.util.AppUtils;
import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.activity.UserFeedbackActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handler for submitting user feedback.
 */
public class FeedbackSubmitListener implements View.OnClickListener {

  public final UserFeedbackActivity activity;


  public FeedbackSubmitListener(UserFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Activity activity = (Activity) view.getContext();
    Editable email = this.activity.emailEdit.getText();
    // The email must have non-blank content and match the platform's EMAIL_ADDRESS pattern;
    // otherwise a toast asks for it and nothing is sent.
    if (TextUtils.getTrimmedLength(email) > 0 && (!TextUtils.isEmpty(email)
        && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
      // Valid email
    } else {
      FenrozaApp.showToast(this.activity,
          "Enter your Email ID to continue");
      return;
    }

    // Feedback made only of whitespace has a trimmed length of 0 and is rejected the same way,
    // before any request is built.
    if (TextUtils.getTrimmedLength(this.activity.feedbackEdit.getText()) > 0) {
    } else {
      FenrozaApp.showToast(this.activity,
          "Add your feedback to continue");
      return;
    }

    String feedBackInfo = this.activity.feedbackEdit.getText().toString();
    String appInfo = AppUtils.getAppInfo();
    String info = "Issue Info:";
    info += "\n Email: " + this.activity.emailEdit.getText().toString();
    String desc = "feedback :-";
    String message = info + "\n Issue Desc: " + desc + feedBackInfo;
    // The send button is hidden before the request is enqueued, so it cannot be clicked again
    // while the call is pending; onFailure below is the only path that shows it again.
    this.activity.sendButton.animate().alpha(0.0F);
    this.activity.sendButton.setVisibility(View.GONE);
    this.activity.progressBar.animate().alpha(1.0F);
    this.activity.progressBar.setVisibility(View.VISIBLE);
    ServiceManager.fenrozaServices.writeFeedback(message,
        appInfo, this.activity.feedbackSource).enqueue(
        new ResponseCallback() {
          @Override
          public void handleSuccess(Object body, Response response) {
            JsonElement apiResponse = (JsonElement) body;
            // Only a passing status thanks the user and closes the screen. Any other status is
            // handled as a failed request.
            if (ServiceManager.isStatusPass(apiResponse, response)) {
              Toast.makeText(FeedbackSubmitListener.this.activity,
                  "Thanks for the feedback", Toast.LENGTH_SHORT).show();
              FeedbackSubmitListener.this.activity.finish();
            } else {
              onFailure(null, null);
            }
          }

          @Override
          public void onFailure(Call call, Throwable t) {
            // The send button comes back in place of the progress bar, so the feedback can be
            // sent again.
            FeedbackSubmitListener.this.activity.progressBar.animate().alpha(0.0F);
            FeedbackSubmitListener.this.activity.progressBar.setVisibility(View.GONE);
            FeedbackSubmitListener.this.activity.sendButton.animate().alpha(1.0F);
            FeedbackSubmitListener.this.activity.sendButton.setVisibility(View.VISIBLE);
          }
        }
    );
  }
}
