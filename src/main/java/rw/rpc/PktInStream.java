package rw.rpc;

//
// This is the Packet Input Stream class, reading data from the
// packets of an assembled request or result.
// 
public abstract class PktInStream
{
   protected Packet [] pkts;           // ref to assy's array of packets
   protected int data_off;            // current offset within data part of pkt
   protected int pkt_off;               // offset into packet array
   protected int hdr_off;             // length of hdr to skip over
   public PacketHdr hdr;           // packet header structure
                  
   public PktInStream(PktAssy pa,int dataoffset)
   {
      pkts = pa.pkts;
      data_off = dataoffset;
      pkt_off = 0;
      hdr_off = data_off;
      hdr = pa.hdr;
   }

   public PktInStream(PktAssy pa)
   {
      this(pa,Packet.PKT_HDR_SIZE);
   }

   public abstract boolean process(Request req);

// get_byte
   public byte get_byte()
   {
      return (byte) (get_word() >>> 24);
   }

// get_byte_array
   public byte [] get_byte_array(int size)
   {
      int i,j = 0,k;
      Packet p;
      byte [] v = new byte[size];

      while (j < v.length) {
         p = pkts[pkt_off];
         if (data_off == p.pkt_size) {
            p = get_next_pkt();
         }
         k = v.length - j;
         if (k > (p.pkt_size - data_off)) {
            k = p.pkt_size - data_off;
         }
         for (i = j, j += k; i < j; i++) {
            v[i] = p.buf[data_off++];
         }
      }
      while (data_off % 4 != 0) {
         ++data_off;
      }
      return v;
   }

// get_double
   public double get_double()
   {
      return get_word();
   }

// get_double_array
   public double [] get_double_array(int size)
   {
      int i;
      double [] v = new double[size];

      for (i = 0; i < size; i++) {
         v[i] = get_double();
      }
      return v;
   }

// get_float
   public float get_float()
   {
      return get_word();
   }

// get_float_array
   public float [] get_float_array(int size)
   {
      int i;
      float [] v = new float[size];

      for (i = 0; i < size; i++) {
         v[i] = get_float();
      }
      return v;
   }

// get_int 
   public int get_int()
   {
      return get_word();
   }

// get_int_array 
   public int [] get_int_array(int size)
   {
      return get_word_array(size);
   }

// get_long 
   public long get_long()
   {
      return get_word();
   }

// get_long_array 
   public long [] get_long_array(int size)
   {
      int i;
      long [] v = new long[size];

      for (i = 0; i < size; i++) {
         v[i] = get_word();
      }
      return v;
   }

// get_next_pkt
   private Packet get_next_pkt()
   {
      ++pkt_off;
      data_off = hdr_off;
      return pkts[pkt_off];
   }

// get_short
   public short get_short()
   {
      return (short) get_word();
   }

// get_short_array
   public short [] get_short_array(int size)
   {
      int i;
      short [] v = new short[size];

      for (i = 0; i < size; i++) {
         v[i] = (short) get_word();
      }
      return v;
   }

// get_string
   public String get_string()
   {
      String v;
      byte [] b;
      int size;

      size = get_word();
      if (size == 0) {
         v = null;
      } else {
         b = get_byte_array(size);
         v = new String(b,0,0,size - 1);
      }
      return v;
   }

// get_string_array
   public String [] get_string_array(int size)
   {
      int i;
      int len;
      byte [] b;
      String [] v = new String[size];

      for (i = 0; i < size; i++) {
         len = get_word();
         if (len == 0) {
            v[i] = null;
         } else {
            b = get_byte_array(len);
            v[i] = new String(b,0,0,len - 1);
         }
      }
      return v;
   }

// get_word gets an integer from the packet stream that is the same size
// as a data block. this allows all other data get methods to simply 
// mask and shift to obtain data for the return class/type.
   public int get_word()
   {
      Packet p = pkts[pkt_off];
      int v;

      if (data_off == p.pkt_size) {
         p = get_next_pkt();
      }
      v = Packet.get_int(p.buf,data_off);
      data_off += 4;
      return v;
   }

   public int[] get_word_array(int size)
   {
      int i;
      int [] v = new int[size];

      for (i = 0; i < size; i++) {
         v[i] = get_word();
      }
      return v;
   }
}
