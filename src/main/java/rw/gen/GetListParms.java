package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class GetListParms implements Serializeable
{
    // Type of list to get, one of WS_LIST_REGIONS, WS_LIST_TYPES, etc.
    public int list_type;

    // ID to get list for, if applicable. If list_type is WS_LIST_REGIONS,
    // for_id is "" or a null pointer to imply that the top level of the GWS
    // tree structure will be listed. If list_type is WS_LIST_TYPES, for_id
    // is usually the wsid of an attached GWS.
    public String for_id;

    // Language to use for display
    public String display_lang;

    public void decode( PktInStream pis )
    {
	this.list_type = pis.get_word();
	this.for_id = pis.get_string();
	this.display_lang = pis.get_string();
    }

    public void encode( PktOutStream pos )
    {
	pos.put_word( this.list_type );
	pos.put_string( this.for_id );
	pos.put_string( this.display_lang );
    }

}
