/*
 * Opens Login_new1 from the launcher as a user would and fills its form. The checks run in order:
 * mobile number first, then password, each refusal shown as a snackbar with no screen started. A
 * correct login stores the seed agent and opens Dashboard. Two refusals show either the app's
 * generic message or the server's own text.
 */
package com.brimerio.jewellers.loginsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.Webservices.Base_url_service;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.preferences.UserInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

import webservice.LibraryServer;

public class LoginTest extends Harness {

    @Test
    public void launcherRefusesAnEmptyNumberThenChecksTheFormInOrder() throws Exception {
        // launch resolves the manifest's LAUNCHER activity, so this also pins Login_new1 as the
        // app's first screen.
        Activity login = launch();
        assertTrue(login instanceof Login_new1);

        // With nothing typed, the number check fails. Five digits fail it the same way, and only
        // ten digits move on to the password check.
        click(login, R.id.cirLoginButton);
        assertEquals("Please provide 10 digit Mobile Number", snackbar(login));

        type(login, R.id.editTextMobile, "98765");
        click(login, R.id.cirLoginButton);
        assertEquals("Please provide 10 digit Mobile Number", snackbar(login));

        type(login, R.id.editTextMobile, "9876543210");
        click(login, R.id.cirLoginButton);
        assertEquals("Please Enter Password", snackbar(login));
        // None of the refused presses starts another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void successStoresTheUserAndOpensDashboard() throws Exception {
        Activity login = launch();
        type(login, R.id.editTextMobile, "9876543210");
        type(login, R.id.editTextPassword, "gold123");
        click(login, R.id.cirLoginButton);

        // The login request runs on a real thread, so the test waits for the started screen
        // instead of reading it at once.
        assertEquals(Dashboard.class.getName(), waitForStart(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A new UserInfo reads the same preferences file, so it sees what the login stored.
        UserInfo user = new UserInfo(login);
        assertEquals("Asha Verma", user.Username());
        // The stored user id "11" reads back through EmpId as 11.
        assertEquals(11, user.EmpId());
        assertEquals(501, user.agentId());
        assertEquals(1, user.getCompid());
        assertEquals("asha.verma@example.com", user.getemail());
        assertEquals("Agent", user.getuserType());
    }

    @Test
    public void aCompanyIdThatIsNotANumberFailsTheLogin() throws Exception {
        // A one-record seed file with the same credentials, but with non-numeric text in a field
        // that is a number in the default seed.
        Path seed = Files.createTempFile("seed", ".txt");
        Files.write(seed, Arrays.asList("agent|9876543210|gold123|Asha Verma|asha.verma@example.com|PR-1001|11|501|HO|1|Agent"));
        server.stop();
        server = LibraryServer.start(0, seed.toString());
        // The new server has a fresh port, so the base URL must point to it again before
        // launching.
        Base_url_service.Toppers_Library = server.url();

        // This refusal shows the app's generic message, while the wrong-password case shows the
        // server's text.
        assertEquals("Somthing went wrong, please try again later", refusal("gold123"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        assertEquals("Invalid mobile number or password", refusal("wrong"));
    }

    /** Logs the seed agent in with the given password, which must be refused, and gives the message shown. */
    private static String refusal(String password) throws Exception {
        Activity login = launch();
        type(login, R.id.editTextMobile, "9876543210");
        type(login, R.id.editTextPassword, password);
        click(login, R.id.cirLoginButton);
        // The reply arrives on a background thread, so the wait lasts until a snackbar view
        // exists.
        waitUntil(() -> login.findViewById(R.id.snackbar_text) != null);
        // A refused login must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        return snackbar(login);
    }
}
