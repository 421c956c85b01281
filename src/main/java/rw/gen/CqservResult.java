/*
 * Reply for most search calls. err_code picks the part that follows: -1 error, 0 or 1 search, 2
 * words, 3 refs, 5 list. Any other value, such as 4, decodes nothing more and leaves every part
 * null.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservResult implements Serializeable {
   public int err_code;

   public ErrorStr error;
   public CqservSearch search;
   public CqservWords words;
   public CqservRefs refs;
   public CqservList list;

    @Override
   public void decode(PktInStream ps) {
      err_code = ps.get_word();
      // err_code selects which result part follows
      switch(err_code) {
        case -1:
           error = new ErrorStr();
           error.decode(ps);
           break;
        case 0:
        case 1:
           search = new CqservSearch();
           search.decode(ps);
           break;
        case 2:
           words = new CqservWords();
           words.decode(ps);
           break;
        case 3:
           refs = new CqservRefs();
           refs.decode(ps);
           break;
        case 5:
           list = new CqservList();
           list.decode(ps);
           break;
        }
   }

    @Override
   public void encode(PktOutStream ps) {
      // No presence word is written here, so the part that matches err_code must be non-null; for
      // example, err_code 3 calls refs.encode.
      ps.put_word(err_code);
      switch(err_code) {
        case -1:
           error.encode(ps);
           break;
        case 0:
        case 1:
           search.encode(ps);
           break;
        case 2:
           words.encode(ps);
           break;
        case 3:
           refs.encode(ps);
           break;
        case 5:
           list.encode(ps);
           break;
        }
   }
}
