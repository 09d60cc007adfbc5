package com.evdevex.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.evdevex.barcode.enums.BarcodeTextLocation;
import com.evdevex.barcode.enums.DataMatrixEncoding;
import com.evdevex.barcode.enums.DataMatrixSize;

import java.util.ArrayList;
import java.util.List;

/**
 * It represents the DataMatrixBarcode class.
 *
 */
class DataMatrixBarcode extends BidimensionalBarcode {
    private DataMatrixSize _mSize;
    SfBarcode m2DBarCode;
    float mXTop;
    float mYTop;
    float mXPoint;
    float mXBottom;
    float density;
    int actualColumns;
    int actualRows;
    /**
     * Initializes the DataMatrixBarcode class
     */
    public DataMatrixBarcode() {
        super();
        mInitialize();
        if(SfBarcode.DENSITY > 2) {
            this.density = 2;
        }
        else {
            this.density = SfBarcode.DENSITY;
        }

        XDimension = (float) (10 * this.density);
    }

    /**
     * Initializes the DataMatrixBarcode class with text content
     *
     * @param text string input text.
     */
    public DataMatrixBarcode(String text) {
        this();
        Text = text;
        actualRows = mSymbolAttribute.symbolRow + (int) (2 * 1);
    }

    int[] mCodeword;
    private int[] mALog;
    private int[] mLog;
    private int[] mRsPolynomial;
    private int[][] mDataMatrixArray;
    double mAvailableHeightY;
    double mAvailableWidthX;
    DataMatrixEncoding mDataMatrixEncoding;
    DataMatrixSize mSize;
    private DataMatrixSymbolAttribute mSymbolAttribute;
    private DataMatrixSymbolAttribute[] mSymbolAttributes;

    /**
     * Gets the matrix encoding.
     *
     * @return Returns DataMatrix Encoding type value
     */
    private DataMatrixEncoding getEncoding() {
        return mDataMatrixEncoding;
    }

    /**
     * Sets the matrix encoding.
     */

    private void setmEncoding(DataMatrixEncoding mEncoding) {
        mDataMatrixEncoding = mEncoding;
    }


    /**
     * Gets the matrix size.
     *
     * @return Returns DataMatrix Size type value
     */

    private DataMatrixSize getmSize() {
        return _mSize;
    }

    /**
     * Sets the matrix size.
     */
    private void setmSize(DataMatrixSize mSize) {

        this.mSize = this._mSize;
    }

    /**
     * Gets the actual rows in this instance, including the quiet zone.
     *
     * @return The actual rows in this instance.
     */
    private int getActualRows() {
        return mSymbolAttribute.symbolRow + (int) (QuietZone.Top + QuietZone.Bottom);
    }

    /**
     * Gets the actual columns in this instance, including the quiet zone.
     *
     * @return The actual columns in this instance.
     */
    private int getActualColumns() {
        return mSymbolAttribute.symbolColumn + (int) (QuietZone.Top + QuietZone.Bottom);
    }

