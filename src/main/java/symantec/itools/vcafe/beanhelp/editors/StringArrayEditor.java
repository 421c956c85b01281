/*
 * Joins the array's elements with "\n" for display, splits text on "\n" to rebuild the array, and
 * writes a new String[] {...} initializer with each element quoted.
 */
package symantec.itools.vcafe.beanhelp.editors;

import java.util.StringTokenizer;

/**
 * Edits a String[] as text, one element per line.
 */
public class StringArrayEditor extends SymPropertyEditorSupport
{
    public String getAsText()
    {
        // The cast throws ClassCastException if the value is set to something other than a
        // String[].
        String[] values = (String[]) getValue();
        if (values == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++)
            sb.append(i > 0 ? "\n" : "").append(values[i]);
        return sb.toString();
    }

    /**
     * Empty lines are dropped.
     */
    public void setAsText(String text)
    {
        // StringTokenizer merges runs of "\n" into one delimiter, so "a\n\nb" gives {"a", "b"}. A
        // "\r" before each "\n" stays on the end of its element.
        StringTokenizer st = new StringTokenizer(text, "\n");
        String[] values = new String[st.countTokens()];
        for (int i = 0; i < values.length; i++)
            values[i] = st.nextToken();
        setValue(values);
    }

    public String getJavaInitializationString()
    {
        String[] values = (String[]) getValue();
        if (values == null)
            return "null";
        StringBuffer sb = new StringBuffer("new String[] {");
        for (int i = 0; i < values.length; i++)
            sb.append(i > 0 ? ", " : "").append(values[i] != null ? quote(values[i], '"') : "null");
        return sb.append("}").toString();
    }
}
