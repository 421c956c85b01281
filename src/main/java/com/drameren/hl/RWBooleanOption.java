package com.drameren.hl;

/**
* An added layer of type safety, which prevents a user from creating a bad login option.
* @see RWLoginOption
*/
public class RWBooleanOption extends RWLoginOption
{
	/**
	* Constructor.
	* @param key The name of this property.
	* @param value The value of this property
	*/
	public RWBooleanOption(String key, int value)
	{ super(key, value, 1); }
}
