/*
 * A JobIntentService that reverse-geocodes a Location taken from its intent and reports the
 * outcome through a ResultReceiver from the same intent. Work is queued through startGeocoding,
 * and onHandleWork runs it. It sends code 0 with the first address line and the locality, or code
 * 1 with an error message put under both result keys. sendResult uses the receiver that
 * onHandleWork stored, so it depends on that field being set first.
 */
package com.fenroza.app.features.events.create;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.fenroza.moschool.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.app.JobIntentService;

public class AddressService extends JobIntentService
{
    /**
     * Set in onHandleWork and read by sendResult. A null value makes sendResult throw.
     */
    public ResultReceiver resultReceiver;

    public static void startGeocoding(Context context, Intent intent)
    {
        // JobIntentService expects every enqueue for one service class to use the same job id.
        JobIntentService.enqueueWork(context, AddressService.class, 1000, intent);
    }

    @Override
    public void onHandleWork(Intent intent)
    {
        this.resultReceiver = (ResultReceiver) intent.getParcelableExtra("com.fenroza.app.RECEIVER");
        if (this.resultReceiver == null) {
            // With no receiver there is nowhere to report to, so the work ends without any result.
            return;
        }
        Location location = (Location)intent.getParcelableExtra("com.fenroza.app.LOCATION_DATA_EXTRA");
        if (location == null)
        {
            String no_location_data_provided = getString(R.string.no_location_data_provided);
            // Code 1 marks failure; the same message fills both the address and the city keys.
            sendResult(1, no_location_data_provided, no_location_data_provided);
            return;
        }
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        String errorMessage = "";
        // Stays null if either exception below is thrown, which sends the flow into the no-address
        // branch with the caught message.
        List<Address> addresses = null;
        try {
            // Get just a single address.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = getString(R.string.service_not_available);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = getString(R.string.invalid_lat_long_used);
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // errorMessage is empty here only when the geocoder returned null or an empty list
            // without throwing.
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found);
            }
            sendResult(1, errorMessage , errorMessage);
        } else {
            // Only one result was requested, so index 0 is the only entry.
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();

            // addressFragments holds at most one line, so the joined text is either that line or
            // an empty string. The city sent with it is getLocality(), which may be null.
            try {
                // Fetch the first address line using {@link Address#getAddressLine}
                if (address.getAddressLine(0) != null) addressFragments.add(address.getAddressLine(0));
            } catch (Exception e) {
                // A missing address line leaves the address text empty
            }

            // Return the formatted address lines along with the city name.
            sendResult(0, TextUtils.join(System.getProperty("line.separator"), addressFragments) , address.getLocality());


        }
    }

    /**
     * Puts both strings into a Bundle under fixed keys and sends it with the given code.
     */
    public final void sendResult(int resultCode, String addressText, String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString("com.fenroza.app.RESULT_DATA_KEY_ADDRESS", addressText);
        bundle.putString("com.fenroza.app.RESULT_DATA_KEY_CITY_NAME", cityName);
        this.resultReceiver.send(resultCode, bundle);
    }
}
