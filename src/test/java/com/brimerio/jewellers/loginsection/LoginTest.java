package com.brimerio.jewellers.loginsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.preferences.UserInfo;

import org.junit.Test;

public class LoginTest extends Harness {

    @Test
    public void launcherRefusesAnEmptyNumberThenChecksTheFormInOrder() throws Exception {
        Activity login = launch();
        assertTrue(login instanceof Login_new1);

        click(login, R.id.cirLoginButton);
        assertEquals("Please provide 10 digit Mobile Number", snackbar(login));

        type(login, R.id.editTextMobile, "98765");
        click(login, R.id.cirLoginButton);
        assertEquals("Please provide 10 digit Mobile Number", snackbar(login));

        type(login, R.id.editTextMobile, "9876543210");
        click(login, R.id.cirLoginButton);
        assertEquals("Please Enter Password", snackbar(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void successStoresTheUserAndOpensDashboard() throws Exception {
        Activity login = launch();
        type(login, R.id.editTextMobile, "9876543210");
        type(login, R.id.editTextPassword, "gold123");
        click(login, R.id.cirLoginButton);

        assertEquals(Dashboard.class.getName(), waitForStart(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        UserInfo user = new UserInfo(login);
        assertEquals("Asha Verma", user.Username());
        assertEquals(11, user.EmpId());
        assertEquals(501, user.agentId());
        assertEquals(1, user.getCompid());
        assertEquals("asha.verma@example.com", user.getemail());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = launch();
        type(login, R.id.editTextMobile, "9876543210");
        type(login, R.id.editTextPassword, "wrong");
        click(login, R.id.cirLoginButton);

        waitUntil(() -> login.findViewById(R.id.snackbar_text) != null);
        assertEquals("Invalid mobile number or password", snackbar(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
