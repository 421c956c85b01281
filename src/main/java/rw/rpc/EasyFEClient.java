/*
 * Wraps an RPC client for an FE server behind simple name/value calls. The constructors connect
 * through the exec layer and may hop from the parent server to a child FE chosen for the session
 * key. Values go out in one of two ways. Get and Set are single calls that each reuse one
 * preallocated node. BuildGet and BuildSet queue vars that SendGet and SendSet send in one batch.
 * Every reply passes through CheckFEReport, which raises FE errors and adopts any new session key,
 * so the key stays shared across all four session structures. SendGet fills a cache that the
 * GetFromCache methods read.
 */
package rw.rpc;

import java.util.Hashtable;

import rw.exec.Address;
import rw.exec.ExecConnect;
import rw.exec.ExecRpcException;
import rw.gen.CqfeCgiVars;
import rw.gen.CqfeClient;
import rw.gen.CqfeIoReport;
import rw.gen.CqfeSessionIo;

public class EasyFEClient
{
	/**
	 * Replaced after the hop to a child FE, so other code must not hold on to an earlier instance.
	 */
	private	CqfeClient			m_FEClient;
	private	ComPorts			m_ComPorts;
	private	ExecConnect			m_ExecConnect;
	private	String				m_sParentFEServer,
								m_sChildFEServer;
	/**
	 * The plain pair collect vars from BuildGet/BuildSet as a linked list, starting empty. The "1"
	 * pair each hold a single reusable node used by Get and Set.
	 */
	private	CqfeSessionIo		m_SetSessionIo,
								m_GetSessionIo,
								m_SetSessionIo1,
								m_GetSessionIo1;
	/**
	 * Reply of the last SendGet; GetFromCache reads its vars list, so it must be called after a
	 * SendGet.
	 */
	private	CqfeIoReport		m_LastSetFEReport,
								m_LastGetFEReport;

	public	String				m_sSessionKey;
	private	String				m_sUser					= null;
	private	String				m_sPassword				= null;

	/**
	 * Counts Build calls since the last send; SendGet resets it to 1 and reuses it to cut batches.
	 */
	private	int					m_buildGetCount;

	/**
	 * Filled only when SendGet runs with directAccess true; maps var name to value, with null
	 * values stored as "".
	 */
	private Hashtable		cacheTable 		= new Hashtable();
	private static final int	BUILD_GET_COUNT_MAX		= 200;
	private	boolean				m_someUtilityCachingDone;
	private boolean				directAccessEnabled;


	public EasyFEClient (String strParentFEServer, String strSessionKey)
	throws EasyFEException
		{
		try
			{
			m_ComPorts	= new ComPorts();

			m_FEClient	= new CqfeClient (m_ComPorts);
			m_ExecConnect	= new ExecConnect (m_ComPorts);

			m_sParentFEServer = strParentFEServer;
			Address address = new Address(m_sParentFEServer);

			// The exec client must be opened before any program client can be connected over the
			// shared ports.
			m_ExecConnect.open_exec_client(address.host, address.port);
			m_ExecConnect.connect_program_client(address.program, m_FEClient);

			// A server that is not multithreaded hands each session to a child FE. The parent is
			// asked which child to use, and the client reconnects to it on the same host and port.
			if (m_FEClient.cqfe_is_multithreaded_clnt_1() == 0)
				{
				m_sChildFEServer = m_FEClient.cqfe_select_fe_clnt_1 (strSessionKey);
				// The child name is extended with the parent's host and port so Address can parse
				// it the same way as the parent string.
				m_sChildFEServer += "@" + address.host + ":" + address.port;
 
				m_FEClient.close ();
				m_FEClient = new CqfeClient (m_ComPorts);

				Address address1 = new Address(m_sChildFEServer);
				m_ExecConnect.connect_program_client (address1.program, m_FEClient);
				}

			m_SetSessionIo	= new CqfeSessionIo ();
			m_SetSessionIo.vars = null;

			m_GetSessionIo	= new CqfeSessionIo ();
			m_GetSessionIo.vars = null;

			m_SetSessionIo1	= new CqfeSessionIo ();
			m_SetSessionIo1.vars = new CqfeCgiVars ();

			m_GetSessionIo1	= new CqfeSessionIo ();
			m_GetSessionIo1.vars = new CqfeCgiVars ();

			// Caching state starts empty; GetFromCache before any SendGet has no report to read.
			m_someUtilityCachingDone	= false;
			m_buildGetCount				= 0;

			// With a null key, the key is learned later from the first FE reply in CheckFEReport.
			if (strSessionKey != null) 
				SetSessionKeys (strSessionKey);
			}

		catch (ExecRpcException e)
			{m_ComPorts.close ();
			throw new EasyFEException (e, this);}
		catch (RpcException e)
			{m_ComPorts.close ();
			throw new EasyFEException (e, this);}
		}


