package com.drameren.hl;

/** An exception that indicates that the system tried but was unable to establish a connection with a Drameren Search Server or 
 * a configuration server.
 */


public class RWConnectFailedException extends RWRuntimeException {
			
	/** Creates a new RWConnectFailedException */
	public RWConnectFailedException() {
		super();
	}

	/** Creates a new RWConnectFailedException object with the specified exception number */
	public RWConnectFailedException(int number) {
		// Each constructor passes its arguments to the matching RWRuntimeException constructor,
		// except the number-and-message form, which calls none.
		super(number);
	}
	
	/** Creates a new RWConnectFailedException; the exception number and message are not stored */
	public RWConnectFailedException(int number, String msg) {
	}
		
	/** Creates a new RWConnectFailedException with the specified exception message */
	public RWConnectFailedException(String msg) {
		super(msg);		
	}
}
