/*
 * Packs and unpacks the five arguments of cqquery.ExecQbe2: libs, result_id, query_doc_num, parms
 * and parms2, in that order. Integers go out as bare words, and each object is preceded by 0 when
 * null or 1 when its encoding follows. This is the ExecQbe1 layout with parms2 appended at the
 * end.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecQbe2
 */
public class CqqueryExecQbe2Args implements Serializeable {

  /** The argument of this type */
  public QueryLibs libs;
  /** The argument of this type */
  public int result_id;
  /** The argument of this type */
  public int query_doc_num;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public QueryParms2 parms2;

  public CqqueryExecQbe2Args(QueryLibs libs, int result_id, int query_doc_num, QueryParms parms, QueryParms2 parms2) {
    this.libs = libs;
    this.result_id = result_id;
    this.query_doc_num = query_doc_num;
    this.parms = parms;
    this.parms2 = parms2;
  }

  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.libs = null;
    else {
      this.libs = new QueryLibs();
      this.libs.decode(stream);
      }
    // Unlike the object blocks, these integers have no presence word, so they must be read right
    // after libs.
    this.result_id = stream.get_word();
    this.query_doc_num = stream.get_word();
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
  }

  public void encode(PktOutStream stream) {
    if (this.libs == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.libs.encode(stream);
    }
    // With libs null, result_id 5, query_doc_num 2 and both parms blocks null, the words are 0, 5,
    // 2, 0, 0.
    stream.put_word(this.result_id);
    stream.put_word(this.query_doc_num);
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
  }

}
