package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// c_name: document_descr
public class DocumentDescr implements Serializeable {

    public short  doc_op;                      // FCTDOCOP_GET_DOCUMENT=8029, FCTDOPOP_GET_DOCDATA=8030
    public int    result_id;                   // this is returned 
    public int    query_doc_num;               // mandatory
    public String field_name;                  // optional
    public String lib_name;                    // optional: if client knows -> field id speedup
    public int    doc_id;                      // optional: if lib knows -> field 
    public String file_name;                   // optional: in lib: deflt collection in lib 
    public int    doc_offset;                  // optional dflt: 0
    public int    doc_length;                  // optional dflt: whole file
    public String word_filter_type;            // optional: default to collection type
    public String parser_cmd_file;             // optional init to nothing
    public short  format_col_width;            // optional init to 0
    public int    buf_offset;                  // result_buf offset, init to 0
    public int    buf_length;                  // result_buf max len, set
    public DocRefInfoStr refs;                 // optional references
    public CqCommStr properties;               // optional doc properties
    public int    prop_time;                   // optional cache time: res only, setable
    public int    client_id;                   // set by lbserver to client id

    @Override
    public void decode(PktInStream pkin) {
	doc_op = pkin.get_short();
	result_id = pkin.get_word();
	query_doc_num = pkin.get_word();
	field_name = pkin.get_string();
	lib_name = pkin.get_string();
	doc_id = pkin.get_word();
	file_name = pkin.get_string();
	doc_offset = pkin.get_word();
	doc_length = pkin.get_word();
	word_filter_type = pkin.get_string();
	parser_cmd_file = pkin.get_string();
	format_col_width = pkin.get_short();
	buf_offset = pkin.get_word();
	buf_length = pkin.get_word();

	if ( pkin.get_word() != 0 ) {
	    refs = new DocRefInfoStr();
	    refs.decode(pkin);    
	}
	else {
	    refs = null;
	}

	if ( pkin.get_word() != 0 ) {
	    properties = new CqCommStr();
	    properties.decode(pkin);    
	}
	else {
	    properties = null;
	}

	prop_time = pkin.get_word();
	client_id = pkin.get_word();
    }

    @Override
    public void encode(PktOutStream pkout) {
	pkout.put_short(doc_op);
	pkout.put_word(result_id);
	pkout.put_word(query_doc_num);
	pkout.put_string(field_name);
	pkout.put_string(lib_name);
	pkout.put_word(doc_id);
	pkout.put_string(file_name);
	pkout.put_word(doc_offset);
	pkout.put_word(doc_length);
	pkout.put_string(word_filter_type);
	pkout.put_string(parser_cmd_file);
	pkout.put_short(format_col_width);
	pkout.put_word(buf_offset);
	pkout.put_word(buf_length);

	if ( refs != null ) {
	    pkout.put_word(1);  // a legal pointer
	    refs.encode(pkout);
	}
	else {
	    pkout.put_word(0);  // a legal null pointer
	}

	if ( properties != null ) {
	    pkout.put_word(1);  // a legal pointer
	    properties.encode(pkout);
	}
	else {
	    pkout.put_word(0);  // a legal null pointer
	}

	pkout.put_word(prop_time);
	pkout.put_word(client_id);
    }
}
