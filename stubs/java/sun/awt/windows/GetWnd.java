/*
 * Stand-in for the Windows toolkit's native window handle lookup, absent on Linux. There is no
 * HWND here: a shown window gets a nonzero number of its own, a window without a peer 0.
 */
package sun.awt.windows;

import java.awt.Component;

public class GetWnd
{
	public static int getWnd(Component c)
	{
		return c.isDisplayable() ? System.identityHashCode(c) | 1 : 0;
	}
}
