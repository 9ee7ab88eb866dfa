package app.model;

import java.util.Comparator;

public final class RankComparator implements Comparator {
    public static final RankComparator INSTANCE = new RankComparator();

    // Sorts by descending rank, then by follow state.
    @Override
    public final int compare(Object left, Object right) {
        // Arguments that are not Community throw ClassCastException.
        Community first = (Community) left;
        Community second = (Community) right;
        if (first.getRank() <= second.getRank()) {
            // On equal rank, an unfollowed community goes before a followed one, and two
            // with the same follow state compare as 0.
            if (first.getRank() == second.getRank() && (!first.isFollowing() || second.isFollowing())) {
                return (first.isFollowing() == second.isFollowing()) ? 0 : -1;
            }
            return 1;
        }
        return -1;
    }
}
