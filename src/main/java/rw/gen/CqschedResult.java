/*
 * Reply to the server-lookup calls as a tagged union. err_code 1 carries an available-server
 * record, 2 carries an unavailable-server record, and any other value carries nothing after the
 * code.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqschedResult implements Serializeable {
    public int err_code;
    /* Interpretation of union depends on discriminating value err_code */

    /* Available server                                          */
    public CqservAvail avail;
/* Unavailable server                                        */
    public CqservUnavail unavail;

    /**
     * No presence word precedes the nested record, so the selected record is always decoded in
     * full.
     */
    public void decode(PktInStream pktin) {
        err_code = pktin.get_word();
        switch (err_code) {
            case 1:
                avail = new CqservAvail();
                avail.decode(pktin);
                break;
            case 2:
                unavail = new CqservUnavail();
                unavail.decode(pktin);
            default:
                break;
        }
    }

    /**
     * encode writes the record for code 1 or 2 with no null check, so the matching field must be
     * set before encoding with those codes.
     */
    public void encode(PktOutStream pktout) {
        pktout.put_word(err_code);
        switch (err_code) {
            case 1:
                avail.encode(pktout);
                break;
            case 2:
                unavail.encode(pktout);
            default:
                break;
        }
    }
}
