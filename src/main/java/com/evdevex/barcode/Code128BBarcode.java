package com.evdevex.barcode;

import java.util.Enumeration;

class Code128BBarcode extends UnidimensionalBarcode {
	public Code128BBarcode() {
		mEnableCheckDigit = true;
		Initialize();
	}

	public Code128BBarcode(String text) {
		this();
		this.Text = text;
	}

	private void Initialize() {
		startSymbol = (char) 253;
		stopSymbol = (char) 255;
		this.mValidatorExpression = "";

		// Barcode Symbols
		this.barcodeSymbols.put(' ', new BarcodeSymbolTable(' ', 0, new byte[] { 2, 1, 2, 2, 2, 2 }));
		this.barcodeSymbols.put('!', new BarcodeSymbolTable('!', 1, new byte[] { 2, 2, 2, 1, 2, 2 }));
		this.barcodeSymbols.put('\"', new BarcodeSymbolTable('\"', 2, new byte[] { 2, 2, 2, 2, 2, 1 }));
		this.barcodeSymbols.put('#', new BarcodeSymbolTable('#', 3, new byte[] { 1, 2, 1, 2, 2, 3 }));
		this.barcodeSymbols.put('$', new BarcodeSymbolTable('$', 4, new byte[] { 1, 2, 1, 3, 2, 2 }));
		this.barcodeSymbols.put('%', new BarcodeSymbolTable('%', 5, new byte[] { 1, 3, 1, 2, 2, 2 }));
		this.barcodeSymbols.put('&', new BarcodeSymbolTable('&', 6, new byte[] { 1, 2, 2, 2, 1, 3 }));
		this.barcodeSymbols.put('\'', new BarcodeSymbolTable('\'', 7, new byte[] { 1, 2, 2, 3, 1, 2 }));
		this.barcodeSymbols.put('(', new BarcodeSymbolTable('(', 8, new byte[] { 1, 3, 2, 2, 1, 2 }));
		this.barcodeSymbols.put(')', new BarcodeSymbolTable(')', 9, new byte[] { 2, 2, 1, 2, 1, 3 }));
		this.barcodeSymbols.put('*', new BarcodeSymbolTable('*', 10, new byte[] { 2, 2, 1, 3, 1, 2 }));
		this.barcodeSymbols.put('+', new BarcodeSymbolTable('+', 11, new byte[] { 2, 3, 1, 2, 1, 2 }));
		this.barcodeSymbols.put(',', new BarcodeSymbolTable(',', 12, new byte[] { 1, 1, 2, 2, 3, 2 }));
		this.barcodeSymbols.put('-', new BarcodeSymbolTable('-', 13, new byte[] { 1, 2, 2, 1, 3, 2 }));
		this.barcodeSymbols.put('.', new BarcodeSymbolTable('.', 14, new byte[] { 1, 2, 2, 2, 3, 1 }));
		this.barcodeSymbols.put('/', new BarcodeSymbolTable('/', 15, new byte[] { 1, 1, 3, 2, 2, 2 }));
		this.barcodeSymbols.put('0', new BarcodeSymbolTable('0', 16, new byte[] { 1, 2, 3, 1, 2, 2 }));
		this.barcodeSymbols.put('1', new BarcodeSymbolTable('1', 17, new byte[] { 1, 2, 3, 2, 2, 1 }));
		this.barcodeSymbols.put('2', new BarcodeSymbolTable('2', 18, new byte[] { 2, 2, 3, 2, 1, 1 }));
		this.barcodeSymbols.put('3', new BarcodeSymbolTable('3', 19, new byte[] { 2, 2, 1, 1, 3, 2 }));
		this.barcodeSymbols.put('4', new BarcodeSymbolTable('4', 20, new byte[] { 2, 2, 1, 2, 3, 1 }));
		this.barcodeSymbols.put('5', new BarcodeSymbolTable('5', 21, new byte[] { 2, 1, 3, 2, 1, 2 }));
		this.barcodeSymbols.put('6', new BarcodeSymbolTable('6', 22, new byte[] { 2, 2, 3, 1, 1, 2 }));
		this.barcodeSymbols.put('7', new BarcodeSymbolTable('7', 23, new byte[] { 3, 1, 2, 1, 3, 1 }));
		this.barcodeSymbols.put('8', new BarcodeSymbolTable('8', 24, new byte[] { 3, 1, 1, 2, 2, 2 }));
		this.barcodeSymbols.put('9', new BarcodeSymbolTable('9', 25, new byte[] { 3, 2, 1, 1, 2, 2 }));
		this.barcodeSymbols.put(':', new BarcodeSymbolTable(':', 26, new byte[] { 3, 2, 1, 2, 2, 1 }));
		this.barcodeSymbols.put(';', new BarcodeSymbolTable(';', 27, new byte[] { 3, 1, 2, 2, 1, 2 }));
		this.barcodeSymbols.put('<', new BarcodeSymbolTable('<', 28, new byte[] { 3, 2, 2, 1, 1, 2 }));
		this.barcodeSymbols.put('=', new BarcodeSymbolTable('=', 29, new byte[] { 3, 2, 2, 2, 1, 1 }));
		this.barcodeSymbols.put('>', new BarcodeSymbolTable('>', 30, new byte[] { 2, 1, 2, 1, 2, 3 }));
		this.barcodeSymbols.put('?', new BarcodeSymbolTable('?', 31, new byte[] { 2, 1, 2, 3, 2, 1 }));
		this.barcodeSymbols.put('@', new BarcodeSymbolTable('@', 32, new byte[] { 2, 3, 2, 1, 2, 1 }));
		this.barcodeSymbols.put('A', new BarcodeSymbolTable('A', 33, new byte[] { 1, 1, 1, 3, 2, 3 }));
		this.barcodeSymbols.put('B', new BarcodeSymbolTable('B', 34, new byte[] { 1, 3, 1, 1, 2, 3 }));
		this.barcodeSymbols.put('C', new BarcodeSymbolTable('C', 35, new byte[] { 1, 3, 1, 3, 2, 1 }));
		this.barcodeSymbols.put('D', new BarcodeSymbolTable('D', 36, new byte[] { 1, 1, 2, 3, 1, 3 }));
		this.barcodeSymbols.put('E', new BarcodeSymbolTable('E', 37, new byte[] { 1, 3, 2, 1, 1, 3 }));
		this.barcodeSymbols.put('F', new BarcodeSymbolTable('F', 38, new byte[] { 1, 3, 2, 3, 1, 1 }));
		this.barcodeSymbols.put('G', new BarcodeSymbolTable('G', 39, new byte[] { 2, 1, 1, 3, 1, 3 }));
		this.barcodeSymbols.put('H', new BarcodeSymbolTable('H', 40, new byte[] { 2, 3, 1, 1, 1, 3 }));
		this.barcodeSymbols.put('I', new BarcodeSymbolTable('I', 41, new byte[] { 2, 3, 1, 3, 1, 1 }));
		this.barcodeSymbols.put('J', new BarcodeSymbolTable('J', 42, new byte[] { 1, 1, 2, 1, 3, 3 }));
		this.barcodeSymbols.put('K', new BarcodeSymbolTable('K', 43, new byte[] { 1, 1, 2, 3, 3, 1 }));
		this.barcodeSymbols.put('L', new BarcodeSymbolTable('L', 44, new byte[] { 1, 3, 2, 1, 3, 1 }));
		this.barcodeSymbols.put('M', new BarcodeSymbolTable('M', 45, new byte[] { 1, 1, 3, 1, 2, 3 }));
		this.barcodeSymbols.put('N', new BarcodeSymbolTable('N', 46, new byte[] { 1, 1, 3, 3, 2, 1 }));
		this.barcodeSymbols.put('O', new BarcodeSymbolTable('O', 47, new byte[] { 1, 3, 3, 1, 2, 1 }));
		this.barcodeSymbols.put('P', new BarcodeSymbolTable('P', 48, new byte[] { 3, 1, 3, 1, 2, 1 }));
		this.barcodeSymbols.put('Q', new BarcodeSymbolTable('Q', 49, new byte[] { 2, 1, 1, 3, 3, 1 }));
		this.barcodeSymbols.put('R', new BarcodeSymbolTable('R', 50, new byte[] { 2, 3, 1, 1, 3, 1 }));
		this.barcodeSymbols.put('S', new BarcodeSymbolTable('S', 51, new byte[] { 2, 1, 3, 1, 1, 3 }));
		this.barcodeSymbols.put('T', new BarcodeSymbolTable('T', 52, new byte[] { 2, 1, 3, 3, 1, 1 }));
		this.barcodeSymbols.put('U', new BarcodeSymbolTable('U', 53, new byte[] { 2, 1, 3, 1, 3, 1 }));
		this.barcodeSymbols.put('V', new BarcodeSymbolTable('V', 54, new byte[] { 3, 1, 1, 1, 2, 3 }));
		this.barcodeSymbols.put('W', new BarcodeSymbolTable('W', 55, new byte[] { 3, 1, 1, 3, 2, 1 }));
		this.barcodeSymbols.put('X', new BarcodeSymbolTable('X', 56, new byte[] { 3, 3, 1, 1, 2, 1 }));
		this.barcodeSymbols.put('Y', new BarcodeSymbolTable('Y', 57, new byte[] { 3, 1, 2, 1, 1, 3 }));
		this.barcodeSymbols.put('Z', new BarcodeSymbolTable('Z', 58, new byte[] { 3, 1, 2, 3, 1, 1 }));
		this.barcodeSymbols.put('[', new BarcodeSymbolTable('[', 59, new byte[] { 3, 3, 2, 1, 1, 1 }));
		this.barcodeSymbols.put('\\', new BarcodeSymbolTable('\\', 60, new byte[] { 3, 1, 4, 1, 1, 1 }));
		this.barcodeSymbols.put(']', new BarcodeSymbolTable(']', 61, new byte[] { 2, 2, 1, 4, 1, 1 }));
		this.barcodeSymbols.put('^', new BarcodeSymbolTable('^', 62, new byte[] { 4, 3, 1, 1, 1, 1 }));
		this.barcodeSymbols.put('_', new BarcodeSymbolTable('_', 63, new byte[] { 1, 1, 1, 2, 2, 4 }));
		this.barcodeSymbols.put('`', new BarcodeSymbolTable('`', 64, new byte[] { 1, 1, 1, 4, 2, 2 }));
		this.barcodeSymbols.put('a', new BarcodeSymbolTable('a', 65, new byte[] { 1, 2, 1, 1, 2, 4 }));
		this.barcodeSymbols.put('b', new BarcodeSymbolTable('b', 66, new byte[] { 1, 2, 1, 4, 2, 1 }));
		this.barcodeSymbols.put('c', new BarcodeSymbolTable('c', 67, new byte[] { 1, 4, 1, 1, 2, 2 }));
		this.barcodeSymbols.put('d', new BarcodeSymbolTable('d', 68, new byte[] { 1, 4, 1, 2, 2, 1 }));
		this.barcodeSymbols.put('e', new BarcodeSymbolTable('e', 69, new byte[] { 1, 1, 2, 2, 1, 4 }));
		this.barcodeSymbols.put('f', new BarcodeSymbolTable('f', 70, new byte[] { 1, 1, 2, 4, 1, 2 }));
		this.barcodeSymbols.put('g', new BarcodeSymbolTable('g', 71, new byte[] { 1, 2, 2, 1, 1, 4 }));
		this.barcodeSymbols.put('h', new BarcodeSymbolTable('h', 72, new byte[] { 1, 2, 2, 4, 1, 1 }));
		this.barcodeSymbols.put('i', new BarcodeSymbolTable('i', 73, new byte[] { 1, 4, 2, 1, 1, 2 }));
		this.barcodeSymbols.put('j', new BarcodeSymbolTable('j', 74, new byte[] { 1, 4, 2, 2, 1, 1 }));
		this.barcodeSymbols.put('k', new BarcodeSymbolTable('k', 75, new byte[] { 2, 4, 1, 2, 1, 1 }));
		this.barcodeSymbols.put('l', new BarcodeSymbolTable('l', 76, new byte[] { 2, 2, 1, 1, 1, 4 }));
		this.barcodeSymbols.put('m', new BarcodeSymbolTable('m', 77, new byte[] { 4, 1, 3, 1, 1, 1 }));
		this.barcodeSymbols.put('n', new BarcodeSymbolTable('n', 78, new byte[] { 2, 4, 1, 1, 1, 2 }));
		this.barcodeSymbols.put('o', new BarcodeSymbolTable('o', 79, new byte[] { 1, 3, 4, 1, 1, 1 }));
		this.barcodeSymbols.put('p', new BarcodeSymbolTable('p', 80, new byte[] { 1, 1, 1, 2, 4, 2 }));
		this.barcodeSymbols.put('q', new BarcodeSymbolTable('q', 81, new byte[] { 1, 2, 1, 1, 4, 2 }));
		this.barcodeSymbols.put('r', new BarcodeSymbolTable('r', 82, new byte[] { 1, 2, 1, 2, 4, 1 }));
		this.barcodeSymbols.put('s', new BarcodeSymbolTable('s', 83, new byte[] { 1, 1, 4, 2, 1, 2 }));
		this.barcodeSymbols.put('t', new BarcodeSymbolTable('t', 84, new byte[] { 1, 2, 4, 1, 1, 2 }));
		this.barcodeSymbols.put('u', new BarcodeSymbolTable('u', 85, new byte[] { 1, 2, 4, 2, 1, 1 }));
		this.barcodeSymbols.put('v', new BarcodeSymbolTable('v', 86, new byte[] { 4, 1, 1, 2, 1, 2 }));
		this.barcodeSymbols.put('w', new BarcodeSymbolTable('w', 87, new byte[] { 4, 2, 1, 1, 1, 2 }));
		this.barcodeSymbols.put('x', new BarcodeSymbolTable('x', 88, new byte[] { 4, 2, 1, 2, 1, 1 }));
		this.barcodeSymbols.put('y', new BarcodeSymbolTable('y', 89, new byte[] { 2, 1, 2, 1, 4, 1 }));
		this.barcodeSymbols.put('z', new BarcodeSymbolTable('z', 90, new byte[] { 2, 1, 4, 1, 2, 1 }));
		this.barcodeSymbols.put('{', new BarcodeSymbolTable('{', 91, new byte[] { 4, 1, 2, 1, 2, 1 }));
		this.barcodeSymbols.put('|', new BarcodeSymbolTable('|', 92, new byte[] { 1, 1, 1, 1, 4, 3 }));
		this.barcodeSymbols.put('}', new BarcodeSymbolTable('}', 93, new byte[] { 1, 1, 1, 3, 4, 1 }));
		this.barcodeSymbols.put('~', new BarcodeSymbolTable('~', 94, new byte[] { 1, 3, 1, 1, 4, 1 }));
		this.barcodeSymbols.put((char) 127, new BarcodeSymbolTable((char) 127, 95, new byte[] { 1, 1, 4, 1, 1, 3 }));
		this.barcodeSymbols.put((char) 240, new BarcodeSymbolTable((char) 240, 102, new byte[] { 4, 1, 1, 1, 3, 1 }));		
		this.barcodeSymbols.put((char) 241, new BarcodeSymbolTable((char) 241, 97, new byte[] { 4, 1, 1, 1, 1, 3 }));
		this.barcodeSymbols.put((char) 242, new BarcodeSymbolTable((char) 242, 96, new byte[] { 1, 1, 4, 3, 1, 1 }));
		this.barcodeSymbols.put((char) 243, new BarcodeSymbolTable((char) 243, 100, new byte[] { 1, 1, 4, 1, 3, 1 }));
		this.barcodeSymbols.put((char) 244, new BarcodeSymbolTable((char) 244, 98, new byte[] { 4, 1, 1, 3, 1, 1 }));
		this.barcodeSymbols.put((char) 252, new BarcodeSymbolTable((char) 252, 99, new byte[] { 1, 1, 3, 1, 4, 1 }));
		this.barcodeSymbols.put((char) 250, new BarcodeSymbolTable((char) 250, 101, new byte[] { 3, 1, 1, 1, 4, 1 }));
		this.barcodeSymbols.put((char) 253, new BarcodeSymbolTable((char) 253, 104, new byte[] { 2, 1, 1, 2, 1, 4 }));
		this.barcodeSymbols.put((char) 255, new BarcodeSymbolTable((char) 255, -1, new byte[] { 2,3,3,1,1,1,2 }));
	}

	protected boolean mValidate(String value) {
		return true;
	}

	protected Character[] CalculateCheckDigit() throws BarcodeException {

		if (!mEnableCheckDigit)
			return null;

		int sum = 0, j = 0;
		String barcodeText = ExtendedText.equals("") ? Text : ExtendedText;
		for (char symbol : barcodeText.toCharArray()) {
			BarcodeSymbolTable st = (BarcodeSymbolTable) this.barcodeSymbols.get(symbol);
			if (st == null)
				throw new BarcodeException(
						"Barcode Text contains characters that are not accepted by this barcode specification.");
			sum += st.CheckDigit * (j + 1);
			j++;
		}
		sum += 104;
		sum = sum % 103;

		return new Character[] { getSymbol(sum) };
	}

	private char getSymbol(int checkDigit) {
		char symbol = '\u0000';
		Enumeration enumeration = this.barcodeSymbols.elements();
		while (enumeration.hasMoreElements()) {
			BarcodeSymbolTable symbolTable = (BarcodeSymbolTable) enumeration.nextElement();
			if (symbolTable.CheckDigit == checkDigit) {
				symbol = symbolTable.Symbol;
				break;
			}
		}
		return symbol;
	}
}
