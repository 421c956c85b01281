/*
 * Checked exception that carries an RPC failcode along with its message.
 */
package rw.rpc;

public class RpcException extends Exception {
    public int failcode;

    public RpcException(int code, String msg) {
	super(msg);
	failcode = code;
    } /* RpcException */
} /* RpcException */
