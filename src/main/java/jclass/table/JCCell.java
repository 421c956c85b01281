/*
 * Gathers what is needed to draw one table cell, then draws its content. setValues must run first:
 * it resolves span bounds, selection, font, border and alignment, sorts the value into image,
 * string or JCString, and measures it. For a spanned cell these are read from the span's first
 * cell. setForeground and setBackground then pick colours from that state, and draw paints the
 * content. Static helpers measure any cell value and decode alignment codes.
 */
package jclass.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import jclass.bwt.JCSerializable;
import jclass.util.JCString;

/** 
A cell in the table, identified by its row and column.

@see Table
*/
public class JCCell implements JCSerializable
{
    Table table = null;
    public int row = 0;
    public int column = 0;

    Clip clip;
    Graphics gc;
    Color fg;
    Color bg;
    Color top_shadow;
    Color bottom_shadow;
    Object value;
    String string;
    JCString jcstring;
    Image image;
    int str_width;
    int str_height;

    int x;
    int y;
    int width;
    int height;

    boolean spanned;
    int shadow_thickness;

    boolean selected;
    Font font;
    FontMetrics fm;
    int border;
    int sides;
    int alignment;
    int overflow_row;
    int overflow_col;
    /**
     * Fixed shadow colours for pure white and black backgrounds, where brighter() and darker()
     * would give little contrast.
     */
    private static final Color WHITE_BRIGHTER = new Color(200,200,200);
    private static final Color WHITE_DARKER = new Color(140,140,140);
    private static final Color BLACK_BRIGHTER = new Color(125,125,125);
    private static final Color BLACK_DARKER = new Color(75,75,75);
    private Rectangle bounds = new Rectangle();

    /**
     * Shared by all cells: the last font looked up and its metrics. Consecutive cells with the
     * same Font object, compared by reference, skip the toolkit call.
     */
    private static FontMetrics last_fm = null;
    private static Font last_font = null;

    JCCell(Clip c, int r, int col) { reset(c,r,col);};

    /**
     * Rebinds the cell to a clip and position so one object can be reused. Colours and value are
     * cleared; setValues refreshes the rest.
     */
    final JCCell reset(Clip c, int r, int col)
    {
	table = c.table;
	clip = c;
	row = r;
	column = col;

	fg = null;
	bg = null;	
	value = null;

	return this;
    }

    static final JCCell create(Clip c, int r, int col)
    {
	return new JCCell(c,r,col);
    }

    /**
     * Puts the cell's pixel bounds in rect and returns whether the cell lies in a span. For a
     * span, rect starts at the span's first cell and has the span's full size, and c records that
     * first cell in overflow_row/overflow_col. Otherwise those are set to -999.
     */
    final static boolean getBounds(Table t, JCCell c, int r, int col, Rectangle rect)
    {
	if (t.span_list.size() > 0) {
	    Dimension size = new Dimension();
	    JCCellRange range = new JCCellRange();
	    int ret = Span.find(t, r, col, range, size);
	    if (ret != -999) {
		if (c != null) {
		    c.overflow_row = range.start_row;
		    c.overflow_col = range.start_column;
		}
		Point pos = new Point(0,0);
		t.getPosition(range.start_row, range.start_column, pos);
		rect.reshape(pos.x, pos.y, size.width, size.height);
		return true;
	    }
	}
	if (c != null) {
	    c.overflow_col = -999;
	    c.overflow_row = -999;
	}
	t.getBoundsInternal(r,col,rect);
	return false;
    }
    
    static final boolean is_jcstring(Object value)
    {
	// Matches on the class name, so any class whose name contains JCString passes.
	if (value != null && value.getClass().getName().indexOf("JCString")!= -1)
	    return true;
	return false;
    }

    static final boolean has_jcstring(Table t, int r, int col)
    {
	Component handle = t.getComponent(r, col);
	// An embedded component, when present, takes the place of the cell's stored value; getValue
	// follows the same rule.
	Object value = handle!=null? handle:t.getCell(r, col);
	if (value!=null && value.getClass().getName().indexOf("JCString")!= -1)
	    return true;
	return false;
    }
    
    static final Object getValue(Table t, int r, int col)
    {
	Component handle = t.getComponent(r, col);
	return handle!=null ? handle:t.getCell(r, col);
    }

