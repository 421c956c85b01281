/*
 * Exception raised by the FE client wrappers. It records whether the failure came from the FE's
 * own error report or from the exec/RPC transport, and keeps a message built up piece by piece
 * through Append.
 */
package rw.rpc;

import rw.exec.ExecRpcException;

public class EasyFEException extends Exception
{
	private StringBuffer		m_sbMessage;
	public int exceptionSource;
	static final int SRC_FE_EXCEPTION =	0;
	static final int SRC_EXEC_RPC_EXCEPTION = 1;	
	static final int SRC_RPC_EXCEPTION = 2;	

	public	EasyFEClient		m_FEClient			= null;
	/**
	 * Set true only by the two transport constructors; FE-reported errors stay non-fatal.
	 */
	public	boolean				m_bFatalError		= false;


	public EasyFEException (String strMessage)
		{m_sbMessage = new StringBuffer(); 
		 Append (strMessage); 
		 exceptionSource = SRC_FE_EXCEPTION;
		}


	EasyFEException (String strMessage, EasyFEClient feClient)
		{this (feClient);
		m_sbMessage.append (strMessage);
		exceptionSource = SRC_FE_EXCEPTION;
		}


	EasyFEException (ExecRpcException e, EasyFEClient feClient)
		{this (feClient);
		Append ("Executive RPC error:  ");
		Append (e.getMessage ());
		m_bFatalError = true;
		exceptionSource = SRC_EXEC_RPC_EXCEPTION;
		}


	/**
	 * Base for the package constructors: the message starts empty so the callers can append to it.
	 */
	EasyFEException (EasyFEClient feClient)
		{
		m_FEClient = 	feClient;
		m_sbMessage =	new StringBuffer();
		m_bFatalError =	false;
		exceptionSource = SRC_FE_EXCEPTION;
		}


	EasyFEException (RpcException e, EasyFEClient feClient)
		{this (feClient);
		Append ("RPC error:  ");
		Append (e.getMessage ());
		m_bFatalError = true;
		exceptionSource = SRC_RPC_EXCEPTION;
		}


	public void Append (String strMessage)
		{m_sbMessage.append (strMessage);}


	public String getMessage ()
		{return m_sbMessage.toString ();}

	/**
	 * True for FE-reported errors and for message-only exceptions; false for either transport
	 * wrapper.
	 */
	public boolean sourceFE() {
		return exceptionSource == SRC_FE_EXCEPTION;
	}
}
