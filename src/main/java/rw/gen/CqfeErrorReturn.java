/*
 * Holds one error entry: a numeric code, a variable name and two info strings, written and read as
 * one word and then three strings in that fixed order.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqfeErrorReturn implements Serializeable
{
    
    public CqfeErrorReturn()
    {
    }
    
    
    public void decode(PktInStream pkt)
    {
        number = pkt.get_word();
        var_name = pkt.get_string();
        info1 = pkt.get_string();
        info2 = pkt.get_string();
    }
    
    
    public void encode(PktOutStream pkt)
    {
        pkt.put_word(number);
        pkt.put_string(var_name);
        pkt.put_string(info1);
        pkt.put_string(info2);
    }
    
    
    public int number;
    public String var_name;
    public String info1;
    public String info2;
}
