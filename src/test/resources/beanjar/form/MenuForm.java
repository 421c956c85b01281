/*
 * A Frame form used as test data: the constructor places a panel holding an OK checkbox, and a
 * Name label, with no layout manager; createMenus builds a File menu (Open, separator, Exit) and a
 * Help menu set as the help menu; getMembers pairs each member object with its field name.
 */
package form;

import java.awt.*;
import java.util.Vector;
import symantec.itools.vcafe.beanhelp.BackRunMemberInfo;

public class MenuForm extends Frame {
    Panel panel1 = new Panel();
    Checkbox okBox = new Checkbox("OK");
    Label label1 = new Label("Name");
    Checkbox spareBox = new Checkbox("unused");
    Dialog aboutDialog = new Dialog(this, "About");
    MenuBar mainMenuBar;
    Menu fileMenu, helpMenu;
    MenuItem openItem, exitItem, aboutItem;

    public MenuForm() {
        setLayout(null);
        add(panel1);
        panel1.add(okBox);
        add(label1);
    }

    public void createMenus() {
        mainMenuBar = new MenuBar();
        fileMenu = new Menu("File");
        fileMenu.add(openItem = new MenuItem("Open"));
        fileMenu.addSeparator();
        fileMenu.add(exitItem = new MenuItem("Exit"));
        mainMenuBar.add(fileMenu);
        helpMenu = new Menu("Help");
        helpMenu.add(aboutItem = new MenuItem("About"));
        mainMenuBar.setHelpMenu(helpMenu);
        setMenuBar(mainMenuBar);
    }

    public Vector getMembers() {
        // The two arrays are parallel by index; the menu entries are null until createMenus has
        // run.
        Object[] o = { panel1, okBox, label1, spareBox, aboutDialog, mainMenuBar, fileMenu, openItem, exitItem, helpMenu, aboutItem };
        String[] n = { "panel1", "okBox", "label1", "spareBox", "aboutDialog", "mainMenuBar", "fileMenu", "openItem", "exitItem", "helpMenu", "aboutItem" };
        Vector v = new Vector();
        for (int i = 0; i < o.length; i++) v.addElement(new BackRunMemberInfo(o[i], n[i]));
        return v;
    }
}
