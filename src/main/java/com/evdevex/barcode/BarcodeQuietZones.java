package com.evdevex.barcode;

public class BarcodeQuietZones {
	float Left;
	
	float Right;
	
	float Top ;
	
	float Bottom;
	
	boolean isAll;
	
	float All;
	public BarcodeQuietZones() {
		this.All= 0;
		this.Left =0;
		this.Bottom= 0;
		this.Right = 0;
		this.Top = 0;
	}

	/**
	 * Gets Barcode's Right side margin space
	 * @return
	 */
	public float getRight() {
		return Right;
	}
	
	/**
	 * Sets Barcode's Right side margin space
	 * @param rightPad
	 */


	public void setRight(float rightPad) {
		
		this.Right = rightPad;
	}
	
	/**
	 * Gets Barcode's Top side margin space
	 * @return
	 */
	public float getTop() {

		return Top;
	}
	/**
	 * Sets Barcode's Top side margin space
	 * @param topPad
	 */


	public void setTop(float topPad) {

		this.Top = topPad;

	}

	/**
	 * Gets Barcode's Left side margin space
	 * @return
	 */
	public float getLeft() {

		return Left;
	}

	/**
	 * Sets Barcode's Left side margin space
	 * @param leftPad
	 */
	public void setLeft(float leftPad) {

		this.Left = leftPad;

	}
	/**
	 * Gets Barcode's Bottom side margin space
	 * @return
	 */
	public float getBottom() {

		return Bottom;
	}

	/**
	 * Sets Barcode's Bottom side margin space
	 * @param bottomPad
	 */
	public void setBottom(float bottomPad) {

		this.Bottom = bottomPad;
	}
	/**
	 * Gets the common margin space, read from the Right side
	 * @return
	 */
	public float getAll() {
		return Right;
	}

	/**
	 * Sets Barcode's Top,Bottom,Left and Right margin space values.
	 * @param allPad
	 */
	public void setAll(float allPad) {
	
		this.Bottom = allPad;
		this.Left = allPad;
		this.Top = allPad;
		this.Right = allPad;
	}
	public boolean isAll()
	{
	    if(Left== Top && Left==Right)
	        if (Left == Bottom)
	            return true;
	        else
	            return false;
	    else
	        return false;
	}

}
