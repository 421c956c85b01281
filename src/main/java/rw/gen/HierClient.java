/*
 * Calls the remote procedures of the hier interface. Each procedure has a create method that tags
 * a Request with its procedure ID, VERSION and name string, a send method that writes the
 * arguments, a recv method that reads the reply, and a clnt method that runs those three in that
 * order on a fresh Request. The clnt method releases the Request whether recv returns normally or
 * throws RpcException. Most replies decode into a new HierStat; quit reads nothing back and status
 * reads a plain string. Callers driving create, send and recv by hand keep the same order and
 * release the request as the clnt methods do.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

public class HierClient extends Client
{
	// Static data members //////////////////////////////////

	public static final String INTERFACE_NAME = "hier";
	/**
	 * INTERFACE_NAME and INTERFACE_ID go to the Client superclass at construction; VERSION goes
	 * into every request next to one of the procedure IDs below.
	 */
	public static final int INTERFACE_ID	  = 4030;
	public static final int VERSION 	  = 1;
	/**
	 * Each procedure ID below is used by exactly one create method, which pairs it with the
	 * matching procedure name string.
	 */
	public static final int HIER_QUIT_1_PROC_ID = 1;
	public static final int HIER_GET_TYPE_INFO_1_PROC_ID = 27;
	public static final int HIER_GET_CHILDREN_1_PROC_ID = 28;
	public static final int HIER_GET_PARENT_1_PROC_ID = 29;
	public static final int HIER_GET_DATA_BLOCK_1_PROC_ID = 30;
	public static final int HIER_DELETE_OBJECT_1_PROC_ID = 31;
	public static final int HIER_REFRESH_OBJECT_1_PROC_ID = 32;
	public static final int HIER_REINITIALIZE_1_PROC_ID = 33;
	public static final int HIER_GET_UPDATE_MAX_SEQUENCE_NUM_1_PROC_ID = 34;
	public static final int HIER_GET_UPDATES_1_PROC_ID = 35;
	public static final int HIER_GET_OBJECT_1_PROC_ID = 36;
	public static final int HIER_SET_TICKET_1_PROC_ID = 37;
	public static final int HIER_SET_CATEGORY_ADMIN_1_PROC_ID = 38;
	public static final int HIER_STATUS_1_PROC_ID = 99;

	// Constructors /////////////////////////////////////////
	
	public HierClient( ComPorts com_ports )
	{
		// Name and ID are fixed for the class, so every HierClient addresses the same interface
		// over whatever ports it is given.
		super( com_ports, INTERFACE_NAME, INTERFACE_ID );
	}

	// Methods //////////////////////////////////////////////

	// hier_delete_object_1()
	public HierStat hier_delete_object_clnt_1( String id ) throws RpcException
	{
		// A new Request per call keeps calls apart; create runs before send so the request carries
		// its procedure ID and name before the argument is added.
		Request request = new Request();
		hier_delete_object_create_1( request );
		hier_delete_object_send_1( request, id );
		// Only recv sits in the try; the catch releases the request before rethrowing, so a failed
		// reply read does not leave it held.
		try{
			HierStat return_val = hier_delete_object_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_delete_object_create_1( Request request )
	{
		// The trailing false is what every create method here passes except quit's, which passes
		// true.
		request.create_request( this, HIER_DELETE_OBJECT_1_PROC_ID, VERSION, "hier_delete_object_1", false );
	}

	public HierStat hier_delete_object_recv_1( Request request ) throws RpcException
	{
		// recv_request_ptr decodes the reply into this fresh HierStat; when it returns false the
		// method returns null, so callers check for null before reading fields.
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_delete_object_send_1( Request request, String id )
	{
		// The object ID is the only argument, written as one string.
		request.send_string( id );
	}

	// hier_get_children_1()
	public HierStat hier_get_children_clnt_1( String id ) throws RpcException
	{
		// Same create, send, recv and release sequence as delete, with the object ID as the only
		// argument.
		Request request = new Request();
		hier_get_children_create_1( request );
		hier_get_children_send_1( request, id );
		try{
			HierStat return_val = hier_get_children_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_get_children_create_1( Request request )
	{
		// Differs from the other create methods only in procedure ID and name string.
		request.create_request( this, HIER_GET_CHILDREN_1_PROC_ID, VERSION, "hier_get_children_1", false );
	}

	public HierStat hier_get_children_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		// A true result returns the filled HierStat; false yields null and the empty object is
		// dropped.
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_get_children_send_1( Request request, String id )
	{
		// One string, the ID of the object whose children are asked for.
		request.send_string( id );
	}

	// hier_get_data_block_1()
	public HierStat hier_get_data_block_clnt_1( String id ) throws RpcException
	{
		// Same sequence again; the data block reply is still decoded as a HierStat, like the other
		// lookups by ID.
		Request request = new Request();
		hier_get_data_block_create_1( request );
		hier_get_data_block_send_1( request, id );
		try{
			HierStat return_val = hier_get_data_block_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_get_data_block_create_1( Request request )
	{
		// Uses HIER_GET_DATA_BLOCK_1_PROC_ID with the same VERSION as every other procedure.
		request.create_request( this, HIER_GET_DATA_BLOCK_1_PROC_ID, VERSION, "hier_get_data_block_1", false );
	}

	public HierStat hier_get_data_block_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		// Null comes back when recv_request_ptr reports false, otherwise the decoded HierStat.
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_get_data_block_send_1( Request request, String id )
	{
		request.send_string( id );
	}

	// hier_get_object_1()
	public HierStat hier_get_object_clnt_1( String id ) throws RpcException
	{
		// Sends the ID, then reads the HierStat reply; the request is released on both the return
		// and the exception path.
		Request request = new Request();
		hier_get_object_create_1( request );
		hier_get_object_send_1( request, id );
		try{
			HierStat return_val = hier_get_object_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_get_object_create_1( Request request )
	{
		request.create_request( this, HIER_GET_OBJECT_1_PROC_ID, VERSION, "hier_get_object_1", false );
	}

	public HierStat hier_get_object_recv_1( Request request ) throws RpcException
	{
		// Same reply handling as the other HierStat procedures: fresh object in, null on a false
		// result.
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_get_object_send_1( Request request, String id )
	{
		request.send_string( id );
	}

	// hier_get_parent_1()
	public HierStat hier_get_parent_clnt_1( String id ) throws RpcException
	{
		// Parent lookup by ID, following the same create, send, recv order.
		Request request = new Request();
		hier_get_parent_create_1( request );
		hier_get_parent_send_1( request, id );
		try{
			HierStat return_val = hier_get_parent_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_get_parent_create_1( Request request )
	{
		request.create_request( this, HIER_GET_PARENT_1_PROC_ID, VERSION, "hier_get_parent_1", false );
	}

	public HierStat hier_get_parent_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_get_parent_send_1( Request request, String id )
	{
		// The ID goes out as a single string value.
		request.send_string( id );
	}

	// hier_get_type_info_1()
	public HierStat hier_get_type_info_clnt_1( ) throws RpcException
	{
		// Takes no arguments, yet still goes through create, send and recv so the call keeps the
		// same request sequence.
		Request request = new Request();
		hier_get_type_info_create_1( request );
		hier_get_type_info_send_1( request );
		try{
			HierStat return_val = hier_get_type_info_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_get_type_info_create_1( Request request )
	{
		// Selects HIER_GET_TYPE_INFO_1_PROC_ID; no arguments follow.
		request.create_request( this, HIER_GET_TYPE_INFO_1_PROC_ID, VERSION, "hier_get_type_info_1", false );
	}

	public HierStat hier_get_type_info_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_get_type_info_send_1( Request request )
	{
		// No arguments, so send_void writes an empty body instead of skipping the send step.
		request.send_void();
	}

	// hier_get_update_max_sequence_num_1()
	public HierStat hier_get_update_max_sequence_num_clnt_1( int doson ) throws RpcException
	{
		// The doson value is passed straight to send; nothing else is added to the request.
		Request request = new Request();
		hier_get_update_max_sequence_num_create_1( request );
		hier_get_update_max_sequence_num_send_1( request, doson );
		try{
			HierStat return_val = hier_get_update_max_sequence_num_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_get_update_max_sequence_num_create_1( Request request )
	{
		request.create_request( this, HIER_GET_UPDATE_MAX_SEQUENCE_NUM_1_PROC_ID, VERSION, "hier_get_update_max_sequence_num_1", false );
	}

	public HierStat hier_get_update_max_sequence_num_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_get_update_max_sequence_num_send_1( Request request, int doson )
	{
		// doson travels as a bare int rather than inside an argument wrapper object.
		request.send_int( doson );
	}

	// hier_get_updates_1()
	public HierStat hier_get_updates_clnt_1( int max_sequence_num, int update_type ) throws RpcException
	{
		Request request = new Request();
		hier_get_updates_create_1( request );
		// Both numbers are handed to send together, which packs them into one argument object.
		hier_get_updates_send_1( request, max_sequence_num, update_type );
		try{
			HierStat return_val = hier_get_updates_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_get_updates_create_1( Request request )
	{
		request.create_request( this, HIER_GET_UPDATES_1_PROC_ID, VERSION, "hier_get_updates_1", false );
	}

	public HierStat hier_get_updates_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_get_updates_send_1( Request request, int max_sequence_num, int update_type )
	{
		// HierGetUpdates1Args.encode writes max_sequence_num and then update_type, so the two
		// values go out as two words in that order.
		request.send_request( new HierGetUpdates1Args(max_sequence_num, update_type) );
	}

	// hier_quit_1()
	public void hier_quit_clnt_1( ) throws RpcException
	{
		Request request = new Request();
		hier_quit_create_1( request );
		hier_quit_send_1( request );
		// Nothing is returned, but recv still runs inside the try so the request is released even
		// when reading the reply fails.
		try{
			hier_quit_recv_1( request );
			release_request( request );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_quit_create_1( Request request )
	{
		// Passes true as the last argument, unlike every other procedure in this class.
		request.create_request( this, HIER_QUIT_1_PROC_ID, VERSION, "hier_quit_1", true );
	}

	public void hier_quit_recv_1( Request request ) throws RpcException
	{
		// recv_void reads no value back; any RpcException it throws propagates to the clnt
		// wrapper.
		request.recv_void();
	}
	
	public void hier_quit_send_1( Request request )
	{
		request.send_void();
	}

	// hier_refresh_object_1()
	public HierStat hier_refresh_object_clnt_1( String id ) throws RpcException
	{
		// Refresh by ID uses the same sequence and HierStat reply as the other lookups.
		Request request = new Request();
		hier_refresh_object_create_1( request );
		hier_refresh_object_send_1( request, id );
		try{
			HierStat return_val = hier_refresh_object_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_refresh_object_create_1( Request request )
	{
		request.create_request( this, HIER_REFRESH_OBJECT_1_PROC_ID, VERSION, "hier_refresh_object_1", false );
	}

	public HierStat hier_refresh_object_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		// A false result from recv_request_ptr turns into null for the caller.
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_refresh_object_send_1( Request request, String id )
	{
		request.send_string( id );
	}

	// hier_reinitialize_1()
	public HierStat hier_reinitialize_clnt_1( ) throws RpcException
	{
		// No arguments go out, yet the reply still decodes into a HierStat, or null.
		Request request = new Request();
		hier_reinitialize_create_1( request );
		hier_reinitialize_send_1( request );
		try{
			HierStat return_val = hier_reinitialize_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_reinitialize_create_1( Request request )
	{
		request.create_request( this, HIER_REINITIALIZE_1_PROC_ID, VERSION, "hier_reinitialize_1", false );
	}

	public HierStat hier_reinitialize_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_reinitialize_send_1( Request request )
	{
		// Empty body through send_void, as for type info.
		request.send_void();
	}

	// hier_set_category_admin_1()
	public HierStat hier_set_category_admin_clnt_1( ) throws RpcException
	{
		// No arguments; the reply is a HierStat handled like the other procedures.
		Request request = new Request();
		hier_set_category_admin_create_1( request );
		hier_set_category_admin_send_1( request );
		try{
			HierStat return_val = hier_set_category_admin_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_set_category_admin_create_1( Request request )
	{
		request.create_request( this, HIER_SET_CATEGORY_ADMIN_1_PROC_ID, VERSION, "hier_set_category_admin_1", false );
	}

	public HierStat hier_set_category_admin_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_set_category_admin_send_1( Request request )
	{
		// send_void keeps the send step even though nothing is written.
		request.send_void();
	}

	// hier_set_ticket_1()
	public HierStat hier_set_ticket_clnt_1( String ticket ) throws RpcException
	{
		Request request = new Request();
		hier_set_ticket_create_1( request );
		// The single string argument is passed on unchanged to send.
		hier_set_ticket_send_1( request, ticket );
		try{
			HierStat return_val = hier_set_ticket_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_set_ticket_create_1( Request request )
	{
		request.create_request( this, HIER_SET_TICKET_1_PROC_ID, VERSION, "hier_set_ticket_1", false );
	}

	public HierStat hier_set_ticket_recv_1( Request request ) throws RpcException
	{
		HierStat return_val = new HierStat();
		if( request.recv_request_ptr( return_val ) )
			return( return_val );
		else
			return( null );
	}
	
	public void hier_set_ticket_send_1( Request request, String ticket )
	{
		// Written as one string, the same way the ID-based procedures send their IDs.
		request.send_string( ticket );
	}

	// hier_status_1()
	public String hier_status_clnt_1( ) throws RpcException
	{
		// The only procedure here whose clnt method returns a String instead of a HierStat.
		Request request = new Request();
		hier_status_create_1( request );
		hier_status_send_1( request );
		try{
			// The string comes back as it was read; no null check or conversion happens in this
			// wrapper.
			String return_val = hier_status_recv_1( request );
			release_request( request );
			return( return_val );
		} catch( RpcException rpc_exception ){
			release_request( request );
			throw( rpc_exception );
		}
	}

	public void hier_status_create_1( Request request )
	{
		request.create_request( this, HIER_STATUS_1_PROC_ID, VERSION, "hier_status_1", false );
	}

	public String hier_status_recv_1( Request request ) throws RpcException
	{
		// Unlike the HierStat procedures, the reply is read directly by recv_string with no object
		// to fill and no boolean result, so there is no null branch here.
		return( request.recv_string() );
	}
	
	public void hier_status_send_1( Request request )
	{
		request.send_void();
	}

}
