package symantec.itools.vcafe.beanhelp.editors;

/**
 * Edits a char as a one-character text; its Java initialization is the quoted character.
 */
public class CharacterEditor extends SymPropertyEditorSupport
{
    public String getAsText()
    {
        Object value = getValue();
        return (value instanceof Character) ? value.toString() : "";
    }

    public void setAsText(String text) throws IllegalArgumentException
    {
        if (text.length() != 1)
            throw new IllegalArgumentException(text);
        setValue(new Character(text.charAt(0)));
    }

    public String getJavaInitializationString()
    {
        Object value = getValue();
        return (value instanceof Character) ? quote(value.toString(), '\'') : "'\\0'";
    }
}
