package symantec.itools.beans;

/**
 * Bound property support for the symantec beans: the java.beans support, serializable, with the
 * source bean given at construction.
 */
public class PropertyChangeSupport extends java.beans.PropertyChangeSupport
{
	public PropertyChangeSupport(Object sourceBean)
	{
		super(sourceBean);
	}
}
