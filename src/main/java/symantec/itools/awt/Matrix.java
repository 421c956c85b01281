package symantec.itools.awt;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/** Matrix class optimized for sorting data

<p>Matrix elements are added by row and column - though certain
elements can be unassigned. The utility of this matrix class is that rows
can be easily sorted by column, and that it is very easy to insert new rows.
To sort, use the sort function with an instance of a class that implements
the CompareFunc interface.
*/
public final class Matrix implements Serializable
{
	protected static transient ResourceBundle errors = ResourceBundle.getBundle("symantec.itools.resources.ErrorsBundle");
	
	/**
	 * Each node is one cell. A row's nodes are chained by nextElt in ascending column order from a
	 * column-0 node, the rowHead. Every node of a row holds the same nextRow, the next row's head.
	 * Rows run in ascending row order, and this object is the first head.
	 */
	Matrix	rowHead;
	Matrix	nextRow;
	Matrix	nextElt;

	int		row;
	int		col;
	Object	o;

	/** Construct an empty matrix - it will have no entries, it is
	numbered 0,0
	*/
	public Matrix()
	{
		rowHead = this;
	}

	private Matrix(int row, int col, Object value)
	{
		this(row, col, value, null);
	}

	private Matrix(int row, int col, Object value, Matrix nextRow)
	{
		this(row, col, value, null, nextRow, null);
	}

	private Matrix(int row, int col, Object value, Matrix nextRow, Matrix nextElt)
	{
		this(row, col, value, null, nextRow, nextElt);
	}

	private Matrix(int row, int col, Object value, Matrix rowHead, Matrix nextRow, Matrix nextElt)
	{
		// A row always starts at column 0: a node in a later column gets a new empty column-0 head
		// pointing to it.
		if (rowHead == null)
		{
			if (col != 0)
			{
				this.rowHead = new Matrix(row, 0, null, null, nextRow, this);
			}
			else
			{
				this.rowHead = this;
			}
		}
		else
		{
			this.rowHead = rowHead;
		}

		this.row = row;
		this.col = col;
		this.o = value;

		this.nextRow = nextRow;
		this.nextElt = nextElt;
	}

	/** Add an element to the matrix. If another element is already present in that
	position then IllegalArgumentException is thrown
	*/
	public synchronized void addElement(int row, int col, Object value) throws IllegalArgumentException
	{
		Matrix	elt = nearest(row, col);

		// When the row is absent, nearest returns the head of the last row before it, so a
		// differing row means a new row.
		if (elt.row != row)
		{
			// the new item goes to a new row after 'elt'
			// the created element needs to be orphaned from it's bosses
			elt.setNextRow(new Matrix(row, col, value, elt.nextRow).rowHead);
			return;
		}
		// An occupied position is refused; a node with a null value, such as an empty column-0
		// placeholder, can be filled once.
		if (col == elt.col)
		{
			// the element already exists
			if (elt.o != null)
				throw new IllegalArgumentException(errors.getString(
						"ElementAlreadyInMatrix"));
			else
			{
				elt.o = value;
				return;
			}
		}
		// nearest gave the last node at or before col, so linking here keeps columns ascending;
		// the new node shares the row's head and nextRow.
		elt.nextElt = new Matrix(row, col, value, elt.rowHead, elt.nextRow, elt.nextElt);
		return;
	}

	/** return the entry in the matrix at the row & column. Row and columns must be in bounds
	*/
	public synchronized Object elementAt(int row, int col) throws ArrayIndexOutOfBoundsException
	{
		Matrix	elt = nearest(row, col);

		// A stored null counts as missing.
		if (elt != null && elt.row == row && elt.col == col && elt.o != null)
		{
			return elt.o;
		}

		Object	args[] = new Object[2];

		args[0] = new Integer(row);
		args[1] = new Integer(col);

		throw new ArrayIndexOutOfBoundsException(MessageFormat.format(errors
						.getString("ElementNotInMatrix"), args));
	}

	/** return an Enumeration of all elements in the matrix. Nulls are not returned
	*/
	public synchronized MatrixEnumeration elements()
	{
		return new MatrixEnumeration(this);
	}

