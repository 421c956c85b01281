/*
 * Packs and unpacks the four arguments of cqquery.ExecRecurrent1 in the order set, parms, query,
 * fields. Object arguments carry a presence word of 0 for null, or 1 before their encoding, while
 * the query string is written directly without one. The layout is that of Exec1 with a
 * RecurrentSet in place of the libraries block.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecRecurrent1
 */
public class CqqueryExecRecurrent1Args implements Serializeable {

  /** The argument of this type */
  public RecurrentSet set;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public String query;
  /** The argument of this type */
  public QueryFields fields;

  public CqqueryExecRecurrent1Args(RecurrentSet set, QueryParms parms, String query, QueryFields fields) {
    this.set = set;
    this.parms = parms;
    this.query = query;
    this.fields = fields;
  }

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
    // The string is read unconditionally, after the parms block and before the fields presence
    // word.
    this.query = stream.get_string();
    if (stream.get_word() == 0)
      this.fields = null;
    else {
      this.fields = new QueryFields();
      this.fields.decode(stream);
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
    // Encode writes 1, and never another nonzero value, for a present object.
    stream.put_string(this.query);
    if (this.fields == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.fields.encode(stream);
    }
  }

}
