/*
 * Draws a one-dimensional barcode on an Android Canvas. getTextToEncode checks the text and builds
 * the string to encode. The getExtendedText and CalculateCheckDigit hooks are empty or return null
 * in this class. onDraw turns each character into alternating dark and light elements, whose
 * widths come from the BarcodeSymbolTable entries in barcodeSymbols. Each orientation makes a
 * measuring pass and then a matching drawing pass. The drawing pass records corner and edge
 * coordinates (mXTop, mYTop, mXPoint, mYPoint, mXBottom), which drawBarcodeText reads, so text
 * drawing depends on onDraw having run first. Text and isCheckDigitAdded carry state from one call
 * to the next, so repeated draws do not append the check digit twice.
 */
package com.evdevex.barcode;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.evdevex.barcode.enums.BarcodeOrientation;
import com.evdevex.barcode.enums.BarcodeTextLocation;
import com.evdevex.barcode.enums.BarcodeTextPosition;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * This class is used to represent a base class for all bar-code elements
 */
public class UnidimensionalBarcode extends BarcodeBase {

    Paint barColor;

    /**
     * Holds the end coordinate of the element just laid out. After the measuring pass, which
     * starts at 0, it is the total length. After the drawing pass it is the far edge on the
     * canvas.
     */
    float barWidth;

    /**
     * Copied from barWidth at the end of onDraw, so it holds the far-edge coordinate, not a
     * length.
     */
    float barcodeWidth;

    boolean displayText;

    /**
     * Supplies symbology, orientation, margins, brushes and text settings. It is never assigned in
     * this class, yet getTextToEncode, onDraw and drawBarcodeText all dereference it.
     */
    SfBarcode mBarCode;

    String mTextElement;

    float mBarcodeX;

    float mBarcodeY;

    Paint backColor;

    double FontSize = 12;

    protected boolean check = false;

    /**
     * When true, getTextToEncode appends the check digits to Text itself, so drawBarcodeText
     * displays them.
     */
    boolean showCheckDigit;

    /**
     * Set once check digits live in Text. This stops getTextToEncode from computing and appending
     * them again on later draws.
     */
    protected boolean isCheckDigitAdded;

    /**
     * The value '\0' means no symbol. onDraw wraps the text only when both startSymbol and
     * stopSymbol are non-zero.
     */
    char startSymbol = '\0';

    char stopSymbol = '\0';

    /**
     * Extra space added after a character whose pattern has an odd number of elements. For UPC,
     * onDraw overwrites it with NarrowBarWidth.
     */
    float intercharacterGap = 1;

    /**
     * The setter rejects negatives, but drawBarcodeText positions text with
     * mBarCode.TextGapHeight, not this field.
     */
    float TextGapHeight = 5;

    BarcodeTextPosition textAlignment = BarcodeTextPosition.Center;

    BarcodeTextLocation textDisplayLocation = BarcodeTextLocation.Bottom;

    boolean encodeStartStopSymbols = true;

    /**
     * Values must be BarcodeSymbolTable instances, because onDraw casts every element. Keys are
     * never consulted: lookup scans the values for a matching Symbol.
     */
    Dictionary barcodeSymbols;

    /**
     * Rebuilt for every element during both passes of onDraw.
     */
    RectF rectF;

    /**
     * onDraw declares local Path variables with the same name, so drawing never reads or writes
     * this field.
     */
    Path path;

    /**
     * mXTop and mYTop are the top-left corner of the background rectangle drawn by onDraw.
     */
    float mXTop;

    float mYTop;

    /**
     * Horizontal layout: the right edge x. Vertical layout: the bottom edge y. drawBarcodeText
     * uses it to end-align text.
     */
    float mXPoint;

    /**
     * Set only in vertical layout, as the middle y of the barcode, for centred text.
     */
    float mYPoint;

    /**
     * Copied from Width, the end coordinate of the last dark bar drawn. Right-aligned bottom text
     * in horizontal layout ends here.
     */
    float mXBottom;

    boolean mEnableCheckDigit = false;

    /**
     * The symbol table starts empty, so onDraw matches no characters and lays out no elements
     * until the table is filled.
     */
    public UnidimensionalBarcode() {
        QuietZone = new BarcodeQuietZones();
        barcodeSymbols = new Hashtable();

    }

