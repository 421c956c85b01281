package symantec.dti;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.ImageProducer;
import java.io.Serializable;
import java.net.URL;

/**
 * ScrollingNames vertically scrolls a set of Strings on top of a background image.
 * 
 * <p>
 * <b> Implementation Notes: </b>
 * A background image is scaled into a background buffer whenever the size of this component changes. Each frame the background buffer is drawn
 * into an off screen image, the text Strings are drawn on top of it, and the result is drawn to the screen.
 * 
 * <p>
 * The font size and the amount of red of each String grow as the String moves down the panel. A small "x" button in the top right corner stops
 * the animation and disposes the enclosing windows.
 * 
 * @see ScrollingNames#setBackgroundImageURL
 * @see ScrollingNames#setIncrement
 * @see ScrollingNames#setDelay
 * @see ScrollingNames#setSpacing
 * @see ScrollingNames#setNames
 */
public class ScrollingNames extends Panel implements Serializable, Runnable
{

	/**
	 * The animation thread; start replaces it and stop halts it. Only one thread runs at a time.
	 */
	Thread theThread;

	Image offScreenBuffer;

	Image backgroundBuffer;

	Image background;

	/**
	 * Forwards resize events to the owner, and only when the owner itself was resized.
	 */
	static class SymComponent extends ComponentAdapter {
		private ScrollingNames owner;

		public void componentResized(ComponentEvent event)
		{
			Object object = event.getSource();
			if (object == owner)
				owner.ScrollingNames_ComponentResized(event);
		}

		SymComponent(ScrollingNames owner) {
			this.owner = owner;
			this.owner = owner;
		}
	}

	/**
	 * Stops the animation, then walks every ancestor up to the top and disposes each Window on the
	 * way, not only the nearest one. The loop ends when getParent returns null.
	 */
	class JPActionHandler implements ActionListener {
		public void actionPerformed(ActionEvent e)
		{
			stop();
			Container c = ScrollingNames.this;
			do {
				c = c.getParent();
				if (c != null && c instanceof Window) {
					((Window) c).show();
					((Window) c).dispose();
				}
			} while (c != null);
			System.out.println("the end");
		}
	}

	/**
	 * Constructor, just inits some components and variables.
	 */
	public ScrollingNames()
	{
		super();
		setSize(40, 40);
		// A null layout keeps the bounds that positionCloseButton gives the close button.
		setLayout(null);
		SymComponent aSymComponent = new SymComponent(this);
		this.addComponentListener(aSymComponent);
	}

	/**
	 * @param g The graphics context to paint into.
	 */
	public void update(Graphics g)
	{
		// Calls paint directly instead of the default update, so the screen is not cleared first
		// and each frame replaces the last in one draw.
		paint(g);
	}

	/**
	 * @param g The graphics context to paint into.
	 */
	public void paint(Graphics g)
	{
		// Both the animation thread and the system may call paint,
		// so the buffers are guarded by synchronizing on this object.
		synchronized (this)
		{
			// The buffers must match the current size before anything is drawn into them.
			prepareBuffers();

			// Get the graphics context for the off screen buffer image
			Graphics offG = offScreenBuffer.getGraphics();

			offG.drawImage(backgroundBuffer, 0, 0, this);
			// Draw the text onto the offscreen buffer
			paintText(offG);
			offG.dispose();

			// finally draw the off screen buffer on the on screen
			// graphics context
			g.drawImage(offScreenBuffer, 0, 0, this);
		}
	}

	/**
	 * Create the images if necessary or if the size has changed
	 * since last time. The background buffer holds the background image scaled to the size of this component.
	 */
	private void prepareBuffers()
	{

		// If no background image has been set, use a solid black one.
		if (background == null)
		{
			// The black fallback is scaled like any other background, so the size it is created at
			// does not matter later.
			background = createImage(getSize().width, getSize().height);
			Graphics backG = background.getGraphics();
			backG.setColor(Color.black);
			backG.fillRect(0, 0, background.getWidth(this), background.getHeight(this));
			backG.dispose();
		}

		// Next, create the backgroundBuffer if it is missing or has the wrong size,
		// and fill it with the background image scaled to the current size.
		if (backgroundBuffer == null || backgroundBuffer.getWidth(this) != getSize().width || backgroundBuffer.getHeight(this) != getSize().height)
		{
			// setBackgroundImageURL sets backgroundBuffer to null, which also forces this branch.
			backgroundBuffer = createImage(getSize().width, getSize().height);
			Graphics backBuffG = backgroundBuffer.getGraphics();
			// Stretches the whole source image over the whole buffer; transparent pixels come out
			// black.
			backBuffG.drawImage(background, 0, 0, backgroundBuffer.getWidth(this), backgroundBuffer.getHeight(this), 0, 0, background.getWidth(this), background.getHeight(this),
					Color.black, this);
			backBuffG.dispose();
		}

		// Re-create the offScreenBuffer if it is missing or has a different size
		// than the component. This is always the case for the first paint;
		// afterwards this will only be true if the control
		// is resized.
		if (offScreenBuffer == null || offScreenBuffer.getWidth(this) != getSize().width || offScreenBuffer.getHeight(this) != getSize().height)
		{
			offScreenBuffer = createImage(getSize().width, getSize().height);
		}
	}

