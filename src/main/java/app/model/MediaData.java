/*
 * Carries media references that Gson binds from JSON: image, video and doc strings plus a type
 * value. It has getters, setters and a toString that prints all four.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MediaData {

    @SerializedName("image")
    private String image;

    @SerializedName("video")
    private String video;

    @SerializedName("doc")
    private String doc;

    /**
     * The JSON key "type" maps to mediaType. Renaming the field keeps the binding, but changing
     * the annotation breaks it.
     */
    @SerializedName("type")
    private String mediaType;

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return "MediaData{" +
                "image=" + image +
                ", video=" + video +
                ", doc='" + doc + '\'' +
                ", mediaType='" + mediaType + '\'' +
                '}';
    }
}
