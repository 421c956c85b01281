/*
 * Serves design-time requests from native code for a visual form editor. One queue object is built
 * with a parameter, connects through native methods and turns on bean design-time mode.
 * processRequest1 fills a JBlenderRequest through native code and dispatches it by its numeric
 * request code to a Handle method, which creates, moves, resizes or deletes frames and AWT
 * components or sets their properties; the request is then handed back. Static tables map each
 * placed component to its design-time interface and each interface to its property list.
 * Property-set requests arriving between batch-start and batch-end requests are queued, so each
 * parent container is laid out once per batch.
 */
package symantec.dti;

import java.applet.Applet;
import java.awt.CardLayout;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.ScrollPane;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintStream;
import java.io.StreamCorruptedException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import java.beans.Beans;
import symantec.itools.vcafe.beanhelp.SimpleClassLoader;

public class JBlenderReqQueue 
{
	/**
	 * Set by the constructor. The static entry points processRequest1 and CreateTemporary reach
	 * the queue only through this reference, so a queue must have been constructed before either
	 * is called.
	 */
	static JBlenderReqQueue singleton = null;
	static
	{
		// Loads the native library before any of the native methods below (Connect, GetRequest,
		// PutRequest, initComponent) can be bound.
		System.loadLibrary("jblender"); 
	}
	
	static final boolean DEBUG = true;
	private static PrintStream debugOut = null;
	private static Object DEBUG_LOCK = new Object();
	private static boolean debug;
	/**
	 * Writes the message followed by a full stack trace of the caller, so each logged line shows
	 * where it came from. Nothing is written unless debug is true.
	 */
	public static void debugln(String s) {
		if (debug == false)
			return;
		// The lock makes the lazy opening of the output, and each message-plus-trace pair, atomic
		// across threads.
		synchronized(DEBUG_LOCK) {
		    if (debugOut == null) {
			try {
			    // Opens jblender.txt in the working directory on first use, replacing any earlier
			    // content.
			    debugOut = new PrintStream(new FileOutputStream("jblender.txt"));
			}
			catch (Throwable e) {
			    // If the file cannot be opened, standard output is used for the rest of the run.
			    debugOut = System.out;
			}
		    }
		    debugOut.println(s);
			new Exception("Stack Trace").printStackTrace(debugOut);
        debugOut.flush();
		}
	}

	/**
	 * Registers this instance as the singleton before Connect runs, so the static entry points can
	 * already find it.
	 */
	JBlenderReqQueue(int queue_param)
	{ 
		singleton = this;
		m_queue_param = queue_param; 
		Connect();
		// Components are created in design-time mode.
		Beans.setDesignTime(true);
	}


	/**
	 * Handles one request. It stores the class loader for later instantiation and calls native
	 * GetRequest on a fresh request. It then sets m_param_obj_1 to objectParam, dispatches the
	 * request and passes the same object to PutRequest. objectParam is assigned after GetRequest,
	 * so it is the value the handlers see.
	 */
	public static void processRequest1(Object simpleClassLoader, Object objectParam)
	{
		JBlenderRequest req = new JBlenderRequest();
		// A loader that is null or is not a SimpleClassLoader leaves projectClassLoader null, and
		// GetNewInstanceofClass then uses SimpleClassLoader.ourLoader.
		projectClassLoader = null;
		try {
			projectClassLoader = (SimpleClassLoader)simpleClassLoader;
		} catch (ClassCastException cce) {
			debugln(cce.toString());
			projectClassLoader = null;
		}

		singleton.GetRequest(req);
		req.m_param_obj_1 = objectParam;

		singleton.processRequest(req);
		singleton.PutRequest(req);
	}

	/**
	 * Number of requests since the last collection check, and the time of that check, shared by
	 * all requests.
	 */
	static int count = 0;
	static long lastGC = 0;

