package rw.rpc;

//
// Packet encapsulates a packet, as maintained as a byte array. This class 
// assists insertion and extraction of data to and from this array.
//
public class Packet
{

// static constants
public static final int PKT_SIZE = 512;
public static final int PKT_HDR_SIZE = 24;

//------------------------------------------------------------------------------

//
// flag definitions
//
public static final short COM_PING = 0x01;    // if 1 then contains no data
public static final short ARGS_DATA = 0x02;   // if 1 then args included
public static final short RES_DATA = 0x04;    // if 1 then result included
public static final short COM_FAILED = 0x08;  // result contains failcode str

public static final short COM_RPC_FAILED = 0;   // unspecified failure

public static final short COM_AUTH_FAILED = 1;  // authentication failed

public static final short COM_BAD_DATATYPE = 2; // data transfer unsupported

public static final short COM_BAD_PROCEDURE = 3; // no such procedure in pgm

public static final short COM_SVC_REFUSED = 4; // pgm doesn't accept request

public static final short COM_BAD_INTERFACE = 5; // not enuf interfaces in pgm

public static final short COM_BAD_ENCODING = 6; // encoding unsupported

public static final short COM_NO_ROUTE = 7;    // no route to host specified

public static final short COM_BAD_ARGS = 8;    // argument exception 

public static final short VOID_FLAG = 0x01;          // procedure id flags

public static final short MULTI_RETURN_FLAG = 0x02;  // multiple returns allowed

public static final short FANOUT_RETURN_FLAG = 0x04;  // return fanout allowed

public static final short BROADCAST_FLAG = 0x08;  // no return allowed


//------------------------------------------------------------------------------
//
// instance variables
//
public byte [] buf;                // pkt buffer
public int pkt_size;               // total size of this packet

//------------------------------------------------------------------------------

//
// get_bytes extracts a byte array from the packet buffer , given the 
// buffer offset and the destination array.
//
public static
void get_bytes(byte [] buf,int offset,byte [] v)
{
   int i;

   for (i = 0; i < v.length; i++) {
      v[i] = buf[offset++];
   }
}

//------------------------------------------------------------------------------

//
// get_int extracts an integer from the packet buffer at given offset.
//
public static
int get_int(byte [] buf,int offset)
{
   int i;

   i = ((buf[offset] & 0xff) << 24) |
       ((buf[offset + 1] & 0xff) << 16) |
       ((buf[offset + 2] & 0xff) << 8) |
       (buf[offset + 3] & 0xff);
   return i;
}

//------------------------------------------------------------------------------

//
// get_pkt_args_id
//
public
int get_pkt_args_id()
{
   return get_int(buf,0);
}

//------------------------------------------------------------------------------

//
// get_pkt_num
//
public
int get_pkt_num()
{
   return get_short(buf,18);
}

//------------------------------------------------------------------------------

//
// get_pkt_res_id
//
public
int get_pkt_res_id()
{
   return get_int(buf,4);
}

//------------------------------------------------------------------------------

//
// get_pkt_size
//
public
int get_pkt_size()
{
   return get_short(buf,22);
}

//------------------------------------------------------------------------------

//
// get_pkt_total
//
public
int get_pkt_total()
{
   return get_short(buf,20);
}

//------------------------------------------------------------------------------

//
// get_short extracts a short (16-bit) integer from the packet buffer at 
// given offset.
//
public static
short get_short(byte [] buf,int offset)
{
   short v;

   v = (short) ((((short)buf[offset]) & 0xff) << 8);
   v |= (short) ((((short)buf[offset + 1]) & 0xff));
   return v;
}

//------------------------------------------------------------------------------

//
// put bytes inserts a byte array into the packet buffer at a given offset,
// given the packet buffer array offset and the byte array .
//
public static
void put_bytes(byte [] buf,int offset,byte [] v)
{
   int i;

   for (i = 0; i < v.length; i++) {
      buf[offset++] = v[i];
   }
}

//------------------------------------------------------------------------------

//
// put_int inserts an integer into the packet buffer at a given offset,
// given the packet buffer array offset and the integer to place.
//
public static
void put_int(byte [] buf,int offset,int v)
{
   buf[offset] = (byte) ((v & 0xff000000) >>> 24);
   buf[offset + 1] = (byte) ((v & 0x00ff0000) >>> 16);
   buf[offset + 2] = (byte) ((v & 0x0000ff00) >>> 8);
   buf[offset + 3] = (byte) (v & 0x000000ff);
}

//------------------------------------------------------------------------------

//
// put_short inserts a short integer into the packet buffer at a given offset,
// given the packet buffer array offset and the short to place.
//
public static
void put_short(byte [] buf,int offset,short v)
{
   buf[offset] = (byte) ((v & (short)0xff00) >>> 8);
   buf[offset + 1] = (byte) (v & (short)0x00ff);
}

//------------------------------------------------------------------------------

//
// put_zeros inserts null bytes into the packet buffer at a given offset,
// given the packet buffer array offset and the number of bytes to 
// place.
//
public static
void put_zeros(byte [] buf,int offset,int count)
{
   while (count-- > 0) {
      buf[offset++] = 0;
   }
}

//------------------------------------------------------------------------------

} // end of class Packet
