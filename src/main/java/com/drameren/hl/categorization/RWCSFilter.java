package com.drameren.hl.categorization;

import com.drameren.hl.RWBadParametersException;
import com.drameren.hl.RWException;
import com.drameren.hl.RWRuntimeException;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrName;
import com.drameren.hl.categorization.datatypes.RWCSObjAttrVal;

/**
 * The <code>RWCSFilter</code> contains an identifier that represents a
 * base filter class, which is inherited by objects such as
 * <code>RWCSAttrFilter</code>,<code>RWCSRelFilter</code> and
 * <code>RWCSAttrRetFilter</code>.
 * <P>
 */
public class RWCSFilter
{
  /**
   * This is the native handle from new_attr_filter. It is passed, with threadHandle, to every
   * native call and is freed in finalize. It stays 0 if the allocation throws.
   */
  private long filterHandle;
  /**
   * Every setter and the final free use the thread handle the filter was created with, even when
   * finalize runs on another thread.
   */
  private long threadHandle;

  protected native long new_attr_filter( long thread_hdl )
  throws RWRuntimeException, RWException;

  /**
   * Create a <code>RWCSFilter</code>.
   * @param thread_hdl A Thread Handle used to tie the
   *                   filter handle to the server thread that assigned it.
   * @exception RWException If a filter cannot be constructed.
   * @exception RWRuntimeException If memory cannot be allocated for a filter.
   */
  public
  RWCSFilter( long thread_hdl )throws RWException, RWRuntimeException
  {
    threadHandle = thread_hdl;
    filterHandle = new_attr_filter( thread_hdl);
  }

  protected native void free_attr_filter(long thread_hdl, long filt_hdl)
  throws RWRuntimeException, RWException;
  
  /**
   * Automatic destructor.  Frees the filter handle associated with
   * this object.
   * @undocumented
   */
  protected void finalize()
  throws RWException, RWRuntimeException
  {
    // The garbage collector calls this at an unspecified time, or never. Subclasses override it to
    // catch what this free throws.
    free_attr_filter(threadHandle, filterHandle);
  }
  

  /**
   * Get the value of the attribute filter handle.
   * @undocumented
   */
  public long
  getFiltHandle()
  {
    // The returned handle is valid only while this object is reachable. Once the object is
    // collected, finalize frees the handle, so callers must not keep the long on its own.
    return filterHandle;
  }


  /**
   * Native setters that set the value of the specified attribute filter
   * to the specified value.
   */
  protected native void set_filter_attr_str( long thrd_hdl, long filt_hdl,
                                           java.lang.String attrName, java.lang.String attrVal)
  throws RWRuntimeException, RWException;
  
  protected native void set_filter_attr_int( long thrd_hdl, long filt_hdl,
                                           java.lang.String attrName, int attrVal)
  throws RWRuntimeException, RWException;
  
  protected native void set_filter_attr_bool( long thrd_hdl, long filt_hdl,
                                            java.lang.String attrName, boolean attrVal)
  throws RWRuntimeException, RWException;
  
  
  /**
   * Add an attribute name for a filter.
   * @param name The name of an attribute
   * ( <code>RWCSObjAttrName</code> ). Use the symbolic constant
   * <code>RWCSConstants.ALL_VALID_ATTRS</code> to return all valid
   * attributes.
   * @exception RWRuntimeException If attributes/categories are not 
   * initialized.
   * @exception RWException If there is difficulty adding an attribute.
   */
  public void set(RWCSObjAttrName name)
  throws RWException, RWRuntimeException
  {
    // Validate paramaters
    if (name == null) {
      // This check runs before any native call, so a null name adds nothing to the filter.
      throw new RWBadParametersException("BAD PARAMETER: attrName is null");
    }
        
    // A null value adds only the attribute name.
    set_filter_attr_str(threadHandle, filterHandle, name.valueOf(), null);
  }


  /**
   * Set the value of the specified attribute filter to the specified value
   * @param name The name of an attribute
   * ( <code>RWCSObjAttrName</code> ). Use the symbolic constant
   * <code>RWCSConstants.ALL_VALID_ATTRS</code> to return all valid 
   * attributes.
   * @param val The attribute filter value
   * ( <code>RWCSObjAttrVal</code> ).
   * @exception RWRuntimeException If attributes/categories are not 
   * initialized, or the value type is not string, integer or boolean.
   * @exception RWException If the value is out of range of the attribute 
   * filter.
   */
  public void set(RWCSObjAttrName name, RWCSObjAttrVal val)
  throws RWException, RWRuntimeException
  {
    // Validate paramaters
    if (name == null) {
      throw new RWBadParametersException("BAD PARAMETER: attrName is null");
    }
    if (val == null) {
      throw new RWBadParametersException("BAD PARAMETER: attrVal is null");
    }
    
	// Codes STRING, INT and BOOLEAN select the string, integer and boolean setter. Any other code throws before
	// a native call, leaving the filter unchanged.
	switch( val.getType() ) {
        case RWCSObjAttrVal.STRING:
          set_filter_attr_str( threadHandle, filterHandle, name.valueOf() ,
                               val.getStringVal() );
          break;
        case RWCSObjAttrVal.INT:
          set_filter_attr_int( threadHandle, filterHandle, name.valueOf() , 
                               val.getIntVal() );
          break;
        case RWCSObjAttrVal.BOOLEAN:
          set_filter_attr_bool( threadHandle, filterHandle, name.valueOf() ,
                                val.getBooleanVal() );
          break;
        default:
          throw new RWRuntimeException( "Undefined attribute filter value type" );
    }
  }

  
 }
