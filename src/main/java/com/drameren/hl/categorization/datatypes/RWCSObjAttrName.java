/*
 * Pairs an attribute name with an integer value-type code; the three-argument constructor also
 * stores the new object in the given Hashtable, keyed by the name.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSObjAttrName {
  public String objAttrName;
  public int    objAttrValType;

  public RWCSObjAttrName(String name, int valType) {
    objAttrName = name;
    objAttrValType = valType;
  }

  public RWCSObjAttrName(String name, int valType, Hashtable registry) {
    registry.put( name, this );
    objAttrName = name;
    objAttrValType = valType;
  }

   public int getType() { return objAttrValType; }

   public void setType(int valType) { objAttrValType=valType; }

   public void setValueTo(String name) { objAttrName=name; }

   /**
    * Returns the name; the type code comes from getType.
    */
   public String valueOf() { return objAttrName; }
}
