/*
 * Writes the same leading items as QueryId2: a required QueryId, then the two presence-flagged
 * lists. Three trailing values follow: search_time_msecs as a word, percent_chng as a short and
 * search_complete as a word. decode reads the same sequence back.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryId3 implements Serializeable{
	public  QueryId	result;
	public  QueryStatsList	stats_list;
	public  QueryResultFieldList	field_results;
	public  int	search_time_msecs;
	public  short	percent_chng;
	public  int	search_complete;

    public void decode(PktInStream in) {
		result = new QueryId();
		result.decode(in);
		{ int stats_list_not_null = in.get_word();
		if(stats_list_not_null==0) {
			stats_list = null;
		} else {
			stats_list = new QueryStatsList();
			stats_list.decode(in);
		}}
		{ int field_results_not_null = in.get_word();
		if(field_results_not_null==0) {
			field_results = null;
		} else {
			field_results = new QueryResultFieldList();
			field_results.decode(in);
		}}
		search_time_msecs = in.get_word();
		percent_chng = in.get_short();
		search_complete = in.get_word();
	}

    public void encode(PktOutStream out) {
		// result is written with no presence word, so it must not be null here, or a
		// NullPointerException is thrown.
		result.encode(out);
		if(stats_list==null){ out.put_word(0);}
		else { out.put_word(1);
		stats_list.encode(out);}
		if(field_results==null){ out.put_word(0);}
		else { out.put_word(1);
		field_results.encode(out);}
		out.put_word(search_time_msecs);
		out.put_short(percent_chng);
		out.put_word(search_complete);
	}

}
