/*
 * Builds a fixed-size confirmation dialog whose Yes and No buttons share one listener. Yes
 * disposes this dialog, then hides and disposes the parent frame, then ends the JVM. No and the
 * close box only dispose the dialog. show() centers it over the parent first.
 */
package symantec.itools.vcafe.jarviewer;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;

/**
 * Asks whether to quit: Yes closes the parent frame and ends the application, No or the close
 * box only closes this dialog.
 */
public class QuitDialog extends Dialog
{
	public QuitDialog(Frame parent, boolean modal)
	{
		super(parent, modal);
		setLayout(null);
		setSize(260, 110);
		label1 = new Label("Do you really want to quit?", Label.CENTER);
		label1.setBounds(20, 35, 220, 20);
		add(label1);
		yesButton = new Button("Yes");
		yesButton.setBounds(55, 70, 65, 25);
		add(yesButton);
		noButton = new Button("No");
		noButton.setBounds(140, 70, 65, 25);
		add(noButton);
		setTitle("Quit");
		setResizable(false);
		// The listener checks the event source. Anything that is not yesButton, which here can
		// only be noButton, just closes the dialog.
		java.awt.event.ActionListener l = new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent event) {
				if (event.getSource() == yesButton)
					yesButton_Clicked(event);
				else
					dispose();
			}
		};
		yesButton.addActionListener(l);
		noButton.addActionListener(l);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent event) {
				dispose();
			}
		});
	}

	void yesButton_Clicked(java.awt.event.ActionEvent event)
	{
		// The cast holds because the constructor only accepts a Frame as parent.
		Frame parent = (Frame) getParent();
		dispose();
		parent.setVisible(false);
		parent.dispose();
		// System.exit does not return, so the frame's cleanup above must come first.
		System.exit(0);
	}

	/**
	 * Centers the dialog over its parent, then shows it.
	 */
	public void show()
	{
		// This is the same centering as the About dialog: the dialog's size is subtracted from the
		// parent's and the difference halved on each axis.
		Rectangle bounds = getParent().getBounds();
		Rectangle abounds = getBounds();
		setLocation(bounds.x + (bounds.width - abounds.width) / 2,
			bounds.y + (bounds.height - abounds.height) / 2);
		super.show();
	}

	java.awt.Label label1;
	java.awt.Button yesButton;
	java.awt.Button noButton;
}
