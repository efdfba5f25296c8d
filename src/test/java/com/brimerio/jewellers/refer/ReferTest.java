/*
 * Tests the referral screens. ReferList first shows its empty state; a valid Refer form goes back
 * to Dashboard; and a refresh of the same list then shows the new customer as Pending. Form
 * validation is checked field by field in screen order, and Purchase lists the signed-in agent's
 * purchases.
 */
package com.brimerio.jewellers.refer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.preferences.UserInfo;

import java.util.Arrays;

import org.junit.Test;

public class ReferTest extends Harness {

    /**
     * Sets all five fields on every call, so each case starts from a fully known form.
     */
    private static void fill(Refer form, String name, String mobile, String address, String products, String details) {
        type(form, R.id.editTextName, name);
        type(form, R.id.editTextMobile, mobile);
        type(form, R.id.editTextaddName, address);
        type(form, R.id.editTextProduct, products);
        type(form, R.id.editTextDetails, details);
    }

    @Test
    public void aReferredCustomerIsListedAsPending() throws Exception {
        signIn();
        ReferList before = open(ReferList.class);
        // no_details becomes visible once the empty reply has been handled.
        waitUntil(() -> before.findViewById(R.id.no_details).getVisibility() == View.VISIBLE);
        // The assertion message states the rule: an empty list must leave the agent id at 501.
        assertEquals("an empty list keeps the agent id", 501, new UserInfo(before).agentId());
        assertEquals(View.GONE, before.findViewById(R.id.recyclerview).getVisibility());

        Refer form = open(Refer.class);
        fill(form, "Neha Kapoor", "9000011111", "12 MG Road", "Gold bangles", "Wedding in March");
        click(form, R.id.bt_join);
        // waitForStart waits for the activity started once the submission's reply arrives.
        assertEquals(Dashboard.class.getName(), waitForStart(form).getComponent().getClassName());

        // The list screen opened before the form is still live, so refreshing it must pick up the
        // new referral.
        RecyclerView rows = before.findViewById(R.id.recyclerview);
        pullToRefresh(before, rows);
        assertEquals(View.GONE, before.findViewById(R.id.no_details).getVisibility());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(Arrays.asList("Neha Kapoor"), rows(rows, R.id.txtname));
        assertEquals(Arrays.asList("9000011111"), rows(rows, R.id.txtmobileno));
        assertEquals(Arrays.asList("Pending"), rows(rows, R.id.txtstatus1));
    }

    @Test
    public void theFormIsCheckedInScreenOrder() {
        signIn();
        Refer form = open(Refer.class);
        // Each row breaks one field and leaves earlier fields valid, so the message must name that
        // field. "90000" has five digits and gets the same message as an empty number.
        String[][] cases = {
                {"", "9000011111", "a", "p", "d", "Please Enter Name"},
                {"n", "", "a", "p", "d", "Please provide 10 digit Mobile Number"},
                {"n", "90000", "a", "p", "d", "Please provide 10 digit Mobile Number"},
                {"n", "9000011111", "", "p", "d", "Please Enter Address"},
                {"n", "9000011111", "a", "", "d", "Please Enter Product name"},
                {"n", "9000011111", "a", "p", "", "Please Enter details"}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3], c[4]);
            click(form, R.id.bt_join);
            assertEquals(c[5], snackbar(form));
        }
        // No case passed validation, so nothing was started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void purchasesOfTheAgentAreListed() throws Exception {
        signIn().agentId(999);
        Purchase purchases = open(Purchase.class);
        RecyclerView rows = purchases.findViewById(R.id.recyclerview);
        refreshAsSeedAgent(purchases, rows);
        assertEquals(Arrays.asList("Gold chain 22K", "Solitaire ring"), rows(rows, R.id.txtname));
        // In purchase rows the txtmobileno view holds the date and txtstatus holds the amount.
        assertEquals(Arrays.asList("2026-10-04", "2026-11-12"), rows(rows, R.id.txtmobileno));
        assertEquals(Arrays.asList("48500", "72000"), rows(rows, R.id.txtstatus));
    }
}