    /**
     * mValidate compiles this pattern on each call, so it must fit the symbology before
     * getTextToEncode runs.
     */
    String mValidatorExpression = "";

    public Pattern mCodeValidator;

    float getBarWidth() {
        return barWidth;
    }

    Paint getBarColor() {
        return barColor;
    }

    void setBarColor(Paint barColor) {
        this.barColor = barColor;
    }

    Paint getBackColor() {
        return backColor;
    }

    void setBackColor(Paint backColor) {
        this.backColor = backColor;
    }


    BarcodeTextLocation getTextDisplayLocation() {
        return textDisplayLocation;
    }

    void setTextDisplayLocation(BarcodeTextLocation textDisplayLocation) {
        this.textDisplayLocation = textDisplayLocation;
    }

    double getFontSize() {
        return FontSize;
    }

    void setFontSize(double fontSize) {
        FontSize = fontSize;
    }

    boolean isShowCheckDigit() {
        return showCheckDigit;
    }

    void setShowCheckDigit(boolean showCheckDigit) {
        this.showCheckDigit = showCheckDigit;
    }

    boolean isEnableCheckDigit() {
        return mEnableCheckDigit;
    }

    void setEnableCheckDigit(boolean enableCheckDigit) {
        this.mEnableCheckDigit = enableCheckDigit;
    }

    float getBarcodeToTextGapHeight() {
        return TextGapHeight;
    }

    /**
     * Rejects negative gaps with BarcodeException and leaves the old value unchanged.
     */
    void setBarcodeToTextGapHeight(float barcodeToTextGapHeight) throws BarcodeException {
        if (barcodeToTextGapHeight < 0)
            throw new BarcodeException("Text to barcode gap cannot be negative.");
        TextGapHeight = barcodeToTextGapHeight;
    }

    BarcodeTextPosition getTextAlignment() {
        return textAlignment;
    }

    void setTextAlignment(BarcodeTextPosition textAlignment) {
        this.textAlignment = textAlignment;
    }

    float getBarcodeWidth() {
        return barcodeWidth;
    }

    boolean isEncodeStartStopSymbols() {
        return encodeStartStopSymbols;
    }

    void setEncodeStartStopSymbols(boolean encodeStartStopSymbols) {
        this.encodeStartStopSymbols = encodeStartStopSymbols;
    }
    Dictionary getBarcodeSymbols() {
        return barcodeSymbols;
    }

    void setBarcodeSymbols(Dictionary barcodeSymbols) {
        this.barcodeSymbols = barcodeSymbols;
    }

    char getStartSymbol() {
        return startSymbol;
    }

    void setStartSymbol(char startSymbol) {
        this.startSymbol = startSymbol;
    }

    char getStopSymbol() {
        return stopSymbol;
    }

    void setStopSymbol(char stopSymbol) {
        this.stopSymbol = stopSymbol;
    }

    String getValidatorExpression() {
        return mValidatorExpression;
    }

    void setValidatorExpression(String validatorExpression) {
        this.mValidatorExpression = validatorExpression;
    }

    float getIntercharacterGap() {
        return intercharacterGap;
    }

    void setIntercharacterGap(float intercharacterGap) {
        this.intercharacterGap = intercharacterGap;
    }

    Path getPath() {
        return path;
    }

    void setPath(Path path) {
        this.path = path;
    }

