/*
 * Builds one barcode from system properties, draws it at 800 × 600 through BarcodeRendering, and
 * writes the bitmap as a PNG file, printing its path.
 */
package com.evdevex.barcode;

import android.graphics.Bitmap;

import com.evdevex.barcode.enums.BarcodeSymbolType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        // An unknown symbology name makes valueOf throw IllegalArgumentException; the defaults are
        // Code39 and HELLO123.
        SfBarcode barcode = BarcodeRendering.barcode(
                BarcodeSymbolType.valueOf(System.getProperty("barcode.symbology", "Code39")), null,
                System.getProperty("barcode.text", "HELLO123"));
        Bitmap bitmap = BarcodeRendering.draw(barcode, 800, 600);

        File out = new File(System.getProperty("barcode.out", "target/barcode.png"));
        // A bare file name has no parent, so directories are only created when the path names one.
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out.getAbsolutePath());
    }
}
