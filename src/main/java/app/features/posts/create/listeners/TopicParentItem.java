package app.features.posts.create.listeners;

import java.util.List;

/**
 * A parent item with no children. b() returns null rather than an empty list, and a() is always
 * false.
 */
public class TopicParentItem implements c.g.a.b.a {

    @Override
    public List<TopicSubItem> b() {
        return null;
    }

    @Override
    public boolean a() {
        return false;
    }
}
