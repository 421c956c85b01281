/*
 * Client-side RPC stubs for one remote interface, with four public methods per remote procedure
 * that can be called separately or through a combined clnt method. The clnt method allocates a
 * Request and calls three steps on it in order. First, create tags the request with this client, a
 * procedure id from the table below, the literal 1, the procedure name and a flag. Second, send
 * marshals the arguments. Third, recv reads and unmarshals the reply. After recv returns or throws
 * RpcException, the request is handed back through the inherited release_request, and any
 * RpcException is rethrown. Callers who use the split methods directly should follow the same
 * create, send, recv sequence and release the request afterwards, as the clnt methods do.
 */
package rw.gen;

import rw.rpc.Client;
import rw.rpc.ComPorts;
import rw.rpc.Request;
import rw.rpc.RpcException;

/**
 * RPC stubs for talking to cqnameserver.
 */
public class CqnameserverClient extends Client
{
      /**
       * The interface name and id are passed to the base Client constructor; each create method
       * also passes this client to create_request.
       */
      public static final String INTERFACE_NAME = "cqnameserver";
      public static final int INTERFACE_ID = 5928;
      public static final int VERSION = 1;

      /**
       * Each create method passes exactly one of these ids to create_request. The ids sit in
       * spaced groups (1, 10, 13, 20-22, 30-34, 50-51, 60-63, 98), so a value cannot be worked out
       * from its position in the list.
       */
      public static final int
         NS_QUIT_1_PROC_ID = 1,
         NS_GET_BY_1_PROC_ID = 10,
         NS_RECONFIG_1_PROC_ID = 13,
         NS_TRADE_NAMES_1_PROC_ID = 20,
         NS_ADD_NAMES_1_PROC_ID = 21,
         NS_DELETE_NAMES_1_PROC_ID = 22,
         NS_DUMP_TO_FILE_1_PROC_ID = 30,
         NS_LOAD_FROM_FILE_1_PROC_ID = 31,
         NS_MERGE_IN_FILE_1_PROC_ID = 32,
         NS_MERGE_IN_LAN_1_PROC_ID = 33,
         NS_MERGE_IN_PEERS_1_PROC_ID = 34,
         NS_GET_PEERS_1_PROC_ID = 50,
         NS_SET_PEERS_1_PROC_ID = 51,
         NS_SAVE_USER_CREDENTIAL_1_PROC_ID = 60,
         NS_CHECK_USER_CREDENTIAL_1_PROC_ID = 61,
         NS_PROXY_AUTHENTICATE_USER_1_PROC_ID = 62,
         NS_GET_USER_CREDENTIALS_1_PROC_ID = 63,
         NS_PING_1_PROC_ID = 98;


         /**
          * The port is handed straight to the base Client together with the interface name and id;
          * this class keeps no state of its own.
          */
         public CqnameserverClient( ComPorts port )
         {
            super( port, INTERFACE_NAME, INTERFACE_ID );
         }

         /**
          * The remote procedure has no reply value: recv_void only consumes the response, so
          * success is shown simply by returning without an RpcException.
          */
         public void ns_add_names_clnt_1( UrlList param1 ) throws RpcException
         {
            Request r = new Request();
            ns_add_names_create_1( r );
            ns_add_names_send_1( r, param1 );
            // Only recv sits inside the try, so the release on the catch path covers failures
            // while reading the reply.
            try
            {
               ns_add_names_recv_1( r );
               release_request( r );
            }
            catch (RpcException e)
            {
               // The request is released before the exception is rethrown unchanged, so both the
               // success path and the RpcException path hand the Request back exactly once.
               release_request( r );
               throw e;
            }
         }

         public void ns_add_names_create_1( Request r )
         {
            // The trailing true is passed only by the four procedures whose reply is read with
            // recv_void (add names, delete names, quit, reconfig); every other create method
            // passes false.
            r.create_request( this, NS_ADD_NAMES_1_PROC_ID, 1, "ns_add_names_1", true);
         }

