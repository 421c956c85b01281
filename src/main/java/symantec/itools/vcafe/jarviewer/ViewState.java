package symantec.itools.vcafe.jarviewer;

import java.awt.Container;
import java.awt.Panel;
import java.beans.PropertyVetoException;

import symantec.itools.awt.LabelButton;

/*  This class allows a number of states for each of two visual panels.
	So a state can specify whether both panels are visible/hidden, or only 
	one is visible/hidden, and the button and its text.
	The labels for each button are independent of the panel(s) visible.
*/

public class ViewState  {
	
	public static final int SHOW_BOTH 			= 1;
	public static final int SHOW_ONE_HIDE_OTHER = 2;
	public static final int HIDE_BOTH 			= 3;
	public static final int SHOW_ONE 			= 4;
	public static final int HIDE_ONE 			= 5;
	
	/**
	 * -1 means no state has been entered yet, so goToNextState does nothing until setState
	 * succeeds.
	 */
	private int m_current_state = -1;
	/**
	 * Holds the index of the last registered state, not a count: -1 when none, 0 after the first.
	 */
	private int m_possible_states = -1;
	
	
	public int getCurrentState()
	{
		return m_current_state;
	}
	
	public int getPossibleStates()
	{
		return m_possible_states;
	}
	
	//-------------

	class Astate { 
	
		int state_type;
	
		Object button;
		String label;
	
		// appearance is determined by only these states
		Panel pan1;
		/**
		 * Read only by SHOW_BOTH, SHOW_ONE_HIDE_OTHER and HIDE_BOTH, so it may be null for
		 * SHOW_ONE and HIDE_ONE.
		 */
		Panel pan2;
	
		public Astate(int type, Object button, String label, Panel pan1, Panel pan2) {
		
			state_type = type;
			this.button = button;
			this.label = label;
			this.pan1 = pan1;
			this.pan2 = pan2;
		}	
	}
	
	//--------------
		
	private Astate [] m_statelist;
	private Container m_contain;
		
	
	public ViewState(Container contain) {
					
		m_current_state = -1;	
		m_contain 		= contain;				
		// Fixed capacity: registering an eleventh state throws ArrayIndexOutOfBoundsException.
		m_statelist 	= new Astate[10]; // default
	}
	
	//-----------------
		
	// add a new state.
	// state 0 is the first state, the next is 1.
	// state can be defined here for button and text.
	public int registerState(Object button, String label, Panel pan1, Panel pan2, int type) {
			
		// Incremented before storing, so the first state lands at index 0.
		m_possible_states ++;
		Astate st = new Astate(type, button, label, pan1, pan2);
		m_statelist[m_possible_states] = st;
		
		return m_possible_states; // return the number of the new state
	}
	
	//---------------
	
	// goto a particular state, directly, zero based
	public boolean setState(int sta) {
		
		if (sta > m_possible_states || sta <= -1)
			return false;
			
		Astate s = m_statelist[sta];
		doChange(s);
		
		// Recorded only after the panels and label have changed.
		m_current_state = sta;
		return true;
		
	}
	
	//----------------
		
	// go to next state, looping back to 0, if needed
	public boolean goToNextState() {
	
		if (m_current_state == -1)
			return false;
	
		m_current_state ++;
	
		// Wraps from the last registered state back to 0.
		if (m_current_state > m_possible_states)
			m_current_state = 0;
	
		Astate s = m_statelist[m_current_state];
	
		doChange(s);	
	
		return true;
	}

	//--------------------
		
	void doChange(Astate as) {
	
		// An unknown type leaves both panels unchanged but still sets the label; validate re-lays
		// out the container after visibility changes.
		switch (as.state_type) {
	
			case SHOW_BOTH: 			as.pan1.setVisible(true);
								 		as.pan2.setVisible(true);
								 		m_contain.validate();
								 		break;
			case SHOW_ONE_HIDE_OTHER: 	as.pan1.setVisible(true);
										as.pan2.setVisible(false);
								 		m_contain.validate();
								 		break;
			case HIDE_BOTH:		 		as.pan1.setVisible(false);
										as.pan2.setVisible(false);
								 		m_contain.validate();
								 		break;
			case SHOW_ONE: 	as.pan1.setVisible(true);
										m_contain.validate();
								 		break;	
			case HIDE_ONE: 	as.pan1.setVisible(false);
										m_contain.validate();
								 		break;	
			
			}
			
		// button must be a LabelButton; any other object throws ClassCastException.
		try {
		 ((LabelButton)(as.button)).setText(as.label);	
		 m_contain.validate();
		 
		} catch (PropertyVetoException pve) {
			System.out.println("Couldn't set label");
		}
	}
			
	
}
