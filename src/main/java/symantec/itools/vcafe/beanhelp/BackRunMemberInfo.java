/*
 * Pairs an object with the name it is recorded under.
 */
package symantec.itools.vcafe.beanhelp;

public class BackRunMemberInfo
{
	public BackRunMemberInfo (Object o, String name)
	{
		memberObject = o;
		memberName = name;
	}
	
	public Object memberObject;
	public String memberName;
};
