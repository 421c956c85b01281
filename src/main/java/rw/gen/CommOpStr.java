/*
 * Serializes an operator node in this order: its first operand as a nested query node behind a
 * presence word, then the operator code, the short within value and the ordered word.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CommOpStr implements Serializeable
{
	public CqCommStr first_operand;
	public CqCommStr last_operand;
	public int      oper;
	public short    within;
	public int      ordered;

	public CommOpStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		// A presence word of 0 leaves first_operand null. Otherwise a whole CqCommStr, including
		// its own chained and nested nodes, is decoded here before oper is read.
		if ( rapi.get_word() == 0 ) {
			this.first_operand = null;
		} else {
			this.first_operand = new CqCommStr();
			this.first_operand.decode( rapi );
		}
		this.oper = rapi.get_word();
		this.within = rapi.get_short();
		this.ordered = rapi.get_word();
	}

	public void encode( PktOutStream rapi ) {
		
		if ( this.first_operand == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.first_operand.encode( rapi );
		}
		rapi.put_word( this.oper );
		rapi.put_short( this.within );
		rapi.put_word( this.ordered );
	}
}
