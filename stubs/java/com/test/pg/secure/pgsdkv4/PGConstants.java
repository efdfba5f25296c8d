// Stand-in for the payment gateway SDK's constants: the request code of its payment screen and
// the result extra that carries the payment response JSON.
package com.test.pg.secure.pgsdkv4;

public class PGConstants {
    public static final int REQUEST_CODE = 10999;
    public static final String PAYMENT_RESPONSE = "payment_response";
}
