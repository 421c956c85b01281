/*
 * Server configuration: an optional CfgSysInfoStr behind a presence flag, a short library count,
 * then an array of CfgLibInfoStr in which each slot is flagged so null slots keep their positions.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class ServCfg implements Serializeable {
	public CfgSysInfoStr sys_info;
	public short num_libs;
	public CfgLibInfoStr[] lib_info;

	public void decode(PktInStream _pis) {
		// decode 'sys_info'
		if (_pis.get_word() != 0) {
			sys_info = new CfgSysInfoStr();
			sys_info.decode(_pis);
		} else
			sys_info = null;
		// num_libs is read after sys_info and is separate from the lib_info length word that
		// follows it.
		num_libs = _pis.get_short();

		// decode 'lib_info'
		int lib_info_s = _pis.get_word();
		if (lib_info_s != 0) {
			lib_info = new CfgLibInfoStr[lib_info_s];
			for (int _i = 0; _i < lib_info_s; _i++) {
				// Per-slot flag: 0 leaves the slot null, otherwise a CfgLibInfoStr is created and
				// decoded in place.
				if (_pis.get_word() != 0) {
					lib_info[_i] = new CfgLibInfoStr();
					lib_info[_i].decode(_pis);
				} else
					lib_info[_i] = null;
			}
		} else
			lib_info = null;

	}

	public void encode(PktOutStream _pos) {
		// encode 'sys_info'
		if (sys_info != null) {
			_pos.put_word(1);
			sys_info.encode(_pos);
		} else
			_pos.put_word(0);
		_pos.put_short(num_libs);

		// encode 'lib_info'
		if (lib_info != null) {
			// A null or empty lib_info writes a single 0 word and decodes as null.
			_pos.put_word(lib_info.length);
			for (int _i = 0; _i < lib_info.length; _i++) {
				if (lib_info[_i] != null) {
					_pos.put_word(1);
					lib_info[_i].encode(_pos);
				} else
					_pos.put_word(0);
			}
		} else
			_pos.put_word(0);
	}

}
