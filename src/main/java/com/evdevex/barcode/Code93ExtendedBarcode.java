/*
 * Converts 7-bit ASCII text into a string made only of digits, uppercase letters, space and the
 * four prefix chars 251 to 254. The constructor runs initialize(), which keeps the parent setup,
 * limits the validator pattern to ASCII and fills a 128-entry lookup table. getExtendedText() then
 * reads the inherited Text field, swaps each char for its one- or two-char sequence from that
 * table, and stores the joined result in the inherited ExtendedText field.
 */
package com.evdevex.barcode;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * <p>The <b>Code93Extended</b> the custom type of barcode generator which is used to generate the Code93Extended barcode image.
 */
 class Code93ExtendedBarcode extends Code93Barcode
{
    /**
     * Keyed by every char from 0 to 127; each value is either the char itself or a prefix from 251
     * to 254 followed by an uppercase letter. It is private, filled only in initialize() and read
     * only by getExtendedText(), so it stays null until initialize() has run.
     */
    private Dictionary<Character, char[]> mExtendedCodes;

    /**
     * Calls initialize() after the parent constructor so the table and the ASCII pattern exist
     * before any text is converted.
     */
    public Code93ExtendedBarcode()
    {
        super();
        initialize();
    }

    /**
     * Runs the parent setup first and then assigns mValidatorExpression, so the ASCII pattern here
     * replaces any value the parent set; swapping the two steps would let the parent's value win.
     */
    @Override
    void initialize()
    {
        super.initialize();
        // Matches any string whose chars all lie in 0x00 to 0x7F, including the empty string;
        // these are exactly the keys added below, so matching text never misses a lookup in
        // getExtendedText().
        mValidatorExpression = "^[\\x00-\\x7F]*$";
        // Maps each ASCII character to the Code93 characters (shift code and letter) that represent it.
        mExtendedCodes= new Hashtable
                <Character,char[]>();
        // Char 0 takes prefix 252 with 'U', apart from the 251 block that follows.
        mExtendedCodes.put((char)0, new char[] { (char)252, 'U' });
        // Chars 1 to 26 pair prefix 251 with the letter at the same alphabet position, so char n
        // gives 'A' + n - 1; for example, 13 gives 251 then 'M'.
        mExtendedCodes.put((char)1, new char[] { (char)251, 'A' });
        mExtendedCodes.put((char)2, new char[] { (char)251, 'B' });
        mExtendedCodes.put((char)3, new char[] { (char)251, 'C' });
        mExtendedCodes.put((char)4, new char[] { (char)251, 'D' });
        mExtendedCodes.put((char)5, new char[] { (char)251, 'E' });
        mExtendedCodes.put((char)6, new char[] { (char)251, 'F' });
        mExtendedCodes.put((char)7, new char[] { (char)251, 'G' });
        mExtendedCodes.put((char)8, new char[] { (char)251, 'H' });
        mExtendedCodes.put((char)9, new char[] { (char)251, 'I' });
        mExtendedCodes.put((char)10, new char[] { (char)251, 'J' });
        mExtendedCodes.put((char)11, new char[] { (char)251, 'K' });
        mExtendedCodes.put((char)12, new char[] { (char)251, 'L' });
        mExtendedCodes.put((char)13, new char[] { (char)251, 'M' });
        mExtendedCodes.put((char)14, new char[] { (char)251, 'N' });
        mExtendedCodes.put((char)15, new char[] { (char)251, 'O' });
        mExtendedCodes.put((char)16, new char[] { (char)251, 'P' });
        mExtendedCodes.put((char)17, new char[] { (char)251, 'Q' });
        mExtendedCodes.put((char)18, new char[] { (char)251, 'R' });
        mExtendedCodes.put((char)19, new char[] { (char)251, 'S' });
        mExtendedCodes.put((char)20, new char[] { (char)251, 'T' });
        mExtendedCodes.put((char)21, new char[] { (char)251, 'U' });
        mExtendedCodes.put((char)22, new char[] { (char)251, 'V' });
        mExtendedCodes.put((char)23, new char[] { (char)251, 'W' });
        mExtendedCodes.put((char)24, new char[] { (char)251, 'X' });
        mExtendedCodes.put((char)25, new char[] { (char)251, 'Y' });
        mExtendedCodes.put((char)26, new char[] { (char)251, 'Z' });
        // Chars 27 to 31 start prefix 252 at 'A', so 27 gives 'A' and 31 gives 'E'.
        mExtendedCodes.put((char)27, new char[] { (char)252, 'A' });
        mExtendedCodes.put((char)28, new char[] { (char)252, 'B' });
        mExtendedCodes.put((char)29, new char[] { (char)252, 'C' });
        mExtendedCodes.put((char)30, new char[] { (char)252, 'D' });
        mExtendedCodes.put((char)31, new char[] { (char)252, 'E' });
        // Space is the only char outside digits and letters that maps to itself.
        mExtendedCodes.put((char)32, new char[] { ' ' });
        // Chars 33 to 47 pair prefix 253 with 'A' to 'O' in order, so 45 ('-') gives 253 then 'M';
        // the colon at 58 joins this group with 'Z'.
        mExtendedCodes.put((char)33, new char[] { (char)253, 'A' });
        mExtendedCodes.put((char)34, new char[] { (char)253, 'B' });
        mExtendedCodes.put((char)35, new char[] { (char)253, 'C' });
        mExtendedCodes.put((char)36, new char[] { (char)253, 'D' });
        mExtendedCodes.put((char)37, new char[] { (char)253, 'E' });
        mExtendedCodes.put((char)38, new char[] { (char)253, 'F' });
        mExtendedCodes.put((char)39, new char[] { (char)253, 'G' });
        mExtendedCodes.put((char)40, new char[] { (char)253, 'H' });
        mExtendedCodes.put((char)41, new char[] { (char)253, 'I' });
        mExtendedCodes.put((char)42, new char[] { (char)253, 'J' });
        mExtendedCodes.put((char)43, new char[] { (char)253, 'K' });
        mExtendedCodes.put((char)44, new char[] { (char)253, 'L' });
        mExtendedCodes.put((char)45, new char[] { (char)253, 'M' });
        mExtendedCodes.put((char)46, new char[] { (char)253, 'N' });
        mExtendedCodes.put((char)47, new char[] { (char)253, 'O' });
        // Digits 48 to 57 map to themselves, one symbol each.
        mExtendedCodes.put((char)48, new char[] { '0' });
        mExtendedCodes.put((char)49, new char[] { '1' });
        mExtendedCodes.put((char)50, new char[] { '2' });
        mExtendedCodes.put((char)51, new char[] { '3' });
        mExtendedCodes.put((char)52, new char[] { '4' });
        mExtendedCodes.put((char)53, new char[] { '5' });
        mExtendedCodes.put((char)54, new char[] { '6' });
        mExtendedCodes.put((char)55, new char[] { '7' });
        mExtendedCodes.put((char)56, new char[] { '8' });
        mExtendedCodes.put((char)57, new char[] { '9' });
        mExtendedCodes.put((char)58, new char[] { (char)253, 'Z' });
        // Chars 59 to 63 continue prefix 252 with 'F' to 'J', after 27 to 31 used 'A' to 'E'; '@'
        // at 64 takes 'V'.
        mExtendedCodes.put((char)59, new char[] { (char)252, 'F' });
        mExtendedCodes.put((char)60, new char[] { (char)252, 'G' });
        mExtendedCodes.put((char)61, new char[] { (char)252, 'H' });
        mExtendedCodes.put((char)62, new char[] { (char)252, 'I' });
        mExtendedCodes.put((char)63, new char[] { (char)252, 'J' });
        mExtendedCodes.put((char)64, new char[] { (char)252, 'V' });
        // Uppercase letters 65 to 90 map to themselves, one symbol each.
        mExtendedCodes.put((char)65, new char[] { 'A' });
        mExtendedCodes.put((char)66, new char[] { 'B' });
        mExtendedCodes.put((char)67, new char[] { 'C' });
        mExtendedCodes.put((char)68, new char[] { 'D' });
        mExtendedCodes.put((char)69, new char[] { 'E' });
        mExtendedCodes.put((char)70, new char[] { 'F' });
        mExtendedCodes.put((char)71, new char[] { 'G' });
        mExtendedCodes.put((char)72, new char[] { 'H' });
        mExtendedCodes.put((char)73, new char[] { 'I' });
        mExtendedCodes.put((char)74, new char[] { 'J' });
        mExtendedCodes.put((char)75, new char[] { 'K' });
        mExtendedCodes.put((char)76, new char[] { 'L' });
        mExtendedCodes.put((char)77, new char[] { 'M' });
        mExtendedCodes.put((char)78, new char[] { 'N' });
        mExtendedCodes.put((char)79, new char[] { 'O' });
        mExtendedCodes.put((char)80, new char[] { 'P' });
        mExtendedCodes.put((char)81, new char[] { 'Q' });
        mExtendedCodes.put((char)82, new char[] { 'R' });
        mExtendedCodes.put((char)83, new char[] { 'S' });
        mExtendedCodes.put((char)84, new char[] { 'T' });
        mExtendedCodes.put((char)85, new char[] { 'U' });
        mExtendedCodes.put((char)86, new char[] { 'V' });
        mExtendedCodes.put((char)87, new char[] { 'W' });
        mExtendedCodes.put((char)88, new char[] { 'X' });
        mExtendedCodes.put((char)89, new char[] { 'Y' });
        mExtendedCodes.put((char)90, new char[] { 'Z' });
        // Chars 91 to 95 continue prefix 252 with 'K' to 'O'; the backquote at 96 takes 'W'.
        mExtendedCodes.put((char)91, new char[] { (char)252, 'K' });
        mExtendedCodes.put((char)92, new char[] { (char)252, 'L' });
        mExtendedCodes.put((char)93, new char[] { (char)252, 'M' });
        mExtendedCodes.put((char)94, new char[] { (char)252, 'N' });
        mExtendedCodes.put((char)95, new char[] { (char)252, 'O' });
        mExtendedCodes.put((char)96, new char[] { (char)252, 'W' });
        // Lowercase 97 to 122 pair prefix 254 with the matching uppercase letter, so 'q' (113)
        // gives 254 then 'Q'.
        mExtendedCodes.put((char)97, new char[] { (char)254, 'A' });
        mExtendedCodes.put((char)98, new char[] { (char)254, 'B' });
        mExtendedCodes.put((char)99, new char[] { (char)254, 'C' });
        mExtendedCodes.put((char)100, new char[] { (char)254, 'D' });
        mExtendedCodes.put((char)101, new char[] { (char)254, 'E' });
        mExtendedCodes.put((char)102, new char[] { (char)254, 'F' });
        mExtendedCodes.put((char)103, new char[] { (char)254, 'G' });
        mExtendedCodes.put((char)104, new char[] { (char)254, 'H' });
        mExtendedCodes.put((char)105, new char[] { (char)254, 'I' });
        mExtendedCodes.put((char)106, new char[] { (char)254, 'J' });
        mExtendedCodes.put((char)107, new char[] { (char)254, 'K' });
        mExtendedCodes.put((char)108, new char[] { (char)254, 'L' });
        mExtendedCodes.put((char)109, new char[] { (char)254, 'M' });
        mExtendedCodes.put((char)110, new char[] { (char)254, 'N' });
        mExtendedCodes.put((char)111, new char[] { (char)254, 'O' });
        mExtendedCodes.put((char)112, new char[] { (char)254, 'P' });
        mExtendedCodes.put((char)113, new char[] { (char)254, 'Q' });
        mExtendedCodes.put((char)114, new char[] { (char)254, 'R' });
        mExtendedCodes.put((char)115, new char[] { (char)254, 'S' });
        mExtendedCodes.put((char)116, new char[] { (char)254, 'T' });
        mExtendedCodes.put((char)117, new char[] { (char)254, 'U' });
        mExtendedCodes.put((char)118, new char[] { (char)254, 'V' });
        mExtendedCodes.put((char)119, new char[] { (char)254, 'W' });
        mExtendedCodes.put((char)120, new char[] { (char)254, 'X' });
        mExtendedCodes.put((char)121, new char[] { (char)254, 'Y' });
        mExtendedCodes.put((char)122, new char[] { (char)254, 'Z' });
        // Chars 123 to 127 end the 252 group with 'P' to 'T', so across its scattered ranges
        // prefix 252 uses each letter from 'A' to 'W' once and no two chars share a pair.
        mExtendedCodes.put((char)123, new char[] { (char)252, 'P' });
        mExtendedCodes.put((char)124, new char[] { (char)252, 'Q' });
        mExtendedCodes.put((char)125, new char[] { (char)252, 'R' });
        mExtendedCodes.put((char)126, new char[] { (char)252, 'S' });
        mExtendedCodes.put((char)127, new char[] { (char)252, 'T' });
    }


    /**
     * For n input chars the result has between n and 2n chars. For example, "Ab1" becomes 'A',
     * 254, 'B', '1', which is four chars. An empty Text gives an empty result, and a null Text
     * throws on toCharArray().
     */
    @Override
    protected void getExtendedText()
    {
        String text = Text;
        String extendedCode =  "";
        char[] extCodes;
        for (char ch:text.toCharArray())
        {
            // A char above 127 has no key, so get returns null and the for-each below throws
            // NullPointerException; only text within the validator's range avoids this.
            extCodes = mExtendedCodes.get(ch);
            for (char exChars: extCodes)
            {
                // Appends the prefix before the letter, in the order each pair was stored.
                extendedCode += exChars;
            }
        }

        // Replaces any earlier ExtendedText; if the loop throws, this line is skipped and the old
        // value remains.
        ExtendedText = extendedCode;
    }
}
