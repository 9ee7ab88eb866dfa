package app.model;

import java.io.Serializable;
import java.util.Objects;

import c.q.d.b0.b;
import c.q.d.q_2;

/**
 * Final, so equals never meets a subclass with different rules.
 */
public final class HomeSection implements Serializable {
    @b("android_screen")
    private String androidScreen;
    @b("icon")
    private String icon;
    @b("id")
    private Integer id;
    @b("image")
    private String image;
    @b("ios_screen")
    private String iosScreen;
    @b("name")
    private String name;
    @b("new_posts")
    private Integer newPosts;
    @b("rank")
    private Integer rank;
    @b("total_posts")
    private Integer totalPosts;
    @b("parameters")
    private q_2 parameters = null;

    @Override
    public boolean equals(Object other) {
        // Equality depends only on id and ignores every other field. Two sections whose id is null
        // count as equal.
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

    public q_2 getParameters() {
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

    public void setParameters(q_2 parameters) {
        this.parameters = parameters;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setTotalPosts(Integer totalPosts) {
        this.totalPosts = totalPosts;
    }

    @Override
    public String toString() {
        // id must be non-null, because intValue() throws NullPointerException otherwise. For
        // example, id 7 with name Music gives "id = 7 name = Music", and a null name gives "id =
        // 7".
        String text = "id = ".concat(Integer.toString(this.id.intValue()));
        String result = text;
        if (this.name != null)
            result = text.concat(" name = ").concat(this.name);
        return result;
    }
}
