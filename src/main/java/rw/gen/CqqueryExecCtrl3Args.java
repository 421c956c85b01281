/*
 * Packs and unpacks the single QueryCtrl command of cqquery.ExecCtrl3. A null command travels as
 * one zero word, and a present one as the word 1 followed by its own encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecCtrl3
 */
public class CqqueryExecCtrl3Args implements Serializeable {

  /** The argument of this type */
  public QueryCtrl cmd;

  public CqqueryExecCtrl3Args(QueryCtrl cmd) {
    this.cmd = cmd;
  }

  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.cmd = null;
    else {
      this.cmd = new QueryCtrl();
      this.cmd.decode(stream);
      }
  }

  public void encode(PktOutStream stream) {
    if (this.cmd == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.cmd.encode(stream);
    }
  }

}
