/*
 * Client-side stubs for the cqquery RPC interface. Each remote procedure has four methods: a
 * create method binds a Request to this client with a procedure ID, a version number and a label;
 * a send method writes the arguments; a recv method reads the reply; and a clnt method runs those
 * three in order on a fresh Request and then releases it. Procedure IDs repeat across version
 * groups (2 is exec in versions 1, 2 and 3), so a call is told apart by the ID and version pair
 * that create_request always receives together. A lone int or String argument goes out through
 * send_int or send_string, and every other argument set is bundled into an Args object for
 * send_request. Most replies are read into a new CqqueryStat, and a false result from
 * recv_request_ptr becomes a null return, not an exception.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

/**
 * Extends Client, which supplies release_request and is the object each create method hands to
 * create_request as this. The create, send and recv methods are public, so a caller can drive a
 * call step by step instead of through a clnt method, but must then keep the same order and call
 * release_request itself.
 */
public class CqqueryClient extends Client
{
	/**
	 * The interface name and number go to the Client constructor. VERSION is not passed there and
	 * no method here reads it; the create calls pass literal versions 1 through 5, and 5 is the
	 * highest of them.
	 */
	public static final String INTERFACE_NAME = "cqquery";
	public static final int INTERFACE_ID = 2013    ;
	public static final int VERSION = 5;

	/**
	 * Version 1 procedure IDs. They are neither contiguous nor listed in numeric order, and an ID
	 * only identifies a procedure together with the version number passed beside it in the
	 * matching create method.
	 */
	public static final int CQQUERY_QUIT_1_PROC_ID = 1;
	public static final int CQQUERY_GET_LIB_INFO_1_PROC_ID = 7;
	public static final int CQQUERY_GET_SYSTEM_INFO_1_PROC_ID = 11;
	public static final int CQQUERY_GET_NUM_DOCS_IN_LIB_1_PROC_ID = 16;
	public static final int CQQUERY_GET_DOC_TEXT_FROM_LIB_1_PROC_ID = 17;
	public static final int CQQUERY_EXEC_1_PROC_ID = 2;
	public static final int CQQUERY_GET_STATS_1_PROC_ID = 3;
	public static final int CQQUERY_GET_DOC_TEXT_N_HITS_1_PROC_ID = 4;
	public static final int CQQUERY_GET_DOC_TEXT_1_PROC_ID = 5;
	public static final int CQQUERY_FREE_SEARCH_1_PROC_ID = 6;
	public static final int CQQUERY_GET_DOC_ATTRS_1_PROC_ID = 8;
	public static final int CQQUERY_EXEC_EXPERT_QUERY_1_PROC_ID = 10;
	public static final int CQQUERY_GET_REF_GROUPS_1_PROC_ID = 12;
	public static final int CQQUERY_DOWNLOAD_DATA_1_PROC_ID = 18;
	public static final int CQQUERY_EXEC_RECURRENT_1_PROC_ID = 19;
	public static final int CQQUERY_EXEC_RECURRENT_EXPERT_1_PROC_ID = 20;
	public static final int CQQUERY_EXEC_QBE_1_PROC_ID = 21;
	public static final int CQQUERY_GET_LIST_1_PROC_ID = 22;
	public static final int CQQUERY_DBG_1_PROC_ID = 98;
	public static final int CQQUERY_GEN_PURPOSE_1_PROC_ID = 100;

	/**
	 * Version 2 IDs start again at 1, so CQQUERY_GET_LIB_INFO_2_PROC_ID has the same value as
	 * CQQUERY_QUIT_1_PROC_ID; in create_request the two differ only by the version argument, 2
	 * against 1.
	 */
	public static final int CQQUERY_GET_LIB_INFO_2_PROC_ID = 1;
	public static final int CQQUERY_EXEC_2_PROC_ID = 2;
	public static final int CQQUERY_EXEC_EXPERT_QUERY_2_PROC_ID = 3;
	public static final int CQQUERY_EXEC_RECURRENT_2_PROC_ID = 4;
	public static final int CQQUERY_EXEC_RECURRENT_EXPERT_2_PROC_ID = 5;
	public static final int CQQUERY_EXEC_QBE_2_PROC_ID = 6;
	public static final int CQQUERY_EXEC_QBE_TEXT_2_PROC_ID = 7;
	public static final int CQQUERY_GET_STATS_N_FIELDS_2_PROC_ID = 8;

	/**
	 * Version 3 keeps 2 for exec and 18 for download_data as in version 1, but 8 here is exec_ctrl
	 * where version 1 uses 8 for get_doc_attrs, and 22 here is get_doc_markups where version 1
	 * uses 22 for get_list.
	 */
	public static final int CQQUERY_EXEC_3_PROC_ID = 2;
	public static final int CQQUERY_EXEC_CTRL_3_PROC_ID = 8;
	public static final int CQQUERY_GET_DOC_MARKUPS_3_PROC_ID = 22;
	public static final int CQQUERY_GET_ALL_SEARCH_RESULTS_3_PROC_ID = 13;
	public static final int CQQUERY_RESORT_DOC_LIST_3_PROC_ID = 17;
	public static final int CQQUERY_DOWNLOAD_DATA_3_PROC_ID = 18;
	public static final int CQQUERY_EXECREF_3_PROC_ID = 23;
	public static final int CQQUERY_GET_STATS_REFS_N_FIELDS_3_PROC_ID = 24;

	/**
	 * Version 4 starts at 1 again; get_lib_info has ID 1 here and in version 2 but ID 7 in version
	 * 1.
	 */
	public static final int CQQUERY_GET_LIB_INFO_4_PROC_ID = 1;
	public static final int CQQUERY_GET_EXPERT_QUERY_4_PROC_ID = 2;
	public static final int CQQUERY_GET_HIT_SENSE_DEFN_4_PROC_ID = 3;

