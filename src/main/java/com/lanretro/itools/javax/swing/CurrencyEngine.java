/*
 * Turns currency text held in a StringBuffer into editing and display forms and applies keystrokes
 * to it. The caller passes its text, caret and selection bounds into processKey, cut and paste,
 * which rewrite the buffer and return a caret position. initDisplay, compress and postFormat all
 * go through scale, which maps the configured separators onto the default locale's, parses, and
 * rounds half-up to _digitsAfterDecimal places. In ATM mode normalize keeps the decimal point a
 * fixed distance from the end, so typed digits shift in from the right.
 */
package com.lanretro.itools.javax.swing;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CurrencyEngine {

	boolean _commas = true;
	boolean _currencySymbolLeads = true;
	boolean _ATMmode = false;
	String _currencySymbol = "$";
	char _decimalPoint = getDefaultDecimalSeparator();
	char _separator = getDefaultGroupingSeparator();
	int _digitsAfterDecimal = 2;
	/**
	 * Default-locale format read at class load; the default separators, the grouping size and all
	 * parsing come from it.
	 */
	private static DecimalFormat defDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance();
	private static boolean debug = false;
  
	public CurrencyEngine() {
		this(getDefaultDecimalSeparator(),getDefaultGroupingSeparator());
	}
  
	public CurrencyEngine(char decimalSep, char groupSep) {
		setDecimalPoint(decimalSep);
		setSeparator(groupSep);
	}
  
	public void setCommas(boolean val) {
		_commas = val;
	}
	public void setCurrencyLeading(boolean val) {
		_currencySymbolLeads = val;
	}
	public void setATMmode(boolean val) {
		_ATMmode = val;
	}
	public void setCurrencySymbol(String val) {
		_currencySymbol = val;
	}
	public void setDecimalPoint(char val) {
		_decimalPoint = val;
	}
	public void setSeparator(char val) {
		_separator = val;
	}
	public void setDigitsAfterDecimal(int val) {
		_digitsAfterDecimal = val;
	}
	public boolean getCommas() {
		return _commas;
	}
	public boolean getCurrencyLeading() {
		return _currencySymbolLeads;
	}
	public boolean getATMmode() {
		return _ATMmode;
	}
	public String getCurrencySymbol() {
		return _currencySymbol;
	}
	public char getDecimalPoint() {
		return _decimalPoint;
	}
	public char getSeparator() {
		return _separator;
	}
	public int getDigitsAfterDecimal() {
		return _digitsAfterDecimal;
	}
  
	/**
	 * Appends to sb, so sb should start empty. Empty input becomes zero with every decimal place
	 * through normalize, e.g. "0.00" with two digits; other input is rounded by scale. Returns the
	 * caret: end of text in ATM mode, else 0.
	 */
	public int initDisplay(String newVal, StringBuffer sb) {
		if (newVal.length() == 0) {
			normalize(sb);
		} else {
			sb.append(newVal);
			scale(sb);
		}
		return _ATMmode?sb.length():0;        
	}
  
	/*This method will manipulate the contents of the StringBuffer, and return
	  the caret location.  It will return -1 if there is no change */
	public int processKey(KeyEvent event, int newCaretPos,String oldVal,
                        StringBuffer sb, int nbrStart, int nbrEnd)  {
     
		// sb gets oldVal first, so a -1 return leaves it holding the unchanged text; decimalPt and
		// length describe oldVal.
		char c = event.getKeyChar();
		sb.append(oldVal);
		int decimalPt = oldVal.indexOf(_decimalPoint);
		int length = oldVal.length();
		int keyCode = event.getKeyCode();
        
		if (_ATMmode) {
			switch (keyCode) {
			case KeyEvent.VK_BACK_SPACE:
			case KeyEvent.VK_DELETE:
				if (newCaretPos == decimalPt) {
					return -1;
				}
				//Nothing but selected text gets deleted
				if (nbrStart < nbrEnd) {
					clearSelectedText(nbrStart, nbrEnd, sb,true);        
					return nbrStart;
				} else {
					// Removes the character at the caret, or the last one when the caret is at the
					// end, and normalize re-places the point: with two digits "12.34" and caret 5
					// give "1.23" and caret 4.
					deleteChar(sb,newCaretPos == length?newCaretPos-1:newCaretPos);
					normalize(sb);
					int add = sb.length() - length;
					if (newCaretPos == decimalPt - 1) {
						return decimalPt + (add == 0?1:0);
					} else {
						return newCaretPos + add;
					}
				} 
			// Arrows move one place, hop over the decimal point in one step and stop at either
			// end.
			case KeyEvent.VK_LEFT:  return newCaretPos - (newCaretPos == 0?0:newCaretPos == decimalPt+1?2:1);
			case KeyEvent.VK_RIGHT: return  newCaretPos + (newCaretPos == length?0:newCaretPos == decimalPt -1?2:1);
			}
		} else {  
			switch (keyCode) {
			case  KeyEvent.VK_BACK_SPACE: 
				// Backspace with no selection removes the character before the caret; otherwise it
				// clears the selection, which does nothing when none exists.
				if (nbrEnd == nbrStart && newCaretPos > 0)
				{
					clearSelectedText(newCaretPos - 1, newCaretPos, sb, false);        
					return newCaretPos - 1;
				}
				clearSelectedText(nbrStart, nbrEnd, sb, false);        
				return newCaretPos;
			case  KeyEvent.VK_DELETE:
				// Delete removes the character at the caret, or the selection; the caret stays.
				if (nbrEnd == nbrStart &&  newCaretPos < length)
					clearSelectedText(newCaretPos, newCaretPos+1, sb, false);
				else
					clearSelectedText(nbrStart, nbrEnd, sb, false);        
			return  newCaretPos;
			}
		}

		// Non-digits are refused except the decimal point outside ATM mode; a second point is
		// refused too, but typing it left of the existing one moves the caret just past that
		// point.
		if (!Character.isDigit(c)) {
			if (c != _decimalPoint || _ATMmode) {
				return -1;
			}
			//only one decimal point: move the caret past the existing one
			if (decimalPt != -1) {
				if (newCaretPos <= decimalPt) {
					return decimalPt + 1;
				}
				return -1;
			}
		}
		clearSelectedText(nbrStart, nbrEnd, sb, true);
		// With two digits, "0.00" and caret 4 become "0.05" after typing 5 and "0.57" after 7, the
		// caret staying at 4.
		if (_ATMmode) {
			if (nbrStart < nbrEnd) {
				sb.insert(nbrStart + 1, c);
			} else {
				sb.insert(newCaretPos ,c);
			}
			normalize(sb);
			return nbrStart < nbrEnd?nbrStart + 1: newCaretPos + sb.length() - length;
		}
		if (nbrStart < nbrEnd) {
			sb.insert(newCaretPos = nbrStart ,c);
		} else {
			sb.insert(newCaretPos ,c);
		}
		return newCaretPos + 1;
	}
  
	/**
	 * Printable characters, Backspace and Delete are handled; Left and Right only in ATM mode
	 * without Shift; anything else returns false.
	 */
	public boolean isHandledKey(KeyEvent event) {
		char c = event.getKeyChar();
		if (c != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c)) {
			return true;
    	  
          } else {
          	switch (event.getKeyCode()) {
        	  case KeyEvent.VK_BACK_SPACE:
        	  case KeyEvent.VK_DELETE:
        		  return true;
        	  case  KeyEvent.VK_LEFT:
        	  case  KeyEvent.VK_RIGHT:
        		  return  (_ATMmode) && !event.isShiftDown();
          	}
          }
          return false;
	}
  
	/**
	 * Rounds through scale, switches to the default decimal separator, then drops trailing zero
	 * decimals and the point itself when all are zero: with two digits "12.50" gives "12.5" and
	 * "12.00" gives "12".
	 */
	public String compress(String displayValue) {
      StringBuffer sb = new StringBuffer();
      if (displayValue.length() == 0) {
        return sb.toString();
      }
      sb.append(displayValue);
      scale(sb);
      
      String ret = sb.toString().replace(getDecimalPoint(),getDefaultDecimalSeparator());
      
      for (int i = _digitsAfterDecimal; i >= 1; i--) {
        int index = ret.length() - i;
        boolean allZeros = true;
        for (int j = index; j < ret.length(); j++) {
          if (ret.charAt(j) != '0') {
            allZeros = false;
            break;
          }
        
        }
        if (allZeros) {
          return ret.substring(0,ret.length()- i - (i == _digitsAfterDecimal?1:0));
        }
      }
      return ret;
    }
        
  
	/**
	 * sb should start empty, since scale rounds its whole content. The currency symbol goes before
	 * or after the rounded number, then group separators go into the integer part.
	 */
	public void postFormat(String displayValue, StringBuffer sb) {
		if (displayValue.length() == 0) {
			sb.setLength(0);
			return;
		}
		sb.append(displayValue);
		scale(sb);
		String temp = sb.toString();
		sb.setLength(0);
		if (_currencySymbolLeads) {
			sb.append(_currencySymbol);
		}
		int start = sb.length();
		sb.append(temp);
		if (!_currencySymbolLeads) {
			sb.append(_currencySymbol);
		}
		int end = temp.indexOf(_decimalPoint);        
		if (end == -1) {
			end = temp.length();
		}
		int nbrStart =0;
		int length = temp.length();
		while (nbrStart < length && !Character.isDigit(temp.charAt(nbrStart))) {
			nbrStart++;
		}
		// A separator goes before each integer digit, except the first (nbrStart skips a sign),
		// whose distance from the point is a multiple of the grouping size; start tracks that
		// index in sb, one further per insertion. Size 3 with "$" turns "1234567.89" into
		// "$1,234,567.89".
		for (int i = 0; i < end; i++, start++) {
			if ( _commas && i > nbrStart && i % defDecimalFormat.getGroupingSize() == end % defDecimalFormat.getGroupingSize()) {
				sb.insert(start++, _separator);
			}
		}
		if (debug) {
			System.out.println("postformat : "+sb);
		}
	}
  
	public void cut(StringBuffer sb,int nbrStart, int nbrEnd) {
		clearSelectedText(nbrStart,nbrEnd,sb,true);
	}
  
	/**
	 * Keeps the clipboard's digits, plus decimal points when the text has none, and splices them
	 * over nbrStart to nbrEnd of the current text; if nothing is kept, sb changes only through ATM
	 * normalization.
	 */
	public void paste(StringBuffer sb, String clipTxt, int startSel, int nbrStart, int nbrEnd) {
      String old = sb.toString();
      int decimalPt = old.indexOf(_decimalPoint);
      StringBuffer clip = new StringBuffer();
      int length = clipTxt.length();
      for (int i=0; i < length; i++) {
        char c = clipTxt.charAt(i);
        if (Character.isDigit(c) || (decimalPt == -1  && _decimalPoint == c)) {
          clip.append(c);
        }        
      }
      if (clip.length() > 0) {
        clearSelectedText(nbrStart, nbrEnd, sb,false);
        sb.setLength(0);
        sb.append(old.substring(0, nbrStart) + clip.toString() + old.substring(nbrEnd,old.length()));
      }
      if (_ATMmode) {
        normalize(sb);
      }
    }
  
  
  /**
   * Removes nbrStart to nbrEnd by prefixing the remaining text and cutting to its length: "12.34"
   * minus 1 to 3 gives "134", then "1.34" in ATM mode when normalizing. Empty or reversed ranges
   * do nothing.
   */
  void clearSelectedText(int nbrStart, int nbrEnd,StringBuffer sb,boolean normalizeFlag) {
    int selectionSize = (nbrEnd - nbrStart);
    if (selectionSize > 0){
      String old = sb.toString();
      int origLen = sb.length();
      sb.insert(0, old.substring(0,nbrStart) + old.substring(nbrEnd));
      sb.setLength(origLen - selectionSize);
      if (_ATMmode && normalizeFlag) {
        normalize(sb);
      }
    } 
  }
  /**
   * Moves the decimal point to _digitsAfterDecimal places from the end, left-padding zeros when
   * digits are short, then strips leading zeros but the one before the point; with two digits
   * ".50" becomes "0.50".
   */
  private void normalize(StringBuffer sb) {
      int decimalPt = sb.toString().indexOf(_decimalPoint);
      int min = sb.toString().length() - 1 - _digitsAfterDecimal;
      if (decimalPt != min || decimalPt < 1) {
        if (decimalPt != -1) {
          deleteChar(sb,decimalPt);
          min--;
        }
        while (min++ < 0) {
          sb.insert(0,'0');
        }
        sb.insert(sb.length() - _digitsAfterDecimal,_decimalPoint);
      }
      
      //leading zeros
      while (sb.charAt(0) == '0' && sb.charAt(1) != _decimalPoint) {
        deleteChar(sb,0);
      }
    } 
    
  private void scale(StringBuffer sb) {
    
    if (sb.length() == 0) {
      sb.setLength(0);
      return;  
    }
    String old = sb.toString();
    //escape the grouping separator if different from default
    char tilde = '~';
    // The custom grouping separator waits on '~' while decimal points are swapped, so it cannot
    // mix with them: in a locale using '.' and ',', custom ',' decimal and '.' grouping turn
    // "1.234,5" into "1,234.5".
    if (_separator != getDefaultGroupingSeparator()) {
      old = old.replace(_separator,tilde);
    }
    //change the decimal point if different 
    if (_decimalPoint != getDefaultDecimalSeparator()) {
      old = old.replace(_decimalPoint,getDefaultDecimalSeparator());
    }
    //reinstate the grouping separator if different
    if (_separator != getDefaultGroupingSeparator()) {
      old = old.replace(tilde,getDefaultGroupingSeparator());
    }
    
    Number num = null;
    try {
     num = defDecimalFormat.parse(old);
    } catch (Exception e) {
      throw new NumberFormatException(e.getMessage());
    }
    String oldDouble = numberToString(num);
    
    // Rounds half-up, e.g. 1234.567 to 1234.57 with two digits.
    BigDecimal bd = new BigDecimal(oldDouble);
    //4 is BigDecimal.ROUND_HALF_UP
    bd = bd.setScale(_digitsAfterDecimal,4);
    
    old = bd.toString();    
    // With zero digits BigDecimal has no point, so one is appended and kept, giving "12.".
    int decimalPt = old.indexOf('.');
    if (decimalPt == -1) {
      old = old + '.';
      decimalPt = old.indexOf('.');
    }
    while (old.length() - decimalPt <= _digitsAfterDecimal) {
      old = old + 0;
    }
    
    if (_decimalPoint != '.') {
      old = old.replace('.' ,_decimalPoint);
    }
  
  
    if (debug) {
      System.out.println("scale : "+old);
    }
  
    sb.setLength(0);
    sb.append(old);  
  }

  /**
   * Expands exponent notation into plain digits, keeping any minus sign: "1.2345E2" gives "123.45"
   * and "1.5E-4" gives "0.00015", a negative exponent n putting |n|-1 zeros after "0.".
   */
  public static String numberToString(Number num) {
    String ret = num.toString().toUpperCase();
    int index = ret.indexOf('E');
    if (index != -1) {
      int decimalPt = ret.indexOf('.');
      String exp = ret.substring(index + 1);
      int shift = new Integer(exp).intValue();
      StringBuffer sb = new StringBuffer();
      if (shift >= 0) {
        sb.append(ret.substring(0,decimalPt));
        String right = ret.substring(decimalPt + 1 ,index);
        while (shift > right.length()) {
          right = right + 0;
        }
        sb.append(right.substring(0,shift));
        if (right.length() > shift) {
          sb.append('.');
          sb.append(right.substring(shift));
        }
      } else {
        int sign = ret.startsWith("-") ? 1 : 0;
        sb.append(ret.substring(0,sign));
        sb.append(0);
        sb.append('.');
        for (int i=0, j = Math.abs(shift) - 1; j >  i; i++) {
          sb.append(0);
        }
        sb.append(ret.substring(sign,decimalPt));
        sb.append(ret.substring(decimalPt+1,index));
      }
      ret = sb.toString();
    }
    return ret;
  }
  
  
  /**
   * Removes one character the same prefix-and-truncate way as clearSelectedText; out-of-range
   * indexes are ignored.
   */
  void deleteChar(StringBuffer sb,int num) {
    int origLen = sb.length();
    if (num < 0 || num >= origLen)
      return;
    String old = sb.toString();
    sb.insert(0,old.substring(0,num) + ((num < origLen - 1)?old.substring(num+1):""));
    sb.setLength(origLen - 1);
    
  }
    
  public static char getDefaultDecimalSeparator() {
    return defDecimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
  }
    
  public static char getDefaultGroupingSeparator() {
    return defDecimalFormat.getDecimalFormatSymbols().getGroupingSeparator();
  }
  
 
  
}
