package symantec.itools.awt;

/** The comparison Matrix.sort uses to order the rows by the values of one column.
*/
public interface CompareFunc
{
	/** true when o1 sorts before o2
	*/
	public boolean lessThan(Object o1, Object o2);
}
