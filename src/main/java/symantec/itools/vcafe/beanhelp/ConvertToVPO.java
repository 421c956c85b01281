/*
 * Turns a bean into flat String arrays, Object arrays and Vectors that describe its class,
 * properties, property values, connections, events and icon. The bean comes from a jar, a class
 * file or a serialized file, or is passed in as an object. A constructor picks the source by file
 * extension, stores what was loaded in m_info and sizes m_objectList to hold one instance per
 * bean, created on first use. Most per-bean getters take a bean index, fetch the instance through
 * getObject and read the BeanInfo from m_info, returning fixed-width records whose widths are the
 * *Count constants. Static state is shared by every instance: the component class loader, a
 * name-keyed cache of property editors, and the listener-to-adapter map. That map is built by
 * registerStaticInfo, which also puts this package's editor and BeanInfo packages at the front of
 * the global search paths.
 */
package symantec.itools.vcafe.beanhelp;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.EventSetDescriptor;
import java.beans.IndexedPropertyDescriptor;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import symantec.itools.beans.ConnectionDescriptor;
import symantec.itools.beans.SymantecBeanDescriptor;
import symantec.itools.lang.OS;
import symantec.itools.vcafe.beanhelp.editors.SymPropertyEditorSupport;

/*
	Class that converts information about a bean into Strings
	and arrays of Object.
	
	It uses an internal helper class that implements DoOnBean.
*/


public class ConvertToVPO  {

    /**
     * Package that registerStaticInfo puts first in PropertyEditorManager's editor search path;
     * BeanInfoPath below plays the same role for Introspector's BeanInfo search path.
     */
    public static final String BeanEditorPath = "symantec.itools.vcafe.beanhelp.editors";
    public static final String BeanInfoPath = "symantec.itools.vcafe.beanhelp.beaninfo";

    // number of entries per item in the returned arrays
    public static final int InfoCount = 13;
    /**
     * getProperties writes exactly fourteen slots per listed property, and the debug dump starts a
     * new line after every fourteen entries.
     */
    public static final int PropertyCount = 14;
    /**
     * getConnections adds six elements per connection, whether the connection comes from a
     * CONNECTIONS vector, is built from a plain method or comes from a SymantecBeanDescriptor.
     */
    public static final int ConnectionCount = 6;
    /**
     * getEvents adds seven elements for each listener method of each event set.
     */
    public static final int EventCount = 7;
    /**
     * getPropertyValues writes three slots per requested getter: the value text, the init string
     * and the raw value.
     */
    public static final int PropertyValueCount = 3;

	// set to true to print out all diagnostic msgs
	public static boolean debug = false;
    
    // name of the component, used for error msgs
    private String m_name;

    // SimpleClassLoader object used to load class(es)
    private SimpleClassLoader m_loader;
    /**
     * Loader shared by all instances; opening a jar or calling dumpClassLoader replaces it, while
     * instances built earlier keep the old loader in m_loader.
     */
    private static SimpleClassLoader sclComponentWindow = new SimpleClassLoader("");
	
    /**
     * Hidden Frame, created on first need in getClassInfo and only in debug mode, used as a parent
     * for Component beans.
     */
    private Frame m_toplevel;
    
	/**
	 * When true, getClassInfo rejects a bean whose class has no public no-argument constructor;
	 * the object constructor turns this off.
	 */
	private boolean m_doChecks = true;

    /**
     * Set by loadJar, loadClass, loadSerialized or the object constructor. The default 0 equals
     * JAR_FILE, so a file name with none of the three extensions keeps JAR_FILE even though
     * nothing is loaded.
     */
    private int m_type = 0;
	private static final int JAR_FILE = 0;
	private static final int CLASS_FILE = 1;
	private static final int SER_FILE = 2;
    private static final int OBJECT_ONLY = 3;

	// bean information loaded from the jar, class, serialized file or object
	private JarClassInfo m_info;

	// keep a hashtable of property editors based on the name
    private static Hashtable propertyEditors = new Hashtable();

    /**
     * Marker stored in propertyEditors for a name with no editor, so later lookups return null
     * without searching again; it is compared by identity.
     */
    static Integer nullEditor = new Integer(0);
    
	// map listener interfaces to their adapter classes
	private static Hashtable eventHash;
	
	/**
	*	Initialize the ConvertToVPO object given a jar, class, or serialized file name
     *
	*   @param sFilename the jar, class, or serialized name
	*/
	public ConvertToVPO(String sFilename) {
        // Any failure is caught and printed, leaving the fields set so far; if nothing loads,
        // m_info stays null and getNumVPO returns 0.
        try {
            if (debug) debug((new StringBuffer(" ") + sFilename).toString());
    
            // save for later
            m_name = sFilename;
    
            // Default to the current shared loader; only the jar branch below swaps in a fresh
            // one.
            m_loader = sclComponentWindow;
    
            // Runs before any loading so the search paths and adapter map are in place before a
            // bean is loaded or queried.
            registerStaticInfo();
            
            // The lowercase copy is used only for the extension test; the load methods read
            // m_name, which keeps the original case. For example, "Beans.JAR" takes the jar
            // branch.
            sFilename = sFilename.toLowerCase();
            if (sFilename.endsWith(".jar")) {
    
                // user just dumps new jar on us each time.  don't want those classes hanging around
                sclComponentWindow = new SimpleClassLoader("");
                m_loader = sclComponentWindow;
    
                loadJar();
                // Gives classes held by the replaced loader a chance to be collected.
                System.gc();
    
    
            } else if (sFilename.endsWith(".class")) loadClass();
            else if (sFilename.endsWith(".ser")) loadSerialized();
    
            // initialize array to save objects
            if (m_info != null && getNumVPO() > 0) {
                // One slot per bean; getObject fills a slot the first time its index is asked for.
                m_objectList = new Object[getNumVPO()];
            }

        }
        catch(Throwable th) {
            System.err.println(("ConvertToVPO constructor: " + th).toString());
        }
  	}

    /**
	*	Given a object, don't do all the checks to turn it into a component
	*   @param object the object to look at
    *   @param loader the class loader to use
	*/
	public ConvertToVPO(Object object, SimpleClassLoader loader) {
        // Wraps an object that already exists; the loader given here is used later by
        // getPropertyEditor to load editor classes by name.
        try {
            // fill in name for debugging
            m_name = "object";
    
            registerStaticInfo();
            
            m_info = new ObjectInfo(object);
    
            // initialize array to save objects
            if (getNumVPO() > 0) m_objectList = new Object[getNumVPO()];
    
            // A null loader falls back to the shared component loader as it is at this moment.
            m_loader = (loader != null) ? loader : sclComponentWindow;
    
            // The object exists already, so the constructor check is skipped; OBJECT_ONLY also
            // makes getClassInfo default the folder to "".
            m_doChecks = false;
            m_type = OBJECT_ONLY;
        }
        catch(Throwable th) {
            System.err.println(("ConvertToVPO constructor: " + th).toString());
        }
	}

	/**
	*	throw away java class loader to clear out bean state
	*/
	public final void dumpClassLoader() {
        // Replaces only the static loader; instances constructed afterwards pick it up. The gc and
        // finalization calls let classes held by the old loader be released.
        sclComponentWindow = new SimpleClassLoader("");
		System.gc();
		System.runFinalization();
	}


	/**
	 * Zero when nothing was loaded, for example after an unrecognised extension or a failed load.
	 */
	public final int getNumVPO() {
		return (m_info != null) ? m_info.getCount() : 0;
	}

