package jclass.chart;

import java.util.Enumeration;
import java.util.Vector;

public class Timer implements Runnable 
{
    /**
     * The thread currently sleeping for this timer. run acts only when called on it.
     */
    private Thread kicker;
    private Vector listeners = new Vector();
    private int delayMillis;

    static ThreadGroup timerGroup = null;
    static boolean triedGroup = false;

    public Timer(int millis) 
    {
        // The group is chosen once for all timers. triedGroup is set even on failure, so it is not
        // retried.
        if (!triedGroup) {
            try {
                // Don't create a separate ThreadGroup on Netscape or Microsoft VMs.
                String jvendor = System.getProperty("java.vendor");
                // A missing vendor property throws here and falls back to the default group.
                if ((jvendor.indexOf("Netscape") == -1) && (jvendor.indexOf("Microsoft") == -1)) {
                    timerGroup = new ThreadGroup("Timer Threads");
                }
            } catch (Exception e) {
                // Creating the group failed, use the default group.
                timerGroup = null;
            } finally {
                triedGroup = true;
            }
        }

        // With millis 0 or less no thread starts until setTime is called.
        if (millis > 0) {
            this.setTime(millis);
        }
    }


    public void run()
    {
        if (kicker != null && Thread.currentThread() == kicker) { 
            try { 
                // delayMillis is passed to Thread.sleep, which counts milliseconds.
                Thread.sleep(delayMillis); 
            } catch (InterruptedException e) {
                // interrupted while sleeping: don't notify the listeners
                return;
            }
            // after sleeping, check for interruption and don't notify the listeners if necessary
            if (Thread.currentThread().isInterrupted()) {
                return;
            }

            // Listeners run on the timer thread, in the order they were added.
            Enumeration e = listeners.elements();
            while (e.hasMoreElements()) {
                ((TimerListener)e.nextElement()).timerExpired(this);
            }
        } else {
            throw new java.lang.IllegalThreadStateException();
        }
    }


    public synchronized boolean isRunning()
    {
        return kicker != null && kicker.isAlive();
    }


    public void kill()
    {
        if (kicker != null) {
          kicker.stop();
        }
    }


    public synchronized void setTime(int millis)
    {
        // A live previous thread is interrupted, so it returns without notifying. A finished
        // thread is simply replaced.
        if (kicker != null) {
            if (kicker.isAlive()) {
                kicker.interrupt();
                kicker = null;
            }
        }
        delayMillis = millis;
        kicker = new Thread(timerGroup, this, "Timer");
        kicker.start();
    }


    // Listeners are never removed.
    public void addTimerListener(TimerListener tl)
    {
        // A listener added twice is notified twice.
        listeners.addElement(tl);
    }
}
