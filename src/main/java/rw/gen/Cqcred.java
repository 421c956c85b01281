/*
 * Groups integer constants: an access result pair, bit flags for string handling, and a success
 * and failure status pair.
 */
package rw.gen;

// Access and string server status constants
public class Cqcred
{

	public final static int OK_ACCESS = 0;
	public final static int NO_ACCESS = 1;

	/**
	 * The SS_ flags are distinct single bits, so they can be combined with bitwise OR and tested
	 * with AND. For example, 0x1 | 0x2 gives 0x3, which has both the case-sensitive and quoted
	 * bits set.
	 */
	public final static int SS_CASE_SENSITIVE         = 0x00000001;
	public final static int SS_QUOTED                 = 0x00000002;
	public final static int SS_NEXT_NODE_HAS_SAME_CHILD  = 0x00000004;

	/**
	 * SS_OK and SS_FAILED are plain status values, not bits, and they use the same values 0 and 1
	 * as the access pair.
	 */
	public final static int SS_OK                     = 0;
	public final static int SS_FAILED                 = 1;

}
