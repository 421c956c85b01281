package com.drameren.hl;

/**
* An added layer of type safety, which prevents the user from creating a bad query property.
* @see RWQueryProperty
*/
public class RWBooleanProperty extends RWQueryProperty
{
        /**
        * Constructor.
        * @param key The name of this property.
        */
        public RWBooleanProperty(String key)
        { super(key, 7); }
}
