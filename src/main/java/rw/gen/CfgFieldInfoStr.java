/*
 * One node in a linked list of field descriptors sent over the packet stream. Before its own
 * fields, a node writes a presence word and then, if set, the whole next node. The chain is
 * therefore encoded and decoded recursively head first, one call level per node. info is always
 * read back as exactly three strings.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CfgFieldInfoStr implements Serializeable
{
  public CfgFieldInfoStr next;
  public String          name;
  public String[]        info;
  public String          also_index_as;
  public String          default_value;
  public String          format;
  public int             num_bytes;
  public int             flags;
  public byte            id;
  public byte            type;
  public String          uf_name;
  public byte            precedence;


  public CfgFieldInfoStr()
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
      next = new  CfgFieldInfoStr();
      next.decode(msg);
    }
    name              = msg.get_string();
    info              = msg.get_string_array(3);
    also_index_as     = msg.get_string();
    default_value     = msg.get_string();
    format            = msg.get_string();
    num_bytes         = msg.get_word();
    flags             = msg.get_word();
    id                = msg.get_byte();
    type              = msg.get_byte();
    uf_name           = msg.get_string();
    precedence        = msg.get_byte();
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
    // The order of the field writes below must match the order of the reads in decode.
    msg.put_string(name);
    msg.put_string_array(info);
    msg.put_string(also_index_as);
    msg.put_string(default_value);
    msg.put_string(format);
    msg.put_word(num_bytes);
    msg.put_word(flags);
    msg.put_byte(id);
    msg.put_byte(type);
    msg.put_string(uf_name);
    msg.put_byte(precedence);
  }
}
