package com.drameren.hl;

/**
 * RWNullQueryException is thrown for a null query.
 * 
 * @see			   RWException
 */
public class RWNullQueryException extends RWException {
    /**
     * Instantiates an RWNullQueryException with no detail message.     
	 */
	public RWNullQueryException() { super(); }

	/**
	 * Instantiates an RWNullQueryException; the code is not stored.
     *
     * @param code    		   Error code.
	 */
	public RWNullQueryException(int code) { }

	/**
	 * Instantiates an RWNullQueryException; the code and message are not stored.
     *
     * @param code    		   Error code.
	 * @param message		   Short description of the error represented by code, or other message.
	 */
	public RWNullQueryException(int code, String message) { }
	/**
	 * Instantiates an RWNullQueryException with the specified detail message.
	 * @param message		   Short description of the error represented by code, or other message.
	 */
	public RWNullQueryException(String message) { super(message); }
}
