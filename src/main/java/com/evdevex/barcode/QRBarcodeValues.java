/*
 * Turns a QR version and error correction level into the numbers a symbol encoder needs. The
 * constructor picks one entry of the block table by version row and level column. It expands that
 * entry into per-group triples and sums the data and error correction codeword totals over the
 * groups. It then builds the format and version information by appending a BCH remainder from
 * bchRemainder and splitting the result into bit arrays with toBits. All instance fields are set
 * once, in the constructor. The static capacity lookups need no instance and choose one of twelve
 * tables by mode and level.
 */
package com.evdevex.barcode;

import com.evdevex.barcode.enums.ErrorCorrectionLevel;
import com.evdevex.barcode.enums.QRBarcodeVersion;

/**
 * Holds the ISO/IEC 18004 values of one QR symbol version and error correction level: codeword
 * counts, the error correction block layout, the format and version information bits, and the
 * character capacity tables.
 */
class QRBarcodeValues {
    /**
     * Error correction codewords per block, then block count and data codewords per block of the
     * first group and, where there is one, of the second group. Indexed by version - 1, then by
     * level (Low, Medium, Quartile, High).
     */
    private static final int[][][] mErrorCorrectionBlocks = {
            {{7, 1, 19}, {10, 1, 16}, {13, 1, 13}, {17, 1, 9}},
            {{10, 1, 34}, {16, 1, 28}, {22, 1, 22}, {28, 1, 16}},
            {{15, 1, 55}, {26, 1, 44}, {18, 2, 17}, {22, 2, 13}},
            {{20, 1, 80}, {18, 2, 32}, {26, 2, 24}, {16, 4, 9}},
            {{26, 1, 108}, {24, 2, 43}, {18, 2, 15, 2, 16}, {22, 2, 11, 2, 12}},
            {{18, 2, 68}, {16, 4, 27}, {24, 4, 19}, {28, 4, 15}},
            {{20, 2, 78}, {18, 4, 31}, {18, 2, 14, 4, 15}, {26, 4, 13, 1, 14}},
            {{24, 2, 97}, {22, 2, 38, 2, 39}, {22, 4, 18, 2, 19}, {26, 4, 14, 2, 15}},
            {{30, 2, 116}, {22, 3, 36, 2, 37}, {20, 4, 16, 4, 17}, {24, 4, 12, 4, 13}},
            {{18, 2, 68, 2, 69}, {26, 4, 43, 1, 44}, {24, 6, 19, 2, 20}, {28, 6, 15, 2, 16}},
            {{20, 4, 81}, {30, 1, 50, 4, 51}, {28, 4, 22, 4, 23}, {24, 3, 12, 8, 13}},
            {{24, 2, 92, 2, 93}, {22, 6, 36, 2, 37}, {26, 4, 20, 6, 21}, {28, 7, 14, 4, 15}},
            {{26, 4, 107}, {22, 8, 37, 1, 38}, {24, 8, 20, 4, 21}, {22, 12, 11, 4, 12}},
            {{30, 3, 115, 1, 116}, {24, 4, 40, 5, 41}, {20, 11, 16, 5, 17}, {24, 11, 12, 5, 13}},
            {{22, 5, 87, 1, 88}, {24, 5, 41, 5, 42}, {30, 5, 24, 7, 25}, {24, 11, 12, 7, 13}},
            {{24, 5, 98, 1, 99}, {28, 7, 45, 3, 46}, {24, 15, 19, 2, 20}, {30, 3, 15, 13, 16}},
            {{28, 1, 107, 5, 108}, {28, 10, 46, 1, 47}, {28, 1, 22, 15, 23}, {28, 2, 14, 17, 15}},
            {{30, 5, 120, 1, 121}, {26, 9, 43, 4, 44}, {28, 17, 22, 1, 23}, {28, 2, 14, 19, 15}},
            {{28, 3, 113, 4, 114}, {26, 3, 44, 11, 45}, {26, 17, 21, 4, 22}, {26, 9, 13, 16, 14}},
            {{28, 3, 107, 5, 108}, {26, 3, 41, 13, 42}, {30, 15, 24, 5, 25}, {28, 15, 15, 10, 16}},
            {{28, 4, 116, 4, 117}, {26, 17, 42}, {28, 17, 22, 6, 23}, {30, 19, 16, 6, 17}},
            {{28, 2, 111, 7, 112}, {28, 17, 46}, {30, 7, 24, 16, 25}, {24, 34, 13}},
            {{30, 4, 121, 5, 122}, {28, 4, 47, 14, 48}, {30, 11, 24, 14, 25}, {30, 16, 15, 14, 16}},
            {{30, 6, 117, 4, 118}, {28, 6, 45, 14, 46}, {30, 11, 24, 16, 25}, {30, 30, 16, 2, 17}},
            {{26, 8, 106, 4, 107}, {28, 8, 47, 13, 48}, {30, 7, 24, 22, 25}, {30, 22, 15, 13, 16}},
            {{28, 10, 114, 2, 115}, {28, 19, 46, 4, 47}, {28, 28, 22, 6, 23}, {30, 33, 16, 4, 17}},
            {{30, 8, 122, 4, 123}, {28, 22, 45, 3, 46}, {30, 8, 23, 26, 24}, {30, 12, 15, 28, 16}},
            {{30, 3, 117, 10, 118}, {28, 3, 45, 23, 46}, {30, 4, 24, 31, 25}, {30, 11, 15, 31, 16}},
            {{30, 7, 116, 7, 117}, {28, 21, 45, 7, 46}, {30, 1, 23, 37, 24}, {30, 19, 15, 26, 16}},
            {{30, 5, 115, 10, 116}, {28, 19, 47, 10, 48}, {30, 15, 24, 25, 25}, {30, 23, 15, 25, 16}},
            {{30, 13, 115, 3, 116}, {28, 2, 46, 29, 47}, {30, 42, 24, 1, 25}, {30, 23, 15, 28, 16}},
            {{30, 17, 115}, {28, 10, 46, 23, 47}, {30, 10, 24, 35, 25}, {30, 19, 15, 35, 16}},
            {{30, 17, 115, 1, 116}, {28, 14, 46, 21, 47}, {30, 29, 24, 19, 25}, {30, 11, 15, 46, 16}},
            {{30, 13, 115, 6, 116}, {28, 14, 46, 23, 47}, {30, 44, 24, 7, 25}, {30, 59, 16, 1, 17}},
            {{30, 12, 121, 7, 122}, {28, 12, 47, 26, 48}, {30, 39, 24, 14, 25}, {30, 22, 15, 41, 16}},
            {{30, 6, 121, 14, 122}, {28, 6, 47, 34, 48}, {30, 46, 24, 10, 25}, {30, 2, 15, 64, 16}},
            {{30, 17, 122, 4, 123}, {28, 29, 46, 14, 47}, {30, 49, 24, 10, 25}, {30, 24, 15, 46, 16}},
            {{30, 4, 122, 18, 123}, {28, 13, 46, 32, 47}, {30, 48, 24, 14, 25}, {30, 42, 15, 32, 16}},
            {{30, 20, 117, 4, 118}, {28, 40, 47, 7, 48}, {30, 43, 24, 22, 25}, {30, 10, 15, 67, 16}},
            {{30, 19, 118, 6, 119}, {28, 18, 47, 31, 48}, {30, 34, 24, 34, 25}, {30, 20, 15, 61, 16}}
    };

