/*
 * Represents one node of a query tree sent over the RPC stream, walked recursively by decode and
 * encode. A node carries its type, then an optional next node, then a payload whose type selects
 * which one member record is present, and finally two optional info blocks. Nested records such as
 * operators, dates and numbers can themselves hold CqCommStr nodes, so one call serializes a whole
 * linked chain and its subtrees depth first. Both methods must keep the same order and the same
 * type-to-payload mapping.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqCommStr implements Serializeable
{
   /**
    * next links to the following node in the chain and is serialized in full before this node's
    * payload.
    */
   public CqCommStr next;
   public CqCommStr back;
   public CqCommStr parent;
   public int      type;
	public int      action;

	public CommPropsStr property;
	public String   string;
	public CommDocStartStr   doc_start;
	public CommDocEndStr     doc_end;
	public QryFieldStr       field;
	public CqCommStr    list;
	public WordGroupStr      group;
	public CommNumberStr     number;
	public CommDateStr       date;
	public CommOpStr         function;
	public WordInfoStr       wdi;
	public UniqWordsStr      uniq;

	public PositionInfoStr   other_info;
	public QueryInfoStr      qry_info;

	public CqCommStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		// The type word appears twice on the wire, before and after the next chain. encode writes
		// the same value both times, and the second read, taken after next is decoded, is the one
		// kept.
		this.type = rapi.get_word();

		// The next node is decoded completely, including its own next, before this node's payload,
		// so a chain of n nodes recurses n levels deep. For a chain A then B, the stream holds A's
		// type, presence 1, all of B, then A's type again and A's payload.
		if ( rapi.get_word() == 0 ) {
			this.next = null;
		} else {
			this.next = new CqCommStr();
			this.next.decode( rapi );
		}
		this.type = rapi.get_word();
      // Only the payload field that matches type is set. Types 1, 4 and 12 carry a plain string,
      // 6, 13, 15 and 16 share the word group, 20 carries a single action word, and the others
      // each carry a nested record behind a presence word. A type with no case carries no payload
      // and goes straight to the info blocks.
      switch ( this.type ) {
      case 1:
      case 4:
      case 12:
		this.string = rapi.get_string();
         break;
      case 6:
      case 13:
      case 15:
      case 16:
		if ( rapi.get_word() == 0 ) {
			this.group = null;
		} else {
			this.group = new WordGroupStr();
			this.group.decode( rapi );
		}
         break;
      case 11:
		if ( rapi.get_word() == 0 ) {
			this.date = null;
		} else {
			this.date = new CommDateStr();
			this.date.decode( rapi );
		}
         break;
      case 7:
		if ( rapi.get_word() == 0 ) {
			this.field = null;
		} else {
			this.field = new QryFieldStr();
			this.field.decode( rapi );
		}
         break;
      case 18:
		if ( rapi.get_word() == 0 ) {
			this.doc_start = null;
		} else {
			this.doc_start = new CommDocStartStr();
			this.doc_start.decode( rapi );
		}
         break;
      case 9:
		if ( rapi.get_word() == 0 ) {
			this.function = null;
		} else {
			this.function = new CommOpStr();
			this.function.decode( rapi );
		}
         break;
      // Type 5 holds a sub-list as a nested CqCommStr, which decodes its own chain and payloads
      // recursively.
      case 5:
		if ( rapi.get_word() == 0 ) {
			this.list = null;
		} else {
			this.list = new CqCommStr();
			this.list.decode( rapi );
		}
         break;
      case 19:
		if ( rapi.get_word() == 0 ) {
			this.doc_end = null;
		} else {
			this.doc_end = new CommDocEndStr();
			this.doc_end.decode( rapi );
		}
         break;
      case 3:
		if ( rapi.get_word() == 0 ) {
			this.wdi = null;
		} else {
			this.wdi = new WordInfoStr();
			this.wdi.decode( rapi );
		}
         break;
      case 21:
      case 22:
		if ( rapi.get_word() == 0 ) {
			this.property = null;
		} else {
			this.property = new CommPropsStr();
			this.property.decode( rapi );
		}
         break;
      case 10:
		if ( rapi.get_word() == 0 ) {
			this.number = null;
		} else {
			this.number = new CommNumberStr();
			this.number.decode( rapi );
		}
         break;
      case 20:
		this.action = rapi.get_word();
         break;
      case 29:
		if ( rapi.get_word() == 0 ) {
			this.uniq = null;
		} else {
			this.uniq = new UniqWordsStr();
			this.uniq.decode( rapi );
		}
         break;
      }
		// These two optional blocks follow every node whatever its type, each behind its own
		// presence word.
		if ( rapi.get_word() == 0 ) {
			this.other_info = null;
		} else {
			this.other_info = new PositionInfoStr();
			this.other_info.decode( rapi );
		}
		if ( rapi.get_word() == 0 ) {
			this.qry_info = null;
		} else {
			this.qry_info = new QueryInfoStr();
			this.qry_info.decode( rapi );
		}
	}

	public void encode( PktOutStream rapi ) {
		
		// encode writes the type and the next chain before this node's payload, matching the
		// decode order.
		rapi.put_word( this.type );
		if ( this.next == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.next.encode( rapi );
		}
		rapi.put_word( this.type );
      // Each case here must mirror the decode switch; a payload field set for a type other than
      // the current one is not written.
      switch ( this.type ) {
      case 1:
      case 4:
      case 12:
		rapi.put_string( this.string );
         break;
      case 6:
      case 13:
      case 15:
      case 16:
		if ( this.group == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.group.encode( rapi );
		}
         break;
      case 11:
		if ( this.date == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.date.encode( rapi );
		}
         break;
      case 7:
		if ( this.field == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.field.encode( rapi );
		}
         break;
      case 18:
		if ( this.doc_start == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.doc_start.encode( rapi );
		}
         break;
      case 9:
		if ( this.function == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.function.encode( rapi );
		}
         break;
      case 5:
		if ( this.list == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.list.encode( rapi );
		}
         break;
      case 19:
		if ( this.doc_end == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.doc_end.encode( rapi );
		}
         break;
      case 3:
		if ( this.wdi == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.wdi.encode( rapi );
		}
         break;
      case 21:
      case 22:
		if ( this.property == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.property.encode( rapi );
		}
         break;
      case 10:
		if ( this.number == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.number.encode( rapi );
		}
         break;
      case 20:
		rapi.put_word( this.action );
         break;
      case 29:
		if ( this.uniq == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.uniq.encode( rapi );
		}
         break;
      }
		if ( this.other_info == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.other_info.encode( rapi );
		}
		if ( this.qry_info == null ) {
			rapi.put_word( 0 );
		} else {
			rapi.put_word( 1 );
			this.qry_info.encode( rapi );
		}
	}
}
