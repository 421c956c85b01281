package rw.rpc;

//
// PacketHdr is a structure for managing the header part of the packet.
// It provides variables to house information contained in the header, and 
// methods to isolate the fields within the shorts.
//
public class PacketHdr
{

//
// static definitions for bit-field management. these are used in
// masking and shifting bit fields in the flags and proc_id shorts.
//
private static int FLAGS_MASK = 0x000f;
private static int FLAGS_NASK = 0xfff0;
private static int FLAGS_SHIFT = 0;

private static int ENCODING_MASK = 0x00f0;
private static int ENCODING_NASK = 0xff0f;
private static int ENCODING_SHIFT = 4;

// 4 bits used for failcode encoding

private static int FAILCODE_MASK = 0x00f0;
private static int FAILCODE_NASK = 0xff0f;
private static int FAILCODE_SHIFT = 4;

private static int PROC_ID_MASK = 0x1ff0;
private static int PROC_ID_NASK = 0xe00f;
private static int PROC_ID_SHIFT = 4;

private static int VERSION_MASK = 0xe000;
private static int VERSION_NASK = 0x1fff;
private static int VERSION_SHIFT = 13;

//
// the following 4 bits are used in procedure type encoding
//
private static int PROC_TYPE_MASK = 0x000f;
private static int PROC_TYPE_NASK = 0xfff0;
private static int PROC_TYPE_SHIFT = 0;

//
// member variables
//
public int args_id;          // unique id for every request
public int res_id;           // id for result expected from server
public short interface_id;    // port that message is associated with
public short clnt_id;         // twined port for reply on client
public short prog_id;
public short proc_id;         // message type and procedure id
public short flags;           // more flags.
public short pkt_num;         // # for this packet
public short pkt_total;       // total number of packets in this connection
public short size;            // size of packet

//------------------------------------------------------------------------------

//
// PacketHdr constructor sets up variables for handling packet headers
//
public
PacketHdr()
{
   res_id = 0;
   args_id = 0;
   size = 0;
   pkt_total = 0;
   pkt_num = 0;
   flags = 0;
   proc_id = 0;
   prog_id = 0;
   clnt_id = 0;
   interface_id = 0;
}

//
// alternate constructor, initializing from byte buffer
//
public
PacketHdr(byte[] buf)
{
   get_hdr(buf);
}

//------------------------------------------------------------------------------

//
// get encoding
//
public
short get_encoding()
{
   return get_mask_bits(flags,ENCODING_MASK,ENCODING_SHIFT);
}

//------------------------------------------------------------------------------

//
// get_flags
//
public
short get_flags()
{
   return get_mask_bits(flags,FLAGS_MASK,FLAGS_SHIFT);
}

//------------------------------------------------------------------------------

//
// get the header part from the packet buffer
//
public
void get_hdr(byte [] buf)
{
   args_id = Packet.get_int(buf,0);
   res_id = Packet.get_int(buf,4);
   interface_id = Packet.get_short(buf,8);
   clnt_id = Packet.get_short(buf,10);
   prog_id = Packet.get_short(buf,12);
   proc_id = Packet.get_short(buf,14);
   flags = Packet.get_short(buf,16);
   pkt_num = Packet.get_short(buf,18);
   pkt_total = Packet.get_short(buf,20);
   size = Packet.get_short(buf,22);
}

//------------------------------------------------------------------------------

//
// get_mask_bits takes a short (16-bit integer) and returns a value
// equal to the short, right-justified and masked.
//
private static
short get_mask_bits(short v,int mask,int shift)
{
   return (short) ((v & mask) >>> shift);
}

//------------------------------------------------------------------------------

//
// get_pkt_failcode
//
public
short get_pkt_failcode()
{
   return get_mask_bits(flags,FAILCODE_MASK,FAILCODE_SHIFT);
}

//------------------------------------------------------------------------------

//
// get_procedure_id
//
public
int get_procedure_id()
{
   return get_mask_bits(proc_id,PROC_ID_MASK,PROC_ID_SHIFT);
}

//------------------------------------------------------------------------------

//
// get procedure type
//
public
short get_procedure_type()
{
   return get_mask_bits(proc_id,PROC_TYPE_MASK,PROC_TYPE_SHIFT);
}

//------------------------------------------------------------------------------

//
// get_version_num
//
public
int get_version_num()
{
   return get_mask_bits(proc_id,VERSION_MASK,VERSION_SHIFT) + 1;
}

//------------------------------------------------------------------------------

//
// put the header part into the packet buffer
//
public
void put_hdr(byte [] buf)
{
   Packet.put_int(buf,0,args_id);
   Packet.put_int(buf,4,res_id);
   Packet.put_short(buf,8,interface_id);
   Packet.put_short(buf,10,clnt_id);
   Packet.put_short(buf,12,prog_id);
   Packet.put_short(buf,14,proc_id);
   Packet.put_short(buf,16,flags);
   Packet.put_short(buf,18,pkt_num);
   Packet.put_short(buf,20,pkt_total);
   Packet.put_short(buf,22,size);
}

//------------------------------------------------------------------------------

//
// set encoding
//
public
void set_encoding(short v)
{
   flags = set_mask_bits(flags,v,ENCODING_MASK,ENCODING_NASK,ENCODING_SHIFT);
}

//------------------------------------------------------------------------------

//
// set_flags
//
public
void set_flags(short v)
{
   flags = set_mask_bits(flags,v,FLAGS_MASK,FLAGS_NASK,FLAGS_SHIFT);
}

//------------------------------------------------------------------------------

//
// set_mask_bits
//
private static
short set_mask_bits(short flags,short v,int mask,int nask,int shift)
{
  short k = (short) ((v << shift) & mask);

  return (short) (k | (flags & nask));
}

//------------------------------------------------------------------------------

//
// set_pkt_failcode
//
public
void set_pkt_failcode(short flags)
{
   this.flags = set_mask_bits(this.flags,flags,
                         FAILCODE_MASK,FAILCODE_NASK,FAILCODE_SHIFT);
}

//------------------------------------------------------------------------------

//
// set_procedure_id
//
public
void set_procedure_id(int n)
{
   proc_id =
             set_mask_bits(proc_id,(short)n,
                           PROC_ID_MASK,PROC_ID_NASK,PROC_ID_SHIFT);
}

//------------------------------------------------------------------------------

//
// set_procedure_type
//
public
void set_procedure_type(short v)
{
   proc_id =
             set_mask_bits(proc_id,v,PROC_TYPE_MASK,
                                     PROC_TYPE_NASK,PROC_TYPE_SHIFT);
}

//------------------------------------------------------------------------------

//
// set_version_num
//
public
void set_version_num(int v)
{
   --v;
   proc_id =
             set_mask_bits(proc_id,(short)v,VERSION_MASK,VERSION_NASK,
                                VERSION_SHIFT);
}

//------------------------------------------------------------------------------

} // end of PacketHdr class
