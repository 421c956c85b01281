package rw.rpc;

//
// This class assists reconstruction of packet chains from packets
// received from a service socket. It provides methods and data 
// structures for maintaining state of an incoming request.
//
public class PktAssy
{

//
// member variables
//
PktAssy next;                 // next PktAssy in chain
public Packet [] pkts;         // packet array in which to build request
public int pkt_count;          // number of packets accumulated
public int pkt_total;          // total number of packsets (from header)
public int num_bytes;          // total number of bytes accumulated
public PacketHdr hdr;          // saved packet header info

//
// constructor for empty packet stream. used for incoming request packets,
// where we use the first packet to record header info and create an
// array of packets to accept all the packets in the request.
//
public PktAssy(PacketHdr new_hdr)
{
   int i;                  // index

   pkt_total = new_hdr.pkt_total;    // first header has total to receive
   if (pkt_total < 0) {
      pkt_total = 0;
   }
   pkts = new Packet [pkt_total];
   for (i = 0; i < pkt_total; i++) {
      pkts[i] = null;                // none accepted yet
   }
   hdr = new_hdr;     // save header info for this request
   pkt_count = 0;     // no packets received yet
   num_bytes = 0;     // count bytes in received packets
   next = null;
}

//
// constructor for existing packet stream. used for outgoing packets,
// where we have assembled all the packets, and just need to pass the
// array of packets from the output stream.
//
public PktAssy(PktOutStream os)
{
   int i;

   pkts = os.pkts;
   hdr = os.hdr;
   pkt_count = 0;            // none counted yet
   pkt_total = os.pkt_off + 1;       // total is final offset + 1
   num_bytes = 0;            // also not counted yet
   for (i = 0; i < pkt_total; i++) {
      num_bytes += pkts[i].pkt_size;    // add up packet sizes
   }
   next = null;
   for (i = 0; i < pkt_total; i++) {   // now store header details for each
      hdr.size = (short)pkts[i].pkt_size;
      hdr.pkt_num = (short) i;
      hdr.pkt_total = (short) pkt_total;
      hdr.put_hdr(pkts[i].buf);
   }
}

// 
// Stores a packet at the position given by its packet number, unless
// that position is already filled.
// 
// returns true if all packets are received to satisfy the request,
// or false if more are still expected.
// 
boolean 
put_pkt(Packet p)
{
   int pkt_num = p.get_pkt_num();

   if (pkt_num < 0 || pkt_num >= pkts.length) {
      return false;
   }
   p.pkt_size = p.get_pkt_size();
   if (pkts[pkt_num] == null) {
      pkts[pkt_num] = p;
      ++pkt_count;
      num_bytes += p.pkt_size;
      if (pkt_count == pkt_total) {
         return true;        // all packets assembled
      }
   }
   return false;
}

} // end of PktAssy class