    /**
     * Each capacity table has 40 entries, indexed by version - 1, with one table per mode and
     * level; for example, version 1 at Low holds 41 digits, 25 alphanumeric characters or 17
     * bytes.
     */
    static int[] mNumericDataCapacityLow = {41, 77, 127, 187, 255, 322, 370, 461, 552, 652, 772, 883, 1022, 1101, 1250, 1408, 1548, 1725, 1903, 2061, 2232, 2409, 2620, 2812, 3057, 3283, 3517, 3669, 3909, 4158, 4417, 4686, 4965, 5253, 5529, 5836, 6153, 6479, 6743, 7089};
    static int[] mNumericDataCapacityMedium = {34, 63, 101, 149, 202, 255, 293, 365, 432, 513, 604, 691, 796, 871, 991, 1082, 1212, 1346, 1500, 1600, 1708, 1872, 2059, 2188, 2395, 2544, 2701, 2857, 3035, 3289, 3486, 3693, 3909, 4134, 4343, 4588, 4775, 5039, 5313, 5596};
    static int[] mNumericDataCapacityQuartile = {27, 48, 77, 111, 144, 178, 207, 259, 312, 364, 427, 489, 580, 621, 703, 775, 876, 948, 1063, 1159, 1224, 1358, 1468, 1588, 1718, 1804, 1933, 2085, 2181, 2358, 2473, 2670, 2805, 2949, 3081, 3244, 3417, 3599, 3791, 3993};
    static int[] mNumericDataCapacityHigh = {17, 34, 58, 82, 106, 139, 154, 202, 235, 288, 331, 374, 427, 468, 530, 602, 674, 746, 813, 919, 969, 1056, 1108, 1228, 1286, 1425, 1501, 1581, 1677, 1782, 1897, 2022, 2157, 2301, 2361, 2524, 2625, 2735, 2927, 3057};
    static int[] mAlphanumericDataCapacityLow = {25, 47, 77, 114, 154, 195, 224, 279, 335, 395, 468, 535, 619, 667, 758, 854, 938, 1046, 1153, 1249, 1352, 1460, 1588, 1704, 1853, 1990, 2132, 2223, 2369, 2520, 2677, 2840, 3009, 3183, 3351, 3537, 3729, 3927, 4087, 4296};
    static int[] mAlphanumericDataCapacityMedium = {20, 38, 61, 90, 122, 154, 178, 221, 262, 311, 366, 419, 483, 528, 600, 656, 734, 816, 909, 970, 1035, 1134, 1248, 1326, 1451, 1542, 1637, 1732, 1839, 1994, 2113, 2238, 2369, 2506, 2632, 2780, 2894, 3054, 3220, 3391};
    static int[] mAlphanumericDataCapacityQuartile = {16, 29, 47, 67, 87, 108, 125, 157, 189, 221, 259, 296, 352, 376, 426, 470, 531, 574, 644, 702, 742, 823, 890, 963, 1041, 1094, 1172, 1263, 1322, 1429, 1499, 1618, 1700, 1787, 1867, 1966, 2071, 2181, 2298, 2420};
    static int[] mAlphanumericDataCapacityHigh = {10, 20, 35, 50, 64, 84, 93, 122, 143, 174, 200, 227, 259, 283, 321, 365, 408, 452, 493, 557, 587, 640, 672, 744, 779, 864, 910, 958, 1016, 1080, 1150, 1226, 1307, 1394, 1431, 1530, 1591, 1658, 1774, 1852};
    static int[] mBinaryDataCapacityLow = {17, 32, 53, 78, 106, 134, 154, 192, 230, 271, 321, 367, 425, 458, 520, 586, 644, 718, 792, 858, 929, 1003, 1091, 1171, 1273, 1367, 1465, 1528, 1628, 1732, 1840, 1952, 2068, 2188, 2303, 2431, 2563, 2699, 2809, 2953};
    static int[] mBinaryDataCapacityMedium = {14, 26, 42, 62, 84, 106, 122, 152, 180, 213, 251, 287, 331, 362, 412, 450, 504, 560, 624, 666, 711, 779, 857, 911, 997, 1059, 1125, 1190, 1264, 1370, 1452, 1538, 1628, 1722, 1809, 1911, 1989, 2099, 2213, 2331};
    static int[] mBinaryDataCapacityQuartile = {11, 20, 32, 46, 60, 74, 86, 108, 130, 151, 177, 203, 241, 258, 292, 322, 364, 394, 442, 482, 509, 565, 611, 661, 715, 751, 805, 868, 908, 982, 1030, 1112, 1168, 1228, 1283, 1351, 1423, 1499, 1579, 1663};
    static int[] mBinaryDataCapacityHigh = {7, 14, 24, 34, 44, 58, 64, 84, 98, 119, 137, 155, 177, 194, 220, 250, 280, 310, 338, 382, 403, 439, 461, 511, 535, 593, 625, 658, 698, 742, 790, 842, 898, 958, 983, 1051, 1093, 1139, 1219, 1273};

