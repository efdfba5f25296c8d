/*
 * Runs GetAddressIntentService under Robolectric with a Geocoder shadow whose answers the test
 * chooses, and records each reply the service sends through a ResultReceiver. The shadow keeps its
 * list in a static field, so every Geocoder the service builds returns whatever list was assigned
 * just before the next lookUp. Replies are kept in call order as "code:text" strings. One test
 * then checks four cases in a row: an address with a first line, no location, an empty result, and
 * an address with no lines.
 */
package com.brimerio.jewellers.map;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.brimerio.jewellers.Harness;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = GetAddressIntentServiceTest.KnownAddresses.class)
public class GetAddressIntentServiceTest extends Harness {
    private final List<String> answers = new ArrayList<>();

    /** The service makes its own Geocoder, so its answers are set here for every instance. */
    @Implements(Geocoder.class)
    public static class KnownAddresses {
        /**
         * Static so that it reaches the Geocoder the service creates itself; it keeps its value
         * until reassigned, and the test assigns it before each lookUp that depends on it.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Latitude, longitude and maxResults are ignored, so the same list comes back for any
            // location.
            return addresses;
        }
    }

    private void lookUp(Location location) {
        // With a null Handler, send runs onReceiveResult on the calling thread, so the reply is
        // recorded before lookUp returns.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // A missing "address_result" string is recorded as "code:null".
                answers.add(resultCode + ":" + resultData.getString("address_result"));
            }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetAddressIntentService.class)
                .putExtra("add_receiver", receiver).putExtra("add_location", location);
        // create runs onCreate before handleIntent hands the intent to the service, so each lookUp
        // is a complete, synchronous run.
        Robolectric.buildIntentService(GetAddressIntentService.class, intent).create().handleIntent();
    }

    @Test
    public void sendsTheFirstAddressLineOrWhyThereIsNone() {
        Location location = new Location("gps");
        location.setLatitude(12.9716);
        location.setLongitude(77.5946);
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "12 MG Road, Bengaluru");
        KnownAddresses.addresses = Collections.singletonList(address);
        lookUp(location);
        // A null location makes the service answer with code 0 and its no-location message,
        // without using the Geocoder list.
        lookUp(null);
        KnownAddresses.addresses = Collections.emptyList();
        lookUp(location);
        Address noLines = new Address(Locale.getDefault());
        noLines.setLocality("Bengaluru");
        // The address has a locality but no address line, so the expected reply is the same as for
        // an empty list.
        KnownAddresses.addresses = Collections.singletonList(noLines);
        lookUp(location);

        // One entry per lookUp, in call order: code 2 with the first address line when there is
        // one, and code 0 with a message in every other case.
        assertEquals(List.of("2:12 MG Road, Bengaluru", "0:No location, can't go further without location",
                "0:No address found for the location", "0:No address found for the location"), answers);
    }
}
