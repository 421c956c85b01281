package symantec.dti;

import java.util.Vector;

/** First in, first out queue of requests. */
class Queue {
  private Vector items = new Vector();

  void enter(Object o) {
    items.addElement(o);
  }

  /** Removes and returns the oldest element, or null when empty. */
  Object leave() {
    if (items.isEmpty()) { return null; }
    Object o = items.elementAt(0);
    items.removeElementAt(0);
    return o;
  }

  boolean empty() {
    return items.isEmpty();
  }
}
