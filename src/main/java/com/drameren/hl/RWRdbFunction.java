package com.drameren.hl;

/**
 * RWRdbFunction encapsulates a database function defined within the HTML documents within
 * RetrievalWare.
 *   
 */
public class RWRdbFunction {

	/**
	 * Binary return variable type.
	 */
	public static final int BINARY = 1;

	/**
	 * String return variable type.
	 */
	public static final int STRING = 2;

	/**
	 * The database function name.
	 */
	String functionName;

	/**
	 * The library name.
	 */
	String libraryName;

	/**
	 * The query this function belongs to.
	 */
	RWQuery query;

	/**
	 * The query thread handle.
	 */
	long threadHandle;

	/**
	 * Constructs an RdbFunction object.
	 * @param query the query whose thread handle is used.
	 * @param functionName name of the database function defined within the HTML document
	 * @param libraryName name of the library to which the RdbFunction object belongs.
	 * @throws RWException unable to set up the RdbFunction object.
	 *   
	 */
	protected RWRdbFunction(RWQuery query, String functionName, String libraryName) throws RWException {

		this.query = query;

		// The handle is read once from the query. Every native call on this object uses this copy,
		// including after reset.
		this.threadHandle = query.getThreadHandle();

		this.functionName = functionName;
		// A null library name becomes the empty string before reaching native code. reset applies
		// the same mapping, so getLibraryName returns "" rather than null in those cases.
		this.libraryName =  ((libraryName == null) ?  "" : libraryName);

		// Called after all fields are set, so the native side gets the normalized library name.
		set_rdb_function(threadHandle, this.functionName, this.libraryName);

	}

	/**
	 * Binds a binary value.
	 * @param name name of the parameter to bind the binary value to.
	 * @param value byte array containing the binary content to bind to the specified parameter.
	 * @param len the length of the value array.
	 */
	public void bindBinary(String name, byte[] value, int len) {

		// len is passed through as given, alongside the array.
		bind_binary(threadHandle, name, value, len);

	}

	/**
	 * Binds a string value.
	 * @param name name of the parameter to bind the string value to.
	 * @param value string to bind to the specified parameter.
	 */
	public void bindString(String name, String value) {

		bind_string(threadHandle, name, value);

	}

	/**
	 * Actual C method to bind a binary value to the specified storable parameter within the HTML form that will be
	 * processed.
	 * @param threadHandle the thread handle.
	 * @param name name of the parameter to which the value should be bound.
	 * @param value byte array containing the binary to bind to the specified parameter.
	 * @param len the length of the value array.
	 */
	protected native void bind_binary(long threadHandle,String name,byte[] value,int len);

	/**
	 * Actual C method to bind a string value to the specified storable parameter within the HTML form that will be
	 * processed.
	 * @param threadHandle the thread handle.
	 * @param name name of the parameter to which the value should be bound.
	 * @param value the string value to bind to the specified parameter.
	 */
	protected native void bind_string(long threadHandle,String name,String value);

	/**
	 * Removes any parameter bindings in the RWRdbFunction object.
	 */
	public void clearAllBindings() {

		// Clears bindings for this thread handle.
		clear_all_bindings(threadHandle);

	}

	/**
	 * Actual C method to remove any parameter bindings in the RWRdbFunction object.
	 * @param threadHandle the thread handle.
	 */
	protected native void clear_all_bindings(long threadHandle);

	/**
	 * Executes the database function.
	 * @return an integer indicating the completion percentage.
	 */
	public int execute() {

		// Each call advances execution by one step and reports percent complete.
		// executeToCompletion keeps calling this and stops only once the result is 100 or more.
		return execute_rdb_function(threadHandle);

	}

	/**
	 * Executes the RdbFunction object until processing has completed (in contrast to execute()).
	 */
	public void executeToCompletion() {

		while (execute() < 100);

	}

