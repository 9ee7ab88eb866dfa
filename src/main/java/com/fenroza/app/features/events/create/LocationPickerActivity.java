/*
 * Lets the user pick a location and returns it to the caller as an activity result: either a
 * nearby place or a geocoded point on the map. onCreate wires the views, the map fragment and a
 * location-services client, and onStart connects that client. onConnected, or a
 * LocationUpdateEvent, sets currentLocation and selectedLocation, then 300 ms later starts
 * AddressService and centres the map. The address comes back through AddressReceiver. Search text
 * sends autocomplete requests, and a tapped suggestion sends a place-details request.
 */
package com.fenroza.app.features.events.create;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listeners.BaseLocationActivity;
import app.location.picker.PlaceDetailCallback;
import app.location.picker.PlacePredictionCallback;
import app.location.picker.PlaceSearcher;
import app.model2.LocationUpdateEvent;
import app.search.PeopleSuggestionAdapter;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.network.GoogleServiceManager;
import com.fenroza.moschool.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the location client's connection listener and as the click listener for the header,
 * search, address bar and locate-me views.
 */
public class LocationPickerActivity extends BaseLocationActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    /**
     * Sent as the "pickType" extra when the result carries a GooglePlaceData under "place_data". A
     * plain map address is sent with pickType 1 instead.
     */
    public static final int PICK_TYPE_PLACE = 0;
    public Handler handler;
    /**
     * Last fix from location services, or the saved coordinates; the locate-me button recentres
     * the map on it only when it is non-null.
     */
    public Location currentLocation;
    /**
     * Copy of currentLocation that is geocoded by AddressService and returned as lat/lng when no
     * place is selected.
     */
    public Location selectedLocation;
    /**
     * Set only by AddressReceiver, so it stays null until a geocoding result arrives; until then,
     * taps on the address bar do nothing.
     */
    public String selectedAddress;
    public GoogleApiClient apiClient;
    public PlacesAdapter placesAdapter;
    public TextView selectedPlaceText;
    public TextView selectedAddressText;
    public AddressReceiver addressReceiver;
    public RecyclerView placesList;
    public List<GooglePlaceData> places;
    public ImageView mapMarker;
    public View searchContainer;
    public EditText searchView;
    public ImageView searchButton;
    public AppBarLayout appBarLayout;
    /**
     * While true, the app bar's drag callback refuses every drag.
     */
    public boolean searchOpen;

    public MapsFragment mapFragment;
    /**
     * Handed to mapFragment, which calls it once the map has fully loaded; it takes no action.
     */
    public final MapsFragment.MapListener mapListener = new MapsFragment.MapListener() {
        @Override public void onMapReady() {
        }
    };
    public GooglePlaceData selectedPlace;
    /**
     * Suggestion clicks read this array by row position, so it must hold the same entries, in the
     * same order, as the rows in autoSuggestList.
     */
    public JsonArray autoSuggestResults = new JsonArray();
    public PlaceSearcher placesLoader;
    public ListView autoSuggestList;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_picker);
        findViewById(R.id.hamburger_main).setVisibility(View.GONE);
        handler = new Handler();
        // The receiver is built on a Handler created here on the main thread, so geocoding results
        // reach the views on the UI thread.
        addressReceiver = new AddressReceiver(handler);
        TextView headerLabel = findViewById(R.id.label_header);
        // The "location_type" extra defaults to 0. Only 12 and 13 replace the header text; any
        // other value keeps the layout's text.
        int searchmode = getIntent().getIntExtra("location_type", 0);
        if (12 == searchmode) {
            headerLabel.setText("RECOMMENDED PLACES NEAR YOU");
        } else if (13 == searchmode) {
            headerLabel.setText("PLACES NEAR YOU");
        }

        selectedPlaceText = findViewById(R.id.selected_place);
        selectedAddressText = findViewById(R.id.selected_address);
        placesList = findViewById(R.id.places_list);
        placesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        places = new ArrayList<>();
        placesAdapter = new PlacesAdapter();
        View fakeHeader = new View(this);
        fakeHeader.setMinimumHeight((int) getResources().getDimension(R.dimen.recyclerview_fake_header_height));
        // A blank view with the fake-header height is added as the adapter's header, ahead of
        // every place row.
        placesAdapter.addHeaderView(fakeHeader);

        TextView headerTextView = findViewById(R.id.headerTextView);
        headerTextView.setText(R.string.title_activity_location_picker);

        // The cast requires the layout's maps_fragment to be a MapsFragment; the fragment also
        // serves as its own map callback.
        mapFragment = (MapsFragment) getSupportFragmentManager().findFragmentById(R.id.maps_fragment);
        // Ask for the map; the callback is queued if the map delegate does not exist yet
        mapFragment.getMapAsync(mapFragment);
        // This is assigned after getMapAsync, which is safe because the listener is only read in
        // the map-loaded callback that onMapReady registers later.
        mapFragment.mapListener = mapListener;

        searchContainer = findViewById(R.id.search_container);
        findViewById(R.id.search_close).setOnClickListener(this);

        placesList.setAdapter(placesAdapter);

        // Location services client; connected in onStart
        synchronized (this) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            apiClient = builder.build();
        }
        if (!AppUtils.isGpsEnabled(this)) {
            // With GPS off, the base class's checkLocationEnabled is asked to deal with it. The
            // client is still built above and connects in onStart regardless.
            checkLocationEnabled(true);
        }


        mapMarker = findViewById(R.id.map_marker);
        // Posted so it runs after layout, when getHeight is measured; the marker image is then
        // raised by half its height, e.g. 48 px tall gives -24 px.
        mapMarker.post(new Runnable() {
            @Override public void run() {
                mapMarker.setTranslationY(-mapMarker.getHeight() / 2);
            }
        });

        placesLoader = new PlaceSearcher(new PlaceResultHandler());
        searchView = findViewById(R.id.search_view);
        searchView.setVisibility(View.VISIBLE);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(final TextView textView, final int i, final KeyEvent keyEvent) {
                // The keyboard's Done action runs the same search as the Enter key below, using
                // the trimmed text.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    searchPlaces(LocationPickerActivity.this, searchView.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(final View view, final int i, final KeyEvent event) {
                // Only the ACTION_DOWN of Enter is handled, so a single press searches once and
                // also hides the keyboard.
                if (event.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                    searchPlaces(LocationPickerActivity.this, searchView.getText().toString().trim());
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        // search view on text change listener
        searchView.addTextChangedListener(new TextWatcher() {

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a request. That includes clearing the field with
                // setText(""), which sends a search for the empty string.
                searchPlaces(LocationPickerActivity.this, searchView.getText().toString().trim());
            }

            @Override public void afterTextChanged(Editable s) {
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        //Auto suggest results listview
        autoSuggestList = (ListView) findViewById(R.id.listview_location_auto_suggest);
        autoSuggestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                // Each entry must be a JsonObject with a "reference" primitive; the reference is
                // what the details request uses.
                JsonObject autoSuggest = (JsonObject) autoSuggestResults.get(i);
                String reference = autoSuggest.getAsJsonPrimitive("reference").getAsString();
                // Fetch the details (location) of the chosen place
                String googleMapsApiKey = SessionPrefs.getGoogleKey();
                GoogleServiceManager.googleMapsService
                        .getPlaceDetails(googleMapsApiKey, reference)
                        .enqueue(new PlaceDetailCallback(LocationPickerActivity.this));
            }
        });
        findViewById(R.id.address_container).setOnClickListener(this);
        searchButton = findViewById(R.id.header_search);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setSelected(false);
        searchButton.setOnClickListener(this);
        final View backButton = findViewById(R.id.header_back_button);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        findViewById(R.id.map_locate_me).setOnClickListener(this);

        appBarLayout = findViewById(R.id.app_bar_layout);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        // Replaces the app bar's default behavior so that dragging can be blocked through
        // searchOpen.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override public boolean canDrag(final AppBarLayout appBarLayout) {
                if (searchOpen) {
                    return false;
                }
                return true;
            }
        });
        params.setBehavior(behavior);
    }

    /**
     * All click targets registered in onCreate are routed here by view id; ids not listed are
     * ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_locate_me:
                if (currentLocation != null) {
                    mapFragment.showLocation(currentLocation);
                }
                break;
            case R.id.header_search:
                setSearchVisible(!searchButton.isSelected());
                break;
            case R.id.search_close:
                setSearchVisible(false);
                break;
            case R.id.address_container:
                // Both values are required. selectedAddress only arrives after geocoding, so early
                // taps are ignored rather than returning a partial result.
                if (selectedLocation != null && selectedAddress != null) {
                    Intent data = new Intent();
                    // A selected place takes precedence over the raw map point. In that case lat,
                    // lng and address are not sent.
                    if (selectedPlace != null) {
                        data.putExtra("pickType", PICK_TYPE_PLACE);
                        data.putExtra("place_data", selectedPlace);
                    } else {
                        // picked a plain map address
                        data.putExtra("pickType", 1);
                        data.putExtra("lat", selectedLocation.getLatitude());
                        data.putExtra("lng", selectedLocation.getLongitude());
                        data.putExtra("address", selectedAddress);
                    }
                    setResult(RESULT_OK, data);
                    finish();
                    // Called after finish so the activity closes with no exit animation; the same
                    // pattern appears wherever this screen finishes.
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.header_back_button:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The selected state of searchButton follows the requested state, and onClick and
     * onBackPressed read that state to decide what to do.
     */
    public final void setSearchVisible(boolean show) {
        boolean isVisible = searchContainer.getVisibility() == View.VISIBLE;
        // This returns early when the container is already in the requested state. Visibility only
        // becomes GONE at the end of the hide animation, so a show request during those 300 ms
        // returns here.
        if (show && isVisible || !show && !isVisible) {
            return;
        }
        if (show) {
            appBarLayout.setExpanded(true, true);
        }
        searchButton.setSelected(show);
        if (show) {
            searchView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The field gets focus before showSoftInput, because the input method can only attach
            // to a focused view.
            imm.showSoftInput(searchView, 0);
            autoSuggestList.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text triggers the TextWatcher, which sends one more autocomplete
            // request for the empty query.
            searchView.setText("");
            hideKeyboard();
            searchView.clearFocus();
            autoSuggestList.setVisibility(View.GONE);
            // Resets the suggestion list with an empty adapter so old rows do not appear when
            // search opens again.
            autoSuggestList.setAdapter(new PeopleSuggestionAdapter(this, new JsonArray()));
        }
        // The container slides between 0 and minus its own height over 300 ms. It becomes VISIBLE
        // when a show starts and GONE when a hide ends, so it stays on screen during both
        // animations.
        searchContainer.animate()
                .translationY(show ? 0 : -searchContainer.getHeight())
                .setInterpolator(show ? new AccelerateInterpolator() : new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(final Animator animator) {
                        if (show) {
                            searchContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override public void onAnimationEnd(final Animator animator) {
                        if (!show) {
                            searchContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override public void onAnimationCancel(final Animator animator) {
                    }

                    @Override public void onAnimationRepeat(final Animator animator) {
                    }
                })
                .setDuration(300).start();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // onStop normally disconnects already; this check covers a client that is still connected
        // at this point.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    /**
     * Runs after apiClient.connect() in onStart, onConnectionSuspended or onActivityResult, so it
     * can run more than once per activity.
     */
    @Override public void onConnected(Bundle bundle) {
        GoogleApiClient client = apiClient;
        Location location = null;
        try {
            location = LocationServices.FusedLocationApi.getLastLocation(client);
        } catch (Exception e) {
            // no last known location
        }
        currentLocation = location;
        if (location != null) {
            // A separate copy, so selectedLocation and currentLocation never share one object.
            selectedLocation = new Location(currentLocation);
            // Without a Geocoder, address lookup cannot work, so a toast is shown and both the
            // geocoding and the map move are skipped.
            if (!Geocoder.isPresent()) {
                Toast.makeText(this, "unknow location", Toast.LENGTH_LONG).show();
                return;
            }
            // Delayed 300 ms on the main-thread handler. The map move is ignored if the map is
            // still not ready by then, because showLocation returns while its map is null.
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    startAddressService();
                    mapFragment.showLocation(currentLocation);
                }
            }, 300);
        }
    }

    @Override public void onConnectionSuspended(int i) {
        // Reconnects straight away; the location is read again in onConnected.
        apiClient.connect();
    }

    @Override public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override public void onBackPressed() {
        // When search is open, the first Back press only closes it; a second press leaves the
        // screen.
        if (searchButton.isSelected()) {
            setSearchVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The address and city name come back through addressReceiver to
     * AddressReceiver.onReceiveResult. selectedLocation must already be set.
     */
    public void startAddressService() {
        Intent intent = new Intent(this, AddressService.class);
        intent.putExtra("com.fenroza.app.RECEIVER", addressReceiver);
        intent.putExtra("com.fenroza.app.LOCATION_DATA_EXTRA", selectedLocation);
        AddressService.startGeocoding(this, intent);
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // For request code 1234, GPS is checked again: if it is on, the client reconnects after
        // 500 ms; if not, the picker closes with no result set here.
        if (requestCode == 1234) {
            if (AppUtils.isGpsEnabled(this)) {
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        apiClient.connect();
                    }
                }, 500);
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Paired with onStop, so the client is connected only while the activity is visible.
     */
    @Override public void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override public void onStop() {
        super.onStop();
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    /**
     * PlaceSearcher puts its results into this screen's list through picker.
     */
    public class PlaceResultHandler implements PlaceSearcher.PlaceResultListener {
        /**
         * Gives the listener direct access to the enclosing activity instance.
         */
        public final LocationPickerActivity picker = LocationPickerActivity.this;
    }

    /**
     * Receives AddressService results on the handler it was built with, which is the main-thread
     * handler from onCreate.
     */
    public class AddressReceiver extends ResultReceiver {

        public AddressReceiver(final Handler h) {
            super(h);
        }

        @Override public void onReceiveResult(final int resultCode, final Bundle resultData) {

            // Result code 0 is the only code acted on; any other code leaves the previous address
            // text and selectedAddress unchanged.
            if (resultCode == 0) {
                String address = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_ADDRESS");
                String cityName = resultData.getString("com.fenroza.app.RESULT_DATA_KEY_CITY_NAME");
                selectedPlaceText.setText(cityName);
                // Line breaks are replaced with spaces only for display, e.g. "line1\nline2" shows
                // as "line1 line2". selectedAddress keeps the original text, and that text is what
                // the result returns.
                selectedAddressText.setText(address.replace("\n", " ").replace("\r", " "));
                selectedAddress = address;
            }
        }
    }

    /**
     * Delivered on the main thread, so the views and handler can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readPlaceEvent(LocationUpdateEvent readPlaceEvent) {
        currentLocation = new Location("gps");
        // Uses the saved latitude and longitude floats. A missing key gives 0, so unsaved
        // coordinates produce the point 0,0.
        currentLocation.setLatitude(SessionPrefs.prefs.getFloat("latitude", 0));
        currentLocation.setLongitude(SessionPrefs.prefs.getFloat("longitude", 0));
        if (currentLocation != null) {
            selectedLocation = new Location(currentLocation);
            // Same flow as onConnected, but without the Geocoder check, so AddressService is
            // started even when no Geocoder is present.
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    startAddressService();
                    mapFragment.showLocation(currentLocation);
                }
            }, 300);
        }
    }

    public class PlacesAdapter extends HeaderFooterAdapter {
        @Override public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated without a parent, which drops the root's layout params.
            // Full-width, wrap-height params are therefore set explicitly below.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_place, null);
            final ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            PlaceViewHolder placeViewHolder = new PlaceViewHolder(view);
            return placeViewHolder;
        }

        @Override public void onBindItem(RecyclerView.ViewHolder holder, final int index) {
            // index refers to the places list, not to the adapter position that includes the
            // header view.
            GooglePlaceData placeData = places.get(index);
            PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
            placeViewHolder.place = placeData;
            placeViewHolder.nameText.setText(placeData.name);
            placeViewHolder.vicinityText.setText(placeData.vicinity);
            // Places with a photo load a 400 by 400 photo built from the backend URL and
            // photoReference; other places load their icon URL instead.
            if (placeData.hasPlacePhoto()) {
                String photoUrl = app.common.api.ApiClientFactory.backendUrl() + "maps/api/place/photo?&maxwidth=400&maxheight=400";
                photoUrl += "&photoreference=" + placeData.photoReference;
                photoUrl += "&key=YOUR_GOOGLE_API_KEY";
                AppUtils.loadImageSimple(placeViewHolder.placeIcon, photoUrl);
            } else {
                AppUtils.loadImageSimple(placeViewHolder.placeIcon, placeData.icon);
            }
        }

        @Override public int getInnerItemCount() {
            return places.size();
        }

        /**
         * Every item row uses view type 0, so all rows share one holder type.
         */
        @Override public int getItemViewTypeForPosition(final int i) {
            return 0;
        }
    }

    /**
     * Each row holds the place it was last bound to and returns that place when tapped.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView placeIcon;
        public TextView nameText;
        public TextView vicinityText;
        public GooglePlaceData place;

        public PlaceViewHolder(final View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            vicinityText = (TextView) itemView.findViewById(R.id.vicinity);
            placeIcon = (ImageView) itemView.findViewById(R.id.place_icon);
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            // place is null until onBindItem runs, so a tap before binding does nothing.
            if (place != null) {
                Intent data = new Intent();
                data.putExtra("pickType", PICK_TYPE_PLACE);
                data.putExtra("place_data", place);
                setResult(RESULT_OK, data);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Requests place autocomplete predictions for the search text near the saved location.
     */
    public static void searchPlaces(final LocationPickerActivity activity, final String searchString) {
        // The search is biased to the saved coordinates, not to currentLocation; missing keys give
        // 0.
        Float currentLatitude = SessionPrefs.prefs.getFloat("latitude", 0), currentLongitude = SessionPrefs.prefs
                .getFloat("longitude", 0);
        String googleMapsApiKey = SessionPrefs.getGoogleKey();
        GoogleServiceManager.googleMapsService
                .autoComplete(googleMapsApiKey, searchString, currentLatitude.toString() + "," + currentLongitude.toString())
                .enqueue(new PlacePredictionCallback(activity, searchString));
    }

    // Adapter showing the auto-suggested places
    public class AutoSuggestAdapter extends BaseAdapter {
        public Context context;
        public JsonArray results;

        public AutoSuggestAdapter(Context context, JsonArray results) {
            this.context = context;
            this.results = results;
        }

        public int getCount() {
            return results.size();
        }

        public Object getItem(int pos) {
            return (JsonObject) results.get(pos);
        }

        /**
         * Every row reports id 0, so the ids cannot tell rows apart.
         */
        public long getItemId(int pos) {
            return 0;
        }

        // Row showing the description of a suggested place
        public View getView(int position, View convertView, ViewGroup parent) {
            JsonObject placeResult = (JsonObject) results.get(position);
            // An existing convertView is reused, and only the description text is rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cardview_location_picker_autosuggest, null);
            }

            TextView locationText = (TextView) convertView.findViewById(R.id.textview_autosuggest_location);
            // Each element must be a JsonObject with a "description" primitive, or this line
            // throws.
            locationText.setText(placeResult.getAsJsonPrimitive("description").getAsString());
            return convertView;
        }
    }
}
