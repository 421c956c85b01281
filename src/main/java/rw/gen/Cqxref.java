/*
 * Declares an empty class that has only a no-argument constructor.
 */
package rw.gen;

public class Cqxref {

	public Cqxref() {
	}

}
