/*
 * Sets up Code 11 encoding: the constructor fills the inherited symbol map with a bar pattern and
 * check-digit value per character and picks '*' as both start and stop symbol.
 */
package com.evdevex.barcode;

class Code11Barcode extends UnidimensionalBarcode {

	public Code11Barcode()
	{
		initialize();
	}
	private void initialize() {
		startSymbol = '*';
		stopSymbol = '*';
		// Matches digits and hyphens, including empty text; '*' fails it.
		mValidatorExpression = "^[0-9-]*$";

		// Each digit's check-digit value equals the digit and '-' takes 10, so values run 0 to 10;
		// '*' gets 0, and every pattern has five elements.
		barcodeSymbols.put('0', new BarcodeSymbolTable('0', 0, new byte[] { 1, 1,
				1, 1, 2 }));
		barcodeSymbols.put('1', new BarcodeSymbolTable('1', 1, new byte[] { 2, 1, 1, 1, 2 }));
		barcodeSymbols.put('2', new BarcodeSymbolTable('2', 2, new byte[] { 1, 2, 1, 1, 2 }));
		barcodeSymbols.put('3', new BarcodeSymbolTable('3', 3, new byte[] { 2, 2, 1, 1, 1 }));
		barcodeSymbols.put('4', new BarcodeSymbolTable('4', 4, new byte[] { 1, 1, 2, 1, 2 }));
		barcodeSymbols.put('5', new BarcodeSymbolTable('5', 5, new byte[] { 2, 1, 2, 1, 1 }));
		barcodeSymbols.put('6', new BarcodeSymbolTable('6', 6, new byte[] { 1, 2, 2, 1, 1 }));
		barcodeSymbols.put('7', new BarcodeSymbolTable('7', 7, new byte[] { 1, 1,
				1, 2, 2 }));
		barcodeSymbols.put('8', new BarcodeSymbolTable('8', 8, new byte[] { 2, 1, 1, 2, 1 }));
		barcodeSymbols.put('9', new BarcodeSymbolTable('9', 9, new byte[] { 2, 1, 1, 1, 1 }));
		barcodeSymbols.put('-', new BarcodeSymbolTable('-', 10, new byte[] { 1, 1, 2, 1, 1 }));
		barcodeSymbols.put('*', new BarcodeSymbolTable('*', 0, new byte[] { 1, 1, 2, 2, 1 }));

	}
	
}
