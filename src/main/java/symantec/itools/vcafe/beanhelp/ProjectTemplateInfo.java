package symantec.itools.vcafe.beanhelp;

import java.util.jar.Attributes;

/**
 * The project template a jar offers, from its manifest's main section: Template-Name,
 * Template-Description, Template-Class, Template-Small-Icon, Template-Medium-Icon and
 * Template-Large-Icon. Absent entries are empty strings.
 */
public class ProjectTemplateInfo
{
    public ProjectTemplateInfo(Attributes attrs)
    {
        TemplateName = get(attrs, "Template-Name");
        TemplateDescription = get(attrs, "Template-Description");
        TemplateClass = get(attrs, "Template-Class");
        SmallIconName = get(attrs, "Template-Small-Icon");
        MediumIconName = get(attrs, "Template-Medium-Icon");
        LargeIconName = get(attrs, "Template-Large-Icon");
    }

    private static String get(Attributes attrs, String key)
    {
        String value = (attrs != null) ? attrs.getValue(key) : null;
        return (value != null) ? value : "";
    }

    public String TemplateName;
    public String TemplateDescription;
    public String TemplateClass;
    public String SmallIconName;
    public String MediumIconName;
    public String LargeIconName;
}
