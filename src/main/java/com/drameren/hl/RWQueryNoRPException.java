package com.drameren.hl;

/**
 * The query string contains a missing right parenthesis.
 *   
 */
public class RWQueryNoRPException extends RWBooleanParseException {

	/**
	 * Constructs a query exception for missing right parenthesis.
	 *   
	 */
	public RWQueryNoRPException() {
		// Only this constructor supplies a built-in message; the other three pass the caller's
		// error code or message straight to the superclass.
		super("Missing right parenthsis in the query string");
	}

	/**
	 * Constructs a query exception for missing right parenthesis.
	 * @param errorCode the RetrievalWare error code for this error.
	 *   
	 */
	public RWQueryNoRPException(int errorCode) {

		// Only the code is given here, so the message is whatever the superclass builds from it.
		super(errorCode);

	}

	/**
	 * Constructs a query exception for missing right parenthesis.
	 * @param errorCode the Java error code for this error.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryNoRPException(int errorCode, String errorMessage) {

		super(errorCode, errorMessage);

	}

	/**
	 * Constructs a query exception for missing right parenthesis.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryNoRPException(String errorMessage) {

		super(errorMessage);

	}
}
