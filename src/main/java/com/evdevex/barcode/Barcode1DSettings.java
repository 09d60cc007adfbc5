package com.evdevex.barcode;

public class Barcode1DSettings extends Settings  {
	
	double BarHeight;
	
	boolean EnableCheckDigit;
	
	boolean EncodeStartStopSymbols;
	
	double NarrowBarWidth;
	
	boolean ShowCheckDigit;
	
	
	SfBarcode sfBarcode;
	float density;
	/**
	 * Initializes a new instance of the {@link Barcode1DSettings} class
	 */
	public Barcode1DSettings()
	{
		if(SfBarcode.DENSITY>2f)
			density =2;
		else
			density=SfBarcode.DENSITY;
		this.BarHeight = 80.0 *density;
		this.EnableCheckDigit = false;
		this.EncodeStartStopSymbols = true;
		this.NarrowBarWidth = 2*density;
		this.ShowCheckDigit = false;
	}
	
	/**
	 * Gets stroke that is used to draw bar height
	 * @return
	 */
	public double getBarHeight() {
	
		return BarHeight;
	}
	
	/**
	 * Sets stroke that is used to draw bar height
	 * @param barHeight
	 */
	public void setBarHeight(double barHeight) {
		
		this.BarHeight = barHeight*density;
		if(this.sfBarcode != null)
			this.sfBarcode.refreshBarcode();
	}
	
	/**
	 * Gets a value indicating whether the check digit of the barcode is to be calculated and appended to the barcode
	 * @return
	 */
	public boolean isEnableCheckDigit() {
		
		return EnableCheckDigit;
	}
	
	 /**
	 * Sets a value indicating whether the check digit of the barcode is to be calculated and appended to the barcode
	 * @param enableCheckDigit
	 */
	public void setEnableCheckDigit(boolean enableCheckDigit) {
	
		this.EnableCheckDigit = enableCheckDigit;
		if(this.sfBarcode != null)
			this.sfBarcode.refreshBarcode();
	}
	
	/**
	 * Gets a value indicating whether to include start/stop symbols with the barcode
	 * @return
	 */
	public boolean isEncodeStartStopSymbols() {
	
		return EncodeStartStopSymbols;
	}
	
	/**
	 * Sets a value indicating whether to include start/stop symbols with the barcode
	 * @param encodeStartStopSymbols
	 */
	public void setEncodeStartStopSymbols(boolean encodeStartStopSymbols) {
	
		this.EncodeStartStopSymbols = encodeStartStopSymbols;
		if(this.sfBarcode != null)
			this.sfBarcode.refreshBarcode();
	}
	
	/**
	 * Gets stroke that is used to draw bar width
	 * @return
	 */
	public double getNarrowBarWidth() {
		return NarrowBarWidth;
	}
	
	/**
	 * Sets stroke that is used to draw bar width
	 * @param narrowBarWidth
	 */
	public void setNarrowBarWidth(double narrowBarWidth) {
	
		this.NarrowBarWidth = narrowBarWidth * density;
		if(this.sfBarcode != null)
			this.sfBarcode.refreshBarcode();
	}
	
	/**
	 * Gets a value indicating whether to display the calculated check-digit below the barcode
	 * @return
	 */
	public boolean isShowCheckDigit() {
	
		return ShowCheckDigit;
	}
	
	/**
	 * Sets a value indicating whether to display the calculated check-digit below the barcode
	 * @param showCheckDigit
	 */
	public void setShowCheckDigit(boolean showCheckDigit) {
	
		this.ShowCheckDigit = showCheckDigit;
		if(sfBarcode != null)
			sfBarcode.refreshBarcode();
	}
}
