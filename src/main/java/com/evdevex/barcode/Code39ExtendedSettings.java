package com.evdevex.barcode;

/**
 * A class to configure the properties of Code 3 of 9 Extended barcode.
 */
public class Code39ExtendedSettings extends Code39Settings
{
    
}
