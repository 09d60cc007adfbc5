/*
 * Checks that a settings object created before any SfBarcode exists sets the view up as it would
 * afterwards. The checks are a default text size of 15 density-independent pixels and drawing
 * identical to a view whose settings came second. The drawn UPC-A symbol must also decode with its
 * check digit.
 */
package com.evdevex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.evdevex.barcode.enums.BarcodeSymbolType;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Surefire runs each test class in a new JVM, so this class's one test starts before any
 * SfBarcode has been constructed, as in a new application process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SfBarcodeFirstViewTest {

    @Test
    public void settingsMadeBeforeTheFirstViewDrawLikeSettingsMadeAfterIt() {
        // These settings are made before any view has been constructed in this JVM, which is the
        // state under test.
        UpcBarcodeSettings before = new UpcBarcodeSettings();
        SfBarcode first = BarcodeRendering.barcode(BarcodeSymbolType.UpcBarcode, before, "01234567890");
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The expected size is 15 scaled by the display density, that is, 15 density-independent
        // pixels in device pixels.
        assertEquals(15 * density, first.getTextSize(), 0.001);
        Bitmap drawnBefore = BarcodeRendering.draw(first, 800, 300);

        SfBarcode second = BarcodeRendering.barcode(BarcodeSymbolType.UpcBarcode, new UpcBarcodeSettings(), "01234567890");
        // sameAs compares the two bitmaps pixel by pixel, so any difference in text size or bar
        // layout fails the test.
        assertTrue(drawnBefore.sameAs(BarcodeRendering.draw(second, 800, 300)));
        // The 11 digits get the UPC-A check digit 5: 3 × (0+2+4+6+8+0) + (1+3+5+7+9) = 85, and 10
        // - 5 = 5.
        assertEquals("012345678905", BarcodeRendering.read(drawnBefore, BarcodeFormat.UPC_A));
    }
}
