package jclass.bwt;

/**
 * The base of every jclass listener interface.
 */
public interface JCEventListener extends java.util.EventListener {
}
