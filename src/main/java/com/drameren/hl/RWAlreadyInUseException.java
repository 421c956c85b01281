package com.drameren.hl;

/**
* This exception can be thrown from various methods when the referenced resource is already in use and cannot be acquired.
*/

public class RWAlreadyInUseException extends RWRuntimeException
{
	/**
	* Constructor.
	*/
	public RWAlreadyInUseException()
	{ }
	
	/**
	* Constructor. Calls super(code).
	* @param code The error code, from RWError.
	*/
	public RWAlreadyInUseException(int code)
	{ super(code); }

	/**
	* Constructor. Calls super(code, message).
	* @param code The error code, from RWError
	* @param message The error message.
	*/
	public RWAlreadyInUseException(int code, String message)
	{ super(code, message); }

	/**
	* Constructor. Calls super(message) 
	* @param message The error message.
	*/
	public RWAlreadyInUseException(String message)
	{ super(message); }
}
