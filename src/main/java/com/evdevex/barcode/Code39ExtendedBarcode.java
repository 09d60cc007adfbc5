/*
 * Encodes full 7-bit text as extended Code 39 by rewriting each character from 0 to 127 into one
 * or two base Code 39 characters, using a table that initialize builds before anything else runs.
 * Both constructors call initialize, which runs the parent's Initialize and then widens the
 * validator to the whole 0–127 range. The text constructor and getExtendedText turn Text into
 * ExtendedText. CalculateCheckDigit refreshes ExtendedText through getExtendedText, sums the
 * inherited symbol table's check values over it, and maps the remainder back to a character with
 * GetSymbol.
 */
package com.evdevex.barcode;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A class that handles the Extended Code39 barcode bars and spaces.
 */
class Code39ExtendedBarcode extends Code39Barcode
{
    /**
     * A Dictionary that stores extended data.
     */
    private Dictionary<Character, char[]> mExtendedCodes;
    
    /**
     * Initializes a new instance of the Code39ExtendedBarcode class.
     */
    public Code39ExtendedBarcode()
    {
        // Builds the inherited tables and the extended table; Text and ExtendedText are not
        // assigned in this constructor.
        initialize();
    }
    
    /**
     * Initializes a new instance of the Code39ExtendedBarcode class
     */
    public Code39ExtendedBarcode(String text)
    {
        // The table must exist before the loop below looks characters up, so initialize has to run
        // first.
        initialize();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            // Each character is replaced by its one or two base characters; for example, "a1" (97,
            // 49) becomes "+A" followed by "1", giving "+A1".
            char[] codes = mExtendedCodes.get(text.charAt(i));
            // Characters above 127 have no entry and are dropped here without error, so
            // ExtendedText can leave out characters that Text still holds.
            if (codes != null)
            {
                for (int j = 0; j < codes.length; j++)
                {
                    sb.append(codes[j]);
                }
            }
        }
        // ExtendedText holds only base Code 39 characters, while Text keeps the caller's string
        // unchanged.
        super.ExtendedText = sb.toString();
        
