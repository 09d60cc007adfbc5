package com.evdevex.barcode;

/**
 * Hold the settings of the Code 128B barcode to be encoded.
 */
public class Code128BSettings extends Barcode1DSettings {

}
