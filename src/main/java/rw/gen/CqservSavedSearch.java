/*
 * Saved search with two optional CqCommStr parts, params and then search. Each part is preceded by
 * its own presence word, 0 for null and 1 for present, and decode reads them in that same order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservSavedSearch implements Serializeable {
   public CqCommStr params;
   public CqCommStr search;

    @Override
   public void decode(PktInStream ps) {
      if (ps.get_word() == 0)
         params = null;
      else {
         params = new CqCommStr();
         params.decode(ps);
      }
      if (ps.get_word() == 0)
         search = null;
      else {
         search = new CqCommStr();
         search.decode(ps);
      }
   }

    @Override
   public void encode(PktOutStream ps) {
      if (params == null)
         ps.put_word(0);
      else {
         ps.put_word(1);
         params.encode(ps);
      }
      if (search == null)
         ps.put_word(0);
      else {
         ps.put_word(1);
         search.encode(ps);
      }
   }
}