    /**
     * Sum over the groups of blocks × data codewords per block; for version 5 Quartile this is 2 ×
     * 15 + 2 × 16 = 62.
     */
    int mNumberOfDataCodeWord;
    /**
     * Sum over the groups of blocks × error correction codewords per block; for version 5 Quartile
     * this is 4 × 18 = 72.
     */
    int mNumberOfErrorCorrectingCodeWords;
    /**
     * {blocks, codewords per block, data codewords per block}, followed by the same three values
     * for the second block group where the symbol has one.
     */
    int[] mNumberOfErrorCorrectionBlocks;
    /**
     * The 15 BCH-coded format bits for mask pattern 011, least significant bit first.
     */
    int[] mFormatInformation;
    /**
     * The 18 BCH-coded version bits (versions 7 and up), least significant bit first.
     */
    int[] mVersionInformation;

    /**
     * The version value must lie between 1 and 40 and the level ordinal between 0 and 3, or the
     * table lookup throws ArrayIndexOutOfBoundsException.
     */
    QRBarcodeValues(QRBarcodeVersion version, ErrorCorrectionLevel level) {
        // The level ordinal picks the column, so ErrorCorrectionLevel must declare Low, Medium,
        // Quartile, High in that order.
        int[] blocks = mErrorCorrectionBlocks[version.getValue() - 1][level.ordinal()];
        // An entry holds one error correction count plus a count/data pair per group, so a 3-long
        // entry gives 1 group and a 5-long entry gives 2; for example, {18, 2, 15, 2, 16} gives 2.
        int groups = (blocks.length - 1) / 2;
        mNumberOfErrorCorrectionBlocks = new int[groups * 3];
        for (int g = 0; g < groups; g++) {
            int count = blocks[1 + g * 2];
            int data = blocks[2 + g * 2];
            mNumberOfErrorCorrectionBlocks[g * 3] = count;
            // Codewords per block is data plus error correction; for version 5 Quartile group 1
            // that is 15 + 18 = 33, so the triple is {2, 33, 15}.
            mNumberOfErrorCorrectionBlocks[g * 3 + 1] = data + blocks[0];
            mNumberOfErrorCorrectionBlocks[g * 3 + 2] = data;
            // Both totals start at the int default of 0 and are only added to here, so a second
            // construction never double counts.
            mNumberOfDataCodeWord += count * data;
            mNumberOfErrorCorrectingCodeWords += count * blocks[0];
        }
        // Level indicators: Low 01, Medium 00, Quartile 11, High 10; mask pattern 011.
        int[] levelBits = {1, 0, 3, 2};
        // Two level bits and the three mask bits 011 form a 5-bit value, shifted left by 10 to
        // leave room for a 10-bit remainder; for Low, (1 << 3) | 3 = 11, and 11 << 10 = 11264.
        int format = ((levelBits[level.ordinal()] << 3) | 3) << 10;
        // The low 10 bits are zero before the OR, so the remainder fills them without overlap, and
        // the XOR with the constant then changes bits across all 15.
        format = (format | bchRemainder(format, 0x537, 10)) ^ 0x5412;
        // Index 0 holds the least significant bit, so a reader of the array walks from the
        // remainder end toward the level bits.
        mFormatInformation = toBits(format, 15);
        // The version number, at most 40, fits in 6 bits and is shifted left by 12 for a 12-bit
        // remainder; version 7 gives 7 << 12 = 28672, for 18 bits in all.
        int versionBits = version.getValue() << 12;
        // The version information is computed for every version, including those below 7.
        mVersionInformation = toBits(versionBits | bchRemainder(versionBits, 0x1F25, 12), 18);
    }

