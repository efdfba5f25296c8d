/*
 * Drives Dashboard as the stored seed user. Each button and each drawer item must start its screen
 * and finish the dashboard. Logout must clear the stored user and open Login_new1. Back must be
 * pressed twice to exit.
 */
package com.brimerio.jewellers.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.loginsection.Login_new1;
import com.brimerio.jewellers.notification.NotificationActivity;
import com.brimerio.jewellers.preferences.UserInfo;
import com.brimerio.jewellers.productgallary.MainProductGallary;
import com.brimerio.jewellers.profile.Profile;
import com.brimerio.jewellers.refer.Purchase;
import com.brimerio.jewellers.refer.Refer;
import com.brimerio.jewellers.refer.ReferList;
import com.brimerio.jewellers.wallet.Wallet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends Harness {

    /**
     * BUTTONS, ITEMS and SCREENS are read in parallel by index: button i and item i must both open
     * SCREENS[i]. A new screen needs an entry at the same position in all three.
     */
    private static final int[] BUTTONS = {R.id.txt_refer, R.id.txt_referlist, R.id.txt_purchase, R.id.txt_wallet,
            R.id.txt_profile, R.id.txt_notification, R.id.txt_productgallary};
    private static final int[] ITEMS = {R.id.nav_refer, R.id.nav_referlist, R.id.nav_purchase, R.id.nav_wallet,
            R.id.nav_Profile, R.id.nav_notification, R.id.nav_productgallary};
    private static final Class<?>[] SCREENS = {Refer.class, ReferList.class, Purchase.class, Wallet.class,
            Profile.class, NotificationActivity.class, MainProductGallary.class};

    @Test
    public void eachButtonAndDrawerItemOpensItsScreen() {
        signIn();
        for (int i = 0; i < SCREENS.length; i++) {
            // A fresh Dashboard for each pass, because the previous one finished after its click.
            Dashboard home = open(Dashboard.class);
            click(home, BUTTONS[i]);
            // getNextStartedActivity takes the one intent the click started, so every pass checks
            // only its own button.
            assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
        for (int i = 0; i < SCREENS.length; i++) {
            Dashboard home = open(Dashboard.class);
            // Same check through the drawer. pickDrawerItem gives the class of the screen the item
            // started.
            assertEquals(SCREENS[i].getName(), pickDrawerItem(home, ITEMS[i]));
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void logoutClearsTheStoredUser() {
        // Keeps the UserInfo so the stored values can be read after logout.
        UserInfo user = signIn();
        Dashboard home = open(Dashboard.class);
        assertEquals("Asha Verma", text(home, R.id.studentname));

        assertEquals(Login_new1.class.getName(), pickDrawerItem(home, R.id.nav_logout));
        // The null name shows the clear removed the username. The 0 shows the userid is gone too,
        // since EmpId falls back to 0 when there is nothing to parse.
        assertNull(user.Username());
        assertEquals(0, user.EmpId());
    }

    @Test
    public void backTwiceExits() {
        signIn();
        Dashboard home = open(Dashboard.class);
        // The first press only shows the toast and leaves the screen open. The second, pressed
        // right after, finishes it.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit Apps", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
