// Stand-in for the bignerdranch expandablerecyclerview library (its served build needs the old
// support library), written for this project: a list item that has children.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {

    /** The children shown under this item when it is expanded; null counts as none. */
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
