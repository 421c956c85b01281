/*
 * Wire form of a byte blob: the len word, then a count word and that many bytes. A zero count
 * decodes as null data, and len is carried as given, without being compared with data's length.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class BlobType implements Serializeable
{
  public int          len;
  public byte[]       data;


  public BlobType()
  {
  }


  public void decode(PktInStream msg)
  {
    int array_len;

    len       = msg.get_word();
    array_len = msg.get_word();
    if (array_len == 0) {
      data = null;
    }
    else {
      data = msg.get_byte_array(array_len);
    }
  }


  public void encode(PktOutStream msg)
  {
    msg.put_word(len);
    if (data == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(data.length);
      msg.put_byte_array(data);
    }
  }
}
