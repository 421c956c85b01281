/*
 * Unchecked server-failure exception built on RWRuntimeException; the message constructor passes
 * its text to the superclass.
 */
package com.drameren.hl;

public class RWServerFailedException extends RWRuntimeException {

	public RWServerFailedException() {
	}

	public RWServerFailedException(int num) {
	}

	public RWServerFailedException(int num, String messg1) {
	}

	public RWServerFailedException(String msg) {
		super(msg);
	}
}
