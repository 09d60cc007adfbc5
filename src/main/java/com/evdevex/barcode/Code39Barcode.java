/*
 * Encodes text drawn from 43 data characters, using '*' as the start and stop symbol, with an
 * optional modulo-43 check character. Initialize fills barcodeSymbols with each character's value
 * and nine-element pattern. CalculateCheckDigit sums the values of the text's characters, and
 * getSymbol maps the remainder back to a character. The constructor fills the table, so a subclass
 * such as Code32Barcode starts from this full table and edits it afterwards.
 */
package com.evdevex.barcode;

import java.util.Enumeration;

class Code39Barcode
  extends UnidimensionalBarcode
{
  public Code39Barcode()
  {
    // Initialize is package-private and dispatched dynamically, so a same-package subclass that
    // overrides it would replace this table setup during construction, before the subclass's own
    // fields are initialized.
    Initialize();
  }
  
  void Initialize()
  {
    this.startSymbol = '*';
    this.stopSymbol = '*';
    
    // Anchored pattern allowing exactly the table's 43 data characters: digits, capital letters,
    // and the seven characters - . space $ / + %.
    this.mValidatorExpression = "^[0-9A-Z\\-\\. \\$/\\+%]*$";
    // Values run from 0 to 42 in table order; they are what CalculateCheckDigit sums and what
    // getSymbol searches for.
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
    this.barcodeSymbols.put(Character.valueOf('A'), new BarcodeSymbolTable('A', 10, new byte[] { 3, 1, 1, 1, 1, 3, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('B'), new BarcodeSymbolTable('B', 11, new byte[] { 1, 1, 3, 1, 1, 3, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('C'), new BarcodeSymbolTable('C', 12, new byte[] { 3, 1, 3, 1, 1, 3, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('D'), new BarcodeSymbolTable('D', 13, new byte[] { 1, 1, 1, 1, 3, 3, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('E'), new BarcodeSymbolTable('E', 14, new byte[] { 3, 1, 1, 1, 3, 3, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('F'), new BarcodeSymbolTable('F', 15, new byte[] { 1, 1, 3, 1, 3, 3, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('G'), new BarcodeSymbolTable('G', 16, new byte[] { 1, 1, 1, 1, 1, 3, 3, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('H'), new BarcodeSymbolTable('H', 17, new byte[] { 3, 1, 1, 1, 1, 3, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('I'), new BarcodeSymbolTable('I', 18, new byte[] { 1, 1, 3, 1, 1, 3, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('J'), new BarcodeSymbolTable('J', 19, new byte[] { 1, 1, 1, 1, 3, 3, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('K'), new BarcodeSymbolTable('K', 20, new byte[] { 3, 1, 1, 1, 1, 1, 1, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('L'), new BarcodeSymbolTable('L', 21, new byte[] { 1, 1, 3, 1, 1, 1, 1, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('M'), new BarcodeSymbolTable('M', 22, new byte[] { 3, 1, 3, 1, 1, 1, 1, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('N'), new BarcodeSymbolTable('N', 23, new byte[] { 1, 1, 1, 1, 3, 1, 1, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('O'), new BarcodeSymbolTable('O', 24, new byte[] { 3, 1, 1, 1, 3, 1, 1, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('P'), new BarcodeSymbolTable('P', 25, new byte[] { 1, 1, 3, 1, 3, 1, 1, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('Q'), new BarcodeSymbolTable('Q', 26, new byte[] { 1, 1, 1, 1, 1, 1, 3, 3, 3 }));
    this.barcodeSymbols.put(Character.valueOf('R'), new BarcodeSymbolTable('R', 27, new byte[] { 3, 1, 1, 1, 1, 1, 3, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('S'), new BarcodeSymbolTable('S', 28, new byte[] { 1, 1, 3, 1, 1, 1, 3, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('T'), new BarcodeSymbolTable('T', 29, new byte[] { 1, 1, 1, 1, 3, 1, 3, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('U'), new BarcodeSymbolTable('U', 30, new byte[] { 3, 3, 1, 1, 1, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('V'), new BarcodeSymbolTable('V', 31, new byte[] { 1, 3, 3, 1, 1, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('W'), new BarcodeSymbolTable('W', 32, new byte[] { 3, 3, 3, 1, 1, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('X'), new BarcodeSymbolTable('X', 33, new byte[] { 1, 3, 1, 1, 3, 1, 1, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('Y'), new BarcodeSymbolTable('Y', 34, new byte[] { 3, 3, 1, 1, 3, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('Z'), new BarcodeSymbolTable('Z', 35, new byte[] { 1, 3, 3, 1, 3, 1, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('-'), new BarcodeSymbolTable('-', 36, new byte[] { 1, 3, 1, 1, 1, 1, 3, 1, 3 }));
    this.barcodeSymbols.put(Character.valueOf('.'), new BarcodeSymbolTable('.', 37, new byte[] { 3, 3, 1, 1, 1, 1, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf(' '), new BarcodeSymbolTable(' ', 38, new byte[] { 1, 3, 3, 1, 1, 1, 3, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('$'), new BarcodeSymbolTable('$', 39, new byte[] { 1, 3, 1, 3, 1, 3, 1, 1, 1 }));
    this.barcodeSymbols.put(Character.valueOf('/'), new BarcodeSymbolTable('/', 40, new byte[] { 1, 3, 1, 3, 1, 1, 1, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('+'), new BarcodeSymbolTable('+', 41, new byte[] { 1, 3, 1, 1, 1, 3, 1, 3, 1 }));
    this.barcodeSymbols.put(Character.valueOf('%'), new BarcodeSymbolTable('%', 42, new byte[] { 1, 1, 1, 3, 1, 3, 1, 3, 1 }));
    // '*' shares value 0 with '0' but getSymbol skips it; this entry brings the table to 44
    // entries, which the modulus in CalculateCheckDigit relies on.
    this.barcodeSymbols.put(Character.valueOf('*'), new BarcodeSymbolTable('*', 0, new byte[] { 1, 3, 1, 1, 3, 1, 3, 1, 1 }));
  }
  
  protected Character[] CalculateCheckDigit()
  {
    UnidimensionalBarcode uni = this;
    Character[] result = null;
    // Returns null when the check digit is disabled, so callers must accept a null result.
    if (!this.mEnableCheckDigit) {
      return null;
    }
    int checkValue = 0;
    String code;
    // ExtendedText, when non-empty, is summed instead of Text.
    if (uni.ExtendedText.equals("")) {
      code = uni.Text;
    } else {
      code = uni.ExtendedText;
    }
    for (Character ch : code.toCharArray())
    {
      // Each character's table value is added; the characters are expected to be table keys, which
      // the validator pattern limits them to.
      BarcodeSymbolTable pattern = (BarcodeSymbolTable)uni.barcodeSymbols.get(ch);
      checkValue += pattern.CheckDigit;
    }
    // Modulo over the symbol count, not counting the start/stop symbol.
    checkValue %= uni.barcodeSymbols.size() - 1;
    // Example: CODE39 sums 12+24+13+14+3+9 = 75, and 75 % 43 = 32 maps to 'W'. For a Code 32 table
    // of 33 entries the same line would divide by 32.
    result = new Character[] { Character.valueOf(getSymbol(checkValue)) };
    return result;
  }
  
  private char getSymbol(int checkValue)
  {
    // Linear search over all entries for the first non-'*' symbol whose value matches; the
    // enumeration order does not matter because each data value is unique.
    UnidimensionalBarcode uni = this;
    BarcodeSymbolTable pattern;
    Enumeration en = uni.barcodeSymbols.elements();
    while (en.hasMoreElements())
    {
      pattern = (BarcodeSymbolTable)en.nextElement();
      // Skipping '*' keeps value 0 mapped to '0' rather than to the start/stop symbol.
      if (pattern.CheckDigit == checkValue && pattern.Symbol != '*') {
        return pattern.Symbol;
      }
    }
    // The NUL character is returned when no entry has the value; with this class's values 0 to 42
    // all present and a modulo-43 input, that case does not arise here.
    return '\000';
  }
}
