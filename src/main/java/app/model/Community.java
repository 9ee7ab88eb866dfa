/*
 * Holds one community record as read from JSON through Gson's SerializedName keys, with plain
 * getters and setters over its fields. Identity rests on the numeric id alone: equals and hashCode
 * both use it, so two records with the same id but different names or ranks match in sets and
 * maps. The static compareByRank and filterByRank put lists of records in order, highest rank
 * first, with following status breaking ties.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class Community implements Serializable {

    @SerializedName("icon")
    private String icon;

    @SerializedName("is_admin_only")
    private boolean isAdminOnly;

    @SerializedName("is_fixed")
    private boolean isFixed;

    @SerializedName("new_posts")
    private int newPosts;

    @SerializedName("unique_id")
    private String uniqueId;

    @SerializedName("is_default_selected")
    private boolean isDefaultSelected;

    @SerializedName("score")
    private long score;

    @SerializedName("is_following")
    private boolean isFollowing;

    @SerializedName("name")
    private String name;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("image")
    private String image;

    @SerializedName("is_default_create_post")
    private boolean isDefaultCreatePost;

    @SerializedName("id")
    private int id;

    @SerializedName("num_following")
    private int numFollowing;

    @SerializedName("rank")
    private int rank;

    /**
     * Leaves every field at null, false or zero until setters or Gson deserialization fill it in.
     */
    public Community() {
    }

    /**
     * Returns a negative value when o1 should come first. Higher rank wins, so rank 5 against rank
     * 3 gives -1 and the rank 5 record goes first. Equal ranks fall to the following flag, and
     * equal rank plus equal flag gives 0.
     */
    public static int compareByRank(Community o1, Community o2) {
        // Sort by rank in descending order
        if (o1.getRank() > o2.getRank()) {
            return -1;
        } else if (o1.getRank() == o2.getRank()) {
            // With equal ranks, a followed record sorts after one that is not followed, so o1
            // followed and o2 not gives 1.
            if (o1.isFollowing() && !o2.isFollowing()) {
                return 1;
            } else if (o1.isFollowing() == o2.isFollowing()) {
                return 0;
            }
        } else {
            return 1;
        }
        // Reached only when ranks are equal, o1 is not followed and o2 is, so o1 goes first.
        return -1;
    }

    /**
     * Only sorts and drops nothing, returning the very list it was given, now reordered.
     */
    public static List<Community> filterByRank(List<Community> communities) {
        if (communities == null || communities.isEmpty()) {
            // Null or empty input yields the shared immutable empty list, not the caller's list,
            // so adding to the result fails.
            return Collections.emptyList();
        }

        // Sorts in place and so reorders the caller's list. Collections.sort is stable, so records
        // that compare as 0 keep their input order.
        Collections.sort(communities, Community::compareByRank);

        return communities;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Community)) {
            return false;
        }
        // Compares ids only, so every other field may differ and the records still count as equal.
        return (((Community) obj).getId() == getId());
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getNewPosts() {
        return newPosts;
    }

    /**
     * Widens the int field to long; the setter still takes an int.
     */
    public long getNumFollowing() {
        return numFollowing;
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Uses the same id as equals, keeping equal records in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public boolean isAdminOnly() {
        return isAdminOnly;
    }

    public boolean isFixed() {
        return isFixed;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isIsDefaultCreatePost() {
        return isDefaultCreatePost;
    }

    public boolean isIsDefaultSelected() {
        return isDefaultSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDefaultCreatePost(boolean isDefaultCreatePost) {
        this.isDefaultCreatePost = isDefaultCreatePost;
    }

    public void setIsDefaultSelected(boolean isDefaultSelected) {
        this.isDefaultSelected = isDefaultSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPosts(int newPosts) {
        this.newPosts = newPosts;
    }

    public void setNumFollowing(int numFollowing) {
        this.numFollowing = numFollowing;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // A record with id 7 and name "News" prints "id = 7 name = News"; a null name leaves only
        // "id = 7".
        String s = "id = " + Integer.toString(id);
        if(name != null) {
            s += " name = " + name;
        }
        return s;
    }

    /**
     * Sets ten fields. icon, isAdminOnly, isFixed, newPosts and uniqueId keep their defaults of
     * null, false or zero.
     */
    public Community(boolean isDefaultSelected, long score, boolean isFollowing, String name, boolean isSelected, String image, boolean isDefaultCreatePost, int id, int numFollowing, int rank) {
        this.isDefaultSelected = isDefaultSelected;
        this.score = score;
        this.isFollowing = isFollowing;
        this.name = name;
        this.isSelected = isSelected;
        this.image = image;
        this.isDefaultCreatePost = isDefaultCreatePost;
        this.id = id;
        this.numFollowing = numFollowing;
        this.rank = rank;
    }
}
