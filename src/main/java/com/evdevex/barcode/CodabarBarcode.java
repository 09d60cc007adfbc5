/*
 * Sets up Codabar encoding: the constructor runs initialize, which picks the start and stop
 * symbols and the validation pattern and fills the inherited symbol map with one bar pattern per
 * character, so the map is complete as soon as the object exists.
 */
package com.evdevex.barcode;

/**
 * Represents Codabar type barcode
 */
public class CodabarBarcode extends UnidimensionalBarcode {

	/**
	 * Initializes a new instance of the {@link CodabarBarcode} class
	 */
	
	public CodabarBarcode()
	{
		initialize();
	}
	private void initialize() {
		startSymbol = 'A';
		stopSymbol = 'B';
		// Matches only digits and the characters - $ : / . + and also matches empty text, since
		// the class may repeat zero times; text containing A or B fails it.
		mValidatorExpression = "^[0-9\\-\\$:/\\.\\+]*$";

		// Every entry here has seven elements and a check-digit value of 0.
		barcodeSymbols.put('0', new BarcodeSymbolTable('0', 0, new byte[] { 1, 1,
				1, 1, 1, 2, 2 }));
		barcodeSymbols.put('1', new BarcodeSymbolTable('1', 0, new byte[] { 1, 1,
				1, 1, 2, 2, 1 }));
		barcodeSymbols.put('2', new BarcodeSymbolTable('2', 0, new byte[] { 1, 1,
				1, 2, 1, 1, 2 }));
		barcodeSymbols.put('3', new BarcodeSymbolTable('3', 0, new byte[] { 2, 2,
				1, 1, 1, 1, 1 }));
		barcodeSymbols.put('4', new BarcodeSymbolTable('4', 0, new byte[] { 1, 1, 2, 1, 1, 2, 1 }));
		barcodeSymbols.put('5', new BarcodeSymbolTable('5', 0, new byte[] { 2, 1, 1, 1, 1, 2, 1 }));
		barcodeSymbols.put('6', new BarcodeSymbolTable('6', 0, new byte[] { 1, 2,
				1, 1, 1, 1, 2 }));
		barcodeSymbols.put('7', new BarcodeSymbolTable('7', 0, new byte[] { 1, 2, 1, 1, 2, 1, 1 }));
		barcodeSymbols.put('8', new BarcodeSymbolTable('8', 0, new byte[] { 1, 2,
				2, 1, 1, 1, 1 }));
		barcodeSymbols.put('9', new BarcodeSymbolTable('9', 0, new byte[] { 2, 1, 1, 2, 1, 1, 1 }));
		barcodeSymbols.put('-', new BarcodeSymbolTable('-', 0, new byte[] { 1, 1,
				1, 2, 2, 1, 1 }));
		barcodeSymbols.put('$', new BarcodeSymbolTable('$', 0, new byte[] { 1, 1,
				2, 2, 1, 1, 1 }));
		barcodeSymbols.put(':', new BarcodeSymbolTable(':', 0, new byte[] { 2, 1, 1, 1, 2, 1, 2 }));
		barcodeSymbols.put('/', new BarcodeSymbolTable('/', 0, new byte[] { 2, 1, 2, 1, 1, 1, 2 }));
		barcodeSymbols.put('.', new BarcodeSymbolTable('.', 0, new byte[] { 2, 1, 2, 1, 2, 1, 1 }));
		barcodeSymbols.put('+', new BarcodeSymbolTable('+', 0, new byte[] { 1, 1, 2, 1, 2, 1, 2 }));
		// A and B get entries of their own, matching the startSymbol and stopSymbol chosen above.
		barcodeSymbols.put('A', new BarcodeSymbolTable('A', 0, new byte[] { 1, 1, 2, 2, 1, 2, 1 }));
		barcodeSymbols.put('B', new BarcodeSymbolTable('B', 0, new byte[] { 1, 2,
				1, 2, 1, 1, 2 }));

	}
}
