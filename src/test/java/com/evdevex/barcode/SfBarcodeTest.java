/*
 * Checks through Robolectric's invalidation flag that changing a property on a settings object
 * redraws the SfBarcode it is attached to. It checks this for a Code 39 settings object and again
 * after the view switches to QR settings.
 */
package com.evdevex.barcode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evdevex.barcode.enums.BarcodeSymbolType;
import com.evdevex.barcode.enums.ErrorCorrectionLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SfBarcodeTest {

    @Test
    public void changingSettingsRefreshesTheView() {
        Code39Settings barSettings = new Code39Settings();
        SfBarcode view = BarcodeRendering.barcode(BarcodeSymbolType.Code39, barSettings, "ABC");
        // The flag is cleared first so that only invalidation caused by the next setter counts.
        shadowOf(view).clearWasInvalidated();
        barSettings.setBarHeight(40);
        assertTrue(shadowOf(view).wasInvalidated());

        QRBarcodeSettings qrSettings = new QRBarcodeSettings();
        view.setSymbology(BarcodeSymbolType.QRBarcode);
        view.setSymbologySettings(qrSettings);
        // Clearing after the swap makes sure the swap's own invalidation is not mistaken for one
        // caused by the setter.
        shadowOf(view).clearWasInvalidated();
        qrSettings.setErrorCorrectionLevel(ErrorCorrectionLevel.Low);
        // A passing check here shows the new settings object notifies the view it was attached to
        // after the symbology switch.
        assertTrue(shadowOf(view).wasInvalidated());
    }
}
