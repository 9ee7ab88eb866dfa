/*
 * Runs a place search off the main thread. PlaceSearchTask downloads the text at a URL, parses it
 * as JSON and turns each entry of its results array into a place data object. Back on the main
 * thread the list goes to the location picker through the listener, which must be a
 * LocationPickerActivity.PlaceResultHandler, and the progress bar is hidden. On failure only the
 * progress bar is hidden.
 */
package app.location.picker;

import android.os.AsyncTask;
import android.view.View;

import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.moschool.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place Searcher
 */
public class PlaceSearcher {
    // variables
    public PlaceResultListener listener;
    public PlaceSearchTask taskRef;

    /**
     * Constructor
     *
     * @param listener PlaceResultListener
     */
    public PlaceSearcher(PlaceResultListener listener) {
        this.listener = listener;
    }

    /**
     * Fetch url response
     *
     * @param searcher PlaceSearcher
     * @param strUrl   String
     * @return String
     * @throws IOException
     */
    public static String downloadUrl(PlaceSearcher searcher, String strUrl) throws IOException {
        Objects.requireNonNull(searcher);
        // An empty body yields an empty string.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        // Any failure while connecting or reading is passed on to the caller as an IOException.
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            // Reads with the platform default charset and joins lines with no separators, so line
            // breaks in the body are dropped; JSON parses the same without them.
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            // Runtime failures, such as a non-HTTP URL failing the HttpURLConnection cast, are
            // wrapped so callers only handle IOException.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            // The stream and connection are released in finally even when reading throws, while
            // the reader is closed only when reading succeeds.
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Parse Places
     *
     * @param searcher PlaceSearcher
     * @param jObject  JSONObject
     * @return List of GooglePlaceData
     */
    public static List<GooglePlaceData> parsePlaces(PlaceSearcher searcher, final JSONObject jObject) {
        Objects.requireNonNull(searcher);
        final List<GooglePlaceData> places = new ArrayList<>();
        try {
            // If results is missing or not an array, the JSONException is caught and logged, and
            // an empty list is returned.
            final JSONArray jPlaces = jObject.getJSONArray("results");
            for (int i = 0; i < jPlaces.length(); i++) {
                places.add(new GooglePlaceData((JSONObject) jPlaces.get(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return places;
    }

    public class PlaceSearchTask extends AsyncTask<String, Void, List<GooglePlaceData>> {
        public JSONObject result;

        @Override
        public List<GooglePlaceData> doInBackground(String... url) {
            // Stays null if the download or the JSON parsing fails, and onPostExecute treats null
            // as failure.
            List<GooglePlaceData> placesList = null;
            try {
                // Only the first URL argument is used.
                String data = downloadUrl(PlaceSearcher.this, url[0]);
                // The parsed object is kept in the result field as well as passed to parsePlaces.
                result = new JSONObject(data);
                placesList = parsePlaces(PlaceSearcher.this, result);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return placesList;
        }

        @Override
        public void onPostExecute(List<GooglePlaceData> result) {
            // Only null counts as failure; an empty list is treated as success and empties the
            // picker's list.
            if (result == null) {
                if (listener != null) ((LocationPickerActivity.PlaceResultHandler) listener).picker.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            } else {
                if (listener != null) {
                    // The listener is cast to the picker's result handler to reach its activity
                    // fields, and any other implementation would throw ClassCastException.
                    final LocationPickerActivity.PlaceResultHandler listener = (LocationPickerActivity.PlaceResultHandler) PlaceSearcher.this.listener;
                    listener.picker.places = result;
                    // After the new places replace the old ones, the adapter is told to redraw and
                    // the list scrolls back to its first entry.
                    listener.picker.placesAdapter.notifyDataSetChanged();
                    listener.picker.placesList.smoothScrollToPosition(0);
                    listener.picker.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Interface with no methods; onPostExecute expects the picker's PlaceResultHandler
     * implementation of it.
     */
    public interface PlaceResultListener {
    }
}
