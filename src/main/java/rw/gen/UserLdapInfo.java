/*
 * Two strings, usr_passwd then rwsd, sent in that order with no flags; decode reads them back in
 * the same sequence.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class UserLdapInfo implements Serializeable {
	public String usr_passwd;
	public String rwsd;

	public void decode(PktInStream _pis) {
		usr_passwd = _pis.get_string();
		rwsd = _pis.get_string();
	}

	public void encode(PktOutStream _pos) {
		_pos.put_string(usr_passwd);
		_pos.put_string(rwsd);
	}

}
