/*
 * Holds three public boolean flags for one module; the constructor sets all three, and callers may
 * change them later.
 */
package com.evdevex.barcode;

class ModuleValue {

    public ModuleValue(boolean mIsBlack, boolean mIsFilled, boolean mIsPDP) {
        this.mIsBlack = mIsBlack;
        this.mIsFilled = mIsFilled;
        this.mIsPDP = mIsPDP;
    }

    public boolean mIsBlack;
    public boolean mIsFilled;
    public boolean mIsPDP;
}
