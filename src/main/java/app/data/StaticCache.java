package app.data;

import java.util.List;

import app.model.Community;

/**
 * Lists fetched once per process and kept for the rest of it: the interests and tags that the
 * create-post screen offers (all of them, and the top ones). Null until first loaded.
 */
public final class StaticCache {
    public static List<Community> CREATE_POST_PREFERENCE_LIST_ALL;
    public static List<Community> CREATE_POST_PREFERENCE_LIST_TOP;
    public static List<Community> CREATE_POST_TAGS_LIST_ALL;
    public static List<Community> CREATE_POST_TAGS_LIST_TOP;

    private StaticCache() {
    }
}
