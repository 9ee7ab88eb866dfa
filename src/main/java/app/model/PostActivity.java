/*
 * Describes an activity entry parsed from JSON: id, name, text, a square image and a rectangular
 * image, a pricing flag and a nested Community. The private fields are bound by @SerializedName,
 * so Gson fills them directly. rectangleImage and peopleToMeet have only private setters, and
 * rectangleImage also has only a private getter, so outside code cannot read the rectangular image
 * at all.
 */
package app.model;

import app.ui.util.UiHelpers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostActivity implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("enable_pricing")
    private boolean enablePricing = false;
    @SerializedName("people_to_meet")
    private Community peopleToMeet;
    @SerializedName("rectangle_image")
    private String rectangleImage;
    @SerializedName("text")
    private String text;

    private String getRectangleImage() {
        return this.rectangleImage;
    }

    private void setPeopleToMeet(Community peopleToMeet) {
        this.peopleToMeet = peopleToMeet;
    }

    private void setRectangleImage(String rectangleImage) {
        this.rectangleImage = rectangleImage;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public Community getPeopleToMeet() {
        return this.peopleToMeet;
    }

    public String getText() {
        return this.text;
    }

    public boolean isEnablePricing() {
        return this.enablePricing;
    }

    public void setEnablePricing(boolean enablePricing) {
        this.enablePricing = enablePricing;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Only image, name and id appear in the output; text, the pricing flag, the rectangular
        // image and the nested Community are left out.
        StringBuilder stringBuilder = UiHelpers.createBuilder("PostActivity{image = '");
        UiHelpers.appendStringChar(stringBuilder, this.image, '\'', ",name = '");
        UiHelpers.appendStringChar(stringBuilder, this.name, '\'', ",id = '");
        stringBuilder.append(this.id);
        stringBuilder.append('\'');
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