    /**
    *  Return the template information as an array of strings
    *    @return the template info
    */
	public final String[] getProjectTemplateInfo() {
		debug("Returning information");
		// The cast requires m_info to be a JarInfo. Entries are returned in this order: template
		// name, description, template class, and the small, medium and large icon names.
		ProjectTemplateInfo pt = ((JarInfo) m_info).getProjectTemplateInfo();
		String[] ptStrings = new String[6];

		debug((new StringBuffer("TempateName =  ") + pt.TemplateName).toString());
		ptStrings[0] = new String(pt.TemplateName);
		debug((new StringBuffer("TempateDescription =  ") + pt.TemplateDescription).toString());
		ptStrings[1] = new String(pt.TemplateDescription);
		debug((new StringBuffer("TempateClass =  ") + pt.TemplateClass).toString());
		ptStrings[2] = new String(pt.TemplateClass);
		debug((new StringBuffer("SmallIconName =  ") + pt.SmallIconName).toString());
		ptStrings[3] = new String(pt.SmallIconName);
		debug((new StringBuffer("MediumIconName =  ") + pt.MediumIconName).toString());
		ptStrings[4] = new String(pt.MediumIconName);
		debug((new StringBuffer("LargeIconName =  ") + pt.LargeIconName).toString());
		ptStrings[5] = new String(pt.LargeIconName);
		return ptStrings;
	}

