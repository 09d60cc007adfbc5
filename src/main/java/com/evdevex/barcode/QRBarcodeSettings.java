package com.evdevex.barcode;

import com.evdevex.barcode.enums.ErrorCorrectionLevel;
import com.evdevex.barcode.enums.QRBarcodeVersion;
import com.evdevex.barcode.enums.QRInputMode;

/**
 * <p>The <b>QRBarcodeSettings</b> class wich used to change the default settings of the <b>QRBarcode</b> barcode.
 */

public class QRBarcodeSettings extends Barcode2DSettings {
    /**
     * The <b>Version</b> of the QR barcode image.
     *
     * @see QRBarcodeVersion ;
     */
    QRBarcodeVersion Version = QRBarcodeVersion.Auto ;
    /**
     * The <b>InputMode</b> used to set the input mode of the QRbarcode image.
     *
     * @see QRInputMode ;
     */
    QRInputMode InputMode = QRInputMode.BinaryMode ;
    /**
     * The error correction Level of the QRbarcodeimage.
     *
     * @see ErrorCorrectionLevel ;
     */
    ErrorCorrectionLevel errorCorrectionLevel ;
    /**
     * <p>Constructs the <b>QRBarcodeSettings</b> with it's errorCorrectionLevel is High.
     */
    public QRBarcodeSettings() {
        super();
        errorCorrectionLevel = ErrorCorrectionLevel.High;
    }

    /**
     * <p>Gets the <b>Version of the QRBarcode image</b>.
     *
     * @return The value is <b>QRBarcodeVersion</b> .
     * @see QRBarcodeVersion ;
     */
    public QRBarcodeVersion getVersion() {
        return Version;
    }

    /**
     * <p>Sets the <b>Version</b>.
     *
     * @param version The value is the <b>QRBarcodeVersion</b>.
     *                The value set of the <b>Version</b> of the <b>QRBarcode</b> image. The default value is <b>Auto</b>.
     * @see QRBarcodeVersion ;
     */
    public void setVersion(QRBarcodeVersion version) {
        Version = version;
        if (sfBarcode != null) {
            sfBarcode.refreshBarcode();
        }
    }

    /**
     * <p>Gets the <b>InputMode</b> used to get the QRBarcode image inputmode
     *
     * @return The value is <b>QRInputMode</b>.
     * @see QRInputMode;
     */
    public QRInputMode getInputMode() {
        return InputMode;
    }

    /**
     * <p>Sets the <b>InputMode</b>.
     *
     * @param inputMode The value is the Range of<b>QRInputMode</b>.
     *             by default <b>QRInputMode</b> value is <b>BinaryMode</b>.
     * @see QRInputMode;
     */
    public void setInputMode(QRInputMode inputMode) {
        InputMode = inputMode;
        if (sfBarcode != null) {
            sfBarcode.refreshBarcode();
        }
    }

    /**
     * <p>Gets the <b>ErrorCorrectionLevel</b> used to get the QRBarcode image ErrorCorrectionLevel
     *
     * @return The value is <b>ErrorCorrectionLevel</b>.
     * @see ErrorCorrectionLevel;
     */
    public ErrorCorrectionLevel getErrorCorrectionLevel() {
        return errorCorrectionLevel;
    }

    /**
     * <p>Sets the <b> ErrorCorrectionLevel</b>.
     *
     * @param errorCorrectionLevel The value is the Range of <b>ErrorCorrectionLevel</b>.The default value <b>ErrorCorrectionLevel.High</b> for QRbarcode image.
     * @see ErrorCorrectionLevel;
     */
    public void setErrorCorrectionLevel(ErrorCorrectionLevel errorCorrectionLevel) {
        this.errorCorrectionLevel = errorCorrectionLevel;
        if (sfBarcode != null) {
            sfBarcode.refreshBarcode();
        }
    }
}
