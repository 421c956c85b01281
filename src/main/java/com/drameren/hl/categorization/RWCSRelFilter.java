package com.drameren.hl.categorization;

import com.drameren.hl.RWException;
import com.drameren.hl.RWRuntimeException;

/**
 * The <code>RWCSRelFilter</code> contains an identifier that represents
 * a category relationship filter, which can be used in 
 * Derived Category operations.
 * <P>
 */
public class RWCSRelFilter extends RWCSFilter
{
  /**
   * Create a <code>RWCSRelFilter</code>.
   * @param thread_hdl A Thread Handle used to tie the
   *                   filter handle to the server thread that assigned it.
   * @exception RWException If a filter cannot be constructed.
   * @exception RWRuntimeException If memory cannot be allocated for a filter.
   */
  public
  RWCSRelFilter( long thread_hdl )throws RWException, RWRuntimeException
  {
    // All native allocation happens in the RWCSFilter constructor. This class adds no fields, so
    // the filter and thread handles belong to the base class.
    super(thread_hdl);
  }

  /**
   * Automatic destructor.  Frees the filter handle associated with
   * this object, printing any error instead of rethrowing it.
   */
  protected void
  finalize()
  {
      // The base finalize throws the checked RWException, and this override declares none. Both
      // failure types from freeing the handle are therefore printed here with their stack trace
      // and swallowed.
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
