/*
 * Plain holder for a media id, a doc string, a kind string and a JSON payload array. The
 * constructor assigns the four values to public mutable fields without checks.
 */
package app.ui.staticimage;

import com.google.gson.JsonArray;

public class MediaData {
    public int mediaId;
    public String doc;
    public String kind;
    public JsonArray payload;

    public MediaData(int mediaId, String doc, String kind, JsonArray payload) {
        this.mediaId = mediaId;
        this.doc = doc;
        this.kind = kind;
        this.payload = payload;
    }
}
