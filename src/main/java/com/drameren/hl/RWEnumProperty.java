/*
 * Integer property whose constructor hands name and value unchanged to its parent.
 */
package com.drameren.hl;

public class RWEnumProperty extends RWIntegerProperty {
	
	public RWEnumProperty(String name, int value) {
		super(name, value);
	}	
}
