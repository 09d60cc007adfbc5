package com.evdevex.barcode;

import java.util.Enumeration;

class Code128CBarcode extends UnidimensionalBarcode {
    /// <summary>
    /// Initializes a new instance of <see cref="Code128CBarcode"/> class.
    /// </summary>
    public Code128CBarcode() {
        mEnableCheckDigit = true;
        Initialize();
    }

    /// <summary>
    /// Additional Initialization of <see cref="Code128CBarcode"/> with the data to encode.
    /// </summary>
    /// <param name="text">The text to be encoded.</param>
    public Code128CBarcode(String text) {
        this();
        Text = text;
    }

    /// <summary>
    /// Initialize a new instance of <see cref="Code128CBarcode"/> class.
    /// </summary>
    private void Initialize() {
        startSymbol = (char) 254;
        stopSymbol = (char) 255;
        mValidatorExpression = "[0-9]";
        barcodeSymbols.put('\u0000', new BarcodeSymbolTable('\u0000', 0, new byte[] {(byte) 2, (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u0001', new BarcodeSymbolTable('\u0001', 1, new byte[] {(byte) 2, (byte) 2, (byte) 2, (byte) 1, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u0002', new BarcodeSymbolTable('\u0002', 2, new byte[] {(byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 1}));
        barcodeSymbols.put('\u0003', new BarcodeSymbolTable('\u0003', 3, new byte[] {(byte) 1, (byte) 2, (byte) 1, (byte) 2, (byte) 2, (byte) 3}));
        barcodeSymbols.put('\u0004', new BarcodeSymbolTable('\u0004', 4, new byte[] {(byte) 1, (byte) 2, (byte) 1, (byte) 3, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u0005', new BarcodeSymbolTable('\u0005', 5, new byte[] {(byte) 1, (byte) 3, (byte) 1, (byte) 2, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u0006', new BarcodeSymbolTable('\u0006', 6, new byte[] {(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 1, (byte) 3}));
        barcodeSymbols.put('\u0007', new BarcodeSymbolTable('\u0007', 7, new byte[] {(byte) 1, (byte) 2, (byte) 2, (byte) 3, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\u0008', new BarcodeSymbolTable('\u0008', 8, new byte[] {(byte) 1, (byte) 3, (byte) 2, (byte) 2, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\u0009', new BarcodeSymbolTable('\u0009', 9, new byte[] {(byte) 2, (byte) 2, (byte) 1, (byte) 2, (byte) 1, (byte) 3}));
        barcodeSymbols.put('\n', new BarcodeSymbolTable('\n', 10, new byte[] {(byte) 2, (byte) 2, (byte) 1, (byte) 3, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\u000b', new BarcodeSymbolTable('\u000b', 11, new byte[] {(byte) 2, (byte) 3, (byte) 1, (byte) 2, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\f', new BarcodeSymbolTable('\f', 12, new byte[] {(byte) 1, (byte) 1, (byte) 2, (byte) 2, (byte) 3, (byte) 2}));
        barcodeSymbols.put('\r', new BarcodeSymbolTable('\r', 13, new byte[] {(byte) 1, (byte) 2, (byte) 2, (byte) 1, (byte) 3, (byte) 2}));
        barcodeSymbols.put('\u000e', new BarcodeSymbolTable('\u000e', 14, new byte[] {(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 3, (byte) 1}));
        barcodeSymbols.put('\u000f', new BarcodeSymbolTable('\u000f', 15, new byte[] {(byte) 1, (byte) 1, (byte) 3, (byte) 2, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u0010', new BarcodeSymbolTable('\u0010', 16, new byte[] {(byte) 1, (byte) 2, (byte) 3, (byte) 1, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u0011', new BarcodeSymbolTable('\u0011', 17, new byte[] {(byte) 1, (byte) 2, (byte) 3, (byte) 2, (byte) 2, (byte) 1}));
        barcodeSymbols.put('\u0012', new BarcodeSymbolTable('\u0012', 18, new byte[] {(byte) 2, (byte) 2, (byte) 3, (byte) 2, (byte) 1, (byte) 1}));
        barcodeSymbols.put('\u0013', new BarcodeSymbolTable('\u0013', 19, new byte[] {(byte) 2, (byte) 2, (byte) 1, (byte) 1, (byte) 3, (byte) 2}));
        barcodeSymbols.put('\u0014', new BarcodeSymbolTable('\u0014', 20, new byte[] {(byte) 2, (byte) 2, (byte) 1, (byte) 2, (byte) 3, (byte) 1}));
        barcodeSymbols.put('\u0015', new BarcodeSymbolTable('\u0015', 21, new byte[] {(byte) 2, (byte) 1, (byte) 3, (byte) 2, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\u0016', new BarcodeSymbolTable('\u0016', 22, new byte[] {(byte) 2, (byte) 2, (byte) 3, (byte) 1, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\u0017', new BarcodeSymbolTable('\u0017', 23, new byte[] {(byte) 3, (byte) 1, (byte) 2, (byte) 1, (byte) 3, (byte) 1}));
        barcodeSymbols.put('\u0018', new BarcodeSymbolTable('\u0018', 24, new byte[] {(byte) 3, (byte) 1, (byte) 1, (byte) 2, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u0019', new BarcodeSymbolTable('\u0019', 25, new byte[] {(byte) 3, (byte) 2, (byte) 1, (byte) 1, (byte) 2, (byte) 2}));
        barcodeSymbols.put('\u001a', new BarcodeSymbolTable('\u001a', 26, new byte[] {(byte) 3, (byte) 2, (byte) 1, (byte) 2, (byte) 2, (byte) 1}));
        barcodeSymbols.put('\u001b', new BarcodeSymbolTable('\u001b', 27, new byte[] {(byte) 3, (byte) 1, (byte) 2, (byte) 2, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\u001c', new BarcodeSymbolTable('\u001c', 28, new byte[] {(byte) 3, (byte) 2, (byte) 2, (byte) 1, (byte) 1, (byte) 2}));
        barcodeSymbols.put('\u001d', new BarcodeSymbolTable('\u001d', 29, new byte[] {(byte) 3, (byte) 2, (byte) 2, (byte) 2, (byte) 1, (byte) 1}));
        barcodeSymbols.put('\u001e', new BarcodeSymbolTable('\u001e', 30, new byte[] {(byte) 2, (byte) 1, (byte) 2, (byte) 1, (byte) 2, (byte) 3}));
        barcodeSymbols.put('\u001f', new BarcodeSymbolTable('\u001f', 31, new byte[] {(byte) 2, (byte) 1, (byte) 2, (byte) 3, (byte) 2, (byte) 1}));
        barcodeSymbols.put(' ', new BarcodeSymbolTable(' ', 32, new byte[] {(byte) 2, (byte) 3, (byte) 2, (byte) 1, (byte) 2, (byte) 1}));
        barcodeSymbols.put('!', new BarcodeSymbolTable('!', 33, new byte[] {(byte) 1, (byte) 1, (byte) 1, (byte) 3, (byte) 2, (byte) 3}));
        barcodeSymbols.put('"', new BarcodeSymbolTable('"', 34, new byte[] {(byte) 1, (byte) 3, (byte) 1, (byte) 1, (byte) 2, (byte) 3}));
        barcodeSymbols.put('#', new BarcodeSymbolTable('#', 35, new byte[] {(byte) 1, (byte) 3, (byte) 1, (byte) 3, (byte) 2, (byte) 1}));
        barcodeSymbols.put('$', new BarcodeSymbolTable('$', 36, new byte[] {(byte) 1, (byte) 1, (byte) 2, (byte) 3, (byte) 1, (byte) 3}));
        barcodeSymbols.put('%', new BarcodeSymbolTable('%', 37, new byte[] {(byte) 1, (byte) 3, (byte) 2, (byte) 1, (byte) 1, (byte) 3}));
        barcodeSymbols.put('&', new BarcodeSymbolTable('&', 38, new byte[] {(byte) 1, (byte) 3, (byte) 2, (byte) 3, (byte) 1, (byte) 1}));
        barcodeSymbols.put('\'', new BarcodeSymbolTable('\'', 39, new byte[] {(byte) 2, (byte) 1, (byte) 1, (byte) 3, (byte) 1, (byte) 3}));
        barcodeSymbols.put('(', new BarcodeSymbolTable('(', 40, new byte[] {(byte) 2, (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 3}));
        barcodeSymbols.put(')', new BarcodeSymbolTable(')', 41, new byte[] {(byte) 2, (byte) 3, (byte) 1, (byte) 3, (byte) 1, (byte) 1}));
        barcodeSymbols.put('*', new BarcodeSymbolTable('*', 42, new byte[] {(byte) 1, (byte) 1, (byte) 2, (byte) 1, (byte) 3, (byte) 3}));
        barcodeSymbols.put('+', new BarcodeSymbolTable('+', 43, new byte[] {(byte) 1, (byte) 1, (byte) 2, (byte) 3, (byte) 3, (byte) 1}));
        barcodeSymbols.put(',', new BarcodeSymbolTable(',', 44, new byte[] {(byte) 1, (byte) 3, (byte) 2, (byte) 1, (byte) 3, (byte) 1}));
        barcodeSymbols.put('-', new BarcodeSymbolTable('-', 45, new byte[] {(byte) 1, (byte) 1, (byte) 3, (byte) 1, (byte) 2, (byte) 3}));
        barcodeSymbols.put('.', new BarcodeSymbolTable('.', 46, new byte[] {(byte) 1, (byte) 1, (byte) 3, (byte) 3, (byte) 2, (byte) 1}));
        barcodeSymbols.put('/', new BarcodeSymbolTable('/', 47, new byte[] {(byte) 1, (byte) 3, (byte) 3, (byte) 1, (byte) 2, (byte) 1}));
        barcodeSymbols.put('0', new BarcodeSymbolTable('0', 48, new byte[] {(byte) 3, (byte) 1, (byte) 3, (byte) 1, (byte) 2, (byte) 1}));
        barcodeSymbols.put('1', new BarcodeSymbolTable('1', 49, new byte[] {(byte) 2, (byte) 1, (byte) 1, (byte) 3, (byte) 3, (byte) 1}));
        barcodeSymbols.put('2', new BarcodeSymbolTable('2', 50, new byte[] {(byte) 2, (byte) 3, (byte) 1, (byte) 1, (byte) 3, (byte) 1}));
        barcodeSymbols.put('3', new BarcodeSymbolTable('3', 51, new byte[] {(byte) 2, (byte) 1, (byte) 3, (byte) 1, (byte) 1, (byte) 3}));
        barcodeSymbols.put('4', new BarcodeSymbolTable('4', 52, new byte[] {(byte) 2, (byte) 1, (byte) 3, (byte) 3, (byte) 1, (byte) 1}));
        barcodeSymbols.put('5', new BarcodeSymbolTable('5', 53, new byte[] {(byte) 2, (byte) 1, (byte) 3, (byte) 1, (byte) 3, (byte) 1}));
        barcodeSymbols.put('6', new BarcodeSymbolTable('6', 54, new byte[] {(byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 2, (byte) 3}));
        barcodeSymbols.put('7', new BarcodeSymbolTable('7', 55, new byte[] {(byte) 3, (byte) 1, (byte) 1, (byte) 3, (byte) 2, (byte) 1}));
        barcodeSymbols.put('8', new BarcodeSymbolTable('8', 56, new byte[] {(byte) 3, (byte) 3, (byte) 1, (byte) 1, (byte) 2, (byte) 1}));
        barcodeSymbols.put('9', new BarcodeSymbolTable('9', 57, new byte[] {(byte) 3, (byte) 1, (byte) 2, (byte) 1, (byte) 1, (byte) 3}));
        barcodeSymbols.put(':', new BarcodeSymbolTable(':', 58, new byte[] {(byte) 3, (byte) 1, (byte) 2, (byte) 3, (byte) 1, (byte) 1}));
        barcodeSymbols.put(';', new BarcodeSymbolTable(';', 59, new byte[] {(byte) 3, (byte) 3, (byte) 2, (byte) 1, (byte) 1, (byte) 1}));
        barcodeSymbols.put('<', new BarcodeSymbolTable('<', 60, new byte[] {(byte) 3, (byte) 1, (byte) 4, (byte) 1, (byte) 1, (byte) 1}));
        barcodeSymbols.put('=', new BarcodeSymbolTable('=', 61, new byte[] {(byte) 2, (byte) 2, (byte) 1, (byte) 4, (byte) 1, (byte) 1}));
        barcodeSymbols.put('>', new BarcodeSymbolTable('>', 62, new byte[] {(byte) 4, (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1}));
        barcodeSymbols.put('?', new BarcodeSymbolTable('?', 63, new byte[] {(byte) 1, (byte) 1, (byte) 1, (byte) 2, (byte) 2, (byte) 4}));
        barcodeSymbols.put('@', new BarcodeSymbolTable('@', 64, new byte[] {(byte) 1, (byte) 1, (byte) 1, (byte) 4, (byte) 2, (byte) 2}));
        barcodeSymbols.put('A', new BarcodeSymbolTable('A', 65, new byte[] {(byte) 1, (byte) 2, (byte) 1, (byte) 1, (byte) 2, (byte) 4}));
        barcodeSymbols.put('B', new BarcodeSymbolTable('B', 66, new byte[] {(byte) 1, (byte) 2, (byte) 1, (byte) 4, (byte) 2, (byte) 1}));
        barcodeSymbols.put('C', new BarcodeSymbolTable('C', 67, new byte[] {(byte) 1, (byte) 4, (byte) 1, (byte) 1, (byte) 2, (byte) 2}));
        barcodeSymbols.put('D', new BarcodeSymbolTable('D', 68, new byte[] {(byte) 1, (byte) 4, (byte) 1, (byte) 2, (byte) 2, (byte) 1}));
        barcodeSymbols.put('E', new BarcodeSymbolTable('E', 69, new byte[] {(byte) 1, (byte) 1, (byte) 2, (byte) 2, (byte) 1, (byte) 4}));
        barcodeSymbols.put('F', new BarcodeSymbolTable('F', 70, new byte[] {(byte) 1, (byte) 1, (byte) 2, (byte) 4, (byte) 1, (byte) 2}));
        barcodeSymbols.put('G', new BarcodeSymbolTable('G', 71, new byte[] {(byte) 1, (byte) 2, (byte) 2, (byte) 1, (byte) 1, (byte) 4}));
        barcodeSymbols.put('H', new BarcodeSymbolTable('H', 72, new byte[] {(byte) 1, (byte) 2, (byte) 2, (byte) 4, (byte) 1, (byte) 1}));
        barcodeSymbols.put('I', new BarcodeSymbolTable('I', 73, new byte[] {(byte) 1, (byte) 4, (byte) 2, (byte) 1, (byte) 1, (byte) 2}));
        barcodeSymbols.put('J', new BarcodeSymbolTable('J', 74, new byte[] {(byte) 1, (byte) 4, (byte) 2, (byte) 2, (byte) 1, (byte) 1}));
        barcodeSymbols.put('K', new BarcodeSymbolTable('K', 75, new byte[] {(byte) 2, (byte) 4, (byte) 1, (byte) 2, (byte) 1, (byte) 1}));
        barcodeSymbols.put('L', new BarcodeSymbolTable('L', 76, new byte[] {(byte) 2, (byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 4}));
        barcodeSymbols.put('M', new BarcodeSymbolTable('M', 77, new byte[] {(byte) 4, (byte) 1, (byte) 3, (byte) 1, (byte) 1, (byte) 1}));
        barcodeSymbols.put('N', new BarcodeSymbolTable('N', 78, new byte[] {(byte) 2, (byte) 4, (byte) 1, (byte) 1, (byte) 1, (byte) 2}));
        barcodeSymbols.put('O', new BarcodeSymbolTable('O', 79, new byte[] {(byte) 1, (byte) 3, (byte) 4, (byte) 1, (byte) 1, (byte) 1}));
        barcodeSymbols.put('P', new BarcodeSymbolTable('P', 80, new byte[] {(byte) 1, (byte) 1, (byte) 1, (byte) 2, (byte) 4, (byte) 2}));
        barcodeSymbols.put('Q', new BarcodeSymbolTable('Q', 81, new byte[] {(byte) 1, (byte) 2, (byte) 1, (byte) 1, (byte) 4, (byte) 2}));
        barcodeSymbols.put('R', new BarcodeSymbolTable('R', 82, new byte[] {(byte) 1, (byte) 2, (byte) 1, (byte) 2, (byte) 4, (byte) 1}));
        barcodeSymbols.put('S', new BarcodeSymbolTable('S', 83, new byte[] {(byte) 1, (byte) 1, (byte) 4, (byte) 2, (byte) 1, (byte) 2}));
        barcodeSymbols.put('T', new BarcodeSymbolTable('T', 84, new byte[] {(byte) 1, (byte) 2, (byte) 4, (byte) 1, (byte) 1, (byte) 2}));
        barcodeSymbols.put('U', new BarcodeSymbolTable('U', 85, new byte[] {(byte) 1, (byte) 2, (byte) 4, (byte) 2, (byte) 1, (byte) 1}));
        barcodeSymbols.put('V', new BarcodeSymbolTable('V', 86, new byte[] {(byte) 4, (byte) 1, (byte) 1, (byte) 2, (byte) 1, (byte) 2}));
        barcodeSymbols.put('W', new BarcodeSymbolTable('W', 87, new byte[] {(byte) 4, (byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 2}));
        barcodeSymbols.put('X', new BarcodeSymbolTable('X', 88, new byte[] {(byte) 4, (byte) 2, (byte) 1, (byte) 2, (byte) 1, (byte) 1}));
        barcodeSymbols.put('Y', new BarcodeSymbolTable('Y', 89, new byte[] {(byte) 2, (byte) 1, (byte) 2, (byte) 1, (byte) 4, (byte) 1}));
        barcodeSymbols.put('Z', new BarcodeSymbolTable('Z', 90, new byte[] {(byte) 2, (byte) 1, (byte) 4, (byte) 1, (byte) 2, (byte) 1}));
        barcodeSymbols.put('[', new BarcodeSymbolTable('[', 91, new byte[] {(byte) 4, (byte) 1, (byte) 2, (byte) 1, (byte) 2, (byte) 1}));
        barcodeSymbols.put('\\', new BarcodeSymbolTable('\\', 92, new byte[] {(byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 4, (byte) 3}));
        barcodeSymbols.put(']', new BarcodeSymbolTable(']', 93, new byte[] {(byte) 1, (byte) 1, (byte) 1, (byte) 3, (byte) 4, (byte) 1}));
        barcodeSymbols.put('^', new BarcodeSymbolTable('^', 94, new byte[] {(byte) 1, (byte) 3, (byte) 1, (byte) 1, (byte) 4, (byte) 1}));
        barcodeSymbols.put('_', new BarcodeSymbolTable('_', 95, new byte[] {(byte) 1, (byte) 1, (byte) 4, (byte) 1, (byte) 1, (byte) 3}));
        barcodeSymbols.put('`', new BarcodeSymbolTable('`', 96, new byte[] {(byte) 1, (byte) 1, (byte) 4, (byte) 3, (byte) 1, (byte) 1}));
        barcodeSymbols.put('a', new BarcodeSymbolTable('a', 97, new byte[] {(byte) 4, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 3}));
        barcodeSymbols.put('b', new BarcodeSymbolTable('b', 98, new byte[] {(byte) 4, (byte) 1, (byte) 1, (byte) 3, (byte) 1, (byte) 1}));
        barcodeSymbols.put('c', new BarcodeSymbolTable('c', 99, new byte[] {(byte) 1, (byte) 1, (byte) 3, (byte) 1, (byte) 4, (byte) 1}));
        char char240 = (char) 240;
        barcodeSymbols.put(char240, new BarcodeSymbolTable(char240, 102, new byte[] {(byte) 4, (byte) 1, (byte) 1, (byte) 1, (byte) 3, (byte) 1}));
        char char250 = (char) 250;
        barcodeSymbols.put(char250, new BarcodeSymbolTable(char250, 101, new byte[] {(byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 4, (byte) 1}));
        char char251 = (char) 251;
        barcodeSymbols.put(char251, new BarcodeSymbolTable(char251, 100, new byte[] {(byte) 1, (byte) 1, (byte) 4, (byte) 1, (byte) 3, (byte) 1}));
        char char254 = (char) 254;
        barcodeSymbols.put(char254, new BarcodeSymbolTable(char254, 105, new byte[] {(byte) 2, (byte) 1, (byte) 1, (byte) 2, (byte) 3, (byte) 2}));
        char char255 = (char) 255;
        barcodeSymbols.put(char255, new BarcodeSymbolTable(char255, -1, new byte[] {(byte) 2, (byte) 3, (byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 2}));
    }

    /// <summary>
    /// Validates the supplied character(s) for validity with the symbology.
    /// </summary>
    /// <param name="value">The value to test</param>
    /// <returns>Always <b>true</b>.</returns>
    @Override
    protected boolean mValidate(String value) {
        return true;
    }

    /// <summary>
    /// Gets the Barcode symbol for the calculated check digit.
    /// </summary>
    /// <param name="checkValue">Calculated check digit.</param>
    /// <returns>Barcode Symbol.</returns>
    private char GetSymbol(int checkValue) {
        char Symbol = '\u0000';
        for (Enumeration enumeration = barcodeSymbols.elements(); enumeration.hasMoreElements();) {
            BarcodeSymbolTable symbol = (BarcodeSymbolTable) enumeration.nextElement();
            if (symbol.CheckDigit == checkValue) {
                Symbol = symbol.Symbol;
                break;
            }
        }
        return Symbol;
    }

    /// <summary>
    /// Calculates check digit value.
    /// </summary>
    /// <returns>Check digit</returns>
    @Override
    protected Character[] CalculateCheckDigit() {
        Character[] checkDigit = null;
        if (!mEnableCheckDigit) return checkDigit;
        int checkValue = 0;
        Character symbol = (char) 0;
        String value = Text;
        if ((value.length() % 2) == 1)
            value = "0" + value;
        for (int i = 0; i < value.length(); i = i + 2) {
            int charIndex = Integer.parseInt(value.substring(i, i + 2));
            BarcodeSymbolTable barcodeSymbol = (BarcodeSymbolTable) barcodeSymbols.get((char) charIndex);
            checkValue += (barcodeSymbol.CheckDigit * ((i / 2) + 1));
        }
        checkValue += 105;
        checkValue = checkValue % 103;
        symbol = GetSymbol(checkValue);
        checkDigit = new Character[] {symbol};
        return checkDigit;
    }

    /// <summary>
    /// Gets the data for encode based on the Code Set used.
    /// </summary>
    /// <param name="originalData">The data to be encoded.</param>
    /// <returns>The modified data for encoding.</returns>
    protected String getDataToEncode(String originalData) {
        StringBuilder encodeString = new StringBuilder();
        String value = originalData;
        if ((value.length() % 2) == 1)
            value = "0" + value;
        for (int i = 0; i < value.length(); i = i + 2) {
            char charIndex = (char) Integer.parseInt(value.substring(i, i + 2));
            encodeString.append(charIndex);
        }
        return encodeString.toString();
    }

    /// <summary>
    /// Gets the symbols to draw: one per digit pair, then the check character.
    /// </summary>
    /// <returns>The symbols to encode.</returns>
    @Override
    protected String getTextToEncode() throws BarcodeException {
        mTextElement = getText();
        if (!Text.matches("[0-9]+"))
            throw new BarcodeException("Barcode text contains characters that are not accepted by this barcode specification.");
        String code = getDataToEncode(Text);
        Character[] checkDigit = CalculateCheckDigit();
        if (checkDigit != null)
            code += checkDigit[0];
        return code;
    }
}
