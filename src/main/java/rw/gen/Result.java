/*
 * Response envelope: rc is written first, and rc 0 is followed by ResultRecords while any other
 * value is followed by an ErrorStruct, so exactly one payload travels.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class Result implements Serializeable {
	public int rc;
	public ResultRecords res;
	public ErrorStruct err;

	public void decode(PktInStream _pis) {
		rc = _pis.get_word();
		switch (rc) {
		case 0: {
			res = new ResultRecords();
			res.decode(_pis);
			break;
		}
		default: {
			err = new ErrorStruct();
			err.decode(_pis);
			break;
		}
		}
	}

	/**
	 * Neither payload has a presence flag, so res must be set when rc is 0 and err otherwise.
	 */
	public void encode(PktOutStream _pos) {
		_pos.put_word(rc);
		switch (rc) {
		case 0: {
			res.encode(_pos);
			break;
		}
		default: {
			err.encode(_pos);
			break;
		}
		}
	}

}
