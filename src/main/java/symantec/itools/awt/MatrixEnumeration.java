package symantec.itools.awt;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/** Enumerates the elements of a Matrix row by row, each row in column order. Nulls are
skipped.
*/
public class MatrixEnumeration implements Enumeration
{
	public MatrixEnumeration(Matrix m)
	{
		elt = m;
		skipNulls();
	}

	public boolean hasMoreElements()
	{
		return elt != null;
	}

	public Object nextElement()
	{
		if (elt == null)
			throw new NoSuchElementException();
		Object o = elt.o;
		advance();
		skipNulls();
		return o;
	}

	private void advance()
	{
		elt = (elt.nextElt != null) ? elt.nextElt : elt.rowHead.nextRow;
	}

	private void skipNulls()
	{
		while (elt != null && elt.o == null)
			advance();
	}

	private Matrix elt;
}
