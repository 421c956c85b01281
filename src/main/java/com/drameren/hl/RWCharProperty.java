/*
 * Query property built from a name alone, passing fixed second argument 16 upward.
 */
package com.drameren.hl;

public class RWCharProperty extends RWQueryProperty {
	
	public RWCharProperty(String name) {
		super(name, 16);
	}	
}
