/*
 * Holds one character's check-digit value and bar pattern; the barcode subclasses store these as
 * entries keyed by character in their barcodeSymbols maps.
 */
package com.evdevex.barcode;

/** \cond */
class BarcodeSymbolTable {

	char Symbol;
	int CheckDigit;
	byte[] Bars;
	
	/**
	 * Symbol is auto-unboxed, so a null Character throws NullPointerException; the Bars array is
	 * stored as passed, not copied.
	 */
	public BarcodeSymbolTable(Character Symbol, int CheckDigit, byte[] Bars) {
		this.Symbol = Symbol;
		this.CheckDigit = CheckDigit;
		this.Bars = Bars;
	}
	
	char getSymbol() {
		return Symbol;
	} 
	
	void setSymbol(char symbol) {
		Symbol = symbol;
	}
	
	int getCheckDigit() {
		return CheckDigit;
	}
	
	void setCheckDigit(int checkDigit) {
		CheckDigit = checkDigit;
	}
	
	byte[] getBars() {
		return Bars;
	}
	
	void setBars(byte[] bars) {
		Bars = bars;
	}
}
/** \endcond */
