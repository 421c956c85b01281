/*
 * Describes a document selection as a list string, a min/max range or an int array, with unused
 * forms left null or 0; the set overloads change one form without clearing the others.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSSelectDoc {
 
  public String docList;
  public int minDoc;
  public int maxDoc;
  public int[] docArray;

  public RWCSSelectDoc() 	 { docList = null; minDoc =0; maxDoc=0; docArray=null;  }
  public RWCSSelectDoc(int min_doc, int max_doc) { docList = null; minDoc=min_doc; maxDoc=max_doc; docArray=null; }
  public RWCSSelectDoc(String doc_list)         { docList=doc_list; minDoc=0; maxDoc=0; docArray=null;  }
  /**
   * The object is both key and value; with no equals override here, each instance gets its own
   * entry.
   */
  public RWCSSelectDoc(Hashtable registry)     { registry.put( this, this );  docList= null; minDoc=0; maxDoc=0; docArray=null;  }
  public RWCSSelectDoc(int[] docs)      { docList=null; minDoc=0; maxDoc=0; docArray=docs; }

  public void set(int min_doc, int max_doc) {minDoc = min_doc; maxDoc = max_doc; } 
  public void set(String doc_list) { docList = doc_list; }
  public void set(int[] docs) { docArray = docs; }

}
