/*
 * Posts the seed login with Web_Json, Web_json_background and Web_Json_new, and checks what each
 * callback receives. With the local LibraryServer up, each gets the JSON with the user's name.
 * With the server stopped, each gets an empty string. Http_converter_new is checked against a bare
 * HttpServer whose reply ends in a </string> tag. Only Web_Json is checked for showing a
 * TransparentProgressDialog while it runs and hiding it afterwards.
 */
package com.brimerio.jewellers.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.Webservices.Base_url_service;
import com.brimerio.jewellers.connectionforDashboard.Http_converter_new;
import com.brimerio.jewellers.connectionforDashboard.Web_Json_new;
import com.sun.net.httpserver.HttpServer;
import com.brimerio.jewellers.loginsection.Login_new1;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RequestHelpersTest extends Harness {

    /** Posts a login with each helper and gives what each callback received, in order. */
    private static String[] postWithEachHelper(Activity screen) throws Exception {
        // The seed agent's mobile number and password, the same pair LoginTest logs in with.
        HashMap<String, String> form = new HashMap<>();
        form.put("userid", "9876543210");
        form.put("Password", "gold123");
        String url = Base_url_service.Toppers_Library + Base_url_service.w_login;
        // One slot per helper. null means no answer yet, so the wait below holds until all three
        // have called back. An empty string still counts as an answer, which the unreachable case
        // relies on.
        String[] got = new String[3];
        new Web_Json(screen, resp -> got[0] = resp, form).execute(url);
        // Read straight after Web_Json starts, before anything else could show a dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof TransparentProgressDialog && progress.isShowing());
        new Web_json_background(screen, resp -> got[1] = resp, form).execute(url);
        new Web_Json_new(screen, resp -> got[2] = resp, form).execute(url);
        waitUntil(() -> got[0] != null && got[1] != null && got[2] != null);
        // The dialog has to be gone once the answers are in.
        assertFalse(progress.isShowing());
        return got;
    }

    @Test
    public void eachHelperHandsOnTheJsonCutOutOfTheAnswer() throws Exception {
        for (String answer : postWithEachHelper(open(Login_new1.class))) {
            assertEquals("Asha Verma", new JSONArray(answer).getJSONObject(0).getString("name"));
        }
    }

    @Test
    public void anAnswerThatOpensWithTheErrorKeyIsHandedOnWhole() throws Exception {
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", exchange -> {
            // The body is a JSON object followed by a closing </string> tag. serverData must give
            // back the object alone, without the tag.
            byte[] body = "{\"error\":\"true\"}</string>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bare.start();
        // The context "/" answers every path, so the login path is used only to match a real
        // request.
        String url = "http://127.0.0.1:" + bare.getAddress().getPort() + Base_url_service.w_login;
        assertEquals("{\"error\":\"true\"}", new Http_converter_new().serverData(url, new HashMap<>()));
        bare.stop(0);
    }

    @Test
    public void anUnreachableServiceGivesAnEmptyAnswer() throws Exception {
        // Stopping the server first makes every request fail to connect, and each callback then
        // gets "".
        server.stop();
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(postWithEachHelper(open(Login_new1.class))));
    }
}
