/*
 * Marker interface with no members; Settings is declared to implement it.
 */
package com.evdevex.barcode;

public interface IBarcodeSetting {
}
