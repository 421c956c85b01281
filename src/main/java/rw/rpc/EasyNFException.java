/*
 * Exception for EasyNF operations holding an operation name, a numeric code and a message;
 * toString joins all three, while getMessage returns only the message.
 */
package rw.rpc;

public
class EasyNFException extends Exception
{
	// instance variables 
	private String m_message;
	private int m_number;
	private String m_operation;

	EasyNFException (String operation,int number,String message)
	{
		m_message = message;
		m_number = number;
		m_operation = operation;
	}

	public String
	getMessage()
	{
		return m_message;
	}
	
	public String
	toString()
	{
	   return ("EasyNFException ("+m_operation+") "+m_number+" "+
	                getMessage());
	}
}
