package com.evdevex.barcode.enums;

public enum ErrorCorrectionLevel {
    Low(7),
    Medium(15),
    Quartile(25),
    High(30);//an enum to set the error correction level for QR barcode symbol

    private int value;

    ErrorCorrectionLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