    /**
     * Validates the barcode text and builds the text to encode, adding check digits when needed
     * @return  the text to encode
     */
    protected String getTextToEncode() throws BarcodeException {
        // Snapshot of getText() taken before Text can be extended with check digits below.
        mTextElement = getText();
        String textData = null;
        // For every symbology except UPC, the whole of Text must match the validator pattern.
        if (!mValidate(Text) && mBarCode.Symbology.name() != "UpcBarcode") {
            throw new BarcodeException("Barcode text contains characters that are not accepted by this barcode specification.");
        } else if (mBarCode.Symbology.name() == "UpcBarcode") {

            // UPC text must be all digits and 11 or 12 long. For example, "12345678901" passes,
            // while "1234567890" throws the length exception.
            if (!isNumeric(Text)) {
                throw new BarcodeException("Barcode text contains characters that are not accepted by this barcode specification.");
            } else if (isNumeric(Text) && Text.length() != 11 && Text.length() != 12) {
                throw new BarcodeException("Barcode Text Length that are not accepted by this barcode specification.");
            }
        }
        // The extended text is built first, so the text to encode and the check digits both come
        // from it.
        getExtendedText();
        // A non-empty ExtendedText, filled by getExtendedText, replaces Text as the data to
        // encode.
        if (ExtendedText.equals("")) {
            textData = Text.trim();
        } else {
            textData = ExtendedText.trim();
        }
        // UPC always computes check digits. Other symbologies do so only when enabled. Both skip
        // the step once the digits already sit in Text.
        if (!isCheckDigitAdded && (mEnableCheckDigit || mBarCode.Symbology.name() == "UpcBarcode")) {
            Character[] checkDigit = CalculateCheckDigit();
            if (checkDigit != null && checkDigit.length != 0) {
                // Example: textData "ABC" with check digits ['7'] becomes "ABC7".
                if (mBarCode.Symbology.name() != "UpcBarcode") {
                    if (mEnableCheckDigit && !isCheckDigitAdded) {
                        for (Character ch : checkDigit) {
                            textData += ch;
                        }
                    }
                } else {
                    // For UPC the returned array replaces textData wholesale, so a UPC
                    // CalculateCheckDigit result must hold every character to encode, not just the
                    // check digit.
                    textData = "";
                    for (char ch : checkDigit)
                        textData += Character.toString(ch);
                }
                if (showCheckDigit && checkDigit[checkDigit.length - 1] != '\0' && !isCheckDigitAdded) {
                    if (textData.length() - 1 != checkDigit[checkDigit.length - 1])
                        for (Character ch : checkDigit) {
                            textData += ch;
                        }
                    isCheckDigitAdded = true;
                    // Rebuilds textData from Text or ExtendedText plus the check digits,
                    // overwriting whatever the appends above produced.
                    if (ExtendedText.equals("")) {
                        textData = Text;
                        for (Character ch : checkDigit) {
                            textData += ch;
                        }
                    } else {
                        textData = ExtendedText;
                        for (Character ch : checkDigit) {
                            textData += ch;
                        }
                    }
                }
                // Example: Text "ABC", check ['7'], showCheckDigit true. Text becomes "ABC7" and
                // textData is "ABC7". On the next call validation sees "ABC7" and no digit is
                // recomputed.
                if (showCheckDigit && mBarCode.Symbology.name() != "UpcBarcode") {
                    for (Character ch : checkDigit) {
                        Text += ch;
                    }
                } else if (showCheckDigit) {
                    textData = "";
                    for (char ch : checkDigit) {
                        textData += Character.toString(ch);
                    }
                }
                // Only a shown check digit stays in Text, so a hidden one is added again on the
                // next call.
                isCheckDigitAdded = showCheckDigit;
            }
        }
        return textData;
    }

    /**
     * Returns null in this class. getTextToEncode then skips the check-digit steps and leaves
     * textData unchanged.
     */
    protected Character[] CalculateCheckDigit() throws BarcodeException {
        Character[] checkDigit = null;
        return checkDigit;
    }

    /**
     * Requires the whole string to match, not a substring. With the pattern "[0-9]+", "123" passes
     * and "12a" fails.
     */
    @Override
    protected boolean mValidate(String data) {

        mCodeValidator = Pattern.compile(mValidatorExpression);
        return mCodeValidator.matcher(data).matches();
    }

    /**
     * Empty here. getTextToEncode calls it just before reading ExtendedText, so anything it stores
     * there becomes the encoded data.
     */
    protected void getExtendedText() {
    }