	void processRequest(JBlenderRequest req)
	{
	
		// Every 50 requests, suggest a garbage collection if the last check was over a second ago
		if (++count >= 50)
		{
			// Example: on the 50th request, gc is requested if the previous check was 1500 ms ago
			// and skipped if it was 800 ms ago. The timestamp and the counter are reset either
			// way.
			if (System.currentTimeMillis() - lastGC > 1000)
				System.gc();
			lastGC = System.currentTimeMillis();
			count = 0;
		}

		try
		{
			// The result defaults to success. Handlers set -1 on failure, and any exception a
			// handler throws also yields -1.
			req.m_result = 0;
	
			// Request codes not listed here, such as 12 or 23, do nothing and leave m_result at 0.
			switch(req.m_request)
			{
			case 1:		HandleQuit(req); break;
			case 2:		HandleCreateFrame(req); break;
			case 3:		HandleDeleteFrame(req); break;
			case 4:		HandleCreateFrameParams(req); break;
			case 5:		HandleCreateControl(req); break;
			case 6:		HandleGetControlInfo(req); break;
			case 7:		HandleDeleteControl(req); break;
			case 8:		HandleMoveComponent(req); break;
			case 9:		HandleSizeComponent(req); break;
			case 10:	HandleReshapeComponent(req); break;
			case 11:	HandleGetComponent(req); break;
			case 21:	HandleFrameGridChange(req); break;
			case 22:	HandleFrameResize(req); break;
			case 24:	HandleDrawFeedBack(req); break;
			case 28:	HandleMouseClick(req); break; 
			case 29:	HandleGetMethodList(req); break;
			case 30:	HandleInvokeMethod(req); break;
			case 31:	HandleFastSetProperty(req); break;
			case 32:	HandleFastSetDynamicProperty(req); break;
			case 33:	HandlePropertyBatchStart(req); break;
			case 34:	HandlePropertyBatchEnd(req); break;
			case 35:	HandleGetNativeContainer(req); break;
			}
		}
		catch (Throwable thr)
		{
			debugln( "JBlender Exception (req="+req.m_request+") :" + thr );
			req.m_result = -1;
		}
	}

	////////////////////////////////////////////////////////////////////////

	private void HandleQuit(JBlenderRequest req)
	{
	}

	
	private void HandleCreateFrameParams(JBlenderRequest req)
	{
		// Only allocates an empty parameter object. A later code-2 request fails with -1 unless
		// this has been done first.
		req.m_createFrameParams = new JBlenderFrameCreateParams();
	}

	/**
	 * Builds the frame from the previously requested parameters and returns the frame, its panel
	 * and the panel's design-time interface in the request.
	 */
	private void HandleCreateFrame(JBlenderRequest req)
	{
		if (req.m_createFrameParams != null)
		{
			JBlenderFrame frame = new JBlenderFrame(req.m_createFrameParams);           
			JBlenderPanel panel = frame.GetPanel();	
			req.m_frame   = frame;
			req.m_panel   = panel;
			req.m_designTimeInterface = panel.GetPanelDesignInterface();
		}
		else 
		{
			debugln("No Creation params specified for frame");
			req.m_result = -1;
		}
	}

	private void HandleDeleteFrame(JBlenderRequest req)
	{
		req.m_frame.dispose();
		// Drops any property list cached under the panel's design-time interface, the key
		// HandleGetControlInfo uses when it stores one.
		m_PropTable.remove(((JBlenderFrame)req.m_frame).GetPanel().GetPanelDesignInterface());
		((JBlenderFrame)req.m_frame).GetPanel().removeAll();	
        req.m_frame.removeAll();
        System.gc();
	}	

	private void HandleGetControlInfo(JBlenderRequest req)
	{
		// Caches the property list under the interface, so that a later delete can drop it, and
		// passes the component to native initComponent. A null interface leaves the request
		// unchanged.
		if (req.m_designTimeInterface != null)
		{
			req.m_propInfo  = req.m_designTimeInterface.GetPropertyList();
			req.m_eventInfo = null;
			req.m_codeTemplate = null;

			if (req.m_propInfo != null)
				m_PropTable.put(req.m_designTimeInterface, req.m_propInfo);

			initComponent(req.m_designTimeInterface.GetComponent());
		}
	}

