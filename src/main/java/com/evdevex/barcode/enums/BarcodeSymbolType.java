package com.evdevex.barcode.enums;

/**
 * Specifies the symbol type of the barcode
 */
public enum BarcodeSymbolType {
    Code39,
    Code39Extended,
    Code11,
    Codabar,
    Code32,
    Code93,
    Code93Extended,
    Code128A,
    Code128B,
    Code128C,
    DataMatrix,
    QRBarcode,
    UpcBarcode
}