	/**
	 * Actual C method to execute the database function one step.
	 * @param threadHandle the thread handle.
	 * @return an integer indicating the completion percentage.
	 */
	protected native int execute_rdb_function(long threadHandle);

	/**
	 * Returns the binary return value for the specified variable.
	 * @param var name of the variable to retrieve the value for.
	 * @return the binary return value (as a byte array).
	 * @throws RWNotFoundException variable not found.
	 */
	public byte[] getBinary(String var) throws RWNotFoundException {

		return get_binary_binding(threadHandle, var);

	}

	/**
	 * Returns the number of columns of the result table.
	 * @return the number of columns.
	 */
	public int getColumnCount() {

		return get_column_count(threadHandle);

	}

	/**
	 * Returns the name of the column for the specified column number.
	 * @param colNum column number of the value to retrieve.
	 * @return the column name.
	 */
	public String getColumnName(int colNum) {

		// Column numbers are one-based, as returned by getColumnNum.
		return get_column_name(threadHandle, colNum);

	}

	/**
	 * Returns the one-based column number for the named column.
	 * @param colName name of the column value to retrieve.
	 * @return the column number.
	 */
	public int getColumnNum(String colName) {

		return get_column_num(threadHandle, colName);

	}

	/**
	 * Returns the type of the column type for the specified column number.
	 * @param columnNum one-based column number of the type to retrieve; 0-based if no result set.
	 * @return one of the following values.
	 * <ul>
	 * <li>STRING means the column value is of type string</li>
	 * <li>BINARY means the column value is of type binary large object (BLOB)</li>
	 * </ul>
	 */
	public int getColumnType(int columnNum) {

		// Only "BINARY", in any letter case, maps to BINARY; every other type string maps to
		// STRING. A null from native code would throw a NullPointerException here.
		if ((get_column_type(threadHandle,columnNum)).equalsIgnoreCase("BINARY")) {

			return BINARY;

		}
		else {

			return STRING;

		}
	}

	/**
	 * Returns the column type for the specified column name.
	 * @param columnName one-based named column of the type to retrieve; 0-based if no result set.
	 * @return one of the following values.
	 * <ul>
	 * <li>STRING means the column value is of type string</li>
	 * <li>BINARY means the column value is of type binary large object (BLOB)</li>
	 * </ul>
	 */
	public int getColumnType(String columnName) {

		// Same mapping as the numeric overload: only "BINARY", ignoring case, gives BINARY.
		if ((get_column_type(threadHandle,columnName)).equalsIgnoreCase("BINARY")) {

			return BINARY;

		}
		else {
			return STRING;
		}
	}

	/**
	 * Returns the specified database function.
	 * @return the database function.
	 */
	public String getFunctionName() {

		return functionName;

	}

	/**
	 * Returns the library name.
	 * @return the library name.
	 */
	public String getLibraryName() {

		return libraryName;

	}

	/**
	 * Returns the result set information for an executed database function
	 * that returns a result set.
	 * @return the result set of the executed database function.
	 */
	public RWRdbResultSet getResultSet() {

		// Each call builds a new wrapper around this function object.
		return new RWRdbResultSet(this);

	}

	/**
	 * Returns the string return value for the specified variable.
	 * @param variable name of the variable to retrieve the value for.
	 * @return the string return value.
	 * @throws RWNotFoundException variable not found.
	 */
	public String getString(String variable) throws RWNotFoundException {

		return get_string_binding(threadHandle, variable);

	}

	/**
	 * Returns the total number of return variables for the database function.
	 * @return the total number of return variables.
	 */
	public int getVarCount() {

		return get_var_count(threadHandle);

	}

	/**
	 * Returns the variable name for the specified variable number. The variables are numbered from 0 to n-1.
	 * @param variable number of the return variable to retrieve.
	 * @return the variable name on success. NULL is returned on failure if the variable cannot be located.
	 */
	public String getVarName(int variable) {

		// Variables are numbered from 0 to n-1, unlike the one-based column numbers.
		return get_var_name(threadHandle, variable);

	}

