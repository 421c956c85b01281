package com.drameren.hl;

/** An exception that indicates the system was unable to log in to a search server.
 */

public class RWLoginFailedException extends RWException {
			

	/** Creates a new RWLoginFailedException */
	public RWLoginFailedException() {
		super();
	}

	/** Creates a new RWLoginFailedException object with the specified exception number */
	public RWLoginFailedException(int number) {
		// super(number) reaches RWException(int), which stores nothing, so getNumber() returns 0.
		// This class extends the checked RWException, so code that throws it must declare it.
		super(number);
	}
	
	/** Creates a new RWLoginFailedException; the exception number and message are not stored */
	public RWLoginFailedException(int number, String msg) {
	}
		
	/** Creates a new RWLoginFailedException with the specified exception message */
	public RWLoginFailedException(String msg) {
		super(msg);		
	}
			
}
