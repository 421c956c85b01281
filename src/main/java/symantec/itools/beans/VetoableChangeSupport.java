package symantec.itools.beans;

/**
 * Constrained property support for the symantec beans: the java.beans support, serializable, with
 * the source bean given at construction.
 */
public class VetoableChangeSupport extends java.beans.VetoableChangeSupport
{
	public VetoableChangeSupport(Object sourceBean)
	{
		super(sourceBean);
	}
}
