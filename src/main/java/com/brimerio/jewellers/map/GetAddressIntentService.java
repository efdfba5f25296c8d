/*
 * Reverse-geocodes a Location into one address line on the IntentService worker thread and sends
 * the outcome to a ResultReceiver supplied by the caller. The intent must carry the receiver under
 * "add_receiver" and the location under "add_location". With no receiver, nothing is sent. Success
 * sends code 2 with the address text, and every failure sends code 0 with a reason. Both use the
 * bundle key "address_result".
 */
package com.brimerio.jewellers.map;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GetAddressIntentService extends IntentService {
    private static final String IDENTIFIER = "GetAddressIntentService";
    /**
     * Assigned from each incoming intent before any result is sent, because sendResultsToReceiver
     * reads it.
     */
    private ResultReceiver addressResultReceiver;


    public GetAddressIntentService() {
        super(IDENTIFIER);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // IntentService handles intents one at a time, so this field holds the receiver of the
        // request being processed.
        addressResultReceiver = intent.getParcelableExtra("add_receiver");
        if (addressResultReceiver == null) {
            Log.e("GetAddressIntentService", "No receiver, not processing the request further");
            return;

        }
        Location location = intent.getParcelableExtra("add_location");
        if (location == null) {
            sendResultsToReceiver(0, "No location, can't go further without location");
            return;

        }
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addressList = null;
        try {
            // Asks for at most one match, and only the first address line of that match is used.
            addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // A null list covers both the IOException path and a lookup with no match. Both report
        // code 0, as does a match that has no address line to send.
        if (addressList == null || addressList.isEmpty() || addressList.get(0).getAddressLine(0) == null) {
            sendResultsToReceiver(0, "No address found for the location");
            return;
        }
        Log.d("max", " "+ addressList.get(0).getMaxAddressLineIndex());
        String address = addressList.get(0).getAddressLine(0);

        // Code 2 marks success, which lets the receiver tell it apart from the failure code 0.
        sendResultsToReceiver(2, address);

    }

    /**
     * Wraps the message in a Bundle under "address_result" and sends it with the code. It relies
     * on addressResultReceiver being non-null, which onHandleIntent checks before each call.
     */
    private void sendResultsToReceiver(int resultcode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("address_result", message);
        addressResultReceiver.send(resultcode, bundle);
    }
}
