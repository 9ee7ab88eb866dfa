package app.features.posts.create.listeners;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

/**
 * A parent item with no children. getChildItemList() returns null rather than an empty list, and
 * isInitiallyExpanded() is always false.
 */
public class TopicParentItem implements ParentListItem {

    @Override
    public List<TopicSubItem> getChildItemList() {
        return null;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
