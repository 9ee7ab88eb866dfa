package app.location.picker;

import app.core.client.api.ResponseCallback;
import app.ui.util.UiHelpers;
import c.q.d.JsonElement;
import c.q.d.JsonObject;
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
        final JsonObject res = apiResponse.g().y("result");
        // A response without a "result" object leaves the current selection and labels untouched.
        if (res == null) {
            return;
        }
        locationPicker.selectedPlace = new GooglePlaceData(res);
        final JsonObject geometry = res.y("geometry").y("location");
        final Double lat = geometry.z("lat").j();
        final Double lng = geometry.z("lng").j();
        final String address = res.z("formatted_address").i();
        final String name = res.z("name").i();
        locationPicker.selectedPlaceText.setText(name);
        // Line breaks become spaces only in the label. selectedAddress below keeps the raw
        // formatted address.
        locationPicker.selectedAddressText.setText(address.replace("\n", " ").replace("\r", " "));
        locationPicker.selectedAddress = UiHelpers.concatThree(name, ", ", address);
        locationPicker.setSearchVisible(false);
        // Coordinates are applied and the map moved only when selectedLocation exists. The name
        // and address labels update either way.
        if (locationPicker.selectedLocation != null) {
            locationPicker.selectedLocation.setLatitude(lat);
            locationPicker.selectedLocation.setLongitude(lng);
            locationPicker.searchOpen = true;
            locationPicker.mapFragment.moveToLocation(locationPicker.selectedLocation);
        }
    }
}
