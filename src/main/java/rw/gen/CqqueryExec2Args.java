/*
 * Packs and unpacks the five arguments of cqquery.Exec2: libs, parms, parms2, query and fields, in
 * that order on the wire. Each object argument gets a leading word of 0 when null, or 1 followed
 * by its encoding, and the query string is written directly. The layout matches Exec1 with the
 * parms2 block inserted after parms, so the two argument sets are not interchangeable on the wire.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.Exec2
 */
public class CqqueryExec2Args implements Serializeable {

  /** The argument of this type */
  public QueryLibs libs;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public QueryParms2 parms2;
  /** The argument of this type */
  public String query;
  /** The argument of this type */
  public QueryFields fields;

  public CqqueryExec2Args(QueryLibs libs, QueryParms parms, QueryParms2 parms2, String query, QueryFields fields) {
    this.libs = libs;
    this.parms = parms;
    this.parms2 = parms2;
    this.query = query;
    this.fields = fields;
  }

  /**
   * Each read depends on the one before it having consumed exactly its share of words.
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
      this.parms2 = null;
    else {
      this.parms2 = new QueryParms2();
      this.parms2.decode(stream);
      }
    this.query = stream.get_string();
    if (stream.get_word() == 0)
      this.fields = null;
    else {
      this.fields = new QueryFields();
      this.fields.decode(stream);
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
    // With all three objects null, the string starts right after three zero words.
    stream.put_string(this.query);
    if (this.fields == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.fields.encode(stream);
    }
  }

}
