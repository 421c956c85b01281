/*
 * Packs the parameters of a word lookup into one message: five strings followed by one byte.
 * decode reads them back in the same order, so any added field must go at the same position in
 * both methods.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class LookupWordParms implements Serializeable {

    public String word;
    public String language;
    public String display_lang_id;
    public String exp_lang_ids;
    public String exp_source_ids;
    /**
     * The only non-string field, sent as a single byte last.
     */
    public byte expansion_level;

    /**
     * The order must match encode exactly. Reading expansion_level before the strings would
     * misalign every later read.
     */
    public void decode(PktInStream incoming) {
        word = incoming.get_string();
        language = incoming.get_string();
        display_lang_id = incoming.get_string();
        exp_lang_ids = incoming.get_string();
        exp_source_ids = incoming.get_string();
        expansion_level = incoming.get_byte();
    }

    public void encode(PktOutStream outgoing) {
        outgoing.put_string(word);
        outgoing.put_string(language);
        outgoing.put_string(display_lang_id);
        outgoing.put_string(exp_lang_ids);
        outgoing.put_string(exp_source_ids);
        outgoing.put_byte(expansion_level);
    }
}
