package jclass.table;

/**
JCResizeCellAdapter provides an easier way of overloading methods than 
implementing the interface and only overloading what you need. 
*/
public abstract class JCResizeCellAdapter implements JCResizeCellListener
{
/**
Called when the user begins resizing a cell.
*/
public void resizeCellBegin(JCResizeCellEvent evt) {}

/**
Called when the user finishes resizing a cell.
*/
public void resizeCellEnd(JCResizeCellEvent evt) {}
}
