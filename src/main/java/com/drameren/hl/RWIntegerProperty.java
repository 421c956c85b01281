/*
 * Query property that forwards its name and type straight to the parent constructor.
 */
package com.drameren.hl;

public class RWIntegerProperty extends RWQueryProperty {
	
	public RWIntegerProperty(String name, int type) {
		super(name, type);
	}
}
