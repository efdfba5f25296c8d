// Stand-in for the payment gateway SDK's order details, filled by the app before a payment.
package com.test.pg.secure.pgsdkv4;

import java.util.HashMap;

public class PaymentParams {
    final HashMap<String, String> params = new HashMap<>();

    public void setAPiKey(String value) { params.put("api_key", value); }
    public void setEmail(String value) { params.put("email", value); }
    public void setName(String value) { params.put("name", value); }
    public void setPhone(String value) { params.put("phone", value); }
    public void setOrderId(String value) { params.put("order_id", value); }
    public void setAmount(String value) { params.put("amount", value); }
    public void setCurrency(String value) { params.put("currency", value); }
    public void setDescription(String value) { params.put("description", value); }
    public void setState(String value) { params.put("state", value); }
    public void setCity(String value) { params.put("city", value); }
    public void setAddressLine1(String value) { params.put("address_line_1", value); }
    public void setAddressLine2(String value) { params.put("address_line_2", value); }
    public void setZipCode(String value) { params.put("zip_code", value); }
    public void setCountry(String value) { params.put("country", value); }
    public void setReturnUrl(String value) { params.put("return_url", value); }
    public void setMode(String value) { params.put("mode", value); }
    public void setUdf1(String value) { params.put("udf1", value); }
    public void setUdf2(String value) { params.put("udf2", value); }
    public void setUdf3(String value) { params.put("udf3", value); }
    public void setUdf4(String value) { params.put("udf4", value); }
    public void setUdf5(String value) { params.put("udf5", value); }
}
