/*
 * Checks that Profile shows the signed-in user's name, mobile number and email. It also checks
 * that its drawer opens Purchase and that back starts Dashboard, as on the other drawer screens.
 */
package com.brimerio.jewellers.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.refer.Purchase;

import org.junit.Test;

public class ProfileTest extends Harness {

    @Test
    public void showsTheSignedInUserAndLeadsWhereItsSiblingsDo() {
        signIn();
        Profile profile = open(Profile.class);
        assertEquals("Asha Verma", text(profile, R.id.profile_name));
        assertEquals("9876543210", text(profile, R.id.profile_mobile));
        assertEquals("asha.verma@example.com", text(profile, R.id.profile_email));
        assertEquals(Purchase.class.getName(), pickDrawerItem(profile, R.id.nav_purchase));

        // A fresh screen is opened because the first one was used for drawer navigation.
        profile = open(Profile.class);
        profile.onBackPressed();
        assertEquals(Dashboard.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
