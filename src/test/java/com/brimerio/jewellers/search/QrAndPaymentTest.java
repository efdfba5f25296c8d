/*
 * Checks the QR screens and Payment_gatway. QR images are decoded with ZXing and compared with the
 * text typed. Payment runs the gateway's PaymentActivity for the request the screen starts, hands
 * its result back, and checks the failed-transaction page, its QR and the way back to Dashboard. A
 * zero amount must be refused with an alert before any gateway starts.
 */
package com.brimerio.jewellers.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brimerio.jewellers.Harness;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.search.track_and_paymentgatway.Payment_gatway;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class QrAndPaymentTest extends Harness {

    /** The text of the QR code an ImageView shows. */
    private static String qrText(Activity screen, int imageId) throws Exception {
        // Expects the ImageView to hold a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Fills the array with ARGB pixels row by row, using the width as stride, which is the
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white. decode throws if no readable QR
        // code is found, failing the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static Payment_gatway order(String amount) {
        // Opens the screen the way a caller hands it an amount and an order line id.
        return open(Payment_gatway.class, new Intent(RuntimeEnvironment.getApplication(), Payment_gatway.class)
                .putExtra("amt", amount).putExtra("lid", "7"));
    }

    @Test
    public void typedTextBecomesAQrCode() throws Exception {
        // Both screens use the same ids for the text field, button and image, so one loop checks
        // both.
        for (Class<? extends Activity> screen : new Class[]{Qrcode.class, Calendar_view.class}) {
            Activity qr = open(screen);
            type(qr, R.id.transid, "TXN-4471");
            click(qr, R.id.generate_qr);
            assertEquals("TXN-4471", qrText(qr, R.id.imageView));
        }
    }

    @Test
    public void payHandsTheOrderToTheGatewayAndShowsItsUnpaidAnswer() throws Exception {
        signIn();
        Payment_gatway pay = order("1500");
        assertEquals("1500", text(pay, R.id.et_amt));

        click(pay, R.id.b_signIn);
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        // The screen must use the gateway's request code for its result to be recognised.
        assertEquals(PGConstants.REQUEST_CODE, request.requestCode);
        assertEquals("1500", request.intent.getStringExtra("amount"));
        // Android's part: start the gateway's payment screen and hand its result back.
        PaymentActivity gateway = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
        shadowOf(pay).receiveResult(request.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());

        assertEquals(View.VISIBLE, pay.findViewById(R.id.return_page).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.price_detail).getVisibility());
        // startsWith is used because more text follows the order id.
        assertTrue(text(pay, R.id.transid).startsWith("Transaction ID: " + request.intent.getStringExtra("order_id")));
        assertTrue(text(pay, R.id.rescode).startsWith("Transaction Status: Transaction failed"));
        assertEquals(View.GONE, pay.findViewById(R.id.congrats).getVisibility());

        click(pay, R.id.generate_qr);
        assertEquals("11", qrText(pay, R.id.qr_imgs));
        // Continue shopping must start Dashboard from the return page.
        click(pay, R.id.continue_shoping);
        assertEquals(Dashboard.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aZeroAmountIsRefusedWithAnAlert() {
        signIn();
        Payment_gatway pay = order("0");
        click(pay, R.id.b_signIn);
        // Compared exactly, including the leading and doubled spaces.
        assertEquals("  Amount should be greater 0 and  less than 1000000.00",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused amount must not start the gateway.
        assertNull(shadowOf(pay).getNextStartedActivityForResult());
    }
}
