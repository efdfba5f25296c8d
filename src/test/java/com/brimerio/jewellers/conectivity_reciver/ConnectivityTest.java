/*
 * Checks ConnectivityReceiver.isConnected with no network and with the default one. With no
 * network, each product screen shows its own offline toast and starts no request. So neither a
 * progress dialog nor a list adapter appears. Online, a connectivity broadcast makes the receiver
 * log a message under the "connected" tag.
 */
package com.brimerio.jewellers.conectivity_reciver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.productgallary.Main3Activity;
import com.brimerio.jewellers.productgallary.MainProductGallary;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ConnectivityTest extends Harness {

    @Test
    public void offlineTheProductScreensSayItAndSendNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stores a user first, so the product screens start as they would after login.
        signIn();
        // A null active network on the shadow ConnectivityManager makes the device look offline to
        // every check made after this.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        assertFalse(ConnectivityReceiver.isConnected(app));
        // The offline check shows this toast itself, before any screen is opened.
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        assertOfflineMessageAndNoRequest(open(MainProductGallary.class), R.id.recyclerview);
        assertOfflineMessageAndNoRequest(open(Main3Activity.class), R.id.list_menu_items);
    }

    private static void assertOfflineMessageAndNoRequest(Activity screen, int listId) throws InterruptedException {
        // The pause and idle let any background work begin. An absent dialog or adapter then means
        // nothing was requested, not that the request had not yet started.
        Thread.sleep(200);
        idle();
        assertEquals("Internet Connection not avilable ! Check your Internet Settings!!!!", ShadowToast.getTextOfLatestToast());
        // A request would have shown a TransparentProgressDialog, as RequestHelpersTest shows for
        // Web_Json.
        assertNull("no request, so no progress dialog", ShadowDialog.getLatestDialog());
        assertNull(((RecyclerView) screen.findViewById(listId)).getAdapter());
    }

    @Test
    public void onlineTheReceiverLogsTheConnection() {
        Context app = RuntimeEnvironment.getApplication();
        // The network is left as Robolectric sets it up, which counts as connected.
        assertTrue(ConnectivityReceiver.isConnected(app));
        // Calls onReceive directly with the system's connectivity action. Only the newest log
        // entry under the tag is checked, since earlier ones may exist.
        new ConnectivityReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("connected");
        assertEquals("yes internet is connected", logs.get(logs.size() - 1).msg);
    }
}
