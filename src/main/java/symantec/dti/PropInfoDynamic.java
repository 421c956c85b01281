/*
 * Maps a property onto a component's getter and setter methods by name and reads or writes it
 * through reflection. An integer type code, optionally ORed with the array or enum flag, selects
 * both how CreateValue turns an edited string into a value and which parameter class getParamType
 * uses to look up the setter. EditValue chains the two: it converts the value first, then finds
 * the setter with that class and invokes it on the component. GetCurrentValue calls the getter
 * with no arguments.
 */
package symantec.dti;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;

/*
*
*   Class PropInfoDynamic is a catch-all class
*	that represents most property types.
*   It reads and writes the property through
*   the getter and setter methods of the
*	component, using reflection.
*
*/
public class PropInfoDynamic extends PropInfo
{
	/**
	 * Target of every reflective call; a constructor sets it and nothing in this class changes it
	 * afterwards.
	 */
	Object m_component;
	int m_type;
	String m_getter;
	String m_setter;
	/**
	 * Optional class name for the setter's parameter, used only for the custom type codes; it may
	 * be a primitive name such as "int" or a fully qualified class name.
	 */
	String m_setterParameter;

	/**
	 * Maps primitive type names to their Class objects, because Class.forName cannot resolve names
	 * like "int".
	 */
	private static Hashtable primitives;

	// property type codes
	private static final int kBoolean = 0;
	private static final int kInteger = 1;
	private static final int kString = 2;
	private static final int kFloat = 3;
	private static final int kURL = 4;
	private static final int kColor = 5;
	private static final int kFont = 6;
	private static final int kDouble = 7;
	private static final int kByte = 8;
	private static final int kShort = 9;
	private static final int kLong = 10;
	private static final int kCustomPaint = 11;
	private static final int kCustom = 12;
	// flags combined with the type codes
	private static final int kFlagArray = 4096;
	private static final int kFlagEnum = 8192;

	static {
		primitives = new Hashtable();
		primitives.put("int",int.class);
		primitives.put("short",short.class);
		primitives.put("long",long.class);
		primitives.put("double",double.class);
		primitives.put("float",float.class);
		primitives.put("char",char.class);
		primitives.put("byte",byte.class);
		primitives.put("boolean",boolean.class);
		primitives.put("void",void.class);
	}
	
	private void setActualComponent() {
	}
	
	public PropInfoDynamic(String name, String getter, String setter, Component comp, int type) 
	{
		// The name doubles as the sub-name, and the index of -1 with read-only set to true is
		// passed for every dynamic property.
		super(name, name, -1, true);
		m_type = type;
		m_component = comp;
		m_getter = getter;
		m_setter = setter;
		is_dynamic = true;
		
		setActualComponent();
	}
	
	public PropInfoDynamic(String getter, String setter, Component comp, int type,
		String setterParameter) 
	{
		super(null, null, -1, true);
		m_type = type;
		m_component = comp;
		m_getter = getter;
		m_setter = setter;
		m_setterParameter = setterParameter;
		is_dynamic = true;

		setActualComponent();
	}

	/**
	 * Only a setter is stored here, so m_getter stays null and GetCurrentValue prints an error and
	 * returns null for an instance built this way.
	 */
	public PropInfoDynamic(String setter, Object o, int type) {
		super("temp", "temp", -1, true);
		m_component = o;
		m_setter = setter;
		m_type = type;
		is_dynamic = true;

		setActualComponent();
	}	  

