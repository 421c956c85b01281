package jclass.chart;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the user of an error of the chart: a small window with the message
 * and OK (the message also goes to the error stream).
 */
class ErrorDialog extends Dialog implements ActionListener {

    ErrorDialog(Frame owner, String message) {
	super(owner, "Error", false);
	setLayout(new BorderLayout());
	add("Center", new Label(message, Label.CENTER));
	Panel p = new Panel();
	Button ok = new Button("OK");
	ok.addActionListener(this);
	p.add(ok);
	add("South", p);
	pack();
    }

    public void actionPerformed(ActionEvent e) {
	dispose();
	getOwner().dispose();
    }

    static void raise(String message) {
	System.err.println("JCChart: " + message);
	if (!GraphicsEnvironment.isHeadless()) new ErrorDialog(new Frame(), message).show();
    }
}
