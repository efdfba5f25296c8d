package com.brimerio.jewellers;

import android.content.Context;

import com.brimerio.jewellers.conectivity_reciver.ConnectivityReceiver;

/**
 * Tells the screens whether the device is online, by the check ConnectivityReceiver makes.
 */
public class AppStatus {

    private final Context context;

    private AppStatus(Context context) {
        this.context = context;
    }

    public static AppStatus getInstance(Context context) {
        return new AppStatus(context);
    }

    public boolean isOnline() {
        return ConnectivityReceiver.isConnected(context);
    }
}
