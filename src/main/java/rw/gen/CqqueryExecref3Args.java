/*
 * Packs and unpacks the single QueryDescr argument of cqquery.Execref3, with the same layout as
 * Exec3: a word of 0 for null, or 1 followed by the descriptor's encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.Execref3
 */
public class CqqueryExecref3Args implements Serializeable {

  /** The argument of this type */
  public QueryDescr qd;

  public CqqueryExecref3Args(QueryDescr qd) {
    this.qd = qd;
  }

  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.qd = null;
    else {
      this.qd = new QueryDescr();
      this.qd.decode(stream);
      }
  }

  public void encode(PktOutStream stream) {
    if (this.qd == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.qd.encode(stream);
    }
  }

}
