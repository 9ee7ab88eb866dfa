/*
 * Fills the location picker from a place-details reply. It stores the result object as the
 * selected place and shows its name and its address on one line. It also records a combined
 * name-and-address string and hides the search UI. When a selected location exists, it moves that
 * location to the result's coordinates and shows it on the map.
 */
package app.location.picker;

import app.common.api.ResponseCallback;
import app.ui.util.UiHelpers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenroza.app.datamodel.GooglePlaceData;
import com.fenroza.app.features.events.create.LocationPickerActivity;

import retrofit2.Response;

public class PlaceDetailCallback extends ResponseCallback {
    public final LocationPickerActivity locationPicker;

    /**
     * Constructor
     *
     * @param locationPicker the Location picker
     */
    public PlaceDetailCallback(final LocationPickerActivity locationPicker) {
        this.locationPicker = locationPicker;
    }

    @Override
    public void onSuccess(final Object result, final Response response) {
        final JsonElement apiResponse = (JsonElement) result;
        final JsonObject res = apiResponse.getAsJsonObject().getAsJsonObject("result");
        // A reply without a result object leaves the picker unchanged.
        if (res == null) {
            return;
        }
        locationPicker.selectedPlace = new GooglePlaceData(res);
        // Once result exists, geometry.location, lat, lng, formatted_address and name are all
        // required; a missing key makes a getAs call return null and the next call throw.
        final JsonObject geometry = res.getAsJsonObject("geometry").getAsJsonObject("location");
        final Double lat = geometry.getAsJsonPrimitive("lat").getAsDouble();
        final Double lng = geometry.getAsJsonPrimitive("lng").getAsDouble();
        final String address = res.getAsJsonPrimitive("formatted_address").getAsString();
        final String name = res.getAsJsonPrimitive("name").getAsString();
        locationPicker.selectedPlaceText.setText(name);
        // Line breaks become spaces so the address shows on one line; for example, "1 Main
        // St\nSpringfield" becomes "1 Main St Springfield".
        locationPicker.selectedAddressText.setText(address.replace("\n", " ").replace("\r", " "));
        locationPicker.selectedAddress = UiHelpers.concatThree(name, ", ", address);
        locationPicker.setSearchVisible(false);
        // Coordinates are copied into the existing location object. When that object is null the
        // place is still selected, but the map does not move.
        if (locationPicker.selectedLocation != null) {
            locationPicker.selectedLocation.setLatitude(lat);
            locationPicker.selectedLocation.setLongitude(lng);
            locationPicker.searchOpen = true;
            locationPicker.mapFragment.showLocation(locationPicker.selectedLocation);
        }
    }
}
