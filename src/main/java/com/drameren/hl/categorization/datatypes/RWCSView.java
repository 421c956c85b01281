/*
 * Wraps a long view id; the Hashtable constructor also stores the object in the table under the
 * given key.
 */
package com.drameren.hl.categorization.datatypes;

import java.util.Hashtable;

public class RWCSView {
  public long viewId;

  public RWCSView(long id) { viewId = id; }

  public RWCSView(long id,  Hashtable registry, String key) {
    registry.put( key, this );
    viewId = id;
  }

  public void setValueTo(long id) { viewId = id; }

  public long valueOf() { return viewId; }
}
