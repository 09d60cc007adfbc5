package com.evdevex.barcode;

import java.util.Arrays;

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

	int[] GetData()
	{
		 byte[] _mByte = this.Text.getBytes();
		     int[] _mData = new int[_mByte.length];
		  int i=0;
		    for (byte b : _mByte) {
		       _mData[i++] = b & 0xFF;
		    }
	    Arrays.toString(_mData);
	    
	    return _mData;
	    
	}
	
}
