/*
 * Packs and unpacks the four arguments of cqquery.ExecQbe1 in the order libs, result_id,
 * query_doc_num, parms. The two integers are written as plain words with no presence marker, while
 * each object is preceded by 0 for null, or 1 before its encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecQbe1
 */
public class CqqueryExecQbe1Args implements Serializeable {

  /** The argument of this type */
  public QueryLibs libs;
  /** The argument of this type */
  public int result_id;
  /** The argument of this type */
  public int query_doc_num;
  /** The argument of this type */
  public QueryParms parms;

  public CqqueryExecQbe1Args(QueryLibs libs, int result_id, int query_doc_num, QueryParms parms) {
    this.libs = libs;
    this.result_id = result_id;
    this.query_doc_num = query_doc_num;
    this.parms = parms;
  }

  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.libs = null;
    else {
      this.libs = new QueryLibs();
      this.libs.decode(stream);
      }
    // These two words are read unconditionally, so they always follow the libs block whether or
    // not libs is null.
    this.result_id = stream.get_word();
    this.query_doc_num = stream.get_word();
    if (stream.get_word() == 0)
      this.parms = null;
    else {
      this.parms = new QueryParms();
      this.parms.decode(stream);
      }
  }

  public void encode(PktOutStream stream) {
    if (this.libs == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.libs.encode(stream);
    }
    // For example, with null libs and ids 7 and 3, the stream starts 0, 7, 3.
    stream.put_word(this.result_id);
    stream.put_word(this.query_doc_num);
    if (this.parms == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.parms.encode(stream);
    }
  }

}