	public EasyFEClient (String strParentFEServer, String strUser, String strPassword)
	throws EasyFEException
		{
		// Connects without a session key; the login below obtains one.
		this (strParentFEServer, (String)null);

		if (strUser != null && strPassword != null)
			{
			try
				{
				// The login goes out as one batched set of three vars. The reply's session key
				// becomes the key for all later calls.
				BuildSet ("CQ_LOGIN", "yes");
				BuildSet ("CQ_USER_NAME", strUser);
				BuildSet ("CQ_PASSWORD", strPassword);

				SendSet ();

				SetSessionKeys (m_LastSetFEReport.session_key);
				}
			catch (EasyFEException e)
				{
				// A login failure closes the connection. Any error from the close is dropped so
				// that the login error is the one rethrown.
				try {Close ();} catch (EasyFEException e2) {}
				throw e;
				}
			}

		m_sUser			= strUser;
		m_sPassword		= strPassword;
		m_someUtilityCachingDone	= false;
		m_buildGetCount = 0;
		}

	public EasyFEClient (String strParentFEServer, String strSessionKey, String strUser,
						 String strPassword)
		throws EasyFEException
	{
		this (strParentFEServer, strSessionKey);

		m_sUser			= strUser;
		m_sPassword		= strPassword;
		m_someUtilityCachingDone	= false;
		m_buildGetCount = 0;
	}

	// Special Copy-Constructor
	public EasyFEClient (EasyFEClient feClient )
	throws EasyFEException
		{
		// Opens a fresh connection to the same parent with the same session key; no cached data or
		// pending vars are carried over.
		this (feClient.m_sParentFEServer, feClient.m_sSessionKey );
		m_someUtilityCachingDone	= false;
		m_buildGetCount = 0;
		}


	/**
	 * Prepends a new node, so the list holds vars in reverse order of the Build calls. A value of
	 * null marks the var as a get request.
	 */
	void AddToCgiVars (CqfeSessionIo sessionIo, String strName, String strValue)
		{
		CqfeCgiVars cgiVars = new CqfeCgiVars ();
		cgiVars.next = sessionIo.vars;
		sessionIo.vars = cgiVars;

		cgiVars.name = strName;
		cgiVars.value = strValue;
		}


	public void BuildGet (String strName)
	throws EasyFEException
		{
		m_buildGetCount++;
		AddToCgiVars (m_GetSessionIo, strName, (String)null);
		}


	public void BuildSet (String strName, int iValue)
		{BuildSet (strName, Integer.toString(iValue));}


	public void BuildSet (String strName, String strValue)
		{m_buildGetCount++;
		AddToCgiVars (m_SetSessionIo, strName, strValue);}


