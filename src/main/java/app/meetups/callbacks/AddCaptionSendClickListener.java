/*
 * Click handler that puts the caption screen's media URI, caption text and post-on-feed flag into
 * a result Intent, returns it with RESULT_OK, finishes the activity and then records an analytics
 * event. Mentions are turned into JSON with the activity's shared Gson, but only when the
 * launching Intent turned mentions on.
 */
package app.meetups.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.ui.mention.MentionUtils;
import app.ui.util.UiHelpers;
import app.util.AppUtils;

import com.fenroza.app.features.meetups.AddCaptionActivity;

import java.util.HashMap;
import java.util.List;

public final class AddCaptionSendClickListener implements View.OnClickListener {

    public final AddCaptionActivity activity;

    public AddCaptionSendClickListener(AddCaptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String mediaCaption = activity.messageEdit.getMentionText();
        boolean enable = activity.postOnFeed;

        Intent data = new Intent();
        data.putExtra("ARG_POST_URI", activity.mediaUri);
        data.putExtra("ARG_MEDIA_CAPTION", mediaCaption);
        data.putExtra("ARG_IS_POST_ON_FEED_ENABLE", enable);
        // The launching Intent must carry extras, because getExtras() is dereferenced directly;
        // the mention JSON is added only when ARG_IS_MENTION_ENABLED is true.
        if (activity.getIntent().getExtras().getBoolean("ARG_IS_MENTION_ENABLED", false)) {
            List<MentionUtils> mentions = activity.messageEdit.getMentions();
            // The Gson is created once and cached on the activity, and the caption user-search
            // callback reuses the same instance.
            if(activity.lifecycleHelper == null) {
                activity.lifecycleHelper = UiHelpers.createGson();
            }
            data.putExtra("ARG_MENTION_STRING", activity.lifecycleHelper.toJson(mentions));
        }
        data.putExtra("ARG_MEDIA_CAPTION", mediaCaption);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();

        HashMap<String, String> eventParameters = new HashMap<>();
        // The event records only whether a caption was typed, as "true" or "false", and never the
        // caption text itself.
        eventParameters.put("Entered Caption", String.valueOf(!TextUtils.isEmpty(mediaCaption)));
        AppUtils.trackEvent("Clicked Send on Add Caption Page", eventParameters);
    }
}
