/*
 * Carries one query request as a fixed sequence of nine members, which encode writes and decode
 * reads in the same order; a change to the order on one side has to be made on the other. Each
 * object member is preceded by a presence word: encode writes 0 for null, or 1 followed by the
 * member's own encoding. The query string has no presence word and is written directly between
 * sort_by and query_fields.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryDescr implements Serializeable{
	public  QueryLibs	libs;
	public  CqCommStr	params;
	public  RecurrentSet	set;
	public  QueryQbeDoc	qbe_doc;
	public  FieldReturnList	fields;
	public  QuerySortBy	sort_by;
	public  String	query;
	public  QueryFields	query_fields;
	public  CqCommStr	query_comm;

    public void decode(PktInStream in) {
		{ int libs_not_null = in.get_word();
		if(libs_not_null==0) {
			libs = null;
		} else {
			libs = new QueryLibs();
			libs.decode(in);
		}}
		{ int params_not_null = in.get_word();
		if(params_not_null==0) {
			params = null;
		} else {
			params = new CqCommStr();
			params.decode(in);
		}}
		{ int set_not_null = in.get_word();
		if(set_not_null==0) {
			set = null;
		} else {
			set = new RecurrentSet();
			set.decode(in);
		}}
		{ int qbe_doc_not_null = in.get_word();
		if(qbe_doc_not_null==0) {
			qbe_doc = null;
		} else {
			qbe_doc = new QueryQbeDoc();
			qbe_doc.decode(in);
		}}
		{ int fields_not_null = in.get_word();
		if(fields_not_null==0) {
			fields = null;
		} else {
			fields = new FieldReturnList();
			fields.decode(in);
		}}
		{ int sort_by_not_null = in.get_word();
		if(sort_by_not_null==0) {
			sort_by = null;
		} else {
			sort_by = new QuerySortBy();
			sort_by.decode(in);
		}}
		// Read with no presence word, so how null or empty text travels depends only on get_string
		// and put_string.
		query = in.get_string();
		{ int query_fields_not_null = in.get_word();
		if(query_fields_not_null==0) {
			query_fields = null;
		} else {
			query_fields = new QueryFields();
			query_fields.decode(in);
		}}
		{ int query_comm_not_null = in.get_word();
		if(query_comm_not_null==0) {
			query_comm = null;
		} else {
			query_comm = new CqCommStr();
			query_comm.decode(in);
		}}
	}

    public void encode(PktOutStream out) {
		if(libs==null){ out.put_word(0);}
		else { out.put_word(1);
		libs.encode(out);}
		if(params==null){ out.put_word(0);}
		else { out.put_word(1);
		params.encode(out);}
		if(set==null){ out.put_word(0);}
		else { out.put_word(1);
		set.encode(out);}
		if(qbe_doc==null){ out.put_word(0);}
		else { out.put_word(1);
		qbe_doc.encode(out);}
		if(fields==null){ out.put_word(0);}
		else { out.put_word(1);
		fields.encode(out);}
		if(sort_by==null){ out.put_word(0);}
		else { out.put_word(1);
		sort_by.encode(out);}
		out.put_string(query);
		if(query_fields==null){ out.put_word(0);}
		else { out.put_word(1);
		query_fields.encode(out);}
		if(query_comm==null){ out.put_word(0);}
		else { out.put_word(1);
		query_comm.encode(out);}
	}

}
