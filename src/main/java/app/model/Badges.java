/*
 * Carries a badge's display fields (color, display name, image, info, name, type) as Gson reads
 * them from JSON. The setters are private, so code outside this class can only read the fields.
 * Gson fills fields by reflection and needs no setters. toString gives a one-line dump of all six
 * fields for logs.
 */
package app.model;

import app.ui.util.UiHelpers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Badges implements Serializable {
    @SerializedName("color")
    private String color;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("image")
    private String image;
    @SerializedName("info")
    private String info;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;

    /**
     * Private, so callers elsewhere cannot change a badge once it has been built.
     */
    private void setColor(String color) {
        this.color = color;
    }

    private void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private void setImage(String image) {
        this.image = image;
    }

    private void setInfo(String info) {
        this.info = info;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return this.color;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getImage() {
        return this.image;
    }

    public String getInfo() {
        return this.info;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Fields are written in the order info, displayName, name, color, image, type, which is
        // not declaration order; each label is passed with the call that writes the field before
        // it.
        StringBuilder stringBuilder = UiHelpers.createBuilder("Badges{info = '");
        UiHelpers.appendStringChar(stringBuilder, this.info, '\'', ",displayName = '");
        UiHelpers.appendStringChar(stringBuilder, this.displayName, '\'', ",name = '");
        UiHelpers.appendStringChar(stringBuilder, this.name, '\'', ",color = '");
        UiHelpers.appendStringChar(stringBuilder, this.color, '\'', ",image = '");
        UiHelpers.appendStringChar(stringBuilder, this.image, '\'', ",type = '");
        stringBuilder.append(this.type);
        stringBuilder.append('\'');
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
