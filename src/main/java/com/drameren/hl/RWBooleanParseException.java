package com.drameren.hl;

/**
 * This exception is thrown when unexpected Boolean value is encountered.
 */

public class RWBooleanParseException extends RWException
{
	/**
	* Constructor.
	*/
	public RWBooleanParseException()
	{ }
	
	/**
 	 * Constructor. Calls super(code).
	 * @param code The error code, from RWError.
	 */
	public RWBooleanParseException(int code)
	{ super(code); }

	/**
 	 * Constructor. Calls super(code, message).
	 * @param code The error code, from RWError
	 * @param message The error message.
	 */
	public RWBooleanParseException(int code, String message)
	{ super(code, message); }

	/**
	 * Constructor. Calls super(message) 
	 * @param message The error message.
	 */
	public RWBooleanParseException(String message)
	{ super(message); }
}
