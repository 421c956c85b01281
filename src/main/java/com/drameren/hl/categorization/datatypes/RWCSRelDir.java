/*
 * Wraps an int direction value; the Hashtable constructor also stores the object in the table
 * under the given key.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSRelDir {
  public int relDir;

  public RWCSRelDir(int direction) { 
    relDir = direction;
  }

  public RWCSRelDir(int direction, Hashtable registry, String key) {
    registry.put( key, this );
    relDir = direction;
  }

  public void setValueTo(int direction) { relDir = direction; }

  public int valueOf() { return relDir; }
}
