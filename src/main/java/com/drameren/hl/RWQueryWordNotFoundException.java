package com.drameren.hl;

/**
 * The query string contains a word that is not found.
 *   
 */
public class RWQueryWordNotFoundException extends RWBooleanParseException {

	/**
	 * Constructs a query word not found exception.
	 *   
	 */
	public RWQueryWordNotFoundException() {
		// Unlike the sibling query exceptions, this passes no default message, so the message
		// comes from the superclass no-argument constructor.
		super();
	}

	/**
	 * Constructs a query word not found exception.
	 * @param errorCode the RetrievalWare error code for this error.
	 *   
	 */
	public RWQueryWordNotFoundException(int errorCode) {

		// Only the code is given here, so the message is whatever the superclass builds from it.
		super(errorCode);

	}

	/**
	 * Constructs a query word not found exception.
	 * @param errorCode the Java error code for this error.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryWordNotFoundException(int errorCode, String errorMessage) {

		super(errorCode, errorMessage);

	}

	/**
	 * Constructs a query word not found exception.
	 * @param errorMessage the message for this error.
	 *   
	 */
	public RWQueryWordNotFoundException(String errorMessage) {

		super(errorMessage);

	}
}
