package com.evdevex.barcode;

/**
 * A class that encodes the barcode bars and spaces.
 */
class Code93Barcode extends UnidimensionalBarcode
{
    /**
     * Initialize a new instance of Code93Barcode class.
     */
    public Code93Barcode()
    {
        super();
        initialize();
    }
    
    /**
     * Assigns the initial values of the properties.
     */
    void initialize()
    {
        startSymbol = '*';
        stopSymbol = (char) 255;
        
        mValidatorExpression = "".toString();
        
        barcodeSymbols.put('0', new BarcodeSymbolTable('0', 0, new byte[]
                { }));
        barcodeSymbols.put('1', new BarcodeSymbolTable('1', 1, new byte[]
                { }));
        barcodeSymbols.put('2', new BarcodeSymbolTable('2', 2, new byte[]
                { }));
        barcodeSymbols.put('3', new BarcodeSymbolTable('3', 3, new byte[]
                { }));
        barcodeSymbols.put('4', new BarcodeSymbolTable('4', 4, new byte[]
                { 1, 2, 1, 1, 1, 2 }));
        barcodeSymbols.put('5', new BarcodeSymbolTable('5', 5, new byte[]
                { }));
        barcodeSymbols.put('6', new BarcodeSymbolTable('6', 6, new byte[]
                { }));
        barcodeSymbols.put('7', new BarcodeSymbolTable('7', 7, new byte[]
                { 1, 1, 1, 1, 1, 4 }));
        barcodeSymbols.put('8', new BarcodeSymbolTable('8', 8, new byte[]
                { }));
        barcodeSymbols.put('9', new BarcodeSymbolTable('9', 9, new byte[]
                { }));
        barcodeSymbols.put('A', new BarcodeSymbolTable('A', 10, new byte[]
                { }));
        barcodeSymbols.put('B', new BarcodeSymbolTable('B', 11, new byte[]
                { }));
        barcodeSymbols.put('C', new BarcodeSymbolTable('C', 12, new byte[]
                { }));
        barcodeSymbols.put('D', new BarcodeSymbolTable('D', 13, new byte[]
                { 2, 2, 1, 1, 1, 2 }));
        barcodeSymbols.put('E', new BarcodeSymbolTable('E', 14, new byte[]
                { }));
        barcodeSymbols.put('F', new BarcodeSymbolTable('F', 15, new byte[]
                { 2, 3, 1, 1, 1, 1 }));
        barcodeSymbols.put('G', new BarcodeSymbolTable('G', 16, new byte[]
                { }));
        barcodeSymbols.put('H', new BarcodeSymbolTable('H', 17, new byte[]
                { 1, 1, 2, 2, 1, 2 }));
        barcodeSymbols.put('I', new BarcodeSymbolTable('I', 18, new byte[]
                { 1, 1, 2, 3, 1, 1 }));
        barcodeSymbols.put('J', new BarcodeSymbolTable('J', 19, new byte[]
                { 1, 2, 2, 1, 1, 2 }));
        barcodeSymbols.put('K', new BarcodeSymbolTable('K', 20, new byte[]
                { }));
        barcodeSymbols.put('L', new BarcodeSymbolTable('L', 21, new byte[]
                { 1, 1, 1, 1, 2, 3 }));
        barcodeSymbols.put('M', new BarcodeSymbolTable('M', 22, new byte[]
                { 1, 1, 1, 2, 2, 2 }));
        barcodeSymbols.put('N', new BarcodeSymbolTable('N', 23, new byte[]
                { }));
        barcodeSymbols.put('O', new BarcodeSymbolTable('O', 24, new byte[]
                { 1, 2, 1, 1, 2, 2 }));
        barcodeSymbols.put('P', new BarcodeSymbolTable('P', 25, new byte[]
                { }));
        barcodeSymbols.put('Q', new BarcodeSymbolTable('Q', 26, new byte[]
                { }));
        barcodeSymbols.put('R', new BarcodeSymbolTable('R', 27, new byte[]
                { }));
        barcodeSymbols.put('S', new BarcodeSymbolTable('S', 28, new byte[]
                { 2, 1, 1, 1, 2, 2 }));
        barcodeSymbols.put('T', new BarcodeSymbolTable('T', 29, new byte[]
                { }));
        barcodeSymbols.put('U', new BarcodeSymbolTable('U', 30, new byte[]
                { }));
        barcodeSymbols.put('V', new BarcodeSymbolTable('V', 31, new byte[]
                { 2, 2, 2, 1, 1, 1 }));
        barcodeSymbols.put('W', new BarcodeSymbolTable('W', 32, new byte[]
                { 1, 1, 2, 1, 2, 2 }));
        barcodeSymbols.put('X', new BarcodeSymbolTable('X', 33, new byte[]
                { 1, 1, 2, 2, 2, 1 }));
        barcodeSymbols.put('Y', new BarcodeSymbolTable('Y', 34, new byte[]
                { }));
        barcodeSymbols.put('Z', new BarcodeSymbolTable('Z', 35, new byte[]
                { 1, 2, 3, 1, 1, 1 }));
        barcodeSymbols.put('-', new BarcodeSymbolTable('-', 36, new byte[]
                { }));
        barcodeSymbols.put('.', new BarcodeSymbolTable('.', 37, new byte[]
                { 3, 1, 1, 1, 1, 2 }));
        barcodeSymbols.put(' ', new BarcodeSymbolTable(' ', 38, new byte[]
                { }));
        barcodeSymbols.put('$', new BarcodeSymbolTable('$', 39, new byte[]
                { }));
        barcodeSymbols.put('/', new BarcodeSymbolTable('/', 40, new byte[]
                { }));
        barcodeSymbols.put('+', new BarcodeSymbolTable('+', 41, new byte[]
                { }));
        barcodeSymbols.put('%', new BarcodeSymbolTable('%', 42, new byte[]
                { }));
        barcodeSymbols.put('*', new BarcodeSymbolTable('*', 0, new byte[]
                { }));
        barcodeSymbols.put((char) 255, new BarcodeSymbolTable((char) 255, 0, new byte[]
                { }));
        barcodeSymbols.put((char) 251, new BarcodeSymbolTable((char) 251, 43, new byte[]
                { }));
        barcodeSymbols.put((char) 252, new BarcodeSymbolTable((char) 252, 44, new byte[]
                { }));
        barcodeSymbols.put((char) 253, new BarcodeSymbolTable((char) 253, 45, new byte[]
                { }));
        barcodeSymbols.put((char) 254, new BarcodeSymbolTable((char) 254, 46, new byte[]
                { 1, 2, 2, 2, 1, 1 }));
    }
}
