package com.evdevex.barcode;

/**
 * Represents the class which used for creating Code128A barcode settings.
 */
public class Code128ASettings extends Barcode1DSettings{
}