	/**
	 * Turns FE errors into one exception, or else tracks the session key the FE returned.
	 */
	void CheckFEReport (CqfeIoReport ioReport)
	throws EasyFEException
		{
		int i;

		if (ioReport.num_errors > 0)
			{
			EasyFEException ae = new EasyFEException (this);
			// Each error becomes one line of number, space and var name, followed by info1 and
			// info2 when present. For two errors, the message is two lines joined by a newline.
			for (i=0; i<ioReport.num_errors; i++)
				{
				ae.Append ("" + ioReport.error_desc[i].number);
				ae.Append (" " + ioReport.error_desc[i].var_name);
				if (ioReport.error_desc[i].info1 != null) ae.Append (ioReport.error_desc[i].info1);
				if (ioReport.error_desc[i].info2 != null) ae.Append (ioReport.error_desc[i].info2);
				if ((i + 1) < ioReport.num_errors) ae.Append ("\n");
				}
			throw ae;
			}

		else
			{
			// Any change of key from the FE is pushed into all four session structures so that
			// later requests carry it.
			if (m_sSessionKey == null)	// First time FE responds.
				SetSessionKeys (ioReport.session_key);

			else if (!ioReport.session_key.equals (m_sSessionKey))
				SetSessionKeys (ioReport.session_key);
			}
		}


	public void Close ()
	throws	EasyFEException
		{
		// Closed in reverse order of opening: program client, then exec connection, then ports.
		m_FEClient.close ();
		m_ExecConnect.close ();
		m_ComPorts.close ();
		}


	public synchronized String Get (String strName)
	throws EasyFEException
		{
		// Overwrites the single preallocated node, so this method stays synchronized to keep
		// concurrent calls from mixing names.
		m_GetSessionIo1.vars.name = strName;
		m_GetSessionIo1.vars.value = null;

		try
			{
			CqfeIoReport ioReport = m_FEClient.cqfe_get_vars_clnt_1 (m_GetSessionIo1);

			CheckFEReport (ioReport);
			// Only the first returned var is read. Its name must match the request, ignoring case,
			// or the call fails.
			if (ioReport.vars != null)
				if (ioReport.vars.name.equalsIgnoreCase (strName))
					return ioReport.vars.value;

				else
					throw new EasyFEException (
						"Requested variable " + strName + ", but variable " + ioReport.vars.name + " was returned instead.", this);
			else
				throw new EasyFEException ("Attempted to get variable " + strName +  ", and NULL value returned.", this);
			}

		catch (RpcException e)
			{throw new EasyFEException (e, this);}
		}


	public CqfeCgiVars GetFromCache()
	throws EasyFEException
		{return m_LastGetFEReport.vars;}


	public String GetFromCache(String string)
	throws EasyFEException
		{return getValueFromCache(m_LastGetFEReport.vars, string);}

	public synchronized int GetInt (String strName)
	throws EasyFEException
		{
		// Starts as "" so the bad-integer message still has a value to print. A null from Get
		// makes parseInt throw NumberFormatException, which is reported the same way.
		String strValue = "";

		try	{strValue = Get (strName);
			return Integer.parseInt (strValue);}

		catch (EasyFEException e)
			{throw e;}

		catch (NumberFormatException e)
			{throw new EasyFEException(
				"Bad Integer returned by " + strName + ": " + strValue, this);}
		}


	public int GetIntFromCache(String string)
	throws EasyFEException
		{String strValue = "";
		try	{strValue = GetFromCache(string);
			return Integer.parseInt (strValue);}
		catch (EasyFEException e)
			{throw e;}
		catch (NumberFormatException e)
			{throw new EasyFEException(
				"Bad Integer returned by " + string + ": " + strValue, this);}}


	/**
	 * Defaults to direct access, so cached values are read from the hash table.
	 */
	public void SendGet ()
	throws EasyFEException
		{SendGet(true);}


	public void SendGet(EasyFESession feSession)
	throws EasyFEException
		{SendGet(feSession,true);}


