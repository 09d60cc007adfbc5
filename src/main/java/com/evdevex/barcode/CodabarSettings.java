package com.evdevex.barcode;

/**
 * Represents CodaBar barcode specific settings
 */
public class CodabarSettings extends Barcode1DSettings {
 
	/**
	 * Initializes a new instance of the {@link CodabarSettings} class
	 */
	public CodabarSettings()
	{
		super();
	}
}
