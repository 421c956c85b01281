package com.drameren.hl;

/**
 * Unchecked exception carrying an error number, severity, source and up to four message
 * parameters, all read through getters. Each constructor fills a different subset of these fields.
 */
public class RWRuntimeException extends RuntimeException {

	/**
	 * The error number associated with this RWException object.
	 */
	protected int number;

	/**
	 * A textual description of the severity of this error may be "fatal",
	 * "unknown", "error", "warning", "warn_mult", or "exceeded".
	 */
	protected String severity;

	/**
	 * This is one of "internal library error", "index engine error",
	 * "high level interface", "INSO filter", "oracle", "client", "document
	 * file", "state file", "applet", "database errr", "data presentation",
	 * "application", "encoding filter", "simAccess simulator", or "programmer
	 * error: shouldn't happen". It gives a hint about where the error came
	 * from.
	 */
	protected String source;

	/**
	 * The first possible parameter about the error; possibly a filename or
	 * path, address, or query.
	 */
	protected String msg1;

	/**
	 * The second possible parameter about the error; possibly a filename or
	 * path, address, or query.
	 */
	protected String msg2;

	/**
	 * The third possible parameter about the error; possibly a filename or
	 * path, address, or query.
	 */
	protected String msg3;

	/**
	 * The fourth possible parameter about the error; possibly a filename or
	 * path, address, or query.
	 */
	protected String msg4;

	private static final int HL_LOGIN_FAILED = 10;

	private static final int HL_CS_CONNECT_FAILED = 14;

	private static final int NATIVE_CODE_COMPAT_ERROR = -999;

	/**
	 * Leaves number at 0 and every text field null.
	 */
	public RWRuntimeException() {
	}

	/**
	 * number is not assigned here. Any field values come from the native call, whose return value
	 * is ignored.
	 */
	protected RWRuntimeException(int num) {
		getErrorDescription(num);
	}

	/*
	 * Creates an exception with the given error number and first message
	 * parameter.
	 */
	protected RWRuntimeException(int num, String messg1) {
		// Marks errors raised in this Java layer. msg2 to msg4 stay null.
		number = num;
		severity = "unknown";
		source = "high level interface";
		msg1 = messg1;
	}

	/*
	 * Creates a fatal native code compatibility error with the given message.
	 */
	public RWRuntimeException(String msg) {
		super(msg);
		// Every message-only instance gets number 999, severity "fatal" and this source, whatever
		// the message. That includes the failures wrapped by askWhy and getAllWordExpansions.
		number = 999;
		severity = "fatal";
		source = "native code compatibility error";		
	}

	/*
	 * Gets internal error description.
	 */
	private native int getErrorDescription(int errorNum);

	/**
	 * Main text, meaning, and call each piece of the message. Generally will be
	 * null, but could be a filename, path, address, or some other error
	 * discerning component.
	 */
	public String getMessage1() {
		return msg1;
	}

	/**
	 * Main text, meaning, and call each piece of the message. Generally will be
	 * null, but could be a filename, path, address, or some other error
	 * discerning component.
	 */
	public String getMessage2() {
		return msg2;
	}

	/**
	 * Main text, meaning, and call each piece of the message. Generally will be
	 * null, but could be a filename, path, address, or some other error
	 * discerning component.
	 */
	public String getMessage3() {
		return msg3;
	}

	/**
	 * Main text, meaning, and call each piece of the message. Generally will be
	 * null, but could be a filename, path, address, or some other error
	 * discerning component.
	 */
	public String getMessage4() {
		return msg4;
	}

	/**
	 * Returns the error number associated with this RWException object.
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * Returns A textual description of the severity of this error may be
	 * "fatal", "unknown", "error", "warning", "warn_mult", or "exceeded".
	 */
	public String getSeverity() {
		return severity;
	}

	/**
	 * Returns A textual description of the source of this error; it is one of
	 * "internal library error", "index engine error", "high level interface",
	 * "INSO filter", "oracle", "client", "document file", "state file",
	 * "applet", "database error", "data presentation", "application", "encoding filter", "simAccess simulator", "programmer error: shouldn't happen". 
	 * It gives a hint about where the error came from.
	 */
	public String getSource() {
		return source;
	}
}
