/*
 * Encodes text in Code 93. initialize fills the inherited symbol table with each character's check
 * value and its bar and space widths, sets '*' and character 255 as the start and stop symbols,
 * and limits input to digits, uppercase letters and the characters - . space $ / + %. When check
 * digits are enabled, CalculateCheckDigit refreshes ExtendedText, and GetCheckSumSymbols computes
 * two check characters modulo 47, the second taken over the text plus the first. getSymbol maps
 * each remainder back to a character.
 */
package com.evdevex.barcode;

import java.util.Enumeration;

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
        // The parent constructor runs first so that the inherited table exists before initialize
        // fills it.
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
        
        mValidatorExpression = "^[0-9A-Z\\-\\. \\$/\\+%]*$".toString();
        
        // The characters '0' to '9', 'A' to 'Z' and - . space $ / + % carry check values 0 to 42
        // in that order, each with six widths.
        barcodeSymbols.put('0', new BarcodeSymbolTable('0', 0, new byte[]
                { 1, 3, 1, 1, 1, 2 }));
        barcodeSymbols.put('1', new BarcodeSymbolTable('1', 1, new byte[]
                { 1, 1, 1, 2, 1, 3 }));
        barcodeSymbols.put('2', new BarcodeSymbolTable('2', 2, new byte[]
                { 1, 1, 1, 3, 1, 2 }));
        barcodeSymbols.put('3', new BarcodeSymbolTable('3', 3, new byte[]
                { 1, 1, 1, 4, 1, 1 }));
        barcodeSymbols.put('4', new BarcodeSymbolTable('4', 4, new byte[]
                { 1, 2, 1, 1, 1, 3 }));
        barcodeSymbols.put('5', new BarcodeSymbolTable('5', 5, new byte[]
                { 1, 2, 1, 2, 1, 2 }));
        barcodeSymbols.put('6', new BarcodeSymbolTable('6', 6, new byte[]
                { 1, 2, 1, 3, 1, 1 }));
        barcodeSymbols.put('7', new BarcodeSymbolTable('7', 7, new byte[]
                { 1, 1, 1, 1, 1, 4 }));
        barcodeSymbols.put('8', new BarcodeSymbolTable('8', 8, new byte[]
                { 1, 3, 1, 2, 1, 1 }));
        barcodeSymbols.put('9', new BarcodeSymbolTable('9', 9, new byte[]
                { 1, 4, 1, 1, 1, 1 }));
        barcodeSymbols.put('A', new BarcodeSymbolTable('A', 10, new byte[]
                { 2, 1, 1, 1, 1, 3 }));
        barcodeSymbols.put('B', new BarcodeSymbolTable('B', 11, new byte[]
                { 2, 1, 1, 2, 1, 2 }));
        barcodeSymbols.put('C', new BarcodeSymbolTable('C', 12, new byte[]
                { 2, 1, 1, 3, 1, 1 }));
        barcodeSymbols.put('D', new BarcodeSymbolTable('D', 13, new byte[]
                { 2, 2, 1, 1, 1, 2 }));
        barcodeSymbols.put('E', new BarcodeSymbolTable('E', 14, new byte[]
                { 2, 2, 1, 2, 1, 1 }));
        barcodeSymbols.put('F', new BarcodeSymbolTable('F', 15, new byte[]
                { 2, 3, 1, 1, 1, 1 }));
        barcodeSymbols.put('G', new BarcodeSymbolTable('G', 16, new byte[]
                { 1, 1, 2, 1, 1, 3 }));
        barcodeSymbols.put('H', new BarcodeSymbolTable('H', 17, new byte[]
                { 1, 1, 2, 2, 1, 2 }));
        barcodeSymbols.put('I', new BarcodeSymbolTable('I', 18, new byte[]
                { 1, 1, 2, 3, 1, 1 }));
        barcodeSymbols.put('J', new BarcodeSymbolTable('J', 19, new byte[]
                { 1, 2, 2, 1, 1, 2 }));
        barcodeSymbols.put('K', new BarcodeSymbolTable('K', 20, new byte[]
                { 1, 3, 2, 1, 1, 1 }));
        barcodeSymbols.put('L', new BarcodeSymbolTable('L', 21, new byte[]
                { 1, 1, 1, 1, 2, 3 }));
        barcodeSymbols.put('M', new BarcodeSymbolTable('M', 22, new byte[]
                { 1, 1, 1, 2, 2, 2 }));
        barcodeSymbols.put('N', new BarcodeSymbolTable('N', 23, new byte[]
                { 1, 1, 1, 3, 2, 1 }));
        barcodeSymbols.put('O', new BarcodeSymbolTable('O', 24, new byte[]
                { 1, 2, 1, 1, 2, 2 }));
        barcodeSymbols.put('P', new BarcodeSymbolTable('P', 25, new byte[]
                { 1, 3, 1, 1, 2, 1 }));
        barcodeSymbols.put('Q', new BarcodeSymbolTable('Q', 26, new byte[]
                { 2, 1, 2, 1, 1, 2 }));
        barcodeSymbols.put('R', new BarcodeSymbolTable('R', 27, new byte[]
                { 2, 1, 2, 2, 1, 1 }));
        barcodeSymbols.put('S', new BarcodeSymbolTable('S', 28, new byte[]
                { 2, 1, 1, 1, 2, 2 }));
        barcodeSymbols.put('T', new BarcodeSymbolTable('T', 29, new byte[]
                { 2, 1, 1, 2, 2, 1 }));
        barcodeSymbols.put('U', new BarcodeSymbolTable('U', 30, new byte[]
                { 2, 2, 1, 1, 2, 1 }));
        barcodeSymbols.put('V', new BarcodeSymbolTable('V', 31, new byte[]
                { 2, 2, 2, 1, 1, 1 }));
        barcodeSymbols.put('W', new BarcodeSymbolTable('W', 32, new byte[]
                { 1, 1, 2, 1, 2, 2 }));
        barcodeSymbols.put('X', new BarcodeSymbolTable('X', 33, new byte[]
                { 1, 1, 2, 2, 2, 1 }));
        barcodeSymbols.put('Y', new BarcodeSymbolTable('Y', 34, new byte[]
                { 1, 2, 2, 1, 2, 1 }));
        barcodeSymbols.put('Z', new BarcodeSymbolTable('Z', 35, new byte[]
                { 1, 2, 3, 1, 1, 1 }));
        barcodeSymbols.put('-', new BarcodeSymbolTable('-', 36, new byte[]
                { 1, 2, 1, 1, 3, 1 }));
        barcodeSymbols.put('.', new BarcodeSymbolTable('.', 37, new byte[]
                { 3, 1, 1, 1, 1, 2 }));
        barcodeSymbols.put(' ', new BarcodeSymbolTable(' ', 38, new byte[]
                { 3, 1, 1, 2, 1, 1 }));
        barcodeSymbols.put('$', new BarcodeSymbolTable('$', 39, new byte[]
                { 3, 2, 1, 1, 1, 1 }));
        barcodeSymbols.put('/', new BarcodeSymbolTable('/', 40, new byte[]
                { 1, 1, 2, 1, 3, 1 }));
        barcodeSymbols.put('+', new BarcodeSymbolTable('+', 41, new byte[]
                { 1, 1, 3, 1, 2, 1 }));
        barcodeSymbols.put('%', new BarcodeSymbolTable('%', 42, new byte[]
                { 2, 1, 1, 1, 3, 1 }));
        // The start and stop entries carry check value 0, the same as '0', which is why getSymbol
        // skips them; the stop entry has seven widths instead of six.
        barcodeSymbols.put('*', new BarcodeSymbolTable('*', 0, new byte[]
                { 1, 1, 1, 1, 4, 1 }));
        barcodeSymbols.put((char) 255, new BarcodeSymbolTable((char) 255, 0, new byte[]
                { 1, 1, 1, 1, 4, 1, 1 }));
        // These four entries, keyed by characters outside the validator's range, carry check
        // values 43 to 46 so that every remainder from 0 to 46 has a symbol to return; they can
        // appear only as check characters.
        barcodeSymbols.put((char) 251, new BarcodeSymbolTable((char) 251, 43, new byte[]
                { 1, 2, 1, 2, 2, 1 }));
        barcodeSymbols.put((char) 252, new BarcodeSymbolTable((char) 252, 44, new byte[]
                { 3, 1, 2, 1, 1, 1 }));
        barcodeSymbols.put((char) 253, new BarcodeSymbolTable((char) 253, 45, new byte[]
                { 3, 1, 1, 1, 2, 1 }));
        barcodeSymbols.put((char) 254, new BarcodeSymbolTable((char) 254, 46, new byte[]
                { 1, 2, 2, 2, 1, 1 }));
    }
    
    /**
     * Returns the character whose check value equals checkValue. Once start and stop are excluded,
     * each value from 0 to 46 belongs to exactly one entry, so Hashtable enumeration order does
     * not change the result; '\0' comes back only for a value outside that range.
     */
    private char getSymbol(int checkValue)
    {
        char result = '\0';
        BarcodeSymbolTable pattern;
        for (Enumeration symbols = barcodeSymbols.elements(); symbols.hasMoreElements();)
        {
            pattern = (BarcodeSymbolTable) symbols.nextElement();
            // The start and stop symbols share value 0 with '0'.
            if (pattern.CheckDigit == checkValue && pattern.Symbol != '*' && pattern.Symbol != (char) 255)
            {
                result = pattern.Symbol;
                break;
            }
        }
        return result;
    }

    @Override
    protected Character[] CalculateCheckDigit()
    {
        // Disabled check digits yield null, not an empty array.
        if (!mEnableCheckDigit)
        {

            return null;
        }

        // Refreshes ExtendedText before GetCheckSumSymbols reads it.
        getExtendedText();
        Character[] chars = GetCheckSumSymbols();
        return chars;
    }

    /**
     * Gets the check characters C (weights 1 to 20) and K (weights 1 to 15, over the text and C),
     * both modulo 47.
     */
    protected Character[] GetCheckSumSymbols()
    {
        // Uses the extended form when it is not empty, otherwise the plain Text.
        String text = ExtendedText.equals("") ? Text : ExtendedText;
        int checkValue=0;
        String dataToEncode=text;
        int multiply,length=dataToEncode.length();
        for (int i=0;i<length;i++)
        {
            // Weights count up from 1 at the rightmost character and wrap after 20. For example,
            // in "AB", 'A' gets weight 2 and 'B' gets weight 1, so the sum is 10*2 + 11*1 = 31,
            // and the first check character is 'V' (value 31).
            multiply=(length - i) % 20;
            if (multiply == 0)
            {
               multiply=20;
            }
            // Every character must be in the table; one with no entry yields null, and this line
            // throws.
            int charValue=((BarcodeSymbolTable) barcodeSymbols.get(dataToEncode.charAt(i))).CheckDigit;
            checkValue +=  (charValue * multiply);
        }
        // The sum is never negative, so the remainder always falls between 0 and 46, a value
        // getSymbol can resolve.
        checkValue %= 47;
        Character[] ret=new Character[2];
        Character checkSymbol1 = getSymbol(checkValue);
        // The second pass covers the text with the first check character appended, so that
        // character takes weight 1 and each original character's weight rises by one.
        text = text + checkSymbol1;
        ret[0] = checkSymbol1;
        checkValue=0;
        dataToEncode = text;
        length = dataToEncode.length();
        for (int i = 0; i < length; i++)
        {
            // Weights wrap after 15 here. Continuing the example, "ABV" sums to 10*3 + 11*2 + 31*1
            // = 83, and 83 % 47 = 36 gives '-' as the second check character.
            multiply = (length - i) % 15;
            if (multiply == 0)
            {
                multiply = 15;
            }
            int tempValue = ((BarcodeSymbolTable) barcodeSymbols.get(dataToEncode.charAt(i))).CheckDigit;
            checkValue += (tempValue * multiply);
        }
        checkValue %= 47;
        Character checkSymbol2 = getSymbol(checkValue);
        text = text + checkSymbol2;
        ret[1] = checkSymbol2;
        return ret;
    }
}
