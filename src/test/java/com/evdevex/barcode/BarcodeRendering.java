/*
 * Tests call barcode to build an SfBarcode with a symbology, settings and text, then draw to lay
 * it out at a fixed size and paint it onto a white bitmap. The bitmap then goes to isBlank, which
 * checks that nothing was drawn, or to decode and read, which pass its pixels to a ZXing reader. A
 * failed decode is returned as null, so tests can compare the result with assertEquals.
 */
package com.evdevex.barcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.evdevex.barcode.enums.BarcodeSymbolType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Drives an SfBarcode as a host application would and reads back what it draws.
 */
final class BarcodeRendering {
    private BarcodeRendering() {
    }

    /**
     * Settings may be null; several tests pass null to draw with whatever the view uses by
     * default.
     */
    static SfBarcode barcode(BarcodeSymbolType symbology, Settings settings, String text) {
        SfBarcode view = new SfBarcode(RuntimeEnvironment.getApplication());
        view.setSymbology(symbology);
        view.setSymbologySettings(settings);
        view.setText(text);
        return view;
    }

    static Bitmap draw(SfBarcode view, int width, int height) {
        // Exact measure specs followed by layout give the view its final size before draw, which a
        // view drawn off-screen would otherwise lack.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The white background is what isBlank compares against, so any pixel the view paints in
        // another colour counts as drawn.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static boolean isBlank(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The comparison is exact, so even an anti-aliased grey edge counts as drawn; the
                // scan stops at the first such pixel.
                if (bitmap.getPixel(x, y) != Color.WHITE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Decodes the bitmap with the reader, or returns null when it finds no symbol.
     */
    static Result decode(Bitmap bitmap, Reader reader, Map<DecodeHintType, ?> hints) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so the pixels are packed row after row with no padding, as
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        try {
            return reader.decode(binary, hints);
        } catch (ReaderException e) {
            // A symbol that is not found or does not check out surfaces as a ReaderException and
            // becomes null here.
            return null;
        }
    }

    static Result decode(Bitmap bitmap, BarcodeFormat format, boolean pure) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(format));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // The pure hint tells ZXing that the image holds the symbol alone on a plain background,
        // so callers should only set it when the text under the symbol is hidden.
        if (pure) {
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        }
        return decode(bitmap, new MultiFormatReader(), hints);
    }

    static String read(Bitmap bitmap, BarcodeFormat format) {
        Result result = decode(bitmap, format, false);
        // read uses the non-pure path, so it copes with human-readable text drawn next to the
        // symbol.
        return result == null ? null : result.getText();
    }
}