    /**
     * Draws barcode
     *
     * @param mCanvas - Canvas for drawing barcode
     * @return Returns the barcode width.
     * @throws BarcodeException if there are invalid characters in barcode text
     */
    public float onDraw(Canvas mCanvas) throws BarcodeException {
        char[] ch;
        // Throws before anything is drawn if validation fails.
        String barcodeText = getTextToEncode();
        float mXAxis = 0, mYAxis = 0;

        if (barcodeText == null || barcodeText.length() == 0)
            throw new BarcodeException("Barcode text contains characters that are not accepted by this barcode specification.");
        else if (encodeStartStopSymbols && startSymbol != '\0'
                && stopSymbol != '\0')
            barcodeText = startSymbol + barcodeText + stopSymbol;
        // Stores the full encoded UPC string so drawBarcodeText can pick the displayed digits out
        // by position.
        if (mBarCode.Symbology.name() == "UpcBarcode")
            Text = barcodeText;
        // The gap after UPC character 7 is the first space of the centre guard: one module.
        if (mBarCode.Symbology.name() == "UpcBarcode")
            intercharacterGap = NarrowBarWidth;
        // Vertical layout stacks elements downward along y, each spanning BarHeight along x.
        if (mBarCode.Orientation == BarcodeOrientation.Vertical) {
            ch = barcodeText.toCharArray();

            // First pass only measures the total barcode length
            for (int i = 0; i < ch.length; i++) {
                char x = ch[i];
                // Scans all table values for each character, stopping at the first match. A
                // character with no entry adds neither elements nor a gap.
                Enumeration e = barcodeSymbols.elements();
                while (e.hasMoreElements()) {
                    BarcodeSymbolTable bst = (BarcodeSymbolTable) e.nextElement();
                    if (bst.Symbol == x) {
                        byte[] splitedBar = bst.Bars;
                        for (int j = 0; j < splitedBar.length; j++) {
                            // Element length is Bars[j] narrow modules. Example: NarrowBarWidth 2,
                            // mYAxis 10 and Bars[j] 3 give a strip from 10 to 16, and mYAxis
                            // advances by 6.
                            barWidth = (float) splitedBar[j] * NarrowBarWidth + mYAxis;
                            rectF = new RectF(mXAxis, mYAxis, BarHeight + mXAxis, barWidth);
                            // For UPC characters at indices 2 to 7, odd j elements are dark and
                            // even j are light. Everywhere else, even j elements are dark.
                            if (mBarCode.Symbology.name() == "UpcBarcode" && i > 1 && i <= 7) {

                                if (j % 2 != 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mYAxis += rectF.height();
                                    Width = barWidth;

                                } else
                                    mYAxis += rectF.height();
                            } else {
                                if (j % 2 == 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mYAxis += rectF.height();
                                    Width = barWidth;

                                } else {
                                    mYAxis += rectF.height();
                                    // For UPC character 1 with an even-length pattern, the advance
                                    // of its final light element is undone, so that element takes
                                    // no space.
                                    if (mBarCode.Symbology.name() == "UpcBarcode" && (splitedBar.length % 2 == 0) && i == 1 && j == splitedBar.length - 1)
                                        mYAxis -= rectF.height();
                                }
                            }
                        }
                        // A gap follows only odd-length patterns, plus the even-length UPC
                        // character at index 7.
                        if ((splitedBar.length % 2) != 0 || (mBarCode.Symbology.name() == "UpcBarcode" && splitedBar.length % 2 == 0 && i == 7))
                            mYAxis += intercharacterGap;
                        break;
                    }
                }
            }


            // Centres the barcode on (mLeftMargin, mTopMargin). Example: mTopMargin 300 and a
            // measured length of 200 give y from 200 to 400.
            mXAxis = (float) (mBarCode.mLeftMargin - (BarHeight / 2));
            mYAxis = (float) (mBarCode.mTopMargin - (barWidth / 2));
            Paint backColor = new Paint();
            backColor.setColor(mBarCode.LightBarBrush);
            mXTop = mXAxis;
            mYTop = mYAxis;

            // The light background is drawn before the bars so the dark strips paint over it.
            mCanvas.drawRect(mXAxis, mYAxis, mXAxis + BarHeight, mYAxis + barWidth, backColor);
            // Records the bottom y in mXPoint and the middle y in mYPoint for text placement.
            mXPoint = mYAxis + barWidth;
            mYPoint = mYAxis + barWidth / 2;
            mXAxis = (float) (mBarCode.mLeftMargin - (BarHeight / 2));
            mYAxis = (float) (mBarCode.mTopMargin - (barWidth / 2));

            // The drawing pass repeats the measuring arithmetic exactly, so the drawn length
            // equals the measured one. Any change must be made in both loops.
            ch = barcodeText.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                char x = ch[i];
                // A fresh anti-aliased Paint in the dark brush colour is created for each
                // character.
                Paint bar = new Paint();
                bar.setAntiAlias(true);
                Enumeration e = barcodeSymbols.elements();
                bar.setColor(mBarCode.DarkBarBrush);
                while (e.hasMoreElements()) {
                    BarcodeSymbolTable bst = (BarcodeSymbolTable) e.nextElement();
                    if (bst.Symbol == x) {
                        byte[] splitedBar = bst.Bars;
                        for (int j = 0; j < splitedBar.length; j++) {
                            barWidth = (float) splitedBar[j] * NarrowBarWidth + mYAxis;

                            rectF = new RectF(mXAxis, mYAxis, BarHeight + mXAxis, barWidth);
                            if (mBarCode.Symbology.name() == "UpcBarcode" && i > 1 && i <= 7) {

                                if (j % 2 != 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mCanvas.drawPath(path, bar);
                                    mYAxis += rectF.height();
                                    Width = barWidth;

                                } else
                                    mYAxis += rectF.height();
                            } else {
                                if (j % 2 == 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mCanvas.drawPath(path, bar);
                                    mYAxis += rectF.height();
                                    Width = barWidth;

                                } else {
                                    mYAxis += rectF.height();
                                    if (mBarCode.Symbology.name() == "UpcBarcode" && (splitedBar.length % 2 == 0) && i == 1 && j == splitedBar.length - 1)
                                        mYAxis -= rectF.height();
                                }
                            }
                        }
                        if ((splitedBar.length % 2) != 0 || (mBarCode.Symbology.name() == "UpcBarcode" && splitedBar.length % 2 == 0 && i == 7))
                            mYAxis += intercharacterGap;
                        break;
                    }
                }
            }
            // Width here is the end of the last dark strip, kept for later text placement.
            mXBottom = Width;
            // barWidth is now the bottom y coordinate, not the length. In the example above it is
            // 400.
            drawBarcodeText(BarHeight, barWidth, mCanvas);
            barcodeWidth = barWidth;
            return barWidth;
        } else {
            // Horizontal layout advances along x, each bar spanning BarHeight along y.
            ch = barcodeText.toCharArray();
            // First pass only measures the total barcode width
            for (int i = 0; i < ch.length; i++) {
                char x = ch[i];
                Enumeration e = barcodeSymbols.elements();
                while (e.hasMoreElements()) {
                    BarcodeSymbolTable bst = (BarcodeSymbolTable) e.nextElement();
                    if (bst.Symbol == x) {
                        byte[] splitedBar = bst.Bars;
                        for (int j = 0; j < splitedBar.length; j++) {
                            barWidth = (float) splitedBar[j] * NarrowBarWidth + mXAxis;
                            rectF = new RectF(mXAxis, mYAxis, barWidth, BarHeight);

                            if (mBarCode.Symbology.name() == "UpcBarcode" && i > 1 && i <= 7) {
                                if (j % 2 != 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mXAxis += rectF.width();
                                    Width = barWidth;

                                } else {
                                    mXAxis += rectF.width();
                                }
                            } else {
                                if (j % 2 == 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mXAxis += rectF.width();
                                    Width = barWidth;

                                } else {
                                    mXAxis += rectF.width();
                                    if (mBarCode.Symbology.name() == "UpcBarcode" && (splitedBar.length % 2 == 0) && i == 1 && j == splitedBar.length - 1)
                                        mXAxis -= rectF.width();
                                }
                            }
                        }
                        if ((splitedBar.length % 2) != 0 || (mBarCode.Symbology.name() == "UpcBarcode" && splitedBar.length % 2 == 0 && i == 7))
                            mXAxis += intercharacterGap;
                        break;
                    }
                }
            }

            // Centres horizontally. Example: mLeftMargin 200 and width 150 start the bars at x
            // 125.
            mXAxis = (float) ( mBarCode.mLeftMargin - (barWidth / 2));
            mYAxis = (float) (mBarCode.mTopMargin - (BarHeight / 2));
            Paint backColor = new Paint();
            backColor.setAntiAlias(true);
            backColor.setColor(mBarCode.LightBarBrush);
            mXTop = mXAxis;
            mYTop = mYAxis;

            // Background spans the measured width and BarHeight, and is drawn before the bars.
            mCanvas.drawRect(mXAxis, mYAxis, mXAxis + barWidth, mYAxis + BarHeight, backColor);
            // The right edge x, used for right-aligned top text.
            mXPoint = mXAxis + barWidth;
            mXAxis = (float) (mBarCode.mLeftMargin - (barWidth / 2));
            mYAxis = (float) (mBarCode.mTopMargin - (BarHeight / 2));

            // Same arithmetic as the measuring pass, now offset to the centred start and drawn.
            ch = barcodeText.toCharArray();
            for (int i = 0; i < ch.length; i++) {
                char x = ch[i];
                Paint bar = new Paint();
                bar.setAntiAlias(true);
                Enumeration e = barcodeSymbols.elements();
                bar.setColor(mBarCode.DarkBarBrush);
                while (e.hasMoreElements()) {
                    BarcodeSymbolTable bst = (BarcodeSymbolTable) e.nextElement();
                    if (bst.Symbol == x) {
                        byte[] splitedBar = bst.Bars;
                        for (int j = 0; j < splitedBar.length; j++) {
                            barWidth = (float) splitedBar[j] * NarrowBarWidth + mXAxis;

                            // Bars run from the centred top y down BarHeight. mYAxis does not
                            // change during this pass.
                            rectF = new RectF(mXAxis, mYAxis, barWidth, BarHeight + mYAxis);
                            if (mBarCode.Symbology.name() == "UpcBarcode" && i > 1 && i <= 7) {

                                if (j % 2 != 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mCanvas.drawPath(path, bar);
                                    mXAxis += rectF.width();
                                    Width = barWidth;

                                } else
                                    mXAxis += rectF.width();
                            } else {
                                if (j % 2 == 0) {
                                    Path path = new Path();

                                    path.addRect(rectF, Path.Direction.CW);
                                    mCanvas.drawPath(path, bar);
                                    mXAxis += rectF.width();
                                    Width = barWidth;

                                } else {
                                    mXAxis += rectF.width();
                                    if (mBarCode.Symbology.name() == "UpcBarcode" && (splitedBar.length % 2 == 0) && i == 1 && j == splitedBar.length - 1)
                                        mXAxis -= rectF.width();
                                }
                            }
                        }
                        if ((splitedBar.length % 2) != 0 || (mBarCode.Symbology.name() == "UpcBarcode" && splitedBar.length % 2 == 0 && i == 7))
                            mXAxis += intercharacterGap;
                        break;
                    }
                }
            }
            mXBottom = Width;
            // BarHeight + mYAxis is the bottom edge y, which drawBarcodeText uses as the baseline
            // reference for bottom text.
            drawBarcodeText(BarHeight + mYAxis, barWidth, mCanvas);
            barcodeWidth = barWidth;
            // Returns the right-edge x, not a width. In the example above it is 125 + 150 = 275.
            return barWidth;
        }
    }

    /**
     * Only digits count as numeric; signs, decimals and exponent notation do not. A null argument
     * throws NullPointerException, which is not caught here.
     */
    private static boolean isNumeric(String str) {

        boolean numeric = false;

        try {
            numeric = str.matches("[0-9]+");
        } catch (NumberFormatException e) {
        }
        return numeric;
    }

    /**
     * Draws Text next to the barcode when mBarCode.ShowText is set, using mBarCode's colour,
     * typeface and size. Placement comes from TextLocation and TextPosition plus the edges onDraw
     * recorded, so it is only meaningful after onDraw's drawing pass.
     */
    void drawBarcodeText(float mHeight, float mWidth, Canvas mCanvas) {
        if (mBarCode.Orientation == BarcodeOrientation.Vertical) {
            String text = Text;

            Paint textFont = new Paint();
            textFont.setAntiAlias(true);
            textFont.setColor(mBarCode.getTextColor());
            textFont.setTypeface(mBarCode.TextFont);
            textFont.setTextSize((float) mBarCode.getTextSize());
            float mWidthText = textFont.getTextSize();
            char[] ch = text.toCharArray();

            // For UPC, keeps characters 2 to 7 and 9 to 14 of the encoded string: six plus six,
            // twelve in all. Start, centre and stop positions are dropped.
            if (mBarCode.Symbology.name() == "UpcBarcode") {
                text = "";
                for (int i = 0; i < ch.length; i++) {
                    if (i > 1 && i <= 7 || i > 8 && i <= 14)
                        text += ch[i];

                }
            }
            // Centred text starts half its length above the middle y. Right-aligned text ends at
            // the bottom y.
            float mLengthText = textFont.measureText(text);
            float xTextPoint = mYPoint - mLengthText / 2;
            float yTextPoint = mXPoint - mLengthText;
            if (mBarCode.ShowText) {
                if (mBarCode.TextLocation == BarcodeTextLocation.Top) {
                    switch (mBarCode.TextPosition) {
                        case Left:
                            // Rotating 90 degrees about the anchor and then drawing at that same
                            // point makes the text run downward along the strips.
                            mCanvas.rotate(90f, mXTop + mHeight + mBarCode.TextGapHeight, mYTop);
                            // "Top" places the text to the right of the strips, one gap beyond
                            // their BarHeight extent.
                            mCanvas.drawText(text, mXTop + mHeight + mBarCode.TextGapHeight, mYTop, textFont);
                            break;
                        case Center:
                            mCanvas.rotate(90f, mXTop + mHeight + mBarCode.TextGapHeight, xTextPoint);
                            mCanvas.drawText(text, mXTop + mHeight + mBarCode.TextGapHeight, xTextPoint, textFont);
                            break;
                        case Right:
                            mCanvas.rotate(90f, mXTop + mHeight + mBarCode.TextGapHeight, yTextPoint);
                            mCanvas.drawText(text, mXTop + mHeight + mBarCode.TextGapHeight, yTextPoint, textFont);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (mBarCode.TextPosition) {
                        case Left:
                            // Bottom text sits left of the strips, offset by the text size plus
                            // the gap.
                            mCanvas.rotate(90f, mXTop - mWidthText - mBarCode.TextGapHeight, mYTop);
                            mCanvas.drawText(text, mXTop - mWidthText - mBarCode.TextGapHeight, mYTop, textFont);
                            break;
                        case Center:
                            mCanvas.rotate(90f, mXTop - mWidthText - mBarCode.TextGapHeight, xTextPoint);
                            mCanvas.drawText(text, mXTop - mWidthText - mBarCode.TextGapHeight, xTextPoint, textFont);
                            break;
                        case Right:
                            mCanvas.rotate(90f, mXTop - mWidthText - mBarCode.TextGapHeight, yTextPoint);
                            mCanvas.drawText(text, mXTop - mWidthText - mBarCode.TextGapHeight, yTextPoint, textFont);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {

            // Horizontal text reads the same Text, with the same UPC digit selection below.
            String codeText = Text;

            char ch[] = codeText.toCharArray();
            if (mBarCode.Symbology.name() == "UpcBarcode") {
                codeText = "";
                for (int i = 0; i < ch.length; i++) {
                    if (i > 1 && i <= 7 || i > 8 && i <= 14)
                        codeText += ch[i];

                }
            }
            Paint textFont = new Paint();
            textFont.setAntiAlias(true);
            textFont.setColor(mBarCode.getTextColor());

            textFont.setTypeface(mBarCode.TextFont);
            textFont.setTextSize((float) mBarCode.getTextSize());
            float mWidthText = textFont.getTextSize();
            float mLengthText = textFont.measureText(codeText);
            // Centred text is centred on mLeftMargin, the barcode's centre. Right text ends at the
            // right edge mXPoint.
            float xTextPoint = ((float) (mBarCode.mLeftMargin - (mLengthText / 2)));
            float yTextPoint = mXPoint - mLengthText;

            if (mBarCode.ShowText) {
                if (mBarCode.TextLocation == BarcodeTextLocation.Top) {
                    switch (mBarCode.TextPosition) {
                        case Left:
                            // Top text has its baseline one gap above the background's top edge.
                            mCanvas.drawText(codeText, mXTop, mYTop - mBarCode.TextGapHeight, textFont);
                            break;
                        case Center:
                            mCanvas.drawText(codeText, xTextPoint, mYTop - mBarCode.TextGapHeight, textFont);
                            break;
                        case Right:
                            mCanvas.drawText(codeText, yTextPoint, mYTop - mBarCode.TextGapHeight, textFont);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (mBarCode.TextPosition) {
                        case Left:
                            // Bottom baseline is the bottom edge plus text size plus gap. Example:
                            // bottom 250, size 12, gap 5 gives baseline 267.
                            mCanvas.drawText(codeText, mXTop, mHeight + mWidthText + mBarCode.TextGapHeight, textFont);
                            break;
                        case Center:
                            mCanvas.drawText(codeText, xTextPoint, mHeight + mWidthText + mBarCode.TextGapHeight, textFont);
                            break;
                        case Right:
                            // Right-aligned bottom text ends at the last dark bar, mXBottom,
                            // rather than at the background edge.
                            mCanvas.drawText(codeText, mXBottom - mLengthText, mHeight + mWidthText + mBarCode.TextGapHeight, textFont);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
