/*
 * Shows the URL array one URL per line and parses such text back into a URL array. It also writes
 * a new java.net.URL[] initializer that constructs each element from its quoted string.
 */
package symantec.itools.vcafe.beanhelp.editors;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Edits a java.net.URL[] as text, one URL per line.
 */
public class URLArrayEditor extends SymPropertyEditorSupport
{
    public String getAsText()
    {
        URL[] values = (URL[]) getValue();
        if (values == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++)
            sb.append(i > 0 ? "\n" : "").append(values[i]);
        return sb.toString();
    }

    /**
     * Empty lines are dropped; a line that is no URL throws IllegalArgumentException.
     */
    public void setAsText(String text) throws IllegalArgumentException
    {
        // The tokenizer already drops truly empty lines. The trim test below then skips lines made
        // only of spaces or tabs.
        StringTokenizer st = new StringTokenizer(text, "\n");
        // The array is sized to the token count, which may be more than the number of lines that
        // hold a URL.
        URL[] values = new URL[st.countTokens()];
        int n = 0;
        for (int i = 0; i < values.length; i++)
        {
            // Trimming also strips a trailing "\r" from text with CRLF line ends.
            String line = st.nextToken().trim();
            if (line.length() == 0)
                continue;
            try
            {
                // n counts the filled slots, so the kept URLs sit packed at the front in input
                // order.
                values[n++] = new URL(line);
            }
            catch (MalformedURLException ex)
            {
                // The first malformed line aborts the parse before setValue runs, so the previous
                // value stays in place.
                throw new IllegalArgumentException(line);
            }
        }
        // With text "u1\n  \nu2" there are 3 tokens but n is 2. The two URLs are then copied into
        // an array of length 2, so no trailing null is left.
        if (n < values.length)
        {
            URL[] kept = new URL[n];
            System.arraycopy(values, 0, kept, 0, n);
            values = kept;
        }
        setValue(values);
    }

    public String getJavaInitializationString()
    {
        URL[] values = (URL[]) getValue();
        if (values == null)
            return "null";
        StringBuffer sb = new StringBuffer("new java.net.URL[] {");
        for (int i = 0; i < values.length; i++)
            sb.append(i > 0 ? ", " : "").append(values[i] != null ? "new java.net.URL(" + quote(values[i].toString(), '"') + ")" : "null");
        return sb.append("}").toString();
    }
}
