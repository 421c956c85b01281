package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

// Parameter structure for ws_get_refs_clnt_*()

public class GetRefsParms implements Serializeable
{
    // Result ID to use
    public int result_id;

    // Number of libraries to search in
    public short num_libs;

    // Array of IDs for libraries to search in (length is num_libs).
    public String libs[];

    // Recurrent search description
    public RecurrentSearch recurrent;

    public void decode( PktInStream pis )
    {
	this.result_id = pis.get_word();
	this.num_libs = pis.get_short();
	int libs_len = pis.get_word();
	if( libs_len == 0 )
	    this.libs = null;
	else
	    this.libs = pis.get_string_array( libs_len );
	this.recurrent = new RecurrentSearch();
	this.recurrent.decode( pis );
    }

    public void encode( PktOutStream pos )
    {
	pos.put_word( this.result_id );
	pos.put_short( this.num_libs );
	if( this.libs == null )
	    pos.put_word( 0 );
	else
	{
	    pos.put_word( this.libs.length );
	    pos.put_string_array( this.libs );
	}
	this.recurrent.encode( pos );
    }
}
