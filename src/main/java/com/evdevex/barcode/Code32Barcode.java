/*
 * Checks that the text is exactly eight decimal digits, computes a mod-10 check digit from them,
 * and writes the whole number (with the check digit when enabled) in base 32, led by a fixed '0'.
 * getTextToEncode validates and then calls GetBarcodeSymbols. That call stores the check digit in
 * checkSumSymbols and hands the joined digits to getDataToEncode, which does the base-32
 * conversion against the symbol table. The Code39Barcode constructor fills the full table first;
 * initialize then reassigns values and prunes it to 32 data symbols plus '*'.
 */
package com.evdevex.barcode;

import java.util.Enumeration;

class Code32Barcode
  extends Code39Barcode
{
  /**
   * Holds the check character from the last GetBarcodeSymbols call; getTextToEncode reads element
   * 0 of it, so that call must come first.
   */
  private Character[] checkSumSymbols = null;
  
  public Code32Barcode()
  {
    // Runs after the Code39Barcode constructor has already filled the full table, so the puts
    // below replace existing entries and the removals prune what is left.
    initialize();
  }
  
  private void initialize()
  {
    this.startSymbol = '*';
    this.stopSymbol = '*';
    
    // Anchored pattern that accepts only digits, because the text is later parsed as a decimal
    // number; letters appear only as base-32 output digits.
    this.mValidatorExpression = "^[0-9]*$";
    this.barcodeSymbols.put(Character.valueOf('0'), new BarcodeSymbolTable('0', 0, new byte[] { 1, 1, 1, 3, 3, 1, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('1'), new BarcodeSymbolTable('1', 1, new byte[] { 3, 1, 1, 3, 1, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('2'), new BarcodeSymbolTable('2', 2, new byte[] { 1, 1, 3, 3, 1, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('3'), new BarcodeSymbolTable('3', 3, new byte[] { 3, 1, 3, 3, 1, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('4'), new BarcodeSymbolTable('4', 4, new byte[] { 1, 1, 1, 3, 3, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('5'), new BarcodeSymbolTable('5', 5, new byte[] { 3, 1, 1, 3, 3, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('6'), new BarcodeSymbolTable('6', 6, new byte[] { 1, 1, 3, 3, 3, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('7'), new BarcodeSymbolTable('7', 7, new byte[] { 1, 1, 1, 3, 1, 1, 3, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('8'), new BarcodeSymbolTable('8', 8, new byte[] { 3, 1, 1, 3, 1, 1, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('9'), new BarcodeSymbolTable('9', 9, new byte[] { 1, 1, 3, 3, 1, 1, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('B'), new BarcodeSymbolTable('B', 10, new byte[] { 1, 1, 3, 1, 1, 3, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('C'), new BarcodeSymbolTable('C', 11, new byte[] { 3, 1, 3, 1, 1, 3, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('D'), new BarcodeSymbolTable('D', 12, new byte[] { 1, 1, 1, 1, 3, 3, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('F'), new BarcodeSymbolTable('F', 13, new byte[] { 1, 1, 3, 1, 3, 3, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('G'), new BarcodeSymbolTable('G', 14, new byte[] { 1, 1, 1, 1, 1, 3, 3, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('H'), new BarcodeSymbolTable('H', 15, new byte[] { 3, 1, 1, 1, 1, 3, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('J'), new BarcodeSymbolTable('J', 16, new byte[] { 1, 1, 1, 1, 3, 3, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('K'), new BarcodeSymbolTable('K', 17, new byte[] { 3, 1, 1, 1, 1, 1, 1, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('L'), new BarcodeSymbolTable('L', 18, new byte[] { 1, 1, 3, 1, 1, 1, 1, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('M'), new BarcodeSymbolTable('M', 19, new byte[] { 3, 1, 3, 1, 1, 1, 1, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('N'), new BarcodeSymbolTable('N', 20, new byte[] { 1, 1, 1, 1, 3, 1, 1, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('P'), new BarcodeSymbolTable('P', 21, new byte[] { 1, 1, 3, 1, 3, 1, 1, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('Q'), new BarcodeSymbolTable('Q', 22, new byte[] { 1, 1, 1, 1, 1, 1, 3, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('R'), new BarcodeSymbolTable('R', 23, new byte[] { 3, 1, 1, 1, 1, 1, 3, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('S'), new BarcodeSymbolTable('S', 24, new byte[] { 1, 1, 3, 1, 1, 1, 3, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('T'), new BarcodeSymbolTable('T', 25, new byte[] { 1, 1, 1, 1, 3, 1, 3, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('U'), new BarcodeSymbolTable('U', 26, new byte[] { 3, 3, 1, 1, 1, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('V'), new BarcodeSymbolTable('V', 27, new byte[] { 1, 3, 3, 1, 1, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('W'), new BarcodeSymbolTable('W', 28, new byte[] { 3, 3, 3, 1, 1, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('X'), new BarcodeSymbolTable('X', 29, new byte[] { 1, 3, 1, 1, 3, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('Y'), new BarcodeSymbolTable('Y', 30, new byte[] { 3, 3, 1, 1, 3, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('Z'), new BarcodeSymbolTable('Z', 31, new byte[] { 1, 3, 3, 1, 3, 1, 1, 1, 1 }));
    // '*' also has value 0, so every value lookup skips it and '0' stays the only match for zero.
    this.barcodeSymbols.put(Character.valueOf('*'), new BarcodeSymbolTable('*', 0, new byte[] { 1, 3, 1, 1, 3, 1, 3, 1, 1 }));
    // Drops the Code 39 symbols that are not Code 32 digits, so each value has one symbol.
    for (char symbol : "AEIO-. $/+%".toCharArray()) {
      // After this, 33 entries remain: 32 symbols for the values 0 to 31, plus '*'.
      this.barcodeSymbols.remove(Character.valueOf(symbol));
    }
  }
  
  // Luhn-style check digit over the eight digits: every second digit is doubled and its digits summed.
  protected Character[] CalculateCheckDigit()
  {
    // Reads Text by index, so it needs at least eight digits; getTextToEncode checks the length
    // first. Example for 12345678: the odd positions give 1+3+5+7 = 16, the doubled digits 4, 8,
    // 12, 16 give digit sums 4+8+1+2+1+6 = 22, and 38 % 10 = 8 yields '8'.
    int totalOdd1 = Text.charAt(0) - '0';
    int totalEven2 = (Text.charAt(1) - '0') * 2;
    int totalOdd3 = Text.charAt(2) - '0';
    int totalEven4 = (Text.charAt(3) - '0') * 2;
    int totalOdd5 = Text.charAt(4) - '0';
    int totalEven6 = (Text.charAt(5) - '0') * 2;
    int totalOdd7 = Text.charAt(6) - '0';
    int totalEven8 = (Text.charAt(7) - '0') * 2;
    // Splits each doubled value (0 to 18) into tens and units, so 16 counts as 1+6 = 7.
    int EvenTotal = totalEven2 / 10 + totalEven4 / 10 + totalEven6 / 10 + totalEven8 / 10 + totalEven2 % 10 + totalEven4 % 10 + totalEven6 % 10 + totalEven8 % 10;
    int totalOdd = totalOdd1 + totalOdd3 + totalOdd5 + totalOdd7;
    int sum = (EvenTotal + totalOdd) % 10;
    // The remainder itself becomes the digit; 48 is the character code of '0'.
    return new Character[] { Character.valueOf((char)(sum + 48)) };
  }
  
  protected String GetBarcodeSymbols()
  {
    String str = "";
    // The check digit is computed whether or not it is enabled; the flag only decides whether it
    // joins the number that is encoded.
    this.checkSumSymbols = CalculateCheckDigit();
    if (this.checkSumSymbols != null) {
      for (int i = 0; i < this.checkSumSymbols.length; i++) {
        if (this.mEnableCheckDigit) {
          str = str + this.checkSumSymbols[i];
        }
      }
    }
    // With the check digit the number has at most nine digits (999999999), which fits in an int
    // for parseInt.
    return getDataToEncode(Text + str);
  }
  
  // Converts the numeric data to base 32, using the symbol table's check digits as digit values.
  protected String getDataToEncode(String originalData)
  {
    String symbols = "";
    int remainder = 0;
    // Leading zeros of the text are lost here, since the conversion works on the numeric value.
    int data = Integer.parseInt(originalData);
    while (data != 0)
    {
      // Digits come out least significant first and are prepended, so the result reads most
      // significant first. Example 123456788: the remainders 20, 8, 19, 23, 21, 3 map to N, 8, M,
      // R, P, 3, giving 3PRM8N.
      remainder = data % 32;
      data /= 32;
      Enumeration en = this.barcodeSymbols.elements();
      while (en.hasMoreElements())
      {
        BarcodeSymbolTable entry = (BarcodeSymbolTable)en.nextElement();
        // After initialize each value 0 to 31 has exactly one non-'*' entry, so exactly one symbol
        // is added per base-32 digit.
        if (entry.CheckDigit == remainder && entry.Symbol != '*')
        {
          char value = entry.Symbol;
          symbols = value + symbols;
        }
      }
    }
    // The fixed '0' leads the output, so 123456788 becomes 03PRM8N, and a value of zero skips the
    // loop and gives just "0".
    symbols = "0" + symbols;
    return symbols;
  }
  
  protected String getTextToEncode()
    throws BarcodeException
  {
    this.mTextElement = getText();
    // Exactly eight characters are required because CalculateCheckDigit reads positions 0 to 7 and
    // the result must stay within int range.
    if (Text.length() != 8) {
      throw new BarcodeException("Barcode Text Length that are not accepted by this barcode specification.");
    }
    if (!mValidate(Text)) {
      throw new BarcodeException("Barcode text contains characters that are not accepted by this barcode specification.");
    }
    String code = GetBarcodeSymbols();
    // Text is lengthened only after encoding, so the check digit is encoded once and also shown in
    // the text; checkSumSymbols was filled by GetBarcodeSymbols just above.
    if ((this.showCheckDigit) && (this.mEnableCheckDigit)) {
      Text = (Text + this.checkSumSymbols[0]);
    }
    return code;
  }
}
