/*
 * Wraps an int bit mask that contains tests and orWith widens; one constructor also registers the
 * object in a Hashtable.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSObjFlag {
  public int flags;

  public RWCSObjFlag(int objFlags) { 
    flags = objFlags;
  }

  public RWCSObjFlag(int objFlags, Hashtable registry, String key) { 
    registry.put( key, this);
    flags = objFlags;
  }

  /**
   * A mask of 6 contains 4 but not 9; any mask contains 0.
   */
  public boolean contains(RWCSObjFlag matchFlag) {
    return (flags & matchFlag.valueOf()) == matchFlag.valueOf() ;
  }
   
  public void orWith(RWCSObjFlag orFlag) {  flags |= orFlag.valueOf(); } 

  public void setValueTo(int objFlags) {  flags = objFlags; }

  public int valueOf() { return flags; }
}
