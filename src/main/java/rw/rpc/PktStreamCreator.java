/*
 * Factory for the in and out packet streams that ports encode and decode with.
 */
package rw.rpc;

public interface PktStreamCreator {
    public PktInStream create_in_stream(PktAssy assy);
    public PktOutStream create_out_stream();
}
