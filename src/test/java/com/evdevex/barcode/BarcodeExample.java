package com.evdevex.barcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.evdevex.barcode.enums.BarcodeSymbolType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Renders one barcode to a PNG, with Robolectric as the Android host:
 * mvn -q test -Dtest=BarcodeExample -Dbarcode.symbology=QRBarcode -Dbarcode.text="Hello" -Dbarcode.out=target/qr.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeExample {

    @Test
    public void render() throws Exception {
        SfBarcode barcode = new SfBarcode(RuntimeEnvironment.getApplication());
        barcode.setSymbology(BarcodeSymbolType.valueOf(System.getProperty("barcode.symbology", "Code39")));
        barcode.setText(System.getProperty("barcode.text", "HELLO123"));

        int width = 800;
        int height = 600;
        barcode.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        barcode.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        barcode.draw(new Canvas(bitmap));

        File out = new File(System.getProperty("barcode.out", "target/barcode.png"));
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out.getAbsolutePath());
    }
}
