/*
 * Decodes and encodes the reply shared by all netfile procedures. err_code comes first and selects
 * which field follows. The failure, read, write, stat and ls cases carry a presence word and an
 * optional nested record. The getenv and getpath cases carry a bare string. Every other code, such
 * as move or remove success, carries nothing further. Only the field that matches err_code is
 * touched, so callers must check err_code before reading any field.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class NetfileResult implements Serializeable {

    /**
     * The value is compared against the Netfile result codes; NF_FAILED is -1.
     */
    public int err_code;
    public NetfileWriteResult write;
    public NetfileErrorDescr failed;
    public NetfileReadResult read;
    public NetfileStatResult stat;
    public NetfileLsResult ls;
    public String value;
    public String path;

    /**
     * Any nonzero presence word creates the nested record. A 0 sets that field to null.
     */
    public void decode(PktInStream incoming) {
        err_code = incoming.get_word();
        switch (err_code) {
            case Netfile.NF_FAILED:
                if (incoming.get_word() == 0) {
                    failed = null;
                } else {
                    failed = new NetfileErrorDescr();
                    failed.decode(incoming);
                }
                break;
            case Netfile.NF_READ_OK:
                if (incoming.get_word() == 0) {
                    read = null;
                } else {
                    read = new NetfileReadResult();
                    read.decode(incoming);
                }
                break;
            case Netfile.NF_WRITE_OK:
                if (incoming.get_word() == 0) {
                    write = null;
                } else {
                    write = new NetfileWriteResult();
                    write.decode(incoming);
                }
                break;
            case Netfile.NF_STAT_OK:
                if (incoming.get_word() == 0) {
                    stat = null;
                } else {
                    stat = new NetfileStatResult();
                    stat.decode(incoming);
                }
                break;
            case Netfile.NF_LS_OK:
                if (incoming.get_word() == 0) {
                    ls = null;
                } else {
                    ls = new NetfileLsResult();
                    ls.decode(incoming);
                }
                break;
            // These two cases read the string directly, with no presence word before it.
            case Netfile.NF_GETENV_OK:
                value = incoming.get_string();
                break;
            case Netfile.NF_GETPATH_OK:
                path = incoming.get_string();
                break;
            // Unknown codes and the codes without a payload stop here, leaving the remaining input
            // unread by this method.
            default:
                break;
        }
    }

    /**
     * Writes 1 before a present nested record and 0 for null. The case order and the payload for
     * each case must match decode.
     */
    public void encode(PktOutStream outgoing) {
        outgoing.put_word(err_code);
        switch (err_code) {
            case Netfile.NF_FAILED:
                if (failed == null) {
                    outgoing.put_word(0);
                } else {
                    outgoing.put_word(1);
                    failed.encode(outgoing);
                }
                break;
            case Netfile.NF_READ_OK:
                if (read == null) {
                    outgoing.put_word(0);
                } else {
                    outgoing.put_word(1);
                    read.encode(outgoing);
                }
                break;
            case Netfile.NF_WRITE_OK:
                if (write == null) {
                    outgoing.put_word(0);
                } else {
                    outgoing.put_word(1);
                    write.encode(outgoing);
                }
                break;
            case Netfile.NF_STAT_OK:
                if (stat == null) {
                    outgoing.put_word(0);
                } else {
                    outgoing.put_word(1);
                    stat.encode(outgoing);
                }
                break;
            case Netfile.NF_LS_OK:
                if (ls == null) {
                    outgoing.put_word(0);
                } else {
                    outgoing.put_word(1);
                    ls.encode(outgoing);
                }
                break;
            // value and path are written without a presence word, so the matching decode cases
            // read them unconditionally.
            case Netfile.NF_GETENV_OK:
                outgoing.put_string(value);
                break;
            case Netfile.NF_GETPATH_OK:
                outgoing.put_string(path);
                break;
            default:
                break;
        }
    }
}