	private void HandleCreateControl(JBlenderRequest req)
	{		
		// Create the control
		try
		{
		        // For this request the code template carries a serialization file path.
		        // GetNewInstanceofClass reads m_serializationFile, so the field is reset first to
		        // keep an earlier request's file from being used.
		        m_serializationFile = null;
			if (req.m_codeTemplate != null) {
			        m_serializationFile = req.m_codeTemplate;
			}
			req.m_designTimeInterface = CreateDesignTimeInterface(req.m_param_str_1);
		}
		catch (Throwable e)
		{
			System.out.println("Exception while creating design-time component:");
			e.printStackTrace();
			// Any failure while creating the interface substitutes a BogusComponent placeholder,
			// so the editor still gets a component to place.
			req.m_designTimeInterface = new DefaultAwtComponentDesignTimeInterface(new BogusComponent(req.m_param_str_1), req.m_param_str_1);
		}

		if (req.m_designTimeInterface == null)
		{
			System.out.println("Cannot create "+req.m_param_str_1+", substituting default component.");
			req.m_designTimeInterface = new DefaultAwtComponentDesignTimeInterface(new BogusComponent(req.m_param_str_1), req.m_param_str_1);
			req.m_result = (req.m_designTimeInterface == null) ? -1 : 0;
		}
	
		if (req.m_designTimeInterface != null)
		{
			// Get properties and events
			req.m_propInfo  = req.m_designTimeInterface.GetPropertyList();
			req.m_eventInfo = null;

			req.m_codeTemplate = null;

			// Place the control on the root panel, if there is one.
			if (req.m_panel != null)
			{
				int x = req.m_param_int_1;
				int y = req.m_param_int_2;
				int w = req.m_param_int_3;
				int h = req.m_param_int_4;
				// A pos at or beyond the panel's component count becomes -1, so an out-of-range
				// insert position appends.
				int pos = req.m_param_int_5; // position to insert at, or -1 for "end"
                                
                                Container parent = req.m_panel;

                                if(pos >= parent.getComponentCount()) pos = -1;

				Point loc = new Point(x, y);

				// When m_AbsOrRel is true, x and y are converted to be relative to the enclosing
				// JBlenderPanel. Walking up from m_panel, each container's offset is subtracted.
				// Example: m_panel at (10,20), inside a container at (5,5) whose parent is the
				// JBlenderPanel, turns (100,100) into (85,75).
				if (req.m_AbsOrRel == true)
				{
					while (parent != null && !(parent instanceof JBlenderPanel))
					{
						Point p = parent.getLocation();
						loc.translate(-p.x, -p.y);
						parent = parent.getParent();
					}
				}
		                Component nc = null;
		                try {
		        		// If CreateComponent throws, the component the interface already holds is
		        		// used instead.
		        		nc = req.m_designTimeInterface.CreateComponent (req.m_param_str_2, req.m_panel, loc, new Dimension(w,h), pos, (String) req.m_param_obj_1);
		                } catch (Throwable e) {
		                	nc = req.m_designTimeInterface.GetComponent();
		                }

				// Sums the new component's offsets up to the JBlenderPanel to find where it
				// actually landed, then shifts it by the difference from the requested point.
				// Example: requested (100,100), landed at (110,95), so dx=10 and dy=-5 and its
				// location moves by (-10,+5). The loop relies on nc lying under a JBlenderPanel.
				if (req.m_AbsOrRel == true && nc != null)
				{					
					loc = new Point(0,0);
					Component tempComp = nc;
					
					while (!(tempComp instanceof JBlenderPanel))
					{
						Point p = tempComp.getLocation();
						loc.translate(p.x, p.y);
						tempComp = tempComp.getParent();
					}
					int dx = loc.x - x;
					int dy = loc.y - y;
					
					loc = nc.getLocation();
					nc.setLocation(loc.x - dx, loc.y-dy);
				}
				
				// In order for components to be painted, they should
				// have a valid parent.
				if (nc != null) 
                                {
					// Registering nc in m_controlList is what lets getDTI and removeDTI find its
					// interface later.
					nc.setVisible (true);
					if (req.m_propInfo != null)
						m_PropTable.put (req.m_designTimeInterface, req.m_propInfo);
					m_controlList.put (nc, req.m_designTimeInterface);
					initComponent(nc);

					// If our parent is a CardLayout make this component
					// main card.

					Container p = nc.getParent();
					// Showing the last card brings the newly added component to the front when its
					// parent uses a CardLayout.
					if (p != null) 
                                        {
						if (p.getLayout() != null) 
                                                {
							if (p.getLayout() instanceof CardLayout) 
                                                        {
								((CardLayout) p.getLayout()).last(p);
							}
						}						
					}
				}

				// The direct parent is laid out first, then the whole frame or, if there is no
				// frame, the root panel.
				parent = (nc != null) ? nc.getParent() : null;
				if (parent != null)
				{
					nc.invalidate();

					parent.invalidate();
					parent.validate();
					parent.repaint();
				}
				
				if (req.m_frame != null)
				{
					req.m_frame.invalidate();
					req.m_frame.validate();
				}
				else
				{
					req.m_panel.invalidate();
					req.m_panel.validate();
				}	

				// A control placed in a ScrollPane gets the requested size at the origin.
				if (req.m_panel instanceof ScrollPane && nc != null)
				        nc.setBounds(0, 0, w, h);
			}
		}
	}

