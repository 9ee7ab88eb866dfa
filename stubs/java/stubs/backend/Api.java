/*
 * Routes that copy outside web services (map and search lookups, trending GIFs, link shortening,
 * signed cloud uploads) are answered from this server's own Store and uploaded media, not from
 * those services' data.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in backend, part 3: the route table of the stand-in server (see BackendServer). Each path
 * of com.fenroza.app.network maps to a handler that reads and changes the Store and answers in
 * the shape the app's callbacks read: {"status": "PASS", ...} or, for a refusal,
 * {"status": "FAIL", "error": CODE, "message": text}. Lists carry page, items_per_page,
 * total_count, has_next_page, the list under the key the callback reads, and the same list as
 * "data" for the typed responses.
 */
final class Api {
    interface Handler {
        Object handle(Req r);
    }

    static final class Media {
        final byte[] bytes;
        final String type;

        Media(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final int PER_PAGE = 10;
    private final BackendServer server;
    private final Store s;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Api(BackendServer server) {
        this.server = server;
        this.s = server.store;
        auth();
        config();
        posts();
        comments();
        polls();
        meetups();
        chat();
        people();
        profile();
        offers();
        moderation();
        search();
        uploads();
    }

    // ---- plumbing -------------------------------------------------------------------------

    Object dispatch(Req r) {
        if (r.session != null && s.sessions.containsKey(r.session)) {
            r.user = s.get("users", s.sessions.get(r.session));
        }
        if (r.user == null && r.headerUser != null && !r.headerUser.isEmpty() && r.session == null) {
            r.user = s.get("users", r.headerUser);
        }
        String path = r.path.endsWith("/") || r.path.startsWith("/media/") || r.path.startsWith("/s3/") ? r.path : r.path + "/";
        if (path.startsWith("/media/")) {
            String key = path.substring("/media/".length());
            byte[] bytes = s.media.get(key);
            return bytes == null ? null : new Media(bytes, s.mediaTypes.getOrDefault(key, "application/octet-stream"));
        }
        if (path.startsWith("/s3/")) {
            return storeUpload(r, path.substring("/s3/".length()));
        }
        Handler h = routes.get(path);
        return h == null ? null : h.handle(r);
    }

    private void on(Handler h, String... paths) {
        for (String p : paths) {
            routes.put(p, h);
        }
    }

    /** A handler that needs a signed-in user; others get the refusal the callbacks check for. */
    private void user(Handler h, String... paths) {
        on(r -> r.user == null ? fail("INVALID_SESSION", "Please sign in again") : h.handle(r), paths);
    }

    /** A post's media item as the app reads it: a picture or a document. */
    private static JsonObject mediaItem(String type, String image, String doc, String name) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("image", image);
        m.addProperty("video", "");
        m.addProperty("doc", doc);
        m.addProperty("name", name);
        return m;
    }

