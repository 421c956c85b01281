/*
 * Query property built from a name alone, passing fixed second argument 4 upward.
 */
package com.drameren.hl;

public class RWFloatProperty extends RWQueryProperty {
	
	public RWFloatProperty(String name) {
		super(name, 4);
	}	
}
