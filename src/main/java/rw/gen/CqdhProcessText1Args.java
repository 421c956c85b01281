/*
 * Sends a byte buffer plus the offset, length, library, optional DocField and flags layout also
 * used for file processing. The buffer travels as a length word followed by its bytes, and decode
 * mirrors encode step for step.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqdhProcessText1Args implements Serializeable
{
    
    public CqdhProcessText1Args(byte[] _text, int _offset, int _length, String _library, DocField _fields, int _flags)
    {
        this.text = _text;
        this.offset = _offset;
        this.length = _length;
        this.library = _library;
        this.fields = _fields;
        this.flags = _flags;
    }
    
    
    public void decode(PktInStream pkt)
    {
        // The length word also marks null. A value of 0 yields a null text, so an empty array sent
        // by encode comes back as null. A 3-byte array is sent as word 3 followed by 3 bytes.
        int tmp_text = pkt.get_word();
        if (tmp_text == 0) {
            text = null;
        }
        else {
            text = pkt.get_byte_array(tmp_text);
        }
        offset = pkt.get_word();
        length = pkt.get_word();
        library = pkt.get_string();
        if (pkt.get_word() != 0) {
            fields = new DocField();
            fields.decode(pkt);
        }
        else {
            fields = null;
        }
        flags = pkt.get_word();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        if (text == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(text.length);
            pkt.put_byte_array(text);
        }
        pkt.put_word(offset);
        pkt.put_word(length);
        pkt.put_string(library);
        if (fields == null) {
            pkt.put_word(0);
        }
        else {
            pkt.put_word(1);
            fields.encode(pkt);
        }
        pkt.put_word(flags);
    }
    
    
    public byte[] text;
    public int offset;
    public int length;
    public String library;
    public DocField fields;
    public int flags;
}