	private void HandleDeleteControl(JBlenderRequest req)
	{
	        // The component is fetched before the panel check, so the request must carry an
	        // interface even when it has no panel.
	        Component component = req.m_designTimeInterface.GetComponent();
	        debugln("HandleDeleteControl:1");

		if (req.m_panel == null)
			return;
                debugln("HandleDeleteControl:2");
		Container p = req.m_panel;
                if (p == null) return;
		debugln("HandleDeleteControl:3");
debugln("HandleDeleteControl:4 "+p+" "+component);
                Container realParent = component.getParent();
                if (realParent != null) {
                	if (realParent.getLayout() != null) {
				// Stepping the CardLayout back one card before removal leaves the previous card
				// showing.
				if (realParent.getLayout() instanceof CardLayout) {
					((CardLayout) realParent.getLayout()).previous(realParent);
				}
			}						
		}
		// Container.remove does nothing when the component belongs to a nested container. That is
		// why the component's actual parent is checked again afterwards and asked to remove it.
		p.remove(component);
        realParent = component.getParent();
        if (realParent != null) {
	        realParent.remove(component);
                realParent.invalidate();
                realParent.validate();
        }
        debugln("HandleDeleteControl:7");

		p.invalidate();
        p.validate();
		debugln("HandleDeleteControl:8");
		p.repaint();
		// Clears the component's entries from both static tables.
		removeDTI(component);
	}

	private void HandleMoveComponent(JBlenderRequest req)
	{
		Component component = req.m_designTimeInterface.GetComponent();		
	
    		// move is the older form of setLocation. The coordinates are used as given, unlike in
    		// HandleReshapeComponent, which converts them first.
    		component.move(req.m_param_int_1, req.m_param_int_2);
		component.invalidate();
		component.validate();
	}

	private void HandleSizeComponent(JBlenderRequest req)
	{
		Component component = req.m_designTimeInterface.GetComponent();

    		component.resize(req.m_param_int_1, req.m_param_int_2);

		component.invalidate();
		component.validate();
	}

	private void HandleMouseClick(JBlenderRequest req)
	{
		Component component = req.m_designTimeInterface.GetComponent();	
		boolean result = false;
		Container parent = component.getParent();
		// Lets the interface handle a click at (m_param_int_1, m_param_int_2) and reports in
		// m_param_int_1 whether it did, as 1 or 0.
		result = req.m_designTimeInterface.mouseClick(req.m_param_int_1, req.m_param_int_2);

		req.m_param_int_1 = result ? 1 : 0;
	}

	private void HandleReshapeComponent(JBlenderRequest req)
	{					
		Component component = req.m_designTimeInterface.GetComponent();

        	// Incoming x and y are relative to the JBlenderPanel. Subtracting the location of each
        	// ancestor up to it converts them to the component's own parent. Width and height pass
        	// through unchanged.
        	Container parent = component.getParent();
       		while(parent != null && !(parent instanceof JBlenderPanel))
                {
			Point loc = parent.getLocation();
			
			req.m_param_int_1 -= loc.x;
			req.m_param_int_2 -= loc.y;

			parent = parent.getParent();
		}

    		component.setBounds(req.m_param_int_1, req.m_param_int_2, req.m_param_int_3, req.m_param_int_4);
		component.invalidate();

		parent = component.getParent();
		if (parent != null)
		{
			parent.invalidate();
			parent.validate();	
		}
	
		// With a frame, its panel is repainted and the frame revalidated. Without one, only the
		// parent above is revalidated.
		if (req.m_frame != null)
		{
		    ((JBlenderFrame)req.m_frame).GetPanel().repaint();
			req.m_frame.validate();

		}
	}

	private void HandleFastSetDynamicProperty(JBlenderRequest req)
	{
		// Inside a batch the request is only queued, and it is applied at HandlePropertyBatchEnd.
		// Otherwise it is applied now. Either way the component and its parent are invalidated,
		// and the parent revalidated, immediately.
		if (SetPropertyReqQueue != null) SetPropertyReqQueue.enter(req);
		else HandleFastSetDynamicProperty2(req);
		Container parent = req.m_designTimeInterface.GetComponent().getParent();
		req.m_designTimeInterface.GetComponent().invalidate();
		if (parent != null)
		{
				parent.invalidate();
				parent.validate();	
		}
	}
	
	private void HandleFastSetProperty(JBlenderRequest req)
	{
		// Same queue-or-apply rule as the dynamic variant, but it looks the property up in the
		// cached table per interface class.
		if (SetPropertyReqQueue != null) SetPropertyReqQueue.enter(req);	
		else HandleFastSetProperty2(req);
		Container parent = req.m_designTimeInterface.GetComponent().getParent();
		req.m_designTimeInterface.GetComponent().invalidate();
		if (parent != null)
		{
				parent.invalidate();
				parent.validate();	
		}
	}
	
