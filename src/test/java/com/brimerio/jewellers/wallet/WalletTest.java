/*
 * Tests the agent wallet and the Widthdraw form. The wallet shows commission rows, withdrawal rows
 * and a balance, and its button hands the balance to the form as "amt". Each withdrawal is checked
 * through the wallet opened afterwards, where the balance drops by the amount withdrawn. Form
 * validation is checked field by field, and an amount over the balance or an empty wallet is
 * refused with a snackbar.
 */
package com.brimerio.jewellers.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WalletTest extends Harness {

    /** Asks for a withdrawal as the Withdraw screen does, with the amount the wallet hands on. */
    static Widthdraw withdraw(String amount, boolean typeBankDetails) throws Exception {
        Widthdraw form = open(Widthdraw.class,
                new Intent(RuntimeEnvironment.getApplication(), Widthdraw.class).putExtra("amt", amount));
        // Runs pending work so the form has finished starting before its fields are typed.
        idle();
        if (typeBankDetails) {
            type(form, R.id.editacno, "30012345678");
            type(form, R.id.editTextifsc, "SBIN0000123");
            type(form, R.id.editTextbankname, "State Bank");
        }
        click(form, R.id.bt_join);
        return form;
    }

    static Wallet openWallet() throws Exception {
        Wallet wallet = open(Wallet.class);
        RecyclerView withdrawals = wallet.findViewById(R.id.recyclerview_withdraw);
        // The withdrawal list gets its adapter once the wallet's data has loaded, so callers can
        // read rows and balance.
        waitUntil(() -> withdrawals.getAdapter() != null);
        return wallet;
    }

    @Test
    public void commissionRowsAndBalanceThenWithdrawHandsOnTheBalance() throws Exception {
        signIn().agentId(502);
        Wallet wallet = open(Wallet.class);
        refreshAsSeedAgent(wallet, wallet.findViewById(R.id.recyclerview_comm));
        // The commission refresh does not wait for the withdrawal list, so that list is awaited
        // separately.
        waitUntil(() -> ((RecyclerView) wallet.findViewById(R.id.recyclerview_withdraw)).getAdapter() != null);
        assertEquals(Arrays.asList("INV-2301", "INV-2388"), rows(wallet.findViewById(R.id.recyclerview_comm), R.id.txtsrno));
        assertEquals(Arrays.asList("1455", "2160"), rows(wallet.findViewById(R.id.recyclerview_comm), R.id.txtstatus));
        assertEquals(Collections.emptyList(), rows(wallet.findViewById(R.id.recyclerview_withdraw), R.id.txtsrno));
        // The commissions add up: 1455 + 2160 = 3615, with no withdrawals to subtract.
        assertEquals("3615", text(wallet, R.id.walletamt));

        click(wallet, R.id.bt_join);
        Intent started = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Widthdraw.class.getName(), started.getComponent().getClassName());
        // The balance text is passed on unchanged as the "amt" extra.
        assertEquals("3615", started.getStringExtra("amt"));
    }

    @Test
    public void requestIsAcceptedAndItsRowAndBalanceShowInTheWallet() throws Exception {
        signIn();
        Widthdraw form = withdraw("500", true);
        assertEquals(Dashboard.class.getName(), waitForStart(form).getComponent().getClassName());

        Wallet wallet = openWallet();
        // 3615 less the 500 withdrawn gives 3115.
        assertEquals("3115", text(wallet, R.id.walletamt));
        assertEquals(Arrays.asList("INV-2301", "INV-2388"), rows(wallet.findViewById(R.id.recyclerview_comm), R.id.txtsrno));
        // The withdrawal shows as row WD-1 with amount 500.
        assertEquals(Arrays.asList("WD-1"), rows(wallet.findViewById(R.id.recyclerview_withdraw), R.id.txtsrno));
        assertEquals(Arrays.asList("500"), rows(wallet.findViewById(R.id.recyclerview_withdraw), R.id.txtstatus));
    }

    @Test
    public void bankDetailsArePrefilledAndAnAmountOverTheBalanceIsRefused() throws Exception {
        signIn();
        // The first withdrawal saves the bank details that the next form fills in.
        waitForStart(withdraw("500", true));

        Widthdraw form = open(Widthdraw.class,
                new Intent(RuntimeEnvironment.getApplication(), Widthdraw.class).putExtra("amt", "5000"));
        // Prefilling is asynchronous, so the test waits for the account number before reading the
        // fields.
        waitUntil(() -> text(form, R.id.editacno).length() > 0);
        assertEquals("SBIN0000123", text(form, R.id.editTextifsc));
        assertEquals("State Bank", text(form, R.id.editTextbankname));

        click(form, R.id.bt_join);
        waitUntil(() -> form.findViewById(R.id.snackbar_text) != null);
        // 5000 is more than the balance, so the form refuses it and starts nothing.
        assertEquals("Amount is more than the wallet balance", snackbar(form));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void withdrawFormIsCheckedInOrder() throws Exception {
        signIn();
        Widthdraw form = withdraw("", false);
        // Each row breaks one field and leaves earlier fields valid. An empty amount and "0" give
        // different messages.
        String[][] cases = {
                {"", "SBIN0000123", "State Bank", "100", "Please Enter Account No"},
                {"30012345678", "", "State Bank", "100", "Please provide Ifsc code"},
                {"30012345678", "SBIN0000123", "", "100", "Please Enter Bank Name"},
                {"30012345678", "SBIN0000123", "State Bank", "", "Please Check Amount"},
                {"30012345678", "SBIN0000123", "State Bank", "0", "Please Add min Amount"}};
        for (String[] c : cases) {
            type(form, R.id.editacno, c[0]);
            type(form, R.id.editTextifsc, c[1]);
            type(form, R.id.editTextbankname, c[2]);
            type(form, R.id.txtamt, c[3]);
            click(form, R.id.bt_join);
            assertEquals(c[4], snackbar(form));
        }
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void anEmptiedWalletRefusesToWithdraw() throws Exception {
        signIn();
        waitForStart(withdraw("3615", true));

        Wallet wallet = openWallet();
        // Withdrawing the whole 3615 leaves 0.
        assertEquals("0", text(wallet, R.id.walletamt));
        click(wallet, R.id.bt_join);
        assertEquals("No Amount", snackbar(wallet));
        assertNull(shadowOf(wallet).getNextStartedActivity());
        // The refused withdrawal shows a snackbar and leaves the wallet open.
        assertFalse(wallet.isFinishing());
    }
}
