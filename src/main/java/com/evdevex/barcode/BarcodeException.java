/*
 * Checked exception for barcode errors; each constructor forwards message and cause to Exception,
 * and the no-argument one leaves both null.
 */
package com.evdevex.barcode;

class BarcodeException extends Exception {

	 public BarcodeException(String detailMessage) {
         super(detailMessage);
     }
	
	 BarcodeException(String message, Throwable cause) {

	        super(message, cause);

	    }

	 BarcodeException(Throwable throwable) {

	        super(throwable);

	 }

	 BarcodeException()
	 {
		 
	 }
}
