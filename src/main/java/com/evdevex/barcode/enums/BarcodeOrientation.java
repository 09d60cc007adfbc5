package com.evdevex.barcode.enums;

/**
 * Specifies the mode of barcode orientation
 */
public enum BarcodeOrientation {
    Horizontal,
    Vertical
}
