package symantec.dti;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** 
 *     This class is a simple frame example
 *
 */
public class StarMain extends Frame
{

	/**
	 * Forwards the closing event only when it comes from the owner frame.
	 */
	static class SymWindow extends WindowAdapter
	{
		private StarMain owner;

		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == owner)
				owner.Frame1_WindowClosing(event);
		}

		SymWindow(StarMain owner)
		{
			this.owner = owner;
			this.owner = owner;
		}
	}

	/**
	 * Construct the frame
	 */
	public StarMain()
	{

		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		setSize(insets().left + insets().right + 400, insets().top + insets().bottom + 300);
		setTitle("A Simple Frame");
		//}}

		// Standard window code which should be called in every frame.
		// This is required to allow the X in the top corner to work.
		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		//}}

		// Create the centered floating window that holds the scrolling names.
		Window w = new Window(this);
		w.setSize(320,240);
		Dimension screen = getToolkit().getScreenSize();
		// Centers the 320x240 window on the screen.
		w.move((screen.width - 320)/2, (screen.height - 240)/2);
		
		// CardLayout makes the single card fill the whole window.
		w.setLayout(new CardLayout());
		ScrollingNames s = new ScrollingNames();
		String[] sta = new String[] {
			"Symantec",
			"Visual Cafe",
			"Brought to you by..",
			"Team Member 1",
			"Team Member 2",
			"Team Member 3",
			"Team Member 4",
			"Team Member 5",
			"Team Member 6",
			"Team Member 7",
			"Team Member 8",
			"Team Member 9",
			"Team Member 10",
			"Team Member 11",
			"Team Member 12",
			"Team Member 13",
			"Team Member 14",
			"Team Member 15", 
			"Team Member 16",
			"Team Member 17",
			"Team Member 18",
			"Team Member 19",
			"Team Member 20",
			"Team Member 21",
			"Team Member 22",
			"Team Member 23",
			"Team Member 24",
			"Team Member 25",
			"Team Member 26",
			"Team Member 27",
			"Team Member 28",
			"Team Member 29",
			"Team Member 30",
			"Team Member 31",
			"Team Member 32",
			"Team Member 33",
			"Team Member 34",
			"Team Member 35",
			"Team Member 36",
			"Team Member 37",
			"Team Member 38",
			"Team Member 39",			
			"And All the SO's ",
			"that allowed us to ",
			"spend soo much ",
			"time at work!" };
		s.setNames(sta);
		// getResource returns null if the image is missing. setBackgroundImageURL then swallows
		// the failure, and the background stays black.
		s.setBackgroundImageURL(getClass().getResource("stars.gif"));
		w.add("card1",s);
		w.show();
		
		// Start the animation, if this is not started
		// nothing will move across the screen.
		s.start();

	}

	/**
	 * The title is not used.
	 */
	public StarMain( String title )
	{
		this();
	}

	/**
	 * Main method. We create an instance of the main 
	 * frame.
	 */
	public static void main(String args[])
	{
		// The instance is not kept; the shown window is what keeps the program running.
		new StarMain();
	}

	// Does nothing, so the frame itself is never shown.
	public synchronized void show()
	{
		
	}

	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		super.addNotify();

		// Insets are applied only once, even if addNotify runs again.
		if (fComponentsAdjusted)
			return;

		// Adjust the size of the window to include the insets.
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);

		// Adjust the position of all of the components to accommodate
		// the insets.
		Component[] components = getComponents();
		// Moves each child down and right by the insets so it is not hidden under the frame
		// border.
		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}

		fComponentsAdjusted = true;
	}

	// Used for addNotify check.
	boolean fComponentsAdjusted = false;

	/**
	 * Disposing the frame also disposes the window it owns.
	 */
	void Frame1_WindowClosing(WindowEvent event)
	{
		// Destroys the frame and frees its resources.
		dispose();
	}

}
