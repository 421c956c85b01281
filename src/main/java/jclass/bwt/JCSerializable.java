package jclass.bwt;

/**
 * Marks the classes of the JClass libraries whose objects may be serialized.
 */
public interface JCSerializable extends java.io.Serializable {
}