    final void setValues()
    {
	shadow_thickness = table.shadow_thickness;

	int value_row = row;
	int value_col = column;

	// Bounds come from the cell itself, but when it is spanned every attribute below is read from
	// the span's first cell.
	spanned = getBounds(table, this, value_row, value_col, bounds);
	x = bounds.x;
	y = bounds.y;
	width = bounds.width;
	height = bounds.height;
	
	if (spanned) {
	    value_row = overflow_row;
	    value_col = overflow_col;
	}
	selected = table.isSelected(value_row,value_col);

	Table t = table;
	Component handle = t.getComponent(value_row, value_col);
	value = handle!=null ? handle:t.getCell(value_row, value_col);
	jcstring = null;
	string = null;
	image = null;

	font = table.getFont(value_row, value_col);
	// Without a font the cell keeps its bounds and selection, but no metrics, border, typed value
	// or size are computed.
	if (font == null) return;

	if (font == last_font) {
	    fm = last_fm;	// cache font metrics for speed
	} else {
	    last_font = font;
	    last_fm = fm = table.getToolkit().getFontMetrics(font);
	}
	border = table.getBorderType(value_row,value_col);
	alignment = table.getAlignment(value_row,value_col);
	sides = table.getBorderSides(value_row,value_col);
	// Border type 0 forces no sides, whatever getBorderSides returned.
	if (border == 0) {
	    sides = 0;
	}

	// Component is tested before the JCString check, so a component leaves string, image and
	// jcstring all null. Any other unrecognised value is drawn through toString.
	if (value != null) {
	    if (value instanceof Image)
		image = (Image)value;
	    else if (value instanceof String)
		string = (String)value;
	    else if (value instanceof Component) {
		/* do nothing */
	    } else if (is_jcstring(value)) {
		jcstring = (JCString)value;
	    } else {
		string = value.toString();
	    }
	}

	// An empty string is dropped so draw paints nothing for it.
	if (string != null && string.length() == 0) {
	    string = null;
	}
	str_width = getWidth(table,fm,value,font);
	str_height = getHeight(table,fm,value,font);
    }

    /**
     * Needs selected and spanned from setValues. A selected cell uses selected_fg when it is set
     * and non-null, the cell's own foreground when it is set but null, and otherwise the
     * background, which inverts the colours.
     */
    final void setForeground()
    {
	int value_row = spanned ? overflow_row:row;
	int value_col = spanned ? overflow_col:column;

	if (selected) {
	    if (table.selected_fg_set) {
		if (table.selected_fg != null) {
		    fg = table.selected_fg;
		    return;
		}
		fg = table.getForeground(value_row, value_col);
		return;
	    }
	    fg = table.getBackground(value_row, value_col);
	    return;
	}    
	fg = table.getForeground(value_row,value_col);
    };

    final void setBackground()
    {
	int value_row = spanned ? overflow_row:row;
	int value_col = spanned ? overflow_col:column;
	if (selected) {
	    if (table.selected_bg_set) {
		if (table.selected_bg != null) {
		    bg = table.selected_bg; 
		} else
		    bg = table.getBackground(value_row, value_col);
	    } else
		bg = table.getForeground(value_row, value_col);
	} 
	// Unselected cells, and selected colours that came back null, fall back to the cell
	// background.
	if (bg == null)
	    bg = table.getBackground(value_row, value_col);

	// Shadows are derived from bg. With border type 5 both shadows take the foreground colour
	// instead, which also refreshes fg.
	if (border != 5) {
	    if (bg.equals(Color.white)) {
		top_shadow = WHITE_BRIGHTER;
		bottom_shadow = WHITE_DARKER;	
	    } else if (bg.equals(Color.black)) {
		top_shadow = BLACK_BRIGHTER;
		bottom_shadow = BLACK_DARKER;
	    } else {
		top_shadow = bg.brighter();
		bottom_shadow = bg.darker();
	    }
	} else {
	    setForeground();
	    top_shadow = bottom_shadow = fg;
	}
    };

    /**
     * Alignment codes 0 to 8 form a grid. code % 3 gives the column (0 left, 1 center, 2 right)
     * and code / 3 gives the row (0 top, 1 middle, 2 bottom); for example, 5 is right and middle.
     */
    static final boolean isRight(int align) {
	if (align == 2 ||
	    align == 5 ||
	    align == 8)
	    return true;
	return false;
    }

    static final boolean isCenter(int align) {
	if (align == 1 ||
	    align == 4 ||
	    align == 7)
	    return true;
	return false;
    }

    static final boolean isMiddle(int align) {
	if (align == 3 ||
	    align == 4 ||
	    align == 5)
	    return true;
	return false;
    }

    static final boolean isBottom(int align) {
	if (align == 6 ||
	    align == 7 ||
	    align == 8)
	    return true;
	return false;
    }	

    static final int getHeight(Table table, int r, int c)
    {
	Component handle = table.getComponent(r, c);
	return getHeight(table,null, 
 handle!=null ? handle:table.getCell(r,c),table.getFont(r,c));
    }

    /**
     * Height is the font's line height times the line count, which is one more than the number of
     * newlines, so "a\nb\n" counts three lines.
     */
    private static final int getHeight(FontMetrics fm, String string)
    {
	if (string == null || string.length() == 0)
	    return 0;

	int lines = 1;
	for (int i=0; i<string.length(); i++)
	    if (string.charAt(i)=='\n')
		lines++;	
	return fm.getHeight()*lines;
    }
    
