/*
 * Wraps one optional DocumentDescr for the packet stream, preceded by a flag word: 0 when descr is
 * null, 1 otherwise, with the descriptor's own encoding following only in the second case.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryGetDocMarkups3Args implements Serializeable
   {
   public DocumentDescr descr;
   public CqqueryGetDocMarkups3Args(DocumentDescr descr)
      {
      this.descr = descr;
      }
   public void decode(PktInStream stream)
      {
      // A 0 flag means nothing else was written for descr, so nothing more is read.
      if (stream.get_word() == 0) {
        this.descr = null;
      } else {
        this.descr = new DocumentDescr();
        this.descr.decode(stream);
      }
      }
   public void encode(PktOutStream stream)
      {
      if (this.descr == null) {
        stream.put_word(0);
      } else {
        stream.put_word(1);
        this.descr.encode(stream);
      }
      }
   }
