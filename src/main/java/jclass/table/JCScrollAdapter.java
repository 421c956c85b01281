package jclass.table;

/**
JCScrollAdapter provides an easier way of overloading methods than 
implementing the interface and only overloading those you need. 
*/
public abstract class JCScrollAdapter implements JCScrollListener
{
/**
Called when scrolling begins.
*/
public void scrollBegin(JCScrollEvent evt) {}

/**
 * Empty by default; override it to act once scrolling has finished.
 */
public void scrollEnd(JCScrollEvent evt) {}
}
