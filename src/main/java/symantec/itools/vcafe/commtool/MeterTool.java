/*
 * Shows an AWT frame whose progress bar tracks the integer that Memory.peek returns for the
 * address given at construction, and lets the user arm an upper and a lower bound from two text
 * fields with checkboxes. updateValue refreshes the bar and reports whether an armed bound is
 * crossed. spawnThread calls it every 20 ms on a background thread until dispose stops that
 * thread. The checkbox handlers run on the AWT thread and write the bounds and flags that the
 * polling thread reads in updateValue.
 */
package symantec.itools.vcafe.commtool;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

import sun.awt.windows.GetWnd;

import symantec.itools.awt.util.ProgressBar;

public class MeterTool extends Frame
{

	/**
	 * Sets the address only after the no-arg constructor has built the controls, then draws the
	 * first value at once; with address 0 the bar is left untouched.
	 */
	public MeterTool (int m_addr) {
		this();
		this.m_addr = m_addr;
		updateValue();
	}

	/**
	 * Returns true when the address is 0, or when an armed bound is crossed strictly: with m_more
	 * at 999, a read of 1000 returns true and 999 does not; otherwise false. Each bound check
	 * calls Memory.peek again rather than reusing the value put on the bar.
	 */
	public boolean updateValue() {
		if (m_addr == 0) return true;
		try {
			// A vetoed setValue is ignored and the bound checks still run.
			m_Value.setValue(Memory.peek(m_addr));
		} catch (PropertyVetoException e) { }
		// The post-increment compares the old count, so the counter climbs from 0 to 30 and the gc
		// request fires on every 31st call with a nonzero address, then restarts from 0.
		if ((gc++) == 30) {
			java.lang.System.gc();
			gc = 0;
		}
		if (m_fMore) {
			if (Memory.peek(m_addr) > m_more)
				return true;
		}
		if (m_fLess) {
			if (Memory.peek(m_addr) < m_less)
				return true;
		}
		return false;
	}

	/**
	 * The loop has no exit condition and ignores updateValue's result, so the thread keeps polling
	 * until dispose stops it.
	 */
	public void spawnThread() {
		m_thread = new Thread(new Runnable() {
			public void run() {
				while(true) {
					updateValue();

					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {}
				}
			}
		});
		m_thread.start();
	}

	/**
	 * The null check is needed because a thread exists only after spawnThread has been called.
	 */
	public void dispose() {
		if (m_thread != null)
			m_thread.stop();
		super.dispose();
	}

	/**
	 * Lays out the controls at fixed pixel positions with a null layout; the upper bound field
	 * starts at "999" and the lower at "0", and neither is armed until its checkbox is toggled.
	 */
	public MeterTool()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		setSize(insets().left + insets().right + 397,insets().top + insets().bottom + 212);
		m_Value = new ProgressBar();
		m_Value.setBounds(insets().left + 36,insets().top + 36,264,36);
		add(m_Value);
		textField1 = new TextField();
		textField1.setText("999");
		textField1.setBounds(insets().left + 144,insets().top + 96,48,24);
		add(textField1);
		textField2 = new TextField();
		textField2.setText("0");
		textField2.setBounds(insets().left + 144,insets().top + 144,48,24);
		add(textField2);
		cbMore = new Checkbox("More than");
		cbMore.setBounds(insets().left + 216,insets().top + 96,120,24);
		add(cbMore);
		cbLess = new Checkbox("Less than");
		cbLess.setBounds(insets().left + 216,insets().top + 144,112,21);
		add(cbLess);
		setTitle("Reference Count Tracker");
		//}}

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymItem lSymItem = new SymItem();
		cbMore.addItemListener(lSymItem);
		cbLess.addItemListener(lSymItem);
		//}}
	}

	public MeterTool(String title)
	{
		this();
		setTitle(title);
	}

	public int getHwnd() {
		return GetWnd.getWnd(this);
	}
	public synchronized void show()
	{
		// Every show moves the frame back to screen position (50, 50).
		move(50, 50);
		super.show();
	}

	/**
	 * Builds and shows a meter for the address and returns the frame so the caller can dispose it
	 * later; it does not start polling, so spawnThread must be called separately for live updates.
	 */
	public static Frame main(int m_addr)
	{
		MeterTool frame = new MeterTool(m_addr);

		frame.show();
		return frame;
	}

	/**
	 * The main entry point for the application.
	 * @param args Array of parameters passed to the application
	 * via the command line.
	 */
	public static void main(String args[])
	{
		// Address 0 gives a meter whose bar is never updated.
		main(0);
	}

	/**
	 * Once the peer exists, grows the frame by its insets and shifts the
	 * components accordingly (only the first time).
	 */
	 public void addNotify()
	{
		// Get the original frame size.
		Dimension d = getSize();
		super.addNotify();
		// The flag makes any later addNotify, for example after removeNotify, return without
		// growing and shifting a second time.
		if (fComponentsAdjusted)
			return;
		// Adjust components according to the insets
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);
		Component components[] = getComponents();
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

	//{{DECLARE_CONTROLS
	ProgressBar m_Value;
	TextField textField1;
	TextField textField2;
	Checkbox cbMore;
	Checkbox cbLess;
	//}}

	int m_addr;
	Thread m_thread;
	/**
	 * Bounds last parsed from the text fields; updateValue uses each one only while its flag is
	 * set.
	 */
	int m_more, m_less;

	/**
	 * Passes on only the closing event whose source is this frame.
	 */
	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == meterTool)
				MeterTool_WindowClose(event);
		}

		SymWindow(MeterTool adaptee)
		{
			meterTool = adaptee;
		}
		private MeterTool meterTool;
	}

	/**
	 * Runs on windowClosing; dispose also stops the polling thread.
	 */
	void MeterTool_WindowClose(WindowEvent event) {
		hide();
		dispose();
	}

	/**
	 * One instance serves both checkboxes and picks the handler by the event source.
	 */
	class SymItem implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if (object == cbMore)
				cbMore_ItemStateChanged(event);
			else if (object == cbLess)
				cbLess_ItemStateChanged(event);
		}
	}

	void cbMore_ItemStateChanged(ItemEvent event) {
		// The bound is parsed before the flag is set, so non-numeric text leaves the bound
		// disabled. Later edits count only on the next toggle.
		try {
			m_more = (new Integer(textField1.getText())).intValue();
			m_fMore = cbMore.getState();
		} catch (NumberFormatException e) {
			m_fMore = false;
		}
	}

	/**
	 * Same order as the upper bound: text such as "abc" throws before the flag is touched and the
	 * catch disarms it, while unchecking parses the text and then sets the flag to false.
	 */
	void cbLess_ItemStateChanged(ItemEvent event) {
		try {
			m_less = (new Integer(textField2.getText())).intValue();
			m_fLess = cbLess.getState();
		} catch (NumberFormatException e) {
			m_fLess = false;
		}
	}

	/**
	 * Written on the AWT event thread by the checkbox handlers and read by the polling thread.
	 */
	boolean m_fLess = false;
	boolean m_fMore = false;
	/**
	 * Counts updateValue calls toward the next gc request.
	 */
	int gc;
}