    private void mInitialize() {

        QuietZone.All = 1;
        QuietZone.setAll(QuietZone.All);
        mDataMatrixEncoding = DataMatrixEncoding.Auto;
        mSize = DataMatrixSize.Auto;
        XDimension = 1;
        mSymbolAttributes = new DataMatrixSymbolAttribute[]
                {
                        new DataMatrixSymbolAttribute(10, 10, 1, 1, 3, 5, 1, 3),
                        new DataMatrixSymbolAttribute(12, 12, 1, 1, 5, 7, 1, 5),
                        new DataMatrixSymbolAttribute(14, 14, 1, 1, 8, 10, 1, 8),

                        new DataMatrixSymbolAttribute(16, 16, 1, 1, 12, 12, 1, 12),
                        new DataMatrixSymbolAttribute(18, 18, 1, 1, 18, 14, 1, 18),
                        new DataMatrixSymbolAttribute(20, 20, 1, 1, 22, 18, 1, 22),

                        new DataMatrixSymbolAttribute(22, 22, 1, 1, 30, 20, 1, 30),
                        new DataMatrixSymbolAttribute(24, 24, 1, 1, 36, 24, 1, 36),
                        new DataMatrixSymbolAttribute(26, 26, 1, 1, 44, 28, 1, 44),
                        new DataMatrixSymbolAttribute(32, 32, 2, 2, 62, 36, 1, 62),

                        new DataMatrixSymbolAttribute(36, 36, 2, 2, 86, 42, 1, 86),
                        new DataMatrixSymbolAttribute(40, 40, 2, 2, 114, 48, 1, 114),
                        new DataMatrixSymbolAttribute(44, 44, 2, 2, 144, 56, 1, 144),
                        new DataMatrixSymbolAttribute(48, 48, 2, 2, 174, 68, 1, 174),
                        new DataMatrixSymbolAttribute(52, 52, 2, 2, 204, 84, 2, 102),


                        new DataMatrixSymbolAttribute(64, 64, 4, 4, 280, 112, 2, 140),
                        new DataMatrixSymbolAttribute(72, 72, 4, 4, 368, 144, 4, 92),
                        new DataMatrixSymbolAttribute(80, 80, 4, 4, 456, 192, 4, 114),
                        new DataMatrixSymbolAttribute(88, 88, 4, 4, 576, 224, 4, 144),
                        new DataMatrixSymbolAttribute(96, 96, 4, 4, 696, 272, 4, 174),

                        new DataMatrixSymbolAttribute(104, 104, 4, 4, 816, 336, 6, 136),
                        new DataMatrixSymbolAttribute(120, 120, 6, 6, 1050, 408, 6, 175),
                        new DataMatrixSymbolAttribute(132, 132, 6, 6, 1304, 496, 8, 163),
                        new DataMatrixSymbolAttribute(144, 144, 6, 6, 1558, 620, 10, 156),

                        new DataMatrixSymbolAttribute(8, 18, 1, 1, 5, 7, 1, 5),
                        new DataMatrixSymbolAttribute(8, 32, 2, 1, 10, 11, 1, 10),
                        new DataMatrixSymbolAttribute(12, 26, 1, 1, 16, 14, 1, 16),
                        new DataMatrixSymbolAttribute(12, 36, 2, 1, 22, 18, 1, 22),
                        new DataMatrixSymbolAttribute(16, 36, 2, 1, 32, 24, 1, 32),

                        new DataMatrixSymbolAttribute(16, 48, 2, 1, 49, 28, 1, 49),
                };
        // The smallest size stands until the data picks one.
        mSymbolAttribute = mSymbolAttributes[0];
        // Create Log arrays
        createLogArrays();

    }

    /**
     * Creates Log array
     */

    private void createLogArrays() {
        mLog = new int[256];
        mALog = new int[256];
        mLog[0] = -255;
        mALog[0] = 1;
        for (int i = 1; i <= 255; i++) {
            mALog[i] = mALog[i - 1] * 2;
            if (mALog[i] >= 256) {
                mALog[i] ^= 0x12d;
            }
            mLog[mALog[i]] = i;
        }

    }

    /**
     * Creates the RS Polynomial.
     *
     * @param errorCorrectionCWLength The error corrected cw length.
     */
    private void createRSPolynomial(int errorCorrectionCWLength) {
        int k = 1;
        int[] pArray = new int[errorCorrectionCWLength + 1];
        pArray[0] = 1;
        for (int i = 1; i <= errorCorrectionCWLength; i++) {
            pArray[i] = 1;

            int j = i - 1;
            while (j > 0) {
                if (pArray[j] != 0) {
                    pArray[j] = mALog[(mLog[pArray[j]] + k) % 255];
                }
                pArray[j] ^= pArray[j - 1];
                j--;
            }

            pArray[0] = mALog[(mLog[pArray[0]] + k) % 255];
            k++;
        }

        mRsPolynomial = pArray;

    }

