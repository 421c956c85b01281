package symantec.itools.vcafe.beanhelp.editors;

/**
 * Edits a String; its Java initialization is the quoted, escaped literal.
 */
public class StringEditor extends SymPropertyEditorSupport
{
    public String getAsText()
    {
        Object value = getValue();
        return (value != null) ? value.toString() : "";
    }

    public void setAsText(String text)
    {
        setValue(text);
    }

    public String getJavaInitializationString()
    {
        Object value = getValue();
        return (value != null) ? quote(value.toString(), '"') : "null";
    }
}
