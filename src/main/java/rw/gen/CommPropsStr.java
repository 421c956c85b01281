/*
 * Transfers one named property whose value is a tagged union: the type code selects which single
 * value field is sent. Both methods handle, in order, the type, the property name, the type again,
 * then one value chosen by a switch on type. decode leaves every value field except the selected
 * one untouched, so the others keep whatever they held before.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CommPropsStr implements Serializeable
{
	public String   prop_name;
	public int      type;
	public int      int32_val;
	public short    int16_val;
	public byte     int8_val;
	public byte     char_val;
	public int      int_val;
	public int      long_val;
	public float     float_val;
	public int      boolean_val;
	public String   string_val;
	public int      process_action;
	public int      date_style;
	public int      phrase_type;
	public int      sched_alg;
	public int      language;

	public CommPropsStr()
	{
	}

	public void decode( PktInStream rapi ) {
		
		// The stream carries the type word both before and after the name. The read after the name
		// overwrites this one and drives the switch.
		this.type = rapi.get_word();
		this.prop_name = rapi.get_string();
		this.type = rapi.get_word();
      // Each case reads a value of its own width: 2 reads a short, 3 and 16 a byte, 4 a float, 8 a
      // string, and the rest a word. For example, type 4 reads a float into float_val. A type with
      // no case reads no value, so the record ends right after the second type word.
      switch ( this.type ) {
      case 2:
		this.int16_val = rapi.get_short();
         break;
      case 3:
		this.int8_val = rapi.get_byte();
         break;
      case 16:
		this.char_val = rapi.get_byte();
         break;
      case 1:
		this.int32_val = rapi.get_word();
         break;
      case 9:
		this.process_action = rapi.get_word();
         break;
      case 10:
		this.date_style = rapi.get_word();
         break;
      case 11:
		this.phrase_type = rapi.get_word();
         break;
      case 12:
		this.sched_alg = rapi.get_word();
         break;
      case 6:
		this.long_val = rapi.get_word();
         break;
      case 4:
		this.float_val = rapi.get_float();
         break;
      case 5:
		this.int_val = rapi.get_word();
         break;
      case 15:
		this.language = rapi.get_word();
         break;
      case 7:
		this.boolean_val = rapi.get_word();
         break;
      case 8:
		this.string_val = rapi.get_string();
         break;
      }
	}

	public void encode( PktOutStream rapi ) {
		
		// encode writes the same type value in both places, so decode ends with the type it was
		// given.
		rapi.put_word( this.type );
		rapi.put_string( this.prop_name );
		rapi.put_word( this.type );
      // The cases and widths here must match decode exactly, or the value bytes of a type would be
      // written and read differently and shift the rest of the stream.
      switch ( this.type ) {
      case 2:
		rapi.put_short( this.int16_val );
         break;
      case 3:
		rapi.put_byte( this.int8_val );
         break;
      case 16:
		rapi.put_byte( this.char_val );
         break;
      case 1:
		rapi.put_word( this.int32_val );
         break;
      case 9:
		rapi.put_word( this.process_action );
         break;
      case 10:
		rapi.put_word( this.date_style );
         break;
      case 11:
		rapi.put_word( this.phrase_type );
         break;
      case 12:
		rapi.put_word( this.sched_alg );
         break;
      case 6:
		rapi.put_word( this.long_val );
         break;
      case 4:
		rapi.put_float( this.float_val );
         break;
      case 5:
		rapi.put_word( this.int_val );
         break;
      case 15:
		rapi.put_word( this.language );
         break;
      case 7:
		rapi.put_word( this.boolean_val );
         break;
      case 8:
		rapi.put_string( this.string_val );
         break;
      }
	}
}
