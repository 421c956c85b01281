/*
 * Describes a server handed out by the scheduler. Its fields are decoded and encoded in one fixed
 * order that both methods must keep in step.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservAvail implements Serializeable
{
 public int token;
 public String sched_name;
 /* name of server scheduler */
 public String server_name; /* name of available server */
 public String[] libs; /* current indexed libraries */
 public short num_libs; /* number of indexed libraries */
	/**
	 * decode always reads exactly 4 address bytes, while encode writes whatever array is set, so
	 * addr must hold 4 bytes for the peer to read the following fields in line.
	 */
	public byte[] addr;
 public int port;
 public int prog;
 public int exec_port;
 public int done_scheduling;
 
 public void decode( PktInStream pktin ) {
  int libs_len;
 
  this.token=pktin.get_word();
  this.sched_name = pktin.get_string();
  this.server_name = pktin.get_string();
  libs_len = pktin.get_word();
  // A libs length of 0 is read back as a null array, and no strings are consumed.
  if( libs_len == 0 ) { /*  Null array */ this.libs = null ;}
  else {
    this.libs = pktin.get_string_array( libs_len );
  };
  // num_libs is a separate short on the wire and is not derived from the libs array.
  this.num_libs = pktin.get_short();
  
  this.addr = pktin.get_byte_array(4);
  this.port = pktin.get_word();
  this.prog = pktin.get_word();
  this.exec_port = pktin.get_word();  
  this.done_scheduling = pktin.get_word();
 }
 public void encode( PktOutStream pktout ) {
      pktout.put_word( this.token );
	  pktout.put_string( this.sched_name );
	  pktout.put_string( this.server_name );
	  if( this.libs == null ) {
		  pktout.put_word( 0 );
	  }
	  else {
		  pktout.put_word( this.libs.length );
		  pktout.put_string_array( this.libs );
	  };
      pktout.put_short( this.num_libs );      
	  pktout.put_byte_array(this.addr);
	  pktout.put_word(this.port);
	  pktout.put_word(this.prog);
	  pktout.put_word(this.exec_port);
	  pktout.put_word(this.done_scheduling);
 }
 
}