    /**
     * Creates the matrix code based on the error corrected code words.
     *
     * @param codeword The code word.
     */
    private void createMatrix(int[] codeword) {


        int W = mSymbolAttribute.symbolColumn;
        int H = mSymbolAttribute.symbolRow;
        int FW = W / mSymbolAttribute.horiDataRegion;
        int FH = H / mSymbolAttribute.vertDataRegion;
        int NC = W - (W / FW) * 2;
        int NR = H - (H / FH) * 2;
        int[] places;
        places = new int[NC * NR];

        ecc200Placement(places, NR, NC);
        byte[] matrix;
        matrix = new byte[W * H];
        for (int y = 0; y < H; y += FH) {
            for (int x = 0; x < W; x++) {
                matrix[y * W + x] = 1;
            }
            for (int x = 0; x < W; x += 2) {
                matrix[(y + FH - 1) * W + x] = 1;
            }
        }
        for (int x = 0; x < W; x += FW) {
            for (int y = 0; y < H; y++) {
                matrix[y * W + x] = 1;
            }
            for (int y = 0; y < H; y += 2) {
                matrix[y * W + x + FW - 1] = 1;
            }
        }
        for (int y = 0; y < NR; y++) {
            for (int x = 0; x < NC; x++) {
                int index = (NR - y - 1) * NC + x;
                int v = places[index];

                int r = (v >> 3) - 1;
                if ((v == 1) || ((v > 7) && (codeword[r] & (1 << (v & 7))) != 0)) {
                    index = (y + 1 + (y / (FH - 2)) * 2) * W + 1 + x + (x / (FW - 2) * 2);

                    matrix[index] = 1;

                }
            }
        }
        int rowCount = 0;
        int[] arraydim = new int[]{mSymbolAttribute.symbolColumn, mSymbolAttribute.symbolRow};
        int[][] tempArray = new int[arraydim[0]][arraydim[1]];
        for (rowCount = 0; rowCount < arraydim[0]; rowCount++) {
            for (int countColumn = 0; countColumn < arraydim[1]; countColumn++) {
                tempArray[rowCount][countColumn] = matrix[arraydim[0] * countColumn + rowCount];
            }
        }
        int[] tempArrayDim = new int[]{arraydim[1], arraydim[0]};
        int[][] tempArray2 = new int[tempArrayDim[0]][tempArrayDim[1]];
        for (rowCount = 0; rowCount < arraydim[1]; rowCount++)
            for (int i = 0; i < arraydim[0]; i++)
                tempArray2[arraydim[1] - 1 - rowCount][i] = tempArray[i][rowCount];

        addQuietZone(tempArray2);
    }

    /**
     * Fills the array with module placement values ((codeword position << 3) + bit index),
     * or 0 where no module is placed.
     *
     * @param array The array.
     */


    private void ecc200Placement(int[] array, int NR, int NC) {
        int p, r, c;
        for (r = 0; r < NR; r++)
            for (c = 0; c < NC; c++)
                array[r * NC + c] = 0;
        p = 1;
        r = 4;
        c = 0;
        do {
            if ((r == NR) && !(c != 0)) {
                ecc200PlacementCornerA(array, NR, NC, p++);
            }
            if ((r == NR - 2) && !(c != 0) && (NC % 4 != 0)) {
                ecc200PlacementCornerB(array, NR, NC, p++);
            }
            if ((r == NR - 2) && !(c != 0) && (NC % 8 == 4)) {
                ecc200PlacementCornerC(array, NR, NC, p++);
            }
            if ((r == NR + 4) && (c == 2) && !(NC % 8 != 0)) {
                ecc200PlacementCornerD(array, NR, NC, p++);
            }
            do {
                if ((r < NR) && (c >= 0) && !(array[r * NC + c] != 0)) {
                    ecc200PlacementBlock(array, NR, NC, r, c, p++);
                }
                r -= 2;
                c += 2;
            }
            while ((r >= 0) && (c < NC));
            r += 1;
            c += 3;
            do {
                if ((r >= 0) && (c < NC) && !(array[r * NC + c] != 0)) {
                    ecc200PlacementBlock(array, NR, NC, r, c, p++);
                }
                r += 2;
                c -= 2;
            }
            while ((r < NR) && (c >= 0));
            r += 3;
            c += 1;
        }
        while ((r < NR) || (c < NC));
        if (!(array[NR * NC - 1] != 0)) {
            array[NR * NC - NC - 2] = 1;
            array[NR * NC - 1] = 1;
        }
    }

