/*
 * Supplies error messages by key as a ListResourceBundle; getContents returns the static table,
 * whose {0} and {1} placeholders take row and column numbers.
 */
package symantec.itools.resources;

import java.util.ListResourceBundle;

/**
 * Error messages of the symantec.itools classes, in MessageFormat patterns.
 */
public class ErrorsBundle extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents = {
		{ "ElementAlreadyInMatrix", "The element is already in the matrix." },
		{ "ElementNotInMatrix", "There is no element at row {0}, column {1} in the matrix." },
		{ "RowNotInMatrix", "Row {0} is not in the matrix." },
	};
}
