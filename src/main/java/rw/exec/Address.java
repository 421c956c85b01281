/*
 * Holds a program name, host and port. They are filled either by parsing a "program@host:port"
 * string or from four raw address bytes and a port. The getters fall back to "localhost" and
 * Exec.DEFAULT_EXEC_INET_PORT when host is null or port is zero, while toString shows a missing
 * program as "none" and a missing host as "localhost".
 */
package rw.exec;

import rw.gen.Exec;

/**
 * This class is used to hold an address expressed in the form "program[@host:port], where each element is ptional.
 */
public class Address {
  public String program;
  public String host;
  public int port;


  public Address(String address) {
    parse_prog_host_port(address);
  }


  public Address(byte[] ip_addr_parts, int port) {
    // Each byte is masked with 0xFF so signed values print unsigned, e.g. byte -64 becomes 192.
    // The array needs at least four entries, and program stays null.
    host = (new StringBuffer(Integer.toString(ip_addr_parts[0] & 0xFF))
	    .append(".").append(Integer.toString(ip_addr_parts[1] & 0xFF))
	    .append(".").append(Integer.toString(ip_addr_parts[2] & 0xFF))
	    .append(".").append(Integer.toString(ip_addr_parts[3] & 0xFF)).toString());
    this.port = port;
  }


  public String get_host() {
    return ((host != null) ? host : "localhost");
  }


  public int get_port() {
    return ((port != 0) ? port : Exec.DEFAULT_EXEC_INET_PORT);
  }


  public String get_program() {
    return (program);
  }


  public String hostToString() {
    return (new StringBuffer(((host != null) ? host : "localhost"))
	    .append(":").append(port).toString());
  }


  /**
   * Resets all three fields first, so a null input leaves program and host null and port at the
   * default. Examples: "p@h:99" gives p, h and 99; "h:99" with no '@' puts h in program, not host;
   * "1234" sets only the port; "name" fails parseInt and becomes the program; a port text that is
   * not a number gives the default port.
   */
  public void parse_prog_host_port(String sysnam) {
    String host_port;
    int    index;
    program = null;
    host    = null;
    port    = Exec.DEFAULT_EXEC_INET_PORT;
    if (sysnam == null)  return;
    index = sysnam.indexOf('@');
    int strlen = sysnam.length();

    if (index != -1) {
      program   = sysnam.substring(0, index);
      host_port = ((strlen > (index + 1)) ?  sysnam.substring(index + 1, strlen)
		   :  null);
    }
    else  host_port = sysnam;

    if (host_port != null) {
      index = host_port.indexOf(':');
      strlen = host_port.length();
      if (index != -1) {
	if (program == null)  program = host_port.substring(0, index);
	else  host = host_port.substring(0, index);
	if (strlen > (index + 1)) {
	  try { port = Integer.parseInt(host_port.substring(index + 1, strlen)); }
	  catch (NumberFormatException err) { port = Exec.DEFAULT_EXEC_INET_PORT; }
	}
      }
      else {
	try { port = Integer.parseInt(host_port); }
	catch (NumberFormatException err) {
	  if (program == null)  program = host_port;
	  else  host = host_port;
	  port = Exec.DEFAULT_EXEC_INET_PORT;
	}
      }
    }
  }


  public void set_host(String host) {
    this.host = host;
  }


  public void set_port(int port) {
    this.port = port;
  }


  public void set_program(String program) {
    this.program = program;
  }


  public String toString() {
    String prog_string = ((program != null) ? program : "none");
    String host_string = ((host != null) ? host : "localhost");
    return(new StringBuffer(prog_string).append("@").append(host_string)
	   .append(":").append(port).toString());
  }
}
