package com.brimerio.jewellers.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * These static lists are shared by every instance. Nothing in this class adds to them.
     */
    static ArrayList<String> notificationslist = new ArrayList<>();
    static ArrayList<String> notificationsmessagelist = new ArrayList<>();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        remoteMessage.getData().size();
        // Title and body come from the notification payload, not the data map, and are not
        // displayed here.
        String title = remoteMessage.getNotification().getTitle();
        String description = remoteMessage.getNotification().getBody();
        Log.d("from", "From: " + remoteMessage.getFrom());
        Log.d("msg", "Notification Message Body: " + remoteMessage.getNotification().getBody());
    }


}