    /**
     * Remainder of value divided by the generator polynomial, both over GF(2).
     */
    private static int bchRemainder(int value, int generator, int degree) {
        // The loop starts at the highest set bit; a value of 0 gives 32 leading zeros, so bit is
        // -1, the loop is skipped and 0 is returned.
        for (int bit = 31 - Integer.numberOfLeadingZeros(value); bit >= degree; bit--) {
            // Each pass clears bit position bit, because the generator's top bit sits exactly at
            // degree (bit 10 of 0x537, bit 12 of 0x1F25) and is shifted onto it.
            if (((value >> bit) & 1) == 1) {
                value ^= generator << (bit - degree);
            }
        }
        // Every bit at or above degree has been cleared, so the result is below 2^degree and fits
        // the space the callers left for it.
        return value;
    }

    private static int[] toBits(int value, int count) {
        int[] bits = new int[count];
        for (int i = 0; i < count; i++) {
            // Bit i of value goes to slot i, and bits at or above count are dropped; for example,
            // toBits(6, 3) gives {0, 1, 1}.
            bits[i] = (value >> i) & 1;
        }
        return bits;
    }

    /**
     * The value of an alphanumeric mode character: 0-9, A-Z, then space $ % * + - . / :.
     */
    int getAlphanumericvalues(char value) {
        // The index in the string is the character's value, so '0' gives 0, 'A' gives 10, space
        // gives 36 and ':' gives 44; lowercase letters and any other character give -1.
        return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".indexOf(value);
    }

    static int getNumericDataCapacity(QRBarcodeVersion version, ErrorCorrectionLevel level) {
        // The Low, Medium, Quartile, High argument order must match the level ordinals that
        // getCapacity indexes by.
        return getCapacity(version, level, mNumericDataCapacityLow, mNumericDataCapacityMedium, mNumericDataCapacityQuartile, mNumericDataCapacityHigh);
    }

    static int getAlphanumericDataCapacity(QRBarcodeVersion version, ErrorCorrectionLevel level) {
        return getCapacity(version, level, mAlphanumericDataCapacityLow, mAlphanumericDataCapacityMedium, mAlphanumericDataCapacityQuartile, mAlphanumericDataCapacityHigh);
    }

    static int getBinaryDataCapacity(QRBarcodeVersion version, ErrorCorrectionLevel level) {
        return getCapacity(version, level, mBinaryDataCapacityLow, mBinaryDataCapacityMedium, mBinaryDataCapacityQuartile, mBinaryDataCapacityHigh);
    }

    /**
     * The capacity of the version from the table of the level: Low, Medium, Quartile, High.
     */
    private static int getCapacity(QRBarcodeVersion version, ErrorCorrectionLevel level, int[]... capacityByLevel) {
        // The outer index picks the level's table and the inner index the version; for version 40
        // at High, the binary table gives 1273.
        return capacityByLevel[level.ordinal()][version.getValue() - 1];
    }
}
