package com.evdevex.barcode;

/**
 * Defines common properties and methods to initialize the Upc barcode
 */

public class UpcBarcodeSettings extends Barcode1DSettings {
}