	/**
	 * Sends the vars queued in the session, splitting long lists into batches, and stores the
	 * returned vars in the session's cache. With directAccess true, each batch is hashed into the
	 * session's table. Otherwise, the batches' result lists are chained into one list.
	 */
	public void SendGet(EasyFESession feSession, boolean directAccess)
	                        throws EasyFEException
	{
              CqfeSessionIo   sessionIo;
              CqfeCgiVars     cgiVars, cgiVars2, current_return_vars,
		                              first_return_vars, lastVars;

						boolean wasFESent;

						try
						{
                sessionIo = feSession.getSessionIO();
                sessionIo.session_key = m_sSessionKey;
                // Starting at 1 puts the first cut after the 200th var. After a cut the walk skips
                // one step, so the next cut comes at count 400, which is var 401.
                m_buildGetCount = 1;
                wasFESent = false;

                first_return_vars = null;
                current_return_vars = null;

						  // Send the request in batches of BUILD_GET_COUNT_MAX vars.
						  cgiVars2 = sessionIo.vars;
								while (cgiVars2 != null)
								{
				            if (m_buildGetCount % BUILD_GET_COUNT_MAX == 0)
				            {
						            // Detaches the tail so the request holds only the vars up to
						            // this node; the rest become the next pending list.
						            cgiVars = cgiVars2.next;
						            cgiVars2.next = null;

		                    m_LastGetFEReport = m_FEClient.cqfe_get_vars_clnt_1 (sessionIo);

			                  sessionIo.vars = cgiVars;
			                  CheckFEReport (m_LastGetFEReport);

			                  if (!directAccess)
			                  {
                        if (first_return_vars == null)
                            first_return_vars = m_LastGetFEReport.vars;

                        // Links the previous batch's last returned node to this batch's results,
                        // so the list stored as the cache reaches every batch.
                        if (current_return_vars != null)
                            current_return_vars.next = m_LastGetFEReport.vars;

                        lastVars = m_LastGetFEReport.vars;
                        while (lastVars.next != null)
                        {
                            lastVars = lastVars.next;
                            current_return_vars = lastVars;
                        }

                        // Only the first batch sets the cache head; later batches are reached
                        // through the linked next fields.
                        if (!wasFESent)
                            feSession.setGetCache(first_return_vars,directAccess,wasFESent);
			                  }
			                  else
                        feSession.setGetCache(m_LastGetFEReport.vars,directAccess,wasFESent);

                    wasFESent = true;
                    if (cgiVars == null)
                        break;    // All Done if at end of Vars!
                    else
                        cgiVars2 = cgiVars;
				            }
                cgiVars2 = cgiVars2.next;
                m_buildGetCount++;
								}

						  // Sends whatever remains after the last cut, or the whole list when it
						  // held fewer than 200 vars.
						  if (sessionIo.vars != null)
						  {
                m_LastGetFEReport = m_FEClient.cqfe_get_vars_clnt_1 (sessionIo);
	              // Cleared before CheckFEReport, so pending vars are dropped even when the FE
	              // reports errors.
	              feSession.clearVars();

	              CheckFEReport (m_LastGetFEReport);

	              if (directAccess)
                  feSession.setGetCache(m_LastGetFEReport.vars,directAccess,wasFESent);
                else
                {
                  if (current_return_vars != null)
                      current_return_vars.next = m_LastGetFEReport.vars;

									if (first_return_vars == null)
			                first_return_vars = m_LastGetFEReport.vars;

                  feSession.setGetCache(first_return_vars,directAccess,wasFESent);
                }
						  }
						}
				catch (RpcException e)
				{throw new EasyFEException (e, this);}
}


