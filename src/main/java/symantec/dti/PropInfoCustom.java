package symantec.dti;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/*
*
*   Class PropInfoCustom is the base for
*   properties with a custom value type.
*   Subclasses provide creation, editing,
*   code generation and persistence of
*   values of that type.
*
*/
public abstract class PropInfoCustom extends PropInfo
{

public PropInfoCustom(String name, String sub_name, int index, boolean is_readonly)
{
	super(name, sub_name, index, is_readonly);
}


public abstract String GenerateCode(Object obj);
public abstract void SaveValue(DataOutputStream out, Object obj) throws IOException;
public abstract Object LoadValue(DataInputStream in) throws IOException;
/**
 * The only shared default: a custom value is passed through unchanged, never converted from text.
 * Every other operation must come from the subclass.
 */
public Object CreateValue(Object obj)
{
	return obj;
}
public abstract Object CreateDefaultValue();
public abstract void EditValue(Object obj, CustomPropEditFrame frame);

}
