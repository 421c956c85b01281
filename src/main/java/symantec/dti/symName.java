/*
 * Holds one name line drawn in a box: setFont centres it horizontally, moveUp scrolls it, and
 * onScreen tests y against height. setFont has to precede paint.
 */
package symantec.dti;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class symName
{
  String name;
  int width, height;
  int x,y;
  int index;
  Font f;
  
  public symName(String _name, int _width, int _height, int _y)
  {
    name = _name;
    width = _width;
    height = _height;
    y = _y;
  }
  
  public void setFont(Font _f, FontMetrics fm, int _index)
  {
    f = _f;
    // center the name horizontally
    x = (int) (( (double) width - fm.stringWidth(name)) / 2.0);
    
    index = _index;
  }
  
  public int index()
  {
    return index;
  }
  
  public void moveUp(int dy)
  {
    y -= dy;
  }
  
  public boolean onScreen()
  {
    return (y < height);
  }
  
  public void paint(Graphics g)
  {
    g.setFont(f);
    g.drawString(name, x, y);    
  }    
}
