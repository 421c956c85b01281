package com.drameren.hl;

/**
 * The query string contains a missing left double quote.
 *   
 */
public class RWQueryNoLeftDQException extends RWBooleanParseException {

	/**
	 * Constructs a query exception for missing left double quote.
	 *   
	 */
	public RWQueryNoLeftDQException() {

		// Only this constructor supplies a built-in message; the other three pass the caller's
		// error code or message straight to the superclass.
		super("Missing left double quote in the query string");

	}

	/**
	 * Constructs a query exception for missing left double quote.
	 * @param errorCode the RetrievalWare error code for this error.
	 *   
	 */
	public RWQueryNoLeftDQException(int errorCode) {

		// Only the code is given here, so the message is whatever the superclass builds from it.
		super(errorCode);

	}

	/**
	 * Constructs a query exception for missing left double quote.
	 * @param errorCode the Java error code for this error.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryNoLeftDQException(int errorCode, String errorMessage) {

		super(errorCode, errorMessage);

	}

	/**
	 * Constructs a query exception for missing left double quote.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryNoLeftDQException(String errorMessage) {

		super(errorMessage);

	}
}