    /**
     * Bottom corner will be special shaped.
     *
     * @param array The array.
     */
    private void ecc200PlacementCornerA(int[] array, int NR, int NC, int p) {
        ecc200PlacementBit(array, NR, NC, NR - 1, 0, p, '\u0007');
        ecc200PlacementBit(array, NR, NC, NR - 1, 1, p, '\u0006');
        ecc200PlacementBit(array, NR, NC, NR - 1, 2, p, '\u0005');
        ecc200PlacementBit(array, NR, NC, 0, NC - 2, p, '\u0004');
        ecc200PlacementBit(array, NR, NC, 0, NC - 1, p, '\u0003');
        ecc200PlacementBit(array, NR, NC, 1, NC - 1, p, '\u0002');
        ecc200PlacementBit(array, NR, NC, 2, NC - 1, p, '\u0001');
        ecc200PlacementBit(array, NR, NC, 3, NC - 1, p, '\0');
    }

    /**
     * Bottom corner will be special shaped.
     *
     * @param array The array.
     */
    private void ecc200PlacementCornerB(int[] array, int NR, int NC, int p) {
        ecc200PlacementBit(array, NR, NC, NR - 3, 0, p, '\u0007');
        ecc200PlacementBit(array, NR, NC, NR - 2, 0, p, '\u0006');
        ecc200PlacementBit(array, NR, NC, NR - 1, 0, p, '\u0005');
        ecc200PlacementBit(array, NR, NC, 0, NC - 4, p, '\u0004');
        ecc200PlacementBit(array, NR, NC, 0, NC - 3, p, '\u0003');
        ecc200PlacementBit(array, NR, NC, 0, NC - 2, p, '\u0002');
        ecc200PlacementBit(array, NR, NC, 0, NC - 1, p, '\u0001');
        ecc200PlacementBit(array, NR, NC, 1, NC - 1, p, '\0');
    }

    /**
     * Bottom corner will be special shaped.
     *
     * @param array The array.
     */
    private void ecc200PlacementCornerC(int[] array, int NR, int NC, int p) {
        ecc200PlacementBit(array, NR, NC, NR - 3, 0, p, '\u0007');
        ecc200PlacementBit(array, NR, NC, NR - 2, 0, p, '\u0006');
        ecc200PlacementBit(array, NR, NC, NR - 1, 0, p, '\u0005');
        ecc200PlacementBit(array, NR, NC, 0, NC - 2, p, '\u0004');
        ecc200PlacementBit(array, NR, NC, 0, NC - 1, p, '\u0003');
        ecc200PlacementBit(array, NR, NC, 1, NC - 1, p, '\u0002');
        ecc200PlacementBit(array, NR, NC, 2, NC - 1, p, '\u0001');
        ecc200PlacementBit(array, NR, NC, 3, NC - 1, p, '\0');
    }

    /**
     * Bottom corner will be special shaped.
     *
     * @param array The array.
     */
    private void ecc200PlacementCornerD(int[] array, int NR, int NC, int p) {
        ecc200PlacementBit(array, NR, NC, NR - 1, 0, p, '\u0007');
        ecc200PlacementBit(array, NR, NC, NR - 1, NC - 1, p, '\u0006');
        ecc200PlacementBit(array, NR, NC, 0, NC - 3, p, '\u0005');
        ecc200PlacementBit(array, NR, NC, 0, NC - 2, p, '\u0004');
        ecc200PlacementBit(array, NR, NC, 0, NC - 1, p, '\u0003');
        ecc200PlacementBit(array, NR, NC, 1, NC - 3, p, '\u0002');
        ecc200PlacementBit(array, NR, NC, 1, NC - 2, p, '\u0001');
        ecc200PlacementBit(array, NR, NC, 1, NC - 1, p, '\0');
    }

