package com.evdevex.barcode;

import com.evdevex.barcode.enums.DataMatrixEncoding;
import com.evdevex.barcode.enums.DataMatrixSize;

/**
 * <p>The <b>DataMatrixSettings</b> class wich used to change the default settings of the DataMatrix barcode.
 */

public class DataMatrixSettings extends Barcode2DSettings {

   /**
     * The Size of datamatrix barcode image.
     */
   DataMatrixSize Size = DataMatrixSize.Auto;
   /**
     * The Encoding of datamatrix barcode image.
     */
   DataMatrixEncoding Encoding = DataMatrixEncoding.Auto ;

    /**
     * <p>Gets the <b>Size</b>.
     *
     * @return The value is <b>DataMatrixSize</b> used to get the Size of the image.
     * @see com.evdevex.barcode.enums.DataMatrixSize
     */
  public DataMatrixSize getSize() {
        return Size;
    }

    /**
     * <p>Sets the <b>Size</b>.
     *
     * @param size Range of <b>DataMatrixSize</b>.
     *             The value is used to Set the <b>Size</b> of the <b>DataMatrix</b> image. The default value is <b>Auto</b>.
     * @see com.evdevex.barcode.enums.DataMatrixSize
     */
    public void setSize(DataMatrixSize size) {
        Size = size;
        if (sfBarcode != null) {
            sfBarcode.refreshBarcode();
        }
    }

    /**
     * <p>Gets the <b>Encoding</b> of the datamatrix barcode image.
     *
     * @return The value is DataMatrixEncoding.
     * @see com.evdevex.barcode.enums.DataMatrixEncoding
     */
 public DataMatrixEncoding getEncoding() {
        return Encoding;
    }

    /**
     * <p>Sets the <b>Encoding</b>.
     *
     * @param encoding The value is DataMatrixEncoding.
     * @see com.evdevex.barcode.enums.DataMatrixEncoding
     */
  public void setEncoding(DataMatrixEncoding encoding) {
        Encoding = encoding;
        if (sfBarcode != null) {
            sfBarcode.refreshBarcode();
        }
    }

}
