/*
 * Starts the app's Firebase services with intents, as Android would, and checks what they store,
 * post and show. The first test follows a push from its row in DatabaseHelper to the posted
 * notification. It then follows that notification's tap into SearchNotification, and a tap on the
 * list row that marks it read and opens NotificationActivity. The other tests check the
 * token-refresh log, the notification screen's drawer and its back button. Screens are opened and
 * followed with the helpers Harness provides.
 */
package com.brimerio.jewellers.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.wallet.Wallet;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class NotificationTest extends Harness {

    @Test
    public void aPushIsStoredAndShownAndItsTapListsItAndATapOnTheRowMarksItRead() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // Starts at 3 so that the later check for 0 shows that opening the list resets the count.
        Recivecount.setPendingNotificationsCount(3);
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MyFirebaseMessagingService.class)
                .putExtra("from", "jewellers").putExtra("title", "Festive offer").putExtra("body", "No making charges this week");
        // Without title or body the message has no notification part. The checks below for exactly
        // one stored row and one posted notification show that this push adds neither.
        Intent dataOnly = new Intent(push.getAction()).setClass(app, MyFirebaseMessagingService.class).putExtra("offer", "festive");
        // startCommand calls onStartCommand, which turns the extras into a RemoteMessage and calls
        // onMessageReceived before returning.
        Robolectric.buildService(MyFirebaseMessagingService.class, dataOnly).create().startCommand(0, 1);
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        DatabaseHelper db = new DatabaseHelper(app);
        List<Notifymodel> stored = db.getNotifications(11);
        assertEquals(1, stored.size());
        assertEquals("Festive offer", stored.get(0).getTitle());
        assertEquals("No making charges this week", stored.get(0).getMessage());
        // 0 means unread; the row tap below must change it to 1.
        assertEquals(0, stored.get(0).getReadflag());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("my_channel_01"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        // The saved intent is the one the PendingIntent wraps, so following it opens the screen a
        // tap on the notification would open.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();

        SearchNotification list = (SearchNotification) follow(tap);
        assertEquals(0, Recivecount.getPendingNotificationsCount());
        ListView rows = list.findViewById(R.id.listViewNotiflist);
        // Builds the first row straight from the adapter, without a layout pass, so its views and
        // click handling can be checked.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Festive offer", ((TextView) row.findViewById(R.id.txtnotificationtitle)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgnotifclick).getVisibility());

        // A single click must do three things: save the read flag, hide the unread marker on this
        // same row view, and start NotificationActivity.
        row.performClick();
        assertEquals(1, db.getNotifications(11).get(0).getReadflag());
        assertEquals(View.GONE, row.findViewById(R.id.imgnotifclick).getVisibility());
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        ListView details = follow(opened).findViewById(R.id.listViewNotiflist);
        // The detail list holds the title as item 0 and the message as item 1.
        assertEquals("Festive offer", details.getAdapter().getItem(0));
        assertEquals("No making charges this week", details.getAdapter().getItem(1));
    }

    @Test
    public void aTokenRefreshIsLogged() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MyFirebaseInstanceIdService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")
                .setClass(app, MyFirebaseInstanceIdService.class)).create().startCommand(0, 1);
        // getToken keeps its first token, so this call returns the same value the service logged
        // under MyRefreshedToken.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), ShadowLog.getLogsForTag("MyRefreshedToken").get(0).msg);
    }

    @Test
    public void notificationsScreenHasTheDrawerAndBackGoesHome() {
        signIn();
        NotificationActivity screen = open(NotificationActivity.class);
        assertEquals("Asha Verma", text(screen, R.id.studentname));
        assertEquals(Wallet.class.getName(), pickDrawerItem(screen, R.id.nav_wallet));

        // Reopened because the first screen was used for drawer navigation.
        screen = open(NotificationActivity.class);
        screen.onBackPressed();
        // Back must start Dashboard explicitly, not only finish the screen.
        assertEquals(Dashboard.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
