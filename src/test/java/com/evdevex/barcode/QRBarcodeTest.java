/*
 * Draws QR symbols through SfBarcode and checks them with ZXing. The checks are that the text
 * reads back, that the error correction level ZXing reports matches the setting, that a fixed
 * version fixes the symbol width in modules, and that text which fits no version draws nothing.
 * drawAndRead hides the text and uses a pure decode on a 700 × 700 bitmap, so the symbol is the
 * only thing drawn.
 */
package com.evdevex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evdevex.barcode.enums.BarcodeSymbolType;
import com.evdevex.barcode.enums.ErrorCorrectionLevel;
import com.evdevex.barcode.enums.QRBarcodeVersion;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRBarcodeTest {

    private static Result drawAndRead(QRBarcodeSettings settings, String text) {
        SfBarcode view = BarcodeRendering.barcode(BarcodeSymbolType.QRBarcode, settings, text);
        view.setShowText(false);
        return BarcodeRendering.decode(BarcodeRendering.draw(view, 700, 700), BarcodeFormat.QR_CODE, true);
    }

    @Test
    public void numericAlphanumericAndByteTextReadBack() {
        // The texts cover digits only, the full alphanumeric set including its nine symbols,
        // lowercase, Latin-1 letters, Cyrillic, a euro sign and mixes of these.
        String[] texts = {"0123456789012", "HELLO WORLD $%*+-./:", "hello world", "Grüße", "Привет", "€100",
                "hi Привет", "Prix 5€"};
        for (String text : texts) {
            Result result = drawAndRead(null, text);
            // A failed decode compares null with the text, so the failing text appears in the
            // assertion message instead of as a NullPointerException.
            assertEquals(text, result == null ? null : result.getText());
        }
    }

    @Test
    public void eachErrorCorrectionLevelIsDrawn() {
        // The names are indexed by level ordinal, so this relies on the enum order Low, Medium,
        // Quartile, High.
        String[] zxingNames = {"L", "M", "Q", "H"};
        for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) {
            QRBarcodeSettings settings = new QRBarcodeSettings();
            settings.setErrorCorrectionLevel(level);
            Result result = drawAndRead(settings, "LEVEL TEST 42");
            // The result is not null-checked here, so a failed decode at any level shows up as a
            // NullPointerException.
            assertEquals("LEVEL TEST 42", result.getText());
            assertEquals(zxingNames[level.ordinal()],
                    result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        }
    }

    @Test
    public void setVersionFixesTheModuleCount() {
        QRBarcodeSettings settings = new QRBarcodeSettings();
        settings.setVersion(QRBarcodeVersion.Version05);
        SfBarcode view = BarcodeRendering.barcode(BarcodeSymbolType.QRBarcode, settings, "HELLO");
        view.setShowText(false);
        Bitmap bitmap = BarcodeRendering.draw(view, 700, 700);
        int left = bitmap.getWidth();
        int right = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only exactly black pixels count, so the white margin and background do not widen
                // the measured span.
                if (bitmap.getPixel(x, y) == Color.BLACK) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // A version 5 symbol is 17 + 4 × 5 = 37 modules wide; the pixel span from the leftmost to
        // the rightmost dark pixel, divided by the module size and rounded, must match it.
        assertEquals(17 + 4 * 5, Math.round((right - left + 1) / settings.getXDimension()));
    }

    @Test
    public void largeVersionWithTwoBlockGroupsReadsBack() {
        QRBarcodeSettings settings = new QRBarcodeSettings();
        // Version 7 Quartile has the table entry {18, 2, 14, 4, 15}: 2 blocks of 14 and 4 blocks
        // of 15 data codewords, 88 in all, with 6 × 18 = 108 error correction codewords.
        settings.setVersion(QRBarcodeVersion.Version07);
        settings.setErrorCorrectionLevel(ErrorCorrectionLevel.Quartile);
        // With 6-pixel modules the 45-module version 7 symbol spans 270 pixels and fits the
        // 700-pixel bitmap with room to spare.
        settings.setXDimension(6);
        String text = "Version seven, quartile: two groups of blocks.";
        Result result = drawAndRead(settings, text);
        assertEquals(text, result == null ? null : result.getText());
    }

    @Test
    public void versionTooSmallForTheTextDrawsNothing() {
        QRBarcodeSettings settings = new QRBarcodeSettings();
        // The 48-character text exceeds every version 1 capacity in the tables, the largest being
        // 41 numeric characters at Low.
        settings.setVersion(QRBarcodeVersion.Version01);
        SfBarcode view = BarcodeRendering.barcode(BarcodeSymbolType.QRBarcode, settings,
                "This text is far too long for a version 1 symbol");
        assertTrue(BarcodeRendering.isBlank(BarcodeRendering.draw(view, 400, 400)));
        // Too long for version 40, so no automatic version fits.
        String tooLong = new String(new char[3000]).replace('\0', 'a');
        view = BarcodeRendering.barcode(BarcodeSymbolType.QRBarcode, null, tooLong);
        assertTrue(BarcodeRendering.isBlank(BarcodeRendering.draw(view, 400, 400)));
    }
}
