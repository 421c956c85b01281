package com.drameren.hl;

/**
* An exception thrown whenever bad parameters are encountered,
* for example when passing in a null object.
*/

public class RWBadParametersException extends RWException
{
	/**
	* Constructor.
	*/
	public RWBadParametersException()
        { }
        
        /**
	* Constructor. Calls super(code).
	* @param code The error code, from RWError.
	*/
	public RWBadParametersException(int code)
        { super(code); }

        /**
	* Constructor. Calls super(code, message)
	* @param code The error code, from RWError
	* @param message The error message.
	*/
        public RWBadParametersException(int code, String message)
        { super(code, message); }

	/**
	* Constructor. Calls super(message).
	* @param message The error message.
	*/
	public RWBadParametersException(String message)
        { super(message); }
}
