/*
 * Holds one batch of queued get/set vars and the results of its last get, apart from the client's
 * own queues. EasyFEClient.SendGet and SendSet send the batch, clear it, and fill the cache
 * through setGetCache. GetFromCache then reads either the linked result list or a name-keyed
 * table, depending on the mode of the last fill.
 */
package rw.rpc;

import java.util.Hashtable;

import rw.gen.CqfeCgiVars;
import rw.gen.CqfeSessionIo;

public class EasyFESession {

    private CqfeSessionIo m_sessionIo;
	private CqfeCgiVars				m_getCache;

    private Hashtable cacheTable = new Hashtable();
	private boolean	directAccessEnabled;


    public EasyFESession () {
        m_sessionIo = new CqfeSessionIo();
        cacheTable = new Hashtable();
        clearVars();
		clearGetCache();
    }

    /**
     * Prepends, so vars are sent in reverse order of the Build calls. A null value marks a get.
     */
    private void AddToCgiVars (String strName, String strValue) {
        CqfeCgiVars cgiVars = new CqfeCgiVars ();
        cgiVars.next = m_sessionIo.vars;
        m_sessionIo.vars = cgiVars;
        cgiVars.name = strName;
        cgiVars.value = strValue;
    }

    public void BuildGet (String strName) {
        AddToCgiVars (strName, (String)null);
    }

    public void BuildSet (String strName, int iValue) {
        BuildSet (strName, Integer.toString(iValue));
    }

    public void BuildSet (String strName, String strValue) {
        AddToCgiVars (strName, strValue);
    }

	public CqfeCgiVars GetFromCache()
	throws EasyFEException {
		return m_getCache;
	}

	public String GetFromCache( String string )
	throws EasyFEException
	{
		// The mode is the one set by the last setGetCache. The list walk ignores case, while the
		// table lookup is exact.
		if (!directAccessEnabled) {
			CqfeCgiVars    cgiVars = m_getCache;
			while (cgiVars != null) {
				if (cgiVars.name.equalsIgnoreCase (string) ) {
					return cgiVars.value;
				} else {
					cgiVars = cgiVars.next;
				}
			}
			throw new EasyFEException( "Variable " + string + " requested from cache was not returned by recent SendGet()" );
		} else
		{
			String returnedValue = (String)cacheTable.get(string);
			if (returnedValue!=null) {
				return returnedValue;
			}
			else
			{
				throw new EasyFEException(
					"Variable " + string +
					" requested from cache was not returned by recent SendGet()" );
			}
		}
	}

	public int GetIntFromCache(String string)
	throws EasyFEException
	{
			// A missing var throws EasyFEException. A non-numeric value escapes as
			// NumberFormatException, unwrapped.
			return Integer.parseInt(GetFromCache(string));
	}


	public void clearGetCache() {
			m_getCache = null;
	}

    public void clearVars() {
        m_sessionIo.vars = null;
    }

    public CqfeSessionIo getSessionIO() {
        return m_sessionIo;
    }

	/**
	 * Default fill: direct access, and the table is cleared first.
	 */
	public void setGetCache(CqfeCgiVars reportVars) { setGetCache(reportVars,true,false);}

	public void setGetCache(CqfeCgiVars reportVars, boolean directAccess, boolean appending) {
		m_getCache = reportVars;
		directAccessEnabled = directAccess;
		if (directAccess)
		{
			CqfeCgiVars cgiVars;
			// Appending keeps earlier batches' entries, so a multi-batch SendGet accumulates all
			// its results in one table.
			if (!appending)
				cacheTable.clear();

			cgiVars = reportVars;
			try
			{
				while (cgiVars != null)
				{
					// Null values are stored as "" so a null lookup result means only that the var
					// was absent.
					cacheTable.put(cgiVars.name,cgiVars.value != null ? cgiVars.value : "");
					cgiVars = cgiVars.next;
				}
			}

			catch (java.lang.NullPointerException e)
			{
				if (cgiVars.value == null)
					cacheTable.put(cgiVars.name,"");
			}
		}
	}

}
