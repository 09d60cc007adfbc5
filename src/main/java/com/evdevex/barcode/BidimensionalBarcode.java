/*
 * Holds a two-dimensional barcode's text, X dimension and quiet zones, and turns the text into
 * unsigned byte values.
 */
package com.evdevex.barcode;

class BidimensionalBarcode{

	String Text;
	float XDimension;
	
	BarcodeQuietZones  QuietZone;
	
	public BidimensionalBarcode() {
		QuietZone = new BarcodeQuietZones();
	}
	
	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	BarcodeQuietZones getQuietZone() {
		return QuietZone;
	}

	void setQuietZone(BarcodeQuietZones quietZone) {
		QuietZone = quietZone;
	}

	public float getXDimension() {
		return XDimension;
	}

	public void setXDimension(float xDimension) {
		XDimension = xDimension;
	}

	/**
	 * Text starts null, so setText must be called first; getBytes uses the platform default
	 * charset, and masking with 0xFF maps each signed byte into 0..255, e.g. -61 becomes 195.
	 */
	int[] GetData()
	{
		 byte[] bytes = this.Text.getBytes();
		     int[] data = new int[bytes.length];
		  int i=0;
		    for (byte b : bytes) {
		       data[i++] = b & 0xFF;
		    }
	    
	    return data;
	    
	}
	
}
