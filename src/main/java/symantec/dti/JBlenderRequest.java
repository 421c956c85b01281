package symantec.dti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Vector;

/** One request of the host and its reply, filled by GetRequest and read back by PutRequest. */
public class JBlenderRequest {
  public int m_request;
  public int m_result;
  public int m_param_int_1;
  public int m_param_int_2;
  public int m_param_int_3;
  public int m_param_int_4;
  public int m_param_int_5;
  public String m_param_str_1;
  public String m_param_str_2;
  public Object m_param_obj_1;
  public String m_codeTemplate;
  public boolean m_AbsOrRel;
  public JBlenderFrameCreateParams m_createFrameParams;
  public Frame m_frame;
  public Container m_panel;
  public ControlDesignTimeInterface m_designTimeInterface;
  public Vector m_propInfo;
  public Vector m_eventInfo;
  public Component m_Component;
}