	private void HandlePropertyBatchStart(JBlenderRequest req)
	{
		// Starts a batch. While this queue exists, requests 31 and 32 are deferred. A second start
		// before an end replaces the queue, together with anything already queued in it.
		SetPropertyReqQueue = new Queue();	
	}
	
	private void HandlePropertyBatchEnd(JBlenderRequest req)
	{
		if (SetPropertyReqQueue == null) return;
		// Each parent is collected as a key, so duplicates collapse and every parent is validated
		// once after all properties are applied, however many of its children changed.
		Hashtable hParents = new Hashtable();		
		while (!SetPropertyReqQueue.empty()) {
			JBlenderRequest r = (JBlenderRequest)SetPropertyReqQueue.leave();
			
			try {
				// A component with no parent makes Hashtable.put throw on the null key. The catch
				// skips that entry, so only the component's own invalidate below runs for it.
				hParents.put(r.m_designTimeInterface.GetComponent().getParent(), r.m_designTimeInterface);
			} catch (Exception e) {}

			switch (r.m_request) {
			case 31: HandleFastSetProperty2(r); break;
			case 32: HandleFastSetDynamicProperty2(r); break;
			}
			r.m_designTimeInterface.GetComponent().invalidate();
		}
		
		// One validate per parent container instead of one per property.
		Enumeration enumeration = hParents.keys();
		while (enumeration.hasMoreElements()) {
			Container parent = null;
			try {
				parent = (Container)enumeration.nextElement();
			} catch (ClassCastException e) {}
			if (parent != null) {
				parent.invalidate();
				parent.validate();
			}
		}
		
		// Clearing the queue ends the batch, so later set requests apply immediately.
		SetPropertyReqQueue = null;
	}
	
	private Hashtable GetHashedPropertyList(ControlDesignTimeInterface dti)
	{
		// Builds a table from each property's sub_name to its PropInfo once per interface class
		// and reuses it for every instance of that class. If two properties share a sub_name, the
		// later one wins.
		Hashtable hash = (Hashtable)hashedProperties.get(dti.getClass());
		if (hash == null)
		{
			Vector v = dti.GetPropertyList();
			hash = new Hashtable();
			for (int i=0; i<v.size(); i++)
			{
				PropInfo prop = (PropInfo) v.elementAt(i);
				hash.put(prop.sub_name, prop);
			}
			hashedProperties.put(dti.getClass(), hash);
			return hash;
		}
		return hash;
	}
	
	private void HandleFastSetProperty2(JBlenderRequest req)
	{
		// m_param_int_1 comes back as 1 when the named property exists and 0 otherwise.
		req.m_param_int_1 = 0;		// turn off "set" flag
		
		Hashtable h = GetHashedPropertyList(req.m_designTimeInterface);
		PropInfo prop = (PropInfo)h.get(req.m_param_str_1);
		if (prop != null) 
		{
			Object oldValue = req.m_designTimeInterface.GetProperty(prop.index);
			// The setter is skipped when the current value's toString already equals the new
			// string, e.g. a value printing as "10" and a request of "10".
			if (oldValue == null || !oldValue.toString().equals(req.m_param_str_2))
				req.m_designTimeInterface.SetProperty(prop.index, prop.CreateValue(req.m_param_str_2));

			req.m_param_int_1 = 1;		// mark as "handled"
		}
	}
	
	// Sets a property through PropInfoDynamic, directly or when a batch ends
	private void HandleFastSetDynamicProperty2(JBlenderRequest req)
	{
		// m_param_int_1 is read here as an input and then overwritten with the handled flag.
		PropInfoDynamic prop = new PropInfoDynamic(req.m_param_str_1, req.m_param_str_2, req.m_designTimeInterface.GetComponent(), req.m_param_int_1, req.m_codeTemplate);
		req.m_param_int_1 = prop.EditValue(req.m_param_obj_1) ? 1 : 0;		// mark as "handled"
	}

	private void HandleGetMethodList(JBlenderRequest req)
	{
		req.m_param_obj_1 = req.m_designTimeInterface.GetMethodList();
	}

	private void HandleInvokeMethod(JBlenderRequest req)
	{
		req.m_designTimeInterface.InvokeMethod(req.m_param_int_1);
	}

	private void HandleGetComponent(JBlenderRequest req)
	{
		req.m_Component = req.m_designTimeInterface.GetComponent();
		// Reports 0 for a lightweight component and 1 for a component with a native peer.
		req.m_param_int_1 = req.m_Component.isLightweight() ? 0 : 1;
	}