    /**
     * Standard corner walk
     *
     * @param array The array.
     */
    private void ecc200PlacementBlock(int[] array, int NR, int NC, int r, int c, int p) {
        ecc200PlacementBit(array, NR, NC, r - 2, c - 2, p, '\u0007');
        ecc200PlacementBit(array, NR, NC, r - 2, c - 1, p, '\u0006');
        ecc200PlacementBit(array, NR, NC, r - 1, c - 2, p, '\u0005');
        ecc200PlacementBit(array, NR, NC, r - 1, c - 1, p, '\u0004');
        ecc200PlacementBit(array, NR, NC, r - 1, c + 0, p, '\u0003');
        ecc200PlacementBit(array, NR, NC, r + 0, c - 2, p, '\u0002');
        ecc200PlacementBit(array, NR, NC, r + 0, c - 1, p, '\u0001');
        ecc200PlacementBit(array, NR, NC, r + 0, c + 0, p, '\0');
    }

    /**
     * Places the module in the barcode matrix image.
     *
     * @param array The array.
     */
    private void ecc200PlacementBit(int[] array, int NR, int NC, int r, int c, int p, char b) {
        if (r < 0) {
            r += NR;
            c += 4 - ((NR + 4) % 8);
        }
        if (c < 0) {
            c += NC;
            r += 4 - ((NC + 4) % 8);
        }

        array[r * NC + c] = (p << 3) + b;

    }

    /***
     * Adds Quiet zone for the Barcode
     *
     * @param symbolMatrix The symbol matrix without the quiet zone.
     */
    private void addQuietZone(int[][] symbolMatrix) {
        int[] arraydim = new int[]{getActualRows(), getActualColumns()};
        int quietZone = (int) QuietZone.All;
        mDataMatrixArray = new int[arraydim[0]][arraydim[1]];
        for (int i = 0; i < arraydim[1]; i++) {
            mDataMatrixArray[0][i] = 0;
        }
        for (int i = quietZone; i < arraydim[0] - quietZone; i++) {
            mDataMatrixArray[i][0] = 0;
            for (int j = quietZone; j < arraydim[1] - quietZone; j++) {
                mDataMatrixArray[i][j] = symbolMatrix[i - quietZone][j - quietZone];
            }
            mDataMatrixArray[i][arraydim[1] - quietZone] = 0;
        }
        for (int i = 0; i < arraydim[1]; i++) {

            mDataMatrixArray[arraydim[0] - quietZone][i] = 0;
        }
    }

    /**
     * Builds the data matrix.
     */
    private void buildDataMatrix() throws BarcodeException {
        int[] codeWord = prepareCodeword(GetData());

        createMatrix(codeWord);
    }


    /**
     * Will perform reed Solomon or Error correction code word generation.
     *
     * @param dataCodeword The data codeword.
     */
    private int[] prepareCodeword(int[] dataCodeword) throws BarcodeException {
        int[] encodedCodeword;
        encodedCodeword = prepareDataCodeword(dataCodeword);

        mCodeword = encodedCodeword.clone();
        int[] correctCodeword = computeErrorCorrection(encodedCodeword);

        encodedCodeword = mCodeword.clone();
        int[] finalCodeword = new int[encodedCodeword.length + correctCodeword.length];

        for (int i = 0; i < encodedCodeword.length; i++)
            finalCodeword[i] = encodedCodeword[i];

        int length = correctCodeword.length + encodedCodeword.length;
        for (int i = encodedCodeword.length; i < length; i++)
            finalCodeword[i] = correctCodeword[i - encodedCodeword.length];

        return finalCodeword;
    }

    /**
     * Generates Data matrix Base256 encoder
     */

    private int[] dataMatrixBaseEncoder(int[] dataCodeword) {
        int overhead = 1;
        if (dataCodeword.length > 249) {
            overhead++;
        }

        int[] encodedCodeword = new int[dataCodeword.length + overhead + 1];
        encodedCodeword[0] = 231;
        if (dataCodeword.length <= 249) {
            encodedCodeword[1] = dataCodeword.length;
        } else {
            encodedCodeword[1] = 249 + (dataCodeword.length / 250);
            encodedCodeword[2] = dataCodeword.length % 250;
        }

        System.arraycopy(dataCodeword, 0, encodedCodeword, overhead + 1, dataCodeword.length);
        for (int i = 1; i < encodedCodeword.length; i++)
            encodedCodeword[i] = computeBase256Codeword(encodedCodeword[i], i);

        return encodedCodeword;
    }

