/*
 * Stand-in for the meter's host memory access (the IDE debugger reads an int at an address in the
 * debugged process). Here the host stand-in keeps ints by address in this store.
 */
package symantec.itools.vcafe.commtool;

import java.util.Hashtable;

public class Memory
{
	static Hashtable store = new Hashtable();

	/** The int at the address; 0 where nothing was written. */
	public static int peek(int addr)
	{
		Integer v = (Integer) store.get(new Integer(addr));
		return v == null ? 0 : v.intValue();
	}

	/** Written by the host stand-in. */
	public static void poke(int addr, int value)
	{
		store.put(new Integer(addr), new Integer(value));
	}
}
