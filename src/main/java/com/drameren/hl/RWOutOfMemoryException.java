package com.drameren.hl;

/**
 * RWOutOfMemoryException is thrown if memory could not be allocated.
 * 
 * @see			   RWRuntimeException
 */
public class RWOutOfMemoryException extends RWRuntimeException {
    /** 
     * Instantiates an RWOutOfMemoryException with no detail message.
     */
	public RWOutOfMemoryException() { super(); }

	/**
	 * Instantiates an RWOutOfMemoryException with the error code of the error associated with 
     * the exception.
     *
     * @param code    		   Error code.
	 */
	public RWOutOfMemoryException(int code) { super(code); }

	/**
	 * Instantiates an RWOutOfMemoryException with the error code of the error associated with 
     * the exception, and a detail message.
     *
     * @param code    		   Error code.
	 * @param message    	   Short description of the error represented by code, or other message.
	 */
	public RWOutOfMemoryException(int code, String message) { super(code, message); }

	/**
	 * Instantiates an RWOutOfMemoryException with the specified detail message.
	 * @param message    	   Short description of the error represented by code, or other message.
	 */
	public RWOutOfMemoryException(String message) { super(message); }
}
