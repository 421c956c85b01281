/*
 * Declares an empty public class in this package, with no fields, constructors or methods.
 */
package rw.gen;

public class Cqkey {
}