    /* 
     * 	Function CreateValue  
     *      Converts the string value to
	 * 		the property's type; custom
	 * 		values are returned as is.
	 * 		Throws IllegalArgumentException
	 * 		if the value cannot be converted.
     */
    public Object CreateValue(Object value) throws IllegalArgumentException 
	{
		switch(m_type)
		{
		  case kBoolean : 
			  // Boolean(String) yields true only for "true" in any letter case; any other text,
			  // including "yes", yields false instead of an error.
			  return new Boolean((String)value);
		  case kInteger :
		  case (kInteger | kFlagEnum) : 
		  {
			Integer i = null;
			try {
				i = Integer.valueOf((String)value);
				return i;
			} catch(NumberFormatException nfe) {
				System.out.println(nfe.getMessage());
				throw new IllegalArgumentException(nfe.getMessage());
			} catch(ClassCastException cce) {
				System.out.println(cce.getMessage());
				throw new IllegalArgumentException(cce.getMessage());
			}
		  }
		  case kString: 
			  return new String((String)value);
		  case kFloat:
		  {
			  Float f = null;
			  try {
				  f = Float.valueOf((String)value);
				  return f;
			 } catch(NumberFormatException nfe) {
				System.out.println(nfe.getMessage());
				throw new IllegalArgumentException(nfe.getMessage());
			} catch(ClassCastException cce) {
				System.out.println(cce.getMessage());
				throw new IllegalArgumentException(cce.getMessage());
			}
		  }
		  case kURL: {
			URL url = null;
			// Fallback value that is returned when the text is empty, because new URL("") throws
			// MalformedURLException and the check below only rethrows for non-empty text.
			try { url = new URL("file://"); }
			catch (Exception e) {}

		    try {
				url=new URL((String)value);
			}
			catch (MalformedURLException mURLe) {
				if(value!=null && ((String)value).length()!=0) {
					System.out.println("Setting URL: "+mURLe.getMessage());
					throw new IllegalArgumentException(mURLe.getMessage());
				}
			}
			catch (ClassCastException cce) {
				System.out.println(cce.getMessage());
				throw new IllegalArgumentException(cce.getMessage());
			}
			catch (Exception e) {
				System.out.println("Setting URL: "+e.getMessage());
				throw new IllegalArgumentException(e.getMessage());
			}
			return url;
		  }
		  case kColor : 

		   		// NumberFormatException is not caught here, but it is a subclass of
		   		// IllegalArgumentException, so EditValue still treats bad text as a failed edit;
		   		// "16711680" gives 0xFF0000, pure red.
		   		try
		   		{
		   			return new Color((Integer.valueOf((String)value)).intValue());
		   		}
		   		catch (ClassCastException cce) {
		   			System.out.println(cce.getMessage());
		   			throw new IllegalArgumentException(cce.getMessage());
		   		}

		  case kFont:
		  {
			  try {
			  	// Bad point sizes raise NumberFormatException inside getFont, which also reaches
			  	// the caller as an IllegalArgumentException.
			  	return NewFont.getFont((String)value);
			   }
			   catch (ClassCastException cce) {
			   		System.out.println(cce.getMessage());
			   		throw new IllegalArgumentException(cce.getMessage());
			   }
		 }
		  case kDouble: 
		  {
		  	Double d = null; 
			
			try { 
				d = Double.valueOf((String)value); 
		    	return d;
		    }
			catch (NumberFormatException nfe) { 
				System.out.println(nfe.getMessage());
				throw new IllegalArgumentException(nfe.getMessage());
			}
		    catch (ClassCastException cce) {
		    	System.out.println(cce.getMessage());
		    	throw new IllegalArgumentException(cce.getMessage());
		    }
	      }
		  case kByte: 
		  {
		  	Byte b = null; 
			
			try { 
				b = Byte.valueOf((String)value); 
		    	return b;
		    }
			catch (NumberFormatException nfe) { 
				System.out.println(nfe.getMessage());
				throw new IllegalArgumentException(nfe.getMessage());
			}
		    catch (ClassCastException cce) {
		    	System.out.println(cce.getMessage());
		    	throw new IllegalArgumentException(cce.getMessage());
		    }
	      }
		  case kShort: 
		  {
		  	Short sh = null; 
			
			try { 
				sh=Short.valueOf((String)value); 
		    	return sh;
		    }
			catch (NumberFormatException nfe) { 
				System.out.println(nfe.getMessage());
				throw new IllegalArgumentException(nfe.getMessage());
			}
		    catch (ClassCastException cce) {
		    	System.out.println(cce.getMessage());
		    	throw new IllegalArgumentException(cce.getMessage());
		    }
	      }
	      
		  case kLong: 
		  {
		  	Long l = null; 
			
			try { 
				l=Long.valueOf((String)value); 
		    	return l;
		    }
			catch (NumberFormatException nfe) { 
				System.out.println(nfe.getMessage());
				throw new IllegalArgumentException(nfe.getMessage());
			}
		    catch (ClassCastException cce) {
		    	System.out.println(cce.getMessage());
		    	throw new IllegalArgumentException(cce.getMessage());
		    }
	      }
	      
		  case kCustomPaint:
		  case kCustom :
		  case (kCustom | kFlagEnum) :
		  	// Custom values are passed through unconverted; their class decides the setter lookup
		  	// in getParamType.
		  	return value;

		  case (kString | kFlagArray) : 
		  	try {
		  		return createStringArray((String)value);
		  	} catch (ClassCastException cce) {
		  		System.out.println(cce.getMessage());
		  		throw new IllegalArgumentException(cce.getMessage());
		  	} 

		  case (kURL | kFlagArray) : 
		  	try {
		  		return  createURLArray((String)value);
		  	} catch (ClassCastException cce) {
		  		System.out.println(cce.getMessage());
		  		throw new IllegalArgumentException(cce.getMessage());
		  	} 
		}
		// Type codes not listed above, such as kBoolean | kFlagArray, produce null without an
		// error.
		return null;
	}


	/* 
	 * Function createURLArray 
	 * 		Create the URL Array
	 */
	protected URL[] createURLArray(String value) 
	{
		StringTokenizer tokenizer; 
		URL[] ret;
		boolean treat_delims_as_tokens = false;
		int i=0;

		// Lines are split on newline only and runs of newlines yield no empty tokens, so "a\n\nb"
		// gives two elements.
		tokenizer = new StringTokenizer(value, "\n", treat_delims_as_tokens);
		int number_tokens = tokenizer.countTokens();
		ret = new URL[number_tokens];
		while (tokenizer.hasMoreTokens()) {
			String urlstring = tokenizer.nextToken();

			try {
				ret[i]=new URL(urlstring);
			} catch (Exception e) {
				System.out.println("Setting URL: " + e.getMessage());
				ret[i] = null;
			}
			i++;
		}
		return ret;
	}