    /**
    *   Return component information as an array of strings
    *   @param index the component Index
    *   @return the class information, or null on failure
    */
    final public String[] getClassInfo(int index) {

        Object obj = null;
        Class cls = null;
        try {
            // A failure in getObject, or a null instance that makes getClass throw, ends here and
            // gives a null result.
            obj = getObject(index);
            cls = obj.getClass();
        }
        catch(Throwable ex) {
            System.out.println(("Failed to find Class Info for " + ex).toString());
            return null;
        }

        // getConstructor(null) asks for the public no-argument constructor and throws if there is
        // none, which rejects the bean.
        if (m_doChecks) {
            try {
                debug(("Looking for a null ctor: " + index).toString());
                cls.getConstructor(null);
            }
            catch( Throwable e ) {
                System.out.println((new StringBuffer("Failed to find a null constructor for ") + cls.getName()).toString());
                return null;
            }
        }

        // The frame block below runs only in debug mode, and any error it raises is ignored.
        try {
	        // add to toplevel to help component initialize.
    		if (debug && (Beans.isInstanceOf(obj, Component.class))) {
    			if (m_toplevel == null) m_toplevel = new Frame();
    			m_toplevel.setVisible(false);
    			m_toplevel.show();
    			m_toplevel.add((Component) obj);
    			m_toplevel.hide();
    		}
        }
        catch (Throwable e) {};

        // Slots hold: 0 class name, 1 label, 2 folder, 3 toolbar, 4 help id, 5 modifiers, 6 flags,
        // 7 customizer, 8 superclass list, 9 root template, 10 size, 11 container delegate and 12
        // additional code. Slot 10 stays null for a bean that is not a Component.
        String[]  str = new String[13];

        try {
            str[0] = new String(cls.getName());

            BeanDescriptor desc = m_info.getBeanInfo(index).getBeanDescriptor();

            String beanName = m_info.getName(index);
            String label;
            // A bean registered under its own class name uses the descriptor's display name as its
            // label; any other registered name is trimmed as described below.
            if (str[0].equals(beanName)) {
                label = desc.getDisplayName();
            }
            else {

                int nameIndex;
                // For file names the label is the name without its extension and without anything
                // up to the last 0x5c or '/' character, e.g. "Foo.class" gives "Foo". Otherwise it is the
                // last dotted segment, e.g. "pkg.sub.Bar" gives "Bar". The test is > 0, so a name
                // starting with ".class" takes the dotted branch.
                if ((nameIndex = beanName.lastIndexOf(".class")) > 0 ||
                    (nameIndex = beanName.lastIndexOf(".ser")) > 0) {
                    label = beanName.substring(0, nameIndex);
                    int ix = Math.max(label.lastIndexOf(0x5c), label.lastIndexOf('/'));
                    if (ix >= 0) label = label.substring(ix+1);
                }
                else {
                    label = beanName;
                    int ix = beanName.lastIndexOf('.');
                    if (ix >= 0) label = beanName.substring(ix+1);
                }

            }
            str[1] = new String(label);

            String folder = (String)desc.getValue("FOLDER");
            // For a jar the default folder is the jar's base name, e.g. "lib/Widgets.jar" gives
            // "Widgets"; class, serialized and object sources default to "".
            str[2] = new String(folder != null ? folder : (m_type == JAR_FILE ? getFileName(m_name) : ""));

            String toolbar = (String)desc.getValue("TOOLBAR");
            str[3] = new String(toolbar != null ? toolbar : "");

            String winhelp = (String)desc.getValue("WINHELP");
            str[4] = new String(winhelp != null ? winhelp : "");

            // Modifier names joined by spaces, e.g. "public abstract".
            str[5] = Modifier.toString(cls.getModifiers());

            // Flags are words joined with no separator. The first word is one of containerBase,
            // componentBase or defaultBase, and it may be followed, in this order, by rootObject,
            // VPOBase, prototype, serializable and hiddenState. For example, a Frame whose
            // descriptor sets none of these keys gives "containerBaserootObjectserializable".
            String flags=null;

            // containers may accept children
            if (Beans.isInstanceOf(obj, java.awt.Container.class)) {

                // A non-Boolean value is dropped by the catch and counts as absent. Absent or true
                // allows containerBase; false skips it, and the bean may then get componentBase,
                // since every Container is a Component.
                Boolean canAddChild = null;
                try {
                    canAddChild = (Boolean)desc.getValue("CAN_ADD_CHILD");
                }
                catch(ClassCastException e) {}
                 
                if (canAddChild == null || canAddChild.booleanValue()) {

                    Boolean isContainer = null;

                    // look for "isContainer" in the bean descriptor, given as a Boolean or a String
                    Object isContainerObject = desc.getValue("isContainer");
                    // A String counts as true only if it equals "Boolean.TRUE" exactly, and any
                    // other string counts as false. A value of any other type is ignored, which
                    // counts as true.
                    if (isContainerObject != null) {
                        if (Beans.isInstanceOf(isContainerObject, Boolean.class)) isContainer = (Boolean) isContainerObject;
                        else if (Beans.isInstanceOf(isContainerObject, String.class)) {
                            String isContainerString = (String) isContainerObject;
                            if (isContainerString.equals("Boolean.TRUE")) isContainer = Boolean.TRUE;
                            else isContainer = Boolean.FALSE;
                        }
                    }

                    if (isContainer == null || isContainer.booleanValue()) flags = "containerBase";
                }

            }

            if (flags == null && Beans.isInstanceOf(obj, Component.class)) {

                // Absent or true gives componentBase; false leaves flags null, so the bean falls
                // through to defaultBase.
                Boolean isComponent = (Boolean) desc.getValue("isComponent");
                if (isComponent == null || isComponent.booleanValue()) {
                    flags = "componentBase";
                }

            }

             // fall through to "just" a VPO object
            if (flags == null) flags = "defaultBase";

            // is this a rootobject
            boolean isRoot = false;
            String rootTemplate = (String)desc.getValue("ROOTTEMPLATE");
            // A bean is a root if its descriptor names a root template or it is a Window; being a
            // root also makes the superclass list below start at the class itself.
            if (rootTemplate != null || Beans.isInstanceOf(obj, java.awt.Window.class )) {

                flags = flags.concat("rootObject");
                isRoot = true;

            }

            // does this have the VPO_Object flag in the BeanDescriptor?
            Boolean VPO = (Boolean)desc.getValue("VPO_Object");
            if (VPO != null && VPO.booleanValue()) flags = flags.concat("VPOBase");

            // is this from a prototype jar
            if (m_info.isFromPrototype(index)) flags = flags.concat("prototype");

            // is this class serializable?
            if (isInterfaceImplemented(cls, java.io.Serializable.class) ||
                isInterfaceImplemented(cls, java.io.Externalizable.class)) flags = flags.concat("serializable");
            Class customizer = m_info.getBeanInfo(index).getBeanDescriptor().getCustomizerClass();

            Boolean hidden = (Boolean)m_info.getBeanInfo(index).getBeanDescriptor().getValue("hidden-state");
            // The test is by identity, so only the Boolean.TRUE constant sets hiddenState.
            if (hidden == Boolean.TRUE) flags = flags.concat("hiddenState");
            
            str[6] = flags;

            str[7] = (customizer != null) ? customizer.getName() : null;
            String superNames = new String();
            // Each name is followed by ';'. A root Frame gives
            // "java.awt.Frame;java.awt.Window;java.awt.Container;java.awt.Component;java.lang.Object;";
            // a bean that is not a root starts at its superclass.
            Class superCls = isRoot ? cls : cls.getSuperclass();
            while(superCls != null) {
                superNames = new StringBuffer(superNames) + superCls.getName() + ";";
                superCls = superCls.getSuperclass();
            }
            str[8] = superNames;

            str[9] = new String((rootTemplate != null) ? rootTemplate : "");

            // Uses the larger of preferred and actual size, with a floor of 20 wide and 40 high,
            // and null sizes replaced by 20x40. Preferred 100x10 with actual 0x0 gives "100;40".
            if (Beans.isInstanceOf(obj, Component.class)) {
                Dimension preferred = null;
                Dimension actual = null;
                try {
                    preferred = ((Component) obj).getPreferredSize();
                    actual = ((Component) obj).getSize();
                }
                catch (Throwable e) {}

                if (preferred == null) preferred = new Dimension(20, 40);
                if (actual == null) actual = new Dimension(20, 40);

                int width = Math.max(preferred.width, actual.width);
                width = Math.max(width, 20);

                int height = Math.max(preferred.height, actual.height);
                height = Math.max(height, 40);
                str[10] = new String((new StringBuffer(String.valueOf(width)) + ";" + height).toString());
            }


            String containerDelegateString=null;
            try {
                containerDelegateString = (String)desc.getValue("containerDelegate");
            }
            catch(ClassCastException e) {}

            // do something special for rootpanecontainer
            if (containerDelegateString == null && SwingHelper.isInstanceofRootPaneContainer(obj)) containerDelegateString = "getContentPane";

            // Empty when neither the descriptor nor the root-pane test supplies a delegate method
            // name.
            str[11] = (containerDelegateString != null) ? containerDelegateString : "";



            String additionalCodeTemplates = null;
            try {
                additionalCodeTemplates = (String)desc.getValue("ADDITIONALCODE");
            }
            catch(ClassCastException e) {}
            str[12] = (additionalCodeTemplates != null) ? additionalCodeTemplates : "";

            // Prints the thirteen slots as one line.
            if (debug) debug("BeanInfo", str, InfoCount);

            return str;
        }

        catch(Throwable th) {
            // Any failure while filling the slots is printed, and the method returns null.
            System.out.println((new StringBuffer("ConvertToVPO::getClassInfo Error: ") + m_name + " " +  th).toString());
        }

        return null;
    }

    
    /**
    *   Return properties as an array of strings
    *   @param index the component Index
    *   @return the converted vector of PropertyInfo
    */
	public final Object[] getProperties(int index) {

        try {
            Object obj = getObject(index);

            // Records are written only for properties that have both a read method and an editor.
            // The array is sized for every descriptor, so slots after the last record stay null.
            PropertyDescriptor[] props = m_info.getBeanInfo(index).getPropertyDescriptors();
            // Compared with each descriptor's position i; an index that matches no position marks
            // no property as default.
            int defaultPropertyIndex = m_info.getBeanInfo(index).getDefaultPropertyIndex();

            Object[] objects = new Object[props.length * PropertyCount];
            int count=0;

    		for (int i = 0; i < props.length; i++) {

                PropertyDescriptor prop = props[i];

    			String name = prop.getName();
    			String displayName = prop.getDisplayName();
    			String shortDescription = prop.getShortDescription();
    			Class type = prop.getPropertyType();

    			// For an indexed property, the indexed read and write methods are added after a
    			// '[' in the getter and setter columns.
    			Method getter = prop.getReadMethod();
    			Method setter = prop.getWriteMethod();
    			Method indexedGetter = null;
    			Method indexedSetter = null;

                if (prop instanceof IndexedPropertyDescriptor) {
                    IndexedPropertyDescriptor indexedProp = (IndexedPropertyDescriptor) prop;
                    indexedGetter = indexedProp.getIndexedReadMethod();
                    indexedSetter = indexedProp.getIndexedWriteMethod();
                }

    			// only properties with a read method are listed
    			if (getter != null) {

                    // Flag words are joined with no separator, in this order: hidden, expert,
                    // bound, vetoable, default, javaeditor, then one of custom (with paint), tag,
                    // enumeration or text. A bound property with a paintable custom editor gives
                    // "boundcustompaint".
                    String valueType = new String();
                    if (prop.isHidden()) valueType = valueType.concat("hidden");
                    if (prop.isExpert()) valueType= valueType.concat("expert");
                    if (prop.isBound()) valueType = valueType.concat("bound");
                    if (prop.isConstrained()) valueType = valueType.concat("vetoable");
                    if (i == defaultPropertyIndex) valueType = valueType.concat("default");

                    String exceptions = new String();

                    // make a list of the execeptions on this property

                    if (setter != null) {
                        // Each exception name ends with a newline, e.g.
                        // "java.beans.PropertyVetoException\n".
                        Class[] exceptionTypes = setter.getExceptionTypes();
                        for(int j=0; j < exceptionTypes.length; j++) {
                            exceptions = exceptions.concat(exceptionTypes[j].getName() + '\n');
                        }
                    }

                    String enumeration = null;
                    String urlfilter = null;
                    // A descriptor value that is not a String is ignored, as if absent.
                    try {enumeration =  (String)prop.getValue("ENUMERATION");} catch(ClassCastException e) {}
                    try {urlfilter =  (String)prop.getValue("URLFILTER");} catch(ClassCastException e) {}

                    // Starts as the URL filter or ""; editor tags are then appended, or an
                    // enumeration replaces it.
                    String additionalProp = new String( (urlfilter != null) ? urlfilter : "");

                    String editorName = null;
                    String initString = null;

                    // try to get selected value
                    Object value = null;
                    // If the read fails, value stays null and is still handed to the editor.
                    try {
                        Object[] args = new Object[0];
                        value = getter.invoke(obj, args);
                    }
                    catch (Exception e) {}


                    // try to find property editor
                    String valueString = null;

                    try {

                        Class pec = prop.getPropertyEditorClass();
                        PropertyEditor editor = null;
                        // The descriptor's own editor class is instantiated fresh on each call; if
                        // that fails, the editor registered for the property type is used.
                        if (pec != null) {
                            try {
                                editor = (PropertyEditor)pec.newInstance();
                                valueType = valueType.concat("javaeditor");
                            }
                            catch (Exception e) {}
                        }

                        if (editor == null) {
                            editor = PropertyEditorManager.findEditor(type);
                        }

                        // properties without an editor are left out
                        if (editor == null) continue;

                        // The continue above skips the whole record without moving count, so later
                        // records stay contiguous.
                        editorName = editor.getClass().getName();
                        editor.setValue(value);

                        if (editor.supportsCustomEditor()) {

                            // custom editors are the most powerful

                            valueType = valueType.concat("custom");

                            if (editor.isPaintable()) {
                                valueType = valueType.concat("paint");
                            }

                            initString = editor.getJavaInitializationString();

                        }
                        else {

                            // Tags {"Left","Right"} after an empty filter give additionalProp
                            // "Left,Right,".
                            String[] tags = editor.getTags();

                            if (tags != null) {

                                valueType = valueType.concat("tag");

                                for(int t=0; t < tags.length; t++) {
                                    additionalProp = additionalProp.concat(tags[t] + ',');
                                }

                                initString = editor.getJavaInitializationString();

                            }
                            else {

                                if (enumeration != null) {
                                    valueType = valueType.concat("enumeration");
                                    additionalProp = enumeration;
                                }
                                else {
                                    valueType = valueType.concat("text");
                                }
                            }
                        }

                        // If the editor throws anywhere in this block, valueString stays null and
                        // is written as "????", and valueType keeps whatever words it had by then.
                        valueString = editor.getAsText();
                    }
                    catch (Exception ex) {
                        debug(("getProperties exception: " + ex).toString());
                    }

                    String setterParameter = null;
                    if (setter != null) {
                        Class[] params = setter.getParameterTypes();
                        // Filled only for a setter with exactly one parameter; otherwise null.
                        if (params.length == 1) setterParameter = new String(params[0].getName());
                    }

                    // Record order: name, capitalised display name, short description ("" when it
                    // equals the display name), type, value text, flags, extra data, getter,
                    // setter, setter parameter, exceptions, editor class, init string, raw value.
                    // An indexed getter column reads like "getItems[getItem".
                    objects[count++] = new String(name);
                    objects[count++] = new String(capitalize(displayName));
                    objects[count++] = new String(displayName.equals(shortDescription) ? "" : shortDescription);
                    objects[count++] = new String(type.getName());
                    objects[count++] = valueString == null ? new String("????") : new String(valueString);
                    objects[count++] = new String(valueType);
                    objects[count++] = new String(additionalProp);
                    objects[count++] = new String(getter.getName() + ((indexedGetter != null) ? (new StringBuffer(String.valueOf('[')) + indexedGetter.getName()) : "" ));
                    objects[count++] = new String(((setter != null) ? setter.getName() : "") + ((indexedSetter != null) ? (new StringBuffer(String.valueOf('[')) + indexedSetter.getName()) : "" ));
                    objects[count++] = setterParameter;
                    objects[count++] = exceptions;
                    objects[count++] = (editorName == null) ? new String("") : new String(editorName);
                    objects[count++] = (initString == null) ? new String("") : new String(initString);
                    objects[count++] = value;
    			}
            }

            if (debug) debug("Properties", objects, PropertyCount);

            return objects;

        }
        catch(Throwable th) {
            System.out.println(("ConvertToVPO::getProperties Error: " + th).toString());
        }

        return null;
        
	}

