/*
 * Bean info for tb.Gauge: a bean descriptor with a display name, a folder value and one output
 * connection; three property descriptors of which only level is bound; method descriptors for
 * setLevel, carrying its input connection under the CONNECTIONS key, and getCaption; and a 16x16
 * color icon loaded from gauge16.png, with no icon for other kinds.
 */
package tb;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;
import symantec.itools.beans.ConnectionDescriptor;
import symantec.itools.beans.SymantecBeanDescriptor;

public class GaugeBeanInfo extends SimpleBeanInfo {
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new SymantecBeanDescriptor(Gauge.class, new ConnectionDescriptor[] {
            new ConnectionDescriptor("output", "int", "", "%name%.getLevel()", "Get the %class%'s level") });
        bd.setDisplayName("Level Gauge");
        bd.setValue("FOLDER", "Meters");
        return bd;
    }
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor level = new PropertyDescriptor("level", Gauge.class);
            level.setBound(true);
            // caption and marks keep the descriptor defaults, neither bound nor constrained.
            return new PropertyDescriptor[] { level, new PropertyDescriptor("caption", Gauge.class),
                new PropertyDescriptor("marks", Gauge.class) };
        } catch (Exception e) {
            // Any reflection failure while building descriptors is rethrown as an Error carrying
            // only the message text.
            throw new Error(e.toString());
        }
    }
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            MethodDescriptor md = new MethodDescriptor(Gauge.class.getMethod("setLevel", new Class[] { int.class }));
            Vector conns = new Vector();
            conns.addElement(new ConnectionDescriptor("input", "int", "", "%name%.setLevel(%arg%);", "Set the %class%'s level"));
            md.setValue("CONNECTIONS", conns);
            return new MethodDescriptor[] { md, new MethodDescriptor(Gauge.class.getMethod("getCaption", new Class[0])) };
        } catch (Exception e) {
            throw new Error(e.toString());
        }
    }
    public Image getIcon(int kind) {
        return kind == ICON_COLOR_16x16 ? loadImage("gauge16.png") : null;
    }
}
