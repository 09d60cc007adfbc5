package com.evdevex.barcode;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

public class BarcodeBase {
	Paint BackColor;
	Paint BarColor;
	float Width;
	Paint TextColor;
	float NarrowBarWidth;
	String Text;
	Point Location;
	BarcodeQuietZones QuietZone;
	float BarHeight;
	String ExtendedText;
	float density;
	public BarcodeBase()
	{
		Initialize();
	}
	
	/** 
     * Initiate class initializes a new instance of the BarcodeBase class intializing a text section.
     * @param text
     */

	public BarcodeBase(String text)
	{
		this();
		this.Text = text;
	}

	
	/**
	 * Gets background color of the barcode
	 * @return
	 */
	Paint getBackColor() {
		return BackColor;
	}

	/**
	 * Sets background color of the barcode
	 * @param backColor
	 */
	 void setBackColor(Paint backColor) {
		this.BackColor = backColor;
		
	}

	 /**
	  * Gets color of the bars in the barcode
	  * @return
	  */
	 Paint getBarColor()
	 {	
		return this.BarColor;
	 }
	 
	 /**
	 * Sets color of the bars in the barcode
	 * @param barColor
	 */ 
void setBarColor(Paint barColor) {
		 
		 this.BarColor =barColor ;
	}

/**
 * Gets the width of the barcode image
 * @return
 */
float getWidth()
{
	
	return this.Width ;
}

 /**
 * Sets the width of the barcode image
 * @param width
  */
void setWidth(float width) {
	
	this.Width =width;
}
 
/** 
 * Gets the text color of the barcode
 * @return
 */
 Paint getTextColor() {
	
	 return this.TextColor;
}
 
 
 /**
  * Sets the text color of the barcode
  * @param textColor
  */
 
 void setTextColor(Paint textColor) {
	 this.TextColor =textColor;
}
 
 
 /** 
  * Gets the stroke that is used to draw barcode's bars 
  * @return
  */
 
 float getNarrowBarWidth() {
	return this.NarrowBarWidth;
}
 
 
 /**
  * Sets the stroke that is used to draw barcode's bars 
  * @param narrowBarWidth
  */
 
 void setNarrowBarWidth(float narrowBarWidth) {
	 this.NarrowBarWidth = narrowBarWidth*density ;
}
 
 /** 
  * Gets Text to be encoded
  * @return
  */

 String getText() {
	
	return this.Text;
}
 
 /**
  * Sets Text to be encoded
  * @param text
  */
 
void setText(String text) {
	
	this.Text = text;
}
 
 
/**
 * Gets position of the barcode image 
 * @return
 */
Point getLocation() {
	
	return this.Location ;
}

/** Sets position of the barcode image
 * @param point
 */

void setLocation(Point point) {
	
	this.Location= point;
}

/** 
 * Gets the quiet zones's rectangle of the barcode
 * @return
 */

BarcodeQuietZones getQuietZone() {
	
  return this.QuietZone;
}

/**
 * Sets the quiet zones's rectangle of the barcode
 * @param rectangle
 */
void setQuietZone(BarcodeQuietZones rectangle) {
	
	this.QuietZone = rectangle;
	
}

/**
 * Gets Barcode's bar height
 * @return
 */
float getBarHeight() {
	
	return this.BarHeight ;
}

/**
 * Sets Barcode's bar height
 * @param height
 */

void setBarHeight(float height) {
	 this.BarHeight= height*density;
}

/**
 *  Gets Text to be displayed below the barcode
 * @return
 */
String getmExtendedText() {
	
	return this.ExtendedText;
}

/**
 * Sets Text to be displayed below the barcode
 * @param text
 */
void setExtendedText(String text) {
	
	this.ExtendedText = text;
}

	private void Initialize()
	{
		if(SfBarcode.DENSITY>2f)
			density =2;
		else
			density=SfBarcode.DENSITY;
		
		ExtendedText = "";
		this.Text= "";
		this.BarColor = new Paint(Color.BLACK);
		this.BackColor = new Paint(Color.WHITE);
		this.TextColor= new Paint(Color.BLACK);
		this.NarrowBarWidth = 2*density;
		BarcodeQuietZones _mRect = new BarcodeQuietZones();
		_mRect.All =0;
		this.QuietZone =_mRect;
		this.BarHeight= 120 * density;
	}

	
	protected boolean mValidate(String Text)
	{
		return true;
		
	}

}