    /**
    *   Return initialize values for properties as arrays of strings
    *   @param getters the list of getter functions
    *   @param editors the list of property editors
    *   @param index the component Index
    *   @return the initialize values for properties
    */
    final public Object[] getPropertyValues(String getters[], String editors[], int index) {

        try {

            Object obj = getObject(index);
            Class cls = obj.getClass();

            // getters and editors are parallel arrays. Each getter uses the format of
            // getProperties' getter column: "name", "name[indexedName" or "[indexedName". An empty
            // entry yields "????", "????" and null.
            Object[] objects = new Object[getters.length * PropertyValueCount];
            int count=0;

            for(int i=0; i < getters.length; i++) {

                String valueString = null;
                String initString = null;
                Object value = null;
                Vector values = new Vector();

                if (getters[i].length() > 0) {

                    String getterName = null;
                    String indexedGetterName = null;

                    // "getItems[getItem" gives getterName "getItems" and indexedGetterName
                    // "getItem", while "[getItem" gives only the indexed name.
                    int ii = getters[i].indexOf('[');
                    if (ii == 0) {
                        indexedGetterName = getters[i].substring(1);
                    }
                    else {
                        if (ii < 0) {
                            getterName = new String(getters[i]);
                        }
                        else {
                            getterName = getters[i].substring(0, ii);
                            indexedGetterName = getters[i].substring(ii + 1 );
                        }
                    }

                    if (getterName != null) {
                        try {

                            Class[] parameterTypes = new Class[0];
                            Method getter = cls.getMethod(getterName, parameterTypes);

                            // invoke the no-argument getter
                            if (getter != null) {
                                Object[] args = new Object[0];

                                // getLayout is read from the delegate container
                                if (getterName.equals("getLayout")) {
                                    // The method is looked up on obj's class but invoked on the
                                    // object that ContainerDelegateHelper.getContainer returns; an
                                    // invoke failure is caught below and leaves value null.
                                    Object realObj = ContainerDelegateHelper.getContainer(obj);
                                    getter = cls.getMethod(getterName, parameterTypes);
                                    value = getter.invoke(realObj, args);
                                }
                                else
                                    value = getter.invoke(obj, args);
                            }
                        }
                        catch (NoSuchMethodException e) {}
                        catch (Exception ex) {
                            debug(("getPropertyValues exception: " + ex).toString());
                        }
                    }


                    if (indexedGetterName != null) {
                        try {
                            Class[] parameterTypes = new Class[1];
                            parameterTypes[0] = int.class;
                            Method getter = cls.getMethod(indexedGetterName, parameterTypes);

                            if (getter != null) {
                                // read elements until the getter fails
                                try {
                                    // Calls the indexed getter with 0, 1, 2 and so on until a call
                                    // throws, keeping the elements read before that.
                                    int index1 = 0;
                                    while(true) {
                                        Integer arraySize = new Integer(index1++);
                                        Object[] args = {arraySize};
                                        Object val = getter.invoke(obj, args);
                                        values.addElement(val);
                                    }
                                }
                                catch (Exception e) {
                                    debug(("out of bounds" + values.size()).toString());
                                }
                            }
                        }
                        catch (NoSuchMethodException e) {}
                        catch (Exception ex) {
                            debug(("getPropertyValues exception: " + ex).toString());
                        }
                    }

                    // Elements were read, so the indexed form wins. The editor comes from
                    // editors[i] or from the first element's class, and each element's text is
                    // followed by a newline. Elements "a" and "b" give "a\nb\n". The init string
                    // stays null in this case.
                    if (values.size() > 0) {

                        try {
                            PropertyEditor editor = getPropertyEditor(editors[i], values.firstElement());

                            if (editor != null) {
                                valueString = new String();
                                Enumeration e = values.elements();
                                while(e.hasMoreElements()) {
                                    Object valObject = e.nextElement();
                                    editor.setValue(valObject);
                                    valueString = new StringBuffer(valueString) + editor.getAsText() + '\n';
                                }
                                // A text no longer than the element count holds only newlines,
                                // e.g. two elements with empty text give length 2, so it is
                                // reported as "????".
                                if (valueString.length() <= values.size()) valueString = null;
                            }
                        }
                        catch (Exception ex) {
                            debug((new StringBuffer("getPropertyValues exception: ") + editors[i] + " " + ex).toString());
                        }

                    }

                    else {
                        try {
                            // With no indexed elements, the editor is found by name or by the
                            // value's class. A null value with an empty editor name yields no
                            // editor, and the slots read "????".
                            PropertyEditor editor = getPropertyEditor(editors[i], value);
                            if (editor != null) {
                                editor.setValue(value);

                                // put component reference for dynamic layout property editors
                                if (editor instanceof SymPropertyEditorSupport)
                                    ((SymPropertyEditorSupport)editor).setObject(obj);

                                valueString = editor.getAsText();
                                initString = editor.getJavaInitializationString();
                            }
                        }
                        catch (Exception ex) {
                            debug((new StringBuffer("getPropertyValues exception: ") + editors[i] + " " + ex).toString());
                        }

                    }

                }

                // fill in object
                objects[count++] = (valueString == null) ? new String("????") : new String(valueString);
                // The init string is "????" whenever it was not produced, which always happens for
                // indexed values.
                objects[count++] = (initString == null) ? new String("????") : new String(initString);
                // The raw value is passed back only if the bean's own class, not the value's
                // class, is serializable.
                objects[count++] = (isSerializable(cls)) ? value : null;

                if (getters[i].length() > 0 && debug) {
                    debug(getters[i]);
                    debug(editors[i]);
                    debug(new StringBuffer(String.valueOf(objects[count-3])) + " -- " + objects[count-2] + " -- " + objects[count-1]);
                    debug(null);
                }
            }

            return objects;

        }
        catch(Throwable th) {
            System.out.println(("ConvertToVPO::getPropertyValues Error: " + th).toString());
        }

        return null;
    }

