package com.evdevex.barcode.enums;

public enum DataMatrixSize {
    // <summary>
    // Useful to auto select the symbol size form the input text.
    // </summary>
    Auto,
    Size10x10, // creates 10 x 10
    Size12x12, // creates 12 x 12
    Size14x14, // creates 14 x 14
    Size16x16, // creates 16 x 16
    Size18x18, // creates 18 x 18
    Size20x20, // creates 20 x 20
    Size22x22, // creates 22 x 22
    Size24x24, // creates 24 x 24
    Size26x26, // creates 26 x 26
    Size32x32, // creates 32 x 32
    Size36x36, // creates 36 x 36
    Size40x40, // creates 40 x 40
    Size44x44, // creates 44 x 44
    Size48x48, // creates 48 x 48
    Size52x52, // creates 52 x 52
    Size64x64, // creates 64 x 64
    Size72x72, // creates 72 x 72
    Size80x80, // creates 80 x 80
    Size88x88, // creates 88 x 88
    Size96x96, // creates 96 x 96
    Size104x104, // creates 104 x 104
    Size120x120, // creates 120 x 120
    Size132x132, // creates 132 x 132
    Size144x144, // creates 144 x 144
    Size8x18, // creates 8 x 18
    Size8x32, // creates 8 x 32
    Size12x26, // creates 12 x 26
    Size12x36, // creates 12 x 36
    Size16x36, // creates 16 x 36
    Size16x48, // creates 16 x 48
}
