/*
 * Contract for types that write themselves to packet streams and read themselves back.
 */
package rw.rpc;

public interface Serializeable {
    public abstract void encode(PktOutStream stream);
    public abstract void decode(PktInStream stream);
}
