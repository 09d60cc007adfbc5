package com.evdevex.barcode;

/**
 * A class to configure the properties of 39 barcode.
 */
public class Code39Settings extends Barcode1DSettings
{
    
}
