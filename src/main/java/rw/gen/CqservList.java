/*
 * Wire form of a list result: an item count word, a length word, then that many list items. The
 * item count and the array length are sent separately, and the code never checks one against the
 * other.
 */
package rw.gen;

import java.util.ArrayList;
import java.util.List;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservList implements Serializeable {
   public int item_count;
   public RwListItemStr[] list;

    @Override
   public void decode(PktInStream ps) {
      int list_len;

      item_count = ps.get_word();
      list_len = ps.get_word();
      // A negative length is rejected with IllegalStateException before any items are read.
      // Otherwise it would be used as the loop bound.
      if (list_len < 0)
         throw new IllegalStateException("invalid list length: " + list_len);
      // A length of 0 leaves list as null, so an empty array that is encoded and then decoded
      // comes back as null.
      if (list_len != 0) {
         List<RwListItemStr> items = new ArrayList<RwListItemStr>();
         for (int i = 0; i < list_len; i++) {
            RwListItemStr item = new RwListItemStr();
            item.decode(ps);
            items.add(item);
         }
         list = items.toArray(new RwListItemStr[items.size()]);
      } else
         list = null;
   }

    @Override
   public void encode(PktOutStream ps) {
      ps.put_word(item_count);
      if (list != null) {
         // For example, two items give item_count, then 2, then each item's own encoding; a null
         // list is written as length 0.
         ps.put_word(list.length);
         for (int i = 0; i < list.length; i++) {
            list[i].encode(ps);
         }
      } else
         ps.put_word(0);
   }
}
