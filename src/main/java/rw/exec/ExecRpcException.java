package rw.exec;

/**
 * This Exception is used to indicate rpc errors between the Exec and other
 * programs.
 */
public class ExecRpcException extends Exception
{
  public ExecRpcException(String err_descr)
  {
    super(err_descr);
  }
}
