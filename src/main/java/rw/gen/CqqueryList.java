/*
 * Serializes item_count, then the number of entries in list, then each RwListItemStr in order;
 * decode rebuilds the array from that length, so a two-item list travels as item_count, 2, item
 * one, item two.
 */
package rw.gen;

import java.util.ArrayList;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryList implements Serializeable
   {
   public int item_count;
   public RwListItemStr[] list;
   public void decode(PktInStream stream)
      {
        this.item_count = stream.get_word();
        int len = stream.get_word();
      if (len < 0) {
        throw new IllegalArgumentException("invalid list length: " + len);
      }
      // A zero length leaves list null rather than an empty array, so an empty array encodes as 0
      // and comes back as null.
      if (len != 0) {
        ArrayList<RwListItemStr> items = new ArrayList<RwListItemStr>();
        for (int i = 0; i < len; i++) {
        RwListItemStr item = new RwListItemStr();
        item.decode(stream);
        items.add(item);
      }
        this.list = items.toArray(new RwListItemStr[items.size()]);
      } else {
        this.list = null;
      }
      }
   public void encode(PktOutStream stream)
      {
        stream.put_word(this.item_count);
      if (this.list != null) {
        stream.put_word(this.list.length);
        for (int i = 0; i < this.list.length; i++) {
          this.list[i].encode(stream);
      }
      } else {
        stream.put_word(0);
      }
      }
   }
