/*
 * Activity that shows an order amount received from the launching Intent, starts a payment through
 * the gateway SDK, and displays the result it returns. onCreate stores the "amt" and "lid" extras
 * and wires three controls: pay calls pay_fees, generate draws a QR code of the employee id from
 * UserInfo, and continue opens Dashboard. pay_fees builds PaymentParams with a generated order id
 * and user details, then hands control to PaymentGatewayPaymentInitializer. onActivityResult
 * receives the outcome, swaps the price panel for the return panel, and fills in the transaction
 * id and status.
 */
package com.brimerio.jewellers.search.track_and_paymentgatway;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.preferences.UserInfo;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentGatewayPaymentInitializer;
import com.test.pg.secure.pgsdkv4.PaymentParams;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment_gatway extends AppCompatActivity {

    ImageView congrats, qrCode;
    RelativeLayout price_detail_layout, return_page_layout;
    TextView transactionIdView, transactionStatusView,textqr;
    TextView qrcode;
    ImageView qrimage;
    LinearLayout linearlayout;
    ImageButton button_back;
    ProgressBar progressBar;
    TextView activity_name;

    Button bt_pay, bt_generate_qr;
    String responseString;
    TextView txt_card_type,txt_card_amt,txt_card_coin,txt_card_validity,txt_subtotal,txt_grandtotal;
    ProgressBar pb;
    protected static final String TAG = "Order_Summary";
    String str_type,str_amt,str_coins,str_months,str_payamt;
    TextView continue_shoping;
    String  responses_new,lid;
    String feeamt;
    String  strrand;
    String urlPostParametersForHash;
    String token_id;
    String device_id;
    UserInfo userInfo;
    TextView editTextamt;
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        userInfo = new UserInfo( Payment_gatway.this);
        // pb must be assigned before setGui runs, because setGui sets its visibility at the end;
        // reversing these two lines would throw a NullPointerException.
        pb = (ProgressBar) findViewById(R.id.progressBar2);
        setGui();
        Intent intent=getIntent();
        // feeamt is both shown in editTextamt and later sent unchanged as the payment amount, so
        // the displayed and charged values come from this same extra.
        feeamt=intent.getStringExtra("amt");
        lid=intent.getStringExtra("lid");
        editTextamt.setText(feeamt);


        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_fees();
            }
        });


        // generate qr code

        bt_generate_qr=(Button)findViewById(R.id.generate_qr);
        // qrCode and qrimage refer to the same qr_imgs view. The QR bitmap is drawn through
        // qrCode, and onActivityResult hides the view through qrimage.
        qrCode=(ImageView)findViewById(R.id.qr_imgs);
        congrats=(ImageView)findViewById(R.id.congrats);

        bt_generate_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR content is the employee id from UserInfo, not the amount or the
                // transaction id.
                String text2Qr = String.valueOf(userInfo.EmpId());
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                try {
                    // On WriterException the image view is left unchanged and only a stack trace
                    // is printed.
                    BitMatrix bitMatrix = multiFormatWriter.encode(text2Qr, BarcodeFormat.QR_CODE,200,200);
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                    qrCode.setImageBitmap(bitmap);
                }
                catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });


        continue_shoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dashboard is started without finishing this activity, so this screen stays in
                // the back stack beneath it.
                Intent i=new Intent(Payment_gatway.this,Dashboard.class);
                startActivity(i);
            }
        });

    }


    public void pay_fees()
    {
        Random rand = new Random();
        // nextInt(8765) returns 0 to 8764, so n always lies in 1234 to 9998 and has four digits;
        // for example, a draw of 0 gives 1234 and a draw of 8764 gives 9998.
        int n = rand.nextInt(8765) + 1234;
        // The order id is the student id text followed by those four digits; for example, student
        // id 57 with n 4021 gives 574021.
        String   OrderId=userInfo.getStudentid()+String.valueOf(n);
        // This is an exact string comparison with "0" on the displayed text, so the warning dialog
        // appears only for that text.
        if (editTextamt.getText().toString().equals("0"))
        {
            new AlertDialog.Builder(this).setTitle("")
                    .setMessage("  Amount should be greater 0 and  less than 1000000.00")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        // Pressing OK only dismisses the dialog. No payment is started on this
                        // branch.
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
        else
        {

            // The progress bar is shown before the SDK takes over; onStop hides it again once this
            // activity is no longer visible.
            pb.setVisibility(View.VISIBLE);

            PaymentParams paymentParams = new PaymentParams();
            paymentParams.setAPiKey("YOUR_API_KEY");
            paymentParams.setEmail("customer@mail.example");
            paymentParams.setName(userInfo.Username());
            paymentParams.setPhone(userInfo.getmobileno());
            paymentParams.setOrderId(OrderId);
            Log.d("orderid",OrderId);
            // The amount comes from the Intent extra, not from re-reading editTextamt.
            paymentParams.setAmount(feeamt);
            paymentParams.setCurrency("INR");
            paymentParams.setDescription("DESCRIPTION");

            paymentParams.setState("delhi");
            paymentParams.setCity("delhi");
            paymentParams.setAddressLine1("janakpuri");
            paymentParams.setAddressLine2("janakpuri");
            paymentParams.setZipCode("110058");
            paymentParams.setCountry("India");

            paymentParams.setReturnUrl("https://203.0.113.10/erpnew/AppPaymentReturn.aspx");

            paymentParams.setMode("TEST");

            // The udf slots carry the employee id, user id, company id and lid with the
            // transaction. If the "lid" extra was absent, String.valueOf turns the null into the
            // text "null".
            paymentParams.setUdf1(String.valueOf(userInfo.EmpId()));
            paymentParams.setUdf2(userInfo.UserId());
            paymentParams.setUdf3(String.valueOf(userInfo.getCompid()));
            paymentParams.setUdf4(String.valueOf(lid));
            paymentParams.setUdf5("2020-21");
            Log.d("lid",String.valueOf(lid));

            // The SDK receives this activity, and its result returns through onActivityResult
            // under PGConstants.REQUEST_CODE.
            PaymentGatewayPaymentInitializer paymentGatewayPaymentInitializer=new PaymentGatewayPaymentInitializer(paymentParams, this);
            paymentGatewayPaymentInitializer.initiatePaymentProcess();
        }

    }



    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Results carrying any other request code fall through and change nothing.
        if(requestCode == PGConstants.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The return panel replaces the price panel before parsing, so it stays shown even
                // if parsing then fails.
                return_page_layout.setVisibility(View.VISIBLE);
                price_detail_layout.setVisibility(View.GONE);
                try {
                    String paymentResponse = data.getStringExtra(PGConstants.PAYMENT_RESPONSE);
                    System.out.println("paymentResponse: " + paymentResponse);

                    // This compares against the four-letter text "null", not a null reference, and
                    // treats that response as a transaction error.
                    if (paymentResponse.equals("null")){
                        System.out.println("Transaction Error!");
                        transactionIdView.setText("Transaction ID: NIL");
                        transactionStatusView.setText("Transaction Status: Transaction Error!");

                        // In this error case congrats stays visible with the wrong icon, while the
                        // QR prompt, image and button are hidden.
                        congrats.setImageDrawable(getResources().getDrawable(R.drawable.wrong_icon));
                        qrcode.setVisibility(View.GONE);
                        qrimage.setVisibility(View.GONE);
                        bt_generate_qr.setVisibility(View.GONE);
                    } else {
                        JSONObject paymentResponseObject = new JSONObject(paymentResponse);
                        String states=paymentResponseObject.getString("response_message");
                        // A message containing "Transaction failed" hides the QR prompt, congrats
                        // image, generate button and label. The id and status lines below are
                        // still filled in for both failed and successful messages.
                        if(states.contains("Transaction failed")) {
                            qrcode.setVisibility(View.GONE);
                            congrats.setVisibility(View.GONE);
                            bt_generate_qr.setVisibility(View.GONE);
                            textqr.setVisibility(View.GONE);
                        }
                        // getString throws JSONException when a key is missing, which jumps to the
                        // catch block before this line's text is set.
                        transactionIdView.setText("Transaction ID: " + paymentResponseObject.getString("transaction_id"));
                        transactionStatusView.setText("Transaction Status: " + paymentResponseObject.getString("response_message"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key lands here, and both lines are overwritten
                    // with the NIL and error texts.
                    e.printStackTrace();
                    transactionIdView.setText("Transaction ID: NIL");
                    transactionStatusView.setText("Transaction Status: Transaction Error!");
                }

            }

            // On cancel the price panel stays visible, and only the QR prompt, image and generate
            // button are hidden.
            if(resultCode == RESULT_CANCELED)
            {
                qrcode.setVisibility(View.GONE);
                qrimage.setVisibility(View.GONE);
                bt_generate_qr.setVisibility(View.GONE);

            }

        }

    }

    /**
     * Looks up the views, sets the title, and wires the back button. It reads pb, so pb must be
     * assigned first. editTextamt is assigned here, which is why onCreate can only set the amount
     * text after this call.
     */
    public void setGui() {

        button_back    = (ImageButton) findViewById(R.id.button_back);
        activity_name  = (TextView) findViewById(R.id.activity_name);
        progressBar    =(ProgressBar)findViewById(R.id.progressBar);
        textqr  = (TextView) findViewById(R.id.textView);
        activity_name.setText("Order Summary");
        bt_pay       = (Button)findViewById(R.id.b_signIn);
        continue_shoping=(TextView)findViewById(R.id.continue_shoping);
        qrcode=(TextView)findViewById(R.id.qrcode);
        qrimage=(ImageView)findViewById(R.id.qr_imgs);

        button_back.setVisibility(View.VISIBLE);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // finish returns to the previous screen without opening Dashboard, unlike the
                // system back key handled in onBackPressed.
                finish();

            }
        });
        pb.setVisibility(View.INVISIBLE);

        transactionIdView = (TextView) findViewById(R.id.transid);
        editTextamt = (TextView) findViewById(R.id.et_amt);
        transactionStatusView = (TextView) findViewById(R.id.rescode);
        return_page_layout = (RelativeLayout) findViewById(R.id.return_page);
        price_detail_layout = (RelativeLayout) findViewById(R.id.price_detail);
    }
    @Override
    public void onBackPressed() {

        // super finishes this activity by default, and Dashboard is then started as a new
        // activity.
        super.onBackPressed();
        Intent i=new Intent(Payment_gatway.this,Dashboard.class);
        startActivity(i);
    }
    @Override
    public void onStop() {
        super.onStop();
        // The progress bar is hidden whenever the activity stops, so it is not still showing when
        // the user returns from the payment screen.
        pb.setVisibility(View.GONE);
    }
}
