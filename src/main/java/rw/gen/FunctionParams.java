package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Parameters for function calls.

public class FunctionParams implements Serializeable
{
	// Data member(s) ///////////////////////////////////////
	// Number of elements in list. Needed for data such as
	// arrays and pointers, for which explicit termination is
	// not possible.
	public int num_params;

	// Data object list params[num_params] goes below.
	public DataFields params[]; // This is a DataFields struct.

	// Methods //////////////////////////////////////////////

	public void decode( PktInStream pis )
	{
		this.num_params = pis.get_word();
		int params_len = pis.get_word();
		if( params_len == 0 )
			this.params = null;
		else
		{
			this.params = new DataFields[params_len];
			for( int i=0; i<params_len; i++ )
			{
				this.params[i] = new DataFields();
				this.params[i].decode( pis );
			}
		}
	}

	public void encode( PktOutStream pos )
	{
		pos.put_word( this.num_params );
		if( this.params == null )
			pos.put_word( 0 );
		else
		{
			pos.put_word( this.params.length );
			for( int i=0; i<this.params.length; i++ )
				this.params[i].encode( pos );
		}
	}
}
