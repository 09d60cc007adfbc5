package com.evdevex.barcode;

import com.evdevex.barcode.enums.ErrorCorrectionLevel;
import com.evdevex.barcode.enums.QRBarcodeVersion;

/**
 * Computes the Reed-Solomon error correction codewords of one QR block over GF(256) with the
 * field polynomial 0x11D. Codewords go in and come out as 8-character "0"/"1" strings.
 */
class QRErrorCorrectionCodewords {
    /**
     * Number of data codewords in the block.
     */
    int DataBits;
    /**
     * Number of error correction codewords per block.
     */
    int ECCW;
    /**
     * The data codewords of the block.
     */
    String[] DC;
    private int[] mALog;
    private int[] mLog;

    /**
     * Only the log tables are built here. DataBits, ECCW and DC must be set before getERCW is
     * called.
     */
    QRErrorCorrectionCodewords(QRBarcodeVersion version, ErrorCorrectionLevel level) {
        createLogArrays();
    }

    private void createLogArrays() {
        mLog = new int[256];
        mALog = new int[256];
        mALog[0] = 1;
        // mALog[i] is 2^i in the field: doubling past 255 is reduced by XOR with 0x11D. mALog[255]
        // is 1 again, so mLog[1] ends as 255; mMult works modulo 255, where 255 and 0 agree.
        // mLog[0] is never set and never read.
        for (int i = 1; i <= 255; i++) {
            mALog[i] = mALog[i - 1] * 2;
            if (mALog[i] >= 256) {
                mALog[i] ^= 0x11d;
            }
            mLog[mALog[i]] = i;
        }
    }

    private int mMult(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return mALog[(mLog[a] + mLog[b]) % 255];
    }

    /**
     * Generator (x - a^0)(x - a^1)...(x - a^(ECCW-1)), highest power first.
     */
    private int[] createGenerator() {
        int[] generator = {1};
        // Each pass multiplies by (x - a^i). Subtraction is XOR here, so the result has ECCW + 1
        // coefficients with a leading 1.
        for (int i = 0; i < ECCW; i++) {
            int[] next = new int[generator.length + 1];
            for (int j = 0; j < next.length; j++) {
                if (j < generator.length) {
                    next[j] = generator[j];
                }
                if (j > 0) {
                    next[j] ^= mMult(generator[j - 1], mALog[i]);
                }
            }
            generator = next;
        }
        return generator;
    }

    /**
     * Gets the ECCW error correction codewords of the block held in DC.
     */
    String[] getERCW() {
        int[] generator = createGenerator();
        int[] remainder = new int[ECCW];
        for (int i = 0; i < DataBits; i++) {
            // Long division by the generator: the incoming codeword meets the leading remainder
            // term, and the remainder shifts one place. ECCW must be at least 1, and DC must hold
            // DataBits binary strings.
            int factor = Integer.parseInt(DC[i], 2) ^ remainder[0];
            for (int j = 0; j < ECCW - 1; j++) {
                remainder[j] = remainder[j + 1] ^ mMult(factor, generator[j + 1]);
            }
            remainder[ECCW - 1] = mMult(factor, generator[ECCW]);
        }
        String[] codewords = new String[ECCW];
        for (int i = 0; i < ECCW; i++) {
            // Zero-padded to 8 digits, so 5 becomes 00000101.
            codewords[i] = String.format("%8s", Integer.toBinaryString(remainder[i])).replace(' ', '0');
        }
        return codewords;
    }
}
