package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.DownloadData1
 */
public class CqqueryDownloadData1Args implements Serializeable {

  /** The argument of this type */
  public int result_id;
  /** The argument of this type */
  public int query_doc_num;
  /** The argument of this type */
  public String descr;
  /** The argument of this type */
  public int max_chunk_size;

  public CqqueryDownloadData1Args(int result_id, int query_doc_num, String descr, int max_chunk_size) {
    this.result_id = result_id;
    this.query_doc_num = query_doc_num;
    this.descr = descr;
    this.max_chunk_size = max_chunk_size;
  }

  /**
   * These fields have no presence words or tags, so they must be read in exactly the order encode
   * writes them.
   */
  public void decode(PktInStream stream) {
    this.result_id = stream.get_word();
    this.query_doc_num = stream.get_word();
    // descr is a bare string with no presence word, unlike the object fields in other calls.
    this.descr = stream.get_string();
    this.max_chunk_size = stream.get_word();
  }

  public void encode(PktOutStream stream) {
    stream.put_word(this.result_id);
    stream.put_word(this.query_doc_num);
    stream.put_string(this.descr);
    stream.put_word(this.max_chunk_size);
  }

}
