package rw.util;

/** An integer attached to a list element. */

public class IntListElem extends ListElem {
  public IntListElem(Object a_IntListElem) {
    super(a_IntListElem);
  }
  /**
   * The key HashInt uses to pick the bucket and to match entries.
   */
  public int id = 0;
}