    /**
    *   Return connections as an array of strings
    *   @param index the component Index
    *   @return the connections as a Vector
    */
	public final Vector getConnections(int index) {

        try {
            // Each method descriptor contributes either its CONNECTIONS entries or at most one
            // connection derived from its signature. The BeanDescriptor's connections are appended
            // afterwards.
            MethodDescriptor[] mthds = m_info.getBeanInfo(index).getMethodDescriptors();
            Vector str = new Vector(mthds.length * 2 * ConnectionCount);

            int count=0;

    		for (int i = 0; i < mthds.length; i++) {

                Method md = mthds[i].getMethod();
                String exceptions = new String();

                // make a list of the execeptions on this property

                Class[] exceptionTypes = md.getExceptionTypes();
                for(int j=0; j < exceptionTypes.length; j++) {
                    exceptions = new StringBuffer(exceptions) + exceptionTypes[j].getName() + '\n';
                }

                // The value must be a Vector of ConnectionDescriptor. Each yields form, type,
                // init, expression, description and this method's exception list.
                Vector conns = (Vector)mthds[i].getValue("CONNECTIONS");
                if (conns != null) {
                    for(int j=0; j < conns.size(); j++) {
                        ConnectionDescriptor conn = (ConnectionDescriptor) conns.elementAt(j);
                        str.addElement(new String(conn.getForm()));
                        str.addElement(new String(conn.getType()));
                        str.addElement(new String(conn.getInit()));
                        str.addElement(new String(conn.getExpr()));
                        str.addElement(new String(conn.getShortDescription()));
                        str.addElement(exceptions);
                    }
                }
                else {
                    // didn't find connections within smart feature desciptor, so create them from methods
                    Class retType = md.getReturnType();
                    Class[] paramType = md.getParameterTypes();
                    // A method is derived only if it has at most one parameter and its name does
                    // not end in "Listener". For example, void setText(String) gives "input",
                    // "java.lang.String", null, "%name%.setText(%arg%);", and int getCount() gives
                    // "output", "int", null, "%name%.getCount()".
                    if (paramType.length <= 1 && !md.getName().endsWith("Listener")) {
                        String paramString = (paramType.length == 0) ? "void" : paramType[0].getName();

                        boolean isInput = (retType == void.class);

                        // A method that returns a value and takes one parameter fits neither input
                        // nor output and adds nothing.
                        if (isInput || paramType.length <= 0) {
                            str.addElement(isInput ? "input" : "output");
                            str.addElement(isInput ? paramString : retType.getName());
                            str.addElement(null);
                            str.addElement(new StringBuffer("%name%.") + md.getName() + "(" + ((paramType.length == 0) ? "" : "%arg%") + ")" + (isInput ? ";" : ""));
                            str.addElement(mthds[i].getShortDescription());
                            str.addElement(exceptions);
                        }
                    }
                }
    		}

            // loop through connections for VPO
            BeanDescriptor desc = m_info.getBeanInfo(index).getBeanDescriptor();
            // Connections from a SymantecBeanDescriptor carry a null exception slot.
            if (desc instanceof SymantecBeanDescriptor) {
                ConnectionDescriptor[] conns = ((SymantecBeanDescriptor) desc).getConnectionDescriptors();

                for (int j=0; j < conns.length; j++) {
                    str.addElement(new String(conns[j].getForm()));
                    str.addElement(new String(conns[j].getType()));
                    str.addElement(new String(conns[j].getInit()));
                    str.addElement(new String(conns[j].getExpr()));
                    str.addElement(new String(conns[j].getShortDescription()));
                    str.addElement(null);
                }
            }

            if (debug) debug("Connections", str, ConnectionCount);

            return str;

        }
        catch(Throwable th) {
            System.out.println(("ConvertToVPO::getConnection Error: " + th).toString());
        }
        return null;
	}

