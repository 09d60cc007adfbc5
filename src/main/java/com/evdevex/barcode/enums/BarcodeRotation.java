package com.evdevex.barcode.enums;

/**
 * Specifies the rotation direction of barcode symbol caption
 */
public enum BarcodeRotation {
    Angle0,
    Angle90,
    Angle180,
    Angle270
}
