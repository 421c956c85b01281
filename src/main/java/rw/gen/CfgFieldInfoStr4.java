/*
 * A linked field-descriptor node. It has fewer fields than CfgFieldInfoStr, and flags is a 16-bit
 * short. The next node is written in full after a presence word and before this node's own fields,
 * so each link adds one level of recursion. decode always reads info as three strings.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CfgFieldInfoStr4 implements Serializeable
{
  public CfgFieldInfoStr4 next;
  public String           name;
  public String[]         info;
  public String           format;
  public int              num_bytes;
  public short            flags;
  public byte             id;
  public byte             type;


  public CfgFieldInfoStr4()
  {
  }


  public void decode(PktInStream msg)
  {
    int array_len;

    // Any nonzero word means a next node follows; encode writes 1.
    array_len         = msg.get_word();
    if (array_len == 0) {
      next = null;
    }
    else {
      next = new  CfgFieldInfoStr4();
      next.decode(msg);
    }
    name              = msg.get_string();
    info              = msg.get_string_array(3);
    format            = msg.get_string();
    num_bytes         = msg.get_word();
    flags             = msg.get_short();
    id                = msg.get_byte();
    type              = msg.get_byte();
  }


  public void encode(PktOutStream msg)
  {
    if (next == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(1);
      next.encode(msg);
    }
    msg.put_string(name);
    msg.put_string_array(info);
    msg.put_string(format);
    msg.put_word(num_bytes);
    msg.put_short(flags);
    msg.put_byte(id);
    msg.put_byte(type);
  }
}