	/**
	 * The only version 5 procedure. Its ID 1 is also used by quit_1, get_lib_info_2 and
	 * get_lib_info_4.
	 */
	public static final int CQQUERY_LOOKUP_WORD_5_PROC_ID = 1;

	/**
	 * Only the ports, the interface name and the interface number reach the base class; no version
	 * is fixed per instance, so one client issues calls of every version listed above.
	 */
	public  CqqueryClient(ComPorts alloc_ports) {
		super(alloc_ports, INTERFACE_NAME, INTERFACE_ID);
	}

	/**
	 * Call pattern shared by every clnt method: a fresh Request, create, send, then receive inside
	 * try so that release_request runs after a good reply and also before an RpcException is
	 * rethrown unchanged. This one takes no arguments and returns nothing, so success is known
	 * only by the absence of an exception.
	 */
	public void cqquery_dbg_clnt_1() throws RpcException
	{
		// No Request object is reused between calls; each clnt call builds and releases its own.
		Request req = new Request();

		// Order matters: create gives the Request its procedure ID and version before send writes
		// arguments into it, and recv only follows send.
		cqquery_dbg_create_1(req);
		cqquery_dbg_send_1(req);
		try {
			cqquery_dbg_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			// Released on the failure path as well, so a receive that throws does not leave the
			// Request held; the same exception object is then rethrown.
			release_request(req);
			throw ex;
		}
	}

	/**
	 * The last argument is true only for dbg_1, free_search_1 and quit_1, the three procedures
	 * whose replies are read with recv_void; every other create method here passes false.
	 */
	public void cqquery_dbg_create_1(Request req)
	{
		req.create_request(this, CQQUERY_DBG_1_PROC_ID, 1, "cqquery_dbg_1", true);
	}

	/**
	 * Nothing is decoded from the reply; the method either returns normally or throws
	 * RpcException.
	 */
	public void cqquery_dbg_recv_1(Request req) throws RpcException
	{
		req.recv_void();
	}

	/**
	 * Sends the call with no argument data, matching a clnt method that takes no parameters.
	 */
	public void cqquery_dbg_send_1(Request req)
	{
		req.send_void();
	}

