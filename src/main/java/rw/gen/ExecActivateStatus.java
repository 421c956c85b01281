/*
 * Holds the outcome of an activation: a status word, followed by an error description string only
 * when the status is failed.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// c_name: EXEC_ACTIVATE_status
public class ExecActivateStatus implements Serializeable {

    public int status;           // EXEC_ACTIVATE_SUCCESS=0 or EXEC_ACTIVATE_FAILED=1
    public String error_descr;   // error description

    @Override
    public void decode(PktInStream pkin) {
	status = pkin.get_word();
	// For any other status, including success, nothing more is read, and error_descr keeps
	// whatever value it held before.
	switch ( status ) {
	case Exec.EXEC_ACTIVATE_FAILED:
	    error_descr = pkin.get_string();
	    break;
	/* no target field */
	}
    }

    @Override
    public void encode(PktOutStream pkout) {
	pkout.put_word(status);
	switch ( status ) {
	case Exec.EXEC_ACTIVATE_FAILED:
	    pkout.put_string(error_descr);
	    break;
	/* no target field */
	}
    }
}
