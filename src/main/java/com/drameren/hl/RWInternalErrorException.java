package com.drameren.hl;

/** An exception that occurs when an internal system error occurs. The interface
 * is in an indeterminate state and the application should be terminated. 
 */

public class RWInternalErrorException extends RWRuntimeException {
				

	/** Creates a new RWInternalErrorException */
	public RWInternalErrorException() {
		super();
	}

	/** Creates a new RWInternalErrorException with the specified exception number */
	public RWInternalErrorException(int number) {
		super(number);
	}
	
	/** Creates a new RWInternalErrorException with the specified exception number 
	 * and additional indicator message     */
	public RWInternalErrorException(int number, String msg) {
		// Like the other three constructors, this forwards both number and message to the matching
		// RWRuntimeException constructor.
		super(number,  msg);
	}
		
	/** Creates a new RWInternalErrorException with the specified exception message */
	public RWInternalErrorException(String msg) {
		super(msg);		
	}
}
