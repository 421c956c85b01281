/*
 * Holds an attribute's name and integer type code; the four-argument constructor also stores the
 * new object in the caller's Hashtable under the given key.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSAttrInfo {
  public String name;
  public int type;
  public RWCSObjAttrName attrName;
 
  public RWCSAttrInfo(String vname, int dataType) {
    name = vname;
    type = dataType;
  }

  /**
   * The object is in the table before name and type are assigned.
   */
  public RWCSAttrInfo(String vname, int dataType,  Hashtable registry, String key) {  
    registry.put( key, this );
    name = vname;
    type = dataType;
  }

  public RWCSObjAttrName getAttrName() { return attrName; } 
  public String getName() { return name; } 
  public int getType() { return type; } 
  public void setAttrName(String vName) { name = vName; } 
  public void setAttrType(int dataType) { type = dataType; }

}
