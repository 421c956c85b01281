package com.drameren.hl;

/**
 * A query property that holds a String value of a field.
 */
public class RWStringProperty extends RWQueryProperty {

	public RWStringProperty(String field) {
		// Every string property is built with the fixed value 8 for the given field.
		super(field, 8);
	}
}
