/*
 * Holds one GIF entry as Gson maps it from JSON, with the url, preview, size and dims keys bound
 * to fields through SerializedName. Getters and setters expose each field, and toString prints all
 * four.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GifData implements Serializable {

    @SerializedName("url")
    private String url;

    @SerializedName("preview")
    private String preview;

    @SerializedName("size")
    private int size;

    /**
     * Gson fills this from a JSON array of integers; its length and order are whatever the JSON
     * supplies.
     */
    @SerializedName("dims")
    private List<Integer> dims;

    public List<Integer> getDims() {
        return dims;
    }

    public void setDims(List<Integer> dims) {
        this.dims = dims;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        return "GifData{" +
                "preview = '" + preview + '\'' +
                ",dims = '" + dims + '\'' +
                ",size = '" + size + '\'' +
                ",url = '" + url + '\'' +
                "}";
    }
}
