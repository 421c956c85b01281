package symantec.itools.awt;

/** A CompareFunc that Matrix.sort also tells of each swap of two rows, so a caller can move
data it keeps beside the matrix in step.
*/
public interface CompareFuncCB extends CompareFunc
{
	/** Called with the heads of the two rows just before they are swapped.
	*/
	public void callBackSwap(Matrix row1, Matrix row2);
}
