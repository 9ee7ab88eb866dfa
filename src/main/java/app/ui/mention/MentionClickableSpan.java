/*
 * Turns the mentioned names in shown text into tappable, link-colored spans. buildSpannedText
 * reads the server's mention JSON into name and url pairs. buildSpannedTextFromList sets one span
 * on each occurrence, directly on the given SpannableString. A tapped span logs where the text was
 * shown and opens the profile through AppUtils.handleDeepLink.
 */
package app.ui.mention;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks a mentioned name in shown text; a tap opens that user's profile.
 */
public class MentionClickableSpan extends ClickableSpan {
    public final Context context;
    public final String profileUrl;
    public final String source;
    public final String sourceId;

    public MentionClickableSpan(Context context, String profileUrl, String source, String sourceId) {
        this.context = context;
        this.profileUrl = profileUrl;
        this.source = source;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View widget) {
        // source is appended with no separator, so it must carry its own surrounding spaces, as
        // the listed values do.
        AppUtils.logEvent("Clicked on mention in" + source);
        AppUtils.handleDeepLink(context, profileUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Uses the paint's link color and removes the underline, so mentions look like links
        // without the usual underline.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

    /**
     * Spans every occurrence of each mentioned name in the text. source says where the text is
     * shown (" post ", " post comment ", " meetup comment ") and sourceId which item it is.
     */
    public static SpannableString buildSpannedText(Context context, SpannableString text, String source, String sourceId, JsonArray mentions) {
        List<MentionUtils> list = new ArrayList<>();
        if (mentions != null) {
            for (JsonElement element : mentions) {
                // Elements that are not objects are skipped. A missing url or name becomes "", and
                // an empty name is skipped when spans are set.
                if (!element.isJsonObject()) continue;
                JsonObject o = element.getAsJsonObject();
                list.add(new MentionUtils(o.has("url") ? o.get("url").getAsString() : "",
                        o.has("name") ? o.get("name").getAsString() : ""));
            }
        }
        return buildSpannedTextFromList(context, text, source, sourceId, list);
    }

    public static SpannableString buildSpannedTextFromList(Context context, SpannableString text, String source, String sourceId, List<MentionUtils> mentions) {
        // The SpannableString passed in gets the spans and is returned; a null text or list
        // returns the text as it came.
        if (text == null || mentions == null) return text;
        String plain = text.toString();
        for (MentionUtils mention : mentions) {
            if (mention == null || TextUtils.isEmpty(mention.name)) continue;
            // The search resumes at the end of each match, so matches of one name never overlap.
            // Example: "Ann" in "Ann and Ann" gets spans 0–3 and 8–11. There is no word-boundary
            // check, so the name also matches inside a longer word.
            int from = plain.indexOf(mention.name);
            while (from >= 0) {
                int end = from + mention.name.length();
                text.setSpan(new MentionClickableSpan(context, mention.url, source, sourceId), from, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = plain.indexOf(mention.name, end);
            }
        }
        return text;
    }
}
