package rw.rpc;

/**
 * Base class for outgoing packet streams. Data is written as 4-byte words into 512-byte packets,
 * and each packet starts with hdr_off bytes reserved for its header.
 */
public abstract class PktOutStream {
    /**
     * Holds the packets written so far. pkt_off is the index of the one being filled, and the
     * array grows two slots at a time.
     */
    protected Packet pkts[] = new Packet[2];
    protected int pkt_off = 0;
    protected int hdr_off;
    public PacketHdr hdr;
 
    /**
     * The default reserves PKT_HDR_SIZE header bytes, the same header size XPortIORecver reads.
     */
    public PktOutStream() {
	this(Packet.PKT_HDR_SIZE);
    }

    public PktOutStream(int hdr_off) {
	this.hdr_off = hdr_off;
	hdr = new PacketHdr();

	pkts[0] = new Packet();
	pkts[0].buf = new byte[Packet.PKT_SIZE];
	// Data starts after the header space, so a packet holds PKT_SIZE - hdr_off bytes of data.
	pkts[0].pkt_size = hdr_off;
	pkts[1] = null;
    } /* PktOutStream */


    /**
     * Slots run out only when pkt_off becomes even. From length 2, offset 2 grows the array to 4,
     * offset 4 grows it to 6, and so on.
     */
    private Packet get_new_pkt() {
	pkt_off++;
	if ((pkt_off % 2) == 0) {
	    Packet tmp[] = new Packet[pkts.length+2];
	    int i;

	    for (i = 0; i < pkts.length; i++) {
		tmp[i] = pkts[i];
	    }
	    for (; i < tmp.length; i++) {
		tmp[i] = null;
	    }
	    pkts = tmp;
	}

	pkts[pkt_off] = new Packet();
	pkts[pkt_off].buf = new byte[Packet.PKT_SIZE];
	// Every new packet reserves header space just like the first one.
	pkts[pkt_off].pkt_size = this.hdr_off;
	return pkts[pkt_off];
    } /* get_new_pkt */


    public abstract boolean process(Request req); 


    public void put_byte(byte val) {
	// Puts the byte in the top 8 bits of a full word, so one byte still takes 4 bytes on the wire.
	put_word((val << 24) & 0xff000000);
    } /* put_byte */


    /**
     * Writes no length word, so the reader must already know the count. The data is zero-padded to
     * a multiple of 4, so 5 bytes take 8.
     */
    public void put_byte_array(byte vals[]) {
	Packet pkt = pkts[pkt_off];
	int i;

	for (i = 0; i < vals.length; ) {
	    // Starts a new packet only when the current one is full, so the data can be split across
	    // packets.
	    if (pkt.pkt_size >= Packet.PKT_SIZE) {
		pkt = get_new_pkt();
	    }
	    int len = vals.length - i;
	    if (len > (Packet.PKT_SIZE - pkt.pkt_size)) {
		len = Packet.PKT_SIZE - pkt.pkt_size;
	    }
	    int end_i = i + len;
	    for (; i < end_i; ) {
		pkt.buf[pkt.pkt_size++] = vals[i++];
	    }
	}
	// Fetched again because the loop may have moved on to a new packet, and the padding goes into
	// the last one.
	pkt = pkts[pkt_off];
	if (pkt.pkt_size >= Packet.PKT_SIZE) {
	    pkt = get_new_pkt();
	}

	// Put $0 to extend to word boundary
	while ((pkt.pkt_size % 4) != 0) {
	    pkt.buf[pkt.pkt_size++] = 0;
	}
    } /* put_byte_array */


    public void put_double(double val) {
	put_word(0);
    } /* put_double */


    public void put_double_array(double vals[]) {
	int i;

	for (i = 0; i < vals.length; i++) {
	    put_double(vals[i]);
	}
    } /* put_double_array */


    public void put_float(float val) {
	put_word(0);
    } /* put_float */


    public void put_float_array(float vals[]) {
	int i;

	for (i = 0; i < vals.length; i++) {
	    put_float(vals[i]);
	}
    } /* put_float_array */


    public void put_int(int val) {
	put_word(val);
    } /* put_int */


    public void put_int_array(int vals[]) {
	put_word_array(vals);
    } /* put_int_array */


    public void put_long(long val) {
	// Sends only the low 32 bits of the value.
	put_word((int)val);
    } /* put_long */


    public void put_long_array(long vals[]) {
	int i;

	for (i = 0; i < vals.length; i++) {
	    put_word((int)vals[i]);
	}
    } /* put_long_array */


    public void put_short(short val) {
	// The short is sign-extended to a full word.
	put_word(val);
    } /* put_short */


    public void put_short_array(short vals[]) {
	int i;

	for (i = 0; i < vals.length; i++) {
	    put_word(vals[i]);
	}
    } /* put_short_array */


    /**
     * Writes a length word of chars + 1, the chars, a zero byte, then zero padding to a word
     * boundary. For "abc" that is 4, a b c 0, which is 8 bytes in all. A null string is just the
     * word 0 with no body, while "" is 1 followed by a zero byte and 3 pad bytes.
     */
    public void put_string(String val) {
	int len;

	if (val == null) {
	    len = 0;
	}
	else {
	    len = val.length() + 1;
	}
	put_word(len);
	if (len == 0) { return; }
	Packet pkt = pkts[pkt_off];
	int i;
	for (i = 0; i < len-1; ) {
	    if (pkt.pkt_size >= Packet.PKT_SIZE) {
		pkt = get_new_pkt();
	    }
	    int chunk = len - i - 1;
	    if (chunk > (Packet.PKT_SIZE - pkt.pkt_size)) {
		chunk = Packet.PKT_SIZE - pkt.pkt_size;
	    }
	    int end_i = i + chunk;
	    // This String.getBytes form keeps only the low 8 bits of each char.
	    val.getBytes(i, end_i, pkt.buf, pkt.pkt_size);
	    i = end_i;
	    pkt.pkt_size += chunk;
	}
	pkt = pkts[pkt_off];
	if (pkt.pkt_size >= Packet.PKT_SIZE) {
	    pkt = get_new_pkt();
	}
	pkt.buf[pkt.pkt_size++] = 0;

	// Put $0 to extend to word boundary
	while ((pkt.pkt_size % 4) != 0) {
	    pkt.buf[pkt.pkt_size++] = 0;
	}
    } /* put_string */


    public void put_string_array(String vals[]) {
	int i;

	for (i = 0; i < vals.length; i++) {
	    put_string(vals[i]);
	}
    } /* put_string_array */


    /**
     * Relies on pkt_size staying a multiple of 4. Because PKT_SIZE is too, a word that starts below PKT_SIZE
     * never runs past the end of the buffer.
     */
    public void put_word(int val) {
	Packet pkt = pkts[pkt_off];
	if (pkt.pkt_size >= Packet.PKT_SIZE) {
	    pkt =  get_new_pkt();
	}
	Packet.put_int(pkt.buf, pkt.pkt_size, val);
	pkt.pkt_size += 4;
    } /* put_word */


    public void put_word_array(int vals[]) {
	int i;
	for (i = 0; i < vals.length; i++) {
	    put_word(vals[i]);
	}
    } /* put_word_array */

} /* PktOutStream */
