// Stand-in for the payment gateway SDK's payment screen. No payment can be taken here, so it
// answers unpaid: RESULT_OK with a PAYMENT_RESPONSE for the order it was given, saying the
// transaction failed.
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra("order_id");
        JSONObject response = new JSONObject();
        try {
            response.put("order_id", orderId);
            response.put("amount", getIntent().getStringExtra("amount"));
            response.put("currency", getIntent().getStringExtra("currency"));
            response.put("transaction_id", orderId + "-" + System.currentTimeMillis());
            response.put("response_message", "Transaction failed: no payment was taken");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK, new Intent().putExtra(PGConstants.PAYMENT_RESPONSE, response.toString()));
        finish();
    }
}
