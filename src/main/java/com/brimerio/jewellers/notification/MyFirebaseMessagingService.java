package com.brimerio.jewellers.notification;

import android.util.Log;

import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.preferences.UserInfo;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * These static lists are shared by every instance. Nothing in this class adds to them.
     */
    static ArrayList<String> notificationslist = new ArrayList<>();
    static ArrayList<String> notificationsmessagelist = new ArrayList<>();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Title and body come from the notification payload, not the data map. They are stored
        // for the signed-in user and shown as a system notification. A data-only message has no
        // notification payload, so there is nothing to store or show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = remoteMessage.getNotification().getTitle();
        String description = remoteMessage.getNotification().getBody();
        DatabaseHelper db = new DatabaseHelper(this);
        db.Insertnotification(db.getdataid(), title, description, null, null,
                new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()), 0, null, new UserInfo(this).EmpId());
        MyNotificationManager.getInstance(getApplicationContext()).displayNotification(title, description);
        Log.d("from", "From: " + remoteMessage.getFrom());
        Log.d("msg", "Notification Message Body: " + remoteMessage.getNotification().getBody());
    }


}
