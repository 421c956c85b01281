/*
 * RWBooleanParseException subtype; each non-default constructor forwards its number, its number
 * and message, or its message to the matching superclass constructor.
 */
package com.drameren.hl;

public class RWWithinMissingNumException extends RWBooleanParseException {

	public RWWithinMissingNumException() {
	}

	public RWWithinMissingNumException(int num) {
		super(num);
	}

	public RWWithinMissingNumException(int num, String messg1) {
		super(num, messg1);
	}

	public RWWithinMissingNumException(String msg) {
		super(msg);
	}
}