	private void HandleFrameGridChange(JBlenderRequest req)
	{
        	JBlenderFrame jbFrame = (JBlenderFrame)req.m_frame;
        	// A nonzero m_param_int_1 is passed as true.
        	jbFrame.OnGridChanged((req.m_param_int_1 != 0), req.m_param_int_2, req.m_param_int_3);
	}

	private void HandleFrameResize(JBlenderRequest req)
	{
        	JBlenderFrame jbFrame = (JBlenderFrame)req.m_frame;
		jbFrame.resize(req.m_param_int_1, req.m_param_int_2);
	}

	private void HandleDrawFeedBack(JBlenderRequest req)
	{
		JBlenderPanel jbPanel = (JBlenderPanel)req.m_panel;
		// The panel's return value replaces m_param_int_1 as the result.
		req.m_param_int_1 = jbPanel.DrawFeedBack(req.m_param_int_1, req.m_param_int_2, req.m_param_int_3, req.m_designTimeInterface);
	}
	
	
	////////////////////////////////////////////////////////////////////////
	
	private native void Connect();
	/**
	 * processRequest1 calls GetRequest before dispatch and PutRequest after it, always on the same
	 * request object.
	 */
	private native void GetRequest(JBlenderRequest req);
	private native void PutRequest(JBlenderRequest req);
	/**
	 * Called for each newly placed control and for each control whose info is requested.
	 */
	private native void initComponent(Component comp);
		
	/**
	 * Maps known AWT and library class names to dedicated interfaces. Two pseudo-names map to
	 * variants. radiobutton becomes a Checkbox in the shared group and is renamed
	 * java.awt.Checkbox, and horizontalscrollbar passes 0 to the scrollbar interface. Any other
	 * name first tries a companion interface class, then a plain instance wrapped in a panel or
	 * component default interface. It returns null if neither works.
	 */
	private ControlDesignTimeInterface CreateDesignTimeInterface(String name)
	{
		ControlDesignTimeInterface designInterface = null;
	        Object o;

		if (name.equals("java.awt.Button")) {
			o = new StdAwtButtonDesignTimeInterface();
	       	} else 
	       	if (name.equals("java.awt.Checkbox")) {
	       		o = new StdAwtCheckboxDesignTimeInterface();
	       	} else 
	       	if (name.equals("radiobutton")) {
	       		o = new StdAwtCheckboxDesignTimeInterface(checkboxgroup); name = new String("java.awt.Checkbox");
	       	} else 
	       	if (name.equals("java.awt.Choice")) {
	       		o = new StdAwtChoiceDesignTimeInterface();
	       	} else 
	       	if (name.equals("java.awt.Label")) {
	       		o = new StdAwtLabelDesignTimeInterface();
	       	} else 
	       	if (name.equals("java.awt.List")) {
	       		o = new StdAwtListDesignTimeInterface();
	       	} else 
	       	if (name.equals("horizontalscrollbar")) {
	       		o = new StdAwtScrollbarDesignTimeInterface(0);
	       	} else 
	       	if (name.equals("java.awt.Scrollbar")) {
	       		o = new StdAwtScrollbarDesignTimeInterface();
	       	} else 
	       	if (name.equals("java.awt.TextField")) {
	       		o = new StdAwtTextFieldDesignTimeInterface();
	       	} else 
	       	if (name.equals("java.awt.TextArea")) {
	       		o = new StdAwtTextAreaDesignTimeInterface();
	       	} else 
	       	if (name.equals("java.awt.Panel")) {
	       		o = new StdAwtPanelDesignTimeInterface();
	       	} else
			if (name.equals("symantec.itools.awt.ScrollingPanel")) {
				o = new ScrollingPanelDesignTimeInterface();
			} else 
	      	if (name.equals("symantec.itools.awt.ComboBox")) {
	       		o = new ComboBoxDesignTimeInterface();
	       	} else 
	      	if (name.equals("symantec.itools.multimedia.SlideShow")) {
	       		o = new SlideShowDesignTimeInterface();
	       	} else 
	      	if (name.equals("symantec.itools.awt.TabPanel")) {
	       		o = new TabPanelDesignTimeInterface();
	       	} else
			if (name.equals("symantec.itools.awt.TreeView")) {
				o = new TreeViewDesignTimeInterface();
			} else
			if (name.equals("symantec.itools.awt.Wizard")) {
				o = new WizardDesignTimeInterface();
			} else 
			if (name.equals("symantec.itools.awt.WrappingLabel")) {
				o = new WrappingLabelDesignTimeInterface();
			} 
			else
				o = CreateCustomDesignTimeInterface(name);
			if (o == null){
	 	  		// Reached only when no dedicated or companion interface exists. An instance that
	 	  		// is not a Component leaves o null, and null is returned.
	 	  		Object obj = GetNewInstanceofClass(name, true);
			        if (obj == null)
			          return null;
	 	  		Component comp = null;
		  		try
				{
			  		comp = (Component)obj;			
				}
				catch (ClassCastException e)
				{
				}
				catch (Throwable e)
				{
				}
				
				if (comp != null)
				{
					if (comp instanceof Container)
					  	o = new DefaultAwtPanelDesignTimeInterface((Container)comp, name);
					else
						o = new DefaultAwtComponentDesignTimeInterface(comp, name);
				}
			}
		return (ControlDesignTimeInterface) o;
	}
	  
