/*
 * Builds a fixed-size About dialog with two centered labels and an OK button. OK and the window's
 * close box both dispose it. show() positions it over the parent before showing it.
 */
package symantec.itools.vcafe.jarviewer;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;

/**
 * The Help > About box of the jar viewer; OK or the close box closes it.
 */
public class AboutDialog extends Dialog
{
	public AboutDialog(Frame parent, boolean modal)
	{
		super(parent, modal);
		// With no layout manager, the setBounds calls below fix each component's place. setSize is
		// what gives the dialog its size.
		setLayout(null);
		setSize(360, 130);
		label1 = new Label("Jar Viewer", Label.CENTER);
		label1.setBounds(20, 35, 320, 20);
		add(label1);
		label2 = new Label("Lists the entries and manifest of a jar or zip file.", Label.CENTER);
		label2.setBounds(10, 58, 340, 20);
		add(label2);
		okButton = new Button("OK");
		okButton.setBounds(145, 90, 70, 25);
		add(okButton);
		setTitle("About");
		setResizable(false);
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent event) {
				dispose();
			}
		});
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent event) {
				dispose();
			}
		});
	}

	/**
	 * Centers the dialog over its parent, then shows it.
	 */
	public void show()
	{
		// This centers the dialog on the parent's bounds. With the parent at (100,100) and
		// 600x400, and the dialog 360x130, the dialog goes to x=100+(600-360)/2=220 and
		// y=100+(400-130)/2=235.
		Rectangle bounds = getParent().getBounds();
		Rectangle abounds = getBounds();
		setLocation(bounds.x + (bounds.width - abounds.width) / 2,
			bounds.y + (bounds.height - abounds.height) / 2);
		// The location is set before super.show(), so the dialog appears already centered.
		super.show();
	}

	java.awt.Label label1;
	java.awt.Label label2;
	java.awt.Button okButton;
}
