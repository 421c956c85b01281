/*
 * Carries one reply to a query call as a tagged union. err_code selects which single payload field
 * is meaningful, and decode and encode walk the same switch, so the bytes written by one are
 * exactly what the other reads. Most arms carry an optional nested record preceded by a presence
 * word, two carry a bare int, some carry nothing, and every code without a case falls back to a
 * text error description. Fields outside the selected arm are neither read nor written, so on a
 * reused instance they keep whatever they held before.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqqueryStat implements Serializeable {
/**
 * err_code is the discriminator and is read first on the wire; its value alone decides which field
 * below is filled or sent. For example, 17 means only num_docs_in_lib follows it.
 */
public int	err_code;
/* Interpretation of union depends on discriminating value
err_code. */
/* Results to specific queries                           */
public QueryId result;
public QueryStats stats;
public QueryTextNHits text_n_hits;
public QueryText text;
public CfgLibInfoStr4 lib_info;
public QueryDocAttrs attrs;
public WordInfoStr4 word_info;
public CfgSysInfoStr sys_info;
public RefGroupInfo refs;
public WordErrorStr word_errors;
public QueryGenPurposeBuf gen_buf;
	/**
	 * These plain counts have no presence word: num_docs_in_lib is used only for err_code 17 and
	 * num_bytes only for 20.
	 */
	public int num_docs_in_lib;
	public int num_bytes;
	public QueryId2 result2;
	public QueryStatsNFields stats_n_fields;
	public QueryId3 result3;
	public CqCommStr comm;
	public AllSearchResults all;
	public QueryDocMarkups doc;
	public QueryIdRef result_ref;
	public QueryStatsRefsNFields stats_refs_n_fields;
	public CfgLibInfoStr5 lib_info_2;
	public CfgLibInfoStr lib_info_4;
	public CqqueryList list;
	/**
	 * error_descr is set only by the default arm, that is, for any err_code without its own case,
	 * including 4, negative values and values above 42.
	 */
	public String  error_descr; 
/**
 * decode consumes err_code and then exactly the payload of that arm, leaving the stream at the
 * first byte after this record.
 */
public void decode(PktInStream pktin ) {
err_code = pktin. get_word();
switch( err_code ) {
case 0:
case 8:
case 21:
case 22:
case 23:
// Each optional arm reads a presence word first. A 0 leaves the field null and reads nothing more;
// any nonzero value builds a fresh record that decodes its own bytes. Codes 0, 8, 21, 22 and 23
// all share the QueryId shape.
if (pktin.get_word() == 0) {this.result = null;} else {this.result = new QueryId();this.result.decode(pktin);};
break;
case 1:
if (pktin.get_word() == 0) {this.stats = null;} else {this.stats = new QueryStats();this.stats.decode(pktin);};
break;
case 2:
if (pktin.get_word() == 0) {this.text_n_hits = null;} else {this.text_n_hits = new QueryTextNHits();this.text_n_hits.decode(pktin);};
break;
case 3:
case 16:
if (pktin.get_word() == 0) {this.text = null;} else {this.text = new QueryText();this.text.decode(pktin);};
break;
case 5:
if (pktin.get_word() == 0) {this.lib_info = null;} else {this.lib_info = new CfgLibInfoStr4();this.lib_info.decode(pktin);};
break;
case 6:
if (pktin.get_word() == 0) {this.attrs = null;} else {this.attrs = new QueryDocAttrs();this.attrs.decode(pktin);};
break;
case 7:
case 12:
case 13:
case 14:
if (pktin.get_word() == 0) {this.word_info = null;} else {this.word_info = new WordInfoStr4();this.word_info.decode(pktin);};
break;
case 9:
if (pktin.get_word() == 0) {this.sys_info = null;} else {this.sys_info = new CfgSysInfoStr();this.sys_info.decode(pktin);};
break;
case 10:
if (pktin.get_word() == 0) {this.refs = null;} else {this.refs = new RefGroupInfo();this.refs.decode(pktin);};
break;
case 11:
if (pktin.get_word() == 0) {this.word_errors = null;} else {this.word_errors = new WordErrorStr();this.word_errors.decode(pktin);};
break;
case 15:
case 19:
if (pktin.get_word() == 0) {this.gen_buf = null;} else {this.gen_buf = new QueryGenPurposeBuf();this.gen_buf.decode(pktin);};
break;
case 17:
	// Code 17 carries a bare int with no presence word, unlike the record arms.
	this.num_docs_in_lib = pktin.get_word();
break;
case 18:
	// Codes 18, 24, 34 and 36 carry no payload, so only err_code is on the wire.
	break;
case 20:
	this.num_bytes = pktin.get_word();
break;
case 24:
	break;
case 25:
case 26:
case 27:
case 28:
case 29:
case 31:
if (pktin.get_word() == 0) {this.result2 = null;} else {this.result2 = new QueryId2();this.result2.decode(pktin);};
break;
case 30:
if (pktin.get_word() == 0) {this.stats_n_fields = null;} else {this.stats_n_fields = new QueryStatsNFields();this.stats_n_fields.decode(pktin);};
break;
case 32:
if (pktin.get_word() == 0) {this.result3 = null;} else {this.result3 = new QueryId3();this.result3.decode(pktin);};
break;
case 33:
if (pktin.get_word() == 0) {this.comm = null;} else {this.comm = new CqCommStr();this.comm.decode(pktin);};
break;
case 34:
	break;
case 35:
if (pktin.get_word() == 0) {this.all = null;} else {this.all = new AllSearchResults();this.all.decode(pktin);};
break;
case 36:
	break;
case 37:
if (pktin.get_word() == 0) {this.doc = null;} else {this.doc = new QueryDocMarkups();this.doc.decode(pktin);};
break;
case 38:
if (pktin.get_word() == 0) {this.result_ref = null;} else {this.result_ref = new QueryIdRef();this.result_ref.decode(pktin);};
break;
case 39:
if (pktin.get_word() == 0) {this.stats_refs_n_fields = null;} else {this.stats_refs_n_fields = new QueryStatsRefsNFields();this.stats_refs_n_fields.decode(pktin);};
break;
case 40:
if (pktin.get_word() == 0) {this.lib_info_2 = null;} else {this.lib_info_2 = new CfgLibInfoStr5();this.lib_info_2.decode(pktin);};
break;
case 41:
if (pktin.get_word() == 0) {this.lib_info_4 = null;} else {this.lib_info_4 = new CfgLibInfoStr();this.lib_info_4.decode(pktin);};
break;
case 42:
if (pktin.get_word() == 0) {this.list = null;} else {this.list = new CqqueryList();this.list.decode(pktin);};
break;
default:
	// Any code without its own case, 4 included, is read as an error string. A new code therefore
	// needs a case here and the same case in encode, or its payload would be read as text.
	this.error_descr = pktin.get_string();
break;
}
}
/**
 * encode mirrors decode step for step, so a change to either switch must be made to the other to
 * keep the byte layout matched.
 */
