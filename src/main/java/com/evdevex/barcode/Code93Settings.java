package com.evdevex.barcode;

/**
 * <p> The <b>Code93Settings</b> class wich used to change the default settings of the Code93 barcode.
 */


public class Code93Settings extends Barcode1DSettings {
}
