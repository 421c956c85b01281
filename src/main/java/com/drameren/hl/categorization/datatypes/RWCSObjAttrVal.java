/*
 * Holds one attribute value in a field chosen by the constructor, which also records a private
 * type code. Getters return their field whatever that code is, and toString uses the code to
 * decide which field to render.
 */
package com.drameren.hl.categorization.datatypes;

public class RWCSObjAttrVal {
  public String strVal;
  public int intVal;
  public boolean boolVal;
  public byte[]  byteArrayVal;
  public long oidVal;
  private int type; 

  public static final int STRING = 1;
  public static final int INT = 2;
  public static final int DATE = 3;
  public static final int BINARY = 4;
  public static final int BLOB = 5;
  public static final int BOOLEAN = 7;
  public static final int OID = 99;

  public RWCSObjAttrVal(String val) { 
    strVal=val; 
    type=STRING;
  }

  public RWCSObjAttrVal(int intv) { 
    intVal=intv; 
    type=INT;
  }
  public RWCSObjAttrVal(long oid) { 
    oidVal=oid; 
    type=OID;
  }
  public RWCSObjAttrVal(boolean boolVal) { 
    this.boolVal=boolVal; 
    type=BOOLEAN;
  }
  public RWCSObjAttrVal(byte[] val) { 
    byteArrayVal = val; 
    type=BINARY;
  }

  
  public boolean getBooleanVal() { 
    return boolVal;
  }
  public byte[] getByteArrayVal() { 
    return byteArrayVal; 
  }
  public int getIntVal() { 
    return intVal;
  }
  public long getOIDVal() { 
    return oidVal;
  }
  public String getStringVal() { 
    return strVal;
  }
  public int getType() { 
    return type;
  }

  /**
   * These setters leave the type code alone, so setValue(5) on a String-built value still renders
   * the string.
   */
  public void setValue(String str) { strVal=str; }
  public void setValue(int val) { intVal=val; }
  public void setValue(boolean val) { boolVal=val; }
  public void setValue(byte[] bytes) { byteArrayVal = bytes; } 

  public String toString() {
    String stringAttValue=null;
    switch (type) {
    case STRING:
      stringAttValue=strVal;
      break;
    // INT and DATE both render intVal as a decimal integer.
    case INT:
    case DATE:
      stringAttValue=Integer.toString(intVal);
      break;
    case OID:
      stringAttValue=Long.toString(oidVal);
      break;
    case BOOLEAN:
      stringAttValue = new Boolean(boolVal).toString();
      break;
    // Each byte is appended after a space, as its character unless that is an ISO control
    // character, else as its signed decimal value, with a newline after every 80th byte; bytes 65
    // and 10 give " A 10".
    case BINARY:
    case BLOB:
      char byteChar;
      stringAttValue="";
      for (int i = 0; i < byteArrayVal.length; i++) {
	byteChar=(char)byteArrayVal[i];
	if(!Character.isISOControl(byteChar) )
	  stringAttValue = stringAttValue+" "+ byteChar;
	else
	  stringAttValue = stringAttValue+" "+String.valueOf(byteArrayVal[i]);
	if((i + 1) % 80 == 0) 
	  stringAttValue = stringAttValue + "\n";
      }
      break;
    }
    return stringAttValue;
  }
}