	private Object GetNewInstanceofClass(String name, boolean message) 
	{
		Object obj = null;
		Class cl = null;
	        // Prefers the loader stored by processRequest1 and falls back to the shared default
	        // loader.
	        SimpleClassLoader simpleloader = (projectClassLoader == null) ? SimpleClassLoader.ourLoader : projectClassLoader;
        	try {
        		cl = simpleloader.loadClass(name);
        	}
		catch (ClassNotFoundException e) 
		{
			if (message)
				System.out.println("ClassNotFoundException: is " + name + " available on the classpath?");
			return null;
		} 
		try 
		{
		       // Applets go through Beans.instantiate and are started at once. Other classes are
		       // read from the serialization file if one is set, and otherwise built with the
		       // no-argument constructor.
		       if (Applet.class.isAssignableFrom(cl)) {

                             obj = java.beans.Beans.instantiate (simpleloader, name);	
                             // Applets are started once instantiated
                       	     ((Applet)obj).start();
			} else {
				if (m_serializationFile != null) {
					FileInputStream fis = null;
					try {
						// First try serialized objects
						fis = new FileInputStream (m_serializationFile);
						// Resolves classes through the chosen loader, so objects of classes only
						// that loader can see can be read.
						ObjectInputStream ois = new ObjectInputStreamWithLoader(this, fis, simpleloader);
						obj = ois.readObject();
						ois.close();

					} catch (Exception e) {
						// If that didn't work, just instantiate the object
						if (fis != null) {
							try { fis.close(); } catch (IOException ioe) {}
						}
						// Any failure reading the file, such as a missing file or a bad stream,
						// falls back to a fresh instance.
						obj = cl.newInstance();
					}	
				} else
					obj = cl.newInstance();
			}
			return obj;
        	} catch (Exception e) {
			if (message)
				System.out.println ("Failed to instantiate " + name);
		  	return null;
		}
	}

	/**
	 * Path of a serialized object for the current create request; null means the object is
	 * constructed directly.
	 */
	String m_serializationFile;
	// load the class, and see if the DesignTimeInterface is available
	private ControlDesignTimeInterface CreateCustomDesignTimeInterface(String name) 
	{
	        String nameDP = null;
	        Object obj = null;
	        ControlDesignTimeInterface designInterface = null;

		if (obj == null) {
	        	// Looks for a class named by appending DesignTimeInterface to the requested name,
	        	// e.g. a.b.Gauge becomes a.b.GaugeDesignTimeInterface.
	        	nameDP = name + "DesignTimeInterface"; 
	        	String serializationFile = m_serializationFile;
	        	// The file is hidden during the lookup so the interface class is never read from
	        	// the component's serialized file. The finally block restores it so the component
	        	// itself can still be read later, even if loading threw.
	        	m_serializationFile = null;
	        	try {
	        		obj = GetNewInstanceofClass(nameDP, false);
	        	} finally {
	        		m_serializationFile = serializationFile;
	        	}
	        	if (obj == null)
	          	  return null;
	        }
	        try
	        {
	        	// A loaded class that is not a ControlDesignTimeInterface yields null, which sends
	        	// the caller to the generic path.
	        	designInterface = (ControlDesignTimeInterface)obj;			
        	}
        	catch (ClassCastException e)
        	{
        	}
        	catch (Throwable e)
        	{
        	}
        	return designInterface;
	}
	
	private void HandleGetNativeContainer(JBlenderRequest req)
	{
		// Returns the component itself when it has a native peer. Otherwise it returns the nearest
		// ancestor that is not lightweight, or null if there is none.
		Component comp = req.m_designTimeInterface.GetComponent();
		req.m_Component = comp;
		if (comp.isLightweight())
		{
			Container p = comp.getParent();
			while (p != null && p.isLightweight())
				p = p.getParent();
			req.m_Component = p;	// nearest ancestor that is not a LightweightPeer
		}
		if (comp == null)
			req.m_result = -1;
	}

