package com.brimerio.jewellers.notification;

/**
 * The count of notifications not yet looked at.
 */
public class Recivecount {
    private static int pendingNotificationsCount = 0;

    public static int getPendingNotificationsCount() {
        return pendingNotificationsCount;
    }

    public static void setPendingNotificationsCount(int count) {
        pendingNotificationsCount = count;
    }
}