	/**
	 * Same batching as the session variant, using this client's queued get list. Results go to
	 * m_LastGetFEReport and, for direct access, to cacheTable.
	 */
	public void SendGet(boolean directAccess)
	                        throws EasyFEException
		{
              CqfeCgiVars cgiVars, cgiVars2, current_return_vars,
		                              first_return_vars, lastVars;

						try
						{
                m_buildGetCount = 1;

                first_return_vars = null;
                current_return_vars = null;
                // Remembered so getValueFromCache knows whether to read the hash table or walk the
                // list.
                directAccessEnabled = directAccess;
							// Cleared once per SendGet; each batch then adds its results through
							// hashResults.
							cacheTable.clear();
						  // Send the request in batches of BUILD_GET_COUNT_MAX vars.
						  cgiVars2 = m_GetSessionIo.vars;
								while (cgiVars2 != null)
								{
				            if (m_buildGetCount % BUILD_GET_COUNT_MAX == 0)
				            {
						            cgiVars = cgiVars2.next;
						            cgiVars2.next = null;

		                    m_LastGetFEReport = m_FEClient.cqfe_get_vars_clnt_1 (m_GetSessionIo);

			                  m_GetSessionIo.vars = cgiVars;
			                  CheckFEReport (m_LastGetFEReport);

			                  if (!directAccess)
			                  {
                        if (first_return_vars == null)
                            first_return_vars = m_LastGetFEReport.vars;

                        if (current_return_vars != null)
                            current_return_vars.next = m_LastGetFEReport.vars;

                        lastVars = m_LastGetFEReport.vars;
                        while (lastVars.next != null)
                        {
                            lastVars = lastVars.next;
                            current_return_vars = lastVars;
                        }

                        // Points the last report at the head of the chained list, so GetFromCache
                        // sees all batches and not just the latest one.
                        m_LastGetFEReport.vars = first_return_vars;
									}
									else
									{
                        hashResults();
									}

                    if (cgiVars == null)
                        break;    // All Done if at end of Vars!
                    else
                        cgiVars2 = cgiVars;
				            }

								cgiVars2 = cgiVars2.next;
								m_buildGetCount++;
								}

						  if (m_GetSessionIo.vars != null)
						  {
                m_LastGetFEReport = m_FEClient.cqfe_get_vars_clnt_1 (m_GetSessionIo);
                // Pending gets are cleared before the error check, so a failed send does not
                // resend them on the next call.
                m_GetSessionIo.vars = null;

	              CheckFEReport (m_LastGetFEReport);

                if (directAccess)
                		hashResults();
                else
                {
                  	if (current_return_vars != null)
                    current_return_vars.next = m_LastGetFEReport.vars;

									if (first_return_vars == null)
			                first_return_vars = m_LastGetFEReport.vars;

                  // Merges the final batch into the chain built from earlier batches; with a
                  // single batch, the head is just this report's vars.
                  m_LastGetFEReport.vars = first_return_vars;
                }
						  }
						}

				catch (RpcException e)
				{throw new EasyFEException (e, this);}
		}


	public void SendSet ()
	throws EasyFEException
		{
		try
			{
			// The queued list is cleared after the call returns, even when the FE reported errors.
			// An RpcException leaves it queued.
			m_LastSetFEReport = m_FEClient.cqfe_set_vars_clnt_1 (m_SetSessionIo);
			m_SetSessionIo.vars = null;
			CheckFEReport (m_LastSetFEReport);
			}

		catch (RpcException e)
			{throw new EasyFEException (e, this);}
		}


    public void SendSet(EasyFESession feSession )
    throws EasyFEException
    {

            try
            {
                CqfeSessionIo   sessionIo = feSession.getSessionIO();
                // Make sure CqfeSessionIo struct has correct session_key
                sessionIo.session_key = m_sSessionKey;
                CqfeIoReport    ioReport = m_FEClient.cqfe_set_vars_clnt_1 (sessionIo);
                // Clear the EasyFESessionVars used in the last set
                feSession.clearVars();
                CheckFEReport( ioReport );
            } catch (RpcException e)
            {
                throw new EasyFEException( e, this );
            }
    }

	public synchronized void Set (String strName, int iValue)
	throws EasyFEException
		{try	{Set (strName, Integer.toString(iValue));}
		catch (EasyFEException e)
			{throw e;}}


