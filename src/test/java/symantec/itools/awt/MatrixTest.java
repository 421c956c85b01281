/*
 * Tests Matrix, a grid addressed by row and column. The tests add, read, update and remove cells,
 * insert and remove whole rows, and sort rows by one column through a CompareFuncCB. They check
 * that elements() enumerates cells in row order and passes over empty cells. Error messages are
 * checked word for word for a duplicate cell and for a cell out of range.
 */
package symantec.itools.awt;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MatrixTest {

  /**
   * elements() walks the cells row by row and, within a row, by column, as the expected lists
   * show.
   */
  static List<Object> list(Matrix m) {
    return Collections.list(m.elements());
  }

  @Test
  public void addInsertRemoveSortAndEnumerate() {
    Matrix m = new Matrix();
    String[] names = {"pear", "apple", "fig", "kiwi"};
    for (int r = 0; r < names.length; r++) {
      m.addElement(r, 0, names[r]);
      m.addElement(r, 2, Integer.valueOf(r));
    }
    assertEquals(4, m.rows());
    assertEquals("fig", m.elementAt(2, 0));

    // insertRow(1) shifts row 1 and those after it down by one, so apple moves from row 1 to row 2
    // and the new row 1 is empty.
    m.insertRow(1);
    assertEquals(5, m.rows());
    assertEquals("apple", m.elementAt(2, 0));
    m.updateElement(1, 0, "date");
    m.updateElement(1, 2, Integer.valueOf(9));
    // After the insert, row 3 holds fig; removing it pulls kiwi and its 3 up to row 3.
    m.removeRow(3);
    assertEquals(Integer.valueOf(3), m.elementAt(3, 2));
    assertEquals(List.of("pear", 0, "date", 9, "apple", 1, "kiwi", 3), list(m));

    List<String> swaps = new ArrayList<>();
    // Sorting on column 0 moves every cell of a row together; callBackSwap is called for each
    // swap, and its first call involves apple.
    m.sort(new CompareFuncCB() {
      public boolean lessThan(Object a, Object b) {
        return ((String) a).compareTo((String) b) < 0;
      }
      public void callBackSwap(Matrix r1, Matrix r2) {
        swaps.add(r1.o + "<->" + r2.o);
      }
    }, 0);
    assertEquals(List.of("apple", 1, "date", 9, "kiwi", 3, "pear", 0), list(m));
    assertFalse(swaps.isEmpty());
    assertTrue(swaps.get(0).contains("apple"));

    // Removing one cell keeps the rest of its row, so kiwi's row keeps only its name.
    m.removeElementAt(2, 2);
    assertEquals(List.of("apple", 1, "date", 9, "kiwi", "pear", 0), list(m));
  }

  @Test
  public void insertRowAtTheTopKeepsTheMovedCellsInTheirRow() {
    Matrix m = new Matrix();
    m.addElement(0, 0, "a");
    m.addElement(0, 1, "b");
    m.addElement(1, 0, "c");
    // Inserting before row 0 must carry b along with a, so removing the cell at row 1, column 1
    // deletes b and leaves a and c.
    m.insertRow(0);
    m.removeElementAt(1, 1);
    assertEquals(List.of("a", "c"), list(m));
  }

  @Test
  public void insertRowAfterTheLastRow() {
    Matrix m = new Matrix();
    m.addElement(0, 0, "a");
    m.addElement(1, 0, "b");
    // An index one past the last row is accepted and appends an empty row.
    m.insertRow(2);
    m.addElement(2, 0, "c");
    assertEquals(List.of("a", "b", "c"), list(m));
  }

  @Test
  public void removeRowRelinksEveryCellOfTheRowBefore() {
    Matrix m = new Matrix();
    String[] keys = {"d", "c", "b", "a"};
    for (int r = 0; r < keys.length; r++) {
      m.addElement(r, 0, "r" + r);
      m.addElement(r, 1, keys[r]);
    }
    // Removing row 2 must relink the remaining rows, so the sort on column 1 sees d, c and a and
    // orders them a, c, d.
    m.removeRow(2);
    m.sort((a, b) -> ((String) a).compareTo((String) b) < 0, 1);
    List<Object> sorted = new ArrayList<>();
    for (int r = 0; r < 3; r++) {
      sorted.add(m.elementAt(r, 1));
    }
    assertEquals(List.of("a", "c", "d"), sorted);
  }

  @Test
  public void errorsComeFromTheBundle() {
    Matrix m = new Matrix();
    m.addElement(0, 1, "a");
    // Adding in column 1 first leaves column 0 of the row empty, so this add succeeds; after it
    // both cells reject another element.
    m.addElement(0, 0, "a"); // the empty column-0 placeholder fills once
    for (int col = 0; col < 2; col++) {
      try {
        m.addElement(0, col, "b");
        fail();
      } catch (IllegalArgumentException e) {
        assertEquals("The element is already in the matrix.", e.getMessage());
      }
    }
    assertEquals(List.of("a", "a"), list(m));
    try {
      // Reading outside the matrix throws ArrayIndexOutOfBoundsException with the row and column
      // in its message.
      m.elementAt(5, 1);
      fail();
    } catch (ArrayIndexOutOfBoundsException e) {
      assertEquals("There is no element at row 5, column 1 in the matrix.", e.getMessage());
    }
    try {
      m.removeElementAt(0, 3);
      fail();
    } catch (ArrayIndexOutOfBoundsException e) {
      assertEquals("There is no element at row 0, column 3 in the matrix.", e.getMessage());
    }
    // removeAllElements leaves zero rows and an empty enumeration.
    m.removeAllElements();
    assertEquals(0, m.rows());
    assertFalse(m.elements().hasMoreElements());
  }
}
