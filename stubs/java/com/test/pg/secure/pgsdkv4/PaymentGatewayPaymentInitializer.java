// Stand-in for the payment gateway SDK's entry point: it opens the stand-in's payment screen for
// a result with REQUEST_CODE, handing it the order.
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class PaymentGatewayPaymentInitializer {
    private final PaymentParams paymentParams;
    private final Activity activity;

    public PaymentGatewayPaymentInitializer(PaymentParams paymentParams, Activity activity) {
        this.paymentParams = paymentParams;
        this.activity = activity;
    }

    public void initiatePaymentProcess() {
        Intent intent = new Intent(activity, PaymentActivity.class);
        for (Map.Entry<String, String> param : paymentParams.params.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        activity.startActivityForResult(intent, PGConstants.REQUEST_CODE);
    }
}
