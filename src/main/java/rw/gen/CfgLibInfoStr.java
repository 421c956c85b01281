/*
 * A library configuration record for the packet stream. After seven strings, three optional parts
 * follow: variables, the head of the file_paths chain and the head of the fields chain. Each is
 * marked by a presence word, 1 on encode and any nonzero value on decode, and null when that word
 * is zero. The chains decode recursively from their heads, so long chains nest deeply. The numeric
 * fields follow in a fixed order that encode and decode must share.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CfgLibInfoStr implements Serializeable
{
  public String         name;
  public String         owner;
  public String[]       info;
  public String         path;
  public String         date_format;
  public String         parser_cmd_file;
  public String         index_dir;
  public DocField       variables;
  public CfgFilePathStr file_paths;
  public CfgFieldInfoStr fields;
  public int            total_field_size;
  public int            index_ram;
  public int            opt_idx_index_ram;
  public int            index_flags;
  public short          num_fields;
  public byte           num_sections;
  public byte           open_sections;
  public int            last_update;
  public int            is_conglomerate_library;


  public CfgLibInfoStr()
  {
  }


  public void decode(PktInStream msg)
  {
    int array_len;

    name                    = msg.get_string();
    owner                   = msg.get_string();
    // Always read as exactly three strings.
    info                    = msg.get_string_array(3);
    path                    = msg.get_string();
    date_format             = msg.get_string();
    parser_cmd_file         = msg.get_string();
    index_dir               = msg.get_string();
    array_len               = msg.get_word();
    if (array_len == 0) {
      variables = null;
    }
    else {
      variables = new  DocField();
      variables.decode(msg);
    }
    array_len               = msg.get_word();
    if (array_len == 0) {
      file_paths = null;
    }
    else {
      file_paths = new  CfgFilePathStr();
      file_paths.decode(msg);
    }
    // Only the head node is created here; CfgFieldInfoStr.decode pulls in the rest of the chain.
    array_len               = msg.get_word();
    if (array_len == 0) {
      fields = null;
    }
    else {
      fields = new  CfgFieldInfoStr();
      fields.decode(msg);
    }
    total_field_size        = msg.get_word();
    index_ram               = msg.get_word();
    opt_idx_index_ram       = msg.get_word();
    index_flags             = msg.get_word();
    // num_fields travels as its own value and is never compared with the length of the fields
    // chain.
    num_fields              = msg.get_short();
    num_sections            = msg.get_byte();
    open_sections           = msg.get_byte();
    last_update             = msg.get_word();
    is_conglomerate_library = msg.get_word();
  }


  /**
   * Writes in exactly the order decode reads, a presence word before each optional part.
   */
  public void encode(PktOutStream msg)
  {
    msg.put_string(name);
    msg.put_string(owner);
    msg.put_string_array(info);
    msg.put_string(path);
    msg.put_string(date_format);
    msg.put_string(parser_cmd_file);
    msg.put_string(index_dir);
    if (variables == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(1);
      variables.encode(msg);
    }
    if (file_paths == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(1);
      file_paths.encode(msg);
    }
    if (fields == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(1);
      fields.encode(msg);
    }
    msg.put_word(total_field_size);
    msg.put_word(index_ram);
    msg.put_word(opt_idx_index_ram);
    msg.put_word(index_flags);
    msg.put_short(num_fields);
    msg.put_byte(num_sections);
    msg.put_byte(open_sections);
    msg.put_word(last_update);
    msg.put_word(is_conglomerate_library);
  }
}
