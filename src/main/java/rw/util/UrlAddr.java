/*
 * Converts between URL text and address parts. One path fills fixed-size byte buffers for
 * protocol, host, port and object text. The other parses a URL string into the host, port and
 * program of an Address. The buffers are allocated once in the constructor and cleared before each
 * fill.
 */
package rw.util;

import rw.exec.Address;
import rw.gen.Exec;
import rw.gen.UrlAddress;

/** helper class for reading url addresses and translating into connection address. */

public class UrlAddr extends UrlAddress {

  public UrlAddr() {
    this(null, null, 0, null);
  }

  public UrlAddr(String proto, String host, int port, String object)
  {
    this.proto = new byte[80];
    this.host = new byte[256];
    this.port = new byte[16];
    this.object = new byte[1024];

    make_url_addr(proto, host, port, object);
  }

  /**
   * Returns the text after the first "lib/" found, e.g. "x/lib/foo" matches at index 2 and gives
   * "foo"; returns null when no match is found.
   */
  public static String get_lib_name_from_url(String library) {
    int total_len = library.length();
 
    for (int i = 0; i < total_len - 4; i++) {
      if(library.charAt(i) == 'l' &&
         library.charAt(i+1) == 'i' &&
         library.charAt(i+2) == 'b' &&
         library.charAt(i+3) == '/') {
        return library.substring(i+4, total_len);
      }
    }
    return null;
  }

  /**
   * Each buffer is zeroed and then written from offset 0, so any bytes past the copied text stay
   * zero; a port of 0 leaves the port buffer all zero.
   */
  public void make_url_addr(String proto, String host, int port, String object) {
    /* Clear the bytes */

    zero_bytes(this.proto);
    zero_bytes(this.host);
    zero_bytes(this.port);
    zero_bytes(this.object);

    /* Copy the strings */

    if (proto != null) {
      proto.getBytes(0, proto.length(), this.proto, 0);
    }
    if (host != null) {
      host.getBytes(0, host.length(), this.host, 0);
    }
    if (port != 0) {
      String port_str = Integer.toString(port);
      port_str.getBytes(0, port_str.length(), this.port, 0);
    }
    if (object != null) {
      object.getBytes(0, object.length(), this.object, 0);
    }
  }

  public static void set_addr_from_url(Address addr, String url) {
    int length = url.length();
    /* Find the host name */

    int i = url.indexOf((int) ':') + 3;
    int j = i;
    int k;  

    for (k = j; (k < length) && (url.charAt(k) != ':') && (url.charAt(k) != '/');k++); 
    addr.set_host(url.substring(j, k));

    /* Find the port to be used */

    for(j = k; (j < length) && (url.charAt(j) != '/');j++); 
    // A missing or non-numeric port falls back to DEFAULT_EXEC_INET_PORT.
    if ((k < length) && (url.charAt(k) == ':')) {
      try {
        addr.set_port(Integer.parseInt(url.substring(k+1, j)));
      } catch (NumberFormatException nfe) {
        /* Use a default port */
        addr.set_port(Exec.DEFAULT_EXEC_INET_PORT);
      }
    } else {
      addr.set_port(Exec.DEFAULT_EXEC_INET_PORT);
    }

    /* Find the rw program to be used */

    for (k = j+1; (k < length) && (url.charAt(k) != '/'); k++) 
      ;

    // With no slash after the host, the program is empty.
    addr.set_program(j < length ? url.substring(j+1, k) : "");
  }

  private static void zero_bytes(byte[] bytes) {
    for(int i = 0; i < bytes.length; i++) { 
      bytes[i] = (byte)0;
    }
  }
}
