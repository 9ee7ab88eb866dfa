/*
 * Models one home-screen section read from JSON: id, name, icon and image, new and total post
 * counts, rank, a screen name for each platform and a raw parameters element. Identity is the id
 * alone. Because equals and hashCode both use only the id, sets and maps treat two sections with
 * the same id as one entry, whatever their other fields hold.
 */
package app.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

public final class HomeSection implements Serializable {
    @SerializedName("android_screen")
    private String androidScreen;
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("ios_screen")
    private String iosScreen;
    @SerializedName("name")
    private String name;
    @SerializedName("new_posts")
    private Integer newPosts;
    @SerializedName("rank")
    private Integer rank;
    @SerializedName("total_posts")
    private Integer totalPosts;
    /**
     * Kept as a raw JsonElement, so the caller decides how to read its shape; it stays null when
     * the key is absent.
     */
    @SerializedName("parameters")
    private JsonElement parameters = null;

    /**
     * Two sections are equal exactly when their ids match under Objects.equals. For example, ids 7
     * and 7 match even when the names differ, and two sections with null ids also match.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof HomeSection))
            return false;
        if (!Objects.equals(((HomeSection)other).getId(), getId()))
            equal = false;
        return equal;
    }

    /**
     * Hashes only the id, which keeps it in line with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    public String getAndroidScreen() {
        return this.androidScreen;
    }

    public String getIcon() {
        return this.icon;
    }

    public Integer getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getIosScreen() {
        return this.iosScreen;
    }

    public String getName() {
        return this.name;
    }

    public Integer getNewPosts() {
        return this.newPosts;
    }

    public JsonElement getParameters() {
        return this.parameters;
    }

    public Integer getRank() {
        return this.rank;
    }

    public Integer getTotalPosts() {
        return this.totalPosts;
    }

    public void setAndroidScreen(String androidScreen) {
        this.androidScreen = androidScreen;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIosScreen(String iosScreen) {
        this.iosScreen = iosScreen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPosts(Integer newPosts) {
        this.newPosts = newPosts;
    }

    public void setParameters(JsonElement parameters) {
        this.parameters = parameters;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }

    /**
     * Requires a non-null id, because id is unboxed here. The name part is added only when name is
     * set: id 3 with name "News" gives "id = 3 name = News", and with no name it gives just "id =
     * 3".
     */
    @Override
    public String toString() {
        String text = "id = ".concat(Integer.toString(this.id.intValue()));
        String result = text;
        if (this.name != null)
            result = text.concat(" name = ").concat(this.name);
        return result;
    }
}
