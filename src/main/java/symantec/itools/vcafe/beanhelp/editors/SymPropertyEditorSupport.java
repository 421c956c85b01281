package symantec.itools.vcafe.beanhelp.editors;

import java.beans.PropertyEditorSupport;

/**
 * Base of the bean tools' property editors. The bean whose property is edited can be handed in,
 * for editors whose choices depend on it (such as a layout's).
 */
public class SymPropertyEditorSupport extends PropertyEditorSupport
{
    public void setObject(Object object)
    {
        m_object = object;
    }

    public Object getObject()
    {
        return m_object;
    }

    /**
     * s as a Java string literal, with quotes, backslashes and control characters escaped.
     */
    static String quote(String s, char q)
    {
        StringBuffer sb = new StringBuffer().append(q);
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\\': sb.append("\\\\"); break;
                case '"': case '\'':
                    if (c == q) sb.append('\\');
                    sb.append(c);
                    break;
                default:
                    if (c < ' ' || c > '~') sb.append("\\u").append(Integer.toHexString(0x10000 + c).substring(1));
                    else sb.append(c);
            }
        }
        return sb.append(q).toString();
    }

    protected Object m_object;
}
