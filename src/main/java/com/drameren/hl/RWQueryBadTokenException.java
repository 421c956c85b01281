package com.drameren.hl;

/**
 * The query string contains a bad token.
 *   
 */
public class RWQueryBadTokenException extends RWBooleanParseException {

	/**
	 * Constructs a query bad token exception.
	 *   
	 */
	public RWQueryBadTokenException() {
		// Only this constructor supplies a built-in message; the other constructors pass the
		// caller's code or text to the superclass unchanged.
		super("Invalid query string");
	}

	/**
	 * Constructs a query bad token exception.
	 * @param errorCode the RetrievalWare error code for this error.
	 *   
	 */
	public RWQueryBadTokenException(int errorCode) {

		// Only the code is given here, so the message is whatever the superclass derives from it.
		super(errorCode);

	}

	/**
	 * Constructs a query bad token exception.
	 * @param errorCode the Java error code for this error.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryBadTokenException(int errorCode, String errorMessage) {

		super(errorCode, errorMessage);

	}

	/**
	 * Constructs a query bad token exception.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryBadTokenException(String errorMessage) {

		super(errorMessage);

	}
}
