/*
 * Empty subclass of Barcode1DSettings, adding no fields or behaviour.
 */
package com.evdevex.barcode;

public class Code32Settings
  extends Barcode1DSettings
{}
