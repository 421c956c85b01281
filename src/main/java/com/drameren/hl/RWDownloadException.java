package com.drameren.hl;

/** Thrown when a failure occurs while downloading from the server. */
public class RWDownloadException extends RWRuntimeException {
	 	

	/** Creates a new RWDownloadException */
	public RWDownloadException() {
		super();		
	}

	/** Creates a new RWDownloadException with the specified exception number */
	public RWDownloadException (int number) {
		super(number);		
	}
	
	/** Creates a new RWDownloadException with the specified exception number 
	 * and an indicator message */
	public RWDownloadException (int number, String message) {
		// Number and message both go on to RWRuntimeException; downloadNextBlock uses only the
		// message form, which names the destination path.
		super(number,  message);
	}

	/** Creates a new RWDownloadException with the specified exception message */
	public RWDownloadException (String message) {
		super(message);		
	}

}
