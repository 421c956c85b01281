/*
 * Argument record for the get-list procedure. It writes the scheduler name and token, then a
 * presence word, then GetListParms only when that word is 1. decode mirrors this order exactly.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservGetList1Args implements Serializeable {
   public String cqsched_name;
   public int token;
   public GetListParms p;

   public CqservGetList1Args(String cqsched_name, int token, GetListParms p) {
      this.cqsched_name = cqsched_name;
      this.token = token;
      this.p = p;
   }

    @Override
   public void decode(PktInStream ps) {
      cqsched_name = ps.get_string();
      token = ps.get_word();
      // A presence word of 0 leaves p null and reads nothing more. Otherwise a new GetListParms
      // consumes the following words.
      if (ps.get_word() == 0)
         p = null;
      else {
         p = new GetListParms();
         p.decode(ps);
      }
   }

    @Override
   public void encode(PktOutStream ps) {
      ps.put_string(cqsched_name);
      ps.put_word(token);
      if (p == null)
         ps.put_word(0);
      else {
         ps.put_word(1);
         p.encode(ps);
      }
   }
}
