package com.drameren.hl;

/**
 * Base for query tree nodes whose children are reached by index.
 */
abstract public class RWAbstractQueryNode
{

	/**
	* Get the child at the given index.
	* @exception  com.drameren.hl.RWException (for all the remoteworks exceptions)
	* @see com.drameren.hl.RWException
	*/
	public abstract RWAbstractQueryNode getChild(int childNo) throws RWException;

	/**
	* Get the number of children.
	*/
	public abstract int getChildrenCount();

}
