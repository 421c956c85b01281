package com.drameren.hl;

/**
 * This exception is thrown when an invalid file operation occurs.
 */

public class RWBadFileException extends RWException
{
	/**
	* Constructor.
	*/
	public RWBadFileException()
	{ }
	
	/**
 	 * Constructor. Calls super(code).
	 * @param code The error code, from RWError.
	 */
	public RWBadFileException(int code)
	{ super(code); }

	/**
 	 * Constructor. Calls super(code, message).
	 * @param code The error code, from RWError
	 * @param message The error message.
	 */
	public RWBadFileException(int code, String message)
	{ super(code, message); }

	/**
	 * Constructor. Calls super(message) 
	 * @param message The error message.
	 */
	public RWBadFileException(String message)
	{ super(message); }
}
