/*
 * Reply to the interval-statistics call. type 0 carries server names, type 1 carries statistics,
 * and any other value carries only the type word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqschedStat implements Serializeable {
    public int type;
    /* Interpretation of union depends on discriminating value type */
    public SchedServNames nm;
    public SchedStat st;

    public void decode(PktInStream pktin) {
        this.type = pktin.get_word();
        switch (this.type) {
            case 0:
                this.nm = new SchedServNames();
                this.nm.decode(pktin);
                break;
            case 1:
                this.st = new SchedStat();
                this.st.decode(pktin);
            default:
                break;
        }
    }

    /**
     * The nested record follows the type word directly with no presence marker, so for type 0 or 1
     * the matching field must be non-null when encoding.
     */
    public void encode(PktOutStream pktout) {
        pktout.put_word(this.type);
        switch (this.type) {
            case 0:
                this.nm.encode(pktout);
                break;
            case 1:
                this.st.encode(pktout);
            default:
                break;
        }
    }
}
