package jclass.chart;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
 * A window that shows the readable properties of an object (the chart, or
 * one of its parts) with their values.
 */
class PropertyFrame extends Frame {
    TextArea text = new TextArea(20, 50);
    Object value;

    PropertyFrame(String title) {
	super(title);
	setLayout(new BorderLayout());
	text.setEditable(false);
	add("Center", text);
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) { setVisible(false); }
	});
    }

    /** Lists the properties of o and shows the window. */
    void setValue(Object o) {
	value = o;
	StringBuffer b = new StringBuffer();
	try {
	    BeanInfo bi = Introspector.getBeanInfo(o.getClass(),
		    o instanceof java.awt.Component ? java.awt.Component.class : null);
	    PropertyDescriptor[] pd = bi.getPropertyDescriptors();
	    for (int i = 0; i < pd.length; i++) {
		if (pd[i].getReadMethod() == null) continue;
		Object v;
		try {
		    v = pd[i].getReadMethod().invoke(o);
		} catch (Exception e) {
		    v = "?";
		}
		b.append(pd[i].getName()).append(" = ").append(v).append('\n');
	    }
	} catch (Exception e) {
	    b.append(e);
	}
	text.setText(b.toString());
	pack();
	show();
    }
}
