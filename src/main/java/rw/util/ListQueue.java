package rw.util;

/** Doubly linked list queue. */

public class ListQueue {
  public ListQueue() {
    hd = tl = null;
  }

  /** Put an element after another. */

  public void put_after(ListElem a_ListElem, ListElem new_ListElem) {
    // The new element's links are set first, while a_ListElem.next still holds the old successor.
    new_ListElem.next = a_ListElem.next; 
    new_ListElem.last = a_ListElem;
    if (a_ListElem.next != null) {
      a_ListElem.next.last = new_ListElem;
    } else {
      tl = new_ListElem;
    }
    a_ListElem.next = new_ListElem;
  }

  /** Put an element at the head of the queue. */

  public void put_at_hd(ListElem a_ListElem) {
    if (hd != null) {
      a_ListElem.next = hd;
      hd.last = a_ListElem;
    } else {
      tl = a_ListElem;
    }
    hd = a_ListElem;
  }

  /** Put an element at the tail of the queue. */

  public void put_at_tl(ListElem a_ListElem) {
    // The element's own links are not reset here, so they must already be null, as after
    // construction or unlink.
    if (tl != null) {
      tl.next = a_ListElem;
      a_ListElem.last = tl;
    } else {
      hd = a_ListElem;
    }
    tl = a_ListElem;
  }

  /** Put an element before another. */

  public void put_before(ListElem a_ListElem, ListElem new_ListElem) {
    new_ListElem.last = a_ListElem.last; 
    new_ListElem.next = a_ListElem;
    if (a_ListElem.last != null) {
      a_ListElem.last.next = new_ListElem;
    } else {
      hd = new_ListElem;
    }
    a_ListElem.last = new_ListElem;
  }

  /** Remove an element. */

  public void unlink(ListElem a_ListElem) {
    if (a_ListElem.last != null) {
      a_ListElem.last.next = a_ListElem.next;
    } else {
      hd = a_ListElem.next;
    }
    if (a_ListElem.next != null) {
      a_ListElem.next.last = a_ListElem.last;
    } else {
      tl = a_ListElem.last;
    }
    // Clearing both links makes the element fit for put_at_hd or put_at_tl again, since they
    // expect null links.
    a_ListElem.next = a_ListElem.last = null;
  }

  public ListElem hd, tl; // head and tail of the queue
}
