/*
 * Packs and unpacks the single DocumentDescr argument of cqquery.DownloadData3, writing 0 for a
 * null descriptor, or 1 followed by the descriptor's own encoding.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

/**
 * The argument structure for RPC call cqquery.DownloadData3
 */
public class CqqueryDownloadData3Args implements Serializeable {

  /** The argument of this type */
  public DocumentDescr dd;

  public CqqueryDownloadData3Args(DocumentDescr dd) {
    this.dd = dd;
  }

  public void decode(PktInStream stream) {
    // Nonzero words other than 1 are also read as present.
    if (stream.get_word() == 0)
      this.dd = null;
    else {
      this.dd = new DocumentDescr();
      this.dd.decode(stream);
      }
  }

  public void encode(PktOutStream stream) {
    if (this.dd == null) 
      stream.put_word(0);
    else {
      stream.put_word(1);
      this.dd.encode(stream);
    }
  }

}
