/*
 * Maps a Boolean property to the two tags "true" and "false" and back, and writes its Java
 * initializer from the same text.
 */
package symantec.itools.vcafe.beanhelp.editors;

/**
 * Edits a boolean by the choices "true" and "false".
 */
public class BooleanEditor extends SymPropertyEditorSupport
{
    public String[] getTags()
    {
        String[] tags = { "true", "false" };
        return tags;
    }

    public String getAsText()
    {
        Object value = getValue();
        // Anything that is not a Boolean, including an unset (null) value, gives null and not a
        // tag.
        return (value instanceof Boolean) ? value.toString() : null;
    }

    public void setAsText(String text) throws IllegalArgumentException
    {
        // The match ignores case, so "TRUE" sets Boolean.TRUE. Any other text throws, and null
        // text throws NullPointerException from equalsIgnoreCase.
        if (text.equalsIgnoreCase("true"))
            setValue(Boolean.TRUE);
        else if (text.equalsIgnoreCase("false"))
            setValue(Boolean.FALSE);
        else
            throw new IllegalArgumentException(text);
    }

    public String getJavaInitializationString()
    {
        // String.valueOf turns a null from getAsText into "null", so an unset value writes the
        // literal null.
        return String.valueOf(getAsText());
    }
}
