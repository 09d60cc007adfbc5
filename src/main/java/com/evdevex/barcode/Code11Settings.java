package com.evdevex.barcode;

/**
 * Represents Code-11 barcode specific settings
 */
public class Code11Settings extends Barcode1DSettings {

	public Code11Settings()
	{
		super();
	}
}
