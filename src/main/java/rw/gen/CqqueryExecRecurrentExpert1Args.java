/*
 * Packs and unpacks the three arguments of cqquery.ExecRecurrentExpert1: set, parms and a
 * WordInfoStr4 query, in that order. Each is an object preceded by a presence word, 0 for null or
 * 1 when its own encoding follows. The layout is ExecExpertQuery1 with a RecurrentSet in place of
 * the libraries.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecRecurrentExpert1
 */
public class CqqueryExecRecurrentExpert1Args implements Serializeable {

  /** The argument of this type */
  public RecurrentSet set;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public WordInfoStr4 query;

  public CqqueryExecRecurrentExpert1Args(RecurrentSet set, QueryParms parms, WordInfoStr4 query) {
    this.set = set;
    this.parms = parms;
    this.query = query;
  }

  /**
   * Any nonzero presence word is taken as present, though encode only writes 0 or 1.
   */
  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.set = null;
    else {
      this.set = new RecurrentSet();
      this.set.decode(stream);
      }
    if (stream.get_word() == 0)
      this.parms = null;
    else {
      this.parms = new QueryParms();
      this.parms.decode(stream);
      }
    if (stream.get_word() == 0)
      this.query = null;
    else {
      this.query = new WordInfoStr4();
      this.query.decode(stream);
      }
  }

  public void encode(PktOutStream stream) {
    if (this.set == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.set.encode(stream);
    }
    if (this.parms == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.parms.encode(stream);
    }
    // A null query ends the message with a single zero word.
    if (this.query == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.query.encode(stream);
    }
  }

}
