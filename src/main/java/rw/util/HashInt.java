package rw.util;

/** Hash table mapping integers to objects. */

public class HashInt {

  public HashInt(int tblsize) {
    tbl = new ListQueue[tblsize];
    this.tblsize = tblsize;
  }

  /** Find an object associated with an integer. */

  public Object get(int integer) {
    // Clearing the sign bit keeps the bucket index non-negative for negative ids, e.g. -1 becomes
    // 0x7FFFFFFF before the modulo.
    int index = integer & 0x7FFFFFFF;
    ListQueue lq = tbl[index % tblsize];
    if (lq == null) { return null; }
    for(ListElem le = lq.hd; le != null; le = le.next) {
      if (((IntListElem)le).id == integer) {
        return le.ptr;
      }
    }
    return null;
  }

  /** Add an entry to the table. */

  public void put(IntListElem a_ListElem) {
    ListQueue lq;
    int index = a_ListElem.id & 0x7FFFFFFF;

    if (tbl[index % tblsize] == null) {
      lq = tbl[index % tblsize] = new ListQueue();
    } else {
      lq = tbl[index % tblsize];
    }
    lq.put_at_tl(a_ListElem);
  }

  /** Remove an entry. */

  public void remove(IntListElem a_ListElem) {
    int index = a_ListElem.id & 0x7FFFFFFF;
    ListQueue lq = tbl[index % tblsize];
    lq.unlink(a_ListElem);
    // An emptied bucket is reset to null, so get returns early and put creates a new queue.
    if (lq.hd == null) { tbl[index % tblsize] = null; }
  }

  int tblsize;
  ListQueue tbl[];
}
