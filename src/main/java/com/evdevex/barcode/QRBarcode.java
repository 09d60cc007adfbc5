/*
 * Renders a QR symbol for the inherited Text onto an Android Canvas. Draw calls generateValues,
 * which first lets Initialize pick the input mode, ECI number, version and error correction level
 * from the text. It then builds a function-pattern grid (finders, timing, alignment, reserved
 * format and version cells), encodes and interleaves data and error correction codewords, places
 * them with a fixed mask in a second grid, writes the format bits and pads both grids with a quiet
 * zone. Draw paints each module as a square centered on the owner's margin point and adds the
 * caption; all grids and choices are instance state rebuilt on every Draw.
 */
package com.evdevex.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.evdevex.barcode.enums.BarcodeTextLocation;
import com.evdevex.barcode.enums.ErrorCorrectionLevel;
import com.evdevex.barcode.enums.QRBarcodeVersion;
import com.evdevex.barcode.enums.QRInputMode;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Keeps two parallel ModuleValue grids: mModuleValue for fixed patterns and mDataAllocationValues
 * for data bits. Draw takes the pattern grid's color and darkens a cell only when the data grid
 * has a filled black module there.
 */
class QRBarcode extends BidimensionalBarcode {
    /**
     * Owning barcode; supplies the margin point that Draw treats as the symbol's center and every
     * caption setting read by drawBarcodeText.
     */
    SfBarcode m2DBarCode;
    /**
     * Left edge x of the drawn symbol including quiet zone, set in Draw and reused by
     * drawBarcodeText for left-aligned captions.
     */
    float mXTop;

    /**
     * Top edge y of the drawn symbol; a caption above is drawn relative to this value.
     */
    float mYTop;

    /**
     * Right edge x, mXTop plus the full symbol width; used to right-align a caption placed above.
     */
    float mXPoint;

    /**
     * x reached after painting the last row, the same right edge up to float rounding; used to
     * right-align a caption placed below.
     */
    float mXBottom;

    double mAvailableWidthX;

    double mAvailableHeightY ;

    /**
     * Function-pattern grid whose mIsFilled marks cells that data placement must skip; after
     * addQuietZone it also holds the light border.
     */
    private ModuleValue mModuleValue[][];

    /**
     * Per-version, per-level tables (data and EC codeword counts, block layout, format and version
     * bits), rebuilt in generateValues once Initialize has fixed version and level.
     */
    private QRBarcodeValues mQRBarcodeValues;

    /**
     * Side of the symbol in modules without quiet zone: 21 for version 1 plus four per version,
     * e.g. version 40 gives 21 + 4 * 39 = 177.
     */
    private int mNoOfModules = 21;

    /**
     * Holds a count of data codewords copied from mNumberOfDataCodeWord, not a count of bits.
     */
    private int mDataBits;

    /**
     * Block layout; with six entries, index 0 and 3 are the block counts of the two groups and
     * index 2 and 5 their data codewords per block, otherwise only index 0, the block count, is
     * read.
     */
    private int mBlocks[];

    /**
     * Data-module grid, same size as mModuleValue; cells under function patterns stay unfilled and
     * light.
     */
    private ModuleValue mDataAllocationValues[][];

    /**
     * Set by setInputMode; Initialize compares it with the detected mode but then replaces
     * InputMode with the detected one in every case.
     */
    private boolean mIsUserMentionedMode = false;
    /**
     * True once a version other than Auto is set; Initialize then keeps that version and only
     * checks that the text fits.
     */
    private boolean mIsUserMentionedVersion = false;
    /**
     * Set to true by the constructor and by setErrorCorrectionLevel; while true, Initialize keeps
     * the current level instead of choosing one.
     */
    private boolean mIsUserMentionedErrorCorrectionLevel = false;
    /**
     * Whether byte-mode data starts with an ECI header; cleared and recomputed by Initialize for
     * each text.
     */
    private boolean mIsEci = false;
    /**
     * ECI number written in the header and mapped to a Charset by getEciCharset; 3 stays when no
     * listed character set matches.
     */
    private int mEciAssignmentNumber = 3;
    QRBarcodeVersion QRVersion;
    QRInputMode InputMode;
    /**
     * Screen density capped at 2, so a module is at most 20 pixels wide.
     */
    float density;
    /**
     * Starts at version 1, numeric mode and level High with a two-module quiet zone; Initialize
     * may replace mode and version on the first Draw.
     */
    public QRBarcode() {
        // Capping density keeps the symbol from growing past 20 pixels per module on dense
        // screens.
        if (SfBarcode.DENSITY > 2) { density = 2; } else { density = SfBarcode.DENSITY; }
        this.XDimension = 10 * density;
        this.XDimension = 10 * density;

        // QuietZone.All is read as a module count by Draw and addQuietZone, so 2 adds two light
        // modules on every side.
        QuietZone.All = 2;
        QRVersion = QRBarcodeVersion.Version01;
        InputMode = QRInputMode.NumericMode;
        ErrorCorrectionLevel level = mErrorCorrectionLevel;
        // High is flagged as the user's choice, so automatic version selection fits the text at
        // High instead of picking a level.
        mErrorCorrectionLevel = ErrorCorrectionLevel.High;
        mIsUserMentionedErrorCorrectionLevel = true;
    }

    public QRBarcodeVersion getQRVersion() {
        return QRVersion;
    }

    /**
     * mNoOfModules follows the enum value here, so grids sized later in generateValues match it,
     * e.g. a value of 3 gives 21 + 8 = 29. Setting Auto leaves the flag as it was so Initialize
     * can pick a version.
     */
    public void setQRVersion(QRBarcodeVersion qRVersion) {
        this.QRVersion = qRVersion;
        mNoOfModules = 21 + (4 * (QRVersion.getValue() - 1));
        if (qRVersion != QRBarcodeVersion.Auto) {
            mIsUserMentionedVersion = true;
        }
    }

    ErrorCorrectionLevel mErrorCorrectionLevel;

    private ErrorCorrectionLevel getErrorCorrectionLevel() {
        return mErrorCorrectionLevel;
    }

    /**
     * Any level set here is kept by Initialize, which then only looks up the capacity for it.
     */
    private void setErrorCorrectionLevel(ErrorCorrectionLevel mErrorCorrectionLevel) {
        this.mErrorCorrectionLevel = mErrorCorrectionLevel;
        mIsUserMentionedErrorCorrectionLevel = true;
    }

    public QRInputMode getInputMode() {
        return InputMode;
    }

    /**
     * The mode set here is only compared with the detected mode; Initialize overwrites InputMode
     * with the mode the text needs.
     */
    public void setInputMode(QRInputMode inputMode) {
        this.InputMode = inputMode;
        mIsUserMentionedMode = true;
    }

    /**
     * Rebuilds every grid through generateValues before painting, so changes to Text, version or
     * level show on the next call; a BarcodeException for text that does not fit stops before
     * anything is painted.
     */
    void Draw(Canvas canvas) throws BarcodeException {
        generateValues();
        Paint barcodeBlack = new Paint();
        barcodeBlack.setColor(Color.BLACK);
        barcodeBlack.setAntiAlias(true);
        Paint barcodeWhite = new Paint();
        barcodeWhite.setColor(Color.WHITE);
        barcodeWhite.setAntiAlias(true);
        float xAccumulator = 0;
        float yAccumulator = 0;
        // Quiet zone width in modules; the grids from addQuietZone are this many modules larger on
        // each side.
        int arrayWidth = (int) QuietZone.All;
        int matrixWidth = mNoOfModules + (arrayWidth * 2);
        int matrixHeight = mNoOfModules + (arrayWidth * 2);

        // These loops only sum widths: xAccumulator ends as matrixHeight * XDimension and
        // yAccumulator as matrixWidth * XDimension, e.g. version 1 with a two-module zone and
        // density 2 gives 25 * 20 = 500 pixels each way.
        for (int i = 0; i < matrixWidth; i++) {
            xAccumulator = 0;
            for (int j = 0; j < matrixHeight; j++) {
                xAccumulator += this.XDimension;
            }
            yAccumulator += this.XDimension;
        }
        // Center the symbol on the margin point
        float xPos = (float) (m2DBarCode.mLeftMargin - (xAccumulator / 2));
        // With the 500-pixel example and a margin point of (300, 400), the symbol spans x 50 to
        // 550 and y 150 to 650.
        float yPos = (float) (m2DBarCode.mTopMargin - (yAccumulator / 2));
        mXTop = xPos;
        mYTop = yPos;
        mXPoint = xPos + xAccumulator;

        // Outer index i advances yPos, so it walks rows; inner j walks columns starting again from
        // mXTop.
        for (int i = 0; i < matrixWidth; i++) {
            xPos = mXTop;
            for (int j = 0; j < matrixHeight; j++) {
                Paint barcodePainter = null;
                // Data cells are unfilled and light in the pattern grid, so this start color is
                // light for them and only the data grid below can darken them.
                if (mModuleValue[i][j].mIsBlack) {
                    barcodePainter = barcodeBlack;
                } else {
                    barcodePainter = barcodeWhite;
                }

                // Data modules are stored column-first, hence the swapped indices
                if (mDataAllocationValues[j][i].mIsFilled) {
                    // A filled light data module keeps the light color already chosen, so only the
                    // black case needs a branch.
                    if (mDataAllocationValues[j][i].mIsBlack) {
                        barcodePainter = barcodeBlack;
                    }
                }

                // Each module is its own square path of XDimension by XDimension pixels, drawn
                // with anti-aliasing.
                Path codeValue = new Path();
                codeValue.addRect(xPos, yPos, xPos + XDimension, yPos + XDimension, Path.Direction.CW);
                canvas.drawPath(codeValue, barcodePainter);
                xPos = xPos + XDimension;
            }
            yPos = yPos + XDimension;
        }
        // After the last row xPos sits at the right edge, which a right-aligned caption below
        // uses.
        mXBottom = xPos;
        // yPos is now the bottom edge of the symbol, the reference for a caption below.
        drawBarcodeText(yPos, canvas);
    }

