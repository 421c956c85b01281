/*
 * Wildcard-limit exception derived from RWException; the number and message constructors forward
 * their single argument to the superclass.
 */
package com.drameren.hl;

public class RWWildcardLimitReachedException extends RWException {

	public RWWildcardLimitReachedException() {
	}

	public RWWildcardLimitReachedException(int num) {
		super(num);
	}

	public RWWildcardLimitReachedException(int num, String messg1) {
	}

	public RWWildcardLimitReachedException(String msg) {
		super(msg);
	}
}
