/*
 * Draws Data Matrix symbols with chosen sizes and encodings, decodes them with ZXing, and expects
 * the original text back. It also expects a blank bitmap when the text cannot fit. The read helper
 * hides the text and uses a pure decode on a 1000 × 1000 bitmap with 6-pixel modules, so the
 * symbol is the only thing in the image.
 */
package com.evdevex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdevex.barcode.enums.BarcodeSymbolType;
import com.evdevex.barcode.enums.DataMatrixEncoding;
import com.evdevex.barcode.enums.DataMatrixSize;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataMatrixBarcodeTest {

    private static String read(DataMatrixSize size, DataMatrixEncoding encoding, String text) {
        DataMatrixSettings settings = new DataMatrixSettings();
        settings.setSize(size);
        settings.setEncoding(encoding);
        // A fixed module size of 6 pixels keeps even the larger sizes inside the 1000-pixel
        // bitmap.
        settings.setXDimension(6);
        SfBarcode view = BarcodeRendering.barcode(BarcodeSymbolType.DataMatrix, settings, text);
        // Hiding the text is needed for the pure decode that follows, which expects nothing but
        // the symbol.
        view.setShowText(false);
        Result result = BarcodeRendering.decode(BarcodeRendering.draw(view, 1000, 1000), BarcodeFormat.DATA_MATRIX, true);
        return result == null ? null : result.getText();
    }

    @Test
    public void drawsTextThatReadsBack() {
        // Null settings and shown text exercise the default path, read without the pure hint.
        SfBarcode view = BarcodeRendering.barcode(BarcodeSymbolType.DataMatrix, null, "Data Matrix");
        assertEquals("Data Matrix", BarcodeRendering.read(BarcodeRendering.draw(view, 400, 400), BarcodeFormat.DATA_MATRIX));
    }

    @Test
    public void rectangularSizeReadsBack() {
        assertEquals("Hi", read(DataMatrixSize.Size8x32, DataMatrixEncoding.Auto, "Hi"));
    }

    @Test
    public void sizesWithInterleavedBlocksReadBack() {
        // A char array starts as all '\0', so the replace gives a string of 150 x characters.
        String text = new String(new char[150]).replace('\0', 'x');
        assertEquals(text, read(DataMatrixSize.Size52x52, DataMatrixEncoding.Auto, text));
        String longer = new String(new char[400]).replace('\0', 'y');
        // 400 characters with Auto size makes the view choose a larger size by itself.
        assertEquals(longer, read(DataMatrixSize.Auto, DataMatrixEncoding.Auto, longer));
    }

    @Test
    public void eachEncodingReadsBack() {
        assertEquals("ASCII text 42", read(DataMatrixSize.Auto, DataMatrixEncoding.ASCII, "ASCII text 42"));
        // Both an even count of digits (8) and an odd count (5) are checked, since an odd count
        // leaves one digit over.
        assertEquals("12345678", read(DataMatrixSize.Auto, DataMatrixEncoding.ASCIINumeric, "12345678"));
        assertEquals("12345", read(DataMatrixSize.Auto, DataMatrixEncoding.ASCIINumeric, "12345"));
        assertEquals("Base 256!", read(DataMatrixSize.Auto, DataMatrixEncoding.Base256, "Base 256!"));
    }

    @Test
    public void textOutsideAsciiReadsBackAsItsBytes() {
        // getBytes uses the platform default charset, and decoding those bytes as ISO-8859-1 maps
        // each byte to one char, which is the text ZXing returns for these encodings.
        String bytes = new String("Grüße".getBytes(), StandardCharsets.ISO_8859_1);
        assertEquals(bytes, read(DataMatrixSize.Auto, DataMatrixEncoding.ASCII, "Grüße"));
        assertEquals(bytes, read(DataMatrixSize.Auto, DataMatrixEncoding.Base256, "Grüße"));
    }

    @Test
    public void textTooLongForTheSizeDrawsNothing() {
        DataMatrixSettings settings = new DataMatrixSettings();
        settings.setSize(DataMatrixSize.Size10x10);
        SfBarcode view = BarcodeRendering.barcode(BarcodeSymbolType.DataMatrix, settings, "Far too long for ten by ten");
        // A blank bitmap shows that text too long for the fixed 10 × 10 size draws nothing rather
        // than failing.
        assertTrue(BarcodeRendering.isBlank(BarcodeRendering.draw(view, 400, 400)));
        // More than the 1558 data codewords of the largest size.
        String tooLong = new String(new char[1600]).replace('\0', 'z');
        // Null settings mean Auto size, so this checks the case where no size at all can hold the
        // text.
        view = BarcodeRendering.barcode(BarcodeSymbolType.DataMatrix, null, tooLong);
        assertTrue(BarcodeRendering.isBlank(BarcodeRendering.draw(view, 400, 400)));
    }
}
