/*
 * Failure-only callback for requests made from an announcement card. A failed call shows the
 * generic error string as a toast through the card's context. The success handler has no body, so
 * replies produce no visible feedback.
 */
package app.announcements.actions;

import app.common.api.ResponseCallback;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;
import com.fenroza.moschool.R;

import retrofit2.Call;
import retrofit2.Response;

public class ErrorToastCallbackSecond extends ResponseCallback {

        public final AnnouncementPostCardView cardView;

        public ErrorToastCallbackSecond(AnnouncementPostCardView announcementPostCardView) {
            cardView = announcementPostCardView;
        }

        @Override
        public void onFailure(Call call, Throwable throwable) {
            FenrozaApp.showToastResId(cardView.context, R.string.error_occured);
        }

        @Override
        public void onSuccess(Object apiResponse, Response response) {

        }
}
