package com.drameren.hl;

/**
 * RWNotImplementedException is thrown if code attempts a call that is currently not implemented.
 *
 * @see                                Exception
 */
public class RWNotImplementedException extends RWRuntimeException {
	/**
	 * Instantiates an RWNotImplementedException with no detail message.
	 */
	public RWNotImplementedException() {}

	/**
	 * Instantiates an RWNotImplementedException; the code is not stored.
	 * @param code                         Error code.
	 */
	public RWNotImplementedException(int code) {}

	/**
	 * Instantiates an RWNotImplementedException; the code and message are not stored.
	 * @param code                         Error code.
	 * @param message                      Short description of the error represented by code, or other message.
	 */
	public RWNotImplementedException(int code, String message) {}

	/**
	 * Instantiates an RWNotImplementedException; the message is not stored.
	 * @param message                      Short description of the error represented by code, or other message.
	 */
	public RWNotImplementedException(String message) {}
}
