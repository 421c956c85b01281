/*
 * Carries a search result across the RPC packet stream. decode reads the fields in the same order
 * that encode writes them, so the two must change together. Each array travels as a count word
 * followed by its elements. A zero count stands for null both ways, so an empty array that is
 * encoded decodes as null.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class AllSearchResults implements Serializeable
{
  public int           result_id;
  public short         num_servs;
  public short         data_sz;
  public short         servlibs_sz;
  public byte[]        serv_dat;
  public int           ndocs;
  public DocRank[]     docs;
  public int           refs_buf_size;
  public byte[]        refs;


  public AllSearchResults()
  {
  }


  public void decode(PktInStream msg)
  {
    int array_len;

    result_id     = msg.get_word();
    num_servs     = msg.get_short();
    data_sz       = msg.get_short();
    servlibs_sz   = msg.get_short();
    array_len     = msg.get_word();
    if (array_len == 0) {
      serv_dat = null;
    }
    else {
      serv_dat = msg.get_byte_array(array_len);
    }
    // ndocs travels apart from the docs count and is never compared with it; docs is sized from
    // the count word alone.
    ndocs         = msg.get_word();
    array_len     = msg.get_word();
    if (array_len == 0) {
      docs = null;
    }
    else {
      docs = new  DocRank[array_len];
      // Each DocRank reads its own fields in turn from the same stream.
      for (int i = 0; i < array_len; i++) {
	docs[i] = new  DocRank();
	docs[i].decode(msg);
      }
    }
    refs_buf_size = msg.get_word();
    array_len     = msg.get_word();
    if (array_len == 0) {
      refs = null;
    }
    else {
      refs = msg.get_byte_array(array_len);
    }
  }


  public void encode(PktOutStream msg)
  {
    msg.put_word(result_id);
    msg.put_short(num_servs);
    msg.put_short(data_sz);
    msg.put_short(servlibs_sz);
    if (serv_dat == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(serv_dat.length);
      msg.put_byte_array(serv_dat);
    }
    msg.put_word(ndocs);
    if (docs == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(docs.length);
      for (int i = 0; i < docs.length; i++) {
	docs[i].encode(msg);
      }
    }
    msg.put_word(refs_buf_size);
    if (refs == null) {
      msg.put_word(0);
    }
    else {
      msg.put_word(refs.length);
      msg.put_byte_array(refs);
    }
  }
}
