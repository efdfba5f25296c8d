/*
 * Activity that turns the text shown in the transid view into a QR code image each time the
 * generate button is tapped. onCreate inflates activity_qrcode, looks up the button, image view
 * and text view, and registers the click listener. The listener encodes the text with zxing's
 * MultiFormatWriter into a BitMatrix, and BarcodeEncoder renders that matrix as a Bitmap placed in
 * the image view.
 */
package com.brimerio.jewellers.search;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.brimerio.jewellers.R;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class Calendar_view extends AppCompatActivity {
    Button generate_QRCode;
    TextView mEditText;
    ImageView qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode);
        generate_QRCode = (Button) findViewById(R.id.generate_qr);
        qrCode = (ImageView) findViewById(R.id.imageView);
        mEditText = (TextView) findViewById(R.id.transid);

        generate_QRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read on every click rather than once in onCreate, so any change to
                // the view before the tap is what gets encoded.
                String text2Qr = mEditText.getText().toString();
                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                try {
                    // The 200 by 200 size is a pixel request. On WriterException no new bitmap is
                    // set, so the image view keeps whatever it showed before.
                    BitMatrix bitMatrix = multiFormatWriter.encode(text2Qr, BarcodeFormat.QR_CODE, 200, 200);
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                    qrCode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
