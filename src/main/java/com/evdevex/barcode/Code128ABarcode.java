/*
 * Builds a Code128 A barcode by filling the inherited barcodeSymbols map with one
 * BarcodeSymbolTable per accepted character. Each entry pairs the character with a numeric value
 * and a bar-width pattern. The constructor turns on the check digit and then calls Initialize, so
 * the table exists before any calculation reads it. mValidate accepts every string, so unsupported
 * characters are rejected later, in CalculateCheckDigit. That method weights each character's
 * value by its position, adds 103, reduces the sum mod 103 and maps the result back to a character
 * through GetSymbol's reverse search.
 */
package com.evdevex.barcode;

import java.util.Enumeration;

class Code128ABarcode extends UnidimensionalBarcode {
    
	/**
	 * Initializes an instance of Code128 barcode
	 */
    public Code128ABarcode(){
    	super();
    	// Turned on by default so that CalculateCheckDigit produces a check character unless a
    	// caller later sets mEnableCheckDigit to false.
    	mEnableCheckDigit = true;
    	// Runs after super() because Initialize writes into barcodeSymbols and the start and stop
    	// fields, which are declared outside this class and must already exist, or the first put
    	// fails with a NullPointerException.
    	Initialize();
    }
    
    
    /** 
     * This function initializes the symbols for barcode text rendering. 
     */
    private void Initialize()
    {
        // The start and stop characters are keys in the table below, (char)249 with value 103 and
        // (char)255 with value -1. They must keep matching those entries for lookups of the start
        // and stop symbols to succeed.
        startSymbol = (char)249;
        stopSymbol = (char)255;
        mValidatorExpression = "";
        // Characters 0 to 31, including '\n' and '\r', take values 64 to 95, each 64 above its
        // char code. For example, (char)5 has value 69.
        barcodeSymbols.put(((char)0), new BarcodeSymbolTable((char)0, 64, new byte[] { 1, 1, 1, 4, 2, 2 }));
        barcodeSymbols.put(((char)1), new BarcodeSymbolTable((char)1, 65, new byte[] { 1, 2, 1, 1, 2, 4 }));
        barcodeSymbols.put(((char)2), new BarcodeSymbolTable((char)2, 66, new byte[] { 1, 2, 1, 4, 2, 1 }));
        barcodeSymbols.put(((char)3), new BarcodeSymbolTable((char)3, 67, new byte[] { 1, 4, 1, 1, 2, 2 }));
        barcodeSymbols.put(((char)4), new BarcodeSymbolTable((char)4, 68, new byte[] { 1, 4, 1, 2, 2, 1 }));
        barcodeSymbols.put(((char)5), new BarcodeSymbolTable((char)5, 69, new byte[] { 1, 1, 2, 2, 1, 4 }));
        barcodeSymbols.put(((char)6), new BarcodeSymbolTable((char)6, 70, new byte[] { 1, 1, 2, 4, 1, 2 }));
        barcodeSymbols.put(((char)7), new BarcodeSymbolTable((char)7, 71, new byte[] { 1, 2, 2, 1, 1, 4 }));
        barcodeSymbols.put(((char)8), new BarcodeSymbolTable((char)8, 72, new byte[] { 1, 2, 2, 4, 1, 1 }));
        barcodeSymbols.put(((char)9), new BarcodeSymbolTable((char)9, 73, new byte[] { 1, 4, 2, 1, 1, 2 }));
        barcodeSymbols.put(('\n'), new BarcodeSymbolTable('\n', 74, new byte[] { 1, 4, 2, 2, 1, 1 }));
        barcodeSymbols.put(((char)11), new BarcodeSymbolTable((char)11, 75, new byte[] { 2, 4, 1, 2, 1, 1 }));
        barcodeSymbols.put(((char)12), new BarcodeSymbolTable((char)12, 76, new byte[] { 2, 2, 1, 1, 1, 4 }));
        barcodeSymbols.put(('\r'), new BarcodeSymbolTable('\r', 77, new byte[] { 4, 1, 3, 1, 1, 1 }));
        barcodeSymbols.put(((char)14), new BarcodeSymbolTable((char)14, 78, new byte[] { 2, 4, 1, 1, 1, 2 }));
        barcodeSymbols.put(((char)15), new BarcodeSymbolTable((char)15, 79, new byte[] { 1, 3, 4, 1, 1, 1 }));
        barcodeSymbols.put(((char)16), new BarcodeSymbolTable((char)16, 80, new byte[] { 1, 1, 1, 2, 4, 2 }));
        barcodeSymbols.put(((char)17), new BarcodeSymbolTable((char)17, 81, new byte[] { 1, 2, 1, 1, 4, 2 }));
        barcodeSymbols.put(((char)18), new BarcodeSymbolTable((char)18, 82, new byte[] { 1, 2, 1, 2, 4, 1 }));
        barcodeSymbols.put(((char)19), new BarcodeSymbolTable((char)19, 83, new byte[] { 1, 1, 4, 2, 1, 2 }));
        barcodeSymbols.put(((char)20), new BarcodeSymbolTable((char)20, 84, new byte[] { 1, 2, 4, 1, 1, 2 }));
        barcodeSymbols.put(((char)21), new BarcodeSymbolTable((char)21, 85, new byte[] { 1, 2, 4, 2, 1, 1 }));
        barcodeSymbols.put(((char)22), new BarcodeSymbolTable((char)22, 86, new byte[] { 4, 1, 1, 2, 1, 2 }));
        barcodeSymbols.put(((char)23), new BarcodeSymbolTable((char)23, 87, new byte[] { 4, 2, 1, 1, 1, 2 }));
        barcodeSymbols.put(((char)24), new BarcodeSymbolTable((char)24, 88, new byte[] { 4, 2, 1, 2, 1, 1 }));
        barcodeSymbols.put(((char)25), new BarcodeSymbolTable((char)25, 89, new byte[] { 2, 1, 2, 1, 4, 1 }));
        barcodeSymbols.put(((char)26), new BarcodeSymbolTable((char)26, 90, new byte[] { 2, 1, 4, 1, 2, 1 }));
        barcodeSymbols.put(((char)27), new BarcodeSymbolTable((char)27, 91, new byte[] { 4, 1, 2, 1, 2, 1 }));
        barcodeSymbols.put(((char)28), new BarcodeSymbolTable((char)28, 92, new byte[] { 1, 1, 1, 1, 4, 3 }));
        barcodeSymbols.put(((char)29), new BarcodeSymbolTable((char)29, 93, new byte[] { 1, 1, 1, 3, 4, 1 }));
        barcodeSymbols.put(((char)30), new BarcodeSymbolTable((char)30, 94, new byte[] { 1, 3, 1, 1, 4, 1 }));
        barcodeSymbols.put(((char)31), new BarcodeSymbolTable((char)31, 95, new byte[] { 1, 1, 4, 1, 1, 3 }));
        // Characters from ' ' to '_' take values 0 to 63, each 32 below their char code. For
        // example, 'A' (65) has value 33. Lowercase letters and other characters not listed here
        // have no entry, so text containing 'a' makes CalculateCheckDigit throw.
        barcodeSymbols.put((' '), new BarcodeSymbolTable(' ', 0, new byte[] { 2, 1, 2, 2, 2, 2 }));
        barcodeSymbols.put(('!'), new BarcodeSymbolTable('!', 1, new byte[] { 2, 2, 2, 1, 2, 2 }));
        barcodeSymbols.put(('"'), new BarcodeSymbolTable('"', 2, new byte[] { 2, 2, 2, 2, 2, 1 }));
        barcodeSymbols.put(('#'), new BarcodeSymbolTable('#', 3, new byte[] { 1, 2, 1, 2, 2, 3 }));
        barcodeSymbols.put(('$'), new BarcodeSymbolTable('$', 4, new byte[] { 1, 2, 1, 3, 2, 2 }));
        barcodeSymbols.put(('%'), new BarcodeSymbolTable('%', 5, new byte[] { 1, 3, 1, 2, 2, 2 }));
        barcodeSymbols.put(('&'), new BarcodeSymbolTable('&', 6, new byte[] { 1, 2, 2, 2, 1, 3 }));
        barcodeSymbols.put(('\''), new BarcodeSymbolTable('\'', 7, new byte[] { 1, 2, 2, 3, 1, 2 }));
        barcodeSymbols.put(('('), new BarcodeSymbolTable('(', 8, new byte[] { 1, 3, 2, 2, 1, 2 }));
        barcodeSymbols.put((')'), new BarcodeSymbolTable(')', 9, new byte[] { 2, 2, 1, 2, 1, 3 }));
        barcodeSymbols.put(('*'), new BarcodeSymbolTable('*', 10, new byte[] { 2, 2, 1, 3, 1, 2 }));
        barcodeSymbols.put(('+'), new BarcodeSymbolTable('+', 11, new byte[] { 2, 3, 1, 2, 1, 2 }));
        barcodeSymbols.put((','), new BarcodeSymbolTable(',', 12, new byte[] { 1, 1, 2, 2, 3, 2 }));
        barcodeSymbols.put(('-'), new BarcodeSymbolTable('-', 13, new byte[] { 1, 2, 2, 1, 3, 2 }));
        barcodeSymbols.put(('.'), new BarcodeSymbolTable('.', 14, new byte[] { 1, 2, 2, 2, 3, 1 }));
        barcodeSymbols.put(('/'), new BarcodeSymbolTable('/', 15, new byte[] { 1, 1, 3, 2, 2, 2 }));
        barcodeSymbols.put(('0'), new BarcodeSymbolTable('0', 16, new byte[] { 1, 2, 3, 1, 2, 2 }));
        barcodeSymbols.put(('1'), new BarcodeSymbolTable('1', 17, new byte[] { 1, 2, 3, 2, 2, 1 }));
        barcodeSymbols.put(('2'), new BarcodeSymbolTable('2', 18, new byte[] { 2, 2, 3, 2, 1, 1 }));
        barcodeSymbols.put(('3'), new BarcodeSymbolTable('3', 19, new byte[] { 2, 2, 1, 1, 3, 2 }));
        barcodeSymbols.put(('4'), new BarcodeSymbolTable('4', 20, new byte[] { 2, 2, 1, 2, 3, 1 }));
        barcodeSymbols.put(('5'), new BarcodeSymbolTable('5', 21, new byte[] { 2, 1, 3, 2, 1, 2 }));
        barcodeSymbols.put(('6'), new BarcodeSymbolTable('6', 22, new byte[] { 2, 2, 3, 1, 1, 2 }));
        barcodeSymbols.put(('7'), new BarcodeSymbolTable('7', 23, new byte[] { 3, 1, 2, 1, 3, 1 }));
        barcodeSymbols.put(('8'), new BarcodeSymbolTable('8', 24, new byte[] { 3, 1, 1, 2, 2, 2 }));
        barcodeSymbols.put(('9'), new BarcodeSymbolTable('9', 25, new byte[] { 3, 2, 1, 1, 2, 2 }));
        barcodeSymbols.put((':'), new BarcodeSymbolTable(':', 26, new byte[] { 3, 2, 1, 2, 2, 1 }));
        barcodeSymbols.put((';'), new BarcodeSymbolTable(';', 27, new byte[] { 3, 1, 2, 2, 1, 2 }));
        barcodeSymbols.put(('<'), new BarcodeSymbolTable('<', 28, new byte[] { 3, 2, 2, 1, 1, 2 }));
        barcodeSymbols.put(('='), new BarcodeSymbolTable('=', 29, new byte[] { 3, 2, 2, 2, 1, 1 }));
        barcodeSymbols.put(('>'), new BarcodeSymbolTable('>', 30, new byte[] { 2, 1, 2, 1, 2, 3 }));
        barcodeSymbols.put(('?'), new BarcodeSymbolTable('?', 31, new byte[] { 2, 1, 2, 3, 2, 1 }));
        barcodeSymbols.put(('@'), new BarcodeSymbolTable('@', 32, new byte[] { 2, 3, 2, 1, 2, 1 }));
        barcodeSymbols.put(('A'), new BarcodeSymbolTable('A', 33, new byte[] { 1, 1, 1, 3, 2, 3 }));
        barcodeSymbols.put(('B'), new BarcodeSymbolTable('B', 34, new byte[] { 1, 3, 1, 1, 2, 3 }));
        barcodeSymbols.put(('C'), new BarcodeSymbolTable('C', 35, new byte[] { 1, 3, 1, 3, 2, 1 }));
        barcodeSymbols.put(('D'), new BarcodeSymbolTable('D', 36, new byte[] { 1, 1, 2, 3, 1, 3 }));
        barcodeSymbols.put(('E'), new BarcodeSymbolTable('E', 37, new byte[] { 1, 3, 2, 1, 1, 3 }));
        barcodeSymbols.put(('F'), new BarcodeSymbolTable('F', 38, new byte[] { 1, 3, 2, 3, 1, 1 }));
        barcodeSymbols.put(('G'), new BarcodeSymbolTable('G', 39, new byte[] { 2, 1, 1, 3, 1, 3 }));
        barcodeSymbols.put(('H'), new BarcodeSymbolTable('H', 40, new byte[] { 2, 3, 1, 1, 1, 3 }));
        barcodeSymbols.put(('I'), new BarcodeSymbolTable('I', 41, new byte[] { 2, 3, 1, 3, 1, 1 }));
        barcodeSymbols.put(('J'), new BarcodeSymbolTable('J', 42, new byte[] { 1, 1, 2, 1, 3, 3 }));
        barcodeSymbols.put(('K'), new BarcodeSymbolTable('K', 43, new byte[] { 1, 1, 2, 3, 3, 1 }));
        barcodeSymbols.put(('L'), new BarcodeSymbolTable('L', 44, new byte[] { 1, 3, 2, 1, 3, 1 }));
        barcodeSymbols.put(('M'), new BarcodeSymbolTable('M', 45, new byte[] { 1, 1, 3, 1, 2, 3 }));
        barcodeSymbols.put(('N'), new BarcodeSymbolTable('N', 46, new byte[] { 1, 1, 3, 3, 2, 1 }));
        barcodeSymbols.put(('O'), new BarcodeSymbolTable('O', 47, new byte[] { 1, 3, 3, 1, 2, 1 }));
        barcodeSymbols.put(('P'), new BarcodeSymbolTable('P', 48, new byte[] { 3, 1, 3, 1, 2, 1 }));
        barcodeSymbols.put(('Q'), new BarcodeSymbolTable('Q', 49, new byte[] { 2, 1, 1, 3, 3, 1 }));
        barcodeSymbols.put(('R'), new BarcodeSymbolTable('R', 50, new byte[] { 2, 3, 1, 1, 3, 1 }));
        barcodeSymbols.put(('S'), new BarcodeSymbolTable('S', 51, new byte[] { 2, 1, 3, 1, 1, 3 }));
        barcodeSymbols.put(('T'), new BarcodeSymbolTable('T', 52, new byte[] { 2, 1, 3, 3, 1, 1 }));
        barcodeSymbols.put(('U'), new BarcodeSymbolTable('U', 53, new byte[] { 2, 1, 3, 1, 3, 1 }));
        barcodeSymbols.put(('V'), new BarcodeSymbolTable('V', 54, new byte[] { 3, 1, 1, 1, 2, 3 }));
        barcodeSymbols.put(('W'), new BarcodeSymbolTable('W', 55, new byte[] { 3, 1, 1, 3, 2, 1 }));
        barcodeSymbols.put(('X'), new BarcodeSymbolTable('X', 56, new byte[] { 3, 3, 1, 1, 2, 1 }));
        barcodeSymbols.put(('Y'), new BarcodeSymbolTable('Y', 57, new byte[] { 3, 1, 2, 1, 1, 3 }));
        barcodeSymbols.put(('Z'), new BarcodeSymbolTable('Z', 58, new byte[] { 3, 1, 2, 3, 1, 1 }));
        barcodeSymbols.put(('['), new BarcodeSymbolTable('[', 59, new byte[] { 3, 3, 2, 1, 1, 1 }));
        barcodeSymbols.put(('\\'), new BarcodeSymbolTable('\\', 60, new byte[] { 3, 1, 4, 1, 1, 1 }));
        barcodeSymbols.put((']'), new BarcodeSymbolTable(']', 61, new byte[] { 2, 2, 1, 4, 1, 1 }));
        barcodeSymbols.put(('^'), new BarcodeSymbolTable('^', 62, new byte[] { 4, 3, 1, 1, 1, 1 }));
        barcodeSymbols.put(('_'), new BarcodeSymbolTable('_', 63, new byte[] { 1, 1, 1, 2, 2, 4 }));
        // The entries keyed 240 to 252 fill values 96 to 103. Together with the ranges above they
        // give every value from 0 to 103 exactly once, so the reverse lookup in GetSymbol is
        // unambiguous.
        barcodeSymbols.put(((char)240), new BarcodeSymbolTable((char)240, 102, new byte[] { 4, 1, 1, 1, 3, 1 }));
        barcodeSymbols.put(((char)241), new BarcodeSymbolTable((char)241, 97, new byte[] { 4, 1, 1, 1, 1, 3 }));
        barcodeSymbols.put(((char)242), new BarcodeSymbolTable((char)242, 96, new byte[] { 1, 1, 4, 3, 1, 1 }));
        barcodeSymbols.put(((char)243), new BarcodeSymbolTable((char)243, 101, new byte[] { 3, 1, 1, 1, 4, 1 }));
        barcodeSymbols.put(((char)244), new BarcodeSymbolTable((char)244, 98, new byte[] { 4, 1, 1, 3, 1, 1 }));
        barcodeSymbols.put(((char)252), new BarcodeSymbolTable((char)252, 99, new byte[] { 1, 1, 3, 1, 4, 1 }));
        barcodeSymbols.put(((char)251), new BarcodeSymbolTable((char)251, 100, new byte[] { 1, 1, 4, 1, 3, 1 }));
        barcodeSymbols.put(((char)249), new BarcodeSymbolTable((char)249, 103, new byte[] { 2, 1, 1, 4, 1, 2 }));
        // The stop entry's value of -1 can never equal a mod-103 result, so GetSymbol never
        // returns the stop character as a check character. Its pattern has seven widths where the
        // other entries have six.
        barcodeSymbols.put(((char)255), new BarcodeSymbolTable((char)255, -1, new byte[] { 2, 3, 3, 1, 1, 1, 2 }));
    }
    
