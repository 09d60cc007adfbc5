package com.evdevex.barcode.enums;

/**
 * Specifies the location of the barcode symbol caption
 */
public enum BarcodeTextLocation {
    Top,
    Bottom
}
