/*
 * Node of a doubly linked list, holding one payload object reference.
 */
package rw.util;

/** Linked list element. */

public class ListElem {
  public ListElem(Object a_ListElem) {
    ptr = a_ListElem;
    next = last = null;
  }
  public Object ptr;
  public ListElem next;
  public ListElem last;
}
