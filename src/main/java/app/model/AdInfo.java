/*
 * Holds one advertisement's id, image and link as Gson reads them from JSON, with plain accessors,
 * a check for whether a link is present and a one-line string form for logs.
 */
package app.model;

import android.text.TextUtils;

import app.ui.util.UiHelpers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdInfo implements Serializable {
    @SerializedName("id")
    public String adId;
    @SerializedName("ad_image")
    public String adImage;
    @SerializedName("ad_link")
    public String adLink;

    public String getAdId() {
        return this.adId;
    }

    public String getAdImage() {
        return this.adImage;
    }

    public String getAdLink() {
        return this.adLink;
    }

    /**
     * Negates TextUtils.isEmpty, so a null or zero-length link gives false and any other text,
     * even " ", gives true.
     */
    public boolean hasAdAdLink() {
        return TextUtils.isEmpty(this.adLink) ^ true;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    @Override
    public String toString() {
        // Each helper call is given the label of the field that follows, so labels are passed one
        // step ahead; the last value, adLink, is appended directly and then closed with a quote
        // and a brace.
        StringBuilder stringBuilder = UiHelpers.createBuilder("ad{id = '");
        UiHelpers.appendStringChar(stringBuilder, this.adId, '\'', ",ad_image = '");
        UiHelpers.appendStringChar(stringBuilder, this.adImage, '\'', ",ad_link = '");
        stringBuilder.append(this.adLink);
        stringBuilder.append('\'');
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
