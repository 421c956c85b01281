/*
 * A linked list of directory entries for the packet stream. Each entry writes a presence word and
 * the full next entry first, then its own fields. file_specs is sent as a count and strings, with
 * zero decoding as null. variables is one optional DocField behind a presence word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CfgFilePathStr implements Serializeable
{
  public CfgFilePathStr next;
  public String         dir;
  public String[]       file_specs;
  public String         parser_start_state;
  public DocField       variables;
  public int            num_file_specs;
  public short          path_num;
  public short          flags;


  public CfgFilePathStr()
  {
  }


  public void decode(PktInStream msg)
  {
    int array_len;

    array_len         = msg.get_word();
    if (array_len == 0) {
      next = null;
    }
    else {
      next = new  CfgFilePathStr();
      next.decode(msg);
    }
    dir                = msg.get_string();
    // This word is a string count, unlike the presence words around it.
    array_len          = msg.get_word();
    if (array_len == 0) {
      file_specs = null;
    }
    else {
      file_specs = msg.get_string_array(array_len);
    }
    parser_start_state = msg.get_string();
    array_len          = msg.get_word();
    if (array_len == 0) {
      variables = null;
    }
    else {
      variables = new  DocField();
      variables.decode(msg);
    }
    // num_file_specs travels apart from the file_specs count and is never checked against it.
    num_file_specs     = msg.get_word();
    path_num           = msg.get_short();
    flags              = msg.get_short();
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
    msg.put_string(dir);
    if (file_specs == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(file_specs.length);
      msg.put_string_array(file_specs);
    }
    msg.put_string(parser_start_state);
    if (variables == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(1);
      variables.encode(msg);
    }
    msg.put_word(num_file_specs);
    msg.put_short(path_num);
    msg.put_short(flags);
  }
}
