package rw.gen;

// Hierarchy server

public class Hier
{
	/* Result and request codes for hierarchy operations */
	public static final int HIER_ERR	= -1; // Error
	public static final int HIER_OK		= 0; // Retrieved object
	public static final int HIER_ATTRIBUTES	= 1; // Object's attributes
	public static final int HIER_CHILDREN	= 2; // Object's children
	public static final int HIER_PARENT	= 3; // Object's parent
	public static final int HIER_TREE	= 4; // Object's hierarchy node
	public static final int HIER_PREFIX	= 5; // HierObjInfo's id is a prefix
	public static final int HIER_DATA_BLOCK	= 6; // Object's data block
	public static final int HIER_TYPE	= 7; // Object's type
	public static final int HIER_UPDATE	= 8; // Operation to be
						     // logged in update
						     // arrays:
	/* Type of Hierarchy updates to return */
	public static final int HIER_MAX_SEQ_NUM = 9; // Maximum
							 // sequence number
}
