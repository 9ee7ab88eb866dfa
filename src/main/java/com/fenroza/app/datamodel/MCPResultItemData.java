/*
 * Turns one JSON search result from any of five sources (video, movie, book, place or entity) into
 * a flat record of id, title, description, link and two thumbnail URLs, which can be passed
 * between components as a Parcelable. A caller creates an empty instance and calls bindJsonData
 * with the result object and its InterestType. That method picks one private binder by the enum's
 * position. Each binder sets source and sourceUrl, fills fields from its own JSON shape and builds
 * URLs from the prefix fields. Binders overwrite only what they find, so any field a binder skips
 * keeps its earlier value.
 */
package com.fenroza.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import app.search.suggest.InterestType;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class MCPResultItemData implements Parcelable {

    /**
     * These instance prefixes are built from ApiClientFactory.backendUrl() when each object is
     * created. The place binder appends the photo reference and key query parameters to them.
     */
    private String imageBaseUrl = app.common.api.ApiClientFactory.backendUrl() + "maps/api/place/photo?maxwidth=512&maxheight=512";
    private String smallImageBaseUrl = app.common.api.ApiClientFactory.backendUrl() + "maps/api/place/photo?maxwidth=128&maxheight=128";
    private String linkBaseUrl = "http://www.google.com/maps/place/";
    /**
     * Static prefixes are computed once, when the class loads.
     */
    private static final String posterBaseUrl = app.common.api.ApiClientFactory.backendUrl() + "t/p/original";
    private static final String smallPosterBaseUrl = app.common.api.ApiClientFactory.backendUrl() + "t/p/w92";
    private static final String movieBaseUrl = "https://www.themoviedb.org/movie/";
    private static String youtubeBaseUrl = "https://www.youtube.com/watch?v=";

    public String id = "";
    public String interest = "";
    public String source = "";
    public String sourceUrl = "";
    public String title = "";
    public String description = "";
    public String url = "";
    public String thumbNail = "";
    public String thumbNailSmall = "";
    public boolean isVideo = false;
    public String searchQuery = "";

    public MCPResultItemData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.source);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumbNail);
        dest.writeString(this.url);
        dest.writeString(this.interest);
    }

    /**
     * Fields not read here, such as sourceUrl, thumbNailSmall and isVideo, keep their declared
     * defaults because field initializers run before this body.
     */
    public MCPResultItemData(Parcel in) {
        this.id = in.readString();
        this.source = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbNail = in.readString();
        this.url = in.readString();
        this.interest = in.readString();
    }

    public static final Creator<MCPResultItemData> CREATOR = new Creator<MCPResultItemData>() {
        @Override
        public MCPResultItemData createFromParcel(Parcel source) {
            return new MCPResultItemData(source);
        }

        @Override
        public MCPResultItemData[] newArray(int size) {
            return new MCPResultItemData[size];
        }
    };

    /**
     * snippet, snippet.title and snippet.description are required. The thumbnail links depend on
     * snippet.thumbnails.
     */
    private void bindYoutubeJsonData(JsonObject jsonObject) {
        interest = "";
        source = "YOUTUBE";
        sourceUrl = "youtube.com";
        isVideo = true;

        JsonObject idInfoObject = jsonObject.getAsJsonObject("id");
        // If id or videoId is missing, id keeps its current value, and the thumbnail and watch URL
        // below are still built from it.
        if (idInfoObject != null && idInfoObject.has("videoId")) {
            id = idInfoObject.getAsJsonPrimitive("videoId").getAsString();
        }

        JsonObject snippetInfoObject = jsonObject.getAsJsonObject("snippet");
        title = snippetInfoObject.getAsJsonPrimitive("title").getAsString();
        description = snippetInfoObject.getAsJsonPrimitive("description").getAsString();
        if (snippetInfoObject.has("thumbnails")) {
            JsonObject thumbnailsObject = snippetInfoObject.getAsJsonObject("thumbnails");
            // The large thumbnail is derived from the video id rather than read from the JSON. For
            // id abc it becomes backendUrl() followed by vi/abc/maxresdefault.jpg.
            thumbNail = app.common.api.ApiClientFactory.backendUrl() + "vi/" + id + "/maxresdefault.jpg";
            // The small thumbnail prefers the medium size and falls back to default. If neither
            // exists, thumbNailSmall is left unchanged.
            if (thumbnailsObject.has("medium")) {
                thumbNailSmall = thumbnailsObject.getAsJsonObject("medium").get("url").getAsString();
            } else if (thumbnailsObject.has("default")) {
                thumbNailSmall = thumbnailsObject.getAsJsonObject("default").get("url").getAsString();
            }
        }
        url = youtubeBaseUrl + id;
    }

    /**
     * place_id and formatted_address are required. The address doubles as the title, and
     * description is cleared.
     */
    private void bindPlaceJsonData(JsonObject jsonObject) {
        interest = "INTEREST_TRAVEL";
        source = "GOOGLE_PLACE";
        sourceUrl = "maps.google.com";

        id = jsonObject.getAsJsonPrimitive("place_id").getAsString();
        title = jsonObject.getAsJsonPrimitive("formatted_address").getAsString();
        description = "";
        if (jsonObject.has("geometry")) {
            JsonObject geometryObject = jsonObject.getAsJsonObject("geometry");
            String latitude = geometryObject.getAsJsonObject("location").getAsJsonPrimitive("lat").getAsString();
            String longitude = geometryObject.getAsJsonObject("location").getAsJsonPrimitive("lng").getAsString();
            // The coordinates are joined with a comma after linkBaseUrl, so lat 48.85 and lng 2.35
            // give a link ending in 48.85,2.35. Without geometry, url keeps its old value.
            url = linkBaseUrl + latitude + "," + longitude;
        }
        if (jsonObject.has("photos")) {
            JsonArray photosArray = jsonObject.getAsJsonArray("photos");
            if (photosArray.size() > 0) {
                // Only the first photo is used. toString on the primitive keeps the JSON quotes,
                // so replaceAll strips them: a reference printed as "abc" becomes abc before it
                // goes into the query.
                String photoReference = ((JsonObject) photosArray.get(0)).getAsJsonPrimitive("photo_reference").toString().replaceAll("\"", "");
                thumbNail = imageBaseUrl + "&photoreference=" + photoReference + "&key=" + SessionPrefs.getGoogleKey();
                thumbNailSmall = smallImageBaseUrl + "&photoreference=" + photoReference + "&key=" + SessionPrefs.getGoogleKey();
            }
        }
    }

    /**
     * id, volumeInfo, and volumeInfo's infoLink and title are required. authors and imageLinks are
     * optional.
     */
    private void bindBooksJsonData(JsonObject jsonObject) {
        interest = "";
        source = "GOOGLE_BOOKS";
        sourceUrl = "books.google.com";

        id = jsonObject.getAsJsonPrimitive("id").getAsString();

        JsonObject volumeInfoObject = jsonObject.getAsJsonObject("volumeInfo");
        url = volumeInfoObject.getAsJsonPrimitive("infoLink").getAsString();
        title = volumeInfoObject.getAsJsonPrimitive("title").getAsString();
        if (volumeInfoObject.has("authors")) {
            JsonArray authorsObject = volumeInfoObject.getAsJsonArray("authors");
            for (int i = 0; i < authorsObject.size(); i++) {
                // Authors are appended to the existing description rather than to a cleared one.
                // They are joined with " ," and any double quotes are removed, so ["Ann", "Bo"] on
                // a fresh item gives Ann ,Bo.
                description = description + authorsObject.get(i).getAsString().replaceAll("\"", "");
                if (i != authorsObject.size() - 1) {
                    description = description + " ,";
                }
            }
        }

        if (volumeInfoObject.has("imageLinks")) {
            JsonObject imageLinksObject = volumeInfoObject.getAsJsonObject("imageLinks");
            if (imageLinksObject.has("thumbnail")) {
                thumbNail = imageLinksObject.getAsJsonPrimitive("thumbnail").getAsString();
            }
            if (imageLinksObject.has("smallThumbnail")) {
                thumbNailSmall = imageLinksObject.getAsJsonPrimitive("smallThumbnail").getAsString();
            }
        }
    }

    private void bindGoogleEnityJsonData(JsonObject jsonObject) {
        interest = "FOOD";
        source = "GOOGLE_ENTITY";
        sourceUrl = "google.com";

        JsonObject resultInfoObject = jsonObject.getAsJsonObject("result");
        id = resultInfoObject.getAsJsonPrimitive("@id").getAsString();
        title = resultInfoObject.getAsJsonPrimitive("name").getAsString();
        if (resultInfoObject.has("description")) {
            description = resultInfoObject.getAsJsonPrimitive("description").getAsString();
        }
        if (resultInfoObject.has("image")) {
            JsonObject imageObject = resultInfoObject.getAsJsonObject("image");
            if (imageObject != null) {
                // One contentUrl serves as both the large and the small thumbnail.
                thumbNailSmall = thumbNail = imageObject.getAsJsonPrimitive("contentUrl").getAsString();
            }
        }
        if (resultInfoObject.has("url")) {
            url = resultInfoObject.getAsJsonPrimitive("url").getAsString();
        }
    }

    /**
     * id, original_title and overview are required. The link is movieBaseUrl plus the id, so id
     * 603 gives a link ending in /movie/603.
     */
    private void bindTMDBJsonData(JsonObject jsonObject) {
        interest = "";
        source = "TMDB";
        sourceUrl = "tmdb.com";

        id = jsonObject.getAsJsonPrimitive("id").getAsString();

        url = movieBaseUrl + id;
        title = jsonObject.getAsJsonPrimitive("original_title").getAsString();
        description = jsonObject.getAsJsonPrimitive("overview").getAsString();

        // If poster_path is absent or JSON null, both thumbnails are left unchanged. Otherwise the
        // same path is appended to both the original-size prefix and the w92 prefix.
        if (jsonObject.has("poster_path") && !(jsonObject.get("poster_path") instanceof JsonNull)) {
            thumbNailSmall = smallPosterBaseUrl + jsonObject.getAsJsonPrimitive("poster_path").getAsString();
            thumbNail = posterBaseUrl + jsonObject.getAsJsonPrimitive("poster_path").getAsString();
        }
    }

    /**
     * The parameter named interest hides the field of the same name, so each binder sets the field
     * itself. An InterestType whose ordinal is above 4 matches no case and leaves the item
     * unbound. Reordering the enum's constants changes which binder runs.
     */
    public void bindJsonData(JsonObject jsonObject, InterestType interest) {
        // Dispatch on the declaration order of InterestType
        switch (interest.ordinal()) {
            case 0:
                bindYoutubeJsonData(jsonObject);
                break;
            case 1:
                bindTMDBJsonData(jsonObject);
                break;
            case 2:
                bindBooksJsonData(jsonObject);
                break;
            case 3:
                bindPlaceJsonData(jsonObject);
                break;
            case 4:
                bindGoogleEnityJsonData(jsonObject);
                break;
        }
    }
}