	/* 
	 * Function createStringArray 
	 * 		Create the Array
	 */
	protected String[] createStringArray(String value) 
	{
		StringTokenizer tokenizer; 
		String[] ret;
		boolean treat_delims_as_tokens = false;
		int i=0;

		tokenizer = new StringTokenizer(value, "\n", treat_delims_as_tokens);
		int number_tokens = tokenizer.countTokens();
		ret = new String[number_tokens];
		while (tokenizer.hasMoreTokens()) {
			ret[i]=new String(tokenizer.nextToken());
			i++;
		}
		return ret;
	}


	/*
	 * Function getParamType
	 * 		Gets the class for the setter's parameter
	 */
	private Class getParamType(int type, Object value) 
	{
		// getMethod matches parameter types exactly, so primitive setters need the primitive
		// class; a setFoo(int) is not found when Integer.class is given.
		switch (type) 
		{
		  case kBoolean : 
		  	return boolean.class;
		  
		  case kInteger:
		  case (kInteger | kFlagEnum):
		  	return int.class;
		  	
		  case kFloat:
		  	return float.class;
		  	
		  case kString:
		  case kURL:
		  case kColor:
		  case kFont:
		  case (kString | kFlagArray):
		  case (kURL | kFlagArray):
		    // The runtime class of the converted value is used, so the setter must declare exactly
		    // String, URL, Color, Font, String[] or URL[] as matching the type.
		    return value.getClass();

		  case kDouble:
		  	return double.class;

		  case kByte:
		  	return byte.class;

		  case kShort:
		  	return short.class;

		  case kLong:
		  	return long.class;

		  case kCustomPaint:
		  case kCustom:
		  case (kCustom | kFlagEnum):
		  {
		  	// A primitive name takes priority; any other name is loaded through the value's own
		  	// class loader so classes visible only to that loader resolve.
		  	Class c = (m_setterParameter != null) ? (Class) primitives.get(m_setterParameter) : null;
		  	if(c!=null)
		  		return c;
		  	
		  	try {
			  	if(value!=null && value.getClass()!=null && m_setterParameter!=null) 
			  	{
			  		ClassLoader loader = value.getClass().getClassLoader();
			  		// A null loader means the value's class came from the bootstrap loader, so
			  		// Class.forName is used instead.
			  		if(loader!=null)
			  			c = loader.loadClass(m_setterParameter);
			  		else
			  			c = Class.forName(m_setterParameter);
			  	}
		  	} catch(ClassNotFoundException e) {
		  	}
		  	
		  	if(c!=null)
		  		return c;
		  	
		  	// When no parameter name is set or it cannot be loaded, the value's own class is used;
		  	// a null value then returns null.
		  	if(value !=null) 
		  	{
		  		return value.getClass();
		  	}
		  }
		}

		return null;
	}

	/*
	 * Function GetCurrentValue
	 *		Gets the current value
	 *		of the property.
	 */
	public Object GetCurrentValue() 
	{
		try {
			Class c = m_component.getClass();
			// A null parameter array is treated as an empty one, so this finds the public
			// no-argument getter, including inherited ones.
			Method m = c.getMethod(m_getter, null);
	
			return m.invoke(m_component, null);
		} catch(Exception e) {
			System.out.println("Error getting property " + m_getter + ": " + e);
			// Any failure is printed and turned into null, so callers cannot tell it apart from a
			// getter that returns null.
			return null;
		}
	}	


    /* 
     * 	Function EditValue
     *      Converts the value appropriately  
	 * 		and changes the property of the 
	 *		object registered with this PropInfo.
     */
    public boolean EditValue(Object value) 
	{
		Object newValue = null;
		
		try
		{
			newValue = CreateValue(value);
		}
		catch (IllegalArgumentException e) {
			// A value that cannot be converted leaves the component untouched.
			return false;
		}

		try {
			Class c=m_component.getClass();
			Class[] paramTypes = new Class[1];

			paramTypes[0]  = getParamType(m_type,newValue);
			Method m = null;		
 			m=c.getMethod(m_setter, paramTypes);

			Object[] args = new Object[1];
			args[0] = newValue;

			// The setter runs with one argument; primitive parameters are unwrapped from the boxed
			// value made by CreateValue.
			m.invoke(m_component, args);
		}
		catch (InvocationTargetException ite)
		{
			// The setter's own exception is reported rather than the reflective wrapper.
			System.out.println("Error setting property " + m_setter + ": " +ite.getTargetException());
			return false;
		}
		catch (Throwable thr)
		{
			// For a JBlenderPanel component, lookup or invocation errors other than
			// InvocationTargetException are ignored and the edit still reports success.
			if(!(m_component instanceof JBlenderPanel))
			{
				System.out.println("Error setting property " + m_setter + ": " +thr);
				return false;
			}
		}
		return true;
    }	
}
