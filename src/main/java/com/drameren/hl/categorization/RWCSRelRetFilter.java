package com.drameren.hl.categorization;

import com.drameren.hl.RWException;
import com.drameren.hl.RWRuntimeException;

/**
 * The <code>RWCSRelRetFilter</code> contains an identifier that represents
 * a category relationship return filter.
 * <P>
 */
public class RWCSRelRetFilter extends RWCSFilter
{  
  /**
   * Create a <code>RWCSRelRetFilter</code>.
   * @param thread_hdl A thread handle used to tie the
   *                   filter handle to the server thread that assigned it.
   *
   * @exception RWException If a filter cannot be constructed.
   * @exception RWRuntimeException If memory cannot be allocated for a filter.
   */
  public
  RWCSRelRetFilter( long thread_hdl )throws RWException, RWRuntimeException
  {
    // This class differs from RWCSFilter only in type. The base constructor allocates the native
    // handle with the given thread handle.
    super(thread_hdl);
  }

  /**
   * Automatic destructor.  Frees the filter handle associated with
   * this object, printing any error instead of rethrowing it.
   */
  protected void
  finalize()
  {
      // This override declares no exceptions, so both failure types from freeing the handle are
      // caught here. Each is printed with its stack trace and dropped.
      try{
          super.finalize() ;
      }catch (RWException e)
      {
          System.out.println("Error on finalize: "+e.getMessage());
          e.printStackTrace();
      }catch (RWRuntimeException e)
      {
          System.out.println("Error on finalize: "+e.getMessage());
          e.printStackTrace();
      }
  }
}
