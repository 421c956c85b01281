/*
 * Login option whose parent constructor stores the three values and registers it by name in opts.
 */
package com.drameren.hl;

public class RWIntegerOption extends RWLoginOption {
	
	public RWIntegerOption(String name, int optionType, int valueType) {
		super(name, optionType, valueType);
	}	
	
	
}
