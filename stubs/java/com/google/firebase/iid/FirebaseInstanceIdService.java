// Stand-in for the Firebase instance-id client's service (no served firebase-iid still has it).
// Android starts it with com.google.firebase.INSTANCE_ID_EVENT; each start is a token refresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
