package symantec.itools.beans;

/**
 * One connection code template that a visual tool offers for wiring a bean: its form ("input" or
 * "output"), the type it takes or gives, an initialization text, the code expression with the
 * %name%, %arg%, %class% and %shortclass% place holders, and a short description.
 */
public class ConnectionDescriptor implements java.io.Serializable
{
    public ConnectionDescriptor(String form, String type, String init, String expr, String shortDescription)
    {
        m_form = form;
        m_type = type;
        m_init = init;
        m_expr = expr;
        m_shortDescription = shortDescription;
    }

    public String getForm()             { return m_form; }
    public String getType()             { return m_type; }
    public String getInit()             { return m_init; }
    public String getExpr()             { return m_expr; }
    public String getShortDescription() { return m_shortDescription; }

    private String m_form;
    private String m_type;
    private String m_init;
    private String m_expr;
    private String m_shortDescription;
}
