package com.evdevex.barcode.enums;

/**
 * Specifies the position of the barcode symbol caption
 */
public enum BarcodeTextPosition {
    Left,
    Center,
    Right
}