    /**
    *   Return all events as an array of strings
    *   @param index the component Index
    *   @return the events as a Vector
    */
	public final Vector getEvents(int index) {

        try {
            EventSetDescriptor[] descs = m_info.getBeanInfo(index).getEventSetDescriptors();
            int defaultEventIndex = m_info.getBeanInfo(index).getDefaultEventIndex();

            // Record order: listener method name, event class, display name, listener type, add
            // method, remove method, flags.
            Vector str = new Vector(descs.length * 2 * EventCount);

            for(int i=0; i < descs.length; i++) {

                Method addListener = descs[i].getAddListenerMethod();
                Method removeListener = descs[i].getRemoveListenerMethod();
                Class listenerType = descs[i].getListenerType();

    			// Listener interfaces found in eventHash are reported as their adapter class, e.g.
    			// MouseListener becomes java.awt.event.MouseAdapter; other types are reported
    			// unchanged.
    			Class newListenerType = (Class)eventHash.get(listenerType);
    			listenerType = (newListenerType != null) ? newListenerType : listenerType;

                // "default" for the default event set, followed by "unicast" for a unicast set,
                // e.g. "defaultunicast".
                String eventFlag = new String(i == defaultEventIndex ? "default" : "");
                eventFlag = eventFlag.concat(descs[i].isUnicast() ? "unicast" : "");


    			// True when the listener type is PropertyChangeListener, VetoableChangeListener or
    			// a supertype of either.
    			boolean isProperty = listenerType.isAssignableFrom(java.beans.PropertyChangeListener.class) ||
    								   listenerType.isAssignableFrom(java.beans.VetoableChangeListener.class);

                MethodDescriptor[] methodDesc = descs[i].getListenerMethodDescriptors();

                for(int j=0; j < methodDesc.length; j++) {
    			    MethodDescriptor md = methodDesc[j];
    				// For property listeners, a method name that differs from the set's display
    				// name is prefixed with it; a set "bound" with method "change" gives
    				// "boundChange".
    				String displayName = (isProperty && !(descs[i].getDisplayName().equals(md.getDisplayName()))) ?
    								      new StringBuffer(descs[i].getDisplayName()) + capitalize(md.getDisplayName()) : md.getDisplayName();


                    str.addElement(new String(md.getName()));
                    Class[] cls = md.getMethod().getParameterTypes();
                    // The first parameter type is taken as the event class. A listener method with
                    // no parameters throws here, which ends in the outer catch and a null result.
                    str.addElement(new String(cls[0].getName()));
                    str.addElement(new String(displayName));
                    str.addElement(new String(listenerType.getName()));
                    str.addElement(new String(addListener.getName()));
                    str.addElement(new String(removeListener.getName()));
                    str.addElement(new String(eventFlag));
                }
            }

            if (debug) debug("Events", str, EventCount);
            return str;
        }
        catch(Throwable th) {
            System.out.println(("ConvertToVPO::getEvents Error: " + th).toString());
        }
        return null;
	}

    /**
    *   Return all properties, connections and events as an array of objects
    *   @param index the component Index
    *   @return the properties, connections and events as an Object array
    */
	public final Object[] getPropConnEvent(int index) {

        try {
            Object[] vProp = getProperties(index);
            Vector vConn = getConnections(index);
            Vector vEvent = getEvents(index);

            if (vProp == null || vConn == null || vEvent == null) return null;

            // Properties, connections and events are placed in that order, each followed by a
            // "TheEndTheEnd" marker, hence the extra 3 slots. The property section keeps the null
            // tail from getProperties, and a null from any part gives null.
            Object[] objs = new Object[vProp.length+vConn.size()+vEvent.size()+3];
            int count = 0;

    		for(int i=0; i < vProp.length; i++) {
                objs[count++] = vProp[i];
    		}
            objs[count++] = new String("TheEndTheEnd");
    		for(int i=0; i < vConn.size(); i++) {
                objs[count++] = vConn.elementAt(i);
    		}
            objs[count++] = new String("TheEndTheEnd");
    		for(int i=0; i < vEvent.size(); i++) {
                objs[count++] = vEvent.elementAt(i);
    		}
            objs[count++] = new String("TheEndTheEnd");
            return objs;
        }
        catch(Throwable th) {
            System.out.println(("ConvertToVPO::getPropConnEvent Error: " + th).toString());
        }
        return null;
	}

    /**
    *   Return bits of image
    *   @param index the component Index
    *   @return the 16x16 color image bits
    */
    final public int[] getImageBits_COLOR_16x16(int index) {
        try {
            // The 16x16 colour pixels are built by ImageData from the bean's BeanInfo.
            ImageData data = new ImageData(m_info.getBeanInfo(index));
            return data.getBits_COLOR_16x16();
        }
        catch(Throwable th) {
            System.out.println(("ConvertToVPO::getImageBits Error: " + th).toString());
        }

        return null;
    }


	// save the current state of the object
    	public static final byte[] objectToStream(Object obj) {
		// Returns the serialized bytes of a Serializable or Externalizable object. It returns null
		// for any other class and on any write failure.
		byte[] buf = null;
		Class cls = obj.getClass();
    		if (isInterfaceImplemented(cls, java.io.Serializable.class)
		||  isInterfaceImplemented(cls, java.io.Externalizable.class)
	) {

			try {

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutput oo = new ObjectOutputStream(baos);
				oo.writeObject(obj);
				oo.close();
				buf = baos.toByteArray();

			}
			catch(IOException e) {
				return null;
			}
			catch(Throwable e) {
				return null;
			}

			if(debug) debug((new StringBuffer("objectToStream ") + buf.toString()).toString());
	    	}

    	    	return buf;
    	}
	
	    // turn the buffer into a class
    	public static final Object streamToObject(byte[] buf, ClassLoader loader) {

		// Reads the object through ObjInputStreamWithLoader so its classes resolve through the
		// given loader; any failure returns null.
		Object obj = null;

		try {

		    	InputStream is = new ByteArrayInputStream(buf);
		    	ObjectInputStream ois = new ObjInputStreamWithLoader(is, loader);
		    	obj = ois.readObject();
		    	is.close();

		}
		catch(Throwable e) {}

		if(debug) debug(("streamToObject " + obj).toString());

		return obj;
	}

    // load a class with the given loader, returning null on failure
    public static final Class findClass(String name, ClassLoader loader) {
        // Any failure to load is printed, and null is returned.
        try {
            return loader.loadClass(name);
        }
        catch( Throwable t) {
            System.out.println((new StringBuffer("Failed to find class: ") + name).toString());
            System.out.println(t);
            return null;
        }

    }

    // create an instance with the given loader, returning null on failure
    public static final Object createObject(String name, ClassLoader loader) {

        // newInstance needs an accessible no-argument constructor; any failure is printed, and
        // null is returned.
        try {

            Class cls = loader.loadClass(name);
            return cls.newInstance();

        }
        catch( Throwable t) {
            System.out.println((new StringBuffer(String.valueOf(t)) + " Failed to create object: " + name).toString());
            return null;
        }
    }

    // load a class from a jar through the shared component loader, returning null on failure
    public static final Class findClass(String name, String jarName) {
        // Adds the jar to whatever shared loader is current, then loads the class through that
        // loader.
        try {

            SimpleClassLoader simpleClassLoader = sclComponentWindow;
            simpleClassLoader.loadJar(jarName);

            return simpleClassLoader.loadClass(name);
        }
        catch( Throwable t) {
            System.out.println((new StringBuffer("Failed to find class: ") + name).toString());
            System.out.println(t);
            return null;
        }

    }

    // create an instance from a jar through the shared component loader, returning null on failure
    public static final Object createObject(String name, String jarName) {
        try {

            // Accepts slash-separated names, e.g. "pkg/Foo" becomes "pkg.Foo".
            name = name.replace('/', '.');

            SimpleClassLoader simpleClassLoader = sclComponentWindow;
            simpleClassLoader.loadJar(jarName);

            Class cls = simpleClassLoader.loadClass(name);
            return cls.newInstance();

        }
        catch( Throwable t) {
            System.out.println((new StringBuffer(String.valueOf(t)) + " Failed to create object: " + name + " from jar: " + jarName).toString());
            return null;
        }
    }



