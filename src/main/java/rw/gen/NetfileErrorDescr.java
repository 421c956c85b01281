/*
 * Carries a failure report made of a numeric code and a text description. encode writes the word
 * first and decode reads it first.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileErrorDescr implements Serializeable {

    /**
     * Written as a full word.
     */
    public int number;
    public String descr;

    public void decode(PktInStream incoming) {
        number = incoming.get_word();
        descr = incoming.get_string();
    }

    public void encode(PktOutStream outgoing) {
        outgoing.put_word(number);
        outgoing.put_string(descr);
    }
}
