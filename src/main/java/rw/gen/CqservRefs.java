/*
 * Refs result: an optional DocRefStatsStr behind a presence word (0 for null, 1 for present),
 * followed by total_num_qwords. The count word is written last whether or not docs is present.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservRefs implements Serializeable {
   public DocRefStatsStr docs;
   public int total_num_qwords;

    @Override
   public void decode(PktInStream ps) {
      if (ps.get_word() == 0)
         docs = null;
      else {
         docs = new DocRefStatsStr();
         docs.decode(ps);
      }
      total_num_qwords = ps.get_word();
   }

    @Override
   public void encode(PktOutStream ps) {
      if (docs == null)
         ps.put_word(0);
      else {
         ps.put_word(1);
         docs.encode(ps);
      }
      ps.put_word(total_num_qwords);
   }
}
