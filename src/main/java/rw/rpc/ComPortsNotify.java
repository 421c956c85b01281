package rw.rpc;

public interface ComPortsNotify {
	/**
	 * When request r is finished n_active is the number of other remaining active
	 * requests.
	 */	
	public void request_finished( Request r, int n_active );
	
	/**
	 * When request r is initiated n_active is the number of requests currently
	 * in progress.
	 */	
	public void request_started( Request r, int n_active );
	
	/**
	 * Called to emit debug information concerning the operation of the rpc
	 * package.
	 */	
	public void debug( String str );
}
