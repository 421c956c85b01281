package com.drameren.hl;

/**
 * Reads cells of a result through native calls. Each call uses the thread handle shared with the
 * function that produced the result, and passes column and row numbers through unchanged.
 */
public class RWRdbResultSet {

	RWQuery query;
	RWRdbFunction function;
	long threadHandle;

	/**
	 * Takes the query and handle from the function, so this result set reads the same native state
	 * as that function.
	 */
	protected RWRdbResultSet(RWRdbFunction function) {
		this.function = function;
		this.query = function.query;
		this.threadHandle = function.threadHandle;
	}

	public byte[] getBinary(int col, int row) {
		return get_binary_value(threadHandle, col, row);
	}

	/*
	 * Return the size in bytes of cell (col, row).
	 */
	public int getCellSize(int col, int row) {
		return get_cell_size(threadHandle, col, row);
	}

	/*
	 * Return the type of cell (col, row): 1 for binary cells, 2 otherwise.
	 */
	public int getCellType(int col, int row) {
		String colType = get_cell_type(threadHandle, col, row);
		// The match ignores case, so "binary" also yields 1. Every other type name yields 2.
		if (colType.equalsIgnoreCase("BINARY"))
			return 1;
		else
			return 2;
	}

	/*
	 * The public interface to the get_row_count() native call.
	 */
	public int getRowCount() {
		// The row count comes through the function's native method, not one declared here.
		return function.get_row_count(threadHandle);
	}

	/**
	 * Return the row source for row row
	 */
	public int getRowSource(int row) {
		return get_row_source(threadHandle, row);
	}

	/*
	 * Get the contents of the cell (col, row) as a string.
	 */
	public String getString(int col, int row) {
		return get_string_value(threadHandle, col, row);
	}

	/*
	 * Get the value of a cell as binary data.
	 */
	protected native byte[] get_binary_value(long parentHandle, int col, int row);

	/*
	 * Return the size in bytes of cell (col, row).
	 */
	protected native int get_cell_size(long threadHandle, int col, int row);

	/*
	 * Return the type of cell (col, row).
	 */
	protected native String get_cell_type(long threadHandle, int col, int row);

	/*
	 * Return the row source for row row
	 */
	protected native int get_row_source(long parentHandle, int row);

	/*
	 * Get the contents of the cell (col, row) as a string.
	 */
	protected native String get_string_value(long threadHandle, int col, int row);
}
