package jclass.table;

/**
JCEnterCellAdapter provides an easier way of overriding methods than 
implementing the interface and only overriding what you need. 
*/
public abstract class JCEnterCellAdapter implements JCEnterCellListener
{
/**
 * Both methods are empty, so a subclass overrides only the one it needs.
 */
public void enterCellBegin(JCEnterCellEvent evt) {}

public void enterCellEnd(JCEnterCellEvent evt) {}
}
