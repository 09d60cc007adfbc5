package com.evdevex.barcode;

public class Barcode2DSettings extends Settings {

	double XDimension;
	SfBarcode sfBarcode;
	float density;
	public Barcode2DSettings() {
		if(SfBarcode.DENSITY>2f)
			density =2;
		else
			density = SfBarcode.DENSITY;
		this.XDimension = 10*density;
	}

	/**
	 * Gets stroke that is used to draw X dimension
	 * @return
	 */
	public double getXDimension() {
		return XDimension;
	}

	/**
	 * sets stroke that is used to draw X dimension
	 * @param XDimension
	 */
	public void setXDimension(double XDimension) {
		this.XDimension = XDimension *density;
		if(sfBarcode != null)
			sfBarcode.refreshBarcode();
	}

}