public void encode(PktOutStream pktout ) {
pktout.put_word( err_code );
switch( err_code ) {
case 0:
case 8:
case 21:
case 22:
case 23:
// encode writes 1 for present and 0 for null, which decode accepts because it only tests for zero.
// For example, a null result with err_code 0 goes out as the two words 0, 0.
if (this.result == null) {pktout.put_word(0); } else {pktout.put_word(1); this.result.encode(pktout);};
break;
case 1:
if (this.stats == null) {pktout.put_word(0); } else {pktout.put_word(1); this.stats.encode(pktout);};
break;
case 2:
if (this.text_n_hits == null) {pktout.put_word(0); } else {pktout.put_word(1); this.text_n_hits.encode(pktout);};
break;
case 3:
case 16:
if (this.text == null) {pktout.put_word(0); } else {pktout.put_word(1); this.text.encode(pktout);};
break;
case 5:
if (this.lib_info == null) {pktout.put_word(0); } else {pktout.put_word(1); this.lib_info.encode(pktout);};
break;
case 6:
if (this.attrs == null) {pktout.put_word(0); } else {pktout.put_word(1); this.attrs.encode(pktout);};
break;
case 7:
case 12:
case 13:
case 14:
if (this.word_info == null) {pktout.put_word(0); } else {pktout.put_word(1); this.word_info.encode(pktout);};
break;
case 9:
if (this.sys_info == null) {pktout.put_word(0); } else {pktout.put_word(1); this.sys_info.encode(pktout);};
break;
case 10:
if (this.refs == null) {pktout.put_word(0); } else {pktout.put_word(1); this.refs.encode(pktout);};
break;
case 11:
if (this.word_errors == null) {pktout.put_word(0); } else {pktout.put_word(1); this.word_errors.encode(pktout);};
break;
case 15:
case 19:
if (this.gen_buf == null) {pktout.put_word(0); } else {pktout.put_word(1); this.gen_buf.encode(pktout);};
break;
case 17:
	// The count is sent for code 17 even if it was never assigned; in that case the Java default 0
	// goes out.
	pktout.put_word( this.num_docs_in_lib );
break;
case 18:
	break;
case 20:
	pktout.put_word( this.num_bytes );
break;
case 24:
	break;
case 25:
case 26:
case 27:
case 28:
case 29:
case 31:
if (this.result2 == null) {pktout.put_word(0); } else {pktout.put_word(1); this.result2.encode(pktout);};
break;
case 30:
if (this.stats_n_fields == null) {pktout.put_word(0); } else {pktout.put_word(1); this.stats_n_fields.encode(pktout);};
break;
case 32:
if (this.result3 == null) {pktout.put_word(0); } else {pktout.put_word(1); this.result3.encode(pktout);};
break;
case 33:
if (this.comm == null) {pktout.put_word(0); } else {pktout.put_word(1); this.comm.encode(pktout);};
break;
case 34:
	break;
case 35:
if (this.all == null) {pktout.put_word(0); } else {pktout.put_word(1); this.all.encode(pktout);};
break;
case 36:
	break;
case 37:
if (this.doc == null) {pktout.put_word(0); } else {pktout.put_word(1); this.doc.encode(pktout);};
break;
case 38:
if (this.result_ref == null) {pktout.put_word(0); } else {pktout.put_word(1); this.result_ref.encode(pktout);};
break;
case 39:
if (this.stats_refs_n_fields == null) {pktout.put_word(0); } else {pktout.put_word(1); this.stats_refs_n_fields.encode(pktout);};
break;
case 40:
if (this.lib_info_2 == null) {pktout.put_word(0); } else {pktout.put_word(1); this.lib_info_2.encode(pktout);};
break;
case 41:
if (this.lib_info_4 == null) {pktout.put_word(0); } else {pktout.put_word(1); this.lib_info_4.encode(pktout);};
break;
case 42:
if (this.list == null) {pktout.put_word(0); } else {pktout.put_word(1); this.list.encode(pktout);};
break;
default:
	// For codes without a case, the description string is passed to put_string as it is.
	pktout.put_string( this.error_descr );
break;
}
}
}
