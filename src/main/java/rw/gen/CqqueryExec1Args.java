/*
 * Packs and unpacks the four arguments of cqquery.Exec1 in a fixed wire order: libs, parms, query,
 * fields. Each object argument is preceded by a presence word, 0 for null and 1 for present, while
 * the query string is written with no presence word. Encode and decode must list the fields in the
 * same order, or every later value is read from the wrong position.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.Exec1
 */
public class CqqueryExec1Args implements Serializeable {

  /** The argument of this type */
  public QueryLibs libs;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public String query;
  /** The argument of this type */
  public QueryFields fields;

  public CqqueryExec1Args(QueryLibs libs, QueryParms parms, String query, QueryFields fields) {
    this.libs = libs;
    this.parms = parms;
    this.query = query;
    this.fields = fields;
  }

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
    // The string sits between the parms and fields blocks, so a null parms, taking one word, moves
    // where it starts.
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
    stream.put_string(this.query);
    if (this.fields == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.fields.encode(stream);
    }
  }

}
