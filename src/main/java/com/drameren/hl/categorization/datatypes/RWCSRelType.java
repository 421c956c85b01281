/*
 * Wraps an int type code; the Hashtable constructor also stores the object in the table under the
 * given key.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSRelType {
  public int relType;

  public RWCSRelType(int type) { relType = type; }

  public RWCSRelType(int type, Hashtable registry, String key) {
    registry.put( key, this );
    relType = type;
  }

  public void setValueTo(int type) { relType=type; }

  public int valueOf() { return relType; }
}
