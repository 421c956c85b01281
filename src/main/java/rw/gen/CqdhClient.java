/*
 * Client-side stubs for the cqdh RPC interface. For each remote procedure there is a create method
 * that stamps a Request with its procedure id, a send method that writes the arguments, a recv
 * method that decodes the single reply value, and a _clnt_ method that chains these steps on a
 * fresh Request. Calls with two or more arguments wrap them in a matching Args object given to
 * send_request. A lone string, a lone int or no argument goes out through send_string, send_int or
 * send_void instead. The _clnt_ methods release the Request after a good reply and also when the
 * receive step throws an RpcException, which is then rethrown.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class CqdhClient extends Client {

    // public interface constants

    public static final String INTERFACE_NAME = "cqdh";
    /**
     * Handed with INTERFACE_NAME to the Client base in the constructor; the stubs below never pass
     * it again.
     */
    public static final int INTERFACE_ID = 7731;
    public static final int VERSION = 2;
	/**
	 * Each create method passes one of these procedure ids to create_request, so changing a value
	 * here changes which remote procedure that stub reaches.
	 */
	public static final int CQDH_QUIT_1_PROC_ID = 1;
	public static final int CQDH_PROCESS_FILE_1_PROC_ID = 2;
	public static final int CQDH_PROCESS_TEXT_1_PROC_ID = 3;
	public static final int CQDH_DELETE_CQ_DOCS_1_PROC_ID = 4;
	public static final int CQDH_DELETE_CUST_DOC_1_PROC_ID = 5;
	public static final int CQDH_STOP_DOC_PROCESSING_1_PROC_ID = 6;
	public static final int CQDH_RESUME_DOC_PROCESSING_1_PROC_ID = 7;
	public static final int CQDH_SET_CQ_DOC_FIELD_VALUE_1_PROC_ID = 8;
	public static final int CQDH_SET_CUST_DOC_FIELD_VALUE_1_PROC_ID = 9;
	public static final int CQDH_DELETE_TAGGED_DOCS_1_PROC_ID = 10;
	public static final int CQDH_CLEAR_INDEX_1_PROC_ID = 11;
	public static final int CQDH_KILL_INPUT_SERVERS_1_PROC_ID = 12;
	public static final int CQDH_PROCESSOR_1_PROC_ID = 13;
	public static final int CQDH_REFORMAT_INDEX_1_PROC_ID = 15;
	public static final int CQDH_STATUS_1_PROC_ID = 16;
	public static final int CQDH_AUTO_REFORMAT_INDEX_1_PROC_ID = 17;
	public static final int CQDH_LOG_TRANSACTIONS_1_PROC_ID = 18;
	public static final int CQDH_AUTO_DELETE_TAGGED_1_PROC_ID = 19;
	public static final int CQDH_MERGE_INDEX_1_PROC_ID = 20;
	public static final int CQDH_COMMIT_INDEX_1_PROC_ID = 21;
	public static final int CQDH_RESTART_INDEX_1_PROC_ID = 22;
	/**
	 * Holds 10, the same value as CQDH_DELETE_TAGGED_DOCS_1_PROC_ID, so the two delete-tagged
	 * stubs are told apart by the version literal given to create_request (1 or 2), by the name
	 * string and by their argument layout.
	 */
	public static final int CQDH_DELETE_TAGGED_DOCS_2_PROC_ID = 10;


    // public constructor

	public CqdhClient(ComPorts com_ports)
		{
		// The base Client gets the ports plus the interface name and id once; every create method
		// then passes this instance into create_request.
		super(com_ports, INTERFACE_NAME, INTERFACE_ID);
		}


    // public client stub calls

	
	// Proc: CQDH_AUTO_DELETE_TAGGED_1_PROC_ID
	// Call: cqdh_auto_delete_tagged
	public int cqdh_auto_delete_tagged_clnt_1(String library, int flags)
		throws RpcException
		{
		// A new Request is built for every call, so no request state carries over between calls;
		// the steps run create, send, receive, release, the order every _clnt_ method in this
		// class follows.
		Request request = new Request();
		// Create runs before send so the request already carries this client, the procedure id and
		// the version before any argument is written to it.
		cqdh_auto_delete_tagged_create_1(request);
		cqdh_auto_delete_tagged_send_1(request, library, flags);
		// The try around the receive step releases the request on both outcomes: after a good
		// reply, and before an RpcException from recv propagates.
		try
			{
			int ret = cqdh_auto_delete_tagged_recv_1(request);
			// Release comes after the read because ret is taken out of the request.
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			// The caught exception is rethrown as-is, so the caller sees the original RpcException
			// once the request has been released.
			throw ex;
			}
		}

	public void cqdh_auto_delete_tagged_create_1(Request request)
		{
		// Version literal 1 and a final false; every stub returning an int or a String passes
		// false, while the two void stubs, log_transactions and quit, pass true.
		request.create_request(this, CQDH_AUTO_DELETE_TAGGED_1_PROC_ID, 1, "cqdh_auto_delete_tagged_1", false);
		}

	public int cqdh_auto_delete_tagged_recv_1(Request request)
		throws RpcException
		{
		// The reply is one int, returned unchanged; this class gives its value no meaning and
		// leaves it to the caller.
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_auto_delete_tagged_send_1(Request request, String library, int flags)
		{
		// Both arguments travel inside one CqdhAutoDeleteTagged1Args handed to send_request, the
		// pattern used wherever a call takes two or more arguments.
		CqdhAutoDeleteTagged1Args pack = new CqdhAutoDeleteTagged1Args(library, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_AUTO_REFORMAT_INDEX_1_PROC_ID
	// Call: cqdh_auto_reformat_index
	public int cqdh_auto_reformat_index_clnt_1(String library, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_auto_reformat_index_create_1(request);
		cqdh_auto_reformat_index_send_1(request, library, flags);
		try
			{
			int ret = cqdh_auto_reformat_index_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_auto_reformat_index_create_1(Request request)
		{
		// Same shape as auto_delete_tagged on the wire, differing in procedure id 17, the name
		// string and the Args type used by the send step.
		request.create_request(this, CQDH_AUTO_REFORMAT_INDEX_1_PROC_ID, 1, "cqdh_auto_reformat_index_1", false);
		}

	public int cqdh_auto_reformat_index_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_auto_reformat_index_send_1(Request request, String library, int flags)
		{
		CqdhAutoReformatIndex1Args pack = new CqdhAutoReformatIndex1Args(library, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_CLEAR_INDEX_1_PROC_ID
	// Call: cqdh_clear_index
	public int cqdh_clear_index_clnt_1(String library)
		throws RpcException
		{
		Request request = new Request();
		cqdh_clear_index_create_1(request);
		cqdh_clear_index_send_1(request, library);
		try
			{
			int ret = cqdh_clear_index_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_clear_index_create_1(Request request)
		{
		request.create_request(this, CQDH_CLEAR_INDEX_1_PROC_ID, 1, "cqdh_clear_index_1", false);
		}

	public int cqdh_clear_index_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_clear_index_send_1(Request request, String library)
		{
		// With a single string argument no Args object is built; send_string writes library
		// directly, as the delete_cust_doc, delete_tagged_docs version 1 and status stubs also do.
		request.send_string(library);
		}
	

	
	// Proc: CQDH_COMMIT_INDEX_1_PROC_ID
	// Call: cqdh_commit_index
	public int cqdh_commit_index_clnt_1(String library, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_commit_index_create_1(request);
		cqdh_commit_index_send_1(request, library, flags);
		try
			{
			int ret = cqdh_commit_index_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_commit_index_create_1(Request request)
		{
		request.create_request(this, CQDH_COMMIT_INDEX_1_PROC_ID, 1, "cqdh_commit_index_1", false);
		}

	public int cqdh_commit_index_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_commit_index_send_1(Request request, String library, int flags)
		{
		// CqdhCommitIndex1Args encodes library with put_string and then flags with put_word, so
		// the string precedes the word in the request.
		CqdhCommitIndex1Args pack = new CqdhCommitIndex1Args(library, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_DELETE_CQ_DOCS_1_PROC_ID
	// Call: cqdh_delete_cq_docs
	public int cqdh_delete_cq_docs_clnt_1(String library, int lowid, int highid)
		throws RpcException
		{
		Request request = new Request();
		cqdh_delete_cq_docs_create_1(request);
		cqdh_delete_cq_docs_send_1(request, library, lowid, highid);
		try
			{
			int ret = cqdh_delete_cq_docs_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_delete_cq_docs_create_1(Request request)
		{
		request.create_request(this, CQDH_DELETE_CQ_DOCS_1_PROC_ID, 1, "cqdh_delete_cq_docs_1", false);
		}

	public int cqdh_delete_cq_docs_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_delete_cq_docs_send_1(Request request, String library, int lowid, int highid)
		{
		// lowid and highid go out as two words after library, lowid first; this method neither
		// checks nor reorders them, so a range given reversed is sent reversed.
		CqdhDeleteCqDocs1Args pack = new CqdhDeleteCqDocs1Args(library, lowid, highid);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_DELETE_CUST_DOC_1_PROC_ID
	// Call: cqdh_delete_cust_doc
	public int cqdh_delete_cust_doc_clnt_1(String library)
		throws RpcException
		{
		Request request = new Request();
		cqdh_delete_cust_doc_create_1(request);
		cqdh_delete_cust_doc_send_1(request, library);
		try
			{
			int ret = cqdh_delete_cust_doc_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_delete_cust_doc_create_1(Request request)
		{
		request.create_request(this, CQDH_DELETE_CUST_DOC_1_PROC_ID, 1, "cqdh_delete_cust_doc_1", false);
		}

	public int cqdh_delete_cust_doc_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_delete_cust_doc_send_1(Request request, String library)
		{
		// Only the library string is sent; no document id, tag or flags accompany it.
		request.send_string(library);
		}
	

	
	// Proc: CQDH_DELETE_TAGGED_DOCS_1_PROC_ID
	// Call: cqdh_delete_tagged_docs
	public int cqdh_delete_tagged_docs_clnt_1(String library)
		throws RpcException
		{
		Request request = new Request();
		cqdh_delete_tagged_docs_create_1(request);
		cqdh_delete_tagged_docs_send_1(request, library);
		try
			{
			int ret = cqdh_delete_tagged_docs_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}
	
	/**
	 * Version-2 variant: it uses the same procedure id as version 1, but sends flags along with
	 * library, and its create step passes version 2.
	 */
	public int cqdh_delete_tagged_docs_clnt_2(String library, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_delete_tagged_docs_create_2(request);
		cqdh_delete_tagged_docs_send_2(request, library, flags);
		try
			{
			int ret = cqdh_delete_tagged_docs_recv_2(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_delete_tagged_docs_create_1(Request request)
		{
		// Passes version 1; the version-2 create below differs only in the version number and the
		// name string, since both procedure-id constants hold 10.
		request.create_request(this, CQDH_DELETE_TAGGED_DOCS_1_PROC_ID, 1, "cqdh_delete_tagged_docs_1", false);
		}
	
	public void cqdh_delete_tagged_docs_create_2(Request request)
		{
		request.create_request(this, CQDH_DELETE_TAGGED_DOCS_2_PROC_ID, 2, "cqdh_delete_tagged_docs_2", false);
		}

	public int cqdh_delete_tagged_docs_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}
	
	/**
	 * Decoded exactly like the version-1 reply, as a single int.
	 */
	public int cqdh_delete_tagged_docs_recv_2(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_delete_tagged_docs_send_1(Request request, String library)
		{
		request.send_string(library);
		}
	
	public void cqdh_delete_tagged_docs_send_2(Request request, String library, int flags)
		{
		// The flags word after library is what separates this layout from version 1's lone string;
		// CqdhDeleteTaggedDocs2Args writes them in that order.
		CqdhDeleteTaggedDocs2Args pack = new CqdhDeleteTaggedDocs2Args(library, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_KILL_INPUT_SERVERS_1_PROC_ID
	// Call: cqdh_kill_input_servers
	public int cqdh_kill_input_servers_clnt_1(String library, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_kill_input_servers_create_1(request);
		cqdh_kill_input_servers_send_1(request, library, flags);
		try
			{
			int ret = cqdh_kill_input_servers_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_kill_input_servers_create_1(Request request)
		{
		request.create_request(this, CQDH_KILL_INPUT_SERVERS_1_PROC_ID, 1, "cqdh_kill_input_servers_1", false);
		}

	public int cqdh_kill_input_servers_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_kill_input_servers_send_1(Request request, String library, int flags)
		{
		// CqdhKillInputServers1Args encodes library then flags, the same layout used by the commit
		// and delete-tagged version-2 argument classes.
		CqdhKillInputServers1Args pack = new CqdhKillInputServers1Args(library, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_LOG_TRANSACTIONS_1_PROC_ID
	// Call: cqdh_log_transactions
	public void cqdh_log_transactions_clnt_1(int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_log_transactions_create_1(request);
		cqdh_log_transactions_send_1(request, flags);
		try
			{
			// No value comes back, but the void receive still runs before release, so an
			// RpcException raised there reaches the caller.
			cqdh_log_transactions_recv_1(request);
			release_request(request);
			return;
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_log_transactions_create_1(Request request)
		{
		request.create_request(this, CQDH_LOG_TRANSACTIONS_1_PROC_ID, 1, "cqdh_log_transactions_1", true);
		}

	public void cqdh_log_transactions_recv_1(Request request)
		throws RpcException
		{
		request.recv_void();
		}

	public void cqdh_log_transactions_send_1(Request request, int flags)
		{
		// The lone int argument is written with send_int rather than wrapped in an Args object.
		request.send_int(flags);
		}
	

	
	// Proc: CQDH_MERGE_INDEX_1_PROC_ID
	// Call: cqdh_merge_index
	public int cqdh_merge_index_clnt_1(String source, String target)
		throws RpcException
		{
		Request request = new Request();
		cqdh_merge_index_create_1(request);
		cqdh_merge_index_send_1(request, source, target);
		try
			{
			int ret = cqdh_merge_index_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_merge_index_create_1(Request request)
		{
		request.create_request(this, CQDH_MERGE_INDEX_1_PROC_ID, 1, "cqdh_merge_index_1", false);
		}

	public int cqdh_merge_index_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_merge_index_send_1(Request request, String source, String target)
		{
		// source and target are given to CqdhMergeIndex1Args in that order, so the argument order
		// at the call site is the order the two strings are packed.
		CqdhMergeIndex1Args pack = new CqdhMergeIndex1Args(source, target);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_PROCESS_FILE_1_PROC_ID
	// Call: cqdh_process_file
	public int cqdh_process_file_clnt_1(String import_path, int doc_type, int doc_id, String cust_tag, DocField field, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_process_file_create_1(request);
		cqdh_process_file_send_1(request, import_path, doc_type, doc_id, cust_tag, field, flags);
		try
			{
			int ret = cqdh_process_file_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_process_file_create_1(Request request)
		{
		request.create_request(this, CQDH_PROCESS_FILE_1_PROC_ID, 1, "cqdh_process_file_1", false);
		}

	public int cqdh_process_file_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_process_file_send_1(Request request, String import_path, int doc_type, int doc_id, String cust_tag, DocField field, int flags)
		{
		// All six arguments, including the DocField, are passed to CqdhProcessFile1Args in
		// parameter order and sent as one request body.
		CqdhProcessFile1Args pack = new CqdhProcessFile1Args(import_path, doc_type, doc_id, cust_tag, field, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_PROCESS_TEXT_1_PROC_ID
	// Call: cqdh_process_text
	public int cqdh_process_text_clnt_1(byte[] buf, int doc_type, int doc_id, String cust_tag, DocField field, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_process_text_create_1(request);
		cqdh_process_text_send_1(request, buf, doc_type, doc_id, cust_tag, field, flags);
		try
			{
			int ret = cqdh_process_text_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_process_text_create_1(Request request)
		{
		request.create_request(this, CQDH_PROCESS_TEXT_1_PROC_ID, 1, "cqdh_process_text_1", false);
		}

	public int cqdh_process_text_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_process_text_send_1(Request request, byte[] buf, int doc_type, int doc_id, String cust_tag, DocField field, int flags)
		{
		// Mirrors process_file except that the document arrives as a byte array instead of a path
		// string; this method makes no copy of buf before packing it.
		CqdhProcessText1Args pack = new CqdhProcessText1Args(buf, doc_type, doc_id, cust_tag, field, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_PROCESSOR_1_PROC_ID
	// Call: cqdh_processor
	public String cqdh_processor_clnt_1(String server, int code)
		throws RpcException
		{
		Request request = new Request();
		cqdh_processor_create_1(request);
		cqdh_processor_send_1(request, server, code);
		try
			{
			// The only stub whose reply is a String, read with recv_string instead of recv_int.
			String ret = cqdh_processor_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_processor_create_1(Request request)
		{
		request.create_request(this, CQDH_PROCESSOR_1_PROC_ID, 1, "cqdh_processor_1", false);
		}

	public String cqdh_processor_recv_1(Request request)
		throws RpcException
		{
		String ret = request.recv_string();
		return(ret);
		}

	public void cqdh_processor_send_1(Request request, String server, int code)
		{
		// server and code are sent together in one CqdhProcessor1Args.
		CqdhProcessor1Args pack = new CqdhProcessor1Args(server, code);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_QUIT_1_PROC_ID
	// Call: cqdh_quit
	public void cqdh_quit_clnt_1()
		throws RpcException
		{
		Request request = new Request();
		cqdh_quit_create_1(request);
		cqdh_quit_send_1(request);
		try
			{
			cqdh_quit_recv_1(request);
			release_request(request);
			return;
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_quit_create_1(Request request)
		{
		request.create_request(this, CQDH_QUIT_1_PROC_ID, 1, "cqdh_quit_1", true);
		}

	public void cqdh_quit_recv_1(Request request)
		throws RpcException
		{
		// recv_void still runs, so a failed quit surfaces as an RpcException after the request is
		// released.
		request.recv_void();
		}

	public void cqdh_quit_send_1(Request request)
		{
		// With no arguments, send_void is called so the request still passes through a send step
		// before the receive.
		request.send_void();
		}
	

	
	// Proc: CQDH_REFORMAT_INDEX_1_PROC_ID
	// Call: cqdh_reformat_index
	public int cqdh_reformat_index_clnt_1(String library, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_reformat_index_create_1(request);
		cqdh_reformat_index_send_1(request, library, flags);
		try
			{
			int ret = cqdh_reformat_index_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_reformat_index_create_1(Request request)
		{
		request.create_request(this, CQDH_REFORMAT_INDEX_1_PROC_ID, 1, "cqdh_reformat_index_1", false);
		}

	public int cqdh_reformat_index_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_reformat_index_send_1(Request request, String library, int flags)
		{
		// Same library-and-flags pair as auto_reformat_index, but under procedure id 15 and with
		// CqdhReformatIndex1Args.
		CqdhReformatIndex1Args pack = new CqdhReformatIndex1Args(library, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_RESTART_INDEX_1_PROC_ID
	// Call: cqdh_restart_index
	public int cqdh_restart_index_clnt_1(String library, String search, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_restart_index_create_1(request);
		cqdh_restart_index_send_1(request, library, search, flags);
		try
			{
			int ret = cqdh_restart_index_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_restart_index_create_1(Request request)
		{
		request.create_request(this, CQDH_RESTART_INDEX_1_PROC_ID, 1, "cqdh_restart_index_1", false);
		}

	public int cqdh_restart_index_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_restart_index_send_1(Request request, String library, String search, int flags)
		{
		// Two strings and a word, library, search and flags, are passed to CqdhRestartIndex1Args
		// in that order.
		CqdhRestartIndex1Args pack = new CqdhRestartIndex1Args(library, search, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_RESUME_DOC_PROCESSING_1_PROC_ID
	// Call: cqdh_resume_doc_processing
	public int cqdh_resume_doc_processing_clnt_1(String library, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_resume_doc_processing_create_1(request);
		cqdh_resume_doc_processing_send_1(request, library, flags);
		try
			{
			int ret = cqdh_resume_doc_processing_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_resume_doc_processing_create_1(Request request)
		{
		request.create_request(this, CQDH_RESUME_DOC_PROCESSING_1_PROC_ID, 1, "cqdh_resume_doc_processing_1", false);
		}

	public int cqdh_resume_doc_processing_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_resume_doc_processing_send_1(Request request, String library, int flags)
		{
		// Sends library and flags; stop_doc_processing sends the same two values under procedure
		// id 6 instead of 7.
		CqdhResumeDocProcessing1Args pack = new CqdhResumeDocProcessing1Args(library, flags);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_SET_CQ_DOC_FIELD_VALUE_1_PROC_ID
	// Call: cqdh_set_cq_doc_field_value
	public int cqdh_set_cq_doc_field_value_clnt_1(String library, int doc_id, DocField field)
		throws RpcException
		{
		Request request = new Request();
		cqdh_set_cq_doc_field_value_create_1(request);
		cqdh_set_cq_doc_field_value_send_1(request, library, doc_id, field);
		try
			{
			int ret = cqdh_set_cq_doc_field_value_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_set_cq_doc_field_value_create_1(Request request)
		{
		request.create_request(this, CQDH_SET_CQ_DOC_FIELD_VALUE_1_PROC_ID, 1, "cqdh_set_cq_doc_field_value_1", false);
		}

	public int cqdh_set_cq_doc_field_value_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_set_cq_doc_field_value_send_1(Request request, String library, int doc_id, DocField field)
		{
		// Sends library, doc_id and the DocField together in one CqdhSetCqDocFieldValue1Args.
		CqdhSetCqDocFieldValue1Args pack = new CqdhSetCqDocFieldValue1Args(library, doc_id, field);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_SET_CUST_DOC_FIELD_VALUE_1_PROC_ID
	// Call: cqdh_set_cust_doc_field_value
	public int cqdh_set_cust_doc_field_value_clnt_1(String library, DocField field)
		throws RpcException
		{
		Request request = new Request();
		cqdh_set_cust_doc_field_value_create_1(request);
		cqdh_set_cust_doc_field_value_send_1(request, library, field);
		try
			{
			int ret = cqdh_set_cust_doc_field_value_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_set_cust_doc_field_value_create_1(Request request)
		{
		request.create_request(this, CQDH_SET_CUST_DOC_FIELD_VALUE_1_PROC_ID, 1, "cqdh_set_cust_doc_field_value_1", false);
		}

	public int cqdh_set_cust_doc_field_value_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_set_cust_doc_field_value_send_1(Request request, String library, DocField field)
		{
		// Unlike the cq variant, no doc_id is sent; only library and field go into
		// CqdhSetCustDocFieldValue1Args.
		CqdhSetCustDocFieldValue1Args pack = new CqdhSetCustDocFieldValue1Args(library, field);
		request.send_request(pack);
		}
	

	
	// Proc: CQDH_STATUS_1_PROC_ID
	// Call: cqdh_status
	public int cqdh_status_clnt_1(String library)
		throws RpcException
		{
		Request request = new Request();
		cqdh_status_create_1(request);
		cqdh_status_send_1(request, library);
		try
			{
			int ret = cqdh_status_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_status_create_1(Request request)
		{
		request.create_request(this, CQDH_STATUS_1_PROC_ID, 1, "cqdh_status_1", false);
		}

	public int cqdh_status_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_status_send_1(Request request, String library)
		{
		// Only library is sent; the int read by cqdh_status_recv_1 is the whole result of the
		// call.
		request.send_string(library);
		}
	

	
	// Proc: CQDH_STOP_DOC_PROCESSING_1_PROC_ID
	// Call: cqdh_stop_doc_processing
	public int cqdh_stop_doc_processing_clnt_1(String library, int flags)
		throws RpcException
		{
		Request request = new Request();
		cqdh_stop_doc_processing_create_1(request);
		cqdh_stop_doc_processing_send_1(request, library, flags);
		try
			{
			int ret = cqdh_stop_doc_processing_recv_1(request);
			release_request(request);
			return(ret);
			}
		catch (RpcException ex)
			{
			release_request(request);
			throw ex;
			}
		}

	public void cqdh_stop_doc_processing_create_1(Request request)
		{
		request.create_request(this, CQDH_STOP_DOC_PROCESSING_1_PROC_ID, 1, "cqdh_stop_doc_processing_1", false);
		}

	public int cqdh_stop_doc_processing_recv_1(Request request)
		throws RpcException
		{
		int ret = request.recv_int();
		return(ret);
		}

	public void cqdh_stop_doc_processing_send_1(Request request, String library, int flags)
		{
		// The send step matches resume_doc_processing's, with CqdhStopDocProcessing1Args in place
		// of the resume args.
		CqdhStopDocProcessing1Args pack = new CqdhStopDocProcessing1Args(library, flags);
		request.send_request(pack);
		}
	

}