         public void ns_add_names_recv_1( Request r ) throws RpcException
         {
            r.recv_void();
         }

         public void ns_add_names_send_1( Request r, final UrlList param1 )
         {
            // UrlList and multi-value arguments are wrapped in a generated Args object and sent
            // with send_request, while a single String goes through send_string directly.
            r.send_request( new NsAddNames1Args( param1 ));
         }

         /**
          * Sends one string and returns the single string reply. The dump, load and merge-in-file
          * calls share this exact shape and differ only in procedure id and name.
          */
         public String ns_check_user_credential_clnt_1( String param1 ) throws RpcException
         {
            Request r = new Request();
            ns_check_user_credential_create_1( r );
            ns_check_user_credential_send_1( r, param1 );
            try
            {
               // The result is captured before release_request, so the returned string does not
               // depend on the Request once it is released.
               String result = ns_check_user_credential_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_check_user_credential_create_1( Request r )
         {
            // The flag is false because this procedure returns a value instead of a void reply.
            r.create_request( this, NS_CHECK_USER_CREDENTIAL_1_PROC_ID, 1, "ns_check_user_credential_1", false);
         }

         public String ns_check_user_credential_recv_1( Request r ) throws RpcException
         {
            // The reply is read with recv_string, the same receive primitive used by every other
            // string-returning procedure here.
            return r.recv_string();
         }

         public void ns_check_user_credential_send_1( Request r, final String param1 )
         {
            // A single String parameter needs no Args wrapper and is written straight onto the
            // request.
            r.send_string( param1 );
         }

         /**
          * Mirrors ns_add_names_clnt_1 in every respect except the procedure id, the name and the
          * Args class used to send the list.
          */
         public void ns_delete_names_clnt_1( UrlList param1 ) throws RpcException
         {
            Request r = new Request();
            ns_delete_names_create_1( r );
            ns_delete_names_send_1( r, param1 );
            try
            {
               ns_delete_names_recv_1( r );
               release_request( r );
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_delete_names_create_1( Request r )
         {
            r.create_request( this, NS_DELETE_NAMES_1_PROC_ID, 1, "ns_delete_names_1", true);
         }

         public void ns_delete_names_recv_1( Request r ) throws RpcException
         {
            r.recv_void();
         }

         public void ns_delete_names_send_1( Request r, final UrlList param1 )
         {
            r.send_request( new NsDeleteNames1Args( param1 ));
         }

         /**
          * Takes a string and returns the server's string reply; the stub passes both through
          * unchanged.
          */
         public String ns_dump_to_file_clnt_1( String param1 ) throws RpcException
         {
            Request r = new Request();
            ns_dump_to_file_create_1( r );
            ns_dump_to_file_send_1( r, param1 );
            try
            {
               String result = ns_dump_to_file_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_dump_to_file_create_1( Request r )
         {
            r.create_request( this, NS_DUMP_TO_FILE_1_PROC_ID, 1, "ns_dump_to_file_1", false);
         }

         public String ns_dump_to_file_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_dump_to_file_send_1( Request r, final String param1 )
         {
            r.send_string( param1 );
         }

         /**
          * The int and the UrlAddress travel together in one NsGetBy1Args. The reply is a UrlList
          * that can come back as null.
          */
         public UrlList ns_get_by_clnt_1( int param1, UrlAddress param2 ) throws RpcException
         {
            Request r = new Request();
            ns_get_by_create_1( r );
            ns_get_by_send_1( r, param1, param2 );
            try
            {
               UrlList result = ns_get_by_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_get_by_create_1( Request r )
         {
            r.create_request( this, NS_GET_BY_1_PROC_ID, 1, "ns_get_by_1", false);
         }

         /**
          * A fresh UrlList is filled by recv_request_ptr. When that call reports false, null is
          * returned instead of the empty object, so callers must check for null before using the
          * list.
          */
         public UrlList ns_get_by_recv_1( Request r ) throws RpcException
         {
            UrlList return_obj = new UrlList();
            return r.recv_request_ptr( return_obj ) ? return_obj : null;
         }

         /**
          * Both parameters are packed into one request body; their order in the NsGetBy1Args
          * constructor is int first, then address.
          */
         public void ns_get_by_send_1( Request r, final int param1, final UrlAddress param2 )
         {
            r.send_request( new NsGetBy1Args( param1, param2 ));
         }

         /**
          * Takes no arguments, yet the send step still runs before the reply list is read.
          */
         public UrlList ns_get_peers_clnt_1(  ) throws RpcException
         {
            Request r = new Request();
            ns_get_peers_create_1( r );
            ns_get_peers_send_1( r );
            try
            {
               UrlList result = ns_get_peers_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_get_peers_create_1( Request r )
         {
            r.create_request( this, NS_GET_PEERS_1_PROC_ID, 1, "ns_get_peers_1", false);
         }

         public UrlList ns_get_peers_recv_1( Request r ) throws RpcException
         {
            UrlList return_obj = new UrlList();
            // Same null-on-false rule as ns_get_by_recv_1: a false result from recv_request_ptr
            // means this method returns null.
            return r.recv_request_ptr( return_obj ) ? return_obj : null;
         }

         public void ns_get_peers_send_1( Request r )
         {
            // With no parameters, send_void is used so the request still goes through a send step
            // like every other procedure.
            r.send_void();
         }

         /**
          * The two strings are packed into one NsGetUserCredentials1Args in the given order, and a
          * single string comes back.
          */
         public String ns_get_user_credentials_clnt_1( String param1, String param2 ) throws RpcException
         {
            Request r = new Request();
            ns_get_user_credentials_create_1( r );
            ns_get_user_credentials_send_1( r, param1, param2 );
            try
            {
               String result = ns_get_user_credentials_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_get_user_credentials_create_1( Request r )
         {
            r.create_request( this, NS_GET_USER_CREDENTIALS_1_PROC_ID, 1, "ns_get_user_credentials_1", false);
         }

         public String ns_get_user_credentials_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_get_user_credentials_send_1( Request r, final String param1, final String param2 )
         {
            // Argument order is kept as given: param1 then param2 reach the Args constructor in
            // the same positions.
            r.send_request( new NsGetUserCredentials1Args( param1, param2 ));
         }

         /**
          * Same string-in, string-out pattern as ns_dump_to_file_clnt_1, with its own procedure
          * id.
          */
         public String ns_load_from_file_clnt_1( String param1 ) throws RpcException
         {
            Request r = new Request();
            ns_load_from_file_create_1( r );
            ns_load_from_file_send_1( r, param1 );
            try
            {
               String result = ns_load_from_file_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_load_from_file_create_1( Request r )
         {
            r.create_request( this, NS_LOAD_FROM_FILE_1_PROC_ID, 1, "ns_load_from_file_1", false);
         }

         public String ns_load_from_file_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_load_from_file_send_1( Request r, final String param1 )
         {
            r.send_string( param1 );
         }

         /**
          * Same string-in, string-out pattern, sent under NS_MERGE_IN_FILE_1_PROC_ID.
          */
         public String ns_merge_in_file_clnt_1( String param1 ) throws RpcException
         {
            Request r = new Request();
            ns_merge_in_file_create_1( r );
            ns_merge_in_file_send_1( r, param1 );
            try
            {
               String result = ns_merge_in_file_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_merge_in_file_create_1( Request r )
         {
            r.create_request( this, NS_MERGE_IN_FILE_1_PROC_ID, 1, "ns_merge_in_file_1", false);
         }

         public String ns_merge_in_file_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_merge_in_file_send_1( Request r, final String param1 )
         {
            r.send_string( param1 );
         }

         /**
          * Two strings and an int are packed into one NsMergeInLan1Args, and the reply is a single
          * string.
          */
         public String ns_merge_in_lan_clnt_1( String param1, String param2, int param3 ) throws RpcException
         {
            Request r = new Request();
            ns_merge_in_lan_create_1( r );
            ns_merge_in_lan_send_1( r, param1, param2, param3 );
            try
            {
               String result = ns_merge_in_lan_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_merge_in_lan_create_1( Request r )
         {
            r.create_request( this, NS_MERGE_IN_LAN_1_PROC_ID, 1, "ns_merge_in_lan_1", false);
         }

         public String ns_merge_in_lan_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_merge_in_lan_send_1( Request r, final String param1, final String param2, final int param3 )
         {
            // The int travels as the third Args field, after the two strings.
            r.send_request( new NsMergeInLan1Args( param1, param2, param3 ));
         }

         /**
          * Takes no arguments and still returns a string reply, read with recv_string after an
          * empty send.
          */
         public String ns_merge_in_peers_clnt_1(  ) throws RpcException
         {
            Request r = new Request();
            ns_merge_in_peers_create_1( r );
            ns_merge_in_peers_send_1( r );
            try
            {
               String result = ns_merge_in_peers_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_merge_in_peers_create_1( Request r )
         {
            r.create_request( this, NS_MERGE_IN_PEERS_1_PROC_ID, 1, "ns_merge_in_peers_1", false);
         }

         public String ns_merge_in_peers_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_merge_in_peers_send_1( Request r )
         {
            r.send_void();
         }

         /**
          * The only procedure here whose reply is an int, read with recv_int. A primitive reply
          * cannot be null, so any failure arrives as an RpcException.
          */
         public int ns_ping_clnt_1(  ) throws RpcException
         {
            Request r = new Request();
            ns_ping_create_1( r );
            ns_ping_send_1( r );
            try
            {
               int result = ns_ping_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_ping_create_1( Request r )
         {
            r.create_request( this, NS_PING_1_PROC_ID, 1, "ns_ping_1", false);
         }

         public int ns_ping_recv_1( Request r ) throws RpcException
         {
            // recv_int returns the decoded value directly; a zero result is an ordinary reply, not
            // a missing one.
            return r.recv_int();
         }

         public void ns_ping_send_1( Request r )
         {
            r.send_void();
         }

         /**
          * Three strings are packed into one NsProxyAuthenticateUser1Args, and the server's string
          * reply is returned as is.
          */
         public String ns_proxy_authenticate_user_clnt_1( String param1, String param2, String param3 ) throws RpcException
         {
            Request r = new Request();
            ns_proxy_authenticate_user_create_1( r );
            ns_proxy_authenticate_user_send_1( r, param1, param2, param3 );
            try
            {
               String result = ns_proxy_authenticate_user_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_proxy_authenticate_user_create_1( Request r )
         {
            r.create_request( this, NS_PROXY_AUTHENTICATE_USER_1_PROC_ID, 1, "ns_proxy_authenticate_user_1", false);
         }

         public String ns_proxy_authenticate_user_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_proxy_authenticate_user_send_1( Request r, final String param1, final String param2, final String param3 )
         {
            // The three strings keep their call order inside the Args object.
            r.send_request( new NsProxyAuthenticateUser1Args( param1, param2, param3 ));
         }

         /**
          * Sends an empty request and expects a void reply, so it both sends and receives through
          * the void primitives.
          */
         public void ns_quit_clnt_1(  ) throws RpcException
         {
            Request r = new Request();
            ns_quit_create_1( r );
            ns_quit_send_1( r );
            try
            {
               ns_quit_recv_1( r );
               release_request( r );
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_quit_create_1( Request r )
         {
            // true, as for every procedure read with recv_void.
            r.create_request( this, NS_QUIT_1_PROC_ID, 1, "ns_quit_1", true);
         }

         public void ns_quit_recv_1( Request r ) throws RpcException
         {
            r.recv_void();
         }

         public void ns_quit_send_1( Request r )
         {
            r.send_void();
         }

         /**
          * Same void-in, void-out shape as ns_quit_clnt_1, differing only in procedure id and
          * name.
          */
         public void ns_reconfig_clnt_1(  ) throws RpcException
         {
            Request r = new Request();
            ns_reconfig_create_1( r );
            ns_reconfig_send_1( r );
            try
            {
               ns_reconfig_recv_1( r );
               release_request( r );
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_reconfig_create_1( Request r )
         {
            r.create_request( this, NS_RECONFIG_1_PROC_ID, 1, "ns_reconfig_1", true);
         }

         public void ns_reconfig_recv_1( Request r ) throws RpcException
         {
            r.recv_void();
         }

         public void ns_reconfig_send_1( Request r )
         {
            r.send_void();
         }

         /**
          * Three strings go out in one NsSaveUserCredential1Args, and a string reply comes back.
          */
         public String ns_save_user_credential_clnt_1( String param1, String param2, String param3 ) throws RpcException
         {
            Request r = new Request();
            ns_save_user_credential_create_1( r );
            ns_save_user_credential_send_1( r, param1, param2, param3 );
            try
            {
               String result = ns_save_user_credential_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_save_user_credential_create_1( Request r )
         {
            r.create_request( this, NS_SAVE_USER_CREDENTIAL_1_PROC_ID, 1, "ns_save_user_credential_1", false);
         }

         public String ns_save_user_credential_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_save_user_credential_send_1( Request r, final String param1, final String param2, final String param3 )
         {
            r.send_request( new NsSaveUserCredential1Args( param1, param2, param3 ));
         }

         /**
          * Takes a UrlList but returns a string, unlike ns_add_names_clnt_1, which sends a list
          * and reads a void reply.
          */
         public String ns_set_peers_clnt_1( UrlList param1 ) throws RpcException
         {
            Request r = new Request();
            ns_set_peers_create_1( r );
            ns_set_peers_send_1( r, param1 );
            try
            {
               String result = ns_set_peers_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_set_peers_create_1( Request r )
         {
            r.create_request( this, NS_SET_PEERS_1_PROC_ID, 1, "ns_set_peers_1", false);
         }

         public String ns_set_peers_recv_1( Request r ) throws RpcException
         {
            return r.recv_string();
         }

         public void ns_set_peers_send_1( Request r, final UrlList param1 )
         {
            // The list is wrapped in NsSetPeers1Args, just as the add and delete stubs wrap theirs
            // in their own Args classes.
            r.send_request( new NsSetPeers1Args( param1 ));
         }

         /**
          * The only procedure that both sends and receives a UrlList, so the result can be null by
          * the same rule as ns_get_by_recv_1.
          */
         public UrlList ns_trade_names_clnt_1( UrlList param1 ) throws RpcException
         {
            Request r = new Request();
            ns_trade_names_create_1( r );
            ns_trade_names_send_1( r, param1 );
            try
            {
               UrlList result = ns_trade_names_recv_1( r );
               release_request( r );
               return result;
            }
            catch (RpcException e)
            {
               release_request( r );
               throw e;
            }
         }

         public void ns_trade_names_create_1( Request r )
         {
            r.create_request( this, NS_TRADE_NAMES_1_PROC_ID, 1, "ns_trade_names_1", false);
         }

         public UrlList ns_trade_names_recv_1( Request r ) throws RpcException
         {
            UrlList return_obj = new UrlList();
            // A false result from recv_request_ptr yields null instead of the partly filled
            // return_obj.
            return r.recv_request_ptr( return_obj ) ? return_obj : null;
         }

         public void ns_trade_names_send_1( Request r, final UrlList param1 )
         {
            // The outgoing list is wrapped in NsTradeNames1Args, and the incoming list is built
            // separately in recv, so the argument object is never reused as the result.
            r.send_request( new NsTradeNames1Args( param1 ));
         }

}