    static JsonObject pass() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "PASS");
        return o;
    }

    static JsonObject fail(String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "FAIL");
        o.addProperty("error", error);
        o.addProperty("error_message", message);
        o.addProperty("message", message);
        return o;
    }

    /** One object: its fields at the top (as most callbacks read them), and as data/key. */
    static JsonObject one(String key, JsonObject item) {
        JsonObject o = pass();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("status", "PASS");
        o.add("data", item);
        o.add(key, item);
        JsonArray list = new JsonArray();
        list.add(item);
        o.add(key + "s", list);
        return o;
    }

    /** One page of a list, newest first, under each of the keys given and under "data". */
    static JsonObject page(Req r, List<JsonObject> items, String... keys) {
        return page(r, items, PER_PAGE, keys);
    }

    static JsonObject page(Req r, List<JsonObject> items, int per, String... keys) {
        int page = r.page();
        int from = Math.min(items.size(), (page - 1) * per);
        int to = Math.min(items.size(), from + per);
        JsonArray list = Store.array(items.subList(from, to));
        JsonObject o = pass();
        o.addProperty("page", page);
        o.addProperty("items_per_page", per);
        o.addProperty("total_count", items.size());
        o.addProperty("total_users", items.size());
        o.addProperty("total", items.size());
        o.addProperty("has_next_page", to < items.size());
        o.addProperty("sort_order", r.p("sort", "LATEST"));
        o.add("data", list);
        for (String k : keys) {
            o.add(k, list);
        }
        return o;
    }

    private static List<JsonObject> map(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(f.apply(o));
        }
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Fields that the app's models read as numbers: an empty value is left out, not stored. */
    private static final Set<String> NUMERIC = Set.of("lat", "long", "latitude", "longitude", "max_participants", "activity_id",
            "topic_id", "extend_end_time_by_mins", "image_width", "image_height", "distance", "offer_id", "reward_id");

    /** The request's fields as typed JSON values; lists stay lists; empty numbers left out. */
    private static JsonObject fields(Req r, String... skip) {
        JsonObject o = new JsonObject();
        outer:
        for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
            String key = e.getKey().replace("[]", "");
            for (String k : skip) {
                if (k.equals(key)) {
                    continue outer;
                }
            }
            List<String> v = e.getValue();
            if (v.size() == 1 && !e.getKey().endsWith("[]") && !key.endsWith("_ids") && !key.equals("options")) {
                if (!v.get(0).isEmpty() || !NUMERIC.contains(key)) {
                    o.add(key, Store.value(v.get(0)));
                }
            } else {
                JsonArray a = new JsonArray();
                for (String x : r.all(key)) {
                    a.add(Store.value(x));
                }
                o.add(key, a);
            }
        }
        return o;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsString().equals("true");
    }

    private static String low(String v) {
        return v == null ? "" : v.toLowerCase(Locale.ROOT);
    }

    private String url(String path) {
        return server.url() + path;
    }

    private boolean isAdmin(Req r) {
        return r.user != null && bool(r.user, "is_admin");
    }

    private boolean mayEdit(Req r, JsonObject o) {
        return isAdmin(r) || (r.uid() != null && r.uid().equals(Store.str(o, "created_by_id")));
    }

    /** The app's notification types (app.data.NotificationType) for the actions here. */
    private static final Map<String, String> NOTIFICATION_TYPES = Map.ofEntries(
            Map.entry("NEW_POST", "FRIEND_CREATED_POST"), Map.entry("POST_LIKE", "FOLLOW_POST"), Map.entry("FOLLOW", "FOLLOW"),
            Map.entry("POST_COMMENT", "COMMENT_ON_POST"), Map.entry("MEETUP_COMMENT", "MEETUP_COMMENT"),
            Map.entry("POLL_COMMENT", "FENROZA_POLL"), Map.entry("EVENT_COMMENT", "MEETUP_COMMENT"),
            Map.entry("PROGRAM_COMMENT", "PROGRAM_COMMENT_REPLY"), Map.entry("COMPLAINT_COMMENT", "EXT_COMPLAINT_DETAILS"),
            Map.entry("COMMENT_LIKE", "LIKE_POST_COMMENT"), Map.entry("MENTION", "USER_MENTIONS_IN_COMMENT"),
            Map.entry("MEETUP_REQUEST", "MEETUP_JOIN_REQUEST"), Map.entry("MEETUP_JOIN", "MEETUP_JOIN"),
            Map.entry("MEETUP_APPROVED", "MEETUP_JOIN_APPROVE"), Map.entry("CHAT_REQUEST", "MESSAGE_APPROVE"),
            Map.entry("CHAT_APPROVED", "MESSAGE_APPROVE"), Map.entry("POST_SHARE", "REFERRED_POST_NOTIF"),
            Map.entry("EVENT_INVITE", "FENROZA_MEETUP"), Map.entry("POLL_VOTE", "FENROZA_POLL"),
            Map.entry("COMPLAINT_STATUS", "EXT_COMPLAINT_DETAILS"), Map.entry("CONTENT_REMOVED", "POST_FOR_MODERATION"),
            Map.entry("REQUEST_TO_POST", "CREATE_POST_RECO"), Map.entry("CHAT_MESSAGE", "GROUP_CHAT_MESSAGE"));

    private void notify(String toUser, Req r, String type, String text, String objType, JsonObject obj) {
        if (toUser == null || toUser.equals(r.uid())) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("to_user_id", toUser);
        n.addProperty("type", NOTIFICATION_TYPES.getOrDefault(type, type));
        n.addProperty("layout_type", NOTIFICATION_TYPES.getOrDefault(type, type));
        n.addProperty("text", text);
        n.addProperty("title", text);
        n.addProperty("message_text_urlized", text);
        n.addProperty("message_description", "");
        n.addProperty("count", 1);
        n.addProperty("is_read", false);
        n.addProperty("is_seen", false);
        n.addProperty("from_user_id", r.uid());
        if (objType != null && obj != null) {
            n.addProperty("obj_type", objType);
            n.addProperty("obj_id", Store.str(obj, "id"));
        }
        s.add("notifications", n, r.uid());
    }

    // ---- rendering ------------------------------------------------------------------------

    private static final String[] USER_PRIVATE = {"phone_number", "email_code", "access_token"};

    JsonObject user(String id, Req r) {
        JsonObject u = s.get("users", id);
        return u == null ? null : user(u, r);
    }

    JsonObject user(JsonObject u, Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"first_name", "last_name", "username", "unique_name", "gender", "profile_picture",
                "profile_picture_large", "location", "work_designation", "workplace_name", "college_relation", "passion",
                "user_tag", "website", "apartment_tower", "apartment_flat_number", "email", "official_email", "language_code", "meta_data", "status"}) {
            o.addProperty(k, "");
        }
        o.addProperty("age", 0); // read as a number (DiscoverPeopleActivity) and as text
        o.addProperty("is_online", false); // until the user's app says it is online (set_online)
        // Match bands of the profile-picture ring (CircularImageView): fractions of 1.
        o.addProperty("user_match_threshold_1", 0.7);
        o.addProperty("user_match_threshold_2", 0.4);
        o.addProperty("character_limit_post", 5000); // the post screens' length limit
        o.addProperty("character_limit_post_comment", 300); // the comment screens' length limit
        o.addProperty("character_limit_status", 150); // the status screen's and profile card's limit
        o.add("profile_sections_order", s.community.get("profile_sections_order"));
        o.addProperty("num_poll_recommendations", 5); // polls suggested after one is answered
        o.addProperty("min_onboarding_polls", 3); // polls a new user answers in onboarding (OnBoardingQuestionsActivity)
        o.addProperty("number_of_opinions", filter(s.all("poll_options"), x -> s.has("vote", Store.str(x, "id"), Store.str(u, "id"))).size());
        o.addProperty("hide_apartment_flat_details", false); // until the user hides them (set_apartment_details)
        merge(o, u);
        // The tag the user carries, as the person cards show it (a badge with a display name).
        JsonObject tag = new JsonObject();
        tag.addProperty("name", blank(Store.str(o, "user_tag")) ? "" : Store.str(o, "user_tag"));
        tag.addProperty("display_name", tag.get("name").getAsString());
        tag.addProperty("type", "USER_TAG");
        o.add("selected_tag", tag);
        // The badge shown beside the name: the first the user was given, else none.
        JsonArray badges = o.has("assigned_badges") && o.get("assigned_badges").isJsonArray() ? o.getAsJsonArray("assigned_badges") : new JsonArray();
        JsonObject badge = badges.size() > 0 ? badges.get(0).getAsJsonObject() : new JsonObject();
        for (String k : new String[]{"name", "display_name", "image", "color", "info", "type"}) {
            if (!badge.has(k)) {
                badge.addProperty(k, "");
            }
        }
        o.add("selected_badge", badge);
        // The account screen reads the area as a name and the places as objects, empty when unset.
        o.addProperty("area", blank(Store.str(u, "area_name")) ? "" : Store.str(u, "area_name"));
        for (String k : new String[]{"hometown", "workplace", "education"}) {
            JsonObject place = o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k).deepCopy() : new JsonObject();
            if (place.has("name")) {
                place.add("plain_name", place.get("name"));
                place.addProperty("work_designation", Store.str(o, "work_designation"));
                for (String f : new String[]{"workplace_location", "year_of_admission", "branch"}) {
                    place.addProperty(f, blank(Store.str(u, f)) ? "" : Store.str(u, f));
                }
                place.addProperty("work_status", true);
            }
            o.add(k, place);
        }
        for (String k : USER_PRIVATE) {
            o.remove(k);
        }
        String id = Store.str(u, "id");
        String viewer = r.uid();
        if (u.has("privacy_settings") && !id.equals(viewer)) {
            // What the user keeps to themselves (PrivacySettings) is left blank for others.
            for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("privacy_settings").entrySet()) {
                if ("ONLY_ME".equals(e.getValue().getAsString())) {
                    o.add(e.getKey(), o.has(e.getKey()) && o.get(e.getKey()).isJsonPrimitive()
                            && o.getAsJsonPrimitive(e.getKey()).isNumber() ? new JsonPrimitive(0) : new JsonPrimitive(""));
                }
            }
        }
        o.addProperty("is_following", s.has("follow", id, viewer));
        o.addProperty("is_follower", viewer != null && s.has("follow", viewer, id));
        o.addProperty("number_of_followers", s.rel("follow", id).size());
        o.addProperty("number_of_following", s.targetsOf("follow", id).size());
        o.addProperty("number_of_followers_string", String.valueOf(s.rel("follow", id).size()));
        o.addProperty("number_of_following_string", String.valueOf(s.targetsOf("follow", id).size()));
        o.addProperty("num_posts", filter(s.all("posts"), p -> id.equals(Store.str(p, "created_by_id"))).size());
        o.addProperty("num_meetups", filter(s.all("meetups"), p -> id.equals(Store.str(p, "created_by_id"))).size());
        o.addProperty("num_comments", filter(s.all("comments"), p -> id.equals(Store.str(p, "created_by_id"))).size());
        int likes = 0;
        for (JsonObject p : s.all("posts")) {
            if (id.equals(Store.str(p, "created_by_id"))) {
                likes += s.rel("like_post", Store.str(p, "id")).size();
            }
        }
        o.addProperty("total_likes", likes);
        o.addProperty("is_fenroza_friend", s.has("friend", id, viewer));
        o.addProperty("chat_status", friendStatus(viewer, id));
        o.addProperty("receive_chat_request", !u.has("receive_chat_request") || bool(u, "receive_chat_request"));
        o.addProperty("blocked_by", s.has("block", id, viewer) ? viewer : s.has("block", viewer, id) ? id : "");
        o.addProperty("percentage_match", match(viewer, id));
        o.addProperty("remaining_credits", credits(id));
        o.addProperty("credits", credits(id));
        if (!o.has("people_to_meet")) {
            o.add("people_to_meet", categories(s.targetsOf("people_to_meet", id), r));
        }
        o.addProperty("username", blank(Store.str(o, "username")) ? "user" + id : Store.str(o, "username"));
        o.addProperty("unique_name", o.get("username").getAsString());
        return o;
    }

    /** The app's FriendRequestState names. */
    private String friendStatus(String viewer, String other) {
        if (viewer == null) {
            return "BLANK";
        }
        if (s.has("friend", other, viewer)) {
            return "APPROVED";
        }
        if (s.has("chat_request", other, viewer)) {
            return "REQUESTED";
        }
        if (s.has("chat_request", viewer, other)) {
            return "REQUEST_RECEIVED";
        }
        return "BLANK";
    }

    /** Share of the viewer's chosen categories that the other user chose too, in percent. */
    private int match(String viewer, String other) {
        if (viewer == null || other == null) {
            return 0;
        }
        List<String> mine = s.targetsOf("people_to_meet", viewer);
        List<String> theirs = s.targetsOf("people_to_meet", other);
        if (mine.isEmpty()) {
            return 0;
        }
        int common = 0;
        for (String c : mine) {
            if (theirs.contains(c)) {
                common++;
            }
        }
        return common * 100 / mine.size();
    }

    private JsonArray categories(List<String> ids, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : categoryList(r)) {
            String id = Store.str(c, "id");
            String unique = Store.str(c, "unique_id");
            if (ids.contains(id) || ids.contains(unique)) {
                a.add(c);
            }
        }
        return a;
    }

    private List<JsonObject> categoryList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.community.getAsJsonArray("people_to_meet")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String id = Store.str(c, "id");
            c.addProperty("is_following", s.has("people_to_meet", id, r.uid()));
            c.addProperty("is_selected", s.has("people_to_meet", id, r.uid()));
            c.addProperty("num_following", s.rel("people_to_meet", id).size());
            int posts = 0;
            for (JsonObject p : s.all("posts")) {
                if (p.has("people_to_meet_ids") && p.get("people_to_meet_ids").toString().contains(id)) {
                    posts++;
                }
            }
            c.addProperty("total_posts", posts);
            c.addProperty("new_posts", posts);
            list.add(c);
        }
        return list;
    }

    private List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        } else if (o.has(key)) {
            list.add(o.get(key).getAsString());
        }
        return list;
    }

    private static final String[] POST_TEXT = {"title", "text", "image", "video", "preview_link", "preview_title",
            "preview_image", "preview_source", "preview_source_icon", "label", "price", "city", "privacy", "book_author",
            "incident_location", "incident_datetime", "submission_status", "submission_feedback", "moderation_reason",
            "published_date", "doc", "image_url", "video_url", "complaint_status"};

    JsonObject post(JsonObject p, Req r) {
        JsonObject o = new JsonObject();
        for (String k : POST_TEXT) {
            o.addProperty(k, "");
        }
        o.addProperty("type", "POST");
        o.addProperty("layout_type", "POST");
        o.addProperty("comments_enabled", true);
        for (String k : new String[]{"image_height", "image_width", "preview_height", "preview_width"}) {
            o.addProperty(k, 0);
        }
        o.add("comment_suggestions", new JsonArray());
        o.add("categories", new JsonArray());
        merge(o, p);
        o.addProperty("is_announcement", "ANNOUNCEMENT".equals(Store.str(o, "type")));
        String id = Store.str(p, "id");
        if (blank(Store.str(o, "image")) && !blank(Store.str(p, "image_url"))) {
            o.addProperty("image", Store.str(p, "image_url"));
        }
        if (blank(Store.str(o, "image")) && String.valueOf(Store.str(p, "post_medias")).startsWith("[")) { // a news story's media list
            JsonArray medias = com.google.gson.JsonParser.parseString(Store.str(p, "post_medias")).getAsJsonArray();
            o.addProperty("image", medias.size() > 0 ? Store.str(medias.get(0).getAsJsonObject(), "image") : "");
        }
        if (blank(Store.str(o, "video")) && !blank(Store.str(p, "video_url"))) {
            o.addProperty("video", Store.str(p, "video_url"));
        }
        o.addProperty("is_video", !blank(Store.str(o, "video")));
        o.addProperty("urlized_text", Store.str(o, "text"));
        o.addProperty("unique_url", url("post/" + id));
        o.addProperty("post_share_text", Store.str(o, "title") + " " + url("post/" + id));
        o.addProperty("num_likes", s.rel("like_post", id).size());
        o.addProperty("liked_by_user", s.has("like_post", id, r.uid()));
        o.addProperty("is_saved", s.has("save_post", id, r.uid()));
        o.addProperty("is_notification_on", !s.has("mute_post", id, r.uid()));
        o.addProperty("num_shares", s.rel("share_post", id).size());
        o.addProperty("num_views", s.rel("view_post", id).size());
        o.addProperty("num_comments", comments("post", id).size());
        o.addProperty("post_id", id);
        int match = match(r.uid(), Store.str(p, "created_by_id"));
        o.addProperty("percentage_match_with_op", match);
        o.addProperty("percentage_match_in_topic", match / 100.0);
        o.addProperty("percentage_match", match / 100.0);
        JsonObject by = user(Store.str(p, "created_by_id"), r);
        if (by != null) {
            o.add("created_by", by);
            o.addProperty("created_by_id", Store.str(by, "id"));
            o.addProperty("first_name", Store.str(by, "first_name"));
        }
        o.add("people_to_meet", categories(strings(p, "people_to_meet_ids"), r));
        // The post's topic as the feed and the search results read it: its first category's name.
        JsonObject topic = new JsonObject();
        JsonArray cats = o.getAsJsonArray("people_to_meet");
        topic.addProperty("topic", cats.size() > 0 ? Store.str(cats.get(0).getAsJsonObject(), "name") : "");
        o.add("topic", topic);
        if (isComplaint(p)) { // its sub-category, else its category
            JsonObject sub = complaintSubCategory(p);
            o.add("sub_interest", sub != null ? sub : o.getAsJsonArray("people_to_meet").size() > 0
                    ? o.getAsJsonArray("people_to_meet").get(0) : new JsonObject());
        }
        if (!o.has("media") || !o.get("media").isJsonArray()) {
            JsonArray media = new JsonArray();
            List<String> urls = strings(p, "media_urls");
            // Files uploaded to the upload address that creating this post handed out.
            for (String key : s.media.keySet()) {
                if (key.endsWith("-post_" + id)) {
                    urls.add(url("media/" + key));
                }
            }
            for (String u : urls) {
                media.add(mediaItem("IMAGE", u, "", ""));
            }
            if (blank(Store.str(o, "image")) && !urls.isEmpty()) { // the post's picture: its first
                o.addProperty("image", urls.get(0));
            }
            if (!blank(Store.str(p, "doc"))) { // a document post: its file, named as it was uploaded
                media.add(mediaItem("DOCUMENT", "", Store.str(p, "doc"), Store.str(p, "doc").replaceFirst(".*/media/\\d+-", "")));
            }
            o.add("media", media);
        }
        o.add("locations", new JsonArray());
        o.add("user_mentions", String.valueOf(Store.str(p, "user_mentions")).startsWith("[") // the JSON list the app sent
                ? com.google.gson.JsonParser.parseString(Store.str(p, "user_mentions")) : new JsonArray());
        String author = Store.str(p, "created_by_id");
        o.addProperty("blocked_by", s.has("block", author, r.uid()) ? r.uid() : s.has("block", r.uid(), author) ? author : "");
        return o;
    }

    private List<JsonObject> comments(String parentType, String id) {
        return filter(s.all("comments"), c -> (parentType + ":" + id).equals(Store.str(c, "parent")));
    }

    JsonObject comment(JsonObject c, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("comment", "");
        o.addProperty("text", "");
        o.addProperty("image", "");
        for (String k : new String[]{"preview_link", "preview_image", "preview_title", "preview_source"}) {
            o.addProperty(k, "");
        }
        o.addProperty("is_video", false);
        merge(o, c);
        String id = Store.str(c, "id");
        String text = blank(Store.str(o, "comment")) ? Store.str(o, "text") : Store.str(o, "comment");
        o.addProperty("comment", text);
        o.addProperty("text", text);
        o.addProperty("urlized_text", text);
        o.addProperty("urlized_comment", text);
        o.addProperty("num_likes", s.rel("like_comment", id).size());
        o.addProperty("liked_by_user", s.has("like_comment", id, r.uid()));
        o.addProperty("is_liked", s.has("like_comment", id, r.uid()));
        o.addProperty("percentage_match", match(r.uid(), Store.str(c, "created_by_id")) / 100.0);
        o.add("user_mentions", new JsonArray());
        JsonObject by = user(Store.str(c, "created_by_id"), r);
        if (by != null) {
            o.add("created_by", by);
            o.add("user", by);
        }
        return o;
    }

    JsonObject meetup(JsonObject m, Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"title", "text", "image", "image_url", "address", "privacy", "start_time", "end_time",
                "preview_link", "preview_title", "preview_image", "preview_source", "user_messaging_header", "pinned_topic"}) {
            o.addProperty(k, "");
        }
        o.addProperty("type", "MEETUP");
        merge(o, m);
        String id = Store.str(m, "id");
        if (blank(Store.str(o, "image"))) {
            o.addProperty("image", Store.str(o, "image_url"));
        }
        Set<String> going = s.rel("going_meetup", id);
        o.addProperty("num_going", going.size());
        o.addProperty("is_going", s.has("going_meetup", id, r.uid()));
        o.addProperty("is_group_admin", s.has("meetup_admin", id, r.uid()));
        o.addProperty("is_muted", s.has("mute_meetup", id, r.uid()));
        o.addProperty("pending_requests_count", s.rel("meetup_request", id).size());
        o.addProperty("approved_requests_count", going.size());
        o.addProperty("meetup_request_status", s.has("going_meetup", id, r.uid()) ? "APPROVED"
                : s.has("meetup_request", id, r.uid()) ? "REQUESTED" : s.has("meetup_rejected", id, r.uid()) ? "REJECT" : "");
        o.addProperty("is_expired", expired(m));
        o.addProperty("is_hidden", bool(m, "requests_stopped"));
        o.addProperty("num_comments", comments("meetup", id).size());
        o.addProperty("unique_url", url("meetup/" + id));
        o.addProperty("urlized_text", Store.str(o, "text"));
        o.addProperty("room_id", "meetup_" + id);
        o.addProperty("meetup_id", id);
        o.addProperty("_id", id);
        o.addProperty("meetup_type", Store.str(o, "type"));
        o.addProperty("has_messaged", r.uid() != null && !filter(messagesOf("meetup_" + id), x -> r.uid().equals(Store.str(x, "from_user_id"))).isEmpty());
        for (String k : new String[]{"chat_access_message", "entry_question"}) {
            if (!o.has(k)) {
                o.addProperty(k, "");
            }
        }
        if (!o.has("chat_access")) {
            o.addProperty("chat_access", "ALL");
        }
        o.addProperty("enable_leave_group", true);
        o.addProperty("is_entry_question_mandatory", bool(m, "is_entry_question_mandatory"));
        o.addProperty("is_new", false);
        JsonArray users = new JsonArray();
        for (String u : going) {
            JsonObject x = user(u, r);
            if (x != null) {
                x.addProperty("is_group_admin", s.has("meetup_admin", id, u));
                users.add(x);
            }
        }
        o.add("users_going", users);
        JsonObject by = user(Store.str(m, "created_by_id"), r);
        if (by != null) {
            o.add("created_by", by);
        }
        o.add("people_to_meet", categories(strings(m, "people_to_meet_ids"), r));
        for (JsonObject a : activities()) {
            if (Store.str(a, "id").equals(Store.str(m, "activity_id"))) {
                o.add("post_activity", a);
            }
        }
        o.add("locations", new JsonArray());
        o.add("user_mentions", new JsonArray());
        return o;
    }

    private boolean expired(JsonObject m) {
        String end = Store.str(m, "end_time");
        return !blank(end) && end.compareTo(Store.now()) < 0 && end.length() >= 10 && end.charAt(4) == '-';
    }

    private List<JsonObject> activities() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.community.getAsJsonArray("activities")) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    JsonObject poll(JsonObject p, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("image", "");
        o.addProperty("end_date", "");
        o.addProperty("moderation_reason", "");
        merge(o, p);
        String id = Store.str(p, "id");
        o.addProperty("question", Store.str(p, "title"));
        JsonArray options = new JsonArray();
        int total = 0;
        String voted = null;
        for (JsonElement e : p.getAsJsonArray("option_ids")) {
            JsonObject opt = s.get("poll_options", e.getAsString());
            if (opt == null) {
                continue;
            }
            JsonObject x = new JsonObject();
            x.addProperty("id", opt.get("id").getAsLong());
            x.addProperty("option", Store.str(opt, "option"));
            int votes = s.rel("vote", Store.str(opt, "id")).size();
            x.addProperty("votes", votes);
            total += votes;
            if (s.has("vote", Store.str(opt, "id"), r.uid())) {
                voted = Store.str(opt, "id");
            }
            options.add(x);
        }
        o.add("options", options);
        o.addProperty("total_votes", total);
        o.addProperty("is_voted", voted != null);
        o.addProperty("voted_option", voted == null ? 0 : Long.parseLong(voted));
        o.addProperty("number_of_comments", comments("poll", id).size());
        o.addProperty("unique_url", url("poll/" + id));
        o.addProperty("score", total);
        JsonObject by = user(Store.str(p, "created_by_id"), r);
        if (by != null) {
            o.add("created_by", by);
            o.add("creator", by);
        }
        return o;
    }

    private JsonObject render(String table, JsonObject o, Req r) {
        switch (table) {
            case "posts":
                return post(o, r);
            case "meetups":
            case "events":
                return meetup(o, r);
            case "polls":
                return poll(o, r);
            case "users":
                return user(o, r);
            case "comments":
                return comment(o, r);
            default:
                return o;
        }
    }

    // ---- sign up and in ---------------------------------------------------------------------

    private JsonObject session(Req r, JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        s.sessions.put(token, Store.str(u, "id"));
        r.newSession = token;
        r.user = u;
        boolean signUp = bool(u, "new_signup");
        u.remove("new_signup");
        JsonObject o = one("user", user(u, r));
        // a user who joined today is new: the app keeps the user's fields and welcomes them on their first session
        o.getAsJsonObject("user").addProperty("is_new_user", Store.str(u, "date_joined").startsWith(Store.now().substring(0, 10)));
        o.addProperty("user_id", Store.str(u, "id"));
        o.addProperty("token", token);
        o.addProperty("socket_token", token);
        o.addProperty("session_id", token);
        o.addProperty("sign_up", signUp);
        o.addProperty("is_phone_number_verified", u.has("phone_number"));
        addCommunity(o);
        o.add("community", s.community.deepCopy());
        return o;
    }

    private void addCommunity(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : s.community.entrySet()) {
            if (!e.getKey().equals("offers") && !e.getKey().equals("rewards") && !e.getKey().equals("meeting_rooms")) {
                o.add(e.getKey().equals("id") ? "community_id" : e.getKey(), e.getValue());
            }
        }
    }

    private JsonObject findOrCreateUser(String key, String value) {
        JsonObject u = s.find("users", key, value);
        if (u == null) {
            u = new JsonObject();
            u.addProperty(key, value);
            u.addProperty("date_joined", Store.now());
            u.addProperty("community_code", Store.str(s.community, "community_code"));
            // The community's admins: its first user, and those its operator lists in the setting backend.admins.
            u.addProperty("is_admin", s.all("users").isEmpty() || List.of(System.getProperty("backend.admins", "").split(",")).contains(value));
            u.addProperty("is_verified", true);
            u.addProperty("new_signup", true);
            s.add("users", u, null);
            u.addProperty("created_by_id", Store.str(u, "id"));
            u.addProperty("referral_code", "U" + Store.str(u, "id")); // the code in the user's invite link
        }
        return u;
    }

    private String newCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(to, code);
        System.out.println("[backend stand-in] one-time code for " + to + ": " + code);
        return code;
    }

    private void auth() {
        on(r -> {
            JsonObject o = r.user != null ? session(r, r.user) : fail("INVALID_SESSION", "Not signed in");
            o.addProperty("min_app_version", s.community.get("min_app_version").getAsInt());
            o.addProperty("latest_app_version", s.community.get("latest_app_version").getAsInt());
            return o;
        }, "/check_authentication/");
        on(r -> {
            if (!Store.str(s.community, "community_code").equalsIgnoreCase(r.p("community_code", ""))) {
                return fail("INVALID_COMMUNITY", "No community has this code");
            }
            JsonObject u = findOrCreateUser("device_mac", "guest-" + r.p("mac", "") + "-" + random.nextInt(1 << 30));
            u.addProperty("is_guest", true);
            u.addProperty("language_code", r.p("language_code", "en"));
            return session(r, u);
        }, "/guest_signup/");
        on(r -> {
            String phone = r.p("phone_number");
            if (blank(phone) || !phone.replaceAll("[^0-9]", "").matches("\\d{6,15}")) {
                return fail("INVALID_PHONE_NUMBER", "Enter a valid phone number");
            }
            JsonObject u = s.find("users", "phone_number", phone);
            if (u != null && bool(u, "is_blacklisted")) {
                return fail("USER_BLACKLISTED", "This account is suspended");
            }
            newCode(phone);
            JsonObject o = pass();
            o.addProperty("is_registered", u != null);
            o.addProperty("phone_auth", true);
            return o;
        }, "/check_login_access/", "/send_otp_to_phone_number/", "/send_otp/");
        on(r -> {
            String email = r.p("email");
            if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("INVALID_EMAIL", "Enter a valid email address");
            }
            newCode(email.toLowerCase(Locale.ROOT));
            return pass();
        }, "/send_otp_to_email/");
        // A matching code gives an access token for the phone number or address; the app signs
        // up or in with it (signup_with_token), or attaches it (verify_phone_number_with_token).
        on(r -> {
            boolean email = r.path.contains("email");
            String to = email ? low(r.p("email")) : r.p("phone_number");
            String code = to == null ? null : s.codes.get(to);
            if (code == null || !code.equals(r.p("otp"))) {
                return fail("INVALID_OTP", "The code does not match");
            }
            s.codes.remove(to);
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            s.codes.put("token:" + token, (email ? "email:" : "phone_number:") + to);
            JsonObject o = pass();
            o.addProperty("access_token", token);
            return o;
        }, "/verify_phone_number_otp/", "/verify_email_otp/");
        on(r -> {
            String token = r.p("access_token");
            if (blank(token)) {
                return fail("INVALID_TOKEN", "Sign-in was cancelled");
            }
            // A token from an OTP names a phone number or address; any other token (Facebook,
            // Google, account kit: sign-in services that are not rebuilt) stands for itself.
            String identity = s.codes.getOrDefault("token:" + token, "access_token:" + r.path + token);
            String key = identity.substring(0, identity.indexOf(':'));
            String value = identity.substring(identity.indexOf(':') + 1);
            JsonObject u;
            if (r.path.contains("verify_phone") || r.path.contains("connect_facebook")) {
                if (r.user == null) {
                    return fail("INVALID_SESSION", "Please sign in again");
                }
                JsonObject other = s.find("users", key, value);
                if (other != null && other != r.user) {
                    return fail("DEVICE_REGISTERED", "This number belongs to another account");
                }
                u = r.user;
                u.addProperty(key, value);
            } else if (r.path.startsWith("/signup_with_token") && blank(r.p("community_code")) && s.find("users", key, value) == null) {
                // A new user names the community first (the app asks for its code on NOT_REGISTERED).
                return fail("NOT_REGISTERED", "Enter your community's code");
            } else {
                u = findOrCreateUser(key, value);
                JsonObject inviter = s.find("users", "referral_code", r.p("user_referral_code"));
                if (bool(u, "new_signup") && inviter != null) {
                    u.addProperty("referred_by_id", Store.str(inviter, "id"));
                }
            }
            if (bool(u, "is_blacklisted")) {
                return fail("USER_BLACKLISTED", "This account is suspended");
            }
            u.addProperty("is_guest", false);
            if (key.equals("email")) {
                u.addProperty("is_email_verified", true);
            }
            return session(r, u);
        }, "/signup_with_token/", "/social_signup_with_token/facebook/", "/social_signup_with_token/google-oauth2/",
                "/verify_phone_number_with_token/", "/connect_facebook/");
        on(r -> {
            String code = r.p("invite_code", "");
            JsonObject inviter = s.find("users", "referral_code", code);
            return code.equalsIgnoreCase(Store.str(s.community, "community_code")) || inviter != null ? pass()
                    : fail("INVALID_INVITE_CODE", "This invite code is not valid");
        }, "/verify_invite_code/");
        on(r -> {
            if (r.session != null) {
                s.sessions.remove(r.session);
            }
            return pass();
        }, "/logout_app_post/");
        user(r -> {
            // Deletion is pending (the app tells of 48 hours): the user stays and may reactivate.
            r.user.addProperty("is_delete_requested", true);
            r.user.addProperty("delete_feedback", r.p("feedback", ""));
            s.sessions.remove(r.session);
            return pass();
        }, "/delete_account/");
        user(r -> {
            r.user.addProperty("is_delete_requested", false);
            return pass();
        }, "/api/sdk/reactivate_account/");
    }

    // ---- config ------------------------------------------------------------------------------

    private void config() {
        Handler community = r -> {
            String code = r.p("community_code");
            if (!blank(code) && !code.equalsIgnoreCase(Store.str(s.community, "community_code"))) {
                JsonObject o = fail("INVALID_COMMUNITY", "No community has this code");
                o.add("login_options", new JsonArray());
                o.addProperty("phone_auth", "");
                return o;
            }
            JsonObject o = pass();
            addCommunity(o);
            o.add("community", s.community.deepCopy());
            if (r.p("type") != null) {
                JsonObject messages = s.community.getAsJsonObject("user_messages");
                JsonObject m = messages.has(r.p("type")) ? messages.getAsJsonObject(r.p("type")) : new JsonObject();
                o.addProperty("title", m.has("title") ? m.get("title").getAsString() : "");
                o.addProperty("message", m.has("message") ? m.get("message").getAsString() : "");
            }
            if (r.user != null) {
                o.add("user", user(r.user, r));
            } else {
                // Signed out, the app still keeps the config's user prefs (AppUtils.saveUserPrefs):
                // the match bands that each profile-picture ring reads when it is made.
                JsonObject prefs = new JsonObject();
                prefs.addProperty("user_match_threshold_1", 0.7);
                prefs.addProperty("user_match_threshold_2", 0.4);
                o.add("user", prefs);
            }
            return o;
        };
        on(community, "/get_config/", "/get_community_messaging/", "/get_minimal_theme/", "/get_theme/", "/get_languages/",
                "/get_footer_banner_config/", "/get_widget_config/", "/get_request_invite_details/",
                "/get_user_message/");
        on(r -> {
            JsonObject o = pass();
            merge(o, s.community.getAsJsonObject("force_update"));
            o.add("community", s.community.deepCopy());
            return o;
        }, "/get_force_update_details/");
        // The onboarding step asks for the user's own community (name and type), kept on the user.
        user(r -> {
            r.user.addProperty("user_community_name", r.p("community_name", ""));
            r.user.addProperty("user_community_type", r.p("community_type", ""));
            return pass();
        }, "/update_community_details/");
        on(r -> {
            JsonObject o = pass();
            o.add("community_types", s.community.get("community_types"));
            return o;
        }, "/get_community_types/");
        Handler cats = r -> {
            JsonObject o = pass();
            List<JsonObject> list = categoryList(r);
            if (r.path.contains("my_people") || r.path.contains("discover")) {
                list = filter(list, c -> bool(c, "is_following") || r.path.contains("discover"));
            }
            if (r.path.contains("admin_post") && !isAdmin(r)) {
                list = new ArrayList<>(); // only admins post announcements
            }
            o.add("data", Store.array(list));
            o.add("people_to_meet", Store.array(list));
            o.add("categories", Store.array(list));
            o.add("topics", Store.array(list));
            return o;
        };
        on(cats, "/get_people_to_meet_options/", "/get_my_people_to_meet_options/", "/get_news_feed_categories/",
                "/get_programs_categories/", "/get_create_post_tags/", "/get_discover_screen_people_to_meet_options/",
                "/get_admin_post_people_to_meet_options/", "/get_create_post_people_to_meet_options/", "/topics_all/",
                "/topics_categories/", "/cache_topics/", "/get_create_post_topics/", "/mcp_topics/", "/get_people_to_meet_options_auto/",
                "/topics_followed/");
        on(r -> {
            JsonObject o = pass();
            o.add("data", Store.array(activities()));
            o.add("activities", Store.array(activities()));
            return o;
        }, "/get_all_activities/", "/get_post_activities/", "/get_my_activities/");
        on(r -> {
            JsonObject o = pass();
            JsonArray tiles = new JsonArray();
            for (JsonObject c : categoryList(r)) {
                JsonObject t = new JsonObject();
                for (String k : new String[]{"id", "name", "icon", "image", "rank", "total_posts", "new_posts"}) {
                    if (c.has(k)) {
                        t.add(k, c.get(k));
                    }
                }
                // a tile opens its category's announcements, with what that screen reads
                t.addProperty("android_screen", "com.fenroza.app.features.announcements.AnnouncementActivity");
                JsonObject params = new JsonObject();
                params.addProperty("id", Store.str(c, "id"));
                params.addProperty("title", Store.str(c, "name"));
                params.addProperty("unique_id", Store.str(c, "unique_id"));
                t.add("parameters", params);
                tiles.add(t);
            }
            o.add("data", tiles);
            return o;
        }, "/get_feed_tiles/");
        on(r -> {
            JsonObject o = pass();
            JsonArray subs = new JsonArray();
            for (JsonObject c : categoryList(r)) {
                if (Store.str(c, "unique_id").equals(r.p("people_to_meet_unique_id", "Complaints")) && c.has("sub_categories")) {
                    subs = c.getAsJsonArray("sub_categories");
                }
            }
            o.add("sub_categories", subs);
            o.add("sub_interest", subs);
            o.add("categories", subs);
            o.add("data", subs);
            return o;
        }, "/get_sub_interests/", "/external/get_categories/", "/external/get_complaint_type/");
        user(r -> {
            List<String> ids = new ArrayList<>();
            for (String option : r.all("options")) {
                // A ranked choice comes as {"rank", "id"}.
                ids.add(option.startsWith("{") ? Store.str(com.google.gson.JsonParser.parseString(option).getAsJsonObject(), "id") : option);
            }
            if ("true".equals(r.p("reset"))) {
                for (String c : s.targetsOf("people_to_meet", r.uid())) {
                    s.set("people_to_meet", c, r.uid(), false);
                }
            }
            for (String id : ids) {
                s.set("people_to_meet", id, r.uid(), !r.path.contains("remove"));
            }
            return one("user", user(r.user, r));
        }, "/set_people_to_meet_option/", "/set_ranked_people_to_meet_option/", "/remove_people_to_meet_option/");
        user(r -> {
            s.set("people_to_meet", r.p("topic_id"), r.uid(), !r.path.contains("unfollow"));
            return pass();
        }, "/follow_topic/", "/unfollow_topic/");
        user(r -> {
            r.user.add(r.path.contains("program") ? "program_order" : "news_order", fields(r).get("people_to_meet_ids"));
            return pass();
        }, "/set_news_feed_categories_order/", "/set_program_feed_categories_order/");
        on(r -> {
            JsonObject o = pass();
            List<JsonObject> list = filter(s.all("users"), u -> !bool(u, "is_guest"));
            o.addProperty("new_signups", list.size());
            o.addProperty("num_users", list.size());
            o.addProperty("num_posts", s.all("posts").size());
            o.addProperty("num_meetups", s.all("meetups").size());
            o.addProperty("num_messages", s.all("messages").size());
            o.addProperty("num_comments", s.all("comments").size());
            int likes = 0;
            for (JsonObject p : s.all("posts")) {
                likes += s.rel("like_post", Store.str(p, "id")).size();
            }
            o.addProperty("num_likes", likes);
            o.addProperty("active_users", filter(list, u -> bool(u, "is_online")).size());
            o.addProperty("unique_posts_users", distinctCreators("posts"));
            o.addProperty("unique_comment_users", distinctCreators("comments"));
            o.addProperty("unique_meetup_users", distinctCreators("meetups"));
            o.addProperty("unique_message_users", distinctCreators("messages"));
            return o;
        }, "/get_community_stats/");
        on(r -> {
            JsonObject o = pass();
            o.add("data", new JsonArray());
            o.add("static_info", new JsonArray());
            o.add("dynamic_info", new JsonArray());
            o.addProperty("page", r.page());
            return o;
        }, "/static_response/", "/get_live_stream/", "/get_event_partners/",
                "/get_create_poll_images/");
        // The community's information pages, by id; each page's sections as "static_info".
        on(r -> {
            List<JsonObject> sections = new ArrayList<>();
            for (JsonElement e : s.community.getAsJsonArray("static_info")) {
                if (Store.str(e.getAsJsonObject(), "id").equals(r.p("id", ""))) {
                    for (JsonElement x : e.getAsJsonObject().getAsJsonArray("sections")) {
                        sections.add(x.getAsJsonObject());
                    }
                }
            }
            return page(r, sections, "static_info");
        }, "/get_static_info/");
        // The community's information screens, by id: their cards as "dynamic_info".
        on(r -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : s.community.getAsJsonArray("dynamic_info")) {
                if (Store.str(e.getAsJsonObject(), "id").equals(r.p("id", ""))) {
                    for (JsonElement x : e.getAsJsonObject().getAsJsonArray("cards")) {
                        cards.add(x.getAsJsonObject());
                    }
                }
            }
            return page(r, cards, "dynamic_info");
        }, "/get_dynamic_info/");
        // Flags and settings the app sets on the signed-in user.
        user(r -> {
            JsonObject flags = r.user.has("flags") ? r.user.getAsJsonObject("flags") : new JsonObject();
            JsonObject f = fields(r);
            f.addProperty("at", Store.now());
            flags.add(r.path.replace("/", ""), f);
            r.user.add("flags", flags);
            return pass();
        }, "/set_seen_college_info/", "/reset_show_settings_dot_flag/", "/set_dont_like_the_app/", "/set_like_the_app/",
                "/set_app_rated/", "/set_play_store_rated/", "/mark_user_onboarded/", "/set_analytics/", "/set_android_app_version/",
                "/set_post_type_training/", "/set_post_follow_trained/", "/gcm_device/inactivate/", "/gcm_device/register/",
                "/track_push_notif/", "/analytics/offers/impressions/", "/search_feedback/",
                "/update_contacts/", "/start_people_network_computation/", "/process_feed_on_topics/", "/set_discover_settings/",
                "/set_references/", "/update_friend_requests_per_day/", "/set_messages_received/");
        // Issues are reported from the login screens too, before anyone is signed in.
        on(r -> {
            s.add("feedback", fields(r), r.user == null ? null : r.uid());
            return pass();
        }, "/write_feedback/", "/report_issue/");
        on(r -> {
            JsonObject o = pass();
            o.add("references", new JsonArray());
            return o;
        }, "/get_references/");
    }

    private int distinctCreators(String table) {
        java.util.HashSet<String> set = new java.util.HashSet<>();
        for (JsonObject o : s.all(table)) {
            set.add(Store.str(o, "created_by_id"));
        }
        set.remove(null);
        return set.size();
    }

    // ---- posts, news, complaints -------------------------------------------------------------

    private boolean visible(JsonObject p, Req r) {
        String id = Store.str(p, "id");
        String by = Store.str(p, "created_by_id");
        return !s.has("hide_post", id, r.uid()) && !(bool(p, "removed_by_moderator"))
                && !s.has("block", by, r.uid()) && !s.has("blacklist", by, r.uid());
    }

    private List<JsonObject> postsOf(Req r, Predicate<JsonObject> p) {
        List<JsonObject> list = filter(s.all("posts"), x -> visible(x, r) && p.test(x));
        String cat = r.p("people_to_meet_id", r.p("preference_ids"));
        List<String> topics = r.all("topic_ids");
        if (!blank(cat) && !cat.equals("0")) {
            list = filter(list, x -> strings(x, "people_to_meet_ids").contains(cat));
        }
        if (!topics.isEmpty()) {
            list = filter(list, x -> topics.contains(Store.str(x, "topic_id")));
        }
        if ("POPULAR".equalsIgnoreCase(r.p("sort")) || "TOP".equalsIgnoreCase(r.p("sort"))) {
            list.sort((a, b) -> s.rel("like_post", Store.str(b, "id")).size() - s.rel("like_post", Store.str(a, "id")).size());
        }
        List<JsonObject> top = filter(list, x -> bool(x, "is_top_post"));
        list.removeAll(top);
        top.addAll(list);
        return top;
    }

    private boolean isComplaint(JsonObject p) {
        return "COMPLAINT".equals(Store.str(p, "type")) || strings(p, "people_to_meet_ids").contains(complaintsCategory())
                || complaintSubCategory(p) != null;
    }

    /** The Complaints category's sub-category that the post names by sub_interest_id, or null. */
    private JsonObject complaintSubCategory(JsonObject p) {
        for (JsonElement e : s.community.getAsJsonArray("people_to_meet")) {
            JsonObject c = e.getAsJsonObject();
            if ("Complaints".equals(Store.str(c, "unique_id")) && c.has("sub_categories")) {
                for (JsonElement sub : c.getAsJsonArray("sub_categories")) {
                    if (Store.str(sub.getAsJsonObject(), "id").equals(Store.str(p, "sub_interest_id"))) {
                        return sub.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private String complaintsCategory() {
        for (JsonElement e : s.community.getAsJsonArray("people_to_meet")) {
            if ("Complaints".equals(Store.str(e.getAsJsonObject(), "unique_id"))) {
                return Store.str(e.getAsJsonObject(), "id");
            }
        }
        return "";
    }

    private JsonObject feedItem(JsonObject p, Req r) {
        JsonObject item = new JsonObject();
        JsonObject post = post(p, r);
        item.addProperty("type", isComplaint(p) ? "FEED_COMPLAINT" : "FEED_POST");
        item.addProperty("id", Store.str(p, "id"));
        item.addProperty("timestamp", Store.str(p, "timestamp"));
        item.add("post", post);
        return item;
    }

    private JsonObject createPost(Req r, String type, String layout) {
        JsonObject p = fields(r, "post_id");
        if (blank(r.p("title")) && blank(r.p("text")) && blank(r.p("image_url")) && blank(r.p("video_url"))
                && blank(r.p("doc_url")) && r.all("media_urls").isEmpty() && r.all("post_medias").isEmpty()) {
            return fail("EMPTY_POST", "Write something to post");
        }
        String bad = banned(r.p("title", "") + " " + r.p("text", ""));
        if (bad != null) {
            return fail("MODERATION_KEYWORD", "The post contains a blocked word: " + bad);
        }
        p.addProperty("type", r.p("post_type") != null && !r.p("post_type").isEmpty() && type.equals("POST") ? r.p("post_type").toUpperCase(Locale.ROOT) : type);
        p.addProperty("layout_type", layout);
        if (p.has("doc_url")) {
            p.addProperty("doc", Store.str(p, "doc_url"));
        }
        if (!p.has("people_to_meet_ids") && p.has("sub_interest_id")) {
            p.add("people_to_meet_ids", new JsonArray());
        }
        if (isComplaint(p) && !complaintsCategory().isEmpty() && !strings(p, "people_to_meet_ids").contains(complaintsCategory())) {
            JsonArray ids = p.has("people_to_meet_ids") ? p.getAsJsonArray("people_to_meet_ids") : new JsonArray();
            ids.add(complaintsCategory());
            p.add("people_to_meet_ids", ids);
        }
        if (isComplaint(p)) {
            p.addProperty("complaint_status", "OPEN");
        }
        if (r.path.contains("citizen_news") && blank(Store.str(p, "submission_status"))) {
            p.addProperty("submission_status", "SUBMITTED");
        }
        s.add("posts", p, r.uid());
        for (String follower : s.rel("follow", r.uid())) {
            notify(follower, r, "NEW_POST", Store.str(r.user, "first_name") + " posted", "post", p);
        }
        JsonObject o = one("post", post(p, r));
        o.addProperty("post_id", Store.str(p, "id"));
        o.add("upload", presign("post_" + Store.str(p, "id")));
        merge(o, presign("post_" + Store.str(p, "id")));
        o.addProperty("id", p.get("id").getAsInt());
        return o;
    }

    private String banned(String text) {
        String t = low(text);
        for (JsonObject k : s.all("keywords")) {
            String w = low(Store.str(k, "keyword"));
            if (!w.isEmpty() && t.contains(w)) {
                return w;
            }
        }
        return null;
    }

    private JsonObject editPost(Req r) {
        JsonObject p = s.get("posts", r.p("post_id"));
        if (p == null) {
            return fail("POST_NOT_FOUND", "This post was deleted");
        }
        if (!mayEdit(r, p)) {
            return fail("NOT_ALLOWED", "You can't edit this post");
        }
        merge(p, fields(r, "post_id"));
        p.addProperty("edited", true);
        JsonObject o = one("post", post(p, r));
        merge(o, presign("post_" + Store.str(p, "id")));
        o.addProperty("id", p.get("id").getAsInt());
        return o;
    }

    /** A post action: finds the post (refusing a missing one), applies it, answers the post. */
    private void postAction(java.util.function.BiFunction<Req, JsonObject, JsonObject> action, String... paths) {
        user(r -> {
            JsonObject p = s.get("posts", r.p("post_id", r.p("id")));
            if (p == null) {
                return fail("POST_NOT_FOUND", "This post was deleted");
            }
            JsonObject refusal = action.apply(r, p);
            return refusal != null ? refusal : one("post", post(p, r));
        }, paths);
    }

    private void posts() {
        user(r -> createPost(r, "POST", "POST"), "/create_post/", "/create_post_reco/", "/create_ask_reco/", "/mandatory_create_post/");
        user(r -> isAdmin(r) ? createPost(r, "ANNOUNCEMENT", "POST") : fail("NOT_ALLOWED", "Only admins can post announcements"),
                "/create_admin_post/");
        user(r -> createPost(r, "NEWS", "NEWS"), "/create_citizen_news/");
        user(r -> {
            r.params.putIfAbsent("text", r.all("notes")); // the ticket form sends its text as notes
            return createPost(r, "COMPLAINT", "POST");
        }, "/external/create_complaint/");
        user(this::editPost, "/edit_post/", "/edit_post_reco/", "/edit_ask_reco/", "/edit_admin_post/", "/mandatory_edit_post/",
                "/edit_citizen_news/", "/edit_post_privacy/");
        postAction((r, p) -> {
            if (!mayEdit(r, p)) {
                return fail("NOT_ALLOWED", "You can't delete this post");
            }
            p.addProperty("deleted", true);
            return null;
        }, "/delete_post/");
        postAction((r, p) -> {
            s.set("like_post", r.p("post_id"), r.uid(), !r.path.contains("unlike"));
            if (!r.path.contains("unlike")) {
                notify(Store.str(p, "created_by_id"), r, "POST_LIKE", Store.str(r.user, "first_name") + " liked your post", "post", p);
            }
            return null;
        }, "/like_post/", "/unlike_post/");
        postAction((r, p) -> {
            s.set("save_post", r.p("post_id"), r.uid(), !r.path.contains("unsave"));
            return null;
        }, "/save_post/", "/unsave_post/");
        postAction((r, p) -> {
            s.set("mute_post", r.p("post_id"), r.uid(), !r.path.contains("unmute"));
            return null;
        }, "/mute_post/", "/unmute_post/");
        postAction((r, p) -> {
            s.set("hide_post", r.p("post_id"), r.uid(), true);
            return null;
        }, "/hide_post/");
        postAction((r, p) -> {
            s.set("report_post", r.p("post_id"), r.uid(), true);
            p.addProperty("requires_moderation", true);
            return null;
        }, "/report_spam_post/");
        postAction((r, p) -> {
            s.set("share_post", r.p("post_id"), r.uid() + ":" + Store.now(), true);
            return null;
        }, "/track_share_post/");
        postAction((r, p) -> {
            if (!mayEdit(r, p)) {
                return fail("NOT_ALLOWED", "Only the author can change comments");
            }
            p.addProperty("comments_enabled", r.path.contains("turn_on"));
            return null;
        }, "/turn_off_comments/", "/turn_on_comments/");
        postAction((r, p) -> {
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only admins can pin posts");
            }
            p.addProperty("is_top_post", r.path.contains("set_as"));
            p.addProperty("top_post_interval", r.p("interval", ""));
            return null;
        }, "/set_as_top_post/", "/remove_as_top_post/");
        postAction((r, p) -> {
            if (!isAdmin(r) && !mayEdit(r, p)) {
                return fail("NOT_ALLOWED", "You can't change this complaint");
            }
            p.addProperty("complaint_status", r.p("complaint_status", "OPEN"));
            notify(Store.str(p, "created_by_id"), r, "COMPLAINT_STATUS", "Your complaint is " + r.p("complaint_status"), "post", p);
            return null;
        }, "/set_complaint_status/");
        user(r -> {
            String table = "meetup".equalsIgnoreCase(r.p("type")) ? "meetups" : "poll".equalsIgnoreCase(r.p("type")) ? "polls" : "posts";
            JsonObject o = s.get(table, r.p("id"));
            if (o == null) {
                return fail("NOT_FOUND", "Not found");
            }
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only admins can publish to the web");
            }
            o.addProperty("pushed_to_web", r.path.contains("push"));
            return one("post", render(table, o, r));
        }, "/push_to_web/", "/remove_from_web/");
        on(r -> {
            JsonObject p = s.get("posts", r.p("post_id", r.p("ticket_id")));
            if (p == null || !visible(p, r)) {
                return fail("POST_NOT_FOUND", "This post was deleted");
            }
            s.set("view_post", Store.str(p, "id"), r.uid(), r.uid() != null);
            JsonObject o = one(r.path.contains("complaint") ? "complaint" : "post", post(p, r));
            o.add("posts", Store.array(List.of(post(p, r)))); // the detail screens read the post as posts[0]
            return o;
        }, "/get_single_post/", "/external/get_single_complaint/");
        on(r -> {
            String u = r.p("unique_url", "");
            String id = u.replaceAll(".*/", "");
            JsonObject o = pass();
            o.addProperty("post_id", id);
            o.addProperty("program_id", id);
            return o;
        }, "/get_post_id_from_permalink/", "/get_program_id_from_permalink/");
        on(r -> {
            JsonObject o = page(r, map(postsOf(r, p -> !isNews(p)), p -> feedItem(p, r)), "feed");
            if (r.page() == 1) {
                // the first page heads with the row that shows the feed tiles
                JsonArray feed = new JsonArray();
                JsonObject tilesRow = new JsonObject();
                tilesRow.addProperty("type", "FEED_NEW_USERS");
                feed.add(tilesRow);
                feed.addAll(o.getAsJsonArray("feed"));
                o.add("feed", feed);
                for (JsonObject poll : s.all("polls")) {
                    if (!bool(poll, "post_to_feed") || bool(poll, "removed_by_moderator")) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("type", "POLL");
                    item.add("poll", poll(poll, r));
                    feed.add(item);
                }
            }
            return o;
        }, "/get_feed/", "/get_/");
        // The live and video tabs list programmes: posts with a video.
        on(r -> page(r, map(postsOf(r, p -> !blank(Store.str(post(p, r), "video"))), p -> {
            JsonObject item = feedItem(p, r);
            item.add("post", program(p, r));
            return item;
        }), "feed", "programs"), "/get_video_feed/", "/get_live_feed/");
        on(r -> page(r, map(postsOf(r, p -> "ANNOUNCEMENT".equals(Store.str(p, "type")) && (r.all("preference_ids").isEmpty()
                || strings(p, "people_to_meet_ids").stream().anyMatch(r.all("preference_ids")::contains))), p -> feedItem(p, r)), "feed"),
                "/get_announcement_feed/");
        on(r -> {
            List<JsonObject> news = postsOf(r, this::isNews);
            JsonObject o = page(r, map(news, p -> feedItem(p, r)), "feed");
            o.add("posts", page(r, map(news, p -> post(p, r))).get("data"));
            return o;
        }, "/get_news_feed/", "/get_citizen_news/");
        on(r -> {
            List<JsonObject> news = postsOf(r, this::isNews);
            JsonObject o = page(r, map(filter(news, p -> !Store.str(p, "id").equals(r.p("post_id", r.p("program_id")))), p -> post(p, r)),
                    "posts", "recommendations");
            for (int i = 0; i < news.size(); i++) {
                if (Store.str(news.get(i), "id").equals(r.p("post_id", r.p("program_id")))) {
                    o.add("next", i + 1 < news.size() ? post(news.get(i + 1), r) : null);
                    o.add("previous", i > 0 ? post(news.get(i - 1), r) : null);
                }
            }
            return o;
        }, "/get_news_recommendation/", "/get_program_recommendation/");
        // My complaints, as feed items of whole posts; the external module answers its own shape.
        user(r -> page(r, map(postsOf(r, p -> isComplaint(p) && Store.str(p, "created_by_id").equals(r.uid())), p -> feedItem(p, r)), "feed"),
                "/get_complaints/");
        on(r -> page(r, map(postsOf(r, this::isComplaint), p -> post(p, r)), "posts", "complaints", "feed"),
                "/external/get_complaints/");
        on(r -> page(r, map(postsOf(r, p -> Store.str(p, "created_by_id").equals(r.p("user_id", r.uid()))), p -> post(p, r)),
                "posts", "feed"), "/get_user_posts/");
        user(r -> page(r, map(postsOf(r, p -> s.has("save_post", Store.str(p, "id"), r.uid())), p -> post(p, r)), "posts", "feed"),
                "/get_saved_posts/");
        user(r -> page(r, map(postsOf(r, p -> s.has("like_post", Store.str(p, "id"), r.uid())), p -> post(p, r)), "posts", "feed"),
                "/user_liked_posts/");
        on(r -> {
            JsonObject o = pass();
            String last = r.user == null ? "" : Store.str(r.user, "feed_seen_at");
            int fresh = filter(postsOf(r, p -> true), p -> last == null || Store.str(p, "timestamp").compareTo(last) > 0).size();
            o.addProperty("num_new_posts", fresh);
            o.addProperty("unseen_program_count", filter(postsOf(r, p -> !blank(Store.str(p, "video_url"))), p -> last == null
                    || Store.str(p, "timestamp").compareTo(last) > 0).size());
            o.addProperty("new_post", fresh > 0);
            return o;
        }, "/check_new_my_feed_posts/", "/get_new_content_details/");
        Handler activities = r -> {
            String user = r.p("user_id", r.uid());
            String mediaType = r.p("media_type", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : postsOf(r, x -> Store.str(x, "created_by_id").equals(user))) {
                if (r.path.contains("photo") || r.path.contains("media") || r.path.contains("album")) {
                    String img = Store.str(post(p, r), "image");
                    if (blank(img) || (mediaType.equalsIgnoreCase("VIDEO") && !bool(post(p, r), "is_video"))) {
                        continue;
                    }
                }
                list.add(activity("POST", p, r));
            }
            if (r.path.contains("user_activities") || r.path.contains("primary")) {
                // The app knows only a comment on a post (COMMENT_POST) among comment activities.
                for (JsonObject c : filter(s.all("comments"), c -> user != null && user.equals(Store.str(c, "created_by_id"))
                        && String.valueOf(Store.str(c, "parent")).startsWith("post:"))) {
                    list.add(activity("COMMENT", c, r));
                }
                list.sort((a, b) -> Store.str(b, "timestamp").compareTo(Store.str(a, "timestamp")));
            }
            JsonObject o = page(r, list, "activities", "feed");
            String last = r.user == null ? null : Store.str(r.user, "feed_seen_at");
            o.addProperty("num_new_posts", filter(list, a -> last == null || Store.str(a, "timestamp").compareTo(last) > 0).size());
            return o;
        };
        on(activities, "/get_user_activities/", "/get_user_photos/", "/get_user_media_activities/", "/get_primary_activities/",
                "/get_album_feed/", "/get_common_user_activities/");
        user(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : postsOf(r, x -> s.has("save_post", Store.str(x, "id"), r.uid()))) {
                // Saved stories tell a saved programme (a video post) from a saved post.
                JsonObject a = activity("POST", p, r);
                boolean program = !blank(Store.str(p, "video_url"));
                a.addProperty("activity_type", program ? "SAVE_PROGRAM" : "SAVE_POST");
                if (program) {
                    a.add("program", a.get("post"));
                }
                list.add(a);
            }
            return page(r, list, "activities");
        }, "/get_saved_content/");
        user(r -> {
            JsonObject p = s.get("posts", r.p("post_id"));
            if (p == null) {
                return fail("POST_NOT_FOUND", "This post was deleted");
            }
            List<JsonObject> sent = new ArrayList<>();
            for (String u : r.all("user_ids")) {
                notify(u, r, "POST_SHARE", Store.str(r.user, "first_name") + " shared a post with you", "post", p);
                JsonObject x = user(u, r);
                if (x != null) {
                    sent.add(x);
                }
            }
            s.set("share_post", r.p("post_id"), r.uid() + ":" + Store.now(), true);
            return page(r, sent, "users");
        }, "/share_post/", "/internal_post_invite/");
        on(r -> {
            JsonObject o = pass();
            JsonObject p = s.get("posts", r.p("post_id"));
            o.addProperty("can_comment", p != null && bool(post(p, r), "comments_enabled"));
            o.addProperty("can_participate", r.user != null);
            o.addProperty("percentage_match", p == null ? 0 : match(r.uid(), Store.str(p, "created_by_id")));
            o.addProperty("can_post", r.user != null && !bool(r.user, "is_guest"));
            return o;
        }, "/check_if_user_can_comment_v14/", "/can_post_in_topic/", "/check_participation_in_event/");
        user(r -> {
            JsonObject p = s.get("posts", r.p("post_id"));
            if (p == null) {
                return fail("POST_NOT_FOUND", "This post was deleted");
            }
            return page(r, map(filter(s.all("users"), u -> !s.has("mute_post", r.p("post_id"), Store.str(u, "id"))
                    && (s.has("like_post", r.p("post_id"), Store.str(u, "id")) || Store.str(u, "id").equals(Store.str(p, "created_by_id")))),
                    u -> user(u, r)), "users");
        }, "/users_following_post/");
        on(r -> {
            JsonObject o = pass();
            String text = r.p("text", "");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("https?://\\S+").matcher(text);
            String link = m.find() ? m.group() : "";
            o.addProperty("url", link);
            o.addProperty("preview_link", link);
            o.addProperty("preview_title", link.replaceAll("https?://", "").replaceAll("/.*", ""));
            o.addProperty("preview_source", link.replaceAll("https?://", "").replaceAll("/.*", ""));
            String image = link.matches("(?i).*\\.(png|jpe?g|gif|webp)") ? link : ""; // a link to a picture shows it
            o.addProperty("preview_image_url", image);
            o.addProperty("preview_image", image);
            o.addProperty("preview_description", "");
            o.addProperty("id", link);
            return o;
        }, "/fetch_preview/");
    }

    private boolean isNews(JsonObject p) {
        return "NEWS".equals(Store.str(p, "layout_type"));
    }

    private JsonObject activity(String type, JsonObject o, Req r) {
        JsonObject a = new JsonObject();
        a.addProperty("id", Store.str(o, "id"));
        // The app's UserActivity types: a post made is CREATE_POST, a comment on a post COMMENT_POST.
        a.addProperty("activity_type", type.equals("POST") ? "CREATE_POST" : type);
        a.addProperty("timestamp", Store.str(o, "timestamp"));
        a.add("created_by", user(Store.str(o, "created_by_id"), r));
        if (type.equals("POST")) {
            a.add("post", post(o, r));
        } else {
            a.add("comment", comment(o, r));
            String[] parent = Store.str(o, "parent").split(":");
            if (parent[0].equals("post")) {
                a.addProperty("activity_type", "COMMENT_POST");
            }
            JsonObject p = s.get(parent[0] + "s", parent[1]);
            if (p != null) {
                a.add(parent[0], render(parent[0] + "s", p, r));
            }
        }
        return a;
    }

    // ---- comments on posts, polls, meetups, events, programs, complaints -----------------

    private static final String[][] PARENTS = {
            {"post", "posts", "post_id"}, {"poll", "polls", "poll_id"}, {"meetup", "meetups", "meetup_id"},
            {"event", "meetups", "event_id"}, {"program", "programs", "program_id"}, {"complaint", "posts", "ticket_id"}};

    private void comments() {
        for (String[] parent : PARENTS) {
            String kind = parent[0];
            String table = parent[1];
            String idKey = parent[2];
            Handler create = r -> {
                String pid = r.p(idKey, r.p("complaint_id"));
                JsonObject target = kind.equals("program") ? programOf(pid) : s.get(table, pid);
                if (target == null) {
                    return fail("NOT_FOUND", "This was deleted");
                }
                if (target.has("comments_enabled") && !bool(target, "comments_enabled")) {
                    return fail("COMMENTS_DISABLED", "Comments are turned off");
                }
                String text = r.p("comment", r.p("text", r.p("comment_text", "")));
                if (blank(text) && blank(r.p("image_url")) && blank(r.p("image"))) {
                    return fail("EMPTY_COMMENT", "Write a comment");
                }
                String bad = banned(text);
                if (bad != null) {
                    return fail("MODERATION_KEYWORD", "The comment contains a blocked word: " + bad);
                }
                JsonObject c = fields(r, idKey, "comment", "text", "comment_text");
                c.addProperty("comment", text);
                c.addProperty("parent", (kind.equals("complaint") ? "post" : kind) + ":" + pid);
                c.addProperty(idKey, pid);
                if (r.path.contains("note")) {
                    c.addProperty("is_note", true);
                }
                s.add("comments", c, r.uid());
                notify(Store.str(target, "created_by_id"), r, kind.toUpperCase(Locale.ROOT) + "_COMMENT",
                        Store.str(r.user, "first_name") + " commented: " + text, kind, target);
                for (String mentioned : r.all("user_mentions")) {
                    notify(mentioned.replaceAll("[^0-9]", ""), r, "MENTION", Store.str(r.user, "first_name") + " mentioned you", kind, target);
                }
                return one("comment", comment(c, r));
            };
            Handler list = r -> {
                String pid = r.p(idKey, r.p("complaint_id"));
                JsonObject o = page(r, map(comments(kind.equals("complaint") ? "post" : kind, pid), c -> comment(c, r)),
                        kind.equals("meetup") ? 20 : PER_PAGE, "post_comments", "comments", kind + "_comments");
                JsonObject target = s.get(table, pid);
                o.addProperty("is_saved", target != null && s.has("save_" + kind, pid, r.uid()));
                return o;
            };
            routes.put("/get_" + kind + "_comments/", list);
            routes.put("/create_" + kind + "_comment/", r -> r.user == null ? fail("INVALID_SESSION", "Please sign in again") : create.handle(r));
        }
        user(routes.get("/create_post_comment/"), "/create_complaint_note/");
        routes.put("/thm/get_complaint_comments/", routes.get("/get_complaint_comments/"));
        user(routes.get("/create_complaint_comment/"), "/external/create_complaint_comment/");
        user(r -> {
            JsonObject c = s.get("comments", r.p("comment_id", r.p("meetup_comment_id", r.p("event_comment_id"))));
            if (c == null) {
                return fail("COMMENT_NOT_FOUND", "This comment was deleted");
            }
            if (!mayEdit(r, c)) {
                return fail("NOT_ALLOWED", "You can't edit this comment");
            }
            String text = r.p("text", r.p("comment", ""));
            if (blank(text)) {
                return fail("EMPTY_COMMENT", "Write a comment");
            }
            c.addProperty("comment", text);
            c.addProperty("edited", true);
            if (r.p("image") != null) {
                c.addProperty("image", r.p("image"));
            }
            return one("comment", comment(c, r));
        }, "/edit_post_comment/", "/edit_poll_comment/", "/edit_meetup_comment/", "/edit_event_comment/", "/edit_program_comment/");
        user(r -> {
            JsonObject c = s.get("comments", r.p("comment_id", r.p("event_comment_id")));
            if (c == null) {
                return fail("COMMENT_NOT_FOUND", "This comment was deleted");
            }
            String[] parent = Store.str(c, "parent").split(":");
            JsonObject target = s.get(parent[0] + "s", parent[1]);
            if (!mayEdit(r, c) && (target == null || !mayEdit(r, target))) {
                return fail("NOT_ALLOWED", "You can't delete this comment");
            }
            c.addProperty("deleted", true);
            return pass();
        }, "/delete_post_comment/", "/delete_poll_comment/", "/delete_event_comment/", "/delete_program_comment/");
        user(r -> {
            JsonObject c = s.get("comments", r.p("post_comment_id", r.p("comment_id", r.p("event_comment_id"))));
            if (c == null) {
                return fail("COMMENT_NOT_FOUND", "This comment was deleted");
            }
            boolean like = !r.path.contains("unlike");
            s.set("like_comment", Store.str(c, "id"), r.uid(), like);
            if (like) {
                notify(Store.str(c, "created_by_id"), r, "COMMENT_LIKE", Store.str(r.user, "first_name") + " liked your comment", "comment", c);
            }
            return one("comment", comment(c, r));
        }, "/like_post_comment/", "/unlike_post_comment/", "/like_event_comment/", "/unlike_event_comment/",
                "/like_program_comment/", "/unlike_program_comment/");
        user(r -> {
            JsonObject c = s.get("comments", r.p("comment_id"));
            if (c == null) {
                return fail("COMMENT_NOT_FOUND", "This comment was deleted");
            }
            s.set("report_comment", Store.str(c, "id"), r.uid(), true);
            c.addProperty("requires_moderation", true);
            return pass();
        }, "/report_spam_post_comment/");
        // Programs (videos and streams) are posts with a video, seen through the program API.
        on(r -> {
            JsonObject p = programOf(r.p("program_id"));
            return p == null ? fail("NOT_FOUND", "This was deleted") : one("program", program(p, r));
        }, "/get_single_program/");
        user(r -> {
            JsonObject p = programOf(r.p("program_id"));
            if (p == null) {
                return fail("NOT_FOUND", "This was deleted");
            }
            String kind = r.path.contains("like") ? "like_post" : r.path.contains("save") ? "save_post" : "share_post";
            boolean on = !r.path.contains("unlike") && !r.path.contains("unsave");
            s.set(kind, r.p("program_id"), kind.equals("share_post") ? r.uid() + ":" + Store.now() : r.uid(), on);
            return one("program", program(p, r));
        }, "/like_program/", "/unlike_program/", "/save_program/", "/unsave_program/", "/track_share_program/");
    }

    /** A programme as the programme screens read it: the post, its "video" the stream's address per resolution. */
    private JsonObject program(JsonObject p, Req r) {
        JsonObject o = post(p, r);
        String url = Store.str(o, "video");
        JsonObject video = new JsonObject();
        for (String q : new String[]{"144", "240", "360", "480", "720"}) {
            video.addProperty(q, url);
        }
        o.add("video", video);
        o.addProperty("video_url", url);
        JsonArray cats = o.getAsJsonArray("people_to_meet");
        o.addProperty("topic", cats.size() > 0 ? Store.str(cats.get(0).getAsJsonObject(), "name") : "");
        for (String k : new String[]{"created", "start_time", "end_time"}) {
            o.addProperty(k, Store.str(p, "timestamp"));
        }
        o.addProperty("published_date", Store.str(p, "timestamp"));
        return o;
    }

    private JsonObject programOf(String id) {
        return s.get("posts", id);
    }

    // ---- polls -------------------------------------------------------------------------------

    private void polls() {
        user(r -> {
            List<String> options = new ArrayList<>();
            for (String o : r.all("options")) {
                if (!blank(o)) {
                    options.add(o.trim());
                }
            }
            if (blank(r.p("title"))) {
                return fail("EMPTY_QUESTION", "Write a question");
            }
            if (options.size() < 2) {
                return fail("TOO_FEW_OPTIONS", "Give at least two options");
            }
            JsonObject p = fields(r, "options");
            String[] day = r.p("expiry_date", "").split("/"); // dd/MM/yyyy, kept as the end of that day
            p.addProperty("end_date", day.length == 3 ? day[2] + "-" + day[1] + "-" + day[0] + "T23:59:59" : "");
            p.addProperty("is_admin_created", isAdmin(r));
            JsonArray ids = new JsonArray();
            for (String text : options) {
                JsonObject opt = new JsonObject();
                opt.addProperty("option", text);
                ids.add(s.add("poll_options", opt, r.uid()).get("id"));
            }
            p.add("option_ids", ids);
            for (JsonObject k : s.all("keywords")) {
                // A poll that holds one of the moderators' keywords waits for their look.
                if ((r.p("title") + " " + options).toLowerCase(Locale.ROOT).contains(Store.str(k, "keyword").toLowerCase(Locale.ROOT))) {
                    p.addProperty("requires_moderation", true);
                    p.addProperty("moderation_reason", "Contains \"" + Store.str(k, "keyword") + "\"");
                }
            }
            s.add("polls", p, r.uid());
            JsonObject o = one("poll", poll(p, r));
            o.addProperty("poll_id", Store.str(p, "id"));
            return o;
        }, "/create_poll/");
        user(r -> {
            JsonObject poll = null;
            for (JsonObject p : s.all("polls")) {
                for (JsonElement e : p.getAsJsonArray("option_ids")) {
                    if (e.getAsString().equals(r.p("option_id"))) {
                        poll = p;
                    }
                }
            }
            if (poll == null) {
                return fail("POLL_NOT_FOUND", "This poll was deleted");
            }
            if (bool(poll(poll, r), "is_voted")) {
                return fail("ALREADY_VOTED", "You have voted already");
            }
            String end = Store.str(poll, "end_date");
            if (!blank(end) && end.compareTo(Store.now().substring(0, Math.min(end.length(), 10))) < 0) {
                return fail("POLL_EXPIRED", "This poll has ended");
            }
            s.set("vote", r.p("option_id"), r.uid(), true);
            notify(Store.str(poll, "created_by_id"), r, "POLL_VOTE", Store.str(r.user, "first_name") + " voted on your poll", "poll", poll);
            return one("poll", poll(poll, r));
        }, "/_vote/");
        user(r -> {
            JsonObject poll = s.get("polls", r.p("poll_id"));
            if (poll == null) {
                return fail("POLL_NOT_FOUND", "This poll was deleted");
            }
            for (JsonElement e : poll.getAsJsonArray("option_ids")) {
                s.set("vote", e.getAsString(), r.uid(), false);
            }
            return one("poll", poll(poll, r));
        }, "/_revert/");
        user(r -> {
            JsonObject poll = s.get("polls", r.p("poll_id"));
            if (poll == null) {
                return fail("POLL_NOT_FOUND", "This poll was deleted");
            }
            if (!mayEdit(r, poll)) {
                return fail("NOT_ALLOWED", "You can't delete this poll");
            }
            poll.addProperty("deleted", true);
            return pass();
        }, "/delete_poll/");
        on(r -> {
            JsonObject poll = s.get("polls", r.p("poll_id"));
            return poll == null ? fail("POLL_NOT_FOUND", "This poll was deleted") : page(r, List.of(poll(poll, r)), "polls");
        }, "/get_poll/");
        on(r -> page(r, map(filter(s.all("polls"), p -> !bool(p, "removed_by_moderator") && !Store.str(p, "id").equals(r.p("poll_id"))
                && (r.all("topic_ids").isEmpty() || r.all("topic_ids").contains(pollTopic(p)))),
                p -> pollItem(p, r)), "polls", "questions"), "/polls/", "/get_poll_recommendations/", "/topic_questions/",
                "/initial_polls/", "/tracking_polls/");
        on(r -> {
            String user = r.p("user_id", r.uid());
            return page(r, map(filter(s.all("polls"), p -> {
                if (r.p("topic_id") != null && !r.p("topic_id").equals(pollTopic(p))) {
                    return false;
                }
                for (JsonElement e : p.getAsJsonArray("option_ids")) {
                    if (s.has("vote", e.getAsString(), user)) {
                        return true;
                    }
                }
                return false;
            }), p -> pollItem(p, r)), "polls", "questions");
        }, "/user_answered_questions/", "/topic_user_questions/");
        on(r -> {
            JsonObject poll = s.get("polls", r.p("poll_id", r.p("unique_url", "").replaceAll(".*/", "")));
            if (poll == null) {
                return fail("POLL_NOT_FOUND", "This poll was deleted");
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : poll.getAsJsonArray("option_ids")) {
                for (String u : s.rel("vote", e.getAsString())) {
                    users.add(user(u, r));
                }
            }
            return page(r, users, "users");
        }, "/users_voted_poll/", "/user_answered_question/");
        pollTopics();
    }

    private void pollTopics() {
        // A topic of the polls, as the poll screens' headers read it.
        on(r -> {
            JsonObject o = pass();
            o.add("topics", topicsOf(r.p("topic_id", "1")));
            return o;
        }, "/topic_detail/");
    }

    private JsonArray topicsOf(String id) {
        JsonArray topics = new JsonArray();
        for (JsonElement e : s.community.getAsJsonArray("people_to_meet")) {
            if (Store.str(e.getAsJsonObject(), "id").equals(id)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
                t.addProperty("topic", Store.str(e.getAsJsonObject(), "name"));
                t.addProperty("color_code", Store.str(s.community.getAsJsonObject("theme"), "color_code").replace("#", ""));
                topics.add(t);
            }
        }
        return topics;
    }

    private String pollTopic(JsonObject p) {
        return Store.str(p, "topic_id") != null ? Store.str(p, "topic_id") : "1";
    }

    /** A poll as the poll lists read it: under "poll", with its topic and its image as a list. */
    private JsonObject pollItem(JsonObject p, Req r) {
        JsonObject x = poll(p, r);
        x.add("topics", topicsOf(pollTopic(p)));
        JsonArray images = new JsonArray();
        if (!blank(Store.str(p, "image_url"))) {
            JsonObject i = new JsonObject();
            i.addProperty("image", Store.str(p, "image_url"));
            i.addProperty("resized_height", 200);
            images.add(i);
        }
        x.add("image", images);
        JsonObject o = new JsonObject();
        o.add("poll", x);
        return o;
    }

    // ---- meetups, events and groups ----------------------------------------------------------

    private JsonObject meetupOne(JsonObject m, Req r) {
        JsonObject o = one("meetup", meetup(m, r));
        o.addProperty("id", m.get("id").getAsInt());
        return o;
    }

    private void meetups() {
        Handler create = r -> {
            boolean edit = r.p("meetup_id") != null && !r.p("meetup_id").isEmpty();
            JsonObject m = edit ? s.get("meetups", r.p("meetup_id")) : null;
            if (edit && m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            if (edit && !mayEdit(r, m) && !s.has("meetup_admin", r.p("meetup_id"), r.uid())) {
                return fail("NOT_ALLOWED", "Only the group's admins can edit it");
            }
            if (!edit && blank(r.p("title")) && blank(r.p("activity_id"))) {
                return fail("EMPTY_TITLE", "Give it a title");
            }
            String start = r.p("start_time");
            String end = r.p("end_time");
            if (!blank(start) && !blank(end) && end.compareTo(start) < 0) {
                return fail("INVALID_TIME", "The end is before the start");
            }
            JsonObject f = fields(r, "meetup_id");
            if (edit) {
                merge(m, f);
                if (r.p("extend_end_time_by_mins") != null && !blank(Store.str(m, "end_time"))) {
                    m.addProperty("extended_by_mins", r.p("extend_end_time_by_mins"));
                }
            } else {
                m = f;
                // A meetup made with a length only ends that many minutes after its start.
                String mins = r.p("extend_end_time_by_mins");
                if (blank(end) && !blank(start) && mins != null && mins.matches("[1-9]\\d*")) {
                    java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    m.addProperty("end_time", java.time.LocalDateTime.parse(start, format).plusMinutes(Long.parseLong(mins)).format(format));
                }
                if (r.path.contains("group")) {
                    m.addProperty("type", "GROUP");
                } else if (r.path.contains("event")) {
                    m.addProperty("type", "EVENT");
                }
                m.addProperty("is_admin_created", isAdmin(r) && "true".equals(r.p("is_admin_created", "true")));
                s.add("meetups", m, r.uid());
                String id = Store.str(m, "id");
                s.set("going_meetup", id, r.uid(), true);
                s.set("meetup_admin", id, r.uid(), true);
            }
            return meetupOne(m, r);
        };
        user(create, "/create_meetup/", "/edit_meetup/", "/create_group_chat/", "/create_event/", "/edit_event/");
        Handler join = r -> {
            JsonObject m = s.get("meetups", r.p("meetup_id", r.p("event_id")));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            String id = Store.str(m, "id");
            if (expired(m)) {
                return fail("MEETUP_EXPIRED", "This meetup is over");
            }
            if (r.p("leave_meetup_id") != null) {
                s.set("going_meetup", r.p("leave_meetup_id"), r.uid(), false);
            }
            int max = m.has("max_participants") && m.get("max_participants").isJsonPrimitive() && m.get("max_participants").getAsString().matches("\\d+")
                    ? m.get("max_participants").getAsInt() : 0;
            if (max > 0 && s.rel("going_meetup", id).size() >= max && !s.has("going_meetup", id, r.uid())) {
                JsonObject o = fail("HOUSE_FULL", "HOUSE_FULL");
                o.add("data", meetup(m, r));
                return o;
            }
            String privacy = low(Store.str(m, "privacy"));
            if ((privacy.contains("private") || privacy.contains("request") || r.path.contains("request")) && !mayEdit(r, m)
                    && !s.has("going_meetup", id, r.uid())) {
                s.set("meetup_request", id, r.uid(), true);
                notify(Store.str(m, "created_by_id"), r, "MEETUP_REQUEST", Store.str(r.user, "first_name") + " asked to join", "meetup", m);
            } else {
                s.set("going_meetup", id, r.uid(), true);
                notify(Store.str(m, "created_by_id"), r, "MEETUP_JOIN", Store.str(r.user, "first_name") + " joined", "meetup", m);
            }
            JsonObject o = meetupOne(m, r);
            o.addProperty("message", Store.str(o, "meetup_request_status"));
            return o;
        };
        user(join, "/join_meetup/", "/request_join_meetup/", "/join_group_chat/", "/going_to_event/", "/follow_event/");
        user(r -> {
            String activity = r.p("activity_id");
            for (JsonObject m : s.all("meetups")) {
                if (!expired(m) && !"GROUP".equals(Store.str(m, "type")) && (activity == null || activity.equals(Store.str(m, "activity_id")))
                        && !Store.str(m, "id").equals(r.p("leave_meetup_id")) && !low(Store.str(m, "privacy")).contains("private")) {
                    Req copy = r;
                    copy.params.put("meetup_id", List.of(Store.str(m, "id")));
                    // the app's loader and notification read the match's outcome as its message
                    boolean going = s.has("going_meetup", Store.str(m, "id"), r.uid());
                    JsonObject o = (JsonObject) join.handle(copy);
                    if ("APPROVED".equals(Store.str(o, "message"))) {
                        o.addProperty("message", going ? "YOU_ALREADY_ON_MEETUP" : "JOINED_IN_MEETUP");
                    }
                    return o;
                }
            }
            JsonObject o = fail("NO_MEETUP_FOUND", "No open meetup nearby");
            o.addProperty("is_verified", bool(r.user, "is_verified"));
            o.addProperty("show_my_feed", true);
            return o;
        }, "/match_meetup/");
        Handler leave = r -> {
            JsonObject m = s.get("meetups", r.p("meetup_id", r.p("event_id")));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            s.set("going_meetup", Store.str(m, "id"), r.uid(), false);
            s.set("meetup_admin", Store.str(m, "id"), r.uid(), false);
            s.set("meetup_request", Store.str(m, "id"), r.uid(), false);
            return meetupOne(m, r);
        };
        user(leave, "/leave_meetup/", "/leave_group_chat/", "/not_going_to_event/", "/unfollow_event/");
        // Admin actions on a member: approve, reject, remove, make or unmake admin, add.
        user(r -> {
            JsonObject m = s.get("meetups", r.p("meetup_id"));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            String id = Store.str(m, "id");
            String u = r.p("user_id");
            if (!mayEdit(r, m) && !s.has("meetup_admin", id, r.uid())) {
                return fail("NOT_ALLOWED", "Only the group's admins can do this");
            }
            if (s.get("users", u) == null) {
                return fail("USER_NOT_FOUND", "No such user");
            }
            String p = r.path;
            if (p.contains("approve") || p.contains("add_to")) {
                s.set("meetup_request", id, u, false);
                s.set("going_meetup", id, u, true);
                notify(u, r, "MEETUP_APPROVED", "You are in: " + Store.str(m, "title"), "meetup", m);
            } else if (p.contains("reject")) {
                s.set("meetup_request", id, u, false);
                s.set("meetup_rejected", id, u, true);
            } else if (p.contains("remove_as_group_admin")) {
                s.set("meetup_admin", id, u, false);
            } else if (p.contains("mark_as_group_admin")) {
                s.set("meetup_admin", id, u, true);
            } else {
                s.set("going_meetup", id, u, false);
                s.set("meetup_request", id, u, false);
                s.set("meetup_admin", id, u, false);
            }
            JsonObject o = meetupOne(m, r);
            o.addProperty("meetup_request_status", s.has("going_meetup", id, u) ? "APPROVED" : p.contains("reject") ? "REJECT" : "REVOKED");
            return o;
        }, "/approve_meetup_request/", "/reject_meetup_request/", "/remove_meetup_user/", "/remove_user_from_meetup/",
                "/add_to_group_chat/", "/remove_from_group_chat/", "/mark_as_group_admin/", "/remove_as_group_admin/");
        user(r -> {
            JsonObject m = s.get("meetups", r.p("meetup_id", r.p("event_id")));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            if (!mayEdit(r, m) && !s.has("meetup_admin", Store.str(m, "id"), r.uid())) {
                return fail("NOT_ALLOWED", "Only the group's admins can do this");
            }
            String p = r.path;
            if (p.contains("delete")) {
                m.addProperty("deleted", true);
                return pass();
            } else if (p.contains("start_meetup_requests") || p.contains("stop_meetup_requests")) {
                m.addProperty("requests_stopped", p.contains("stop"));
            } else if (p.contains("chat_access")) {
                m.addProperty("chat_access", r.p("chat_access"));
            } else if (p.contains("pinned_topic")) {
                m.addProperty("pinned_topic", r.p("pinned_topic", ""));
            }
            return meetupOne(m, r);
        }, "/delete_meetup/", "/delete_event/", "/start_meetup_requests/", "/stop_meetup_requests/", "/update_chat_access/",
                "/update_pinned_topic/");
        user(r -> {
            JsonObject m = s.get("meetups", r.p("meetup_id"));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            s.set(r.path.contains("report") ? "report_meetup" : "mute_meetup", r.p("meetup_id"), r.uid(), !r.path.contains("unmute"));
            if (r.path.contains("enter")) {
                s.set("mute_meetup", r.p("meetup_id"), r.uid(), s.has("mute_meetup", r.p("meetup_id"), r.uid()));
            }
            return meetupOne(m, r);
        }, "/report_meetup/", "/mute_group_chat/", "/unmute_group_chat/", "/enter_group_chat/");
        on(r -> {
            JsonObject m = s.get("meetups", r.p("meetup_id", r.p("event_id")));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            JsonObject o = meetupOne(m, r);
            // Read as PagedResponse<List<MeetupItem>> too.
            o.add("data", o.get("meetups"));
            return o;
        }, "/get_single_meetup/", "/get_single_event/");
        on(r -> {
            boolean admin = r.path.contains("admin");
            List<JsonObject> list = map(filter(s.all("meetups"), m -> !expired(m) && !"GROUP".equals(Store.str(m, "type"))
                    && (!admin || bool(m, "is_admin_created"))), m -> meetup(m, r));
            if (r.path.contains("meetups")) {
                // The meetup feeds list feed items (app.common.api.FeedItemDeserializer): the meetup
                // under "meetup", with why it is shown.
                list = map(list, m -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", "FEED_MEETUP");
                    item.addProperty("reason", "");
                    item.addProperty("reason_message", "");
                    item.addProperty("reason_message_urlized", "");
                    if (m.has("post_activity") && m.get("post_activity").isJsonObject()) {
                        item.add("activity", m.get("post_activity"));
                    }
                    item.add("meetup", m);
                    return item;
                });
            }
            JsonObject o = page(r, list, "meetups", "feed");
            o.add("meetups_less_then_5km", o.get("data"));
            o.add("meetups_more_then_5km", new JsonArray());
            return o;
        }, "/get_meetups/", "/get_admin_created_meetups/", "/get_public_events/", "/get_event_feed/");
        on(r -> {
            String user = r.p("user_id", r.uid());
            return page(r, map(filter(s.all("meetups"), m -> s.has("going_meetup", Store.str(m, "id"), user)), m -> meetup(m, r)),
                    "meetups", "events");
        }, "/get_participated_meetups/", "/get_user_events/");
        user(r -> {
            for (JsonObject m : s.all("meetups")) {
                if (!expired(m) && s.has("going_meetup", Store.str(m, "id"), r.uid()) && !"GROUP".equals(Store.str(m, "type"))) {
                    return meetupOne(m, r);
                }
            }
            JsonObject o = pass();
            o.add("data", null);
            return o;
        }, "/get_user_current_live_meetup/");
        Handler members = r -> {
            String id = r.p("meetup_id", r.p("event_id"));
            JsonObject m = s.get("meetups", id);
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            String rel = r.path.contains("requested") ? "meetup_request" : r.path.contains("moderators") ? "meetup_admin" : "going_meetup";
            String q = low(r.p("q"));
            List<JsonObject> users = new ArrayList<>();
            for (String u : s.rel(rel, id)) {
                JsonObject x = user(u, r);
                if (x != null && (q.isEmpty() || low(Store.str(x, "first_name") + " " + Store.str(x, "last_name")).contains(q))) {
                    x.addProperty("is_group_admin", s.has("meetup_admin", id, u));
                    x.addProperty("meetup_request_status", rel.equals("meetup_request") ? "REQUESTED" : "APPROVED");
                    users.add(x);
                }
            }
            JsonObject o = page(r, users, "users");
            o.addProperty("q", r.p("q", ""));
            o.addProperty("meetup_request_status", "REQUESTED");
            o.add("created_by", user(Store.str(m, "created_by_id"), r));
            return o;
        };
        on(members, "/users_going_to_meetup/", "/users_requested_to_meetup/", "/get_meetup_moderators/", "/members_in_group_chat/",
                "/search_members_in_group_chat/", "/get_users_attending_event/", "/get_users_invited_to_event/");
        on(r -> {
            String id = r.p("meetup_id");
            String q = low(r.p("q"));
            JsonObject o = page(r, map(filter(s.all("users"), u -> !s.has("going_meetup", id, Store.str(u, "id")) && !Store.str(u, "id").equals(r.uid())
                    && (q.isEmpty() || low(Store.str(u, "first_name") + " " + Store.str(u, "last_name")).contains(q))), u -> user(u, r)), "users");
            o.addProperty("q", r.p("q", ""));
            return o;
        }, "/get_community_users_for_group_chat/", "/search_community_users_for_group_chat/");
        user(r -> {
            JsonObject m = s.get("meetups", r.p("meetup_id", r.p("event_id")));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            String image = r.p("image");
            if (r.files.containsKey("image") || r.files.containsKey("file") || r.files.containsKey("video")) {
                image = saveFiles(r);
            }
            if (blank(image)) {
                return fail("EMPTY_IMAGE", "Choose a photo");
            }
            JsonObject a = new JsonObject();
            a.addProperty("meetup_id", Store.str(m, "id"));
            a.addProperty("image", image);
            a.addProperty("text", r.p("text", ""));
            a.addProperty("type", r.p("type", "IMAGE"));
            s.add("album", a, r.uid());
            JsonObject o = one("image", a);
            o.add("album", a);
            return o;
        }, "/add_meetup_image/", "/add_event_image/");
        on(r -> {
            String id = r.p("meetup_id", r.p("event_id"));
            // Each photo as the album reads it (EventAlbumPhoto): its media type and who uploaded it.
            JsonObject o = page(r, map(filter(s.all("album"), a -> id != null && id.equals(Store.str(a, "meetup_id"))), a -> {
                JsonObject x = a.deepCopy();
                x.addProperty("media_type", Store.str(a, "type"));
                x.add("uploaded_by", user(Store.str(a, "created_by_id"), r));
                return x;
            }), "images", "album");
            return o;
        }, "/get_meetup_album/", "/get_event_album/");
        user(r -> {
            JsonObject a = s.get("album", r.p("image_id"));
            if (a == null) {
                return fail("IMAGE_NOT_FOUND", "This photo was deleted");
            }
            if (r.path.contains("report")) {
                s.set("report_image", r.p("image_id"), r.uid(), true);
            } else if (mayEdit(r, a) || isAdmin(r)) {
                a.addProperty("deleted", true);
            } else {
                return fail("NOT_ALLOWED", "You can't delete this photo");
            }
            return pass();
        }, "/report_meetup_image/", "/delete_meetup_image/", "/report_event_image/", "/delete_event_image/");
        user(r -> {
            JsonObject m = s.get("meetups", r.p("event_id"));
            if (m == null) {
                return fail("MEETUP_NOT_FOUND", "This meetup was deleted");
            }
            for (String u : r.all("user_ids")) {
                s.set("invited_meetup", r.p("event_id"), u, true);
                notify(u, r, "EVENT_INVITE", Store.str(r.user, "first_name") + " invited you", "meetup", m);
            }
            return pass();
        }, "/internal_event_invite/");
    }

    // ---- chat ----------------------------------------------------------------------------------

    /** Stores a chat or group message (from the socket or from REST) and returns it as sent. */
    JsonObject storeMessage(JsonObject json, String from) {
        JsonObject m = json.deepCopy();
        if (from == null) {
            from = Store.str(json, "from_user_id");
        }
        String room = Store.str(json, "room_id");
        String to = Store.str(json, "to_user_id");
        if (room == null && to != null && from != null) {
            room = roomOf(from, to);
        }
        m.addProperty("room_id", room);
        m.addProperty("from_user_id", from);
        if (!m.has("message") && m.has("text")) {
            m.add("message", m.get("text"));
        }
        if (!m.has("text") && m.has("message")) {
            m.add("text", m.get("message"));
        }
        s.add("messages", m, from);
        m.addProperty("_id", Store.str(m, "id"));
        m.addProperty("createdAt", Store.str(m, "timestamp"));
        m.addProperty("updatedAt", Store.str(m, "timestamp"));
        m.addProperty("status", "SENT");
        if (to != null && from != null && !s.has("friend", to, from)) {
            s.set("messaged", to, from, true);
        }
        return m;
    }

    /** A stored message as the chat screens read it, with its sender and likes. */
    private JsonObject message(JsonObject m, String viewer, Req r) {
        JsonObject x = m.deepCopy();
        String id = Store.str(m, "id");
        x.addProperty("num_likes", s.rel("like_message", id).size());
        x.addProperty("like_count", s.rel("like_message", id).size());
        x.addProperty("is_liked", s.has("like_message", id, viewer));
        x.addProperty("is_deleted", bool(m, "deleted"));
        x.addProperty("is_removed", bool(m, "removed"));
        JsonObject from = user(Store.str(m, "from_user_id"), r);
        if (from != null) {
            x.add("from_user", from);
            x.addProperty("from_user_first_name", Store.str(from, "first_name"));
            x.addProperty("from_user_profile_pic", Store.str(from, "profile_picture"));
            x.addProperty("is_admin", bool(from, "is_admin"));
        }
        return x;
    }

    static String roomOf(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
    }

    private List<JsonObject> messagesOf(String room) {
        return filter(s.all("messages"), m -> room != null && room.equals(Store.str(m, "room_id")) && !bool(m, "removed"));
    }

    private void chat() {
        on(r -> {
            String room = r.p("room_id", r.p("connection_code"));
            List<JsonObject> list = messagesOf(room);
            String viewer = r.p("user_id", r.uid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : list) {
                JsonObject x = message(m, viewer, r);
                if (!s.has("deleted_chat", room, viewer) || Store.str(m, "timestamp").compareTo(deletedAt(room, viewer)) > 0) {
                    out.add(x);
                }
            }
            return page(r, out, 30, "messages");
        }, "/chat/get_messages/", "/chat/get_meetup_messages/", "/get_messages/");
        on(r -> {
            String viewer = r.p("user_id", r.uid());
            Map<String, JsonObject> last = new java.util.LinkedHashMap<>();
            for (JsonObject m : s.all("messages")) {
                String room = Store.str(m, "room_id");
                if (room == null || last.containsKey(room)) {
                    continue;
                }
                boolean mine = viewer != null && (viewer.equals(Store.str(m, "from_user_id")) || viewer.equals(Store.str(m, "to_user_id"))
                        || List.of(room.split("_")).contains(viewer)
                        || (room.startsWith("meetup_") && s.has("going_meetup", room.substring(7), viewer)));
                if (mine && !(s.has("deleted_chat", room, viewer) && Store.str(m, "timestamp").compareTo(deletedAt(room, viewer)) <= 0)) {
                    last.put(room, m);
                }
            }
            List<JsonObject> rooms = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : last.entrySet()) {
                JsonObject room = new JsonObject();
                JsonObject m = message(e.getValue(), viewer, r);
                room.addProperty("room_id", e.getKey());
                room.addProperty("_id", e.getKey());
                room.addProperty("type", e.getKey().startsWith("meetup_") ? "MEETUP" : "CHAT");
                room.add("createdAt", m.get("createdAt"));
                room.add("last_message", m);
                room.add("message", m.get("message"));
                room.add("updatedAt", m.get("timestamp"));
                int unread = 0;
                String readAt = readAt(e.getKey(), viewer);
                for (JsonObject x : messagesOf(e.getKey())) {
                    if (!viewer.equals(Store.str(x, "from_user_id")) && Store.str(x, "timestamp").compareTo(readAt) > 0) {
                        unread++;
                    }
                }
                room.addProperty("unread_count", unread);
                room.addProperty("unread_messages", unread);
                if (e.getKey().startsWith("meetup_")) {
                    JsonObject meetup = s.get("meetups", e.getKey().substring(7));
                    if (meetup != null) {
                        room.addProperty("meetup_id", Store.str(meetup, "id"));
                        room.add("meetup", meetup(meetup, r));
                        room.add("meetup_obj", meetup(meetup, r));
                        room.addProperty("muted", s.has("mute_meetup", Store.str(meetup, "id"), viewer));
                    }
                } else {
                    for (String u : e.getKey().split("_")) {
                        JsonObject partner = user(u, r);
                        if (!u.equals(viewer) && partner != null) {
                            room.addProperty("partner_user_id", u);
                            room.add("user", partner);
                            partner.addProperty("_id", u);
                            partner.addProperty("user_id", u);
                            partner.addProperty("profile_pic", Store.str(partner, "profile_picture"));
                            partner.addProperty("is_banned", bool(partner, "is_blacklisted"));
                            if (!partner.has("age") || !partner.get("age").isJsonPrimitive() || !partner.get("age").getAsString().matches("\\d+")) {
                                partner.addProperty("age", 0);
                            }
                            room.add("partner_user_obj", partner);
                            room.addProperty("blocked", s.has("block", u, viewer) || s.has("block", viewer, u));
                        }
                    }
                }
                rooms.add(room);
            }
            JsonObject o = page(r, rooms, 20, "Summary", "summary");
            o.addProperty("show_explore_groups", s.all("meetups").size() > 0);
            o.addProperty("unseen_messages", rooms.stream().mapToInt(x -> x.get("unread_count").getAsInt()).sum());
            return o;
        }, "/chat/get_message_summary/");
        user(r -> {
            String room = r.p("room_id");
            JsonObject reads = r.user.has("read_at") ? r.user.getAsJsonObject("read_at") : new JsonObject();
            reads.addProperty(room == null ? "" : room, Store.now());
            r.user.add("read_at", reads);
            JsonObject o = pass();
            o.add("meetups", new JsonArray());
            return o;
        }, "/chat/reset_unread_message_count/", "/reset_unread_message_count/", "/set_messages_seen/");
        user(r -> {
            String room = r.p("room_id");
            if (room == null && r.p("user_id") != null) {
                room = roomOf(r.uid(), r.p("user_id"));
            }
            if (room == null) {
                return fail("ROOM_NOT_FOUND", "No such chat");
            }
            s.set("deleted_chat", room, r.uid(), true);
            JsonObject deleted = r.user.has("deleted_at") ? r.user.getAsJsonObject("deleted_at") : new JsonObject();
            deleted.addProperty(room, Store.now());
            r.user.add("deleted_at", deleted);
            return pass();
        }, "/chat/delete_chat/", "/delete_chat/");
        user(r -> {
            JsonObject m = s.get("messages", r.p("message_id"));
            if (m == null) {
                return fail("MESSAGE_NOT_FOUND", "This message was deleted");
            }
            s.set("like_message", r.p("message_id"), r.uid(), !r.path.contains("unlike"));
            return one("message", m);
        }, "/chat/like_group_chat_message/", "/chat/unlike_group_chat_message/");
        user(r -> {
            String text = r.p("message", "");
            if (blank(text)) {
                return fail("EMPTY_MESSAGE", "Write a message");
            }
            JsonObject m = new JsonObject();
            m.addProperty("room_id", r.p("room_id"));
            m.addProperty("message", text);
            return one("message", storeMessage(m, r.uid()));
        }, "/send_message_sally/");
        user(r -> {
            for (String id : r.all("message_ids")) {
                JsonObject m = s.get("messages", id);
                if (m != null) {
                    if (r.path.contains("remove")) {
                        m.addProperty("removed", true);
                    } else {
                        s.set("report_message", id, r.uid(), true);
                        m.addProperty("requires_moderation", true);
                    }
                }
            }
            return pass();
        }, "/report_group_chat_message/", "/remove_meetup_messages/");
        on(r -> {
            String room = r.p("room_id", "");
            List<JsonObject> users = new ArrayList<>();
            Set<String> members = room.startsWith("meetup_") ? s.rel("going_meetup", room.substring(7)) : Set.of(room.split("_"));
            for (String u : members) {
                JsonObject x = s.get("users", u);
                if (x != null && bool(x, "is_online")) {
                    JsonObject entry = new JsonObject(); // each viewer comes under "user_obj"
                    entry.add("user_obj", user(x, r));
                    users.add(entry);
                }
            }
            return page(r, users, "users");
        }, "/chat/get_online_users/");
        // Chat requests and friends.
        user(r -> {
            String other = r.p("user_id");
            if (s.get("users", other) == null || other.equals(r.uid())) {
                return fail("USER_NOT_FOUND", "No such user");
            }
            JsonObject them = s.get("users", other);
            if (s.has("block", r.uid(), other) || s.has("block", other, r.uid())) {
                return fail("BLOCKED", "You can't chat with this user");
            }
            if (them.has("receive_chat_request") && !bool(them, "receive_chat_request")) {
                return fail("CHAT_REQUESTS_OFF", "This user doesn't take chat requests");
            }
            if (s.has("chat_request", r.uid(), other)) {
                // They asked first: this makes them friends.
                s.set("chat_request", r.uid(), other, false);
                s.set("friend", other, r.uid(), true);
                s.set("friend", r.uid(), other, true);
            } else {
                s.set("chat_request", other, r.uid(), true);
                JsonObject req = new JsonObject();
                req.addProperty("message", r.p("message", ""));
                req.addProperty("to_user_id", other);
                s.add("chat_requests", req, r.uid());
                notify(other, r, "CHAT_REQUEST", Store.str(r.user, "first_name") + " wants to chat", "user", r.user);
            }
            return one("user", user(them, r));
        }, "/request_chat/");
        user(r -> {
            String other = r.p("user_id");
            JsonObject them = s.get("users", other);
            if (them == null) {
                return fail("USER_NOT_FOUND", "No such user");
            }
            String p = r.path;
            if (p.contains("approve")) {
                if (!s.has("chat_request", r.uid(), other)) {
                    return fail("NO_REQUEST", "There is no request from this user");
                }
                s.set("chat_request", r.uid(), other, false);
                s.set("friend", other, r.uid(), true);
                s.set("friend", r.uid(), other, true);
                notify(other, r, "CHAT_APPROVED", Store.str(r.user, "first_name") + " accepted your request", "user", r.user);
            } else if (p.contains("ignore")) {
                s.set("chat_request", r.uid(), other, false);
            } else if (p.contains("cancel")) {
                s.set("chat_request", other, r.uid(), false);
            } else if (p.contains("un_friend")) {
                s.set("friend", other, r.uid(), false);
                s.set("friend", r.uid(), other, false);
            } else if (p.contains("unblock")) {
                s.set("block", other, r.uid(), false);
            } else if (p.contains("block")) {
                s.set("block", other, r.uid(), true);
            }
            return one("user", user(them, r));
        }, "/approve_chat/", "/ignore_chat/", "/cancel_chat_request/", "/un_friend_user/", "/block_chat/", "/unblock_chat/");
        user(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String u : s.rel("chat_request", r.uid())) {
                JsonObject x = user(u, r);
                if (x != null) {
                    // A request as the request list reads it: who asked, when and with what message.
                    JsonObject item = new JsonObject();
                    item.add("user", x);
                    for (JsonObject req : s.all("chat_requests")) {
                        if (u.equals(Store.str(req, "created_by_id")) && r.uid().equals(Store.str(req, "to_user_id"))) {
                            item.addProperty("message", Store.str(req, "message"));
                            item.addProperty("urlized_message", Store.str(req, "message"));
                            item.addProperty("timestamp", Store.str(req, "timestamp"));
                            break;
                        }
                    }
                    list.add(item);
                }
            }
            JsonObject o = page(r, list, "chat_requests", "users");
            o.addProperty("total_chat_requests", list.size());
            return o;
        }, "/get_chat_requests/");
        user(r -> {
            JsonObject o = one("user", user(r.p("user_id", r.uid()), r) == null ? new JsonObject() : user(r.p("user_id"), r));
            String other = r.p("user_id");
            o.addProperty("friend_request_status", friendStatus(r.uid(), other));
            o.addProperty("can_chat", other != null && s.has("friend", other, r.uid()) && !s.has("block", other, r.uid())
                    && !s.has("block", r.uid(), other));
            o.addProperty("room_id", other == null ? "" : roomOf(r.uid(), other));
            o.addProperty("blocked_by", other == null ? "" : s.has("block", other, r.uid()) ? r.uid() : s.has("block", r.uid(), other) ? other : "");
            return o;
        }, "/verify_chat/", "/get_friend_request_status/");
        user(r -> {
            String other = r.p("other_user", "");
            notify(other, r, "CHAT_MESSAGE", Store.str(r.user, "first_name") + " sent you a message", "user", r.user);
            return pass();
        }, "/chat_push_notif/");
        user(r -> {
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only moderators can see this");
            }
            JsonObject o = page(r, map(filter(s.all("messages"), m -> bool(m, "requires_moderation") && !bool(m, "removed")), m -> message(m, r.uid(), r)), "messages");
            o.addProperty("limit", PER_PAGE);
            return o;
        }, "/chat/get_chat_content_for_moderation/");
    }

    private String deletedAt(String room, String viewer) {
        JsonObject u = s.get("users", viewer);
        return u != null && u.has("deleted_at") && u.getAsJsonObject("deleted_at").has(room)
                ? u.getAsJsonObject("deleted_at").get(room).getAsString() : "";
    }

    private String readAt(String room, String viewer) {
        JsonObject u = s.get("users", viewer);
        return u != null && u.has("read_at") && u.getAsJsonObject("read_at").has(room)
                ? u.getAsJsonObject("read_at").get(room).getAsString() : "";
    }

    // ---- people: follows, discovery, notifications -------------------------------------------

    private List<JsonObject> others(Req r) {
        return filter(s.all("users"), u -> !Store.str(u, "id").equals(r.uid()) && !bool(u, "is_guest")
                && !s.has("block", Store.str(u, "id"), r.uid()) && !s.has("block", r.uid(), Store.str(u, "id")));
    }

    private void people() {
        user(r -> {
            String other = r.p("user_id");
            JsonObject them = s.get("users", other);
            if (them == null || other.equals(r.uid())) {
                return fail("USER_NOT_FOUND", "No such user");
            }
            boolean follow = !r.path.contains("unfollow") && !r.path.contains("remove");
            s.set(r.path.contains("notify") ? "notify_list" : "follow", other, r.uid(), follow);
            if (follow && r.path.contains("follow")) {
                notify(other, r, "FOLLOW", Store.str(r.user, "first_name") + " follows you", "user", r.user);
            }
            return one("user", user(them, r));
        }, "/follow_user/", "/unfollow_user/", "/add_to_notify_list/", "/remove_from_notify_list/");
        on(r -> {
            String u = r.p("user_id", r.uid());
            List<JsonObject> list = new ArrayList<>();
            List<String> ids = r.path.contains("following") ? s.targetsOf("follow", u)
                    : r.path.contains("friends") ? new ArrayList<>(s.rel("friend", r.uid())) : new ArrayList<>(s.rel("follow", u));
            for (String id : ids) {
                JsonObject x = user(id, r);
                if (x != null) {
                    list.add(x);
                }
            }
            return page(r, list, "users");
        }, "/get_user_followers/", "/get_following_users/", "/get_user_friends/", "/get_college_followers/", "/get_college_friends/");
        on(r -> {
            JsonObject u = s.find("users", "username", r.p("username"));
            if (u == null) {
                u = s.get("users", r.p("username"));
            }
            return u == null ? fail("USER_NOT_FOUND", "No such user") : one("user", user(u, r));
        }, "/get_user_follow_data/");
        on(r -> {
            JsonObject u = r.p("unique_name") != null ? s.find("users", "username", r.p("unique_name")) : s.get("users", r.p("user_id", r.uid()));
            if (u == null && r.p("unique_name") != null) {
                u = s.get("users", r.p("unique_name").replaceAll("^user", ""));
            }
            if (u == null || bool(u, "deleted")) {
                return fail("USER_NOT_FOUND", "No such user");
            }
            JsonObject o = one("user", user(u, r));
            // Read as PagedResponse<List<User>> too.
            o.add("data", o.get("users"));
            JsonArray topics = categories(s.targetsOf("people_to_meet", Store.str(u, "id")), r);
            o.add("topics", topics);
            // The overall match names one shared topic (PeopleJoiningCardView).
            JsonObject topic = new JsonObject();
            String name = topics.size() > 0 ? Store.str(topics.get(0).getAsJsonObject(), "name") : null;
            topic.addProperty("topic", name == null ? "" : name);
            topic.addProperty("color_code", "1565C0"); // the match line's colour (CheckedInPersonCard)
            o.add("topic", topic);
            return o;
        }, "/user_details/", "/get_overall_match/", "/get_user_email/", "/user_topic_detail/");
        Handler discover = r -> {
            List<JsonObject> list = others(r);
            String gender = r.p("gender");
            if (!blank(gender) && !"ALL".equalsIgnoreCase(gender)) {
                list = filter(list, u -> gender.equalsIgnoreCase(Store.str(u, "gender")));
            }
            String cat = r.p("people_to_meet", r.p("filter_id"));
            if (!blank(cat) && !cat.equals("0") && !cat.equals("-1")) { // "-1": all interests (DiscoverPeopleActivity)
                list = filter(list, u -> s.has("people_to_meet", cat, Store.str(u, "id")));
            }
            String type = r.p("filter_type");
            String fid = r.p("filter_id");
            if (!blank(type) && !blank(fid) && !type.equalsIgnoreCase("people_to_meet")) {
                list = filter(list, u -> u.toString().toLowerCase(Locale.ROOT).contains(fid.toLowerCase(Locale.ROOT)));
            }
            for (String k : new String[]{"from_tower", "from_college", "from_workplace", "from_designation", "from_hometown", "from_city", "from_area"}) {
                if ("true".equals(r.p(k)) && r.user != null) {
                    String field = k.replace("from_", "").replace("tower", "apartment_tower").replace("designation", "work_designation")
                            .replace("workplace", "workplace_name").replace("college", "college_name").replace("hometown", "hometown_name")
                            .replace("city", "city_name").replace("area", "area_name");
                    String mine = Store.str(r.user, field);
                    list = filter(list, u -> mine != null && mine.equals(Store.str(u, field)));
                }
            }
            if (r.path.contains("recently_joined")) {
                list.sort((a, b) -> Store.str(b, "date_joined").compareTo(Store.str(a, "date_joined")));
            } else if (r.path.contains("recently_active")) {
                list = filter(list, u -> u.has("last_seen"));
                list.sort((a, b) -> Store.str(b, "last_seen").compareTo(Store.str(a, "last_seen")));
            } else {
                list.sort((a, b) -> match(r.uid(), Store.str(b, "id")) - match(r.uid(), Store.str(a, "id")));
            }
            return page(r, map(list, u -> user(u, r)), "users", "results", "people");
        };
        on(discover, "/get_people_discovery/", "/get_people_discovery_across_country/", "/get_people_discovery_recently_joined/",
                "/recently_active_user/", "/get_people_suggestions/", "/get_people_network/", "/get_initial_people_network/",
                "/get_people_discovery_metadata/", "/topic_matching/", "/user_matching/",
                "/get_common_people_to_meet_options/", "/get_common_user_likes/", "/get_common_things/");
        on(r -> {
            JsonObject o = pass();
            o.addProperty("total", others(r).size());
            o.addProperty("total_users", others(r).size());
            o.addProperty("number_of_topics", s.community.getAsJsonArray("people_to_meet").size());
            o.addProperty("num_users", s.rel("people_to_meet", r.p("unique_id", "")).size());
            return o;
        }, "/total_user_matching/", "/number_of_following_topic/", "/number_of_total_topics/", "/number_of_topic_matching/",
                "/get_sorted_topics/");
        // Notifications made by the actions above.
        user(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : filter(s.all("notifications"), n -> r.uid().equals(Store.str(n, "to_user_id")))) {
                JsonObject x = n.deepCopy();
                x.addProperty("key", Store.str(n, "id"));
                x.add("from_user", user(Store.str(n, "from_user_id"), r));
                x.addProperty("from_user_profile_picture", Store.str(x.getAsJsonObject("from_user"), "profile_picture"));
                x.addProperty("image", Store.str(x.getAsJsonObject("from_user"), "profile_picture"));
                String objType = Store.str(n, "obj_type");
                if (objType != null && !objType.equals("user") && !objType.equals("comment")) {
                    JsonObject obj = s.get(objType + "s", Store.str(n, "obj_id"));
                    if (obj != null) {
                        x.add(objType, render(objType + "s", obj, r));
                    }
                }
                list.add(x);
            }
            JsonObject o = page(r, list, 20, "notifications");
            o.addProperty("unread_notifs", filter(list, n -> !bool(n, "is_read")).size());
            return o;
        }, "/get_notifications/");
        user(r -> {
            JsonObject o = pass();
            String seen = Store.str(r.user, "notifications_seen_at");
            int unseen = filter(s.all("notifications"), n -> r.uid().equals(Store.str(n, "to_user_id"))
                    && (seen == null || Store.str(n, "timestamp").compareTo(seen) > 0)).size();
            o.addProperty("unseen_notifications", unseen);
            o.addProperty("unread_notifs", unseen);
            o.addProperty("unseen_notifs", unseen);
            o.addProperty("total_chat_requests", s.rel("chat_request", r.uid()).size());
            int unread = 0;
            for (JsonObject m : s.all("messages")) {
                String room = Store.str(m, "room_id");
                if (room != null && !r.uid().equals(Store.str(m, "from_user_id")) && (List.of(room.split("_")).contains(r.uid())
                        || (room.startsWith("meetup_") && s.has("going_meetup", room.substring(7), r.uid())))
                        && Store.str(m, "timestamp").compareTo(readAt(room, r.uid())) > 0) {
                    unread++;
                }
            }
            o.addProperty("unseen_messages", unread);
            return o;
        }, "/get_unseen_notification_num/");
        user(r -> {
            r.user.addProperty("notifications_seen_at", Store.now());
            return pass();
        }, "/reset_unseen_notification_num/");
        user(r -> {
            for (JsonObject n : s.all("notifications")) {
                if (r.uid().equals(Store.str(n, "to_user_id")) && (r.path.contains("all") || Store.str(n, "id").equals(r.p("key", r.p("notification_id"))))) {
                    n.addProperty("is_read", true);
                    if (r.path.contains("decline") || r.path.contains("accept")) {
                        n.addProperty("answer", r.path.contains("accept") ? "ACCEPTED" : "DECLINED");
                    }
                }
            }
            JsonObject n = s.get("notifications", r.p("key", r.p("notification_id")));
            return n == null ? pass() : one("notification", n);
        }, "/mark_notification_as_read/", "/mark_all_notifications_as_read/", "/accept_invite_opinion_match/",
                "/decline_invite_opinion_match/");
        user(r -> {
            r.user.addProperty("is_online", !r.path.contains("offline"));
            r.user.addProperty("last_seen", Store.now());
            return pass();
        }, "/set_online/", "/set_offline/", "/set_go_offline/");
    }

    // ---- profile -------------------------------------------------------------------------------

    private void profile() {
        user(r -> {
            JsonObject f = fields(r);
            if (r.path.contains("names") || r.path.contains("profile_details")) {
                if (blank(r.p("first_name"))) {
                    return fail("EMPTY_NAME", "Enter your name");
                }
            }
            if (r.path.contains("email")) {
                String email = r.p("email", "");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return fail("INVALID_EMAIL", "Enter a valid email address");
                }
                f.remove("email");
                f.addProperty(r.path.contains("official") ? "official_email" : "email", email);
            }
            if (r.path.contains("dob")) {
                try {
                    // The app sends the month as Calendar counts it, from 0 (CollectDobActivity).
                    java.time.LocalDate dob = java.time.LocalDate.of(Integer.parseInt(r.p("year")), Integer.parseInt(r.p("month")) + 1,
                            Integer.parseInt(r.p("day")));
                    f.addProperty("birthday", dob.toString());
                    f.addProperty("age", java.time.Period.between(dob, java.time.LocalDate.now()).getYears());
                } catch (RuntimeException e) {
                    return fail("INVALID_DATE", "Enter a valid date of birth");
                }
            }
            if (r.path.contains("apartment_details")) {
                f = new JsonObject();
                f.addProperty("apartment_tower", r.p("tower_name", ""));
                f.addProperty("apartment_flat_number", r.p("flat_name", ""));
                f.addProperty("hide_apartment_flat_details", "true".equals(r.p("hide_details")));
            }
            if (r.path.contains("skills")) {
                f.add("skills", Store.array(map(r.all("skill_name").stream().map(n -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("name", n);
                    return x;
                }).collect(java.util.stream.Collectors.toList()), x -> x)));
                for (String n : r.all("skill_name")) {
                    if (s.find("skills", "name", n) == null) {
                        JsonObject skill = new JsonObject();
                        skill.addProperty("name", n);
                        s.add("skills", skill, r.uid());
                    }
                }
            }
            if (r.path.contains("school_going") || r.path.contains("add_school")) {
                JsonArray schools = r.user.has("schools") ? r.user.getAsJsonArray("schools") : new JsonArray();
                String id = r.p("school_going_id");
                JsonArray kept = new JsonArray();
                for (JsonElement e : schools) {
                    if (!Store.str(e.getAsJsonObject(), "id").equals(id)) {
                        kept.add(e);
                    }
                }
                if (!r.path.contains("delete")) {
                    JsonObject school = fields(r);
                    school.addProperty("id", id == null ? String.valueOf(System.nanoTime()) : id);
                    kept.add(school);
                }
                f = new JsonObject();
                f.add("schools", kept);
                if (kept.size() > 0) {
                    f.add("school", kept.get(kept.size() - 1));
                }
            }
            if (r.path.contains("privacy_setting")) {
                JsonObject privacy = r.user.has("privacy_settings") ? r.user.getAsJsonObject("privacy_settings") : new JsonObject();
                privacy.addProperty(r.p("key", ""), r.p("privacy", ""));
                f = new JsonObject();
                f.add("privacy_settings", privacy);
            } else if (r.path.contains("user_settings")) {
                JsonObject settings = r.user.has("settings") ? r.user.getAsJsonObject("settings") : new JsonObject();
                String type = r.p("type", "");
                settings.add(type, r.p("value") == null ? new JsonPrimitive(!bool(settings, type)) : Store.value(r.p("value")));
                f = new JsonObject();
                f.add("settings", settings);
            } else if (r.path.contains("receive_chat_request")) {
                f = new JsonObject();
                f.addProperty("receive_chat_request", "true".equals(r.p("status")) || "1".equals(r.p("status")));
            } else if (r.path.contains("profile_prompt")) {
                JsonObject prompts = r.user.has("prompts") ? r.user.getAsJsonObject("prompts") : new JsonObject();
                prompts.addProperty(r.p("prompt_id", ""), r.p("answer", ""));
                f = new JsonObject();
                f.add("prompts", prompts);
            }
            for (String place : new String[]{"hometown", "area", "headquarters", "workplace", "college"}) {
                if (f.has(place + "_name")) {
                    JsonObject o = new JsonObject();
                    o.add("name", f.get(place + "_name"));
                    o.add("id", f.has(place + "_id") ? f.get(place + "_id") : f.has(place + "_place_id") ? f.get(place + "_place_id") : f.get(place + "_name"));
                    o.add("description", f.get(place + "_name"));
                    f.add(place.equals("hometown") ? "hometown" : place.equals("area") ? "area_place" : place.equals("headquarters")
                            ? "headquarters_place" : place.equals("workplace") ? "workplace" : "education", o);
                }
            }
            merge(r.user, f);
            JsonObject o = one("user", user(r.user, r));
            o.add("place", o.get("area_place"));
            return o;
        }, "/update_profile_details/", "/update_user_names/", "/update_gender/", "/update_dob/", "/set_dob_gender/", "/update_email/",
                "/update_official_email/", "/update_passion/", "/update_branch/", "/update_education/", "/update_workplace/",
                "/update_hometown/", "/update_area/", "/update_headquarters/", "/update_home_work_college/", "/set_apartment_details/",
                "/update_user_language/", "/set_user_settings/", "/set_user_privacy_setting/", "/update_notification_status/",
                "/receive_chat_request/", "/update_skills/", "/update_profile_prompt/", "/add_school/", "/update_school_going/",
                "/delete_school_going/", "/set_user_college/", "/update_last_location/", "/update_city_from_location/",
                "/get_user_location/", "/suggest_college/");
        user(r -> {
            JsonObject o = pass();
            o.add("settings", r.user.has("settings") ? r.user.get("settings") : new JsonObject());
            o.add("privacy_settings", r.user.has("privacy_settings") ? r.user.get("privacy_settings") : new JsonObject());
            o.add("data", r.user.has("privacy_settings") ? r.user.get("privacy_settings") : new JsonObject());
            o.add("prompts", r.user.has("prompts") ? r.user.get("prompts") : new JsonObject());
            JsonArray prompts = new JsonArray();
            JsonObject answers = r.user.has("prompts") ? r.user.getAsJsonObject("prompts") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
                JsonObject x = new JsonObject();
                x.addProperty("id", e.getKey());
                x.addProperty("prompt_id", e.getKey());
                x.add("answer", e.getValue());
                prompts.add(x);
            }
            o.add("profile_prompts", prompts);
            o.add("school", r.user.has("school") ? r.user.get("school") : new JsonObject());
            o.add("schools", r.user.has("schools") ? r.user.get("schools") : new JsonArray());
            // The notification switches at the top, on until turned off; the privacy rows as "result".
            JsonObject settings = r.user.has("settings") ? r.user.getAsJsonObject("settings") : new JsonObject();
            for (String k : new String[]{"email_notification", "push_notification", "group_message_notif_status", "new_user_notif_status"}) {
                o.addProperty(k, !settings.has(k) || bool(settings, k));
            }
            o.addProperty("receive_chat_request", !r.user.has("receive_chat_request") || bool(r.user, "receive_chat_request"));
            JsonArray rows = new JsonArray();
            JsonObject privacy = r.user.has("privacy_settings") ? r.user.getAsJsonObject("privacy_settings") : new JsonObject();
            for (JsonElement e : s.community.getAsJsonArray("privacy_settings")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("privacy", privacy.has(Store.str(row, "key")) ? Store.str(privacy, Store.str(row, "key")) : "ALL_MEMBERS");
                rows.add(row);
            }
            o.add("result", rows);
            return o;
        }, "/get_user_settings/", "/get_user_privacy_settings/", "/get_profile_prompts/", "/get_school_going/", "/get_user_college_info/");
        // Profile pictures.
        user(r -> {
            String image = r.p("image");
            if (!r.files.isEmpty()) {
                image = saveFiles(r);
            } else if (image != null && !image.startsWith("http")) {
                image = saveBytes(java.util.Base64.getMimeDecoder().decode(image.replaceAll("^data:[^,]*,", "")), "image/jpeg", "profile.jpg");
            }
            if (blank(image)) {
                return fail("EMPTY_IMAGE", "Choose a photo");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("profile_picture", image);
            pic.addProperty("profile_picture_large", image);
            pic.addProperty("user_id", r.uid());
            s.add("profile_pics", pic, r.uid());
            setDefaultPic(r, pic);
            return profilePics(r, r.uid());
        }, "/upload_profile_pic/");
        user(r -> {
            JsonObject pic = s.get("profile_pics", r.p("profile_pic_id"));
            if (pic == null || !r.uid().equals(Store.str(pic, "user_id"))) {
                return fail("NOT_FOUND", "This photo was deleted");
            }
            if (r.path.contains("remove")) {
                pic.addProperty("deleted", true);
                List<JsonObject> left = filter(s.all("profile_pics"), p -> r.uid().equals(Store.str(p, "user_id")));
                if (left.isEmpty()) {
                    r.user.addProperty("profile_picture", "");
                    r.user.addProperty("profile_picture_large", "");
                } else if (Store.str(pic, "profile_picture").equals(Store.str(r.user, "profile_picture"))) {
                    setDefaultPic(r, left.get(0));
                }
            } else {
                setDefaultPic(r, pic);
            }
            return profilePics(r, r.uid());
        }, "/set_default_profile_pic/", "/remove_profile_pic/");
        user(r -> {
            r.user.addProperty("profile_pic_privacy", r.p("privacy", ""));
            return profilePics(r, r.uid());
        }, "/set_profile_pic_private/");
        on(r -> profilePics(r, r.p("user_id", r.uid())), "/get_profile_pictures/", "/update_fb_profile_pic/");
        user(r -> {
            r.user.addProperty("status", r.p("status", ""));
            return profilePics(r, r.uid());
        }, "/update_user_status/");
        on(r -> {
            JsonObject o = pass();
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement e : s.community.getAsJsonArray("user_tags")) {
                tags.add(e.getAsJsonObject());
            }
            o.add("data", Store.array(tags));
            o.add("user_tags", Store.array(tags));
            return o;
        }, "/get_user_tags/");
        Handler lookups = r -> {
            String key = r.path.contains("school") ? "school_name" : r.path.contains("college") || r.path.contains("branch") ? "college_name"
                    : r.path.contains("designation") ? "work_designation" : r.path.contains("tower") ? "apartment_tower" : "workplace_name";
            String q = low(r.p("query", r.p("q", "")));
            java.util.LinkedHashSet<String> names = new java.util.LinkedHashSet<>();
            for (JsonObject u : s.all("users")) {
                String v = Store.str(u, key);
                if (!blank(v) && low(v).contains(q)) {
                    names.add(v);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (String n : names) {
                JsonObject x = new JsonObject();
                x.addProperty("id", n);
                x.addProperty("name", n);
                list.add(x);
            }
            JsonObject o = page(r, list, 50, "results", "items", "branches", "towers", "schools", "workplace_locations", "categories",
                    "designation", "complaint_type");
            if (r.path.contains("college_locations") || r.path.contains("designation")) {
                // College locations are read as PagedResponse<List<String>>; designations as a "designation" array of names.
                JsonArray plain = new JsonArray();
                names.forEach(plain::add);
                o.add(r.path.contains("designation") ? "designation" : "data", plain);
            }
            return o;
        };
        // Schools: the community's school directory by district and block; a typed query finds the names users gave.
        on(r -> {
            if (r.p("district") == null && !r.path.contains("districts")) {
                return lookups.handle(r);
            }
            String key = r.path.contains("districts") ? "district" : r.path.contains("blocks") ? "block" : "id";
            java.util.LinkedHashMap<String, JsonObject> found = new java.util.LinkedHashMap<>();
            for (JsonElement e : s.community.getAsJsonArray("schools")) {
                JsonObject x = e.getAsJsonObject();
                if (Store.str(x, "district").equals(r.p("district", Store.str(x, "district")))
                        && Store.str(x, "block").equals(r.p("block", Store.str(x, "block")))) {
                    JsonObject item = key.equals("id") ? x : new JsonObject();
                    item.addProperty("name", Store.str(x, key.equals("id") ? "name" : key));
                    found.putIfAbsent(Store.str(x, key), item);
                }
            }
            return page(r, new ArrayList<>(found.values()), 50, "items", "schools", "districts", "blocks");
        }, "/search_school/", "/get_school_blocks/", "/get_school_districts/");
        on(lookups, "/search_college/", "/search_workplace/",
                "/get_work_designation/", "/get_college_locations/", "/get_workplace_locations/", "/get_college_branches/",
                "/get_branches/", "/get_apartment_towers/", "/get_entity_search/");
        on(r -> {
            String q = low(r.p("query", ""));
            JsonObject o = page(r, filter(s.all("skills"), k -> low(Store.str(k, "name")).contains(q)), 50, "skills");
            o.addProperty("query", r.p("query", ""));
            return o;
        }, "/get_skills/");
    }

    private void setDefaultPic(Req r, JsonObject pic) {
        r.user.addProperty("profile_picture", Store.str(pic, "profile_picture"));
        r.user.addProperty("profile_picture_large", Store.str(pic, "profile_picture_large"));
        r.user.addProperty("profile_pic_available", true);
    }

    private JsonObject profilePics(Req r, String user) {
        JsonObject u = s.get("users", user);
        if (u == null) {
            return fail("USER_NOT_FOUND", "No such user");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : filter(s.all("profile_pics"), p -> user.equals(Store.str(p, "user_id")))) {
            JsonObject x = p.deepCopy();
            x.addProperty("is_default", Store.str(p, "profile_picture").equals(Store.str(u, "profile_picture")));
            for (String k : new String[]{"is_facebook_dp", "is_insta_dp", "is_google_dp"}) {
                x.addProperty(k, bool(p, k));
            }
            list.add(x);
        }
        JsonObject o = page(r, list, 50, "profile_pictures");
        o.addProperty("profile_picture", Store.str(u, "profile_picture") == null ? "" : Store.str(u, "profile_picture"));
        o.addProperty("profile_picture_large", Store.str(u, "profile_picture_large") == null ? "" : Store.str(u, "profile_picture_large"));
        o.addProperty("is_default", true);
        return o;
    }

    // ---- offers, rewards, meeting rooms --------------------------------------------------------

    private int credits(String user) {
        if (user == null) {
            return 0;
        }
        JsonObject cfg = s.community.getAsJsonObject("credits");
        int earned = filter(s.all("posts"), p -> user.equals(Store.str(p, "created_by_id"))).size() * cfg.get("per_post").getAsInt()
                + filter(s.all("comments"), p -> user.equals(Store.str(p, "created_by_id"))).size() * cfg.get("per_comment").getAsInt();
        int spent = 0;
        for (JsonObject x : filter(s.all("redeems"), x -> user.equals(Store.str(x, "created_by_id")))) {
            spent += x.get("credits").getAsInt();
        }
        return earned - spent;
    }

    /** How many users signed up with this user's invite code. */
    private int referrals(String user) {
        return filter(s.all("users"), u -> user != null && user.equals(Store.str(u, "referred_by_id"))).size();
    }

    private JsonObject offer(JsonObject o, Req r) {
        JsonObject x = o.deepCopy();
        String id = Store.str(o, "id");
        if (!x.has("background_colour")) {
            x.addProperty("background_colour", Store.str(s.community.getAsJsonObject("theme"), "color_code"));
        }
        x.addProperty("is_redeemed", s.has("claim_offer", id, r.uid()));
        x.addProperty("is_expired", !blank(Store.str(o, "end_date")) && Store.str(o, "end_date").compareTo(Store.now()) < 0);
        x.addProperty("unique_url", url("offer/" + id));
        x.addProperty("offer_share_text", Store.str(o, "title") + " " + url("offer/" + id));
        return x;
    }

    private void offers() {
        on(r -> {
            JsonObject o = page(r, map(s.all("offers"), x -> offer(x, r)), "offers", "feed");
            o.addProperty("total_offers_count", s.all("offers").size());
            o.addProperty("show_redeemed_offer", !s.targetsOf("claim_offer", r.uid()).isEmpty());
            return o;
        }, "/get_offers_new/");
        // The community's operator adds offers (the app has no screen for it): an admin's call.
        user(r -> isAdmin(r) ? one("offer", offer(s.add("offers", fields(r), r.uid()), r)) : fail("NOT_ALLOWED", "Only admins can add offers"),
                "/add_offer/");
        user(r -> page(r, map(filter(s.all("offers"), o -> s.has("claim_offer", Store.str(o, "id"), r.uid())), o -> offer(o, r)), "offers"),
                "/redeemed_offers/");
        on(r -> {
            JsonObject o = r.p("offer_id") != null ? s.get("offers", r.p("offer_id")) : s.get("offers", r.p("unique_url", "").replaceAll(".*/", ""));
            return o == null ? fail("OFFER_NOT_FOUND", "This offer has ended") : one("offer", offer(o, r));
        }, "/get_offer_details/");
        user(r -> {
            JsonObject o = s.get("offers", r.p("offer_id"));
            if (o == null) {
                return fail("OFFER_NOT_FOUND", "This offer has ended");
            }
            if (bool(offer(o, r), "is_expired")) {
                return fail("OFFER_EXPIRED", "This offer has ended");
            }
            if (s.has("claim_offer", r.p("offer_id"), r.uid())) {
                return fail("ALREADY_REDEEMED", "You have claimed this offer already");
            }
            s.set("claim_offer", r.p("offer_id"), r.uid(), true);
            JsonObject x = one("offer", offer(o, r));
            x.addProperty("redeem_date", Store.now());
            return x;
        }, "/redeem_offer/");
        user(r -> {
            JsonObject o = pass();
            List<JsonObject> rewards = new ArrayList<>();
            for (JsonObject w : s.all("rewards")) {
                JsonObject x = w.deepCopy();
                x.addProperty("reward_id", Store.str(w, "id"));
                x.addProperty("num_referrals", referrals(r.uid()));
                JsonObject t = s.find("redeems", "reward_key", Store.str(w, "id") + ":" + r.uid());
                x.addProperty("reward_transaction_status", t == null ? "NOT_REDEEMED" : "REDEEMED");
                if (t != null) {
                    x.add("reward_transaction", t);
                }
                rewards.add(x);
            }
            o.add("rewards", Store.array(rewards));
            o.add("data", Store.array(rewards));
            o.addProperty("remaining_credits", credits(r.uid()));
            o.addProperty("credits", credits(r.uid()));
            o.add("credits_config", s.community.get("credits"));
            if (r.path.contains("credits_config")) {
                merge(o, s.community.getAsJsonObject("credits"));
            }
            o.addProperty("invite_text", Store.str(s.community, "name") + ": " + Store.str(s.community, "community_code"));
            o.add("reward", rewards.isEmpty() ? new JsonObject() : rewards.get(0));
            // No billing is rebuilt (DEVELOPERS.md): nothing is owed and nothing was paid.
            o.add("payments", new JsonArray());
            return o;
        }, "/get_reward_details/", "/get_user_credits/", "/get_credits_config/", "/get_payments/", "/external/get_payments/");
        user(r -> {
            JsonObject w = s.get("rewards", r.p("reward_id"));
            if (w == null) {
                return fail("REWARD_NOT_FOUND", "This reward is gone");
            }
            if (s.find("redeems", "reward_key", Store.str(w, "id") + ":" + r.uid()) != null) {
                return fail("ALREADY_REDEEMED", "You have redeemed this reward already");
            }
            int cost = w.get("credits").getAsInt();
            if (referrals(r.uid()) < w.get("total_referrals_required").getAsInt()) {
                return fail("NOT_UNLOCKED", "Invite " + w.get("total_referrals_required").getAsInt() + " friends to unlock it");
            }
            JsonObject t = new JsonObject();
            t.addProperty("reward_key", Store.str(w, "id") + ":" + r.uid());
            t.addProperty("reward_id", Store.str(w, "id"));
            t.addProperty("credits", cost);
            t.addProperty("transaction_status", "REDEEMED");
            t.addProperty("code", Long.toString(Math.abs(random.nextLong()), 36).toUpperCase(Locale.ROOT));
            s.add("redeems", t, r.uid());
            JsonObject o = one("reward_transaction", t);
            o.add("transaction", t);
            o.addProperty("remaining_credits", credits(r.uid()));
            return o;
        }, "/redeem_reward/");
        on(r -> {
            String date = isoDate(r.p("query_date", Store.now().substring(0, 10)));
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : s.all("meeting_rooms")) {
                JsonObject x = room.deepCopy();
                x.add("booked_slots", bookedSlots(Store.str(room, "id"), date));
                rooms.add(x);
            }
            return page(r, rooms, "meeting_rooms");
        }, "/get_meeting_rooms/");
        user(r -> {
            JsonObject room = s.get("meeting_rooms", r.p("meeting_room_id"));
            List<String> slots = r.all("booking_slots");
            String date = isoDate(r.p("meeting_date"));
            if (room == null) {
                return fail("ROOM_NOT_FOUND", "No such room");
            }
            if (slots.isEmpty() || blank(date)) {
                return fail("NO_SLOT", "Choose a date and a slot");
            }
            JsonArray booked = bookedSlots(Store.str(room, "id"), date);
            for (String slot : slots) {
                if (booked.contains(new JsonPrimitive(slot))) {
                    return fail("SLOT_UNAVAILABLE", "The slot " + slot + " is booked");
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("meeting_room_id", Store.str(room, "id"));
            b.addProperty("meeting_date", date);
            b.add("booked_slots", Store.array(slots.stream().map(JsonPrimitive::new).collect(java.util.stream.Collectors.toList())));
            b.addProperty("booking_status", "BOOKED");
            s.add("bookings", b, r.uid());
            JsonObject o = pass();
            o.addProperty("data", Store.str(b, "id"));
            o.addProperty("booking_id", Store.str(b, "id"));
            return o;
        }, "/book_meeting_room/");
        user(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : filter(s.all("bookings"), b -> r.uid().equals(Store.str(b, "created_by_id")))) {
                JsonObject x = b.deepCopy();
                x.add("meeting_room", s.get("meeting_rooms", Store.str(b, "meeting_room_id")));
                boolean upcoming = Store.str(b, "meeting_date").compareTo(Store.now().substring(0, 10)) >= 0;
                x.addProperty("is_cancelable", upcoming && "BOOKED".equals(Store.str(b, "booking_status")));
                x.addProperty("is_ongoing", Store.str(b, "meeting_date").equals(Store.now().substring(0, 10)));
                JsonArray slots = b.getAsJsonArray("booked_slots");
                x.addProperty("start_time", slots.size() > 0 ? slots.get(0).getAsString() : "");
                x.addProperty("end_time", slots.size() > 0 ? slots.get(slots.size() - 1).getAsString() : "");
                list.add(x);
            }
            return page(r, list, "bookings");
        }, "/get_meeting_bookings/");
        user(r -> {
            JsonObject b = s.get("bookings", r.p("booking_id"));
            if (b == null || !mayEdit(r, b)) {
                return fail("BOOKING_NOT_FOUND", "No such booking");
            }
            b.addProperty("booking_status", "CANCELLED");
            return pass();
        }, "/cancel_booking/");
    }

    /** The app sends days as dd/MM/yyyy; they are kept and compared as yyyy-MM-dd. */
    private static String isoDate(String date) {
        return date != null && date.matches("\\d{2}/\\d{2}/\\d{4}") ? date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2) : date;
    }

    private JsonArray bookedSlots(String room, String date) {
        JsonArray slots = new JsonArray();
        for (JsonObject b : s.all("bookings")) {
            if (room.equals(Store.str(b, "meeting_room_id")) && date.equals(Store.str(b, "meeting_date"))
                    && "BOOKED".equals(Store.str(b, "booking_status"))) {
                slots.addAll(b.getAsJsonArray("booked_slots"));
            }
        }
        return slots;
    }

    // ---- moderation ----------------------------------------------------------------------------

    private void moderation() {
        user(r -> {
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only moderators can do this");
            }
            if (r.path.contains("remove")) {
                JsonObject k = s.get("keywords", r.p("keyword_id"));
                if (k != null) {
                    k.addProperty("deleted", true);
                }
            } else if (r.path.contains("add")) {
                if (blank(r.p("keyword"))) {
                    return fail("EMPTY_KEYWORD", "Enter a word");
                }
                if (s.find("keywords", "keyword", r.p("keyword").trim()) != null) {
                    return fail("already_added", "This word is on the list already");
                }
                JsonObject k = new JsonObject();
                k.addProperty("keyword", r.p("keyword").trim());
                s.add("keywords", k, r.uid());
                return one("keyword", k);
            }
            return page(r, s.all("keywords"), 100, "keywords");
        }, "/add_moderation_keyword/", "/remove_moderation_keyword/", "/get_moderation_keywords/");
        user(r -> {
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only moderators can see this");
            }
            String table = r.path.contains("poll") ? "polls" : "posts";
            return page(r, map(filter(s.all(table), p -> bool(p, "requires_moderation") && !bool(p, "removed_by_moderator")),
                    p -> table.equals("polls") ? one("poll", poll(p, r)) : feedItem(p, r)), table, "feed");
        }, "/get_posts_for_moderation/", "/get_polls_for_moderation/");
        user(r -> {
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only moderators can do this");
            }
            String p = r.path;
            String table = p.contains("chat_message") ? "messages" : p.contains("comment") ? "comments" : p.contains("poll") ? "polls" : "posts";
            JsonObject o = s.get(table, r.p("message_id", r.p("comment_id", r.p("poll_id", r.p("post_id")))));
            if (o == null) {
                return fail("NOT_FOUND", "This was deleted");
            }
            o.addProperty("requires_moderation", false);
            if (p.contains("delete")) {
                o.addProperty(table.equals("messages") ? "removed" : "removed_by_moderator", true);
                notify(Store.str(o, "created_by_id"), r, "CONTENT_REMOVED", "A moderator removed your content", null, null);
            }
            return pass();
        }, "/moderation_action_delete_chat_message/", "/moderation_action_delete_comment/", "/moderation_action_delete_poll/",
                "/moderation_action_delete_post/", "/moderation_action_ignore_chat_message/", "/moderation_action_ignore_comment/",
                "/moderation_action_approve_poll/", "/moderation_action_ignore_post/");
        user(r -> {
            JsonObject them = s.get("users", r.p("user_id"));
            if (them == null) {
                return fail("USER_NOT_FOUND", "No such user");
            }
            String p = r.path;
            if (p.contains("report_user")) {
                s.set("report_user", r.p("user_id"), r.uid(), true);
                JsonObject report = new JsonObject();
                report.addProperty("user_id", r.p("user_id"));
                report.addProperty("issue_text", r.p("issue_text", ""));
                s.add("reports", report, r.uid());
                return pass();
            }
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only moderators can do this");
            }
            if (p.contains("add_to_blacklist")) {
                them.addProperty("is_blacklisted", true);
                them.addProperty("reason", r.p("reason", ""));
                them.addProperty("blacklisted_on", Store.now());
                them.addProperty("blacklisted_by_id", r.uid());
                s.sessions.values().removeIf(v -> v.equals(r.p("user_id")));
            } else if (p.contains("remove_from_blacklist")) {
                them.addProperty("is_blacklisted", false);
            } else if (p.contains("make_admin")) {
                them.addProperty("is_admin", !"false".equals(r.p("make_admin")));
            } else if (p.contains("clear_user_tag")) {
                them.addProperty("user_tag", "");
            } else if (p.contains("set_user_tag")) {
                them.addProperty("user_tag", r.p("user_tag", ""));
            } else if (p.contains("request_to_post")) {
                notify(r.p("user_id"), r, "REQUEST_TO_POST", Store.str(r.user, "first_name") + " asks you to post", "user", r.user);
            }
            return one("user", user(them, r));
        }, "/report_user/", "/add_to_blacklist/", "/remove_from_blacklist/", "/make_admin/", "/set_user_tag/", "/clear_user_tag/",
                "/request_to_post/");
        user(r -> {
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only moderators can see this");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : filter(s.all("users"), u -> bool(u, "is_blacklisted"))) {
                JsonObject x = user(u, r);
                x.add("blacklisted_by", user(Store.str(u, "blacklisted_by_id"), r));
                list.add(x);
            }
            return page(r, list, "users");
        }, "/get_blacklisted_users/");
        Handler adminNotif = r -> {
            if (!isAdmin(r)) {
                return fail("NOT_ALLOWED", "Only admins can send this");
            }
            String objType = r.p("post_id") != null ? "post" : r.p("meetup_id") != null ? "meetup" : "poll";
            JsonObject obj = s.get(objType + "s", r.p(objType + "_id"));
            if (obj == null) {
                return fail("NOT_FOUND", "This was deleted");
            }
            List<JsonObject> to = audience(r);
            if ("true".equals(r.p("is_only_to_myself"))) {
                to = List.of(r.user);
            }
            for (JsonObject u : to) {
                JsonObject n = new JsonObject();
                n.addProperty("to_user_id", Store.str(u, "id"));
                String type = objType.equals("post") ? "FENROZA_POST" : objType.equals("meetup") ? "FENROZA_MEETUP" : "FENROZA_POLL";
                n.addProperty("type", type);
                n.addProperty("layout_type", type);
                n.addProperty("text", r.p("text", ""));
                n.addProperty("title", r.p("text", ""));
                n.addProperty("message_text_urlized", r.p("text", ""));
                n.addProperty("message_description", "");
                n.addProperty("count", 1);
                n.addProperty("from_user_id", r.uid());
                n.addProperty("obj_type", objType);
                n.addProperty("obj_id", Store.str(obj, "id"));
                s.add("notifications", n, r.uid());
            }
            JsonObject o = pass();
            o.addProperty("num_users", to.size());
            return o;
        };
        user(adminNotif, "/send_admin_notif/");
        user(r -> {
            JsonObject o = pass();
            o.addProperty("data", audience(r).size());
            return o;
        }, "/get_notif_users_count/");
    }

    private List<JsonObject> audience(Req r) {
        List<JsonObject> list = filter(s.all("users"), u -> !bool(u, "is_guest"));
        String gender = r.p("gender");
        if (!blank(gender) && !"ALL".equalsIgnoreCase(gender)) {
            list = filter(list, u -> gender.equalsIgnoreCase(Store.str(u, "gender")));
        }
        String[][] keys = {{"building", "apartment_tower"}, {"current_area_city", "city_name"}, {"job_designation", "work_designation"},
                {"school", "school_name"}, {"college", "college_name"}, {"workplace", "workplace_name"}, {"hometown", "hometown_name"},
                {"user_tags", "user_tag"}};
        for (String[] k : keys) {
            List<String> wanted = r.all(k[0]);
            if (!wanted.isEmpty()) {
                list = filter(list, u -> wanted.contains(Store.str(u, k[1])));
            }
        }
        return list;
    }

    // ---- search --------------------------------------------------------------------------------

    private void search() {
        Handler content = r -> {
            String q = low(r.p("q", r.p("text", r.p("query", ""))));
            String type = low(r.p("content_type", r.p("type", "")));
            List<JsonObject> results = new ArrayList<>();
            if (type.isEmpty() || type.contains("post") || type.contains("all")) {
                for (JsonObject p : postsOf(r, p -> low(Store.str(p, "title") + " " + Store.str(p, "text")).contains(q))) {
                    JsonObject x = post(p, r);
                    x.addProperty("obj_type", "POST");
                    x.add("post", post(p, r));
                    results.add(x);
                }
            }
            if (type.isEmpty() || type.contains("poll") || type.contains("all")) {
                for (JsonObject p : filter(s.all("polls"), p -> low(Store.str(p, "title")).contains(q))) {
                    JsonObject x = poll(p, r);
                    x.addProperty("obj_type", "POLL");
                    results.add(x);
                }
            }
            if (type.isEmpty() || type.contains("meetup") || type.contains("group") || type.contains("all")) {
                for (JsonObject m : filter(s.all("meetups"), m -> low(Store.str(m, "title") + " " + Store.str(m, "text")).contains(q))) {
                    JsonObject x = meetup(m, r);
                    x.addProperty("obj_type", "MEETUP");
                    results.add(x);
                }
            }
            if (type.isEmpty() || type.contains("user") || type.contains("people") || type.contains("all")) {
                for (JsonObject u : filter(others(r), u -> low(Store.str(u, "first_name") + " " + Store.str(u, "last_name")).contains(q))) {
                    JsonObject x = user(u, r);
                    x.addProperty("obj_type", "USER");
                    results.add(x);
                }
            }
            // A post search lists the comments that match as well; its list shows them as comment cards.
            if (type.isEmpty() || type.contains("comment") || type.equals("post") || type.contains("all")) {
                for (JsonObject c : filter(s.all("comments"), c -> low(Store.str(c, "comment")).contains(q))) {
                    JsonObject x = comment(c, r);
                    x.add("comment", comment(c, r));
                    x.addProperty("obj_type", "POST_COMMENT");
                    results.add(x);
                }
            }
            JsonObject o = page(r, results, "results", "items", "suggestions", "place_conversations");
            o.addProperty("query_text", r.p("q", ""));
            o.addProperty("q", r.p("q", ""));
            return o;
        };
        on(content, "/search/", "/content_search/", "/auto_suggest/", "/external_auto_suggest/");
        on(r -> {
            String q = low(r.p("q", r.p("text", "")));
            List<JsonObject> users = map(filter(others(r), u -> low(Store.str(u, "first_name") + " " + Store.str(u, "last_name")
                    + " " + Store.str(u, "username")).contains(q)), u -> user(u, r));
            String contentId = r.p("content_id");
            if (contentId != null && r.path.contains("mentions")) {
                // People in the thread come first.
                List<String> inThread = new ArrayList<>();
                for (JsonObject c : comments(low(r.p("content_type", "post")), contentId)) {
                    inThread.add(Store.str(c, "created_by_id"));
                }
                users.sort((a, b) -> Boolean.compare(inThread.contains(Store.str(b, "id")), inThread.contains(Store.str(a, "id"))));
            }
            JsonObject o = page(r, users, "users", "results", "suggestions");
            o.addProperty("q", r.p("q", r.p("text", "")));
            o.addProperty("query_text", r.p("q", r.p("text", "")));
            return o;
        }, "/user_search/", "/user_search_auto_suggest/", "/get_users_for_mentions/");
        // Group search: the groups not joined yet as suggestions; for a query, the groups and people it names.
        user(r -> {
            String q = r.p("q") == null ? null : low(r.p("q"));
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject m : filter(s.all("meetups"), m -> "GROUP".equals(Store.str(m, "type")) && (q == null
                    ? !s.has("going_meetup", Store.str(m, "id"), r.uid()) : low(Store.str(m, "title") + " " + Store.str(m, "text")).contains(q)))) {
                JsonObject x = new JsonObject();
                x.addProperty("type", "GROUPS");
                x.add("group", meetup(m, r));
                results.add(x);
            }
            int groups = results.size();
            for (JsonObject u : q == null ? List.<JsonObject>of() : filter(others(r), u -> low(Store.str(u, "first_name") + " "
                    + Store.str(u, "last_name")).contains(q))) {
                JsonObject x = new JsonObject();
                x.addProperty("type", "USER_PROFILE");
                x.add("user", user(u, r));
                results.add(x);
            }
            JsonObject o = page(r, results, "results");
            o.addProperty("query_text", r.p("q", ""));
            o.addProperty("num_new_groups", groups);
            return o;
        }, "/get_chat_suggestions/", "/auto_suggest_chat/");
        // Places: check-ins and the Google-style lookups answer from places users gave.
        user(r -> {
            JsonObject place = s.find("places", "place_id", r.p("google_place_id", r.p("place_id")));
            if (place == null && r.path.contains("check_in")) {
                // A place as the place screen reads it (app.model Place).
                place = new JsonObject();
                place.addProperty("place_id", r.p("google_place_id", ""));
                place.addProperty("google_id", r.p("google_place_id", ""));
                place.addProperty("name", r.p("place_name", ""));
                place.addProperty("type", "BUSINESS");
                place.addProperty("address", "");
                place.addProperty("image", "");
                place.addProperty("lat", 0);
                place.addProperty("long", 0);
                s.add("places", place, r.uid());
            }
            if (place == null) {
                return fail("PLACE_NOT_FOUND", "No such place");
            }
            String pid = Store.str(place, "place_id");
            if (r.path.contains("check_out")) {
                s.set("checked_in", pid, r.uid(), false);
            } else if (r.path.contains("check_in")) {
                s.set("checked_in", pid, r.uid(), true);
            }
            // The place's conversation: messages, check-ins and check-outs (PlaceConversationAdapter types).
            if (!blank(r.p("text")) || !r.path.contains("conversation")) {
                JsonObject message = new JsonObject();
                message.addProperty("text", r.p("text", ""));
                message.addProperty("place_id", pid);
                message.addProperty("type", r.path.contains("conversation") ? "CHAT" : r.path.contains("check_in") ? "CHECKIN" : "CHECKOUT");
                s.add("place_messages", message, r.uid());
            }
            return one("place", place);
        }, "/check_in/", "/check_out/", "/create_place_conversation/");
        on(r -> page(r, map(filter(s.all("place_messages"), m -> Store.str(m, "place_id").equals(r.p("place_id"))), m -> {
            JsonObject x = m.deepCopy();
            x.add("user", user(Store.str(m, "created_by_id"), r));
            return x;
        }), "place_conversations"), "/get_place_conversation/");
        on(r -> {
            JsonObject place = s.find("places", "place_id", r.p("place_id"));
            if (place == null) {
                return fail("PLACE_NOT_FOUND", "No such place");
            }
            List<JsonObject> users = new ArrayList<>();
            for (String u : s.rel("checked_in", r.p("place_id"))) {
                JsonObject x = user(u, r);
                if (r.path.contains("checked_in")) {
                    x.addProperty("type", "PEOPLE"); // a person row of the checked-in list (PeopleListAdapter)
                    for (JsonObject m : s.all("place_messages")) {
                        if ("CHECKIN".equals(Store.str(m, "type")) && u.equals(Store.str(m, "created_by_id"))
                                && r.p("place_id").equals(Store.str(m, "place_id"))) {
                            x.addProperty("last_login_time", Store.str(m, "timestamp")); // shown as the time checked in
                            break;
                        }
                    }
                }
                users.add(x);
            }
            JsonObject o = page(r, users, "users");
            o.add("place", place);
            o.add("places", Store.array(List.of(place)));
            o.add("events", Store.array(map(filter(s.all("meetups"), m -> r.p("place_id").equals(Store.str(m, "place_id"))), m -> meetup(m, r))));
            o.add("meetups", o.get("events"));
            return o;
        }, "/get_users_checked_in/", "/get_place_details/", "/get_place_events/");
        // Every path this handler serves gets the same list of place records whose name contains
        // the query text, so none of these searches reaches the service it copies. A Place Details
        // request is matched by its text only and its place_id is ignored; a Geocoding request
        // reads address but not latlng. With no text, every known place matches and the first one
        // becomes result. The items also lack the fields those services give, such as a book's
        // volumeInfo, a video's snippet or a film's title.
        Handler places = r -> {
            String q = low(r.p("input", r.p("query", r.p("q", r.p("address", "")))));
            JsonArray results = new JsonArray();
            List<JsonObject> known = new ArrayList<>(s.all("places"));
            if (r.path.contains("autocomplete")) {
                // The onboarding place steps search the community's own localities too.
                for (JsonElement e : s.community.getAsJsonArray("places")) {
                    known.add(e.getAsJsonObject());
                }
            }
            for (JsonObject p : known) {
                if (low(Store.str(p, "name")).contains(q)) {
                    JsonObject x = p.deepCopy();
                    JsonObject parts = new JsonObject();
                    parts.addProperty("main_text", Store.str(p, "name"));
                    parts.addProperty("secondary_text", p.has("region") ? Store.str(p, "region") : "");
                    x.add("structured_formatting", parts);
                    x.addProperty("description", Store.str(p, "name"));
                    x.addProperty("formatted_address", Store.str(p, "name"));
                    x.addProperty("vicinity", Store.str(p, "name"));
                    results.add(x);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
            o.add("results", results);
            o.add("predictions", results);
            o.add("itemListElement", results);
            o.add("items", results);
            if (results.size() > 0) {
                o.add("result", results.get(0));
            }
            return o;
        };
        // No key parameter is read or checked here, whereas the map APIs whose paths these are
        // refuse a request without a valid key, answering status REQUEST_DENIED.
        on(places, "/maps/api/place/autocomplete/json/", "/maps/api/geocode/json/", "/maps/api/place/details/json/",
                "/maps/api/place/textsearch/json/", "/v1/entities:search/", "/books/v1/volumes/", "/youtube/v3/search/",
                "/3/search/movie/", "/complete/search/", "/bing/v7.0/images/search/");
        // GIFs: the GIF images users uploaded.
        Handler gifs = r -> {
            JsonArray results = new JsonArray();
            for (Map.Entry<String, String> e : s.mediaTypes.entrySet()) {
                if (e.getValue().contains("gif")) {
                    JsonObject g = new JsonObject();
                    g.addProperty("url", url("media/" + e.getKey()));
                    g.addProperty("preview", url("media/" + e.getKey()));
                    g.addProperty("id", e.getKey());
                    JsonObject media = new JsonObject();
                    media.add("gif", g);
                    media.add("tinygif", g);
                    JsonArray ms = new JsonArray();
                    ms.add(media);
                    JsonObject item = g.deepCopy(); // not g itself: g inside its own media would never end
                    item.add("media", ms);
                    results.add(item);
                }
            }
            JsonObject o = pass();
            o.add("results", results);
            o.add("data", results);
            o.addProperty("next", "");
            return o;
        };
        on(gifs, "/v1/trending/", "/get_gifs/");
        // The id answered is the long address itself, so nothing is shortened, whereas the
        // link-shortening API whose response shape this copies answers a new short link as id.
        on(r -> {
            JsonObject o = new JsonObject();
            String longUrl = r.p("longUrl", "");
            o.addProperty("id", longUrl);
            o.addProperty("longUrl", longUrl);
            return o;
        }, "/v1/url/");
    }

    // ---- uploads -------------------------------------------------------------------------------

    String saveBytes(byte[] bytes, String type, String name) {
        String key = s.media.size() + 1 + "-" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        s.media.put(key, bytes);
        s.mediaTypes.put(key, type == null ? "application/octet-stream" : type);
        return url("media/" + key);
    }

    private String saveFiles(Req r) {
        String last = null;
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            last = saveBytes(f.getValue(), r.fileTypes.get(f.getKey()), r.p(f.getKey() + "__filename"));
            r.add(f.getKey() + "__url", last); // each part's own address, e.g. a video's and its thumbnail's
        }
        return last;
    }

    /**
     * policy, signature and AWSAccessKeyId are one fixed text, not an encoded upload policy with
     * its computed signature as in a real S3 presigned upload. The upload addresses also point at
     * this server's own /s3/ path instead of a bucket.
     */
    private JsonObject presign(String name) {
        String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        JsonObject o = new JsonObject();
        o.addProperty("url", url("s3/"));
        o.addProperty("upload_url", url("s3/" + key));
        o.addProperty("cdn_url", url("media/" + key));
        o.addProperty("key", key);
        o.addProperty("policy", "stand-in");
        o.addProperty("signature", "stand-in");
        o.addProperty("AWSAccessKeyId", "stand-in");
        JsonObject fields = new JsonObject();
        fields.addProperty("key", key);
        fields.addProperty("policy", "stand-in");
        fields.addProperty("signature", "stand-in");
        fields.addProperty("AWSAccessKeyId", "stand-in");
        o.add("fields", fields);
        return o;
    }

    /**
     * No signature, policy or expiry is checked before the bytes are stored, unlike S3, which
     * refuses an upload whose signature does not verify.
     */
    private Object storeUpload(Req r, String key) {
        if (r.method.equals("GET")) {
            byte[] b = s.media.get(key);
            return b == null ? null : new Media(b, s.mediaTypes.get(key));
        }
        if (key.isEmpty()) {
            key = r.p("key", "upload-" + (s.media.size() + 1));
        }
        byte[] bytes = r.files.isEmpty() ? r.body : r.files.values().iterator().next();
        String type = r.files.isEmpty() ? r.contentType : r.fileTypes.values().iterator().next();
        s.media.put(key, bytes);
        s.mediaTypes.put(key, type);
        JsonObject o = pass();
        o.addProperty("url", url("media/" + key));
        return o;
    }

    private void uploads() {
        Handler media = r -> {
            if (r.files.isEmpty() && blank(r.p("image"))) {
                return fail("EMPTY_FILE", "Choose a file");
            }
            String link = r.files.isEmpty() ? r.p("image") : saveFiles(r);
            if (!r.files.isEmpty() || link.startsWith("http")) {
                JsonObject o = pass();
                o.addProperty("url", link);
                o.addProperty("image_url", r.p("image__url", link));
                o.addProperty("image", link);
                o.addProperty("video_url", r.p("video__url", link));
                o.addProperty("doc_url", link);
                o.addProperty("media_url", link);
                o.add("data", o.deepCopy());
                return o;
            }
            String url = saveBytes(java.util.Base64.getMimeDecoder().decode(link.replaceAll("^data:[^,]*,", "")), "image/jpeg", "image.jpg");
            JsonObject o = pass();
            o.addProperty("url", url);
            o.addProperty("image_url", url);
            o.addProperty("image", url);
            return o;
        };
        user(media, "/upload_post_media/", "/upload_image/", "/add_image_in_chat/");
        user(r -> {
            JsonObject o = pass();
            JsonObject p = presign(r.p("file_name", "file"));
            merge(o, p);
            o.add("data", p);
            // The complaint uploader PUTs the file to file.url.
            JsonObject file = new JsonObject();
            file.add("url", p.get("upload_url"));
            file.add("cdn_url", p.get("cdn_url"));
            file.add("media_url", p.get("cdn_url"));
            file.add("key", p.get("key"));
            o.add("file", file);
            return o;
        }, "/get_presigned_url_data/", "/thm/get_upload_url/");
    }
}