    /**
     * Computes the base 256 codeword.
     *
     * @param val The value.
     * @param p   The 0-based position of the character in the codeword.
     * @return A correctly calculated base 256 codeword value.
     */
    private int computeBase256Codeword(int val, int p) {
        p++;
        int pseudoRandom = ((149 * p) % 255) + 1;
        val += pseudoRandom;
        if (val > 255) {
            val -= 256;
        }
        return val;
    }

    /**
     * Generates ASCII Numeric Encoder
     **/

    private int[] dataMatrixASCIINumericEncoder(int[] dataCodeword) {
        int[] encodedCodeword;
        int[] tempCodword = dataCodeword;
        if ((tempCodword.length % 2) == 1) {
            tempCodword = new int[dataCodeword.length + 1];
            tempCodword[0] = '0';
            System.arraycopy(dataCodeword, 0, tempCodword, 1, dataCodeword.length);
        }

        encodedCodeword = new int[tempCodword.length / 2];
        for (int i = 0; i < encodedCodeword.length; i++) {

            encodedCodeword[i] = ((tempCodword[i * 2] - 48) * 10) + (tempCodword[(i * 2) + 1] - 48) + 130;
        }
        // A lone first digit is written as its ASCII codeword, so no zero is added to the data.
        if ((dataCodeword.length % 2) == 1)
            encodedCodeword[0] = dataCodeword[0] + 1;
        return encodedCodeword;
    }

    /**
     * Generates ASCII Encoder
     **/

    private int[] dataMatrixASCIIEncoder(int[] dataCodeword) {
        List<Integer> tempList = new ArrayList<Integer>();
        int[] encodedCodeword = new int[dataCodeword.length];
        for (int i = 0; i < encodedCodeword.length; i++) {
            if (dataCodeword[i] < 127) {
                tempList.add(dataCodeword[i] + 1);
            } else {
                tempList.add(235);
                tempList.add(dataCodeword[i] - 127);
            }
        }
        encodedCodeword = new int[tempList.size()];
        for (int i = 0; i < encodedCodeword.length; i++)
            encodedCodeword[i] = tempList.get(i);
        return encodedCodeword;
    }

    /**
     * Computes the error correction.
     *
     * @param codeword The data codeword.
     */
    private int[] computeErrorCorrection(int[] codeword) throws BarcodeException {
        int len = codeword.length;

        if (mSize == DataMatrixSize.Auto) {
            // Data that fits no size keeps this empty attribute and is refused below.
            mSymbolAttribute = new DataMatrixSymbolAttribute(0, 0, 0, 0, 0, 0, 0, 0);
            for (DataMatrixSymbolAttribute symbolAttribute : mSymbolAttributes) {
                if (symbolAttribute.dataCodewords >= len) {
                    mSymbolAttribute = symbolAttribute;
                    break;
                }
            }
        } else {
            mSymbolAttribute = mSymbolAttributes[mSize.ordinal() - 1];
        }
        int[] copyCodeword = mCodeword;

        if (mSymbolAttribute.dataCodewords > len) {
            int[] tempArray = padCodewords(mSymbolAttribute.dataCodewords, codeword);
            codeword = new int[tempArray.length];
            this.mCodeword = tempArray;
            codeword = tempArray;
            len = codeword.length;
        } else if (mSymbolAttribute.dataCodewords == 0) {
            throw new BarcodeException("Data cannot be encoded as barcode");
        } else if (mSymbolAttribute.dataCodewords < len) {
            String r = mSymbolAttribute.symbolRow + "";
            String c = mSymbolAttribute.symbolColumn + "";
            throw new BarcodeException(String.format("Data too long for %sx%s barcode.", r, c));
        }
        // Codeword i belongs to block i mod blocks; each block has its own check codewords.
        int blocks = mSymbolAttribute.interleavedBlock;
        int k = mSymbolAttribute.correctionCodewords / blocks;

        createRSPolynomial(k);
        int[] ctArrayReverse = new int[k * blocks];
        for (int block = 0; block < blocks; block++) {
            int[] ctArray = new int[k];

            for (int i = 0; i < k; i++)
                ctArray[i] = 0;


            for (int i = block; i < len; i += blocks) {
                int t = codeword[i] ^ ctArray[k - 1];
                int j = k - 1;
                while (j > 0) {
                    if ((t != 0) && (mRsPolynomial[j] != 0)) {
                        ctArray[j] = ctArray[j - 1] ^ mALog[(mLog[t] + mLog[mRsPolynomial[j]]) % 255];
                    } else {
                        ctArray[j] = ctArray[j - 1];
                    }
                    j--;
                }
                if ((t != 0) && (mRsPolynomial[0] != 0)) {
                    ctArray[0] = mALog[(mLog[t] + mLog[mRsPolynomial[0]]) % 255];
                } else {
                    ctArray[0] = 0;
                }
            }
            for (int i = 0; i < ctArray.length; i++)
                ctArrayReverse[block + i * blocks] = ctArray[ctArray.length - 1 - i];
        }

        return ctArrayReverse;

    }

