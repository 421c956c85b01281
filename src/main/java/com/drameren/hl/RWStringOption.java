/*
 * Login option whose kind code is fixed at 2 and passed, with its name and ID, to RWLoginOption.
 */
package com.drameren.hl;

public class RWStringOption extends RWLoginOption {
	
	public RWStringOption(String optionName, int optionID) {
		super(optionName, optionID, 2);
	}

}