	////////////////////////////////////////////////////////////////////////
	
	Hashtable hashedProperties = new Hashtable();

	/**
	 * Non-null only between a batch-start and a batch-end request.
	 */
	private Queue SetPropertyReqQueue;
	
	private int m_queue_param;

	/**
	 * Shared by every radio button created, so they act as one exclusive group.
	 */
	private CheckboxGroup checkboxgroup = new CheckboxGroup();
	private static SimpleClassLoader projectClassLoader = null;
	/**
	 * Property list per design-time interface, filled when controls are created or their info is
	 * requested.
	 */
	private static Hashtable m_PropTable  = new Hashtable();
	/**
	 * Maps each placed component to its design-time interface. It is filled only by
	 * HandleCreateControl.
	 */
	private static Hashtable m_controlList= new Hashtable();
	
	/**
	 * Both overloads clear the same two tables. This one first looks up the interface by component
	 * and does nothing if the component was never registered.
	 */
	public static void removeDTI(Component comp)
	{
		ControlDesignTimeInterface compDTI = (ControlDesignTimeInterface)m_controlList.get(comp);
		if (compDTI != null)
		{
			m_controlList.remove(comp);
			m_PropTable.remove(compDTI);
		}
	}
	public static void removeDTI(ControlDesignTimeInterface compDTI)
	{
		if (compDTI != null)
		{
			m_controlList.remove(compDTI.GetComponent());
			m_PropTable.remove(compDTI);
		}
	}
	
	public static ControlDesignTimeInterface getDTI(Component comp)
	{
		return (ControlDesignTimeInterface)m_controlList.get(comp);
	}

	static Object m_tempObject = null;

	/**
	 * Builds a scratch object outside the request flow. It first reads the object from the
	 * serialization file. If that fails or yields null, it instantiates className through the
	 * given loader. The result is kept in m_tempObject for SetTemporaryProperty and returned, or
	 * null if both attempts fail.
	 */
	public static Object CreateTemporary(SimpleClassLoader simpleClassLoader, String className, String serializationFile) {
		m_tempObject = null;
		FileInputStream fis = null;
        try {
			// First try serialized objects
			fis = new FileInputStream (serializationFile);
			ObjectInputStream ois = new ObjectInputStreamWithLoader(singleton, fis, simpleClassLoader);
			m_tempObject = ois.readObject();
			ois.close();
        } catch (Exception e) {
       		System.out.println ("exception: " + e);
       		if (fis != null) {
       			try { fis.close(); } catch (IOException ioe) {}
       		}
        }		
        try
        {
			// Try instantiating the object by a name
			if (m_tempObject == null)
				m_tempObject = simpleClassLoader.loadClass(className).newInstance();
        } catch (Exception e) {
       		System.out.println ("exception: " + e);
		}
        
	  	return m_tempObject;
	}
	
	/**
	 * Sets one property on the object from the last CreateTemporary call. Any failure, including
	 * having no object, is silently ignored.
	 */
	public static void SetTemporaryProperty(String setterName, String value, int type){
		try {
			PropInfoDynamic prop = new PropInfoDynamic(setterName, m_tempObject, type);
			prop.EditValue (value);
       } catch (Exception e) {
       }	
	}

	/**
	 * An object stream that resolves every class through a given loader instead of the default
	 * lookup, so it can deserialize classes that only that loader can see.
	 */
	static class ObjectInputStreamWithLoader
    extends ObjectInputStream
{
	private JBlenderReqQueue reqQueue;
    private ClassLoader loader;

    /**
     * Saves the owning queue and the loader used to resolve classes.
     */
    public ObjectInputStreamWithLoader(JBlenderReqQueue reqQueue, InputStream in, ClassLoader loader)
        throws IOException, StreamCorruptedException
    {
        super(in);
        this.reqQueue = reqQueue;
        

        this.reqQueue = reqQueue;
        // super(in) reads the stream header before this check, so a bad stream fails before a null
        // loader does.
        if(loader == null) {
            throw new IllegalArgumentException(
                    "Illegal null argument to ObjectInputStreamWithLoader");
        }
        this.loader = loader;
    }

    /**
     * here's where we substitute our loader for the default
     */

    protected Class resolveClass(ObjectStreamClass classDesc)
        throws IOException,
           ClassNotFoundException
    {
        // Only the class name from the descriptor is used. The loader's answer is returned as is,
        // and a missing class propagates as ClassNotFoundException.
        String className = classDesc.getName();
        return loader.loadClass(className);
    }
}

}