        super.Text = text;
    }
    
    /**
     * Assigns the initial values to the Code39Barcode.
     */
    private void initialize()
    {
        // The parent's setup runs first so that the fields set below replace whatever it assigned,
        // including the validator expression.
        super.Initialize();
        
        // Accepts any string made only of characters 0 to 127, the same range as the table keys,
        // so every accepted character has an entry.
        super.mValidatorExpression = "^[\\x00-\\x7F]*$";
        
        // Each instance gets a fresh table, and each put below adds one distinct key, 128 keys in
        // all.
        mExtendedCodes = new Hashtable<Character, char[]>();
        
        // Character 0 and characters 27 to 31 use the '%' shift. Characters 1 to 26 use '$'
        // followed by the letters A to Z in order, so character n maps to '$' plus the nth letter.
        mExtendedCodes.put((char) 0, new char[]
                { '%', 'U' });
        mExtendedCodes.put((char) 1, new char[]
                { '$', 'A' });
        mExtendedCodes.put((char) 2, new char[]
                { '$', 'B' });
        mExtendedCodes.put((char) 3, new char[]
                { '$', 'C' });
        mExtendedCodes.put((char) 4, new char[]
                { '$', 'D' });
        mExtendedCodes.put((char) 5, new char[]
                { '$', 'E' });
        mExtendedCodes.put((char) 6, new char[]
                { '$', 'F' });
        mExtendedCodes.put((char) 7, new char[]
                { '$', 'G' });
        mExtendedCodes.put((char) 8, new char[]
                { '$', 'H' });
        mExtendedCodes.put((char) 9, new char[]
                { '$', 'I' });
        mExtendedCodes.put((char) 10, new char[]
                { '$', 'J' });
        mExtendedCodes.put((char) 11, new char[]
                { '$', 'K' });
        mExtendedCodes.put((char) 12, new char[]
                { '$', 'L' });
        mExtendedCodes.put((char) 13, new char[]
                { '$', 'M' });
        mExtendedCodes.put((char) 14, new char[]
                { '$', 'N' });
        mExtendedCodes.put((char) 15, new char[]
                { '$', 'O' });
        mExtendedCodes.put((char) 16, new char[]
                { '$', 'P' });
        mExtendedCodes.put((char) 17, new char[]
                { '$', 'Q' });
        mExtendedCodes.put((char) 18, new char[]
                { '$', 'R' });
        mExtendedCodes.put((char) 19, new char[]
                { '$', 'S' });
        mExtendedCodes.put((char) 20, new char[]
                { '$', 'T' });
        mExtendedCodes.put((char) 21, new char[]
                { '$', 'U' });
        mExtendedCodes.put((char) 22, new char[]
                { '$', 'V' });
        mExtendedCodes.put((char) 23, new char[]
                { '$', 'W' });
        mExtendedCodes.put((char) 24, new char[]
                { '$', 'X' });
        mExtendedCodes.put((char) 25, new char[]
                { '$', 'Y' });
        mExtendedCodes.put((char) 26, new char[]
                { '$', 'Z' });
        mExtendedCodes.put((char) 27, new char[]
                { '%', 'A' });
        mExtendedCodes.put((char) 28, new char[]
                { '%', 'B' });
        mExtendedCodes.put((char) 29, new char[]
                { '%', 'C' });
        mExtendedCodes.put((char) 30, new char[]
                { '%', 'D' });
        mExtendedCodes.put((char) 31, new char[]
                { '%', 'E' });
        // Space, '-', '.', the digits and the uppercase letters map to themselves as a single base
        // character each.
        mExtendedCodes.put((char) 32, new char[]
                { ' ' });
        // Most punctuation from 33 to 47, plus 58, uses the '/' shift with the letters A to L, O
        // and Z.
        mExtendedCodes.put((char) 33, new char[]
                { '/', 'A' });
        mExtendedCodes.put((char) 34, new char[]
                { '/', 'B' });
        mExtendedCodes.put((char) 35, new char[]
                { '/', 'C' });
        mExtendedCodes.put((char) 36, new char[]
                { '/', 'D' });
        mExtendedCodes.put((char) 37, new char[]
                { '/', 'E' });
        mExtendedCodes.put((char) 38, new char[]
                { '/', 'F' });
        mExtendedCodes.put((char) 39, new char[]
                { '/', 'G' });
        mExtendedCodes.put((char) 40, new char[]
                { '/', 'H' });
        mExtendedCodes.put((char) 41, new char[]
                { '/', 'I' });
        mExtendedCodes.put((char) 42, new char[]
                { '/', 'J' });
        mExtendedCodes.put((char) 43, new char[]
                { '/', 'K' });
        mExtendedCodes.put((char) 44, new char[]
                { '/', 'L' });
        mExtendedCodes.put((char) 45, new char[]
                { '-' });
        mExtendedCodes.put((char) 46, new char[]
                { '.' });
        mExtendedCodes.put((char) 47, new char[]
                { '/', 'O' });
        mExtendedCodes.put((char) 48, new char[]
                { (char) 48 });
        mExtendedCodes.put((char) 49, new char[]
                { (char) 49 });
        mExtendedCodes.put((char) 50, new char[]
                { (char) 50 });
        mExtendedCodes.put((char) 51, new char[]
                { (char) 51 });
        mExtendedCodes.put((char) 52, new char[]
                { (char) 52 });
        mExtendedCodes.put((char) 53, new char[]
                { (char) 53 });
        mExtendedCodes.put((char) 54, new char[]
                { (char) 54 });
        mExtendedCodes.put((char) 55, new char[]
                { (char) 55 });
        mExtendedCodes.put((char) 56, new char[]
                { (char) 56 });
        mExtendedCodes.put((char) 57, new char[]
                { (char) 57 });
        mExtendedCodes.put((char) 58, new char[]
                { '/', 'Z' });
        // Characters 59 to 64, 91 to 96 and 123 to 127 use the '%' shift, with letters from F to W
        // spread across those ranges.
        mExtendedCodes.put((char) 59, new char[]
                { '%', 'F' });
        mExtendedCodes.put((char) 60, new char[]
                { '%', 'G' });
        mExtendedCodes.put((char) 61, new char[]
                { '%', 'H' });
        mExtendedCodes.put((char) 62, new char[]
                { '%', 'I' });
        mExtendedCodes.put((char) 63, new char[]
                { '%', 'J' });
        mExtendedCodes.put((char) 64, new char[]
                { '%', 'V' });
        mExtendedCodes.put((char) 65, new char[]
                { 'A' });
        mExtendedCodes.put((char) 66, new char[]
                { 'B' });
        mExtendedCodes.put((char) 67, new char[]
                { 'C' });
        mExtendedCodes.put((char) 68, new char[]
                { 'D' });
        mExtendedCodes.put((char) 69, new char[]
                { 'E' });
        mExtendedCodes.put((char) 70, new char[]
                { 'F' });
        mExtendedCodes.put((char) 71, new char[]
                { 'G' });
        mExtendedCodes.put((char) 72, new char[]
                { 'H' });
        mExtendedCodes.put((char) 73, new char[]
                { 'I' });
        mExtendedCodes.put((char) 74, new char[]
                { 'J' });
        mExtendedCodes.put((char) 75, new char[]
                { 'K' });
        mExtendedCodes.put((char) 76, new char[]
                { 'L' });
        mExtendedCodes.put((char) 77, new char[]
                { 'M' });
        mExtendedCodes.put((char) 78, new char[]
                { 'N' });
        mExtendedCodes.put((char) 79, new char[]
                { 'O' });
        mExtendedCodes.put((char) 80, new char[]
                { 'P' });
        mExtendedCodes.put((char) 81, new char[]
                { 'Q' });
        mExtendedCodes.put((char) 82, new char[]
                { 'R' });
        mExtendedCodes.put((char) 83, new char[]
                { 'S' });
        mExtendedCodes.put((char) 84, new char[]
                { 'T' });
        mExtendedCodes.put((char) 85, new char[]
                { 'U' });
        mExtendedCodes.put((char) 86, new char[]
                { 'V' });
        mExtendedCodes.put((char) 87, new char[]
                { 'W' });
        mExtendedCodes.put((char) 88, new char[]
                { 'X' });
        mExtendedCodes.put((char) 89, new char[]
                { 'Y' });
        mExtendedCodes.put((char) 90, new char[]
                { 'Z' });
        mExtendedCodes.put((char) 91, new char[]
                { '%', 'K' });
        mExtendedCodes.put((char) 92, new char[]
                { '%', 'L' });
        mExtendedCodes.put((char) 93, new char[]
                { '%', 'M' });
        mExtendedCodes.put((char) 94, new char[]
                { '%', 'N' });
        mExtendedCodes.put((char) 95, new char[]
                { '%', 'O' });
        mExtendedCodes.put((char) 96, new char[]
                { '%', 'W' });
        // Lowercase letters 97 to 122 become '+' followed by the matching uppercase letter, so 'z'
        // (122) is written as "+Z".
        mExtendedCodes.put((char) 97, new char[]
                { '+', 'A' });
        mExtendedCodes.put((char) 98, new char[]
                { '+', 'B' });
        mExtendedCodes.put((char) 99, new char[]
                { '+', 'C' });
        mExtendedCodes.put((char) 100, new char[]
                { '+', 'D' });
        mExtendedCodes.put((char) 101, new char[]
                { '+', 'E' });
        mExtendedCodes.put((char) 102, new char[]
                { '+', 'F' });
        mExtendedCodes.put((char) 103, new char[]
                { '+', 'G' });
        mExtendedCodes.put((char) 104, new char[]
                { '+', 'H' });
        mExtendedCodes.put((char) 105, new char[]
                { '+', 'I' });
        mExtendedCodes.put((char) 106, new char[]
                { '+', 'J' });
        mExtendedCodes.put((char) 107, new char[]
                { '+', 'K' });
        mExtendedCodes.put((char) 108, new char[]
                { '+', 'L' });
        mExtendedCodes.put((char) 109, new char[]
                { '+', 'M' });
        mExtendedCodes.put((char) 110, new char[]
                { '+', 'N' });
        mExtendedCodes.put((char) 111, new char[]
                { '+', 'O' });
        mExtendedCodes.put((char) 112, new char[]
                { '+', 'P' });
        mExtendedCodes.put((char) 113, new char[]
                { '+', 'Q' });
        mExtendedCodes.put((char) 114, new char[]
                { '+', 'R' });
        mExtendedCodes.put((char) 115, new char[]
                { '+', 'S' });
        mExtendedCodes.put((char) 116, new char[]
                { '+', 'T' });
        mExtendedCodes.put((char) 117, new char[]
                { '+', 'U' });
        mExtendedCodes.put((char) 118, new char[]
                { '+', 'V' });
        mExtendedCodes.put((char) 119, new char[]
                { '+', 'W' });
        mExtendedCodes.put((char) 120, new char[]
                { '+', 'X' });
        mExtendedCodes.put((char) 121, new char[]
                { '+', 'Y' });
        mExtendedCodes.put((char) 122, new char[]
                { '+', 'Z' });
        mExtendedCodes.put((char) 123, new char[]
                { '%', 'P' });
        mExtendedCodes.put((char) 124, new char[]
                { '%', 'Q' });
        mExtendedCodes.put((char) 125, new char[]
                { '%', 'R' });
        mExtendedCodes.put((char) 126, new char[]
                { '%', 'S' });
        mExtendedCodes.put((char) 127, new char[]
                { '%', 'T' });
    }
    
    /**
     * Calculates Check Digit.
     */
    @SuppressWarnings("unused")
    @Override
    protected Character[] CalculateCheckDigit()
    {
        Character[] mCheckDigit = null;
        // When check digits are disabled, nothing is computed and callers receive null rather than
        // an empty array; otherwise the result is a one-element array.
        if (!super.mEnableCheckDigit)
            return null;
        
        int checkIndex = 0;
        String mBarcodeText = "";
        
        // Rebuilds ExtendedText from the current Text so that the sum reflects any change made to
        // Text after construction; this call throws if Text holds a character above 127.
        getExtendedText();
        
        // Falls back to Text only when the extended form is empty, which happens when Text is
        // empty.
        if (super.ExtendedText.equals(""))
            mBarcodeText = super.Text;
        else
            mBarcodeText = super.ExtendedText;
        char chk[] = mBarcodeText.toCharArray();
        for (char s : chk)
        {
            // Each character is looked up in the inherited symbol table; a character with no entry
            // yields null, and the next line then throws.
            BarcodeSymbolTable symbol = (BarcodeSymbolTable) super.barcodeSymbols.get(s);
            checkIndex += symbol.CheckDigit;
        }
        // The modulus is one less than the size of the inherited symbol table; for example, with
        // 44 entries it is 43, and a sum of 100 gives index 100 % 43 = 14.
        int barLength = super.barcodeSymbols.size() - 1;
        // GetSymbol turns the remainder back into a character and returns '\0' if no entry carries
        // that value.
        mCheckDigit = new Character[]
                { GetSymbol(checkIndex % barLength) };
        
        return mCheckDigit;
    }
    
    /**
     * Gets the Code39 Symbol associated with the specified value.
     * 
     * @param value The value.
     * @return The symbol.
     */
    private char GetSymbol(int value)
    {
        // '\0' stays as the result when no entry matches.
        char symbol = 0;
        UnidimensionalBarcode barcode = this;
        Enumeration<BarcodeSymbolTable> codeSymbols = barcode.barcodeSymbols.elements();
        while (codeSymbols.hasMoreElements())
        {
            BarcodeSymbolTable codeSymbol = codeSymbols.nextElement();
            // '*' is excluded so the start/stop character is never emitted as a check character.
            // Because a Hashtable's enumeration order is not defined, the result is predictable
            // only if a single non-'*' entry carries each value.
            if (codeSymbol != null && codeSymbol.CheckDigit == value && codeSymbol.Symbol != '*')
            {
                symbol = codeSymbol.Symbol;
                break;
            }
        }
        return symbol;
    }
    
    /**
     * Gets the extended text.
     */
    @Override
    protected void getExtendedText()
    {
        // Recomputes ExtendedText from Text by joining each character's mapping. There is no null
        // check here, so a character above 127 causes a NullPointerException in the inner loop.
        String value = super.Text;
        String extText = "";
        char data[] = value.toCharArray();
        for (char c : data)
        {
            char[] extData = mExtendedCodes.get(c);
            for (char ext : extData)
                extText += ext;
        }
        // Overwrites any ExtendedText the constructor built, keeping it in step with the current
        // Text.
        super.ExtendedText = extText;
    }
    
}