    /**
     * This function checks the encoded value with symbol table and return the symbol.
     * 
     */
    private char GetSymbol(int checkValue)
    {
    	// Values are not keys of the map, so the reverse lookup walks every entry until one
    	// matches. Each call costs time linear in the table size.
    	Enumeration symTable =
    			barcodeSymbols.elements();    
        while (symTable.hasMoreElements())
        {
        	BarcodeSymbolTable table = (BarcodeSymbolTable)symTable.nextElement();
            if (table.CheckDigit == checkValue)
            {
                return table.Symbol;
            }
        }
        // Fallback when no entry has the requested value. CalculateCheckDigit always passes 0 to
        // 102, and every one of those values is present, so it never reaches this line.
        return (char)0;
    }
    
    @Override
    protected boolean mValidate(String text) {
    	// Accepts any text, including text with characters missing from the table. Such characters
    	// are caught only when CalculateCheckDigit looks them up.
    	return true;
    }
    
    @Override
    protected Character[] CalculateCheckDigit()
            throws BarcodeException {
            // Returns null, not an empty array, when the check digit is turned off, so callers
            // have to handle null.
            if (!mEnableCheckDigit)
            {
                return null;
            }
            String text;
            int checkValue = 0;
            // ExtendedText is used whenever it is non-empty, and Text only when ExtendedText is
            // empty. The check character therefore covers whichever string is actually encoded.
            if (ExtendedText.equals(""))
            {
                text = Text;
            }
            else
            {
                text = ExtendedText;
            }
            int index = 0;
            for (char inChar : text.toCharArray())
            {
            	// Lookup is by the character itself, so a char with no entry returns null.
            	BarcodeSymbolTable barcodeSymTable = (BarcodeSymbolTable)barcodeSymbols.get(inChar);
               
                if (barcodeSymTable == null)
                {
                    // Fails on the first unsupported character. No partial sum is returned.
                    throw new BarcodeException("Barcode Text contains characters that are not accepted by this barcode specification.");
                }

                // Weights start at 1 for the first character. For "AB", 'A' adds 33 × 1 and 'B'
                // adds 34 × 2, giving 101.
                checkValue += (barcodeSymTable.CheckDigit) * (index + 1);
                index++;
            }
            // Adds 103, the value the table gives the start character (char)249, so the start
            // character counts with weight 1. For "AB" the sum becomes 204.
            checkValue += 103;
            // Reduces the sum to the range 0 to 102. For "AB", 204 % 103 = 101. For "A" alone, (33
            // + 103) % 103 = 33.
            checkValue = checkValue % 103;
            
            // Turns the numeric check value back into a character. For "AB", 101 maps to
            // (char)243; for "A", 33 maps back to 'A'. The result is returned as a single-element
            // array.
            Character[] checkdigit = { GetSymbol(checkValue) };
            return checkdigit;
        }
}