	/**
	 * Returns the row head just before the least row, so the caller can relink it, or null when
	 * the candidate is already least. With first set the candidate is elt; otherwise elt.nextRow,
	 * and only later rows are searched. Rows without compareCol are never chosen.
	 */
	private synchronized Matrix findLeast(CompareFunc cf, Matrix elt, int compareCol, boolean first)
	{
		Matrix	leastElt = null;

		if (!first)
		{
			elt = elt.nextRow;
		}

		if (elt == null || elt.nextRow == null)
		{
			return null;
		}

		// testRowHead is the head of the row before testElt
		Matrix	testRowHead = elt.rowHead;
		Matrix	testElt = elt.nextRow.rowHead;

		// find the element of 'elt's row in the compare column
		elt = elt.nearest(elt.row, compareCol);

		while (testElt != null)
		{
			// find the element of 'testElt's row in the compare column
			testElt = testElt.nearest(testElt.row, compareCol);

			if (testElt.col != compareCol)
			{
				// nothing in the row for the compare column, skip the row
				// i.e. set up to compare the next row without updating anything
				testRowHead = testElt.rowHead;
				testElt = testElt.nextRow;
				continue;
			}

			if (elt.col != compareCol)
			{
				// nothing in the row for the compare column, set new defaults
				// and look at the same row again
				elt = testElt;
				leastElt = testRowHead;
				// testElt is not advanced; the next pass compares this row with itself, which is
				// not less, and moves on.
				continue;
			}

			if (cf.lessThan(testElt.o, elt.o))
			{
				// found a new low
				elt = testElt;
				leastElt = testRowHead;
			}
			testRowHead = testElt.rowHead;
			testElt = testElt.nextRow;
		}
		return leastElt;
	}

	/**  Inserts a new row just above the nth row.  The row previously
	numbered 'nth' is now number 'n+1'.
	*/
	public synchronized void insertRow(int nth)
	{
		Matrix	elt;

		// The head object cannot move, so its contents go to a new node behind it and the head
		// becomes the empty row.
		if (nth == 0)
		{
			// The head needs to be special cased. I copy the first row
			// into a new row, the new row is second. The old row0 gets
			// replaced with the inserted row
			Matrix	newRow = new Matrix();

			newRow.rowHead = newRow;
			newRow.nextRow = this.nextRow;
			newRow.nextElt = this.nextElt;
			newRow.o = this.o;
			newRow.setRowHead();

			this.nextRow = newRow;
			this.nextElt = null;
			this.o = null;

			elt = this;
		}
		else
		{
			// insert it after the row
			elt = nearest(nth - 1, 0);
			Matrix	newRow = new Matrix(nth, 0, null, elt.nextRow);

			// the row created needs to be orphaned from the surrounding rows
			elt.setNextRow(newRow);

			elt = newRow;
		}

		// Example: rows 0, 1, 3 after insertRow(1) are 0, new 1, 2, 3; the shift stops at the gap.
		if (elt.nextRow != null && elt.nextRow.row == nth)
		{
			// remember that the matrix doesn't include empty rows, so if
			// there wasn't a row before there won't be one after
			Matrix	nRow = elt.nextRow;

			while (nRow != null)
			{
				nth++;
				nRow.updateRowNum(nth);

				nRow = nRow.nextRow;

				// stop at the first gap in the row numbers
				if (nRow != null && nRow.row != nth)
					break;
			}
		}
	}

	/**
	 * Returns the node in 'row' with the largest column not above col, or, if the row is absent,
	 * the head of the last row before it. Callers check row and col of the result.
	 */
	private synchronized Matrix nearest(int row, int col)
	{
		Matrix	elt = this;

		while (row > elt.row)
		{
			// since it's smaller than the next row - I found the right row
			if (elt.nextRow == null || elt.nextRow.row > row)
				return elt;
			elt = elt.nextRow;
		}

		while (elt.nextElt != null && col >= (elt.nextElt.col))
			elt = elt.nextElt;

		return elt;
	}
	/**
	Prints the elements of a row to standard output, for debugging.
	*/
	public synchronized void printRow(int row)
	{
		Matrix	row0 = nearest(row, 0);

		if (row0.row != row)
		{
			row0 = row0.nextRow;
			if (row0 == null || row0.row != row)
			{
				Object	args[] = new Object[1];

				args[0] = new Integer(row);
				System.out.println(MessageFormat.format(
						errors.getString("RowNotInMatrix"), args));
				return;
			}
		}
		System.out.println("-------- Printing row " + row + " ----------");

		while (row0 != null)
		{
			System.out.println("Row=" + row0.row + "  Col=" + row0.col + "  value=" + row0.o);
			row0 = row0.nextElt;
		}
	}

