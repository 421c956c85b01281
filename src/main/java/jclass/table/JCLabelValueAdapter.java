package jclass.table;

/**
JCLabelValueAdapter provides an easier way of overriding methods than 
implementing the interface and only overriding what you need. 
*/
public abstract class JCLabelValueAdapter implements JCLabelValueListener
{
/**
 * Both methods are empty, so a subclass can supply only row or only column labels.
 */
public void rowLabelValue(JCValueEvent evt) {}

public void columnLabelValue(JCValueEvent evt) {}
}