	/**
	 * Measures the preferred size before and after revalidating, then places the component at
	 * (1,1) with the larger of each dimension. Its parent is sized 2 pixels larger. Preferred
	 * 80x20, then 90x18, gives 90x20, which is returned as 92x22 when there is a parent. Failures
	 * return null.
	 */
	public static final int[] findSize(Component comp) {
		try {
			comp.invalidate();
			Dimension pref = comp.getPreferredSize();

			// tell parent that something changed
			Component parent = comp.getParent();

            Dimension parentPref = pref;
			if (parent != null) {
                parent.invalidate();
                parent.validate();
            }
            else {
                comp.validate();
            }

			Dimension pref2 = comp.getPreferredSize();


			int[] dim = new int[2];
			dim[0] = (pref.width > pref2.width) ? pref.width : pref2.width;
			dim[1] = (pref.height > pref2.height) ? pref.height : pref2.height;

			if (debug) {
				debug(("comp: " + comp + " parent: " + parent).toString());
				debug(("component getPreferredSize: " + pref).toString());
				debug(("after parent invalidate: getPreferredSize: " + pref2).toString());
			}

			// size the component to the larger of the two preferred sizes
			comp.setBounds(1, 1, dim[0], dim[1]);

			// set parent size to my size plus a buffer.
			if (parent != null) {
				// The returned array carries this buffer when a parent exists, so the returned
				// size is the parent's size.
				int buffer = 2;
				dim[0] += buffer;
				dim[1] += buffer;
				parent.setSize(dim[0], dim[1]);

				comp.invalidate();
				parent.invalidate();
				parent.validate();
			}

			if (debug) debug(("findSize return " + dim[0] + ", " + dim[1] + " preffered: " + comp.getPreferredSize()).toString());

			return dim;
		}
		catch(Throwable t) {
			if (debug) debug(("failed to find size: " + t).toString());
		}

		return null;
	}



	// instantiate object and return
	private Object[] m_objectList;
    /**
     * Initialised with the field, before the constructor body runs, so loadJar can pass it to
     * loadJarDoOnBean.
     */
    private Helper m_helper = new Helper();
    /**
     * Creates the instance on first request via m_info.getInstance with the bean's name. A failure
     * is printed and leaves the slot null for the next call to retry.
     */
    public final Object getObject(int index) {
        try {
        if (m_objectList[index] == null) {
            m_objectList[index] = m_info.getInstance(m_info.getName(index));
        }
        }
        catch(Exception e) {
            System.err.println(("getObject: " + index + " threw " + e).toString());
        }
		return m_objectList[index];
	}




	// load jar, class or serialized object
	private final void loadJar() { m_type = JAR_FILE; m_info = SimpleClassLoader.loadJarDoOnBean(m_name, m_helper, m_loader); }

	/**
	 * Class and serialized files both go through ClassInfo; the boolean marks the serialized case.
	 */
	private final void loadClass() { m_type = CLASS_FILE; m_info = new ClassInfo(m_name, false); }

	private final void loadSerialized() { m_type = SER_FILE; m_info = new ClassInfo(m_name, true); }

	// class to help extract info from the jar
    private class Helper implements DoOnBean {

        /**
         * Callbacks for the jar scan that loadJar starts.
         */
        Helper() {};

        /**
         * Called during loadJar's loadJarDoOnBean call. loadJar then assigns that call's return
         * value to m_info, which replaces whatever this set.
         */
        public final void action(JarInfo ji, BeanInfo bi, String beanName) {
            m_info = ji;
        }

        /**
         * Scan errors are dropped without output.
         */
        public final void error(String msg) {
        }

        public final void error(String msg, Exception ex) {
        }
    }

	// convert first character to upper case
	final private String capitalize(String name) {
		// "foreground" becomes "Foreground".
		char[] chars = name.toCharArray();
		chars[0] = Character.toUpperCase(chars[0]);
		return new String(chars);
	}

	/**
	 * Walks the class and its superclasses and compares their directly declared interfaces by
	 * identity, without following superinterfaces. A class that implements only Externalizable is
	 * therefore found by the Externalizable test, not the Serializable one.
	 */
	private final static boolean isInterfaceImplemented(Class cls, Class target) {

		for (Class x = cls; x != null; x = x.getSuperclass()) {

			Class[] interfaces = x.getInterfaces();
			for (int i = 0; i < interfaces.length; i++)
				if (interfaces[i] == target) {
					return true;
				}

		}
		return false;

	}

	// is this object serializable/externalizable
	private static final boolean isSerializable(Class cls) {
    		// Same test as objectToStream and the serializable flag: Serializable or
    		// Externalizable, as declared somewhere in the class chain.
    		if (isInterfaceImplemented(cls, java.io.Serializable.class)
		||  isInterfaceImplemented(cls, java.io.Externalizable.class)
		) return true;
		else return false;
	}

	// extract the filename from a pathname
	private final String getFileName(String name) {
		// "C:/beans/Widgets.jar" gives "Widgets"; a name without a dot keeps everything after its
		// last separator.
		int x1 = Math.max(name.lastIndexOf('/'), name.lastIndexOf(0x5c));
		x1 = (x1 >= 0) ? x1+1 : 0;
		int x2 = name.lastIndexOf('.');
		x2 = (x2 >= 0) ?  x2 : name.length();

		return name.substring(x1, x2);
	}

	// property editors are expensive to allocate, so they are cached
	private final PropertyEditor getPropertyEditor(String name, Object value) {

		// Editors come from a shared cache and are shared instances, so each caller's setValue
		// changes the same object.
		Object       o = null;
		PropertyEditor editor = null;

		// With no name, the editor is found from the value's class chain. A null value gives null
		// and caches nothing.
		if (name == null || name.length() == 0) {

			if (value == null) return null;
			Class cls = value.getClass();
			String originalName = cls.getName();

			// Each class name is tried in the cache, then with PropertyEditorManager, moving up to
			// the superclass until something is found.
			while( cls != null) {

				name = cls.getName();
				o = propertyEditors.get(name);

				if (o == nullEditor) {
					return null;
				}

				editor = (PropertyEditor) o;
				if (editor != null) return editor;

				editor = PropertyEditorManager.findEditor(cls);
				if (editor != null) break;

				cls = cls.getSuperclass();

			}

			// The editor is cached under the class where it was found and under the value's own
			// class. If none was found, the loop ended with name set to the last class tried at
			// the top of the chain, and both names get nullEditor.
			if (editor != null) {
				propertyEditors.put(name, editor);
				propertyEditors.put(originalName, editor);
			}
			else {
				propertyEditors.put(name, nullEditor);
				propertyEditors.put(originalName, nullEditor);
			}
		}

		else {
			// See if this property editor has already been instantiated.
			o = propertyEditors.get(name);
			// A name cached as having no editor returns null at once.
			if (o == nullEditor) {
				return null;
			}

			editor = (PropertyEditor) o;

			// If dumpClassLoader was called, then the cached editor could be from another class loader
			if (editor != null && editor.getClass().getClassLoader() != m_loader) {
				// A cached editor whose class loader is not m_loader is dropped and looked up
				// again.
				propertyEditors.remove(name);
				editor = null;
			}

			// cached editor is not available.  search for it
			if (editor == null) {

				try {
					// A named editor class must have a public no-argument constructor. If it can't be
					// made, the value's class editor is used; without one nullEditor is cached, unless
					// the value was null.
					Class cls = m_loader.loadClass(name);
					editor = (PropertyEditor)cls.newInstance();
				}
				catch (Exception ex) {
					debug("getPropertyEditor exception: " + ex);
				}
				// the JDK's own editors (com.sun.beans.editors) can't be made by name on Java 9+
				if (editor == null && value != null) editor = PropertyEditorManager.findEditor(value.getClass());

				// nullEditor is cached only when a value was available to try, so a later call
				// with a value can still find an editor.
				if (editor != null) {
					propertyEditors.put(name, editor);
				} else if (value != null) {
					propertyEditors.put(name, nullEditor);
				}
			}
		}
		return editor;
	}

