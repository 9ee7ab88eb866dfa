/*
 * Compares two objects cast to Community by their getRank values, returning -1 when the left rank
 * is higher and 0 when both are equal. INSTANCE exposes one shared instance.
 */
package app.features.improvenetwork;

import app.model.Community;

import java.util.Comparator;

// Orders communities by rank, highest first
public final class InterestRankComparator implements Comparator {

    /**
     * The comparator keeps no fields, so this one instance can serve every sort.
     */
    public static final InterestRankComparator INSTANCE = new InterestRankComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Both casts throw ClassCastException if a list holds anything other than Community.
        Community lhsData = (Community) lhs;
        Community rhsData = (Community) rhs;
        return lhsData.getRank() > rhsData.getRank() ? -1
                : lhsData.getRank() == rhsData.getRank() ? 0 : rhsData.getRank();
    }
}