	public synchronized void Set (String strName, String strValue)
	throws EasyFEException
		{
		// Reuses the one preallocated node; synchronized so concurrent Sets cannot overwrite each
		// other's name and value.
		m_SetSessionIo1.vars.name = strName;
		m_SetSessionIo1.vars.value = strValue;

		try
			{CqfeIoReport ioReport = m_FEClient.cqfe_set_vars_clnt_1 (m_SetSessionIo1);
			CheckFEReport (ioReport);}

		catch (RpcException e)
			{throw new EasyFEException (e, this);}
		}


	/**
	 * Keeps the field and the four session structures in step; every outgoing request carries its
	 * structure's key.
	 */
	void SetSessionKeys (String strSessionKey)
		{
		m_sSessionKey = strSessionKey;
		m_SetSessionIo.session_key = strSessionKey;
		m_GetSessionIo.session_key = strSessionKey;
		m_SetSessionIo1.session_key = strSessionKey;
		m_GetSessionIo1.session_key = strSessionKey;
		}

	/**
	 * Retrieves a value from the fields that were sent from the last SendGet session
	 * This method will throw an exception if the field passed was not processed in
	 * the last SendGet() session call.
	 *
	 * @param vars The head of the array of vars that was returned as a result of your sendGet() call.
	 * @param strName The name of the field to search for in that vars array.
	 
	 * @see #SendGet()
	 */
	private String getValueFromCache(CqfeCgiVars vars, String strName)
	throws EasyFEException
		{
		CqfeCgiVars cgiVars;
		// The list lookup ignores case. The table lookup is exact, so the same name can succeed in
		// one mode and fail in the other.
		if (!directAccessEnabled)
		{
        cgiVars = vars;
        while (cgiVars != null)
          {if (cgiVars.name.equalsIgnoreCase (strName))
            return cgiVars.value;
          else
            cgiVars = cgiVars.next;}

        throw new EasyFEException (
          "Variable " + strName + " requested from cache was not returned by recent SendGet()", this);
		}
		else
		{
			String returnedValue = (String)cacheTable.get(strName);
            // A null here can only mean the name is absent, because hashResults stores null values
            // as "".
            if (returnedValue!=null)
            {
                return returnedValue;
            }
            else
            {
                throw new EasyFEException (
                  "Variable " + strName +
                  " requested from cache was not returned by recent SendGet()" ,
                  this );
            }

		}
		}


		/**
		 * Copies the last report's vars into cacheTable, adding to whatever earlier batches
		 * stored.
		 */
		private void hashResults()
		{
			CqfeCgiVars cgiVars;

			cgiVars = m_LastGetFEReport.vars;

			try
			{
				while (cgiVars != null)
				{
					cacheTable.put(cgiVars.name, cgiVars.value == null ? "" : cgiVars.value);
					cgiVars = cgiVars.next;
				}
			}

			catch (java.lang.NullPointerException e)
			{
				if (cgiVars.value == null)
					cacheTable.put(cgiVars.name,"");
			}
		}

    /**
     * Requests a new session key from the FE and returns a new EasyFEClient
     * connected to the parent FE server with that key. This client keeps its
     * current session key.
     *
     * @return EasyFEClient using the new session key
     * @throws EasyFEException
     */

    public EasyFEClient newSessionKey() throws EasyFEException
    {
            String oldSession = m_sSessionKey;
            EasyFEClient feReturnClient;
            try
            {
                // The Get passes through CheckFEReport, which may switch this client to the key in
                // the reply. The finally block restores the old key whether or not the new client
                // is created.
                String newSession = Get( "CQ_NEW_SESSION_KEY" );
                feReturnClient = new EasyFEClient( m_sParentFEServer, newSession );
            }
            finally
            {
                this.SetSessionKeys( oldSession );
            }
            return feReturnClient;
    }

    public String toString()
    {
            return "EasyFEClient: "+this.m_sParentFEServer +
                                        " : "+this.m_sSessionKey;
    }

}