	// return the list of superclasses
    private final String getSuperclassNames(Class cls){
        // Each superclass name is followed by ';', starting with the direct superclass, e.g.
        // "java.lang.Object;" for a direct subclass of Object.
        Class superCls = cls.getSuperclass();
        String names = new String();
        while(superCls != null) {
            names = new StringBuffer(names) + superCls.getName() + ";";
            superCls = superCls.getSuperclass();
        }
        return names;
    }

	// remove the cached property editors for the given class names
	public static final void clearClassList(Vector classList) {

		// Each element must be a String class name; its cached editor or nullEditor marker is
		// removed.
		Enumeration e = classList.elements();
		while(e.hasMoreElements()) {
			String className = (String) e.nextElement();

			// clear property editor
			propertyEditors.remove(className);
		    if (debug) debug((new StringBuffer("ConvertToVPO::clearClassList: " ) + className).toString());
		}
	}

	/**
	 * Called by both constructors; the search-path and adapter-map steps are each guarded and act
	 * only once.
	 */
	public final void registerStaticInfo() {

	    // force the class to be loaded
	    if (OS.isMacintosh()) {
	        PropertyEditor propertyEditor = PropertyEditorManager.findEditor(Integer.TYPE);
	    }

	    // override editor for certain types
		try {

            // The editor path is prepended only if it is missing. {"a.b"} becomes {BeanEditorPath,
            // "a.b"}.
            boolean alreadyInPath = false;
    	    String[] preExistingSearchPaths = PropertyEditorManager.getEditorSearchPath();
            for (int i=0; i < preExistingSearchPaths.length; i++) {
                if (preExistingSearchPaths[i].equals(BeanEditorPath)) {
                    alreadyInPath = true;
                    break;
                }
            }

            // make sure that the special path is the first to be searched
            if (!alreadyInPath) {
		        String []editorSearchPath = PropertyEditorManager.getEditorSearchPath();
		        String[] newEditorSearchPath = new String[editorSearchPath.length+1];
		        newEditorSearchPath[0] = BeanEditorPath;
		        for(int i=1; i < editorSearchPath.length+1; i++) {
			        newEditorSearchPath[i] = editorSearchPath[i-1];
		        }
		        PropertyEditorManager.setEditorSearchPath(newEditorSearchPath);
		        // These registrations run only in the same pass that adds the path, so they are
		        // not repeated while the path stays in place.
		        PropertyEditorManager.registerEditor(Boolean.TYPE, symantec.itools.vcafe.beanhelp.editors.BooleanEditor.class);
		        PropertyEditorManager.registerEditor(Boolean.class, symantec.itools.vcafe.beanhelp.editors.BooleanEditor.class);
		        PropertyEditorManager.registerEditor(String[].class, symantec.itools.vcafe.beanhelp.editors.StringArrayEditor.class);
		        PropertyEditorManager.registerEditor(java.net.URL[].class, symantec.itools.vcafe.beanhelp.editors.URLArrayEditor.class);
		        PropertyEditorManager.registerEditor(String.class, symantec.itools.vcafe.beanhelp.editors.StringEditor.class);
		        PropertyEditorManager.registerEditor(Character.TYPE, symantec.itools.vcafe.beanhelp.editors.CharacterEditor.class);
		    }
		}
		catch(Throwable th) {
	        System.err.println("ConvertToVPO register property editor search path failed: " + th);
		}


		// set up namespace for beaninfo classes
		try {

            // Same prepend-once step for Introspector's BeanInfo search path.
            boolean alreadyInPath = false;
            String[] preExistingSearchPaths = Introspector.getBeanInfoSearchPath();
            for (int i=0; i < preExistingSearchPaths.length; i++) {
                if (preExistingSearchPaths[i].equals(BeanInfoPath)) {
                    alreadyInPath = true;
                    break;
                }
            }

            // make sure that the special path is the first to be searched
            if (!alreadyInPath) {

			    String[] searchPath = Introspector.getBeanInfoSearchPath();
			    String[] newSearchPath = new String[searchPath.length+1];
			    newSearchPath[0] = BeanInfoPath;
			    for(int i=1; i < searchPath.length+1; i++) {
				    newSearchPath[i] = searchPath[i-1];
			    }
			    Introspector.setBeanInfoSearchPath(newSearchPath);
		    }
		}
		catch(Throwable th) {
            System.err.println("ConvertToVPo register beaninfo search path failed: " + th);
		}

		// map certain listeners to their adapters
		try {
			// Built only once; getEvents reads it to report adapter classes.
			if (eventHash == null) {
       			eventHash = new Hashtable();
       			eventHash.put(java.awt.event.ComponentListener.class, java.awt.event.ComponentAdapter.class);
       			eventHash.put(java.awt.event.ContainerListener.class, java.awt.event.ContainerAdapter.class);
       			eventHash.put(java.awt.event.FocusListener.class, java.awt.event.FocusAdapter.class);
       			eventHash.put(java.awt.event.KeyListener.class, java.awt.event.KeyAdapter.class);
       			eventHash.put(java.awt.event.MouseListener.class, java.awt.event.MouseAdapter.class);
       			eventHash.put(java.awt.event.MouseMotionListener.class, java.awt.event.MouseMotionAdapter.class);
       			eventHash.put(java.awt.event.WindowListener.class, java.awt.event.WindowAdapter.class);
       		}
		}
		catch(Throwable th) {
			System.err.println("ConvertToVPO static initialization Failed: " + th);
		}

	}

	/**
	 * A null message prints a blank line.
	 */
	private static final void debug(String msg) {
        if (debug) {
            if (msg != null) {
    	        System.err.println(new StringBuffer("ConvertToVPO:: ") + msg);
    	    }
    	    else {
    	        System.err.println(" ");
    	    }
        }
	}

	/**
	 * Prints entries separated by spaces and starts a new line after every count entries; with
	 * count 3, breaks follow entries 2, 5 and 8.
	 */
	private static final void debug(String header, Object[] msg, int count) {
        if (debug) {
    		System.err.println(new StringBuffer("***** ") + header + " *****");
    		for (int i=0; i < msg.length; i++) {
    			if (msg[i] != null) {
    				System.err.print(new StringBuffer(msg[i].toString()) + " ");
    			}
    			else {
    				System.err.print("NULL ");
    			}

    			if (i%count == count-1) System.err.println(" ");
    		}
    		System.err.println(" ");
        }
	}

    private static final void debug(String header, Vector msg, int count) {
        if (debug) {
            System.err.println(new StringBuffer("***** ") + header + " *****");
            for (int i=0; i < msg.size(); i++) {
                if (msg.elementAt(i) != null) {
                    System.err.print( new StringBuffer(msg.elementAt(i).toString()) + " ");
                }
                else {
                    System.err.print("NULL ");
                }

                if (i%count == count-1) System.err.println(" ");
            }
            System.err.println(" ");
        }
    }

	/**
	 * Writes o with Java serialization to the file path s. Failures are ignored, and the finally
	 * block closes the file stream.
	 */
	public static final void writeObjectToFile(Object o, String s) {
		FileOutputStream fs = null;
		try {
			fs = new FileOutputStream(s);
			ObjectOutputStream os = new ObjectOutputStream(fs);
			os.writeObject(o);
			fs.flush();
			os.close();
		}
		catch(Exception e) {}
		finally {
			if (fs != null) try { fs.close(); } catch(IOException e) {}
		}
	}
}
