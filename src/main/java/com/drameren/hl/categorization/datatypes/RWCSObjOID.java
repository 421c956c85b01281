/*
 * Wraps a long object id; the String constructor parses decimal text and throws
 * NumberFormatException if it cannot.
 */
package com.drameren.hl.categorization.datatypes;

public class RWCSObjOID {
  public  long oid;

  public RWCSObjOID(long objOID) { 
    oid = objOID; 
  }
  
  public RWCSObjOID(String objOIDStr) { 
    oid = Long.parseLong(objOIDStr); 
  }

  public long valueOf() { return oid; }

  public void valueSet(long objOID) { oid = objOID; }
}
