package com.evdevex.barcode;

/**
 * To set the properties of the Barcode to draw
 */
public class Code128CSettings extends Barcode1DSettings {}
