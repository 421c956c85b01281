/*
 * Stand-in for the meter's host, the IDE debugger: it starts the meter on an address, lets it poll,
 * and changes the int at that address over time like a reference count going up and down. It
 * prints each time the meter reports a checked bound passed, and ends when the meter is closed.
 * Usage: MeterHost [address]
 */
package symantec.itools.vcafe.commtool;

public class MeterHost
{
	public static void main(String[] args) throws Exception
	{
		int addr = args.length > 0 ? Integer.parseInt(args[0]) : 4096;
		Memory.poke(addr, 0);
		MeterTool meter = (MeterTool) MeterTool.main(addr);
		meter.spawnThread();
		boolean passed = false;
		for (int t = 0; meter.isDisplayable(); t++)
		{
			int count = t % 240 < 120 ? t % 240 : 240 - t % 240;
			Memory.poke(addr, count);
			boolean now = meter.updateValue();
			if (now && !passed)
				System.out.println("bound passed at " + count);
			passed = now;
			Thread.sleep(50);
		}
	}
}
