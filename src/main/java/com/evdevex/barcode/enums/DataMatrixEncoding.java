package com.evdevex.barcode.enums;

/**
 * Specifies the data mode of the data matrix barcode, byte, numeric or combination mode
 */
public enum DataMatrixEncoding {
    /**
     * Auto - user interface to select the appropriate mode based on the text.
     */
    Auto,
    /**
     * ASCII - User interface to select all the strings
     */
    ASCII,
    /**
     * ASCIINumeric - User interface to select all the numeric character.
     */
    ASCIINumeric,
    /**
     * Base256-user interface to select the data in the form of Bytes
     */
    Base256
}
