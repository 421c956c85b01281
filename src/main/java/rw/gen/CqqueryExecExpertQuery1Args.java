/*
 * Packs and unpacks the three arguments of cqquery.ExecExpertQuery1: libs, parms and a
 * WordInfoStr4 query, in that order. Unlike Exec1, the query here is a structured object, so it
 * also gets a presence word of 0 for null, or 1 before its encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecExpertQuery1
 */
public class CqqueryExecExpertQuery1Args implements Serializeable {

  /** The argument of this type */
  public QueryLibs libs;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public WordInfoStr4 query;

  public CqqueryExecExpertQuery1Args(QueryLibs libs, QueryParms parms, WordInfoStr4 query) {
    this.libs = libs;
    this.parms = parms;
    this.query = query;
  }

  /**
   * Decoding reads no further into a block after a zero word, so three null arguments take exactly
   * three words.
   */
  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.libs = null;
    else {
      this.libs = new QueryLibs();
      this.libs.decode(stream);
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

  /**
   * Encode always writes exactly 1 for a present argument.
   */
  public void encode(PktOutStream stream) {
    if (this.libs == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.libs.encode(stream);
    }
    if (this.parms == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.parms.encode(stream);
    }
    if (this.query == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.query.encode(stream);
    }
  }

}
