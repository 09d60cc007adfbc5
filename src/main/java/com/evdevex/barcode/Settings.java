/*
 * Empty class that implements the memberless IBarcodeSetting interface and adds no state.
 */
package com.evdevex.barcode;

public class Settings implements IBarcodeSetting
{
}
