/*
 * Draws one line of text over a white copy offset one pixel right and down, giving a shadowed
 * label. setLabel, setFont, setForeground and setSize all route through setBounds. Once a font is
 * set, setBounds ignores the requested width and height, sizes the component to the text, and
 * updates the baseline that paint uses.
 */
package symantec.itools.wizards.bean;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 *
 * A transparent text label 
 * 
 */

public class TransparentLabel extends Component {

    
    private String label = "Transparent Label";

    /**
     * Y offset passed to drawString; it stays 10 until a font is known, then becomes font height
     * minus descent, for example 17 - 4 = 13.
     */
    private int nBaseline = 10;

    public void paint(Graphics graphics) {
        graphics.setFont(getFont());
        graphics.setColor(Color.white);
        // The white copy is drawn first, so the foreground text lies on top of it.
        graphics.drawString(label, 1, nBaseline + 1);
        graphics.setColor(getForeground());
        graphics.drawString(label, 0, nBaseline);
    }

    public String getLabel() {
        
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        // Zero width and height are placeholders that setBounds replaces with the text size when a
        // font is set.
        setBounds(getLocation().x, getLocation().y, 0, 0);
        repaint();
    }

    public void setBounds(int nX, int nY, int nWidth, int nHeight) {
        if (getFont() != null) {
            FontMetrics fm = getFontMetrics(getFont());
            // Height minus descent puts the text's baseline so its descenders end at the bottom
            // edge.
            nBaseline = fm.getHeight() - fm.getDescent();
            super.setBounds(nX, nY, fm.stringWidth(label), fm.getHeight());
        } else
            super.setBounds(nX, nY, nWidth, nHeight);
    }
    
    public void setFont(Font font) {
        super.setFont(font);
        setBounds(getLocation().x, getLocation().y, 0, 0);
        repaint();
    }
    
    public void setForeground(Color c) {
        super.setForeground(c);
        setBounds(getLocation().x, getLocation().y, 0, 0);
        repaint();
    }

    public void setSize(int nWidth, int nHeight) {
        setBounds(getLocation().x, getLocation().y, nWidth, nHeight);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() {       
        FontMetrics fm = getFontMetrics(getFont());    
        return new Dimension(fm.stringWidth(label), fm.getHeight());
    }
}