    /**
     * Draws Text in the owner's color, font and size above or below the symbol at left, center or
     * right; nothing is drawn when ShowText is false, and an unlisted TextPosition draws nothing.
     */
    void drawBarcodeText(float mYpoint, Canvas dc) {
        String text = Text;
        Paint brush = new Paint();
        brush.setColor(m2DBarCode.getTextColor());
        brush.setAntiAlias(true);
        brush.setTypeface(m2DBarCode.TextFont);
        brush.setTextSize((float) m2DBarCode.getTextSize());
        // Canvas.drawText places text by its baseline, so a caption below is shifted down by the
        // text size to keep its glyphs under the symbol.
        float mTextBottomHeight = brush.getTextSize();

        float barcodeTextWidth = brush.measureText(text);
        // Centers the caption on the margin point, the same x that Draw centers the symbol on.
        float xPoint = (float) (m2DBarCode.mLeftMargin - (barcodeTextWidth / 2));
        // Start x for right alignment, so the caption ends at the symbol's right edge.
        float xPointRight = mXPoint - barcodeTextWidth;

        if (m2DBarCode.ShowText) {
            if (m2DBarCode.TextLocation == BarcodeTextLocation.Top) {
                switch (m2DBarCode.TextPosition) {
                    case Left:
                        // The baseline sits TextGapHeight above the top edge, so the glyphs rise
                        // above the symbol.
                        dc.drawText(text, mXTop, mYTop - m2DBarCode.TextGapHeight, brush);
                        break;
                    case Center:
                        dc.drawText(text, xPoint, mYTop - m2DBarCode.TextGapHeight, brush);
                        break;
                    case Right:
                        dc.drawText(text, xPointRight, mYTop - m2DBarCode.TextGapHeight, brush);
                        break;
                    default:
                        break;
                }
            } else {
                switch (m2DBarCode.TextPosition) {
                    case Left:
                        // Baseline is bottom edge plus text size plus gap, e.g. bottom 650, size
                        // 30 and gap 5 gives 685.
                        dc.drawText(text, mXTop, mYpoint + mTextBottomHeight + m2DBarCode.TextGapHeight, brush);
                        break;
                    case Center:
                        dc.drawText(text, xPoint, mYpoint + mTextBottomHeight + m2DBarCode.TextGapHeight, brush);
                        break;
                    case Right:
                        // mXBottom marks the right edge of the last row, so the caption below ends
                        // flush with the symbol.
                        dc.drawText(text, mXBottom - barcodeTextWidth, mYpoint + mTextBottomHeight + m2DBarCode.TextGapHeight, brush);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds both grids in a fixed order. Initialize comes first because version and mNoOfModules
     * size every table and grid; reserved areas come before encoding and placement because
     * placement skips filled cells; the quiet zone comes last because it swaps both grids for
     * larger ones whose offsets the earlier steps do not use.
     */
    private void generateValues() throws BarcodeException {
        Initialize();
        mQRBarcodeValues = new QRBarcodeValues(QRVersion, mErrorCorrectionLevel);
        // Every cell starts unfilled and light; each later step marks only the cells it owns.
        mModuleValue = new ModuleValue[mNoOfModules][mNoOfModules];
        int x, y;
        for (int i = 0; i < mNoOfModules; i++) {

            for (int j = 0; j < mNoOfModules; j++) {
                mModuleValue[i][j] = new ModuleValue(false, false, false);
            }
        }
        // Finders sit at (0,0), (n-7,0) and (0,n-7), e.g. at 0 and 14 on each axis for n = 21; the
        // fourth corner stays free for data.
        drawPDP(0, 0);
        drawPDP(mNoOfModules - 7, 0);
        drawPDP(0, mNoOfModules - 7);
        drawTimingPattern();
        // Version 1 has no alignment patterns, and getAlignmentPatternCoOrdinates returns null for
        // it.
        if (QRVersion != QRBarcodeVersion.Version01) {
            int[] aligmentpointCoOrdinates = getAlignmentPatternCoOrdinates();
            // Every pair of listed coordinates is a candidate center, and one that lands on a
            // finder module is skipped: for version 2 (n = 25, list {6, 18}) the pairs (6,6),
            // (6,18) and (18,6) hit finders, so only (18,18) is drawn.
            for (x = 0; x < aligmentpointCoOrdinates.length; x++) {
                for (y = 0; y < aligmentpointCoOrdinates.length; y++) {
                    if (!mModuleValue[aligmentpointCoOrdinates[x]][aligmentpointCoOrdinates[y]].mIsPDP) {
                        drawAlignmentPattern(aligmentpointCoOrdinates[x], aligmentpointCoOrdinates[y]);
                    }
                }
            }
        }
        // Format and version cells are reserved before placement so no data bit is written there.
        allocateFormatAndVersionInformation();
        ArrayList<Boolean> mData = encodeData();
        dataAllocationAndMasking(mData);
        // Format bits go into cells reserved earlier and use unpadded coordinates, so this must
        // run before addQuietZone.
        drawFormatInformation();
        addQuietZone();
    }

    /**
     * Replaces both grids with copies that have QuietZone.All light modules on every side, e.g. 21
     * + 2 * 2 = 25 per side for version 1 with the default zone. Inner cells refer to the same
     * ModuleValue objects as the old grids, and border cells are new light, unfilled modules.
     */
    private void addQuietZone() {
        int arrayWidth = (int) QuietZone.All;
        int matrixWidth = mNoOfModules + (arrayWidth * 2);
        int matrixHeight = mNoOfModules + (arrayWidth * 2);
        // Filling both copies first makes every border cell light and unfilled before the copy
        // loop runs.
        ModuleValue[][] tempValue1 = new ModuleValue[matrixWidth][matrixHeight];
        for (int i = 0; i < matrixWidth; i++) {
            for (int j = 0; j < matrixHeight; j++) {
                tempValue1[i][j] = new ModuleValue(false, false, false);
            }
        }
        ModuleValue[][] tempValue2 = new ModuleValue[matrixWidth][matrixHeight];
        for (int i = 0; i < matrixWidth; i++) {
            for (int j = 0; j < matrixHeight; j++) {
                tempValue2[i][j] = new ModuleValue(false, false, false);
            }
        }
        for (int i = 0; i < matrixHeight; i++) {
            tempValue1[0][i] = new ModuleValue(false, false, false);
            tempValue1[0][i].mIsBlack = false;
            tempValue1[0][i].mIsFilled = false;
            tempValue1[0][i].mIsPDP = false;
            tempValue2[0][i] = new ModuleValue(false, false, false);
            tempValue2[0][i].mIsBlack = false;
            tempValue2[0][i].mIsFilled = false;
            tempValue2[0][i].mIsPDP = false;
        }
        for (int i = 0 + arrayWidth; i < matrixWidth - arrayWidth; i++) {
            tempValue1[i][0] = new ModuleValue(false, false, false);
            tempValue1[i][0].mIsBlack = false;
            tempValue1[i][0].mIsFilled = false;
            tempValue1[i][0].mIsPDP = false;
            tempValue2[i][0] = new ModuleValue(false, false, false);
            tempValue2[i][0].mIsBlack = false;
            tempValue2[i][0].mIsFilled = false;
            tempValue2[i][0].mIsPDP = false;
            for (int j = 0 + arrayWidth; j < matrixHeight - arrayWidth; j++) {
                // The arrayWidth offset shifts every module inward by the zone width, e.g. old
                // (0,0) becomes (2,2) with a two-module zone.
                tempValue1[i][j] = mModuleValue[i - arrayWidth][j - arrayWidth];
                tempValue2[i][j] = mDataAllocationValues[i - arrayWidth][j - arrayWidth];
            }
            tempValue1[i][matrixHeight - arrayWidth] = new ModuleValue(false, false, false);
            tempValue1[i][matrixHeight - arrayWidth].mIsBlack = false;
            tempValue1[i][matrixHeight - arrayWidth].mIsFilled = false;
            tempValue1[i][matrixHeight - arrayWidth].mIsPDP = false;
            tempValue2[i][matrixHeight - arrayWidth] = new ModuleValue(false, false, false);
            tempValue2[i][matrixHeight - arrayWidth].mIsBlack = false;
            tempValue2[i][matrixHeight - arrayWidth].mIsFilled = false;
            tempValue2[i][matrixHeight - arrayWidth].mIsPDP = false;
        }
        for (int i = 0; i < matrixHeight; i++) {
            tempValue1[matrixWidth - arrayWidth][i] = new ModuleValue(false, false, false);
            tempValue1[matrixWidth - arrayWidth][i].mIsBlack = false;
            tempValue1[matrixWidth - arrayWidth][i].mIsFilled = false;
            tempValue1[matrixWidth - arrayWidth][i].mIsPDP = false;
            tempValue2[matrixWidth - arrayWidth][i] = new ModuleValue(false, false, false);
            tempValue2[matrixWidth - arrayWidth][i].mIsBlack = false;
            tempValue2[matrixWidth - arrayWidth][i].mIsFilled = false;
            tempValue2[matrixWidth - arrayWidth][i].mIsPDP = false;
        }
        // From here on both grids are matrixWidth by matrixHeight, the size Draw iterates over.
        mModuleValue = tempValue1;
        mDataAllocationValues = tempValue2;
    }

    /**
     * Draws a finder whose top-left corner is (x1, y1): a dark 7x7 ring, a light 5x5 ring and a
     * dark 3x3 core, plus a light separator on the sides facing the interior. Every cell is marked
     * filled and mIsPDP, which generateValues checks to skip alignment centers that land on a
     * finder.
     */
    private void drawPDP(int x1, int y1) {
        int k1 = x1, l1 = y1;
        // Each pass sets one cell on each of the four sides, k1 walking x and l1 walking y, so
        // seven passes close the 7x7 outline.
        for (k1 = x1, l1 = y1; k1 < x1 + 7; k1++, l1++) {
            mModuleValue[k1][y1].mIsBlack = true;
            mModuleValue[k1][y1].mIsFilled = true;
            mModuleValue[k1][y1].mIsPDP = true;
            mModuleValue[k1][y1 + 6].mIsBlack = true;
            mModuleValue[k1][y1 + 6].mIsFilled = true;
            mModuleValue[k1][y1 + 6].mIsPDP = true;
            // The separator goes after the finder when there is room, else before it; for the
            // finder at (0, n-7), y1 + 7 equals n, so it lands on n-8.
            if ((y1 + 7) < mNoOfModules) {
                mModuleValue[k1][y1 + 7].mIsBlack = false;
                mModuleValue[k1][y1 + 7].mIsFilled = true;
                mModuleValue[k1][y1 + 7].mIsPDP = true;
            } else if ((y1 - 1) >= 0) {
                mModuleValue[k1][y1 - 1].mIsBlack = false;
                mModuleValue[k1][y1 - 1].mIsFilled = true;
                mModuleValue[k1][y1 - 1].mIsPDP = true;
            }

            mModuleValue[x1][l1].mIsBlack = true;
            mModuleValue[x1][l1].mIsFilled = true;
            mModuleValue[x1][l1].mIsPDP = true;
            mModuleValue[x1 + 6][l1].mIsBlack = true;
            mModuleValue[x1 + 6][l1].mIsFilled = true;
            mModuleValue[x1 + 6][l1].mIsPDP = true;
            if ((x1 + 7) < mNoOfModules) {
                mModuleValue[x1 + 7][l1].mIsBlack = false;
                mModuleValue[x1 + 7][l1].mIsFilled = true;
                mModuleValue[x1 + 7][l1].mIsPDP = true;
            } else if ((x1 - 1) >= 0) {
                mModuleValue[x1 - 1][l1].mIsBlack = false;
                mModuleValue[x1 - 1][l1].mIsFilled = true;
                mModuleValue[x1 - 1][l1].mIsPDP = true;
            }
        }

        // Corner cell of the L-shaped separator: (7,7) for the finder at (0,0), (n-8,7) for
        // (n-7,0) and (7,n-8) for (0,n-7).
        if (x1 + 7 < mNoOfModules && y1 + 7 < mNoOfModules) {
            mModuleValue[x1 + 7][y1 + 7].mIsBlack = false;
            mModuleValue[x1 + 7][y1 + 7].mIsFilled = true;
            mModuleValue[x1 + 7][y1 + 7].mIsPDP = true;
        } else if (x1 + 7 < mNoOfModules && y1 + 7 >= mNoOfModules) {
            mModuleValue[x1 + 7][y1 - 1].mIsBlack = false;
            mModuleValue[x1 + 7][y1 - 1].mIsFilled = true;
            mModuleValue[x1 + 7][y1 - 1].mIsPDP = true;
        } else if (x1 + 7 >= mNoOfModules && y1 + 7 < mNoOfModules) {
            mModuleValue[x1 - 1][y1 + 7].mIsBlack = false;
            mModuleValue[x1 - 1][y1 + 7].mIsFilled = true;
            mModuleValue[x1 - 1][y1 + 7].mIsPDP = true;
        }

        // One module inward the 5x5 ring is light, separating the outer ring from the core.
        x1 = x1 + 1;
        y1 = y1 + 1;
        for (k1 = x1, l1 = y1; k1 < x1 + 5; k1++, l1++) {
            mModuleValue[k1][y1].mIsBlack = false;
            mModuleValue[k1][y1].mIsFilled = true;
            mModuleValue[k1][y1].mIsPDP = true;
            mModuleValue[k1][y1 + 4].mIsBlack = false;
            mModuleValue[k1][y1 + 4].mIsFilled = true;
            mModuleValue[k1][y1 + 4].mIsPDP = true;

            mModuleValue[x1][l1].mIsBlack = false;
            mModuleValue[x1][l1].mIsFilled = true;
            mModuleValue[x1][l1].mIsPDP = true;
            mModuleValue[x1 + 4][l1].mIsBlack = false;
            mModuleValue[x1 + 4][l1].mIsFilled = true;
            mModuleValue[x1 + 4][l1].mIsPDP = true;
        }

        // Another step inward; this 3x3 ring plus the center set below forms a solid dark core.
        x1 = x1 + 1;
        y1 = y1 + 1;
        for (k1 = x1, l1 = y1; k1 < x1 + 3; k1++, l1++) {
            mModuleValue[k1][y1].mIsBlack = true;
            mModuleValue[k1][y1].mIsFilled = true;
            mModuleValue[k1][y1].mIsPDP = true;
            mModuleValue[k1][y1 + 2].mIsBlack = true;
            mModuleValue[k1][y1 + 2].mIsFilled = true;
            mModuleValue[k1][y1 + 2].mIsPDP = true;

            mModuleValue[x1][l1].mIsBlack = true;
            mModuleValue[x1][l1].mIsFilled = true;
            mModuleValue[x1][l1].mIsPDP = true;
            mModuleValue[x1 + 2][l1].mIsBlack = true;
            mModuleValue[x1 + 2][l1].mIsFilled = true;
            mModuleValue[x1 + 2][l1].mIsPDP = true;
        }

        mModuleValue[x1 + 1][y1 + 1].mIsBlack = true;
        mModuleValue[x1 + 1][y1 + 1].mIsFilled = true;
        mModuleValue[x1 + 1][y1 + 1].mIsPDP = true;
    }

    /**
     * Alternates dark and light along row and column 6 between the finders, dark on even indices
     * from 8; for n = 21 the loop runs with i = 8, 10, 12, lightening 9, 11 and 13.
     */
    private void drawTimingPattern() {
        for (int i = 8; i < mNoOfModules - 8; i = i + 2) {
            mModuleValue[i][6].mIsBlack = true;
            mModuleValue[i][6].mIsFilled = true;
            mModuleValue[i + 1][6].mIsBlack = false;
            mModuleValue[i + 1][6].mIsFilled = true;
            mModuleValue[6][i].mIsBlack = true;
            mModuleValue[6][i].mIsFilled = true;
            mModuleValue[6][i + 1].mIsBlack = false;
            mModuleValue[6][i + 1].mIsFilled = true;
        }
        // A single dark module at (n-8, 8), marked filled so placement skips it; for n = 21 that
        // is (13, 8).
        mModuleValue[mNoOfModules - 8][8].mIsBlack = true;
        mModuleValue[mNoOfModules - 8][8].mIsFilled = true;
    }

    /**
     * Draws a 5x5 pattern centered at (x1, y1): dark outer ring, light inner ring, dark center.
     * The center must be at least two modules from each edge, which the coordinate table keeps
     * since its entries run from 6 to n-7. These cells are marked filled but not mIsPDP.
     */
    private void drawAlignmentPattern(int x1, int y1) {
        int k1 = x1 - 2, l1 = y1 - 2;
        for (k1 = x1 - 2, l1 = y1 - 2; k1 < x1 + 3; k1++, l1++) {
            mModuleValue[k1][y1 - 2].mIsBlack = true;
            mModuleValue[k1][y1 - 2].mIsFilled = true;
            mModuleValue[k1][y1 + 2].mIsBlack = true;
            mModuleValue[k1][y1 + 2].mIsFilled = true;

            mModuleValue[x1 - 2][l1].mIsBlack = true;
            mModuleValue[x1 - 2][l1].mIsFilled = true;
            mModuleValue[x1 + 2][l1].mIsBlack = true;
            mModuleValue[x1 + 2][l1].mIsFilled = true;
        }

        for (k1 = x1 - 1, l1 = y1 - 1; k1 < x1 + 2; k1++, l1++) {
            mModuleValue[k1][y1 - 1].mIsBlack = false;
            mModuleValue[k1][y1 - 1].mIsFilled = true;
            mModuleValue[k1][y1 + 1].mIsBlack = false;
            mModuleValue[k1][y1 + 1].mIsFilled = true;

            mModuleValue[x1 - 1][l1].mIsBlack = false;
            mModuleValue[x1 - 1][l1].mIsFilled = true;
            mModuleValue[x1 + 1][l1].mIsBlack = false;
            mModuleValue[x1 + 1][l1].mIsFilled = true;
        }

        mModuleValue[x1][y1].mIsBlack = true;
        mModuleValue[x1][y1].mIsFilled = true;
    }

    /**
     * Builds the final bit stream: mode indicator (after an ECI header when needed), character
     * count, payload bits, terminator, byte padding and pad codewords up to the data capacity. It
     * then splits the data codewords into blocks, gets each block's EC codewords, and returns data
     * codewords interleaved across blocks followed by EC codewords interleaved the same way.
     * Throws when the padded data exceeds the capacity.
     */
    private ArrayList<Boolean> encodeData() throws BarcodeException {
        ArrayList<Boolean> encodedData = new ArrayList<Boolean>(300);
        switch (InputMode) {
            case NumericMode:
                // Four-bit mode indicators: 0001 numeric, 0010 alphanumeric, 0100 byte.
                encodedData.add(false);
                encodedData.add(false);
                encodedData.add(false);
                encodedData.add(true);
                break;
            case AlphaNumericMode:
                encodedData.add(false);
                encodedData.add(false);
                encodedData.add(true);
                encodedData.add(false);
                break;
            case BinaryMode:
                if (mIsEci) {
                    // ECI header: indicator 0111 and the assignment number in eight bits, e.g. 3
                    // gives 00000011, written ahead of the byte-mode indicator.
                    encodedData.add(false);
                    encodedData.add(true);
                    encodedData.add(true);
                    encodedData.add(true);
                    boolean[] eciData = StringToBoolArray(String.valueOf(this.mEciAssignmentNumber), 8);
                    for (boolean temp : eciData) {
                        encodedData.add(temp);
                    }
                }
                encodedData.add(false);
                encodedData.add(true);
                encodedData.add(false);
                encodedData.add(false);
                break;
        }
        // Count width grows with version in three bands: below 10, below 27 and the rest; e.g.
        // numeric text in version 5 gets a 10-bit count.
        int numberOfBitsInCharacterCountIndicator = 0;
        if (QRVersion.getValue() < 10) {
            switch (InputMode) {
                case NumericMode:
                    numberOfBitsInCharacterCountIndicator = 10;
                    break;
                case AlphaNumericMode:
                    numberOfBitsInCharacterCountIndicator = 9;
                    break;
                case BinaryMode:
                    numberOfBitsInCharacterCountIndicator = 8;
                    break;
                default:
                    break;
            }
        } else if (QRVersion.getValue() < 27) {
            switch (InputMode) {
                case NumericMode:
                    numberOfBitsInCharacterCountIndicator = 12;
                    break;
                case AlphaNumericMode:
                    numberOfBitsInCharacterCountIndicator = 11;
                    break;
                case BinaryMode:
                    numberOfBitsInCharacterCountIndicator = 16;
                    break;
                default:
                    break;
            }
        } else {
            switch (InputMode) {
                case NumericMode:
                    numberOfBitsInCharacterCountIndicator = 14;
                    break;
                case AlphaNumericMode:
                    numberOfBitsInCharacterCountIndicator = 13;
                    break;
                case BinaryMode:
                    numberOfBitsInCharacterCountIndicator = 16;
                    break;
                default:
                    break;
            }
        }
        // The count is Text.length(); in byte mode each char becomes exactly one byte, so it
        // equals the byte count too. IntToBoolArray drops bits above the field width.
        boolean[] numberOfBitsInCharacterCountIndicatorInBool = IntToBoolArray(Text.length(), numberOfBitsInCharacterCountIndicator);
        for (int i = 0; i < numberOfBitsInCharacterCountIndicator; i++) {
            encodedData.add(numberOfBitsInCharacterCountIndicatorInBool[i]);
        }

        // Numeric digits go in groups: three digits take 10 bits, a trailing two 7 bits and a
        // trailing one 4 bits; e.g. "12345" gives 123 in 10 bits and 45 in 7 bits.
        if (InputMode == QRInputMode.NumericMode) {
            char[] dataStringArray = Text.toCharArray();

            String number = "";
            for (int i = 0; i < dataStringArray.length; i++) {
                number = number + dataStringArray[i];
                // A group is flushed at every third digit and at the last digit, so only the final
                // group can be short.
                if (((i % 3) == 2 && i != 0) || (i == dataStringArray.length - 1)) {
                    boolean numberInBool[];
                    if (number.toString().length() == 3) {
                        numberInBool = StringToBoolArray(number, 10);
                    } else if (number.toString().length() == 2) {
                        numberInBool = StringToBoolArray(number, 7);
                    } else {
                        numberInBool = StringToBoolArray(number, 4);
                    }
                    number = "";
                    for (boolean temp : numberInBool) {
                        encodedData.add(temp);
                    }
                }
            }
        } else if (InputMode == QRInputMode.AlphaNumericMode) {
            // Alphanumeric pairs become first value * 45 + second value in 11 bits, and an odd
            // last char is written alone in 6 bits; the values come from getAlphanumericvalues.
            char[] dataStringArray = Text.toCharArray();
            String numberInString = "";
            int number = 0;
            for (int i = 0; i < dataStringArray.length; i++) {
                numberInString += dataStringArray[i];
                // An even index starts a pair, except the last char, which is left for the 6-bit
                // case below.
                if (i % 2 == 0 && (i + 1) != dataStringArray.length)
                    number = mQRBarcodeValues.getAlphanumericvalues(dataStringArray[i]) * 45;
                if (i % 2 == 1 && i != 0) {
                    number += mQRBarcodeValues.getAlphanumericvalues(dataStringArray[i]);
                    boolean numberInBool[] = IntToBoolArray(number, 11);
                    number = 0;
                    for (boolean temp : numberInBool) {
                        encodedData.add(temp);
                    }
                    numberInString = "";
                }
                // Fires only at the last index with one pending char, e.g. for "AC-" at i = 2
                // after "AC" went out as one 11-bit value; for a one-char text it fires at i = 0.
                if (i != 1 && numberInString != null && (i + 1) == dataStringArray.length && numberInString.length() == 1) {
                    number = mQRBarcodeValues.getAlphanumericvalues(dataStringArray[i]);
                    boolean numberInBool[] = IntToBoolArray(number, 6);
                    number = 0;
                    for (boolean temp : numberInBool) {
                        encodedData.add(temp);
                    }
                }
            }
        } else if (InputMode == QRInputMode.BinaryMode) {
            char[] dataStringArray = Text.toCharArray();
            for (int i = 0; i < dataStringArray.length; i++) {
                int number = 0;
                // Codes in these ranges are written as their own value in 8 bits, e.g. 'a' as 97.
                if ( Text.charAt( i ) >= 32 && Text.charAt( i ) <= 126 || Text.charAt( i ) >= 161 && Text.charAt( i ) <= 255 || Text.charAt( i ) == 10 || Text.charAt( i ) == 13 ) {
                    number = dataStringArray[i];
                } else if(Text.charAt( i ) >= 65377 && Text.charAt( i ) <= 65439){
                    number = dataStringArray[i] - 65216;
                } else {
                    // Any other char is written as its byte in the character set of the ECI.
                    number = String.valueOf(dataStringArray[i]).getBytes(getEciCharset())[0] & 0xFF;
                }
                // The & 0xFF above turns the signed Java byte into 0 to 255, so IntToBoolArray
                // writes exactly that byte.
                boolean numberInBool[] = IntToBoolArray(number, 8);
                for (boolean temp : numberInBool) {
                    encodedData.add(temp);
                }
            }
        }
        // Terminator of up to four zero bits, stopping once the whole-byte count reaches capacity;
        // with capacity C and 8C - 2 bits, two zeros bring the stream to 8C.
        for (int i = 0; i < 4; i++) {
            if ((encodedData.size() / 8) != mQRBarcodeValues.mNumberOfDataCodeWord) {
                encodedData.add(false);
            } else {
                break;
            }

        }
        // Zeros pad up to the next byte boundary, e.g. 83 bits become 88.
        while (true) {
            if (encodedData.size() % 8 != 0) {
                encodedData.add(false);
            } else {
                break;
            }
        }
        // Data already past the capacity can never be padded to it.
        if ((encodedData.size() / 8) > mQRBarcodeValues.mNumberOfDataCodeWord)
            throw new BarcodeException("Text length is greater than the version capacity");
        // Alternate pad codewords until the data capacity is reached
        while (true) {
            // Pad codewords 11101100 and 00010001 alternate, starting with the first, until the
            // byte count equals capacity; either check can end the loop.
            if ((encodedData.size() / 8) != mQRBarcodeValues.mNumberOfDataCodeWord) {
                encodedData.add(true);
                encodedData.add(true);
                encodedData.add(true);
                encodedData.add(false);
                encodedData.add(true);
                encodedData.add(true);
                encodedData.add(false);
                encodedData.add(false);
            } else {
                break;
            }
            if ((encodedData.size() / 8) != mQRBarcodeValues.mNumberOfDataCodeWord) {
                encodedData.add(false);
                encodedData.add(false);
                encodedData.add(false);
                encodedData.add(true);
                encodedData.add(false);
                encodedData.add(false);
                encodedData.add(false);
                encodedData.add(true);
            } else {
                break;
            }
        }

        mDataBits = mQRBarcodeValues.mNumberOfDataCodeWord;
        mBlocks = mQRBarcodeValues.mNumberOfErrorCorrectionBlocks;
        // blocklen is the total block count: group 1 alone, or both groups when the layout has six
        // entries.
        int blocklen = mBlocks[0];
        if (mBlocks.length == 6) {
            blocklen += mBlocks[3];
        }
        String[][] blockdata = new String[blocklen][];
        ArrayList<Boolean> testEncodeData = encodedData;
        // With two groups, the first mBlocks[0] * mBlocks[2] codewords form group 1, e.g. two
        // blocks of 15 take the first 240 bits.
        if (mBlocks.length == 6) {
            testEncodeData = new ArrayList<Boolean>(500);
            int temp = mBlocks[0] * mBlocks[2] * 8;
            for (int i = 0; i < temp; i++) {
                testEncodeData.add(encodedData.get(i));
            }
        }
        // createBlocks cuts the group into equal rows of 8-char codeword strings, one row per
        // block.
        String[][] firstGroupBlocks = createBlocks(testEncodeData, mBlocks[0]);
        for (int i = 0; i < mBlocks[0]; i++) {
            blockdata[i] = splitCodeWord(firstGroupBlocks, i, testEncodeData.size() / 8 / mBlocks[0]);
        }
        if (mBlocks.length == 6) {
            testEncodeData = new ArrayList<Boolean>(500);
            // The rest of the stream forms group 2, cut into mBlocks[3] equal blocks that follow
            // group 1 in blockdata.
            for (int i = mBlocks[0] * mBlocks[2] * 8; i < encodedData.size(); i++) {
                testEncodeData.add(encodedData.get(i));
            }
            String[][] secondGroupBlocks = createBlocks(testEncodeData, mBlocks[3]);
            for (int i = mBlocks[0], k = 0; i < blocklen; i++, k++) {
                blockdata[i] = splitCodeWord(secondGroupBlocks, k, testEncodeData.size() / 8 / mBlocks[3]);
            }
        }
        // Interleave the data codewords of all blocks
        encodedData = new ArrayList<Boolean>(1000);
        // Takes codeword i of each block in turn and skips blocks that have none, so the longer
        // blocks supply the tail. The bound of 125 caps the codewords per block that this loop
        // reads.
        for (int i = 0; i < 125; i++) {
            for (int k = 0; k < blocklen; k++) {
                for (int j = 0; j < 8; j++) {
                    if (i < blockdata[k].length) {
                        // Codeword strings hold '0' and '1' chars, turned back into bits here.
                        char data = blockdata[k][i].charAt(j);
                        boolean bool = false;
                        if (data == '1') {
                            bool = true;
                            encodedData.add(bool);
                        } else {
                            encodedData.add(bool);
                        }
                    }
                }
            }
        }

        // QRErrorCorrectionCodewords computes one block's EC codewords per getERCW call from
        // DataBits, ECCW and DC, so these are set before each call.
        QRErrorCorrectionCodewords errorCorrection = new QRErrorCorrectionCodewords(QRVersion, mErrorCorrectionLevel);
        mDataBits = mQRBarcodeValues.mNumberOfDataCodeWord;
        int ECCW = mQRBarcodeValues.mNumberOfErrorCorrectingCodeWords;
        mBlocks = mQRBarcodeValues.mNumberOfErrorCorrectionBlocks;
        if (mBlocks.length == 6) {
            // Per-block data count for group 1: total minus group 2's codewords over group 1's
            // blocks, e.g. 100 codewords with two group-2 blocks of 26 and two group-1 blocks
            // gives (100 - 52) / 2 = 24.
            errorCorrection.DataBits = (mDataBits - mBlocks[3] * mBlocks[5]) / mBlocks[0];
        } else {
            errorCorrection.DataBits = mDataBits / mBlocks[0];
        }
        // EC codewords are shared evenly over all blocks, e.g. 112 over 4 blocks gives 28 each.
        errorCorrection.ECCW = ECCW / (blocklen);
        String[][] polynomial = new String[blocklen][];
        int polyindex = 0;
        for (int i = 0; i < mBlocks[0]; i++) {
            errorCorrection.DC = blockdata[polyindex];
            polynomial[polyindex++] = errorCorrection.getERCW();
        }
        if (mBlocks.length == 6) {
            // Group 2's per-block count, e.g. (100 - 2 * 24) / 2 = 26 in the same example.
            errorCorrection.DataBits = (mDataBits - mBlocks[0] * mBlocks[2]) / mBlocks[3];
            for (int i = 0; i < mBlocks[3]; i++) {
                errorCorrection.DC = blockdata[polyindex];
                polynomial[polyindex++] = errorCorrection.getERCW();
            }
        }
        // Append the interleaved error correction codewords
        if (mBlocks.length != 6) {
            // EC codewords interleave like data, codeword i of every block in turn;
            // polynomial[0].length is the per-block EC count.
            for (int i = 0; i < polynomial[0].length; i++) {
                for (int k = 0; k < mBlocks[0]; k++) {
                    for (int j = 0; j < 8; j++) {
                        if (i < polynomial[k].length) {
                            char data = polynomial[k][i].charAt(j);
                            boolean bool = false;
                            if (data == '1') {
                                bool = true;
                                encodedData.add(bool);
                            } else {
                                encodedData.add(bool);
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < polynomial[0].length; i++) {
                for (int k = 0; k < blocklen; k++) {
                    for (int j = 0; j < 8; j++) {
                        if (i < polynomial[k].length) {
                            char data = polynomial[k][i].charAt(j);
                            boolean bool = false;
                            if (data == '1') {
                                bool = true;
                                encodedData.add(bool);
                            } else {
                                encodedData.add(bool);
                            }
                        }
                    }
                }
            }
        }
        return encodedData;
    }

    /**
     * Writes the bit stream into mDataAllocationValues in two-module columns from the right edge,
     * skipping every cell filled in mModuleValue, then applies the mask. Cells left after the
     * stream ends keep a light bit before masking.
     */
    private void dataAllocationAndMasking(ArrayList<Boolean> mData) {
        mDataAllocationValues = new ModuleValue[mNoOfModules][mNoOfModules];
        mDataAllocationValues = new ModuleValue[mNoOfModules][mNoOfModules];
        for (int i = 0; i < mNoOfModules; i++) {
            for (int j = 0; j < mNoOfModules; j++) {
                mDataAllocationValues[i][j] = new ModuleValue(false, false, false);
            }
        }
        // maskvalue is the index of the next bit of mData to place.
        int maskvalue = 0;
        // Place the bits in two-module wide columns, alternating upward and downward
        for (int i = mNoOfModules - 1; i >= 0; i -= 2) {
            // Each outer pass handles two column pairs: (i, i-1) upward here and, after the i -= 2
            // below, the next pair downward; for n = 21 the pairs run (20,19) up, (18,17) down,
            // (16,15) up and so on.
            for (int j = mNoOfModules - 1; j >= 0; j--) {
                // Within a row the right column i takes its bit before the left column i-1, and
                // filled cells do not consume a bit.
                if (!mModuleValue[i][j].mIsFilled || !mModuleValue[i - 1][j].mIsFilled) {
                    if (!mModuleValue[i][j].mIsFilled) {
                        if (maskvalue < mData.size())
                            mDataAllocationValues[i][j].mIsBlack = mData.get(maskvalue++);
                        // First mask step: cells with (i + j) % 3 == 0 keep their bit and the rest
                        // invert. With the inversion of all data cells at the end, only (i + j) %
                        // 3 == 0 cells end up flipped, e.g. a 1 at (20,19), sum 39, ends as 0,
                        // while a 1 at (20,18) ends as 1.
                        if ((i + j) % 3 == 0) {
                            if (mDataAllocationValues[i][j].mIsBlack)
                                mDataAllocationValues[i][j].mIsBlack = true;
                            else
                                mDataAllocationValues[i][j].mIsBlack = false;
                        } else {
                            if (mDataAllocationValues[i][j].mIsBlack)
                                mDataAllocationValues[i][j].mIsBlack = false;
                            else
                                mDataAllocationValues[i][j].mIsBlack = true;
                        }
                        mDataAllocationValues[i][j].mIsFilled = true;
                    }
                    if (!mModuleValue[i - 1][j].mIsFilled) {
                        if (maskvalue < mData.size())
                            mDataAllocationValues[i - 1][j].mIsBlack = mData.get(maskvalue++);
                        if ((i - 1 + j) % 3 == 0) {
                            if (mDataAllocationValues[i - 1][j].mIsBlack)
                                mDataAllocationValues[i - 1][j].mIsBlack = true;
                            else
                                mDataAllocationValues[i - 1][j].mIsBlack = false;
                        } else {
                            if (mDataAllocationValues[i - 1][j].mIsBlack)
                                mDataAllocationValues[i - 1][j].mIsBlack = false;
                            else
                                mDataAllocationValues[i - 1][j].mIsBlack = true;
                        }
                        mDataAllocationValues[i - 1][j].mIsFilled = true;
                    }
                }
            }
            // Because n - 1 is a multiple of four for every version, i reaches 6 only here, and
            // moving to 5 makes the remaining pairs (5,4), (3,2) and (1,0).
            i -= 2;
            // Skip the vertical timing pattern column
            if (i == 6) {
                i--;
            }
            // Same placement walking downward for the second pair of this pass.
            for (int j = 0; j < mNoOfModules; j++) {
                if (!mModuleValue[i][j].mIsFilled || !mModuleValue[i - 1][j].mIsFilled) {
                    if (!mModuleValue[i][j].mIsFilled) {
                        if (maskvalue < mData.size())
                            mDataAllocationValues[i][j].mIsBlack = mData.get(maskvalue++);
                        if ((i + j) % 3 == 0) {
                            if (mDataAllocationValues[i][j].mIsBlack)
                                mDataAllocationValues[i][j].mIsBlack = true;
                            else
                                mDataAllocationValues[i][j].mIsBlack = false;
                        } else {
                            if (mDataAllocationValues[i][j].mIsBlack)
                                mDataAllocationValues[i][j].mIsBlack = false;
                            else
                                mDataAllocationValues[i][j].mIsBlack = true;
                        }
                        mDataAllocationValues[i][j].mIsFilled = true;
                    }
                    if (!mModuleValue[i - 1][j].mIsFilled) {
                        if (maskvalue < mData.size())
                            mDataAllocationValues[i - 1][j].mIsBlack = mData.get(maskvalue++);
                        if ((i - 1 + j) % 3 == 0) {
                            if (mDataAllocationValues[i - 1][j].mIsBlack)
                                mDataAllocationValues[i - 1][j].mIsBlack = true;
                            else
                                mDataAllocationValues[i - 1][j].mIsBlack = false;
                        } else {
                            if (mDataAllocationValues[i - 1][j].mIsBlack)
                                mDataAllocationValues[i - 1][j].mIsBlack = false;
                            else
                                mDataAllocationValues[i - 1][j].mIsBlack = true;
                        }
                        mDataAllocationValues[i - 1][j].mIsFilled = true;
                    }
                }
            }
        }
        // Second mask step: every cell not filled in mModuleValue inverts, leftover cells without
        // a bit included.
        for (int i = 0; i < mNoOfModules; i++) {
            for (int j = 0; j < mNoOfModules; j++) {
                if (!mModuleValue[i][j].mIsFilled) {
                    if (mDataAllocationValues[i][j].mIsBlack)
                        mDataAllocationValues[i][j].mIsBlack = false;
                    else
                        mDataAllocationValues[i][j].mIsBlack = true;
                }
            }
        }
    }

    /**
     * Writes the 15 format bits from mFormatInformation twice: once around the top-left finder
     * along row and column 8, skipping the timing line at 6, and once split beside the other two
     * finders. Only mIsBlack is set; allocateFormatAndVersionInformation already marked these
     * cells filled.
     */
    private void drawFormatInformation() {
        int[] formatInfo;
        formatInfo = mQRBarcodeValues.mFormatInformation;
        int j = 0;
        // Bits 0 to 6 go to [0..5][8] and [7][8], the jump at 6 avoiding the timing pattern, and
        // to [8][n-1] down to [8][n-7].
        for (int i = 0; i < 7; i++, j++) {
            if (i == 6) {
                mModuleValue[i + 1][8].mIsBlack = ((formatInfo[j]) == 1);
            } else {
                mModuleValue[i][8].mIsBlack = ((formatInfo[j]) == 1);
            }
            mModuleValue[8][mNoOfModules - i - 1].mIsBlack = ((formatInfo[j]) == 1);
        }
        // Bits 14 down to 8 go to [8][0..5] and [8][7], and to [n-1][8] down to [n-7][8].
        j = 14;
        for (int i = 0; i < 7; i++, j--) {
            if (i == 6) {
                mModuleValue[8][i + 1].mIsBlack = ((formatInfo[j]) == 1);
            } else {
                mModuleValue[8][i].mIsBlack = ((formatInfo[j]) == 1);
            }
            mModuleValue[mNoOfModules - i - 1][8].mIsBlack = ((formatInfo[j]) == 1);
        }
        // Bit 7 fills the corner [8][8] and [8][n-8], completing both copies.
        mModuleValue[8][8].mIsBlack = ((formatInfo[7]) == 1);
        mModuleValue[8][mNoOfModules - 8].mIsBlack = ((formatInfo[7]) == 1);
    }

    /**
     * Derives the input mode and ECI number from Text, then fixes the version and level. A version
     * set by the user is kept and checked against its capacity; otherwise the smallest version
     * whose capacity exceeds the text length is chosen for the current level. Throws
     * BarcodeException when the text does not fit; empty text stays numeric and takes the first
     * version.
     */
    private void Initialize() throws BarcodeException {
        QRInputMode mode = QRInputMode.NumericMode;
        // The ECI of an earlier text does not carry over.
        mIsEci = false;
        // The default ECI number, kept unless the scan below matches a listed character set.
        mEciAssignmentNumber = 3;
        // Pick the narrowest input mode that can hold every character
        for (int i = 0; i < Text.length(); i++) {
            // Digits 48-57 keep numeric mode. Later characters can only raise the mode; a
            // character that switches ECI on stops the scan.
            if (Text.charAt(i) >= 58 || Text.charAt(i) <= 47) {
                // Alphanumeric set: 'A' to 'Z' (65 to 90), space, $, %, *, +, -, ., / and :. A
                // char here never lowers a mode that is already byte.
                if (Text.charAt(i) < 91 && Text.charAt(i) > 64 || Text.charAt(i) == 36 || Text.charAt(i) == 37 || Text.charAt(i) == 42 || Text.charAt(i) == 43 || Text.charAt(i) == 45 || Text.charAt(i) == 46 || Text.charAt(i) == 47 || Text.charAt(i) == 58 || Text.charAt(i) == 32) {
                    if (mode != QRInputMode.BinaryMode) {
                        mode = QRInputMode.AlphaNumericMode;
                    }
                } else {
                // Lowercase ASCII and 65377 to 65439 need byte mode but no ECI header; any other
                // char turns ECI on.
                if (Text.charAt(i) >= 65377 && Text.charAt(i) <= 65439 || Text.charAt(i)>='a' && Text.charAt(i)<='z') {
                    mode = QRInputMode.BinaryMode;
                } else {
                    mode = QRInputMode.BinaryMode;
                    this.mIsEci = true;
                    break;
                }
                }
            }
        }
        if (mIsUserMentionedMode && mode != InputMode) {
            if (((mode == QRInputMode.AlphaNumericMode) || (mode == QRInputMode.BinaryMode)) && InputMode == QRInputMode.NumericMode) {
                new BarcodeException("Mode Conflict");
            } else if (mode == QRInputMode.BinaryMode && InputMode == QRInputMode.AlphaNumericMode) {
                new BarcodeException("Mode Conflict");
            }
        }
        // The detected mode wins over the value from setInputMode.
        InputMode = mode;
        // The ECI number comes from the first char outside 0x20 to 0xFF that a set check accepts;
        // the checks run in this order, so a char found in several sets takes the earliest, and
        // chars matching none leave 3.
        if (this.mIsEci) {
            for (int i = 0; i < Text.length(); i++) {
                if (Text.charAt(i) >= 0x20 && Text.charAt(i) <= 0xff) {
                    continue;
                } else if (IsCP437Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 2;
                    break;
                } else if (IsISO8859_2Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 4;
                    break;
                } else if (IsISO8859_3Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 5;
                    break;
                } else if (IsISO8859_4Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 6;
                    break;
                } else if (IsISO8859_5Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 7;
                    break;
                } else if (IsISO8859_6Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 8;
                    break;
                } else if (IsISO8859_7Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 9;
                    break;
                } else if (IsISO8859_8Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 10;
                    break;
                } else if (IsISO8859_11Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 13;
                    break;
                } else if (IsWindows1250Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 21;
                    break;
                } else if (IsWindows1251Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 22;
                    break;
                } else if (IsWindows1252Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 23;
                    break;
                } else if (IsWindows1256Character(Text.charAt(i))) {
                    this.mEciAssignmentNumber = 24;
                    break;
                }
            }
        }
        // Fixed version path: the version stays and the text length is compared with its capacity
        // for the detected mode.
        if (mIsUserMentionedVersion && QRVersion != QRBarcodeVersion.Auto) {
            if (mIsUserMentionedVersion) {
                if (mIsUserMentionedErrorCorrectionLevel) {
                    int lengthOfEncodedText = 0;
                    if (InputMode == QRInputMode.AlphaNumericMode) {
                        lengthOfEncodedText = QRBarcodeValues.getAlphanumericDataCapacity(QRVersion, mErrorCorrectionLevel);
                    } else if (InputMode == QRInputMode.NumericMode) {
                        lengthOfEncodedText = QRBarcodeValues.getNumericDataCapacity(QRVersion, mErrorCorrectionLevel);
                    }
                    if (InputMode == QRInputMode.BinaryMode) {
                        lengthOfEncodedText = QRBarcodeValues.getBinaryDataCapacity(QRVersion, mErrorCorrectionLevel);
                    }
                    // The check is strict, so a text exactly as long as the capacity still fits.
                    if (lengthOfEncodedText < Text.length()) {
                        throw new BarcodeException("Text length is greater than the version capacity");
                    }
                } else {
                    int lengthOfEncodedTextWithLowErrorCorrection = 0;
                    int lengthOfEncodedTextWithMediumErrorCorrection = 0;
                    int lengthOfEncodedTextWithQuartileErrorCorrection = 0;
                    int lengthOfEncodedTextWithHighErrorCorrection = 0;
                    if (InputMode == QRInputMode.AlphaNumericMode) {
                        lengthOfEncodedTextWithLowErrorCorrection = QRBarcodeValues.getAlphanumericDataCapacity(QRVersion, ErrorCorrectionLevel.Low);
                        lengthOfEncodedTextWithMediumErrorCorrection = QRBarcodeValues.getAlphanumericDataCapacity(QRVersion, ErrorCorrectionLevel.Medium);
                        lengthOfEncodedTextWithQuartileErrorCorrection = QRBarcodeValues.getAlphanumericDataCapacity(QRVersion, ErrorCorrectionLevel.Quartile);
                        lengthOfEncodedTextWithHighErrorCorrection = QRBarcodeValues.getAlphanumericDataCapacity(QRVersion, ErrorCorrectionLevel.High);
                    } else if (InputMode == QRInputMode.NumericMode) {
                        lengthOfEncodedTextWithLowErrorCorrection = QRBarcodeValues.getNumericDataCapacity(QRVersion, ErrorCorrectionLevel.Low);
                        lengthOfEncodedTextWithMediumErrorCorrection = QRBarcodeValues.getNumericDataCapacity(QRVersion, ErrorCorrectionLevel.Medium);
                        lengthOfEncodedTextWithQuartileErrorCorrection = QRBarcodeValues.getNumericDataCapacity(QRVersion, ErrorCorrectionLevel.Quartile);
                        lengthOfEncodedTextWithHighErrorCorrection = QRBarcodeValues.getNumericDataCapacity(QRVersion, ErrorCorrectionLevel.High);
                    } else if (InputMode == QRInputMode.BinaryMode) {
                        lengthOfEncodedTextWithLowErrorCorrection = QRBarcodeValues.getBinaryDataCapacity(QRVersion, ErrorCorrectionLevel.Low);
                        lengthOfEncodedTextWithMediumErrorCorrection = QRBarcodeValues.getBinaryDataCapacity(QRVersion, ErrorCorrectionLevel.Medium);
                        lengthOfEncodedTextWithQuartileErrorCorrection = QRBarcodeValues.getBinaryDataCapacity(QRVersion, ErrorCorrectionLevel.Quartile);
                        lengthOfEncodedTextWithHighErrorCorrection = QRBarcodeValues.getBinaryDataCapacity(QRVersion, ErrorCorrectionLevel.High);
                    }
                    if (lengthOfEncodedTextWithHighErrorCorrection > Text.length()) {
                        mErrorCorrectionLevel = ErrorCorrectionLevel.High;
                    } else if (lengthOfEncodedTextWithQuartileErrorCorrection > Text.length()) {
                        mErrorCorrectionLevel = ErrorCorrectionLevel.Quartile;
                    } else if (lengthOfEncodedTextWithMediumErrorCorrection > Text.length()) {
                        mErrorCorrectionLevel = ErrorCorrectionLevel.Medium;
                    } else if (lengthOfEncodedTextWithLowErrorCorrection > Text.length()) {
                        mErrorCorrectionLevel = ErrorCorrectionLevel.Low;
                    } else {
                        throw new BarcodeException("Text length is greater than the version capacity");
                    }
                }
            }
        } else {
            int dataLengthRange[] = null;
            if (mIsUserMentionedErrorCorrectionLevel) {
                switch (InputMode) {
                    case NumericMode:
                        // The level's numeric value picks the capacity table: 7 for Low, 15
                        // Medium, 25 Quartile and 30 High, as the cases show.
                        switch (mErrorCorrectionLevel.getValue()) {
                            case 7:
                                dataLengthRange = QRBarcodeValues.mNumericDataCapacityLow;
                                break;
                            case 15:
                                dataLengthRange = QRBarcodeValues.mNumericDataCapacityMedium;
                                break;
                            case 25:
                                dataLengthRange = QRBarcodeValues.mNumericDataCapacityQuartile;
                                break;
                            case 30:
                                dataLengthRange = QRBarcodeValues.mNumericDataCapacityHigh;
                                break;
                            default:
                                break;
                        }
                        break;
                    case AlphaNumericMode:
                        switch (mErrorCorrectionLevel.getValue()) {
                            case 7:
                                dataLengthRange = QRBarcodeValues.mAlphanumericDataCapacityLow;
                                break;
                            case 15:
                                dataLengthRange = QRBarcodeValues.mAlphanumericDataCapacityMedium;
                                break;
                            case 25:
                                dataLengthRange = QRBarcodeValues.mAlphanumericDataCapacityQuartile;
                                break;
                            case 30:
                                dataLengthRange = QRBarcodeValues.mAlphanumericDataCapacityHigh;
                                break;
                            default:
                                break;
                        }
                        break;
                    case BinaryMode:
                        switch (mErrorCorrectionLevel.getValue()) {
                            case 7:
                                dataLengthRange = QRBarcodeValues.mBinaryDataCapacityLow;
                                break;
                            case 15:
                                dataLengthRange = QRBarcodeValues.mBinaryDataCapacityMedium;
                                break;
                            case 25:
                                dataLengthRange = QRBarcodeValues.mBinaryDataCapacityQuartile;
                                break;
                            case 30:
                                dataLengthRange = QRBarcodeValues.mBinaryDataCapacityHigh;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                mErrorCorrectionLevel = ErrorCorrectionLevel.Low;
                switch (InputMode) {
                    case NumericMode:
                        dataLengthRange = QRBarcodeValues.mNumericDataCapacityLow;
                        break;
                    case AlphaNumericMode:
                        dataLengthRange = QRBarcodeValues.mAlphanumericDataCapacityLow;
                        break;
                    case BinaryMode:
                        dataLengthRange = QRBarcodeValues.mBinaryDataCapacityLow;
                        break;
                }
            }
            // Smallest version whose capacity exceeds the text length
            int i;
            // The test is strict, so a text exactly as long as a version's listed capacity moves
            // to the next version, and one past the last entry throws below.
            for (i = 0; i < dataLengthRange.length; i++) {
                if ((dataLengthRange[i]) > Text.length()) {
                    break;
                }
            }
            if (i == dataLengthRange.length) {
                throw new BarcodeException("Text length is greater than the version capacity");
            }
            // The +1 maps table index i to the QRBarcodeVersion constant one place later, skipping
            // the enum's first constant.
            QRVersion = QRBarcodeVersion.values()[i + 1];
            // Goes through the setter so mNoOfModules follows the chosen version. The setter marks
            // the version as the user's, which is undone so a later text picks its own version.
            setQRVersion(QRVersion);
            // Clearing the flag lets the next Draw pick a version again for a new text.
            mIsUserMentionedVersion = false;
        }
    }

    /**
     * Copies the first count codeword strings of row blk; count must not exceed that row's length.
     */
    private String[] splitCodeWord(String[][] blocks, int blk, int count) {
        String[] blockRow = new String[count];
        for (int i = 0; i < count; i++) {
            blockRow[i] = blocks[blk][i];
        }
        return blockRow;
    }

    /**
     * Cuts the bits into 8-char '0'/'1' strings, filling each of noOfBlocks rows with size / 8 /
     * noOfBlocks codewords in order; the bit count must be a multiple of 8 that divides evenly.
     * E.g. 32 bits and 2 blocks: bits 0-7 and 8-15 go to row 0, 16-23 and 24-31 to row 1.
     */
    private String[][] createBlocks(ArrayList<Boolean> encodeData, int noOfBlocks) {
        String[][] ret = new String[noOfBlocks][encodeData.size() / 8 / noOfBlocks];
        String eightBitComb = "";
        int returnIndex = 0;
        int arrayIndex = 0;
        for (int i = 0; i < encodeData.size(); i++) {
            // A codeword is stored only when the next one starts, and the row index moves on once
            // a row is full.
            if (i % 8 == 0 && i != 0) {
                ret[arrayIndex][returnIndex] = eightBitComb;
                eightBitComb = "";
                returnIndex++;
                if (returnIndex == encodeData.size() / noOfBlocks / 8) {
                    arrayIndex++;
                    returnIndex = 0;
                }
            }
            eightBitComb = eightBitComb + ((encodeData.get(i)) ? 1 : 0);

        }
        // The last codeword has no following byte to flush it, so it is stored after the loop.
        ret[arrayIndex][returnIndex] = eightBitComb;
        return ret;
    }

    /**
     * Writes the low noOfBits bits of number most significant first, e.g. 5 with 4 bits gives
     * false, true, false, true; higher bits are dropped.
     */
    private boolean[] IntToBoolArray(int number, int noOfBits) {
        boolean[] numberInBool = new boolean[noOfBits];
        for (int i = 0; i < noOfBits; i++) {
            numberInBool[noOfBits - i - 1] = ((number >> i) & 1) == 1;
        }
        return numberInBool;
    }

    /**
     * Parses the string as decimal digits, leading zeros included, then writes it like
     * IntToBoolArray, e.g. "045" with 7 bits gives 45 as 0101101.
     */
    private boolean[] StringToBoolArray(String mNumberInString, int mNoOfBits) {
        boolean[] numberInBool = new boolean[mNoOfBits];
        char[] dataStringArray = mNumberInString.toCharArray();
        int number = 0;
        for (int i = 0; i < dataStringArray.length; i++) {
            number = number * 10 + dataStringArray[i] - '0';
        }
        for (int i = 0; i < mNoOfBits; i++) {
            numberInBool[mNoOfBits - i - 1] = ((number >> i) & 1) == 1;
        }
        return numberInBool;
    }

    /**
     * Returns the alignment center coordinates for the current version, each list used on both
     * axes; the last entry is n - 7, e.g. 38 for version 7 where n = 45. Version 1 and values not
     * listed return null.
     */
    private int[] getAlignmentPatternCoOrdinates() {
        int[] AlignmentPattern = null;
        switch (QRVersion.getValue()) {
            case 1:
                break;
            case 2:
                AlignmentPattern = new int[]{6, 18};
                break;
            case 3:
                AlignmentPattern = new int[]{6, 22};
                break;
            case 4:
                AlignmentPattern = new int[]{6, 26};
                break;
            case 5:
                AlignmentPattern = new int[]{6, 30};
                break;
            case 6:
                AlignmentPattern = new int[]{6, 34};
                break;
            case 7:
                AlignmentPattern = new int[]{6, 22, 38};
                break;
            case 8:
                AlignmentPattern = new int[]{6, 24, 42};
                break;
            case 9:
                AlignmentPattern = new int[]{6, 26, 46};
                break;
            case 10:
                AlignmentPattern = new int[]{6, 28, 50};
                break;
            case 11:
                AlignmentPattern = new int[]{6, 30, 54};
                break;
            case 12:
                AlignmentPattern = new int[]{6, 32, 58};
                break;
            case 13:
                AlignmentPattern = new int[]{6, 34, 62};
                break;
            case 14:
                AlignmentPattern = new int[]{6, 26, 46, 66};
                break;
            case 15:
                AlignmentPattern = new int[]{6, 26, 48, 70};
                break;
            case 16:
                AlignmentPattern = new int[]{6, 26, 50, 74};
                break;
            case 17:
                AlignmentPattern = new int[]{6, 30, 54, 78};
                break;
            case 18:
                AlignmentPattern = new int[]{6, 30, 56, 82};
                break;
            case 19:
                AlignmentPattern = new int[]{6, 30, 58, 86};
                break;
            case 20:
                AlignmentPattern = new int[]{6, 34, 62, 90};
                break;
            case 21:
                AlignmentPattern = new int[]{6, 28, 50, 72, 94};
                break;
            case 22:
                AlignmentPattern = new int[]{6, 26, 50, 74, 98};
                break;
            case 23:
                AlignmentPattern = new int[]{6, 30, 54, 78, 102};
                break;
            case 24:
                AlignmentPattern = new int[]{6, 28, 54, 80, 106};
                break;
            case 25:
                AlignmentPattern = new int[]{6, 32, 58, 84, 110};
                break;
            case 26:
                AlignmentPattern = new int[]{6, 30, 58, 86, 114};
                break;
            case 27:
                AlignmentPattern = new int[]{6, 34, 62, 90, 118};
                break;
            case 28:
                AlignmentPattern = new int[]{6, 26, 50, 74, 98, 122};
                break;
            case 29:
                AlignmentPattern = new int[]{6, 30, 54, 78, 102, 126};
                break;
            case 30:
                AlignmentPattern = new int[]{6, 26, 52, 78, 104, 130};
                break;
            case 31:
                AlignmentPattern = new int[]{6, 30, 56, 82, 108, 134};
                break;
            case 32:
                AlignmentPattern = new int[]{6, 34, 60, 86, 112, 138};
                break;
            case 33:
                AlignmentPattern = new int[]{6, 30, 58, 86, 114, 142};
                break;
            case 34:
                AlignmentPattern = new int[]{6, 34, 62, 90, 118, 146};
                break;
            case 35:
                AlignmentPattern = new int[]{6, 30, 54, 78, 102, 126, 150};
                break;
            case 36:
                AlignmentPattern = new int[]{6, 24, 50, 76, 102, 128, 154};
                break;
            case 37:
                AlignmentPattern = new int[]{6, 28, 54, 80, 106, 132, 158};
                break;
            case 38:
                AlignmentPattern = new int[]{6, 32, 58, 84, 110, 136, 162};
                break;
            case 39:
                AlignmentPattern = new int[]{6, 26, 54, 82, 110, 138, 166};
                break;
            case 40:
                AlignmentPattern = new int[]{6, 30, 58, 86, 114, 142, 170};
                break;

        }
        return AlignmentPattern;
    }

    /**
     * Marks the format cells next to the three finders as filled so placement skips them, and for
     * versions above 6 writes the 18 version bits into two 6x3 blocks near the top-right and
     * bottom-left finders.
     */
    private void allocateFormatAndVersionInformation() {
        // Row and column 8 up to index 8 around the top-left finder; the timing cells at 6 are
        // already filled.
        for (int i = 0; i < 9; i++) {
            mModuleValue[8][i].mIsFilled = true;
            mModuleValue[i][8].mIsFilled = true;
        }
        // The last eight cells of row and column 8, beside the other two finders; this includes
        // the dark module at (n-8, 8).
        for (int i = mNoOfModules - 8; i < mNoOfModules; i++) {
            mModuleValue[8][i].mIsFilled = true;
            mModuleValue[i][8].mIsFilled = true;
        }
        if (QRVersion.getValue() > 6) {
            int[] versionInfo = mQRBarcodeValues.mVersionInformation;
            int k = 0;
            // Each bit k goes into both copies, [i][n-11..n-9] and its transpose, before k
            // advances; e.g. version 7 (n = 45) uses indices 34 to 36 for i from 0 to 5.
            for (int i = 0; i < 6; i++) {
                for (int j = 2; j >= 0; j--) {
                    mModuleValue[i][mNoOfModules - 9 - j].mIsBlack = (versionInfo[k]) == 1;
                    mModuleValue[i][mNoOfModules - 9 - j].mIsFilled = true;
                    mModuleValue[mNoOfModules - 9 - j][i].mIsBlack = (versionInfo[k++]) == 1;
                    mModuleValue[mNoOfModules - 9 - j][i].mIsFilled = true;
                }
            }
        }
    }

    /**
     * Writes the char's code as upper-case hex without leading zeros and looks it up in a fixed
     * list built anew on every call.
     */
    private boolean IsCP437Character(char inputChar){
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        ArrayList<String> CP437CharSet = new ArrayList<String>();
        CP437CharSet.add("2591");
        CP437CharSet.add("2592");
        CP437CharSet.add("2593");
        CP437CharSet.add("2502");
        CP437CharSet.add("2524");
        CP437CharSet.add("2561");
        CP437CharSet.add("2562");
        CP437CharSet.add("2556");
        CP437CharSet.add("2555");
        CP437CharSet.add("2563");
        CP437CharSet.add("2551");
        CP437CharSet.add("2557");
        CP437CharSet.add("255D");
        CP437CharSet.add("255C");
        CP437CharSet.add("255B");
        CP437CharSet.add("2510");
        CP437CharSet.add("2514");
        CP437CharSet.add("2534");
        CP437CharSet.add("252C");
        CP437CharSet.add("251C");
        CP437CharSet.add("2500");
        CP437CharSet.add("253C");
        CP437CharSet.add("255E");
        CP437CharSet.add("255F");
        CP437CharSet.add("255A");
        CP437CharSet.add("2554");
        CP437CharSet.add("2569");
        CP437CharSet.add("2566");
        CP437CharSet.add("2560");
        CP437CharSet.add("2550");
        CP437CharSet.add("256C");
        CP437CharSet.add("2567");
        CP437CharSet.add("2568");
        CP437CharSet.add("2564");
        CP437CharSet.add("2565");
        CP437CharSet.add("2559");
        CP437CharSet.add("2558");
        CP437CharSet.add("2552");
        CP437CharSet.add("2553");
        CP437CharSet.add("256B");
        CP437CharSet.add("256A");
        CP437CharSet.add("2518");
        CP437CharSet.add("250C");
        CP437CharSet.add("2588");
        CP437CharSet.add("2584");
        CP437CharSet.add("258C");
        CP437CharSet.add("2590");
        CP437CharSet.add("2580");
        CP437CharSet.add("25A0");
        if(CP437CharSet.indexOf(inputCharInHex) > -1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Same upper-case hex lookup against a second fixed list; codes also found in later lists
     * resolve here first in Initialize.
     */
    private boolean IsISO8859_2Character(char inputChar) {
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        ArrayList<String> latin2CharSet = new ArrayList<>();
        latin2CharSet.add("104");
        latin2CharSet.add("2D8");
        latin2CharSet.add("141");
        latin2CharSet.add("13D");
        latin2CharSet.add("15A");
        latin2CharSet.add("160");
        latin2CharSet.add("15E");
        latin2CharSet.add("164");
        latin2CharSet.add("179");
        latin2CharSet.add("17D");
        latin2CharSet.add("17B");
        latin2CharSet.add("105");
        latin2CharSet.add("2DB");
        latin2CharSet.add("142");
        latin2CharSet.add("13E");
        latin2CharSet.add("15B");
        latin2CharSet.add("2C7");
        latin2CharSet.add("161");
        latin2CharSet.add("15F");
        latin2CharSet.add("165");
        latin2CharSet.add("17A");
        latin2CharSet.add("2DD");
        latin2CharSet.add("17E");
        latin2CharSet.add("17C");
        latin2CharSet.add("154");
        latin2CharSet.add("102");
        latin2CharSet.add("139");
        latin2CharSet.add("106");
        latin2CharSet.add("10C");
        latin2CharSet.add("118");
        latin2CharSet.add("11A");
        latin2CharSet.add("10E");
        latin2CharSet.add("110");
        latin2CharSet.add("143");
        latin2CharSet.add("147");
        latin2CharSet.add("150");
        latin2CharSet.add("158");
        latin2CharSet.add("16E");
        latin2CharSet.add("170");
        latin2CharSet.add("162");
        latin2CharSet.add("155");
        latin2CharSet.add("103");
        latin2CharSet.add("13A");
        latin2CharSet.add("107");
        latin2CharSet.add("10D");
        latin2CharSet.add("119");
        latin2CharSet.add("11B");
        latin2CharSet.add("10F");
        latin2CharSet.add("111");
        latin2CharSet.add("144");
        latin2CharSet.add("148");
        latin2CharSet.add("151");
        latin2CharSet.add("159");
        latin2CharSet.add("16F");
        latin2CharSet.add("171");
        latin2CharSet.add("163");
        latin2CharSet.add("2D9");
        if (latin2CharSet.indexOf(inputCharInHex) > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same hex lookup; the array is copied into a list on each call before indexOf.
     */
    private boolean IsISO8859_3Character(char inputChar) {
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        String latin3CharSet[] = {"126", "124", "130", "15E", "11E", "134", "17B", "127", "125", "131", "15F", "11F", "135", "17C", "10A", "108", "120", "11C", "16C", "15C", "10B", "109", "121", "11D", "16D", "15D"};
        ArrayList<String> latin2CharSetList = new ArrayList<String>();
        for (int i = 0; i < latin3CharSet.length; i++) {
            latin2CharSetList.add(latin3CharSet[i]);
        }
        if (latin2CharSetList.indexOf(inputCharInHex) > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same hex lookup against a longer fixed list, rebuilt per call.
     */
    private boolean IsISO8859_4Character(char inputChar) {
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        String latin4CharSet[] = {"104", "138", "156", "128", "13B", "160", "112", "122", "166", "17D", "105", "2DB", "157", "129", "13C", "2C7", "161", "113", "123", "167", "14A", "17E", "14B", "100", "12E", "10C", "118", "116", "12A", "110", "145", "14C", "136", "172", "168", "16A", "101", "12F", "10D", "119", "117", "12B", "111", "146", "14D", "137", "173", "169", "16B",};
        ArrayList<String> latin4CharSetList = new ArrayList<String>();
        for (int i = 0; i < latin4CharSet.length; i++) {
            latin4CharSetList.add(latin4CharSet[i]);
        }
        if (latin4CharSetList.indexOf(inputCharInHex) > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts codes 0x401 to 0x45F except 0x40D, 0x450 and 0x45D.
     */
    private boolean IsISO8859_5Character(char inputChar) {
        if (inputChar >= 0x0401 && inputChar <= 0x045f) {
            if (inputChar != 0x040d && inputChar != 0x0450 && inputChar != 0x045d) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Accepts 0x621 to 0x63A, 0x640 to 0x652 and the single codes 0x60C, 0x61B and 0x61F.
     */
    private boolean IsISO8859_6Character(char inputChar) {
        if (inputChar >= 0x0621 && inputChar <= 0x063a || inputChar >= 0x0640 && inputChar <= 0x0652 || inputChar == 0x061f || inputChar == 0x061b || inputChar == 0x060c ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts 0x384 to 0x3CE and the single code 0x37A.
     */
    private boolean IsISO8859_7Character(char inputChar) {
        if (inputChar >= 0x0384 && inputChar <= 0x03ce || inputChar == 0x037a) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts 0x5D0 to 0x5EA.
     */
    private boolean IsISO8859_8Character(char inputChar) {
        if (inputChar >= 0x05d0 && inputChar <= 0x05ea) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts 0xE01 to 0xE5B.
     */
    private boolean IsISO8859_11Character(char inputChar) {
        if (inputChar >= 0xe01 && inputChar <= 0xe5b) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hex lookup plus the range 0x621 to 0x64A; since Initialize runs the 0x621 check first, only
     * 0x63B to 0x63F of that range reach this test.
     */
    private boolean IsWindows1250Character(char inputChar) {
        String windows1250CharSet[] = {"141", "104", "15E", "17B", "142", "105", "15F", "13D", "13E", "17C"};
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        ArrayList<String> windows1250CharSetList = new ArrayList<String>();
        for (int i = 0; i < windows1250CharSet.length; i++) {
            windows1250CharSetList.add(windows1250CharSet[i]);
        }
        if (windows1250CharSetList.indexOf(inputCharInHex) > -1 || inputChar >= 0x0621 && inputChar <= 0x064a) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hex lookup plus the range 0x410 to 0x44F.
     */
    private boolean IsWindows1251Character(char inputChar) {
        String windows1251CharSet[] = {"402", "403", "453", "409", "40A", "40C", "40B", "40F", "452", "459", "45A", "45C", "45B", "45F", "40E", "45E", "408", "490", "401", "404", "407", "406", "456", "491", "451", "454", "458", "405", "455", "457"};
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        ArrayList<String> windows1251CharSetList = new ArrayList<String>();
        for (int i = 0; i < windows1251CharSet.length; i++) {
            windows1251CharSetList.add(windows1251CharSet[i]);
        }
        if (windows1251CharSetList.indexOf(inputCharInHex) > -1 || inputChar >= 0x0410 && inputChar <= 0x044f) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hex lookup only, against a fixed list rebuilt per call.
     */
    private boolean IsWindows1252Character(char inputChar) {
        String windows1252CharSet[] = {"20AC", "201A", "192", "201E", "2026", "2020", "2021", "2C6", "2030", "160", "2039", "152", "17D", "2018", "2019", "201C", "201D", "2022", "2013", "2014", "2DC", "2122", "161", "203A", "153", "17E", "178"};
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        ArrayList<String> windows1252CharSetList = new ArrayList<String>();
        for (int i = 0; i < windows1252CharSet.length; i++) {
            windows1252CharSetList.add(windows1252CharSet[i]);
        }
        if (windows1252CharSetList.indexOf(inputCharInHex) > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hex lookup plus the range 0x621 to 0x64A; Initialize tests this last, after all the other
     * sets.
     */
    private boolean IsWindows1256Character(char inputChar) {
        String windows1256CharSet[] = {"67E", "679", "152", "686", "698", "688", "6AF", "6A9", "691", "153", "6BA", "6BE", "6C1"};
        String inputCharInHex = Integer.toHexString(inputChar).toUpperCase();
        ArrayList<String> windows1256CharSetList = new ArrayList<String>();
        for (int i = 0; i < windows1256CharSet.length; i++) {
            windows1256CharSetList.add(windows1256CharSet[i]);
        }
        if (windows1256CharSetList.indexOf(inputCharInHex) > -1 || inputChar >= 0x0621 && inputChar <= 0x064a) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The character set of the ECI assignment number chosen in Initialize.
     */
    private Charset getEciCharset() {
        // Charset.forName throws UnsupportedCharsetException when the runtime lacks the named set;
        // numbers not listed, the default 3 included, fall to the last branch.
        switch (mEciAssignmentNumber) {
            case 2:
                return Charset.forName("IBM437");
            case 4:
                return Charset.forName("ISO-8859-2");
            case 5:
                return Charset.forName("ISO-8859-3");
            case 6:
                return Charset.forName("ISO-8859-4");
            case 7:
                return Charset.forName("ISO-8859-5");
            case 8:
                return Charset.forName("ISO-8859-6");
            case 9:
                return Charset.forName("ISO-8859-7");
            case 10:
                return Charset.forName("ISO-8859-8");
            case 13:
                return Charset.forName("x-iso-8859-11");
            case 21:
                return Charset.forName("windows-1250");
            case 22:
                return Charset.forName("windows-1251");
            case 23:
                return Charset.forName("windows-1252");
            case 24:
                return Charset.forName("windows-1256");
            default:
                return Charset.forName("ISO-8859-1");
        }
    }
}
