/*
 * Unchecked socket-initialization exception built on RWRuntimeException; the message constructor
 * forwards its text to the superclass.
 */
package com.drameren.hl;

public class RWSocketInitFailedException extends RWRuntimeException {

	public RWSocketInitFailedException() {
	}

	public RWSocketInitFailedException(int num) {
	}

	public RWSocketInitFailedException(int num, String messg1) {
	}
	
	public RWSocketInitFailedException(String msg) {
		super(msg);
	}
}
