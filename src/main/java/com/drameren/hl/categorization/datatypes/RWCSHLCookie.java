/*
 * Wraps a long handle plus an OID that the constructor sets to 0; both fields are public and have
 * setters.
 */
package com.drameren.hl.categorization.datatypes;

public class RWCSHLCookie {      
  public long handle;
  public long oid;
  public static final long nullHandle = 0;    
 
  public RWCSHLCookie (long cookie) { 
    handle = cookie;
    oid = 0L;
  }

  public long getHandle() { return handle; }
  public long getOID()    { return oid;    }
  public void setHandle(long value) { handle = value; }
  public void setOID (long oidValue)    { oid = oidValue; }
}
