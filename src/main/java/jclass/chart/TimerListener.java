package jclass.chart;

/**
 * Told when a Timer expires.
 */
public interface TimerListener {
    public void timerExpired(Timer t);
}
