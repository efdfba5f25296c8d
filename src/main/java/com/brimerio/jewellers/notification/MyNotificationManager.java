/*
 * Posts a system notification on channel "my_channel_01" that opens SearchNotification when
 * tapped. It goes through one lazily created instance for the whole process. Callers get that
 * instance with getInstance and then call displayNotification with a title and body. Every
 * notification uses id 1, so a new one replaces any earlier one still showing instead of stacking.
 */
package com.brimerio.jewellers.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brimerio.jewellers.R;

class MyNotificationManager {

    private Context mCtx;
    /**
     * Created by the first getInstance call and kept for the process. Later calls ignore the
     * context they pass in.
     */
    private static MyNotificationManager mInstance;

    private MyNotificationManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }

    public void displayNotification(String title, String body) {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mCtx, "my_channel_01")
                        .setSmallIcon(R.drawable.admin_icon)
                        .setContentTitle(title)
                        .setContentText(body);

        Intent resultIntent = new Intent(mCtx, SearchNotification.class);

        // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses the same PendingIntent and
        // updates its extras instead of creating a new one.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        mCtx,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotifyMgr = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotifyMgr != null) {
            // Android 8.0 and later drop a notification whose channel does not exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Running this on every notification is allowed. For an existing channel id the
                // system keeps the channel and only refreshes its name.
                mNotifyMgr.createNotificationChannel(new NotificationChannel("my_channel_01", mCtx.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            mNotifyMgr.notify(1, mBuilder.build());
        }
    }
}