    /**
     * Pads the codeword up to the given data codeword length.
     */
    private int[] padCodewords(int dataCWLength, int[] codeword) {
        List<Integer> tempList = new ArrayList<Integer>();
        int[] tempArray = new int[codeword.length];

        for (int i = 0; i < tempArray.length; i++)
            tempList.add(codeword[i]);

        if (codeword.length < dataCWLength) {
            tempList.add(129);
        }
        int len = tempList.size();

        while (len < dataCWLength) {
            int pseudoRandom = (149 * (len + 1) % 253) + 129 + 1;
            if (pseudoRandom > 254) {
                pseudoRandom -= 254;
            }
            tempList.add(pseudoRandom);
            len = tempList.size();
        }
        int[] tempArray2 = new int[len];
        for (int i = 0; i < tempArray2.length; i++)
            tempArray2[i] = tempList.get(i);
        return tempArray2;
    }

    /**
     * Multiplies the specified a.
     *
     * @param a The first byte value.
     * @param b The second byte value.
     * @return  The multiplied values.
     */
    private int mMult(int a, int b) {
        return mALog[(mLog[a] + mLog[b]) % 255];
    }

    /**
     * Prepares the data codeword for the given data.
     *
     * @param dataCodeword The data codeword.
     */
    private int[] prepareDataCodeword(int[] dataCodeword) throws BarcodeException {
        int[] encodedCodeword = null;
        if (mDataMatrixEncoding == DataMatrixEncoding.Auto
                || mDataMatrixEncoding == DataMatrixEncoding.ASCIINumeric) {
            boolean number = true;
            boolean extended = false;
            int num = 0;
            int[] data = dataCodeword;
            DataMatrixEncoding encoding = DataMatrixEncoding.ASCII;
            int i = 0;
            while (i < data.length) {
                if (data[i] < 48 || data[i] > 57) {
                    number = false;
                }
                if (data[i] > 127) {
                    num++;
                    if (num > 3) {
                        extended = true;
                        break;
                    }
                }
                i++;
            }

            if (mDataMatrixEncoding == DataMatrixEncoding.ASCIINumeric) {
                if (mDataMatrixEncoding!=encoding)
                    new BarcodeException("Data contains invalid characters and cannot be encoded as ASCIINumeric.");
            }

            if (number) {
                encoding = DataMatrixEncoding.ASCIINumeric;
            }

            if (extended) {
                encoding = DataMatrixEncoding.Base256;
            }

            if (mDataMatrixEncoding == DataMatrixEncoding.ASCIINumeric) {
                if (mDataMatrixEncoding != encoding)
                    throw new BarcodeException("Data contains invalid characters and cannot be encoded as ASCIINumeric.");
            }

            mDataMatrixEncoding = encoding;
        }
        switch (mDataMatrixEncoding) {
            case ASCII:
                encodedCodeword = dataMatrixASCIIEncoder(dataCodeword);
                break;
            case ASCIINumeric:
                encodedCodeword = dataMatrixASCIINumericEncoder(dataCodeword);
                break;
            case Base256:
                encodedCodeword = dataMatrixBaseEncoder(dataCodeword);
                break;
        }

        return encodedCodeword;
    }


