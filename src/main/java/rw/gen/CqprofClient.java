/*
 * Client stub for the cqprof RPC interface. Each remote procedure gets four methods: a create
 * method that tags a Request with the procedure id, a version and a name; a send method that
 * writes the arguments; a recv method that reads the reply; and a clnt method that runs those
 * three in that order on a fresh Request and then releases it. Arguments go out as one Args
 * object, a single int, or nothing, and replies come back as an int, nothing, or an object filled
 * by recv_request_ptr. Callers who drive create, send and recv themselves must keep that order and
 * release the Request afterwards, as the clnt methods do.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqprofClient extends Client
{
	/**
	 * The interface name and numeric id are passed to the Client constructor to identify this
	 * interface.
	 */
	public static final String INTERFACE_NAME = "cqprof";
	public static final int INTERFACE_ID = 7735;
	public static final int VERSION = 2;
	/**
	 * Procedure ids do not follow version order: the _1 procedures use 1, 2, 29 and 37, and the _2
	 * procedures use 3, 30 to 36 and 38. Each create method passes the id for its own procedure.
	 */
	public static final int CQPROF_QUIT_1_PROC_ID = 1;
	public static final int CQ_DISSEMINATE_FILE_1_PROC_ID = 2;
	public static final int CQPROF_GET_LIB_INFO_1_PROC_ID = 29;
	public static final int CQPROF_GET_FIELD_RESULTS_1_PROC_ID = 37;
	public static final int CQ_DISSEMINATE_TEXT_2_PROC_ID = 3;
	public static final int CQPROF_START_2_PROC_ID = 30;
	public static final int CQPROF_END_2_PROC_ID = 31;
	public static final int CQPROF_GET_PROFILE_2_PROC_ID = 32;
	public static final int CQPROF_WAIT_FOR_RESULTS_2_PROC_ID = 33;
	public static final int CQPROF_GET_RESULTS_2_PROC_ID = 34;
	public static final int CQPROF_DELETE_OLD_RESULTS_2_PROC_ID = 35;
	public static final int CQPROF_GET_PROFILE_STATS_2_PROC_ID = 36;
	public static final int CQPROF_UPDATE_2_PROC_ID = 38;
	
	/**
	 * Binds the stub to the given ComPorts under this interface's name and id. Every create method
	 * passes this instance to its Request.
	 */
	public CqprofClient(ComPorts com)
	{
		super(com, INTERFACE_NAME, INTERFACE_ID);
	}
	
	/**
	 * Send runs before the try block, so only the receive is guarded. release_request runs on both
	 * the normal return path and the RpcException path, and the exception is rethrown unchanged.
	 */
	public int cq_disseminate_file_clnt_1(String file_name, int doc_id, int doc_flags, DocField field, int doc_count)
	throws RpcException
	{
		Request request = new Request();
		// create must run before send, because send writes into the request that create_request
		// has just set up for this procedure.
		cq_disseminate_file_create_1(request);
		cq_disseminate_file_send_1(request, file_name, doc_id, doc_flags, field, doc_count);
		try
		{
			int ret_val = cq_disseminate_file_recv_1(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cq_disseminate_file_create_1(Request request)
	{
		// The version argument 1 matches the _1 suffix of the procedure name, as in every create
		// method here. The final false is what every procedure except quit passes.
		request.create_request(this, CQ_DISSEMINATE_FILE_1_PROC_ID, 1, "cq_disseminate_file_1", false);
	}
	
	public int cq_disseminate_file_recv_1(Request request) throws RpcException
	{
		// The reply is a bare int read directly from the request, with no wrapper object.
		return request.recv_int();
	}
	
	public void cq_disseminate_file_send_1(Request request, String file_name, int doc_id, int doc_flags, DocField field, int doc_count)
	{
		// The five arguments are bundled into one Args object and handed to send_request in a
		// single call.
		request.send_request(new CqDisseminateFile1Args(file_name, doc_id, doc_flags, field, doc_count));
	}
	
	/**
	 * Follows the same pattern as the file variant, but sends the document as raw bytes under
	 * version 2 and procedure id 3.
	 */
	public int cq_disseminate_text_clnt_2(byte[] text, int doc_id, int doc_flags, DocField field, int doc_count)
	throws RpcException
	{
		Request request = new Request();
		cq_disseminate_text_create_2(request);
		cq_disseminate_text_send_2(request, text, doc_id, doc_flags, field, doc_count);
		try
		{
			int ret_val = cq_disseminate_text_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cq_disseminate_text_create_2(Request request)
	{
		request.create_request(this, CQ_DISSEMINATE_TEXT_2_PROC_ID, 2, "cq_disseminate_text_2", false);
	}
	
	public int cq_disseminate_text_recv_2(Request request) throws RpcException
	{
		return request.recv_int();
	}
	
	public void cq_disseminate_text_send_2(Request request, byte[] text, int doc_id, int doc_flags, DocField field, int doc_count)
	{
		request.send_request(new CqDisseminateText2Args(text, doc_id, doc_flags, field, doc_count));
	}
	
	/**
	 * Sends one dissem_id and returns the decoded CqprofResult, or null when recv_request_ptr
	 * reports false.
	 */
	public CqprofResult cqprof_delete_old_results_clnt_2(int dissem_id)
	throws RpcException
	{
		Request request = new Request();
		cqprof_delete_old_results_create_2(request);
		cqprof_delete_old_results_send_2(request, dissem_id);
		try
		{
			CqprofResult ret_val = cqprof_delete_old_results_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_delete_old_results_create_2(Request request)
	{
		request.create_request(this, CQPROF_DELETE_OLD_RESULTS_2_PROC_ID, 2, "cqprof_delete_old_results_2", false);
	}
	
	public CqprofResult cqprof_delete_old_results_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		// recv_request_ptr fills ret_val in place. When it returns false, the freshly built object
		// is dropped and null is returned, so callers of every method returning a reply object
		// must handle null.
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_delete_old_results_send_2(Request request, int dissem_id)
	{
		// A single int argument is written directly with send_int, with no Args wrapper.
		request.send_int(dissem_id);
	}
	
	/**
	 * profile_id and num_ids travel as separate values. CqprofEnd2Args writes the array length and
	 * num_ids independently, so a count that differs from the array length is sent as given.
	 */
	public CqprofResult cqprof_end_clnt_2(int[] profile_id, int num_ids)
	throws RpcException
	{
		Request request = new Request();
		cqprof_end_create_2(request);
		cqprof_end_send_2(request, profile_id, num_ids);
		try
		{
			CqprofResult ret_val = cqprof_end_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_end_create_2(Request request)
	{
		request.create_request(this, CQPROF_END_2_PROC_ID, 2, "cqprof_end_2", false);
	}
	
	public CqprofResult cqprof_end_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_end_send_2(Request request, int[] profile_id, int num_ids)
	{
		request.send_request(new CqprofEnd2Args(profile_id, num_ids));
	}
	
	/**
	 * A version 1 procedure with id 37. The field selection is sent together with the ids, and the
	 * reply is decoded as a CqprofResult.
	 */
	public CqprofResult cqprof_get_field_results_clnt_1(int[] dissem_ids, int num_ids, FieldReturnList requested_fields)
	throws RpcException
	{
		Request request = new Request();
		cqprof_get_field_results_create_1(request);
		cqprof_get_field_results_send_1(request, dissem_ids, num_ids, requested_fields);
		try
		{
			CqprofResult ret_val = cqprof_get_field_results_recv_1(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_get_field_results_create_1(Request request)
	{
		request.create_request(this, CQPROF_GET_FIELD_RESULTS_1_PROC_ID, 1, "cqprof_get_field_results_1", false);
	}
	
	public CqprofResult cqprof_get_field_results_recv_1(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_get_field_results_send_1(Request request, int[] dissem_ids, int num_ids, FieldReturnList requested_fields)
	{
		request.send_request(new CqprofGetFieldResults1Args(dissem_ids, num_ids, requested_fields));
	}
	
	/**
	 * Takes no arguments and returns a CfgLibInfoStr, or null under the same recv_request_ptr rule
	 * as the CqprofResult replies.
	 */
	public CfgLibInfoStr cqprof_get_lib_info_clnt_1()
	throws RpcException
	{
		Request request = new Request();
		cqprof_get_lib_info_create_1(request);
		cqprof_get_lib_info_send_1(request);
		try
		{
			CfgLibInfoStr ret_val = cqprof_get_lib_info_recv_1(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_get_lib_info_create_1(Request request)
	{
		request.create_request(this, CQPROF_GET_LIB_INFO_1_PROC_ID, 1, "cqprof_get_lib_info_1", false);
	}
	
	public CfgLibInfoStr cqprof_get_lib_info_recv_1(Request request) throws RpcException
	{
		CfgLibInfoStr ret_val = new CfgLibInfoStr();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_get_lib_info_send_1(Request request)
	{
		// The procedure has no arguments, so only send_void is written.
		request.send_void();
	}
	
	public CqprofResult cqprof_get_profile_clnt_2(int[] profile_id, int num_ids)
	throws RpcException
	{
		Request request = new Request();
		cqprof_get_profile_create_2(request);
		cqprof_get_profile_send_2(request, profile_id, num_ids);
		try
		{
			CqprofResult ret_val = cqprof_get_profile_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_get_profile_create_2(Request request)
	{
		request.create_request(this, CQPROF_GET_PROFILE_2_PROC_ID, 2, "cqprof_get_profile_2", false);
	}
	
	public CqprofResult cqprof_get_profile_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_get_profile_send_2(Request request, int[] profile_id, int num_ids)
	{
		request.send_request(new CqprofGetProfile2Args(profile_id, num_ids));
	}
	
	/**
	 * size is the count sent alongside profiles_to_get, in the same way num_ids is for the other
	 * id-array calls.
	 */
	public CqprofResult cqprof_get_profile_stats_clnt_2(int[] profiles_to_get, int size)
	throws RpcException
	{
		Request request = new Request();
		cqprof_get_profile_stats_create_2(request);
		cqprof_get_profile_stats_send_2(request, profiles_to_get, size);
		try
		{
			CqprofResult ret_val = cqprof_get_profile_stats_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_get_profile_stats_create_2(Request request)
	{
		request.create_request(this, CQPROF_GET_PROFILE_STATS_2_PROC_ID, 2, "cqprof_get_profile_stats_2", false);
	}
	
	public CqprofResult cqprof_get_profile_stats_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_get_profile_stats_send_2(Request request, int[] profiles_to_get, int size)
	{
		request.send_request(new CqprofGetProfileStats2Args(profiles_to_get, size));
	}
	
	/**
	 * As with delete_old_results, the single dissem_id goes out through send_int.
	 */
	public CqprofResult cqprof_get_results_clnt_2(int dissem_id)
	throws RpcException
	{
		Request request = new Request();
		cqprof_get_results_create_2(request);
		cqprof_get_results_send_2(request, dissem_id);
		try
		{
			CqprofResult ret_val = cqprof_get_results_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_get_results_create_2(Request request)
	{
		request.create_request(this, CQPROF_GET_RESULTS_2_PROC_ID, 2, "cqprof_get_results_2", false);
	}
	
	public CqprofResult cqprof_get_results_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_get_results_send_2(Request request, int dissem_id)
	{
		request.send_int(dissem_id);
	}
	
	/**
	 * Returns nothing, but the reply is still read with recv_void before the request is released,
	 * so failures surface as RpcException.
	 */
	public void cqprof_quit_clnt_1()
	throws RpcException
	{
		Request request = new Request();
		cqprof_quit_create_1(request);
		cqprof_quit_send_1(request);
		try
		{
			cqprof_quit_recv_1(request);
			release_request(request);
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_quit_create_1(Request request)
	{
		// The only create call that passes true as its last argument.
		request.create_request(this, CQPROF_QUIT_1_PROC_ID, 1, "cqprof_quit_1", true);
	}
	
	public void cqprof_quit_recv_1(Request request) throws RpcException
	{
		request.recv_void();
	}
	
	public void cqprof_quit_send_1(Request request)
	{
		request.send_void();
	}
	
	/**
	 * The whole DoProfileParms is wrapped in a CqprofStart2Args, and the reply comes back as a
	 * CqprofResult or null.
	 */
	public CqprofResult cqprof_start_clnt_2(DoProfileParms profile_parms)
	throws RpcException
	{
		Request request = new Request();
		cqprof_start_create_2(request);
		cqprof_start_send_2(request, profile_parms);
		try
		{
			CqprofResult ret_val = cqprof_start_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_start_create_2(Request request)
	{
		request.create_request(this, CQPROF_START_2_PROC_ID, 2, "cqprof_start_2", false);
	}
	
	public CqprofResult cqprof_start_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_start_send_2(Request request, DoProfileParms profile_parms)
	{
		request.send_request(new CqprofStart2Args(profile_parms));
	}
	
	/**
	 * The update list is wrapped in a CqprofUpdate2Args, and the reply is read the same way as the
	 * other CqprofResult calls.
	 */
	public CqprofResult cqprof_update_clnt_2(DoProfileUpdateList updates)
	throws RpcException
	{
		Request request = new Request();
		cqprof_update_create_2(request);
		cqprof_update_send_2(request, updates);
		try
		{
			CqprofResult ret_val = cqprof_update_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_update_create_2(Request request)
	{
		request.create_request(this, CQPROF_UPDATE_2_PROC_ID, 2, "cqprof_update_2", false);
	}
	
	public CqprofResult cqprof_update_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_update_send_2(Request request, DoProfileUpdateList updates)
	{
		request.send_request(new CqprofUpdate2Args(updates));
	}
	
	/**
	 * Sends no arguments and returns the CqprofResult reply, or null.
	 */
	public CqprofResult cqprof_wait_for_results_clnt_2()
	throws RpcException
	{
		Request request = new Request();
		cqprof_wait_for_results_create_2(request);
		cqprof_wait_for_results_send_2(request);
		try
		{
			CqprofResult ret_val = cqprof_wait_for_results_recv_2(request);
			release_request(request);
			return ret_val;
		}
		catch(RpcException ex)
		{
			release_request(request);
			throw ex;
		}
	}
	
	public void cqprof_wait_for_results_create_2(Request request)
	{
		request.create_request(this, CQPROF_WAIT_FOR_RESULTS_2_PROC_ID, 2, "cqprof_wait_for_results_2", false);
	}
	
	public CqprofResult cqprof_wait_for_results_recv_2(Request request) throws RpcException
	{
		CqprofResult ret_val = new CqprofResult();
		if(request.recv_request_ptr(ret_val))
			return ret_val;
		return null;
	}
	
	public void cqprof_wait_for_results_send_2(Request request)
	{
		request.send_void();
	}
}
