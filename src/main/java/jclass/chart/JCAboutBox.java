/*
 * Shows a modal about dialog with the version string and an OK button. OK or the window's close
 * box both call close, which disposes the dialog and also the owner frame when the constructor had
 * to make one because none was given. makeKLImage is separate: it paints a 32 by 32 white image
 * for any component.
 */
package jclass.chart;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The about box of the chart: its version line and logo, closed by OK.
 */
public class JCAboutBox extends Dialog implements ActionListener {

    private boolean ownFrame;

    public JCAboutBox(Frame f, Applet applet) {
	super(f != null ? f : new Frame(), "About", true);
	// Records whether the frame was made here, so close disposes only a frame this box owns, never
	// one passed in by the caller.
	ownFrame = (f == null);
	setLayout(new BorderLayout());
	add("Center", new Label(JCVersion.getVersionString(), Label.CENTER));
	Panel p = new Panel();
	Button ok = new Button("OK");
	ok.addActionListener(this);
	p.add(ok);
	add("South", p);
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) { close(); }
	});
	pack();
    }

    public void actionPerformed(ActionEvent e) {
	close();
    }

    private void close() {
	dispose();
	if (ownFrame && getOwner() != null) getOwner().dispose();
    }

    /** The logo: a small blank placeholder image. */
    static Image makeKLImage(Component c) {
	Image im = c.createImage(32, 32);
	// createImage gives null when the component is not yet displayable, so an off-screen
	// BufferedImage of the same size is used instead.
	if (im == null) im = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
	Graphics g = im.getGraphics();
	g.setColor(Color.white);
	g.fillRect(0, 0, 32, 32);
	g.dispose();
	return im;
    }
}
