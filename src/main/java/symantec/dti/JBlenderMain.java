/*
 * Starts a JBlenderReqQueue from the single integer argument; otherwise it returns.
 */
package symantec.dti;

/** JBlender main class. */

public class JBlenderMain {
  public static void main(String argv[]) {
    if (argv.length != 1) { return; }
    int queue = Integer.valueOf(argv[0]).intValue();
    new JBlenderReqQueue(queue);
  }
}