	/**
	 * Version 1 download names the data by four separate values, while version 3 takes one
	 * DocumentDescr; both use procedure ID 18 and differ in version and argument shape. The result
	 * is null when recv_request_ptr reports false.
	 */
	public CqqueryStat cqquery_download_data_clnt_1(int doc_seq_num,int offset,String field,int data_offset) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_download_data_create_1(req);
		cqquery_download_data_send_1(req, doc_seq_num,offset,field,data_offset);
		try {
			result = cqquery_download_data_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * Even as a single value, the DocumentDescr is wrapped in an Args object; in this class only a
	 * lone int or String skips the wrapper and uses send_int or send_string.
	 */
	public CqqueryStat cqquery_download_data_clnt_3(DocumentDescr doc) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_download_data_create_3(req);
		cqquery_download_data_send_3(req, doc);
		try {
			result = cqquery_download_data_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * In each create method here the label string is the method name with _create removed, for
	 * example cqquery_download_data_1 for this one.
	 */
	public void cqquery_download_data_create_1(Request req)
	{
		req.create_request(this, CQQUERY_DOWNLOAD_DATA_1_PROC_ID, 1, "cqquery_download_data_1", false);
	}

	/**
	 * Same ID 18 as the version 1 create method above; the version argument 3 is what separates
	 * the two calls.
	 */
	public void cqquery_download_data_create_3(Request req)
	{
		req.create_request(this, CQQUERY_DOWNLOAD_DATA_3_PROC_ID, 3, "cqquery_download_data_3", false);
	}

	/**
	 * A fresh CqqueryStat is filled by recv_request_ptr; when that returns false the method
	 * returns null, so a clnt caller must check for null as well as catch RpcException.
	 */
	public CqqueryStat cqquery_download_data_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		// A new result object per reply, so two calls never hand back the same CqqueryStat
		// instance.
		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		// Null rather than an exception: the clnt wrapper releases the Request and passes this
		// null straight back to its caller.
		return null;
	}

	/**
	 * Identical to the version 1 reader; the version is fixed by which create method ran, not by
	 * anything done here.
	 */
	public CqqueryStat cqquery_download_data_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * The four values go to the Args constructor in parameter order: doc_seq_num, offset, field,
	 * data_offset.
	 */
	public void cqquery_download_data_send_1(Request req,int doc_seq_num,int offset,String field,int data_offset)
	{
		CqqueryDownloadData1Args args = new CqqueryDownloadData1Args(doc_seq_num,offset,field,data_offset);
		req.send_request(args);
	}

	public void cqquery_download_data_send_3(Request req,DocumentDescr doc)
	{
		CqqueryDownloadData3Args args = new CqqueryDownloadData3Args(doc);
		req.send_request(args);
	}

	/**
	 * Three exec variants share procedure ID 2. Version 1 takes libraries, parameters, a query
	 * string and return fields; version 2 inserts QueryParms2 after parms; version 3 carries
	 * everything in one QueryDescr. Each returns a CqqueryStat or null.
	 */
	public CqqueryStat cqquery_exec_clnt_1(QueryLibs libs,QueryParms parms,String query,QueryFields ret_fields) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_create_1(req);
		cqquery_exec_send_1(req, libs,parms,query,ret_fields);
		try {
			result = cqquery_exec_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * Same shape as exec_clnt_1 with parms2 added; the extra argument is why it needs its own Args
	 * class and version 2.
	 */
	public CqqueryStat cqquery_exec_clnt_2(QueryLibs libs,QueryParms parms,QueryParms2 parms2,String query,QueryFields ret_fields) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_create_2(req);
		cqquery_exec_send_2(req, libs,parms,parms2,query,ret_fields);
		try {
			result = cqquery_exec_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * The whole query travels as one QueryDescr; the result handling is the same as for the other
	 * exec calls.
	 */
	public CqqueryStat cqquery_exec_clnt_3(QueryDescr qp) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_create_3(req);
		cqquery_exec_send_3(req, qp);
		try {
			result = cqquery_exec_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * exec_create_1, exec_create_2 and exec_create_3 all pass ID 2, with versions 1, 2 and 3 and
	 * labels cqquery_exec_1 to cqquery_exec_3.
	 */
	public void cqquery_exec_create_1(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_1_PROC_ID, 1, "cqquery_exec_1", false);
	}

	public void cqquery_exec_create_2(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_2_PROC_ID, 2, "cqquery_exec_2", false);
	}

	public void cqquery_exec_create_3(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_3_PROC_ID, 3, "cqquery_exec_3", false);
	}

	/**
	 * Version 3, ID 8; sends a single QueryCtrl wrapped in its own Args object and reads a
	 * CqqueryStat or null.
	 */
	public CqqueryStat cqquery_exec_ctrl_clnt_3(QueryCtrl qctrl) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_ctrl_create_3(req);
		cqquery_exec_ctrl_send_3(req, qctrl);
		try {
			result = cqquery_exec_ctrl_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_exec_ctrl_create_3(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_CTRL_3_PROC_ID, 3, "cqquery_exec_ctrl_3", false);
	}

	/**
	 * Same reading rule as every stat reply here: false from recv_request_ptr yields null.
	 */
	public CqqueryStat cqquery_exec_ctrl_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_exec_ctrl_send_3(Request req,QueryCtrl qctrl)
	{
		CqqueryExecCtrl3Args args = new CqqueryExecCtrl3Args(qctrl);
		req.send_request(args);
	}

	/**
	 * Expert variants carry the query as WordInfoStr4 instead of a String and have no
	 * return-fields argument; version 2 again inserts QueryParms2 after parms.
	 */
	public CqqueryStat cqquery_exec_expert_query_clnt_1(QueryLibs libs,QueryParms parms,WordInfoStr4 query) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_expert_query_create_1(req);
		cqquery_exec_expert_query_send_1(req, libs,parms,query);
		try {
			result = cqquery_exec_expert_query_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public CqqueryStat cqquery_exec_expert_query_clnt_2(QueryLibs libs,QueryParms parms,QueryParms2 parms2,WordInfoStr4 query) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_expert_query_create_2(req);
		cqquery_exec_expert_query_send_2(req, libs,parms,parms2,query);
		try {
			result = cqquery_exec_expert_query_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * ID 10 under version 1 but 3 under version 2, so the two constants are not interchangeable
	 * between these create methods.
	 */
	public void cqquery_exec_expert_query_create_1(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_EXPERT_QUERY_1_PROC_ID, 1, "cqquery_exec_expert_query_1", false);
	}

	public void cqquery_exec_expert_query_create_2(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_EXPERT_QUERY_2_PROC_ID, 2, "cqquery_exec_expert_query_2", false);
	}

	public CqqueryStat cqquery_exec_expert_query_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_exec_expert_query_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * Bundles libs, parms and query in that order; there is no ret_fields here, unlike
	 * exec_send_1.
	 */
	public void cqquery_exec_expert_query_send_1(Request req,QueryLibs libs,QueryParms parms,WordInfoStr4 query)
	{
		CqqueryExecExpertQuery1Args args = new CqqueryExecExpertQuery1Args(libs,parms,query);
		req.send_request(args);
	}

	public void cqquery_exec_expert_query_send_2(Request req,QueryLibs libs,QueryParms parms,QueryParms2 parms2,WordInfoStr4 query)
	{
		CqqueryExecExpertQuery2Args args = new CqqueryExecExpertQuery2Args(libs,parms,parms2,query);
		req.send_request(args);
	}

	/**
	 * The document range is passed as two plain ints, start_doc_index and end_doc_index; nothing
	 * here compares them or checks bounds, and both go into the Args object as given.
	 */
	public CqqueryStat cqquery_exec_qbe_clnt_1(QueryLibs libs,int start_doc_index,int end_doc_index,QueryParms parms) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_qbe_create_1(req);
		cqquery_exec_qbe_send_1(req, libs,start_doc_index,end_doc_index,parms);
		try {
			result = cqquery_exec_qbe_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * Version 2 adds parms2 at the end of the list, after parms, whereas the exec and expert
	 * version 2 calls place it right after parms in the middle.
	 */
	public CqqueryStat cqquery_exec_qbe_clnt_2(QueryLibs libs,int start_doc_index,int end_doc_index,QueryParms parms,QueryParms2 parms2) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_qbe_create_2(req);
		cqquery_exec_qbe_send_2(req, libs,start_doc_index,end_doc_index,parms,parms2);
		try {
			result = cqquery_exec_qbe_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * ID 21 under version 1 and 6 under version 2 for the same qbe operation.
	 */
	public void cqquery_exec_qbe_create_1(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_QBE_1_PROC_ID, 1, "cqquery_exec_qbe_1", false);
	}

	public void cqquery_exec_qbe_create_2(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_QBE_2_PROC_ID, 2, "cqquery_exec_qbe_2", false);
	}

	public CqqueryStat cqquery_exec_qbe_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_exec_qbe_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_exec_qbe_send_1(Request req,QueryLibs libs,int start_doc_index,int end_doc_index,QueryParms parms)
	{
		CqqueryExecQbe1Args args = new CqqueryExecQbe1Args(libs,start_doc_index,end_doc_index,parms);
		req.send_request(args);
	}

	public void cqquery_exec_qbe_send_2(Request req,QueryLibs libs,int start_doc_index,int end_doc_index,QueryParms parms,QueryParms2 parms2)
	{
		CqqueryExecQbe2Args args = new CqqueryExecQbe2Args(libs,start_doc_index,end_doc_index,parms,parms2);
		req.send_request(args);
	}

	/**
	 * Only in version 2, ID 7; it sends a QueryText where the other qbe calls send a document
	 * index range.
	 */
	public CqqueryStat cqquery_exec_qbe_text_clnt_2(QueryLibs libs,QueryText qbe_text,QueryParms parms,QueryParms2 parms2) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_qbe_text_create_2(req);
		cqquery_exec_qbe_text_send_2(req, libs,qbe_text,parms,parms2);
		try {
			result = cqquery_exec_qbe_text_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_exec_qbe_text_create_2(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_QBE_TEXT_2_PROC_ID, 2, "cqquery_exec_qbe_text_2", false);
	}

	public CqqueryStat cqquery_exec_qbe_text_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * Argument order for the Args constructor is libs, qbe_text, parms, parms2.
	 */
	public void cqquery_exec_qbe_text_send_2(Request req,QueryLibs libs,QueryText qbe_text,QueryParms parms,QueryParms2 parms2)
	{
		CqqueryExecQbeText2Args args = new CqqueryExecQbeText2Args(libs,qbe_text,parms,parms2);
		req.send_request(args);
	}

	/**
	 * Recurrent variants replace QueryLibs with a RecurrentSet and otherwise match exec_1 and
	 * exec_2 argument for argument, but use IDs 19 and 4.
	 */
	public CqqueryStat cqquery_exec_recurrent_clnt_1(RecurrentSet recurrent_set,QueryParms parms,String query,QueryFields ret_fields) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_recurrent_create_1(req);
		cqquery_exec_recurrent_send_1(req, recurrent_set,parms,query,ret_fields);
		try {
			result = cqquery_exec_recurrent_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public CqqueryStat cqquery_exec_recurrent_clnt_2(RecurrentSet recurrent_set,QueryParms parms,QueryParms2 parms2,String query,QueryFields ret_fields) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_recurrent_create_2(req);
		cqquery_exec_recurrent_send_2(req, recurrent_set,parms,parms2,query,ret_fields);
		try {
			result = cqquery_exec_recurrent_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	/**
	 * ID 19 here against 4 in version 2; reusing the wrong constant would target another
	 * procedure, since ID 19 has no version 2 entry and 4 under version 1 is get_doc_text_n_hits.
	 */
	public void cqquery_exec_recurrent_create_1(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_RECURRENT_1_PROC_ID, 1, "cqquery_exec_recurrent_1", false);
	}

	public void cqquery_exec_recurrent_create_2(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_RECURRENT_2_PROC_ID, 2, "cqquery_exec_recurrent_2", false);
	}

	/**
	 * Matches exec_expert_query with a RecurrentSet in place of QueryLibs; IDs 20 under version 1
	 * and 5 under version 2.
	 */
	public CqqueryStat cqquery_exec_recurrent_expert_clnt_1(RecurrentSet recurrent_set,QueryParms parms,WordInfoStr4 query) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_recurrent_expert_create_1(req);
		cqquery_exec_recurrent_expert_send_1(req, recurrent_set,parms,query);
		try {
			result = cqquery_exec_recurrent_expert_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public CqqueryStat cqquery_exec_recurrent_expert_clnt_2(RecurrentSet recurrent_set,QueryParms parms,QueryParms2 parms2,WordInfoStr4 query) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_exec_recurrent_expert_create_2(req);
		cqquery_exec_recurrent_expert_send_2(req, recurrent_set,parms,parms2,query);
		try {
			result = cqquery_exec_recurrent_expert_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_exec_recurrent_expert_create_1(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_RECURRENT_EXPERT_1_PROC_ID, 1, "cqquery_exec_recurrent_expert_1", false);
	}

	public void cqquery_exec_recurrent_expert_create_2(Request req)
	{
		req.create_request(this, CQQUERY_EXEC_RECURRENT_EXPERT_2_PROC_ID, 2, "cqquery_exec_recurrent_expert_2", false);
	}

	public CqqueryStat cqquery_exec_recurrent_expert_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_exec_recurrent_expert_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_exec_recurrent_expert_send_1(Request req,RecurrentSet recurrent_set,QueryParms parms,WordInfoStr4 query)
	{
		CqqueryExecRecurrentExpert1Args args = new CqqueryExecRecurrentExpert1Args(recurrent_set,parms,query);
		req.send_request(args);
	}

	public void cqquery_exec_recurrent_expert_send_2(Request req,RecurrentSet recurrent_set,QueryParms parms,QueryParms2 parms2,WordInfoStr4 query)
	{
		CqqueryExecRecurrentExpert2Args args = new CqqueryExecRecurrentExpert2Args(recurrent_set,parms,parms2,query);
		req.send_request(args);
	}

	/**
	 * Like all other recv methods returning CqqueryStat, it ignores the version and only reads
	 * into a new result object.
	 */
	public CqqueryStat cqquery_exec_recurrent_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_exec_recurrent_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_exec_recurrent_send_1(Request req,RecurrentSet recurrent_set,QueryParms parms,String query,QueryFields ret_fields)
	{
		CqqueryExecRecurrent1Args args = new CqqueryExecRecurrent1Args(recurrent_set,parms,query,ret_fields);
		req.send_request(args);
	}

	public void cqquery_exec_recurrent_send_2(Request req,RecurrentSet recurrent_set,QueryParms parms,QueryParms2 parms2,String query,QueryFields ret_fields)
	{
		CqqueryExecRecurrent2Args args = new CqqueryExecRecurrent2Args(recurrent_set,parms,parms2,query,ret_fields);
		req.send_request(args);
	}

	/**
	 * The three exec readers are identical apart from their names; which one a caller uses makes
	 * no difference to the decoding done here.
	 */
	public CqqueryStat cqquery_exec_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_exec_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_exec_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * Argument order for the Args constructor follows the parameter order: libs, parms, query,
	 * ret_fields.
	 */
	public void cqquery_exec_send_1(Request req,QueryLibs libs,QueryParms parms,String query,QueryFields ret_fields)
	{
		CqqueryExec1Args args = new CqqueryExec1Args(libs,parms,query,ret_fields);
		req.send_request(args);
	}

	public void cqquery_exec_send_2(Request req,QueryLibs libs,QueryParms parms,QueryParms2 parms2,String query,QueryFields ret_fields)
	{
		CqqueryExec2Args args = new CqqueryExec2Args(libs,parms,parms2,query,ret_fields);
		req.send_request(args);
	}

	/**
	 * The QueryDescr is wrapped as is; this send adds no other fields.
	 */
	public void cqquery_exec_send_3(Request req,QueryDescr qd)
	{
		CqqueryExec3Args args = new CqqueryExec3Args(qd);
		req.send_request(args);
	}

	/**
	 * Takes the same QueryDescr as exec_clnt_3 but goes to ID 23, so one descriptor can be sent to
	 * either procedure.
	 */
	public CqqueryStat cqquery_execref_clnt_3(QueryDescr qd) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_execref_create_3(req);
		cqquery_execref_send_3(req, qd);
		try {
			result = cqquery_execref_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_execref_create_3(Request req)
	{
		req.create_request(this, CQQUERY_EXECREF_3_PROC_ID, 3, "cqquery_execref_3", false);
	}

	public CqqueryStat cqquery_execref_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_execref_send_3(Request req,QueryDescr qd)
	{
		CqqueryExecref3Args args = new CqqueryExecref3Args(qd);
		req.send_request(args);
	}

	/**
	 * Takes the same kind of search_id as the stats, all-results and resort calls; no reply value
	 * is read, so success shows only as the absence of an RpcException.
	 */
	public void cqquery_free_search_clnt_1(int search_id) throws RpcException
	{
		Request req = new Request();

		cqquery_free_search_create_1(req);
		cqquery_free_search_send_1(req, search_id);
		try {
			cqquery_free_search_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
	}

	/**
	 * Passes true, as do the dbg and quit create methods, which also pair with recv_void.
	 */
	public void cqquery_free_search_create_1(Request req)
	{
		req.create_request(this, CQQUERY_FREE_SEARCH_1_PROC_ID, 1, "cqquery_free_search_1", true);
	}

	public void cqquery_free_search_recv_1(Request req) throws RpcException
	{
		req.recv_void();
	}

	/**
	 * A lone int goes straight through send_int with no Args wrapper.
	 */
	public void cqquery_free_search_send_1(Request req,int search_id)
	{
		req.send_int(search_id);
	}

	/**
	 * Version 1 ID 100, the highest ID in this class; the whole request travels in one
	 * QueryGenPurposeBuf.
	 */
	public CqqueryStat cqquery_gen_purpose_clnt_1(QueryGenPurposeBuf query) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_gen_purpose_create_1(req);
		cqquery_gen_purpose_send_1(req, query);
		try {
			result = cqquery_gen_purpose_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_gen_purpose_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GEN_PURPOSE_1_PROC_ID, 1, "cqquery_gen_purpose_1", false);
	}

	public CqqueryStat cqquery_gen_purpose_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_gen_purpose_send_1(Request req,QueryGenPurposeBuf query)
	{
		CqqueryGenPurpose1Args args = new CqqueryGenPurpose1Args(query);
		req.send_request(args);
	}

	/**
	 * Version 3, ID 13; the search_id is sent directly through send_int as in free_search_1, but
	 * here a CqqueryStat reply is read.
	 */
	public CqqueryStat cqquery_get_all_search_results_clnt_3(int search_id) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_all_search_results_create_3(req);
		cqquery_get_all_search_results_send_3(req, search_id);
		try {
			result = cqquery_get_all_search_results_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_all_search_results_create_3(Request req)
	{
		req.create_request(this, CQQUERY_GET_ALL_SEARCH_RESULTS_3_PROC_ID, 3, "cqquery_get_all_search_results_3", false);
	}

	public CqqueryStat cqquery_get_all_search_results_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_all_search_results_send_3(Request req,int search_id)
	{
		req.send_int(search_id);
	}

	/**
	 * ID 8 under version 1; the same number under version 3 is exec_ctrl. Both ints are bundled
	 * into one Args object.
	 */
	public CqqueryStat cqquery_get_doc_attrs_clnt_1(int doc_seq_num,int parts_num) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_doc_attrs_create_1(req);
		cqquery_get_doc_attrs_send_1(req, doc_seq_num,parts_num);
		try {
			result = cqquery_get_doc_attrs_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_doc_attrs_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_DOC_ATTRS_1_PROC_ID, 1, "cqquery_get_doc_attrs_1", false);
	}

	public CqqueryStat cqquery_get_doc_attrs_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_doc_attrs_send_1(Request req,int doc_seq_num,int parts_num)
	{
		CqqueryGetDocAttrs1Args args = new CqqueryGetDocAttrs1Args(doc_seq_num,parts_num);
		req.send_request(args);
	}

	/**
	 * Version 3, ID 22, which under version 1 is get_list; it sends the same DocumentDescr type
	 * that download_data_3 takes.
	 */
	public CqqueryStat cqquery_get_doc_markups_clnt_3(DocumentDescr doc) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_doc_markups_create_3(req);
		cqquery_get_doc_markups_send_3(req, doc);
		try {
			result = cqquery_get_doc_markups_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_doc_markups_create_3(Request req)
	{
		req.create_request(this, CQQUERY_GET_DOC_MARKUPS_3_PROC_ID, 3, "cqquery_get_doc_markups_3", false);
	}

	public CqqueryStat cqquery_get_doc_markups_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_doc_markups_send_3(Request req,DocumentDescr doc)
	{
		CqqueryGetDocMarkups3Args args = new CqqueryGetDocMarkups3Args(doc);
		req.send_request(args);
	}

	/**
	 * get_doc_text_1 (ID 5) and get_doc_text_n_hits_1 (ID 4) take the same five parameters in the
	 * same order but build different Args types. offset_in_file and n_bytes are passed as given
	 * with no range check here.
	 */
	public CqqueryStat cqquery_get_doc_text_clnt_1(int doc_seq_num,int hit_list_offset,String lang,int offset_in_file,int n_bytes) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_doc_text_create_1(req);
		cqquery_get_doc_text_send_1(req, doc_seq_num,hit_list_offset,lang,offset_in_file,n_bytes);
		try {
			result = cqquery_get_doc_text_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_doc_text_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_DOC_TEXT_1_PROC_ID, 1, "cqquery_get_doc_text_1", false);
	}

	/**
	 * Like get_doc_text_1 but with a leading lib_name in place of hit_list_offset, under ID 17.
	 */
	public CqqueryStat cqquery_get_doc_text_from_lib_clnt_1(String lib_name,int doc_seq_num,String lang,int offset_in_file,int n_bytes) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_doc_text_from_lib_create_1(req);
		cqquery_get_doc_text_from_lib_send_1(req, lib_name,doc_seq_num,lang,offset_in_file,n_bytes);
		try {
			result = cqquery_get_doc_text_from_lib_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_doc_text_from_lib_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_DOC_TEXT_FROM_LIB_1_PROC_ID, 1, "cqquery_get_doc_text_from_lib_1", false);
	}

	public CqqueryStat cqquery_get_doc_text_from_lib_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * Argument order: lib_name, doc_seq_num, lang, offset_in_file, n_bytes.
	 */
	public void cqquery_get_doc_text_from_lib_send_1(Request req,String lib_name,int doc_seq_num,String lang,int offset_in_file,int n_bytes)
	{
		CqqueryGetDocTextFromLib1Args args = new CqqueryGetDocTextFromLib1Args(lib_name,doc_seq_num,lang,offset_in_file,n_bytes);
		req.send_request(args);
	}

	/**
	 * Same parameters as get_doc_text_clnt_1; only the ID (4 against 5) and the Args class differ.
	 */
	public CqqueryStat cqquery_get_doc_text_n_hits_clnt_1(int doc_seq_num,int hit_list_offset,String lang,int offset_in_file,int n_bytes) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_doc_text_n_hits_create_1(req);
		cqquery_get_doc_text_n_hits_send_1(req, doc_seq_num,hit_list_offset,lang,offset_in_file,n_bytes);
		try {
			result = cqquery_get_doc_text_n_hits_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_doc_text_n_hits_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_DOC_TEXT_N_HITS_1_PROC_ID, 1, "cqquery_get_doc_text_n_hits_1", false);
	}

	public CqqueryStat cqquery_get_doc_text_n_hits_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_doc_text_n_hits_send_1(Request req,int doc_seq_num,int hit_list_offset,String lang,int offset_in_file,int n_bytes)
	{
		CqqueryGetDocTextNHits1Args args = new CqqueryGetDocTextNHits1Args(doc_seq_num,hit_list_offset,lang,offset_in_file,n_bytes);
		req.send_request(args);
	}

	public CqqueryStat cqquery_get_doc_text_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_doc_text_send_1(Request req,int doc_seq_num,int hit_list_offset,String lang,int offset_in_file,int n_bytes)
	{
		CqqueryGetDocText1Args args = new CqqueryGetDocText1Args(doc_seq_num,hit_list_offset,lang,offset_in_file,n_bytes);
		req.send_request(args);
	}

	/**
	 * Version 4, ID 2; sends a QueryDescr like exec_clnt_3 but as its own procedure with its own
	 * Args class.
	 */
	public CqqueryStat cqquery_get_expert_query_clnt_4(QueryDescr qd) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_expert_query_create_4(req);
		cqquery_get_expert_query_send_4(req, qd);
		try {
			result = cqquery_get_expert_query_recv_4(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_expert_query_create_4(Request req)
	{
		req.create_request(this, CQQUERY_GET_EXPERT_QUERY_4_PROC_ID, 4, "cqquery_get_expert_query_4", false);
	}

	public CqqueryStat cqquery_get_expert_query_recv_4(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_expert_query_send_4(Request req,QueryDescr qd)
	{
		CqqueryGetExpertQuery4Args args = new CqqueryGetExpertQuery4Args(qd);
		req.send_request(args);
	}

	/**
	 * Version 4, ID 3; the three ints go into one Args object in the order doc_seq_num, hit_num,
	 * sense_num.
	 */
	public CqqueryStat cqquery_get_hit_sense_defn_clnt_4(int doc_seq_num,int hit_num,int sense_num) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_hit_sense_defn_create_4(req);
		cqquery_get_hit_sense_defn_send_4(req, doc_seq_num,hit_num,sense_num);
		try {
			result = cqquery_get_hit_sense_defn_recv_4(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_hit_sense_defn_create_4(Request req)
	{
		req.create_request(this, CQQUERY_GET_HIT_SENSE_DEFN_4_PROC_ID, 4, "cqquery_get_hit_sense_defn_4", false);
	}

	public CqqueryStat cqquery_get_hit_sense_defn_recv_4(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_hit_sense_defn_send_4(Request req,int doc_seq_num,int hit_num,int sense_num)
	{
		CqqueryGetHitSenseDefn4Args args = new CqqueryGetHitSenseDefn4Args(doc_seq_num,hit_num,sense_num);
		req.send_request(args);
	}

	/**
	 * get_lib_info exists in versions 1, 2 and 4 with IDs 7, 1 and 1; all three send lib_name
	 * through send_string and read a CqqueryStat, so the three stubs differ only in their create
	 * call.
	 */
	public CqqueryStat cqquery_get_lib_info_clnt_1(String lib_name) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_lib_info_create_1(req);
		cqquery_get_lib_info_send_1(req, lib_name);
		try {
			result = cqquery_get_lib_info_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public CqqueryStat cqquery_get_lib_info_clnt_2(String lib_name) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_lib_info_create_2(req);
		cqquery_get_lib_info_send_2(req, lib_name);
		try {
			result = cqquery_get_lib_info_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public CqqueryStat cqquery_get_lib_info_clnt_4(String lib_name) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_lib_info_create_4(req);
		cqquery_get_lib_info_send_4(req, lib_name);
		try {
			result = cqquery_get_lib_info_recv_4(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_lib_info_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_LIB_INFO_1_PROC_ID, 1, "cqquery_get_lib_info_1", false);
	}

	public void cqquery_get_lib_info_create_2(Request req)
	{
		req.create_request(this, CQQUERY_GET_LIB_INFO_2_PROC_ID, 2, "cqquery_get_lib_info_2", false);
	}

	public void cqquery_get_lib_info_create_4(Request req)
	{
		req.create_request(this, CQQUERY_GET_LIB_INFO_4_PROC_ID, 4, "cqquery_get_lib_info_4", false);
	}

	public CqqueryStat cqquery_get_lib_info_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_get_lib_info_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public CqqueryStat cqquery_get_lib_info_recv_4(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * The three lib_info send methods are identical; the version is set only in the create step.
	 */
	public void cqquery_get_lib_info_send_1(Request req,String lib_name)
	{
		req.send_string(lib_name);
	}

	public void cqquery_get_lib_info_send_2(Request req,String lib_name)
	{
		req.send_string(lib_name);
	}

	public void cqquery_get_lib_info_send_4(Request req,String lib_name)
	{
		req.send_string(lib_name);
	}

	/**
	 * tab_type_id, filter and format are bundled into CqqueryGetList1Args in that order, under
	 * version 1 ID 22.
	 */
	public CqqueryStat cqquery_get_list_clnt_1(int tab_type_id,String filter,String format) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_list_create_1(req);
		cqquery_get_list_send_1(req, tab_type_id,filter,format);
		try {
			result = cqquery_get_list_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_list_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_LIST_1_PROC_ID, 1, "cqquery_get_list_1", false);
	}

	public CqqueryStat cqquery_get_list_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_list_send_1(Request req,int tab_type_id,String filter,String format)
	{
		CqqueryGetList1Args args = new CqqueryGetList1Args(tab_type_id,filter,format);
		req.send_request(args);
	}

	/**
	 * Sends only lib_name through send_string, as get_lib_info does, but under ID 16.
	 */
	public CqqueryStat cqquery_get_num_docs_in_lib_clnt_1(String lib_name) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_num_docs_in_lib_create_1(req);
		cqquery_get_num_docs_in_lib_send_1(req, lib_name);
		try {
			result = cqquery_get_num_docs_in_lib_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_num_docs_in_lib_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_NUM_DOCS_IN_LIB_1_PROC_ID, 1, "cqquery_get_num_docs_in_lib_1", false);
	}

	public CqqueryStat cqquery_get_num_docs_in_lib_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_num_docs_in_lib_send_1(Request req,String lib_name)
	{
		req.send_string(lib_name);
	}

	/**
	 * Version 1, ID 12; doc_seq_num and ref_type travel together in one Args object.
	 */
	public CqqueryStat cqquery_get_ref_groups_clnt_1(int doc_seq_num,int ref_type) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_ref_groups_create_1(req);
		cqquery_get_ref_groups_send_1(req, doc_seq_num,ref_type);
		try {
			result = cqquery_get_ref_groups_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_ref_groups_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_REF_GROUPS_1_PROC_ID, 1, "cqquery_get_ref_groups_1", false);
	}

	public CqqueryStat cqquery_get_ref_groups_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_ref_groups_send_1(Request req,int doc_seq_num,int ref_type)
	{
		CqqueryGetRefGroups1Args args = new CqqueryGetRefGroups1Args(doc_seq_num,ref_type);
		req.send_request(args);
	}

	/**
	 * Version 1 stats takes one field_num; the version 2 n_fields call (ID 8) and the version 3
	 * refs_n_fields call (ID 24) take a field_type, a count n_field_list and a FieldReturnList
	 * instead.
	 */
	public CqqueryStat cqquery_get_stats_clnt_1(int search_id,int field_num) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_stats_create_1(req);
		cqquery_get_stats_send_1(req, search_id,field_num);
		try {
			result = cqquery_get_stats_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_stats_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_STATS_1_PROC_ID, 1, "cqquery_get_stats_1", false);
	}

	/**
	 * n_field_list is sent separately from field_ret_list, and nothing here checks the two against
	 * each other.
	 */
	public CqqueryStat cqquery_get_stats_n_fields_clnt_2(int search_id,int field_type,int n_field_list,FieldReturnList field_ret_list) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_stats_n_fields_create_2(req);
		cqquery_get_stats_n_fields_send_2(req, search_id,field_type,n_field_list,field_ret_list);
		try {
			result = cqquery_get_stats_n_fields_recv_2(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_stats_n_fields_create_2(Request req)
	{
		req.create_request(this, CQQUERY_GET_STATS_N_FIELDS_2_PROC_ID, 2, "cqquery_get_stats_n_fields_2", false);
	}

	public CqqueryStat cqquery_get_stats_n_fields_recv_2(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_stats_n_fields_send_2(Request req,int search_id,int field_type,int n_field_list,FieldReturnList field_ret_list)
	{
		CqqueryGetStatsNFields2Args args = new CqqueryGetStatsNFields2Args(search_id,field_type,n_field_list,field_ret_list);
		req.send_request(args);
	}

	public CqqueryStat cqquery_get_stats_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * Same four parameters in the same order as get_stats_n_fields_clnt_2, but version 3, ID 24
	 * and a different Args class.
	 */
	public CqqueryStat cqquery_get_stats_refs_n_fields_clnt_3(int search_id,int field_type,int n_field_list,FieldReturnList field_ret_list) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_stats_refs_n_fields_create_3(req);
		cqquery_get_stats_refs_n_fields_send_3(req, search_id,field_type,n_field_list,field_ret_list);
		try {
			result = cqquery_get_stats_refs_n_fields_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_stats_refs_n_fields_create_3(Request req)
	{
		req.create_request(this, CQQUERY_GET_STATS_REFS_N_FIELDS_3_PROC_ID, 3, "cqquery_get_stats_refs_n_fields_3", false);
	}

	public CqqueryStat cqquery_get_stats_refs_n_fields_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	public void cqquery_get_stats_refs_n_fields_send_3(Request req,int search_id,int field_type,int n_field_list,FieldReturnList field_ret_list)
	{
		CqqueryGetStatsRefsNFields3Args args = new CqqueryGetStatsRefsNFields3Args(search_id,field_type,n_field_list,field_ret_list);
		req.send_request(args);
	}

	/**
	 * search_id and field_num are bundled into one Args object even though the free_search and
	 * all-results calls send a search_id alone through send_int.
	 */
	public void cqquery_get_stats_send_1(Request req,int search_id,int field_num)
	{
		CqqueryGetStats1Args args = new CqqueryGetStats1Args(search_id,field_num);
		req.send_request(args);
	}

	/**
	 * No arguments, like quit and dbg, yet it reads a CqqueryStat, so its create call passes
	 * false.
	 */
	public CqqueryStat cqquery_get_system_info_clnt_1() throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_get_system_info_create_1(req);
		cqquery_get_system_info_send_1(req);
		try {
			result = cqquery_get_system_info_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_get_system_info_create_1(Request req)
	{
		req.create_request(this, CQQUERY_GET_SYSTEM_INFO_1_PROC_ID, 1, "cqquery_get_system_info_1", false);
	}

	public CqqueryStat cqquery_get_system_info_recv_1(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * send_void here pairs with recv_request_ptr, not with recv_void, because a reply body is
	 * expected.
	 */
	public void cqquery_get_system_info_send_1(Request req)
	{
		req.send_void();
	}

	/**
	 * The only version 5 call; the byte flags goes out unchanged alongside five strings, all
	 * bundled into one Args object.
	 */
	public CqqueryStat cqquery_lookup_word_clnt_5(String word,String cur_lib,String cur_field,String language_name,String routine_file,byte flags) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_lookup_word_create_5(req);
		cqquery_lookup_word_send_5(req, word,cur_lib,cur_field,language_name,routine_file,flags);
		try {
			result = cqquery_lookup_word_recv_5(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_lookup_word_create_5(Request req)
	{
		req.create_request(this, CQQUERY_LOOKUP_WORD_5_PROC_ID, 5, "cqquery_lookup_word_5", false);
	}

	public CqqueryStat cqquery_lookup_word_recv_5(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * Argument order: word, cur_lib, cur_field, language_name, routine_file, flags.
	 */
	public void cqquery_lookup_word_send_5(Request req,String word,String cur_lib,String cur_field,String language_name,String routine_file,byte flags)
	{
		CqqueryLookupWord5Args args = new CqqueryLookupWord5Args(word,cur_lib,cur_field,language_name,routine_file,flags);
		req.send_request(args);
	}

	/**
	 * Same shape as dbg_clnt_1: no arguments, a true create flag and recv_void, with ID 1 under
	 * version 1.
	 */
	public void cqquery_quit_clnt_1() throws RpcException
	{
		Request req = new Request();

		cqquery_quit_create_1(req);
		cqquery_quit_send_1(req);
		try {
			cqquery_quit_recv_1(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
	}

	public void cqquery_quit_create_1(Request req)
	{
		req.create_request(this, CQQUERY_QUIT_1_PROC_ID, 1, "cqquery_quit_1", true);
	}

	public void cqquery_quit_recv_1(Request req) throws RpcException
	{
		req.recv_void();
	}

	public void cqquery_quit_send_1(Request req)
	{
		req.send_void();
	}

	/**
	 * Version 3, ID 17, which under version 1 is get_doc_text_from_lib; search_id and a
	 * QuerySortBy go together in one Args object.
	 */
	public CqqueryStat cqquery_resort_doc_list_clnt_3(int search_id,QuerySortBy sort_flags) throws RpcException
	{
		Request req = new Request();
		CqqueryStat result;

		cqquery_resort_doc_list_create_3(req);
		cqquery_resort_doc_list_send_3(req, search_id,sort_flags);
		try {
			result = cqquery_resort_doc_list_recv_3(req);
			release_request(req);
		} catch(RpcException ex) {
			release_request(req);
			throw ex;
		}
		return result;
	}

	public void cqquery_resort_doc_list_create_3(Request req)
	{
		req.create_request(this, CQQUERY_RESORT_DOC_LIST_3_PROC_ID, 3, "cqquery_resort_doc_list_3", false);
	}

	public CqqueryStat cqquery_resort_doc_list_recv_3(Request req) throws RpcException
	{
		CqqueryStat result;

		result = new CqqueryStat();
		if (req.recv_request_ptr(result))
			return result;
		return null;
	}

	/**
	 * The sort flags object is passed as is; this class does not inspect or copy it.
	 */
	public void cqquery_resort_doc_list_send_3(Request req,int search_id,QuerySortBy sort_flags)
	{
		CqqueryResortDocList3Args args = new CqqueryResortDocList3Args(search_id,sort_flags);
		req.send_request(args);
	}

}