	/** removes all the elements and rows from the matrix - the matrix is empty when
	this call is complete.
	*/
	public synchronized void removeAllElements()
	{
		nextRow = null;
		nextElt = null;
		o = null;
	}

	/** Remove the element at the row & column in the matrix. Row and columns must be in bounds
	*/
	public synchronized void removeElementAt(int row, int col) throws ArrayIndexOutOfBoundsException
	{
		Matrix	elt = nearest(row, col);

		if (elt == null || elt.row != row || elt.col != col)
		{
			Object	args[] = new Object[2];

			args[0] = new Integer(row);
			args[1] = new Integer(col);

			throw new ArrayIndexOutOfBoundsException(MessageFormat.format(
							errors.getString("ElementNotInMatrix"), args));
		}

		// The column-0 node links the row to its neighbours, so it is only cleared.
		if (col == 0)
		{
			// telling people to remove the whole row, just null out the data
			elt.o = null;
			return;
		}

		// Set the previous element to include the 'element to be removed'
		// pass over the element to be removed
		Matrix	test = elt.rowHead;
		Matrix	prev = test;

		while (test.col != col)
		{
			prev = test;
			test = test.nextElt;
		}
		prev.nextElt = test.nextElt;
	}

	/** removes just the row from the matrix
	*/
	public synchronized void removeRow(int nth)
	{
		Matrix	elt;

		// The head object must stay the matrix, so the next row's contents are pulled into it.
		if (nth == 0)
		{
			// The head needs to be special cased. I copy the next row
			// into this row, the new row is head=row 0. 

			o = null;
			nextElt = null;

			if (nextRow == null)
				return;

			Matrix	newRow = nextRow;

			nextRow = newRow.nextRow;
			nextElt = newRow.nextElt;
			this.row = newRow.row;
			this.col = newRow.col;
			this.o = newRow.o;

			// now set the element rowHeads
			elt = nextElt;
			while (elt != null)
			{
				elt.rowHead = this;
				elt = elt.nextElt;
			}

			// now update the row nums
			elt = this;
			while (elt != null)
			{
				// since nths could be updated before old row is removed, have
				// to do this differently
				elt.updateRowNum(elt.row - 1);
				elt = elt.nextRow;
			}

			// nth is 0, so just return
			return;
		}

		// find the 'nth' row
		elt = nextRow;
		Matrix	prevElt = this;

		while (elt != null && elt.row < nth)
		{
			prevElt = elt;
			elt = elt.nextRow;
		}

		if (elt == null)
			return;

		if (elt.row == nth)
		{
			prevElt.setNextRow(elt.nextRow);
			// the next element could still be in the row, have to 
			// "delete" those elements as well
			elt.o = null;
			elt.nextElt = null;
			elt = elt.nextRow;
		}

		// now update the rows
		while (elt != null)
		{
			elt.updateRowNum(elt.row - 1);
			elt = elt.nextRow;
		}
	}

	/** Return the number of rows in the matrix. A matrix with 'rowsNum' rows
	is numbered 0 - rows-1
	*/
	public synchronized int rows()
	{
		Matrix	elt = this;

		while (elt.nextRow != null)
			elt = elt.nextRow;

		// A last row holding only an empty placeholder is not counted; an empty matrix gives 0.
		if (elt.nextElt != null || elt.o != null)
		{
			// we are on a row with the last element
			return elt.row + 1;
		}
		else
		{
			// make the assumption that the last element is the first
			// element in the last row - 
			return elt.row;
		}
	}

	/**
	 * Every node of a row stores nextRow, so relinking must touch the whole row.
	 */
	private synchronized void setNextRow(Matrix row)
	{
		Matrix	elt = this;

		while (elt != null)
		{
			elt.nextRow = row;
			elt = elt.nextElt;
		}
	}

	// all items after this element should have their rowHeads set to this
	private synchronized void setRowHead()
	{
		Matrix	elt = nextElt;
		Matrix	rHead = this;

		while (elt != null)
		{
			elt.rowHead = rHead;
			elt = elt.nextElt;
		}
	}

