/*
 * Packs and unpacks the four object arguments of cqquery.ExecQbeText2: libs, the QueryText
 * qbe_text, parms and parms2, in that order. Each is preceded by a presence word, 0 for null and 1
 * when its encoding follows. Compared with ExecQbe2, the result and document numbers are replaced
 * by a single QueryText block.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.ExecQbeText2
 */
public class CqqueryExecQbeText2Args implements Serializeable {

  /** The argument of this type */
  public QueryLibs libs;
  /** The argument of this type */
  public QueryText qbe_text;
  /** The argument of this type */
  public QueryParms parms;
  /** The argument of this type */
  public QueryParms2 parms2;

  public CqqueryExecQbeText2Args(QueryLibs libs, QueryText qbe_text, QueryParms parms, QueryParms2 parms2) {
    this.libs = libs;
    this.qbe_text = qbe_text;
    this.parms = parms;
    this.parms2 = parms2;
  }

  /**
   * Each block is read only after the one before it is fully consumed, so the order here must
   * match encode.
   */
  public void decode(PktInStream stream) {
    if (stream.get_word() == 0)
      this.libs = null;
    else {
      this.libs = new QueryLibs();
      this.libs.decode(stream);
      }
    // Any nonzero word counts as present, not only 1.
    if (stream.get_word() == 0)
      this.qbe_text = null;
    else {
      this.qbe_text = new QueryText();
      this.qbe_text.decode(stream);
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
  }

  public void encode(PktOutStream stream) {
    if (this.libs == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.libs.encode(stream);
    }
    // With all four arguments null, the message is four zero words.
    if (this.qbe_text == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.qbe_text.encode(stream);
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
  }

}
