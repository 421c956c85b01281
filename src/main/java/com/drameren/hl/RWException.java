package com.drameren.hl;

/**
 * An exception used for handling High-Level Interface errors.
 * <p>
 * The RWException class represents an error that occurs in the High-Level
 * Interface (as opposed to an error that occurs on the server). The exception
 * contains information about the error to facilitate recovery.
 * </p>
 * <p>
 * Some error conditions in the High-Level Interface are notice conditions rather
 * than actual errors. You can distinguish errors that you should respond to
 * from informational messages by looking at the value of the severity property.
 * </p>
 */
public class RWException extends Exception {

	/*
	 * These values must be kept in sync with the values used by the native side.
	 */
	
	/** User name and password check failed.  */
	private static final int HL_LOGIN_FAILED = 10;

	/** A failure to connect occurred  */
	private static final int HL_CS_CONNECT_FAILED = 14;

	/** the native code is not compatible with this interface */
	private static final int NATIVE_CODE_COMPAT_ERROR = -999;
	 
	/** the specific error code */
	protected int number;

	/** a string describing the severity of the error */
	protected String severity;

	/** the source of the error */
	protected String source;

	/** the primary error text of the error */
	protected String msg1;

	/** an optional error text */
	protected String msg2;

	/** an optional error text */
	protected String msg3;

	/** an optional error text */
	protected String msg4;

	/** Creates a new RWException  */
	public RWException() {
		// Leaves number at 0 and severity, source and all message texts null.
		super();
	}

	/** do not call the normal constructor. Call the specific derived exception instead
	 *  @param errCode the specific exception number, which is not stored
	 *     */
	protected RWException(int errCode) {
		/*
		 * This constructor intentionally does nothing.
		 */
	}

	/**
	 * Use only by derived classes when constructing an exception object. The severity
	 * is set to "unknown" and the source to "high level interface".
	 * 
	 * @param number the specific exception number
	 * @param msg1 the primary error message of the error
	 */
	protected RWException(int number, String msg1) {
		// Only this constructor sets severity and source, to fixed text. msg2 to msg4 are never
		// assigned in this class, and RWException(int) stores nothing at all.
		this.number = number;
		this.severity = "unknown";
		this.source = "high level interface";
		this.msg1 = msg1;
	}

	/**
	 * Creates a new exception with the specified detail message.
	 * 
	 * @param message the error message
	 * */
	public RWException(String message) {
		// The message reaches only Throwable.getMessage; getMessage1 still returns null.
		super(message);
	}

	/** Gets the primary error text of the exception   */
	public String getMessage1() {
		return msg1;
	}

	/** Gets an optional error text #2 of the exception  */
	public String getMessage2() {
		return msg2;
	}

	/** Gets an optional error text #3 of the exception    */
	public String getMessage3() {
		return msg3;
	}

	/** Gets an optional error text #4 of the exception  */
	public String getMessage4() {
		return msg4;
	}

	/** Gets the specific error code of the exception   */
	public int getNumber() {
		// 0 unless the number-and-message constructor or a subclass set it.
		return number;
	}

	/** Gets a string describing the severity of the error.   */
	public String getSeverity() {
		return severity;
	}

	/** Gets higher-level text describing the source of the error        */
	public String getSource() {
		return source;
	}

}
