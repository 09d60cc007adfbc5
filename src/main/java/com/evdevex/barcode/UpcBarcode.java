/*
 * Turns a string of digits into the character sequence this barcode draws. The constructor
 * switches check-digit mode on and fills the inherited symbol map with one width pattern per
 * digit, plus a 'B' entry. CalculateCheckDigit validates the text, computes a weighted check
 * digit, and builds the sequence with the '6' and 'B' markers inserted.
 */
package com.evdevex.barcode;

/// <summary>
/// Implements 1D barcode with Code Upc barcode symbology.
/// </summary>
class UpcBarcode extends UnidimensionalBarcode {
    /// <summary>
    /// Initializes a new instance of the <see cref="UpcBarcode"/> class.
    /// </summary>
    public UpcBarcode() {
        // Check digits are enabled before the symbol table is built, so every instance computes
        // the check digit.
        mEnableCheckDigit = true;
        initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="UpcBarcode"/> class.
    /// </summary>
    /// <param name="text">Contains data to encode</param>
    public UpcBarcode(String text) {
        this();
        // Text is assigned after this() has run, so the symbol map already exists.
        Text = text;
    }

    /// <summary>
    /// Initializes the start and stop symbols and the symbol table
    /// </summary>
    private void initialize() {
        final char FNC1 = (char) 253;
        final char FNC2 = (char) 255;
        startSymbol = FNC1;
        stopSymbol = FNC2;

// Initializing Validator Expression
        mValidatorExpression = "";
        // Each digit maps to a four-entry width pattern, and 'B' is the marker that
        // CalculateCheckDigit inserts after the sixth digit.
        barcodeSymbols.put('0', new BarcodeSymbolTable('0', 16, new byte[]{3, 2, 1, 1}));
        barcodeSymbols.put('1', new BarcodeSymbolTable('1', 17, new byte[]{2, 2, 2, 1}));
        barcodeSymbols.put('2', new BarcodeSymbolTable('2', 18, new byte[]{2, 1, 2, 2}));
        barcodeSymbols.put('3', new BarcodeSymbolTable('3', 19, new byte[]{1, 4, 1, 1}));
        barcodeSymbols.put('4', new BarcodeSymbolTable('4', 20, new byte[]{1, 1, 3, 2}));
        barcodeSymbols.put('5', new BarcodeSymbolTable('5', 21, new byte[]{1, 2, 3, 1}));
        barcodeSymbols.put('6', new BarcodeSymbolTable('6', 22, new byte[]{1, 1, 1, 4}));
        barcodeSymbols.put('7', new BarcodeSymbolTable('7', 23, new byte[]{1, 3, 1, 2}));
        barcodeSymbols.put('8', new BarcodeSymbolTable('8', 24, new byte[]{1, 2, 1, 3}));
        barcodeSymbols.put('9', new BarcodeSymbolTable('9', 25, new byte[]{3, 1, 1, 2}));
        barcodeSymbols.put('B', new BarcodeSymbolTable('B', 11, new byte[]{1, 1, 1, 1}));
    }

    private static boolean isNumeric(String str) {
        boolean Success = false;
        try {
            // An empty string fails the pattern and yields false.
            Success = str.matches("[0-9]+");
        } catch (NumberFormatException ignored) {

        }
        return Success;
    }

    /// <summary>
    /// Calculates the check digit
    /// </summary>
    @Override
    protected Character[] CalculateCheckDigit() {
        String code;
        // ExtendedText takes priority over Text whenever it is not empty.
        code = ExtendedText.equals("") ? Text : ExtendedText;
        Character[] result;
        boolean Numeric=isNumeric(code);
        // Any other length, or any non-digit character, makes the method return null.
        if (Numeric && code.length()==11 || Numeric && code.length()==12)
        {
            int iSum = 0;
            int iDigit = 0;
            for (int i = 1; i <= code.length(); i++)
            {
                if( i <= 11){

                    iDigit = Integer.parseInt(code.substring(i - 1, i));
                    // Positions counted from 1 weigh 3 when odd and 1 when even; a twelfth digit
                    // is left out of the sum here and dropped below.
                    if (i % 2 == 0)
                        iSum += iDigit * 1;
                    else
                        iSum += iDigit * 3;
                }

            }

            // For "00000000001" the sum is 3, so the check digit is (10 - 3) % 10 = 7.
            int iCheckSum = (10 - (iSum % 10)) % 10;
            char[] data=code.toCharArray();
            String rebuilt="";
            // Builds "6", digits 1 to 6, "B", then digits 7 to 11, so "00000000001" becomes
            // "6000000B00001".
            for(int k = 0; k < data.length; k++){
                if(k==0)
                    rebuilt+=6;
                if(k == 6){
                    rebuilt+="B"+data[k];
                }else if(k == 11){

                }else{
                    rebuilt+=data[k];
                }

            }
            code=rebuilt;
            code += iCheckSum;
            // Appending the check digit and a closing "6" gives "6000000B0000176" for the example.
            char[] charval = (code + 6).toCharArray();
            result = new Character[charval.length];
            int counter = 0;
            while (charval.length > counter)
            {
                // The for-each fills every slot in one pass, so the while loop body runs only
                // once.
                for (char ch : charval)
                    result[counter++] = ch;
            }
        }
        else{
            result = null;
        }
        return result;
    }
}
