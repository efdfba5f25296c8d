/*
 * Checks whether the device has a usable network. isConnected asks the connectivity service for
 * the active network and, when there is none, also shows a long toast. The receiver only logs the
 * result of that check for each broadcast it gets.
 */
package com.brimerio.jewellers.conectivity_reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public class ConnectivityReceiver extends BroadcastReceiver {




    @Override
    public void onReceive(Context context, Intent arg1) {

        if(isConnected(context)) {
            Log.e("connected", "yes internet is connected");
        } else {
            Log.e("connected", "internet is disconnected please check your internet connection");


        }
    }
    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available. A null active network counts as offline, and every false result shows the toast,
     * so callers must pass a context that can show one.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(context ,"No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

}