	/**
	 * Paints the text Strings from the names property with a font size derived from minFontSize and maxFontSize. The text is centered
	 * horizontally. Painting stops once a String lies below the bottom of the panel.
	 * 
	 * @param g graphics context we can paint into
	 */
	private void paintText(Graphics g)
	{
		// Remember the color so it can be restored afterwards.
		Color oldColor = g.getColor();

		int offScreenBufferWidth = offScreenBuffer.getWidth(this);
		int offScreenBufferHeight = offScreenBuffer.getHeight(this);

		int pixOffset = this.pixOffset;
		String[] names = this.names;
		// curPos is the baseline of names[0]. It starts at the bottom edge, and a larger pixOffset
		// gives every string a smaller y.
		int curPos = offScreenBufferHeight - pixOffset;

		for (int counter = 0; counter < names.length; counter++)
		{
			// Skip any text before the current painting location
			while (curPos < 0 && counter < names.length)
			{
				curPos += spacing; // skip on spaces
				counter++; // as well as strings
			}
			// The skip loop can run past the end of names.
			if (counter >= names.length)
				break; // all strings lie above the visible area

			// The divisor 100*minFontSize/maxFontSize must not be zero. With 10 and 255 it is 3,
			// so at curPos 120 of height 240 the size is 10 + 50/3 = 26.
			int fontSize = minFontSize + (((100 * curPos / offScreenBufferHeight) / (100 * minFontSize / maxFontSize)));

			Font aFont = new Font("TimesRoman", Font.PLAIN, fontSize);
			g.setFont(aFont);
			FontMetrics fm = g.getFontMetrics();
			int strWidth = fm.stringWidth(names[counter]);

			// The redness is determined by the curPos, up to
			// a maximum of Red being 255, Green and Blue are always zero.
			int redAmt = 255 * (100 * curPos / offScreenBufferHeight) / 100;
			if (redAmt > 255)
				redAmt = 255;
			if (redAmt < 0)
				redAmt = 0;
			g.setColor(new Color(redAmt, 0, 0));

			// draw string on the horizontal centerline.
			g.drawString(names[counter], (offScreenBufferWidth - strWidth) / 2, curPos);

			// The first string past the bottom is still drawn before the loop stops.
			if (curPos > offScreenBufferHeight)
				break; // at end of viewing area
			// Spacing is the distance from one baseline to the next.
			curPos += spacing; // next string, then spacing
		}

		g.setColor(oldColor);
	}

	/**
	 * The array of Strings that are scrolled down the panel. You have to set
	 * this property otherwise nothing will appear.
	 * 
	 * @return the names array
	 */
	public String[] getNames()
	{
		return names;
	}

	/**
	 * Set names as an array of Strings that will be scrolled down the panel.
	 * 
	 * @param newNames The new set of names to display.
	 */
	public void setNames(String[] newNames)
	{
		// The array is stored as given. It must not be null, because paintText reads its length;
		// an empty array draws only the background.
		names = newNames;
	}

	/**
	 * @return the URL of the last background image used.
	 */
	public URL getBackgroundImageURL()
	{
		return backgroundURL;
	}

	/**
	 * Loads the image at the given URL and uses it as the background. The image must be reachable from the URL; if loading fails the
	 * current background is kept and no error is reported.
	 * 
	 * @param u The new URL to use as a source for the background.
	 */
	public void setBackgroundImageURL(URL u)
	{
		try
		{
			// Any failure here is swallowed: a null URL, content that is not an ImageProducer, or
			// an interrupted wait. In that case the old background stays.
			Image i = createImage((ImageProducer) u.getContent());
			MediaTracker m = new MediaTracker(this);
			m.addImage(i, 0);
			// Blocks the caller until the image has loaded, so its size is known when it is
			// scaled.
			m.waitForAll();
			background = i;
			backgroundBuffer = null; // this will cause the image to propagate
			backgroundURL = u;
		} catch (Exception e)
		{
		}
	}

