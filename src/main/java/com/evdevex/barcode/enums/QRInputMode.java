package com.evdevex.barcode.enums;

public enum QRInputMode {
    NumericMode, //Code 0 0
    AlphaNumericMode, //Code 0 1
    BinaryMode//Code 1 0

}
