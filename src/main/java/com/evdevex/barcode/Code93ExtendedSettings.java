package com.evdevex.barcode;

/**
 * <p> The <b>Code93ExtendedSettings</b> class wich used to change the default settings of the Code93 barcode.
 */

public class Code93ExtendedSettings extends Code93Settings {
}