	/**
	 * This method handles the scrolling of the control. Each frame it paints the background and the names,
	 * then moves the text down by increment pixels and pauses for delay milliseconds.
	 * 
	 * @see symantec.dti.ScrollingNames#getNames
	 * @see symantec.dti.ScrollingNames#getIncrement
	 * @see symantec.dti.ScrollingNames#getDelay
	 */
	public void run()
	{
		Graphics g = null;

		// 0.	wait until addNotify has run, so the component is on screen
		try
		{
			// getGraphics needs the peer, so painting waits for the first addNotify, polling every
			// 100 ms.
			while (firstAddNotifyCall)
				Thread.sleep(100);
		} catch (Exception e)
		{
		}

		// There is no exit; the loop ends only when stop or start stops the thread.
		while (true)
		{
			// 1.	render the frame
			g = getGraphics();
			paint(g);
			g.dispose();
			g = null;

			// 2.	bump pixoffset according to increment property
			pixOffset = pixOffset + increment;

			// 3.	Wait delay milliseconds before going into the next frame.
			try
			{
				// An interrupt only cuts the pause short.
				Thread.sleep(delay);
			} catch (Exception e)
			{
			}
		}
	}

	/**
	 * Starts the animation thread, stopping a previously running one.
	 */
	public void start()
	{
		if (theThread != null)
			theThread.stop();
		theThread = new Thread(this);
		// Daemon, so this thread alone does not keep the JVM alive.
		theThread.setDaemon(true);
		theThread.start();
	}

	/**
	 * Resets the scroll position and starts the animation again.
	 */
	public void restart()
	{
		// An offset of 0 puts the first string back at the bottom edge.
		pixOffset = 0;
		start();
	}

	/**
	 * Stops the animation thread.
	 */
	public void stop()
	{
		if (theThread != null)
			theThread.stop();
	}

	public void removeNotify()
	{
		// Stops painting before the peer goes away and getGraphics can no longer serve it.
		stop();
		super.removeNotify();
	}

	/**
	 * The Strings that are scrolled down the panel.
	 */
	String[] names = new String[] {""};

	/**
	 * The number of pixels the text has scrolled so far.
	 */
	private volatile int pixOffset;

	/**
	 * Internal representation of the spacing in pixels between the text Strings.
	 * 
	 * @see ScrollingNames#getSpacing
	 * @see ScrollingNames#setSpacing
	 */
	private volatile int spacing = 50;

	/**
	 * Return the spacing in pixels between the text Strings.
	 */
	public int getSpacing()
	{
		return spacing;
	}

	/*
	 * Sets the spacing in pixels between the text Strings.
	 */
	public void setSpacing(int space)
	{
		spacing = space;
	}

	/**
	 * Internal representation of the number bumping the text offset each paint operation.
	 * 
	 * @see ScrollingNames#getIncrement
	 * @see ScrollingNames#setIncrement
	 */
	private volatile int increment = 12;

	/**
	 * Return the increment property; basically the pixel offset change each animation operation.
	 */
	public int getIncrement()
	{
		return increment;
	}

	/*
	 * Sets the pixel offset change for each animation operation.
	 */
	public void setIncrement(int inc)
	{
		increment = inc;
	}

	/**
	 * Internal representation of the delay we pause for after an animation operation.
	 * 
	 * @see ScrollingNames#getDelay
	 * @see ScrollingNames#setDelay
	 */
	private volatile int delay = 15;

	/**
	 * Return the amount of time in milliseconds that is used to pause between frames.
	 */
	public int getDelay()
	{
		return delay;
	}

	/*
	 * Sets the number of milliseconds to wait before the next paint.
	 */
	public void setDelay(int del)
	{
		delay = del;
	}

	/**
	 * Internal representation of the minimum font size of the series of Strings text.
	 */
	private volatile int minFontSize = 10;
	/**
	 * Internal representation of the maximum font size of the series of Strings text.
	 */
	private volatile int maxFontSize = 255;

	/**
	 * Keeps the close button in the top right corner when the component is resized.
	 */
	void ScrollingNames_ComponentResized(ComponentEvent event)
	{
		// closeButton is null until the first addNotify.
		if (closeButton != null)
			positionCloseButton();
	}

	public void positionCloseButton()
	{
		Dimension newSize = getSize();
		Dimension buttonSize = closeButton.getPreferredSize();
		// The button keeps its preferred size, right-aligned at the top edge.
		Rectangle newButtonPlacement = new Rectangle(newSize.width - buttonSize.width, 0, buttonSize.width, buttonSize.height);
		closeButton.setBounds(newButtonPlacement);
	}

	public void addNotify()
	{
		super.addNotify();
		// Only the first addNotify adds the button, so re-adding the panel never creates a second
		// one. The flag is cleared last, and clearing it also lets run begin painting.
		if (firstAddNotifyCall)
		{
			closeButton = new Button("x");
			add(closeButton);
			positionCloseButton();
			closeButton.addActionListener(new JPActionHandler());
			firstAddNotifyCall = false;
		}
	}

	/**
	 * A flag that is true until addNotify has been called for the first time.
	 */
	private volatile boolean firstAddNotifyCall = true;

	/**
	 * The button to be added when this panel is put into a frame.
	 */
	Button closeButton;

	/**
	 * The URL of the current background image.
	 */
	URL backgroundURL;
}
