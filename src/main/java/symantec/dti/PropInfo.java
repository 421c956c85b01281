package symantec.dti;

/*
*
*   Class PropInfo describes one property of a
*   design-time control: its display name, its
*   sub_name (the key the host sets it by) and
*   the index that SetProperty and GetProperty
*   take.  Subclasses create values of their type
*   from the text the host sends.
*
*/
public abstract class PropInfo {
    public String  name;
    public String  sub_name;
    public int     index;
    public boolean is_readonly;
    public boolean is_dynamic;

    public PropInfo(String name, String sub_name, int index, boolean is_readonly) {
        this.name = name;
        this.sub_name = sub_name;
        this.index = index;
        this.is_readonly = is_readonly;
    }

    public abstract Object CreateValue(Object obj);
}
