/*
 * Carries a search reply as a wire record: decode reads six scalar fields in a fixed order and
 * then two optional nested records, and encode writes the same sequence back. The two methods must
 * keep identical field order for a round trip to work. Each optional record is preceded by a
 * presence word, and zero means the field is null and nothing more is read for it.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqservSearch implements Serializeable
{

    public int cs_err_code;

    public short coarse_rank;

    public int result_id;

    public int doc_count;

    public int search_time_msecs;

    public int total_num_qwords;

    public WordErrorStr word_errors;

    public DocRefStatsStr stats;

    public void decode(PktInStream stream)
    {
        cs_err_code = stream.get_word();
        // Read with get_short rather than get_word, matching put_short in encode; changing one
        // side alone shifts every later field.
        coarse_rank = stream.get_short();
        result_id = stream.get_word();
        doc_count = stream.get_word();
        search_time_msecs = stream.get_word();
        total_num_qwords = stream.get_word();
        // Any nonzero presence word counts as present, though encode only ever writes 1.
        if(stream.get_word() == 0)
        {
            word_errors = null;
        } else
        {
            word_errors = new WordErrorStr();
            word_errors.decode(stream);
        }
        if(stream.get_word() == 0)
        {
            stats = null;
        } else
        {
            stats = new DocRefStatsStr();
            stats.decode(stream);
        }
    }

    public void encode(PktOutStream stream)
    {
        stream.put_word(cs_err_code);
        stream.put_short(coarse_rank);
        stream.put_word(result_id);
        stream.put_word(doc_count);
        stream.put_word(search_time_msecs);
        stream.put_word(total_num_qwords);
        if(word_errors == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            word_errors.encode(stream);
        }
        if(stats == null)
        {
            stream.put_word(0);
        } else
        {
            stream.put_word(1);
            stats.encode(stream);
        }
    }
}