    static final int getHeight(Table table, FontMetrics fm, 
			       Object value, Font font)
    {
	 if (fm == null) {
             fm = table.getToolkit().getFontMetrics(font);
         }
	 if (value instanceof String) {
             return getHeight(fm, (String)value);
         } else if (value == null) {
             return 0;
         } else if (value instanceof Image) {
             return ((Image)value).getHeight(null);
         } else if (value instanceof Component) {
             // Components are measured by preferred size plus one pixel. Images report -1 from
             // getHeight(null) while their size is not yet known.
             return ((Component)value).preferredSize().height + 1;
         } else if (is_jcstring(value)) {
	     return ((JCString)value).getHeight(table, font);
         } else {
             return getHeight(fm, value.toString());    
         }
    }


    private static final int getWidth(FontMetrics fm, String s)
    {
	if (s == null || s.length() == 0) {
	    return 0;
        }

	// The width of a multi-line string is its widest line: for "ab\nabcd" the loop measures "ab",
	// then the final line "abcd" sets the result.
	int newline = s.indexOf('\n');
	if (newline == -1)
	    return fm.stringWidth(s);	// doesn't contain a newline

	// multi-lined string: return width of largest string
	int maxwd = 0;
	int offset = 0;
	while ((newline = s.indexOf('\n', offset)) != -1) {
	    maxwd = Math.max(maxwd,
			     fm.stringWidth(s.substring(offset, newline)));
	    offset = newline+1;		// skip over newline char
	}
	return Math.max(maxwd,
			fm.stringWidth(s.substring(offset, s.length())));
    }

    static final int getWidth(Table table, int r, int c)
    {
	Component handle = table.getComponent(r, c);
	return getWidth(table,null, 
 handle!=null ? handle:table.getCell(r,c),table.getFont(r,c));
    }
    
    static final int getWidth(Table table, FontMetrics fm, 
			      Object value, Font font)
    {
	 if (fm == null) {
             fm = table.getToolkit().getFontMetrics(font);
         }

	 if (value instanceof String) {
             return getWidth(fm, (String)value);
         } else if (value == null) {
             return 0;
         } else if (value instanceof Image) {
             return ((Image)value).getWidth(null);
         } else if (value instanceof Component) {
             return ((Component)value).preferredSize().width + 1;
         } else if (is_jcstring(value)) {
	     return ((JCString)value).getWidth(table, font);
         } else {
             return getWidth(fm, value.toString());
         }
    }

    static final int LEFT = 0;
    static final int CENTER = 1;
    static final int RIGHT = 2;

    /**
     * Draws only the value, not the background or border. Horizontal alignment applies only to
     * JCString and multi-line strings; images and single-line strings start at r.x, and
     * single-line text takes its baseline from str_height.
     */
    final void draw(Graphics gc, Rectangle r, Rectangle cr)
    { 
	if (this.value == null) return;
	int h_align = LEFT; 
	if (isCenter (this.alignment)) 
	    h_align = CENTER;
	else if (isRight (this.alignment))
	    h_align = RIGHT;

	if (jcstring!=null) {
	    jcstring.setURLoffset(this.clip.horiz_origin,
				  this.clip.vert_origin);
	    jcstring.draw(clip, gc, r, h_align);
	} else if (this.image!=null) {
	    // handle the image here
	    gc.drawImage(this.image, r.x, r.y, clip);
	} else if (this.string!=null) {
	    // handle string here
	    if (this.string.indexOf('\n') != -1) {
		// handle multiline string line by line
		FontMetrics fm = gc.getFontMetrics();
		int pos = 0;
		int fmht = fm.getHeight();
		int y2draw = r.y;
		int newpos = 0;

		while ((newpos = this.string.indexOf('\n', pos)) != -1) { 
		    String sline = this.string.substring(pos, newpos);
		    int xval = 0;
		    // left justified
		    if (h_align == CENTER)
		      xval = (r.width - fm.stringWidth(sline))/2;
		    else if (h_align == RIGHT)
		      xval = r.width - fm.stringWidth(sline);

		    // Each line's baseline sits 4 pixels above the bottom of its fmht-high band: with fmht
		    // 15 and r.y 10, lines are drawn at y 21, 36, 51.
		    gc.drawString(sline, r.x + xval, y2draw + fmht - 4);
		    pos = newpos + 1;
		    y2draw += fmht;
		}
		// The text after the last newline is drawn here, because the loop only handles lines that
		// end in a newline.
		int xval = 0;
		String sline = this.string.substring(pos, this.string.length());
		// left justified
		if (h_align == CENTER)
		  xval = (r.width - fm.stringWidth(sline))/2;
		else if (h_align == RIGHT)
		  xval = r.width - fm.stringWidth(sline);

		gc.drawString(sline, r.x + xval, y2draw + fmht - 4);
	    }
	    else
		gc.drawString(this.string, r.x, r.y + this.str_height - 4);
	}
    };
}
