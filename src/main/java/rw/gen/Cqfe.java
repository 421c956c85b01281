/*
 * Declares an empty class with no fields, methods or state.
 */
package rw.gen;

public class Cqfe {
}
