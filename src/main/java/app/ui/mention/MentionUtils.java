package app.ui.mention;

import com.google.gson.annotations.SerializedName;

/**
 * One user mention of a post, comment or message: the name shown in the text and the profile it
 * links to. Lists of these go to the server as the "user_mentions" JSON and come back in it.
 */
public class MentionUtils {
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    public MentionUtils() {
    }

    public MentionUtils(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
