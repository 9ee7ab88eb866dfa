package app.ui.staticimage;

import c.q.d.n_2;

/**
 * Plain value holder; all four fields are public and can be changed after construction.
 */
public class MediaData {
    public int mediaId;
    public String doc;
    public String kind;
    public n_2 payload;

    public MediaData(int mediaId, String doc, String kind, n_2 payload) {
        this.mediaId = mediaId;
        this.doc = doc;
        this.kind = kind;
        this.payload = payload;
    }
}
