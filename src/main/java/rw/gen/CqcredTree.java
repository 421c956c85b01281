/*
 * Tree node with a sibling link (next) and a first-child link (child), serialized depth first. It
 * writes its text, then a presence word and the whole next subtree, then a presence word and the
 * whole child subtree, then flags and indegree.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqcredTree implements Serializeable {

    public String text;
    public CqcredTree next;
    public CqcredTree child;
    public int flags;
    public int indegree;

    /**
     * decode must read fields in exactly encode's order. For a node A with next B and child C, all
     * of B's fields, including B's own children, come before A's child marker, and A.flags and
     * A.indegree come last.
     */
    public void decode(PktInStream in_stream) {
        text = in_stream.get_string();
        if(in_stream.get_word() == 0) {
            next = null;
        } else {
            next = new CqcredTree();
            next.decode(in_stream);
        }
        if(in_stream.get_word() == 0) {
            child = null;
        } else {
            child = new CqcredTree();
            child.decode(in_stream);
        }
        flags = in_stream.get_word();
        indegree = in_stream.get_word();
    }
    
    public void encode(PktOutStream out_stream) {
        out_stream.put_string(text);
        if(next == null) {
            out_stream.put_word(0);
        } else {
            out_stream.put_word(1);
            next.encode(out_stream);
        }
        if(child == null) {
            out_stream.put_word(0);
        } else {
            out_stream.put_word(1);
            child.encode(out_stream);
        }
        out_stream.put_word(flags);
        out_stream.put_word(indegree);
    }

};
