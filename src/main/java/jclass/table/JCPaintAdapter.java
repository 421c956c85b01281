package jclass.table;

/**
JCPaintAdapter provides an easier way of overriding methods than implementing 
the interface and only overriding what you need. 
*/
public abstract class JCPaintAdapter implements JCPaintListener
{
/**
 * Both methods are empty, so a subclass can react only before or only after painting.
 */
public void paintBegin(JCPaintEvent evt) {}

public void paintEnd(JCPaintEvent evt) {}
}