    void Draw(android.graphics.Canvas mDataMatrixCanvas) throws BarcodeException {
        float size_x = 0;
        float size_y = 0;

        buildDataMatrix();
        Path mPath = new Path();
        Paint paintRectColor = new Paint();
        paintRectColor.setAntiAlias(true);
        int arraySymbolRow = getActualRows();
        int arraySymbolColumn = getActualColumns();
        String text = Text;
        Paint textColor = new Paint(m2DBarCode.getTextColor());
        textColor.setAntiAlias(true);
        textColor.setTextSize((float) (m2DBarCode.getTextSize()));
        float textHeight = textColor.getTextSize();
        float widthText = textColor.measureText(text);
        Path path = new Path();

        for (int i = 0; i < arraySymbolRow; i++) {
            size_x = 0;
            for (int j = 0; j < arraySymbolColumn; j++) {
                size_x += XDimension;
            }
            size_y += XDimension;
        }

        float x_Point = (float) (m2DBarCode.mLeftMargin - size_x / 2);
        float y_Point = (float) (m2DBarCode.mTopMargin - size_y / 2);
        mXTop = x_Point;
        mYTop = y_Point;
        Paint fillColor = new Paint();
        fillColor.setAntiAlias(true);
        fillColor.setColor(Color.WHITE);
        mDataMatrixCanvas.drawRect(x_Point, y_Point, x_Point + size_x, y_Point + size_y, fillColor);
        mXPoint = x_Point + size_x;
        for (int i = 0; i < arraySymbolRow; i++) {
            x_Point = mXTop;
            for (int j = 0; j < arraySymbolColumn; j++) {

                if (mDataMatrixArray[i][j] == 1) {
                    paintRectColor.setColor(Color.BLACK);
                    mPath.addRect(x_Point, y_Point, x_Point + XDimension, y_Point + XDimension, Path.Direction.CW);
                    mDataMatrixCanvas.drawPath(mPath, paintRectColor);
                }

                x_Point += XDimension;

            }

            y_Point += XDimension;

        }
        mXBottom = x_Point;
        drawBarcodeText(y_Point, mDataMatrixCanvas);
    }

    void drawBarcodeText(float yPoint, Canvas canvas) {
        String text = Text;
        Paint textColor = new Paint();
        textColor.setAntiAlias(true);
        textColor.setColor(m2DBarCode.getTextColor());
        textColor.setTypeface(m2DBarCode.TextFont);
        textColor.setTextSize((float) (m2DBarCode.getTextSize()));
        float textHeight = textColor.getTextSize();
        float widthText = textColor.measureText(text);

        float xTextPoint = (float) (m2DBarCode.mLeftMargin - widthText / 2);
        float yPoint1 = mXPoint - widthText;

            if (m2DBarCode.ShowText) {
                if (m2DBarCode.TextLocation == BarcodeTextLocation.Top) {
                    switch (m2DBarCode.TextPosition) {
                        case Left:
                            canvas.drawText(text, mXTop, mYTop - m2DBarCode.TextGapHeight, textColor);
                            break;
                        case Center:
                            canvas.drawText(text, xTextPoint, mYTop - m2DBarCode.TextGapHeight, textColor);
                            break;
                        case Right:
                            canvas.drawText(text, yPoint1, mYTop - m2DBarCode.TextGapHeight, textColor);
                            break;
                    }
                } else {
                    switch (m2DBarCode.TextPosition) {
                        case Left:
                            canvas.drawText(text, mXTop, yPoint + textHeight + m2DBarCode.TextGapHeight, textColor);
                            break;
                        case Center:
                            canvas.drawText(text, xTextPoint, yPoint + textHeight + m2DBarCode.TextGapHeight, textColor);
                            break;
                        case Right:
                            canvas.drawText(text, mXBottom - widthText, yPoint + textHeight + m2DBarCode.TextGapHeight, textColor);
                            break;
                    }
                }
            }

    }


}
