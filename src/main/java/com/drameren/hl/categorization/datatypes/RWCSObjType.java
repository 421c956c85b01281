/*
 * Wraps a type string; the Hashtable constructor also stores the object in the table keyed by that
 * string.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSObjType {
  public String objType;

  public RWCSObjType(String type) { objType = type; }

  public RWCSObjType(String type, Hashtable registry) {
    registry.put( type, this );
    objType = type;
  }

  public void setValueTo(String type) { objType=type; }

  public String valueOf() { return objType; }
}
