/*
 * Draws one-dimensional symbologies and decodes them with ZXing, checking data, check characters
 * and expanded or converted forms. Element widths are measured straight from pixels, and
 * characters a symbology cannot encode must leave the bitmap blank. read sets a 3-pixel narrow bar
 * when settings are given and decodes with the shown text present. measure turns the middle pixel
 * row of a 10-pixel-narrow drawing into widths in narrow units. readCode39 uses ZXing's Code 39
 * reader in full ASCII mode, with check digit handling chosen per call.
 */
package com.evdevex.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evdevex.barcode.enums.BarcodeSymbolType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.oned.Code39Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnidimensionalBarcodeTest {

    private static String read(BarcodeSymbolType symbology, Barcode1DSettings settings, String text,
                               BarcodeFormat format) {
        // With null settings the view uses its defaults, so the narrow bar width is only set when
        // there is an object to set it on.
        if (settings != null) {
            settings.setNarrowBarWidth(3);
        }
        SfBarcode view = BarcodeRendering.barcode(symbology, settings, text);
        Bitmap bitmap = BarcodeRendering.draw(view, 1400, 300);
        return BarcodeRendering.read(bitmap, format);
    }

    /**
     * Returns the same object so a settings constructor and the check digit flag fit in one
     * argument.
     */
    private static Barcode1DSettings withCheckDigit(Barcode1DSettings settings) {
        settings.setEnableCheckDigit(true);
        return settings;
    }

    /**
     * Element widths along the middle row of the bars, in narrow bar widths; runs of less than
     * half a narrow bar (the one-pixel intercharacter gap) count as 0.
     */
    private static int[] elementWidths(Bitmap bitmap, double narrow) {
        // The middle row is used because it crosses every bar.
        int y = bitmap.getHeight() / 2;
        List<Integer> runs = new ArrayList<>();
        int x = 0;
        // A pixel counts as light when its red channel is at least 128; for the black and white
        // drawing the red channel alone decides this.
        while (x < bitmap.getWidth() && Color.red(bitmap.getPixel(x, y)) >= 128) {
            x++;
        }
        int last = bitmap.getWidth() - 1;
        // Trimming the trailing light pixels keeps the right quiet zone from becoming a last light
        // run.
        while (last > x && Color.red(bitmap.getPixel(last, y)) >= 128) {
            last--;
        }
        while (x <= last) {
            boolean dark = Color.red(bitmap.getPixel(x, y)) < 128;
            int start = x;
            // Each pass takes one run of same-shade pixels, so the runs alternate dark and light
            // starting with a bar.
            while (x <= last && (Color.red(bitmap.getPixel(x, y)) < 128) == dark) {
                x++;
            }
            // With a narrow width of 10, a 20-pixel wide bar gives 2 and a 1-pixel gap gives
            // round(0.1) = 0.
            runs.add((int) Math.round((x - start) / narrow));
        }
        int[] widths = new int[runs.size()];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = runs.get(i);
        }
        return widths;
    }

    private static int[] measure(BarcodeSymbolType symbology, Barcode1DSettings settings, String text) {
        // A 10-pixel narrow bar makes every element many pixels wide, so rounding to whole narrow
        // units is unambiguous.
        settings.setNarrowBarWidth(10);
        SfBarcode view = BarcodeRendering.barcode(symbology, settings, text);
        // The text is hidden so the drawing holds nothing but the bars.
        view.setShowText(false);
        return elementWidths(BarcodeRendering.draw(view, 1000, 300), settings.getNarrowBarWidth());
    }

    private static String readCode39(BarcodeSymbolType symbology, Barcode1DSettings settings, String text,
                                     boolean checkDigit) {
        SfBarcode view = BarcodeRendering.barcode(symbology, settings, text);
        // The reader's first argument makes it check and strip a Code 39 check character, and the
        // second turns on full ASCII decoding of the extended pairs.
        Result result = BarcodeRendering.decode(BarcodeRendering.draw(view, 1600, 300),
                new Code39Reader(checkDigit, true), null);
        return result == null ? null : result.getText();
    }

    @Test
    public void code39ReadsBackWithAndWithoutCheckDigit() {
        assertEquals("HELLO-123 $/+%.", read(BarcodeSymbolType.Code39, new Code39Settings(), "HELLO-123 $/+%.", BarcodeFormat.CODE_39));
        // The default Code 39 reader keeps the check character, so it appears in the text: H17 +
        // E14 + L21 + L21 + O24 + -36 + 1 = 134, and 134 mod 43 = 5.
        assertEquals("HELLO-15", read(BarcodeSymbolType.Code39, withCheckDigit(new Code39Settings()), "HELLO-1", BarcodeFormat.CODE_39));
    }

    @Test
    public void code39ExtendedReadsBackFullAscii() {
        assertEquals("Hi there! {x}", readCode39(BarcodeSymbolType.Code39Extended, null, "Hi there! {x}", false));
        // Here the reader checks and strips the check character, so the text equals the input.
        assertEquals("Hello World!", readCode39(BarcodeSymbolType.Code39Extended,
                withCheckDigit(new Code39ExtendedSettings()), "Hello World!", true));
    }

    @Test
    public void code32ReadsBackAsBase32Code39() {
        // 12345678 is 11, 24, 24, 10, 14 in base 32, which the read text shows as CSSBG after a
        // leading 0.
        assertEquals("0CSSBG", read(BarcodeSymbolType.Code32, new Code32Settings(), "12345678", BarcodeFormat.CODE_39));
        assertEquals("03PRM8N", read(BarcodeSymbolType.Code32, withCheckDigit(new Code32Settings()), "12345678", BarcodeFormat.CODE_39));
    }

    @Test
    public void code93ReadsBackWithCheckCharacters() {
        // The Code 93 reader checks and strips both check characters, so the input text is read
        // back unchanged.
        assertEquals("CODE 93-X", read(BarcodeSymbolType.Code93, withCheckDigit(new Code93Settings()), "CODE 93-X", BarcodeFormat.CODE_93));
        assertEquals("Hello World!", read(BarcodeSymbolType.Code93Extended, withCheckDigit(new Code93ExtendedSettings()), "Hello World!", BarcodeFormat.CODE_93));
    }

    @Test
    public void codabarReadsBack() {
        // The reader returns the data without the start and stop characters, so the text equals
        // the input.
        assertEquals("0123456789-$:/.+", read(BarcodeSymbolType.Codabar, new CodabarSettings(), "0123456789-$:/.+", BarcodeFormat.CODABAR));
    }

    @Test
    public void code128ReadsBackWithCheckDigit() {
        // The Code 128 check symbol is checked and stripped by the reader, so only the data reads
        // back.
        assertEquals("CODE 128-A", read(BarcodeSymbolType.Code128A, withCheckDigit(new Code128ASettings()), "CODE 128-A", BarcodeFormat.CODE_128));
        // 103 + 16 x 1 + 24 x 2 = 167, and 167 mod 103 = 64: the check symbol is NUL.
        assertEquals("08", read(BarcodeSymbolType.Code128A, withCheckDigit(new Code128ASettings()), "08", BarcodeFormat.CODE_128));
        assertEquals("Code 128-b", read(BarcodeSymbolType.Code128B, withCheckDigit(new Code128BSettings()), "Code 128-b", BarcodeFormat.CODE_128));
        assertEquals("0711", read(BarcodeSymbolType.Code128C, withCheckDigit(new Code128CSettings()), "0711", BarcodeFormat.CODE_128));
        // Code 128C encodes digit pairs, so the odd-length 1234567 reads back with a leading 0 as
        // 01234567.
        assertEquals("01234567", read(BarcodeSymbolType.Code128C, null, "1234567", BarcodeFormat.CODE_128));
    }

    @Test
    public void upcAReadsBackWithCheckDigit() {
        // The drawn symbol reads back as 12 digits, the 11 given plus check digit 5.
        assertEquals("012345678905", read(BarcodeSymbolType.UpcBarcode, null, "01234567890", BarcodeFormat.UPC_A));
    }

    @Test
    public void code11AndCode93DrawStandardElementWidths() {
        // Code 11 gives four five-element groups split by the 0-width intercharacter gaps, and the
        // first and last groups both read 1, 1, 2, 2, 1.
        assertArrayEquals(new int[] {1, 1, 2, 2, 1, 0, 2, 1, 1, 1, 2, 0, 1, 1, 1, 2, 2, 0, 1, 1, 2, 2, 1},
                measure(BarcodeSymbolType.Code11, new Code11Settings(), "17"));
        // Code 93 gives four six-element groups, each adding up to 9 modules, then a single
        // closing bar; the first and fourth groups are the same, and no check characters appear.
        assertArrayEquals(new int[] {1, 1, 1, 1, 4, 1, 2, 1, 1, 1, 1, 3, 1, 2, 1, 1, 1, 3, 1, 1, 1, 1, 4, 1, 1},
                measure(BarcodeSymbolType.Code93, new Code93Settings(), "A4"));
    }

    @Test
    public void characterOutsideTheSymbologyDrawsNothing() {
        // Each text holds a character its symbology cannot encode: lowercase for Code 39, # for
        // Code 93, letters among digits for Code 32, Codabar and Code 128C, and é for extended
        // Code 39.
        Object[][] cases = {
                {BarcodeSymbolType.Code39, "hello"},
                {BarcodeSymbolType.Code93, "A#B"},
                {BarcodeSymbolType.Code32, "1234567A"},
                {BarcodeSymbolType.Codabar, "12A34"},
                {BarcodeSymbolType.Code39Extended, "caf\u00e9"},
                {BarcodeSymbolType.Code128C, "12AB"},
        };
        for (Object[] c : cases) {
            SfBarcode view = BarcodeRendering.barcode((BarcodeSymbolType) c[0], null, (String) c[1]);
            // The message names the symbology and text, so a failure shows which case drew
            // something.
            assertTrue(c[0] + " " + c[1], BarcodeRendering.isBlank(BarcodeRendering.draw(view, 800, 300)));
        }
    }
}
