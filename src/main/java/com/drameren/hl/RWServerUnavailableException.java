/*
 * Server-unavailable exception derived from RWException; the number and message constructors hand
 * their argument to the matching superclass constructor.
 */
package com.drameren.hl;

public class RWServerUnavailableException extends RWException {

	public RWServerUnavailableException() {
	}

	public RWServerUnavailableException(int num) {
		super(num);
	}

	public RWServerUnavailableException(int num, String messg1) {
	}
	
	public RWServerUnavailableException(String msg) {
		super(msg);
	}
}
