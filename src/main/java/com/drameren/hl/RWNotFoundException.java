package com.drameren.hl;

/**
 * RWNotFoundException is thrown if a requested item was not found.
 *
 * @see RWException
 */
public class RWNotFoundException extends RWException {
    /**
     * Instantiates an RWNotFoundException with no detail message.     
     */
    public RWNotFoundException() { super(); }

    /**
     * Instantiates an RWNotFoundException with the error code of the error associated with
     * the exception.
     *
     * @param code                     Error code.
     */
    public RWNotFoundException(int code) { super(code); }

    /**
     * Instantiates an RWNotFoundException with the specified error code and detail message.
     *
     * @param code                     Error code.
     * @param message                  Short description of the error represented by code, or other message.
     */
    public RWNotFoundException(int code, String message) {
        super(code, message);
    }
    /**
     * Instantiates an RWNotFoundException with the specified detail message.
     * @param message                  Short description of the error represented by code, or other message.
     */
    public RWNotFoundException(String message) { super(message); }
}
