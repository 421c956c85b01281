package jclass.bwt;

/**
 * The base of every JClass listener interface.
 */
public interface JCEventListener extends java.util.EventListener {
}
