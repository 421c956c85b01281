package rw.exec;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import rw.gen.Exec;
import rw.gen.ExecClient;
import rw.gen.ProgStatus;
import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.RpcException;
import rw.rpc.XPort;

/**
 * ExecConnect objects are used to connect to programs, via the exec dameon.
 */
public class ExecConnect
{
  protected ComPorts com_ports;
  protected XPort    exec_xport;
  protected ExecClient exec_clnt_id;
  protected Address addr;


  public ExecConnect(ComPorts comports)
  {
    com_ports    = comports;
    exec_xport   = null;
    exec_clnt_id = null;
    addr         = null;
  }


  public ExecConnect(ComPorts comports, String hostname, int port)
    throws ExecRpcException
  {
    this(comports);
    open_exec_client(hostname, port);
  }


  public void close()
  {
    if (exec_clnt_id != null)
      exec_clnt_id.close();
    exec_clnt_id = null;
    exec_xport   = null;
    addr         = null;
  }


  /**
   * Fill in the instance of the specified untyped client object so that
   * it target server "program" listening at the Exec host and port.
   */
  public void connect_program_client(String program, Client clnt_id)
    throws ExecRpcException {

    addr.set_program(program);

    if (program == null)  throw new ExecRpcException("Program must be specified ("
						     + addr.toString() + ")");
    ProgStatus prog_stat;
    try {
      prog_stat = exec_clnt_id.exec_program_addr_clnt_1(program);
      if (prog_stat.err_code != Exec.EXEC_OK)  throw new ExecRpcException(prog_stat.err_descr);

      String version = exec_clnt_id.exec_version_clnt_1();
      if (version.charAt(0) < '\u0005') {
	throw(new ExecRpcException("Server version mismatch:  Vers=" + version
				   + " (" + addr.toString() + ")"));
      }
    } catch (RpcException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.toString() + ")"));
    }

    clnt_id.connect_client(exec_xport, prog_stat.addr.rtr_prog_num);
    clnt_id.set_program_name(program);
  }


  public ExecClient get_exec_clnt_id()
  {
    return(exec_clnt_id);
  }


  public void open_exec_client(String hostname, int port)
    throws ExecRpcException {

    if (addr == null)  addr = new Address((String) null);
    addr.set_host(hostname);
    addr.set_port(port);
    try {
      InetAddress host = InetAddress.getByName(addr.get_host());
      XPort xport = com_ports.find_xport(host, port);
      if (xport != null) {
	exec_xport = xport;
      }
      else {
	exec_xport = new XPort(com_ports);
	exec_xport.open(host, addr.get_port());
      }

      if (exec_clnt_id == null)  exec_clnt_id = new ExecClient(com_ports);
      exec_clnt_id.set_program_name("execd");
      exec_clnt_id.connect_client(exec_xport, 0);
      return;
    } catch (SecurityException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.hostToString() + ")"));
    } catch (UnknownHostException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.hostToString() + ")"));
    } catch (IOException e) {
      throw(new ExecRpcException(e.getMessage() + " (" + addr.hostToString() + ")"));
    }
  }
}
