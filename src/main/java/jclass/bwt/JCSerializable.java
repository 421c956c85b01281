package jclass.bwt;

/**
 * Marks the classes of the jclass packages whose objects may be serialized.
 */
public interface JCSerializable extends java.io.Serializable {
}