	/** Sort the matrix using the column comparator.  Sorting cannot
	* be undone.
	* The matrix must not be jagged for the sort to be correct.
	* @param cf The CompareFunc used to compare two elements in a specific column
	* @param compareCol the column to compare
	*/
	public synchronized void sort(final CompareFunc cf, int compareCol)
	{
		// Selection sort: each pass moves the least remaining row to just after elt. Row 0 is
		// filled by copying into the head, since the head object cannot move.
		boolean		first = true;

		Matrix	elt = this;
		Matrix	leastElt = null;

		while (elt != null)
		{
			leastElt = findLeast(cf, elt, compareCol, first);

			if (leastElt != null)
			{
				// have to make sure last elements are null never need to go
				// beyond the rows of the table. Row0 must stay row0. If row0
				// is the least value, but it has not been given its name it
				// still can't be moved.
				if (elt.row == 0 && first)
				{
					// D'oh!  I have the same row head two times in a row.
					// this is the only case where that can happen. The table
					// must be sorted before it's valid, so I can issue the call
					// to set up the moving.
					first = false;
					// Callbacks get both row heads before they are swapped.
					if (cf instanceof CompareFuncCB)
						((CompareFuncCB) cf).callBackSwap(elt, leastElt.nextRow);

					swapRows(leastElt);
					elt = this;
					continue;
				}

				if (cf instanceof CompareFuncCB)
					((CompareFuncCB) cf).callBackSwap(elt.nextRow, leastElt.nextRow);

				swapRows(elt, leastElt);
			}
			if (first)
			{
				first = false;
				continue;
			}
			elt = elt.nextRow;
		}
	}

	/*
		A matrix above:
		[][a] [][b] [][c] [][d]
		[][1] [][2] [][3] [][4]
		[][e]
		[][5] [][6] [][7]
		Swap row1 with row2
		[][1] [][2] [][3] [][4]
		[][e] 
		[][a] [][b] [][c] [][d]
		[][5] [][6] [][7]
	
		Swap row0, and row2
		[][e]
		[][a]
		[][1] [][2] [][3] [][4]
		[][5] [][b] [][c] [][d]
		[][6] [][7]
	*/

	private synchronized void swapRows(Matrix elt1)
	{
		Matrix	swap = elt1.nextRow;
		// This node takes the old row-0 contents; -1 is replaced below with the moved row's
		// number.
		Matrix	newRow = new Matrix(-1, swap.col, o, null, nextElt);

		// now need to set what swap used to point at
		elt1.rowHead.setNextRow(newRow);
		newRow.setNextRow(swap.nextRow);
		newRow.updateRowNum(swap.row);
		newRow.setRowHead();

		// now put the first column data into the head
		nextElt = swap.nextElt;
		o = swap.o;
		setNextRow(nextRow);
		updateRowNum(0);

		// now set the head element rows
		setRowHead();
	}

	private synchronized void swapRows(Matrix elt1, Matrix elt2)
	{
		// Swaps the rows after elt1 and elt2; sort always passes elt1 before elt2.
		Matrix	swap1 = elt1.nextRow;
		Matrix	swap1o = swap1.nextRow;
		Matrix	swap2 = elt2.nextRow;
		Matrix	swap2o = swap2.nextRow;

		elt1.setNextRow(swap2);
		elt2.setNextRow(swap1);

		// Adjacent rows: swap1 is elt2, so swap2 must link back to swap1, not to swap1's old
		// successor.
		if (elt2 == swap1)
		{
			swap2.setNextRow(swap1);
		}
		else
		{
			swap2.setNextRow(swap1o);
		}
		swap1.setNextRow(swap2o);

		// update the row numbers as well
		int		tmp = swap1.row;

		swap1.updateRowNum(swap2.row);
		swap2.updateRowNum(tmp);
	}

	/** Returns a string containing a representation of the object.
	* @return a string representation of the object
	*/
	public synchronized String toString()
	{
		return ("Matrix: row=" + row + " col=" + col + " o=" + o);
	}

	/** Update the element in the matrix. This will add, set or update the row and column to
	contain the new object
	*/
	public synchronized void updateElement(int row, int col, Object value)
	{
		Matrix	elt = nearest(row, col);

		try
		{
			if (elt == null)
			{
				// no rows or elts should exist
				addElement(row, col, value);
			}
			else if (elt.row == row && elt.col == col)
			{
				elt.o = value;
			}
			else
			{
				// A duplicate from addElement is printed, not thrown.
				elt.addElement(row, col, value);
			}
		}
		catch (IllegalArgumentException iae)
		{
			iae.printStackTrace();
		}
	}

	private synchronized void updateRowNum(int row)
	{
		Matrix	elt = this;

		while (elt != null)
		{
			elt.row = row;
			elt = elt.nextElt;
		}
	}
}
