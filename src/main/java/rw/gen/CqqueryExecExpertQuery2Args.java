/*
 * Packs and unpacks the four arguments of cqquery.ExecExpertQuery2: libs, parms, parms2 and the
 * WordInfoStr4 query. Every argument is an object, each preceded by a word that is 0 when it is
 * null or 1 when its own encoding follows. The sequence is the ExpertQuery1 layout with parms2
 * placed between parms and query.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecExpertQuery2
 */
public class CqqueryExecExpertQuery2Args implements Serializeable {

  /** The argument of this type */
  public QueryLibs libs;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public QueryParms2 parms2;
  /** The argument of this type */
  public WordInfoStr4 query;

  public CqqueryExecExpertQuery2Args(QueryLibs libs, QueryParms parms, QueryParms2 parms2, WordInfoStr4 query) {
    this.libs = libs;
    this.parms = parms;
    this.parms2 = parms2;
    this.query = query;
  }

  /**
   * Reads must follow the encode order exactly, because a misread presence word shifts every later
   * block.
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
    // parms2 is read only after the whole parms block, however long that block is.
    if (stream.get_word() == 0)
      this.parms2 = null;
    else {
      this.parms2 = new QueryParms2();
      this.parms2.decode(stream);
      }
    if (stream.get_word() == 0)
      this.query = null;
    else {
      this.query = new WordInfoStr4();
      this.query.decode(stream);
      }
  }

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
    if (this.parms2 == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.parms2.encode(stream);
    }
    // With every argument null, the whole message is four zero words.
    if (this.query == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.query.encode(stream);
    }
  }

}