	/**
	 * Actual C method to returns the binary return value for the specified variable.
	 * @param threadHandle the thread handle.
	 * @param var name of the variable to retrieve the value for.
	 * @return the binary return value (as a byte array).
	 */
	protected native byte[] get_binary_binding(long threadHandle,String var);

	/**
	 * Actual C method to return the number of columns of the result table.
	 * @param threadHandle the thread handle.
	 * @return the number of columns.
	 *  */
	protected native int get_column_count(long threadHandle);

	/**
	 * Actual C method to return the column name for a given column number.
	 * @param threadHandle the thread handle.
	 * @param columnNumber column number of the value to retrieve.
	 * @return the column name.
	 */
	protected native String get_column_name(long threadHandle,int columnNumber);

	/**
	 * Actual C method to return the one-based column number for a named column.
	 * @param threadHandle the thread handle.
	 * @param columnName name of the column to value to retrieve.
	 * @return the column number.
	 */
	protected native int get_column_num(long threadHandle,String columnName);

	/**
	 * Actual C method to return the column type for the specified column number.
	 * @param threadHandle the thread handle.
	 * @param columnNumber one-based column number of the type to retrieve; 0-based if no result set.
	 * @return STRING if column type if of string; BINARY if column type is of binary large object (BLOB).
	 */
	protected native String get_column_type(long threadHandle,int columnNumber);

	/**
	 * Actual C method to return the column type for the specified column name.
	 * @param threadHandle the thread handle.
	 * @param columnName one-based named column of type to retrieve; 0-based if no result set.
	 * @return STRING if column type if of string; BINARY if column type is of binary large object (BLOB).
	 */
	protected native String get_column_type(long threadHandle,String columnName);

	/**
	 * Actual C method to get the number of rows of the result table.
	 * @param threadHandle the thread handle.
	 * @return the number of rows.
	 */
	protected native int get_row_count(long threadHandle);

	/**
	 * Actual C method to return the string return value for the specified variable.
	 * @param threadHandle the thread handle.
	 * @param var name of the variable to retrieve the value for.
	 * @return the string return value.
	 */
	protected native String get_string_binding(long threadHandle,String var);

	/**
	 * Actual C method to return the number of return variables for the database function.
	 * @param threadHandle the thread handle.
	 * @return the total number of return variables.
	 */
	protected native int get_var_count(long threadHandle);

	/**
	 * Actual C method to return the variable name for the specified variable number.
	 * @param threadHandle the thread handle.
	 * @param varNumber the variable number; the variables are numbered from 0 to n-1.
	 * @return the variable name on success. NULL is returned on failure.
	 */
	protected native String get_var_name(long threadHandle,int varNumber);

	/**
	 * Returns whether the database function returned a result set.
	 * @return true if the executed database function returned a result set.
	 */
	public boolean hasResultSet() {

		// True only when the native row count is positive, so a result table with zero rows
		// reports false.
		return (get_row_count(threadHandle) > 0);

	}

	/**
	 * Make a previously used RWRdbFunction useable again.
	 */
	protected void reset(String functionName, String libraryName) {

		// Reuses the thread handle and query from construction; only the function and library
		// selection change.
		this.functionName = functionName;
		this.libraryName = ((libraryName == null) ? "" : libraryName);

		// Called after both fields are updated, so native code gets the normalized library name.
		set_rdb_function(threadHandle, this.functionName, this.libraryName);

	}

	/**
	 * Actual C method to specify the name of the database function defined in the HTML document to be run and
	 * the name of the library containing the database function.
	 * @param threadHandle the thread handle.
	 * @param functionName name of the database function to run.
	 * @param libraryName name of the library to which the database function belongs.
	 */
	protected native void set_rdb_function(long threadHandle,String functionName, String libraryName);
}
