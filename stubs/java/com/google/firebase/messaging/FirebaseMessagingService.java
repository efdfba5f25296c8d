// Stand-in for the Firebase Cloud Messaging client's service (the messaging server can't be
// reached here). Android hands a push over in an Intent: the extras "from", "title" and "body",
// the rest as data, become the RemoteMessage given to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
