/*
 * RWBooleanParseException subtype; each non-default constructor forwards its number, its number
 * and message, or its message to the matching superclass constructor.
 */
package com.drameren.hl;

public class RWWithinNotAllowedException extends RWBooleanParseException {

	public RWWithinNotAllowedException() {
	}

	public RWWithinNotAllowedException(int num) {
		super(num);
	}

	public RWWithinNotAllowedException(int num, String messg1) {
		super(num, messg1);
	}

	public RWWithinNotAllowedException(String msg) {
		super(msg);
	}
}
