/*
 * Defines integer flag constants for flags words, each a single bit.
 */
package rw.gen;

public class Cqindex {

public static final int IDX_BACKGROUND_DELETE	 = 0x0400;
public static final int PREINDEX_DONE		 = 0x0400;
public static final int COMMIT_DONE		 = 0x0800;
public static final int REFORMAT_DONE		 = 0x1000;
}
