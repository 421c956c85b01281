/*
 * Design-time adapter that creates a Wizard inside a container and passes simulated clicks to it.
 * Property listing, code template and property get/set all defer to the panel superclass.
 * CreateComponent has to run before mouseClick, since mouseClick dispatches to m_Component.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import symantec.itools.awt.Wizard;

public class WizardDesignTimeInterface extends StdAwtPanelDesignTimeInterface
{
  /**
   * Dispatches a press and then a release at the same point, each with click count 1 and no
   * modifiers, so the wizard sees a full click; the result is always true.
   */
  public boolean mouseClick(int nX, int nY)
  {
    MouseEvent event;   
    event = new MouseEvent(m_Component,MouseEvent.MOUSE_PRESSED,
        0,0,nX,nY,1,false);
    m_Component.dispatchEvent(event);
    event = new MouseEvent(m_Component,MouseEvent.MOUSE_RELEASED,
        0,0,nX,nY,1,false);
    m_Component.dispatchEvent(event);
    return true;
  }

  public Vector GetPropertyList()
  {
    return super.GetPropertyList();
  }

  public String GetCodeTemplate()
  {
    return super.GetCodeTemplate();
  }

  public Component CreateComponent(
    String sComponentType,
    Container container,
    Point location, 
    Dimension size,
    int nNumberObjectsInContainer,
    String sConstraint)
  {
    m_Component = new Wizard();
    if (m_Component != null)
    {
      m_Component.setBounds(location.x,
        location.y,
        size.width,
        size.height);
      // A non-empty constraint selects the add overload that hands it to the layout; both branches
      // insert at index nNumberObjectsInContainer.
      if(sConstraint!=null && sConstraint.length() > 0)
        container.add(m_Component, sConstraint, nNumberObjectsInContainer);
      else
        container.add(m_Component,nNumberObjectsInContainer);
    }
    return m_Component;
  }

  public void SetProperty(int nPropertyID, Object value)
  { 
    super.SetProperty(nPropertyID, value);
  }

  public Object GetProperty(int nPropertyID)
  {
    return super.GetProperty(nPropertyID);
  }
}
