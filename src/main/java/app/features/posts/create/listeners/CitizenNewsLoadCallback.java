/*
 * Fills the citizen news form from a loaded post so it can be edited. On a passing status it
 * parses the first element of the response's "posts" array into a Post through the activity's
 * uploadState.fromJson. It then writes the post's media, title, description, incident place and
 * time, anonymity flag and submission feedback into the activity's views and adapter. It ends with
 * updateSubmitButton so the button reflects the filled form, while failures go to the base
 * callback unchanged.
 */
package app.features.posts.create.listeners;

import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.model.Post;
import app.util.AppUtils;
import com.google.gson.internal.Primitives;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.text.SimpleDateFormat;

import app.common.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public class CitizenNewsLoadCallback extends ResponseCallback {

    public final CreateCitizenNewsActivity activity;

    public CitizenNewsLoadCallback(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resp, Response response) {

        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) resp;

        if (ServiceManager.isStatusPass( apiResponse, response)) {

            com.google.gson.JsonObject data = apiResponse.getAsJsonObject();
            com.google.gson.JsonArray posts = data.getAsJsonArray("posts");
            // Requires "posts" to be present and to hold at least one element; only the first post
            // is used.
            com.google.gson.JsonObject post = posts.get(0).getAsJsonObject();

            activity.scrollbarContainer.setVisibility(View.VISIBLE);


            // post holds the parsed post, and postId is its id converted to a string.
            activity.post = (Post) Primitives.wrap(Post.class).cast(activity.uploadState.fromJson(post, Post.class));
            // postId is kept as a string form of the numeric id.
            activity.postId = String.valueOf(activity.post.getId());
            if (activity.post.getMedia() != null && activity.post.getMedia().size() > 0) {
                for (int i = 0; i < activity.post.getMedia().size(); i++) {

                    // Any type other than "IMAGE" is treated as video, and its video URL is used
                    // instead of the image URL.
                    if((activity.post.getMedia().get(i)).getType().equals("IMAGE")) {

                        // Each entry is added with its server id and name along with the parsed
                        // URI.
                        activity.mediaAdapter.mediaList.addMediaFromUri(activity, Uri.parse(activity.post.getMedia().get(i).getImage()), activity.post.getMedia().get(i).getId(), activity.post.getMedia().get(i).getName());
                    } else {
                        activity.mediaAdapter.mediaList.addMediaFromUri(activity, Uri.parse(activity.post.getMedia().get(i).getVideo()), activity.post.getMedia().get(i).getId(), activity.post.getMedia().get(i).getName());
                    }
                }
                // At exactly ten media the add-media header is removed; MediaRemoveClickListener
                // adds it back once the count drops below ten.
                if(activity.mediaAdapter.getInnerItemCount()==10){
                    activity.mediaAdapter.removeHeaderView(activity.mediaContainerHeader);
                }

                // A single full refresh follows the bulk adds rather than a notification per item.
                activity.mediaAdapter.notifyDataSetChanged();
            }
            if (activity.post.hasTitle()) {
                // The title is trimmed before it is shown, and the counter below uses the same
                // trimmed length.
                activity.editTextHeadline.setText(activity.post.getTitle().trim());
                // As in CitizenNewsHeadlineWatcher, the counter shows what is left of 100.
                activity.headlineCharCount.setText(String.valueOf(100 - activity.post.getTitle().trim().length()));
            }

            if (activity.post.hasText()) {

                // Strip the leading and trailing newlines that the HTML conversion adds
                SpannableStringBuilder text = (SpannableStringBuilder) Html.fromHtml(activity.post.getText());
                // The newlines are counted on a plain copy, and the deletes are then applied to
                // the span builder so that styling is kept.
                String stringText = text.toString();
                int start = 0;
                // Leading newlines are counted one at a time; for example "\n\nHi\n" gives start
                // 2.
                while (stringText.length() > 0 && stringText.startsWith("\n")) {
                    stringText = stringText.substring(1);
                    start++;
                }
                int end = 0;
                // Trailing newlines are counted on the already shortened copy; for "\n\nHi\n" this
                // gives end 1.
                while (stringText.length() > 0 && stringText.endsWith("\n")) {
                    stringText = stringText.substring(0, stringText.length() - 1);
                    end++;
                }

                // The second delete uses the length after the first, so it removes exactly the
                // trailing run; "\n\nHi\n" becomes "Hi", and an all-newline text such as "\n\n"
                // becomes empty with end 0.
                text.delete(0, start)
                        .delete(text.length() - end, text.length());

                activity.editTextDescription.setText(text, TextView.BufferType.SPANNABLE);
                // As in DescriptionTextWatcher, the counter shows what is left of 5000 for the
                // displayed text, not for the raw HTML.
                activity.descriptionCharCount.setText(String.valueOf(5000 - text.length()));
            }

            if (activity.post.hasIncidentLocation()) {
                // The stored place is trimmed before it is shown.
                activity.editTextIncidentPlace.setText(activity.post.getIncidentLocation().trim());

            }
            if (activity.post.hasIncidentDateTime()) {
                // The pattern matches the one IncidentTimeSetListener writes, but here it uses the
                // default locale rather than Locale.ENGLISH.
                activity.editTextTimeOfOccurrence.setText(new SimpleDateFormat("dd MMMM yyyy | hh:mm aaa").format(AppUtils.parseDateTime(activity.post.getIncidentDateTime().trim())));

            }
            // The Yes/No label and the switch below are both set from the same isAnonymous value.
            if(activity.post.getIsAnonymous()){
                activity.tvSwitchStatus.setText(activity.getResources().getString(R.string.yes));

            }
            else{
                activity.tvSwitchStatus.setText(activity.getResources().getString(R.string.no));
            }
            activity.posAnonymouslySwitch.setChecked(activity.post.getIsAnonymous());

            // The feedback container is shown with the feedback rendered from HTML, and it is set
            // to GONE when the post has none.
            if(activity.post.hasSubmissionFeedback()){ activity. rlFeedBackContainer.setVisibility(View.VISIBLE);
                activity.tvSubmissionFeedBack.setText(AppUtils.htmlToSpanned(activity.post.getSubmissionFeedback()));
            } else {
                activity. rlFeedBackContainer.setVisibility(View.GONE);
            }

            activity.updateSubmitButton();

        }
    }

    /**
     * Adds nothing to the base failure handling.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
    }
}
