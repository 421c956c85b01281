package jclass.chart;

/**
 * Reports an error of the chart to the user.
 */
class ErrorDialog {

    /** Prints the message on the error stream. */
    static void raise(String message) {
	System.err.println("JCChart: " + message);
    }
}
