/*
 * Serialises a control request for one result. encode writes the action word, the result id, the
 * action word a second time, and then a payload chosen by the action; decode reads the same
 * sequence back, and its switch uses the second action word. Action 4 adds one word, 5 adds one
 * byte, and 7 adds a 0/1 presence word followed by a CqCommStr; any other action adds nothing, so
 * the two methods must keep their cases in step.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class QueryCtrl implements Serializeable{
	public  int	result_id;
	public  int	action;
	public  int	num_stats_synced;
	public  byte	new_priority;
	public  CqCommStr	prop;

    public void decode(PktInStream in) {
		action = in.get_word();
		result_id = in.get_word();
		action = in.get_word();
      switch(action){
        case 4:
		num_stats_synced = in.get_word();
          break;
        case 5:
		new_priority = in.get_byte();
		  break;
        case 7:
		{ int prop_not_null = in.get_word();
		if(prop_not_null==0) {
			prop = null;
		} else {
			prop = new CqCommStr();
			prop.decode(in);
		}}
          break;
        default:
          break;
      }
	}

    public void encode(PktOutStream out) {
		out.put_word(action);
		out.put_word(result_id);
		out.put_word(action);
      switch(action){
        case 4:
		out.put_word(num_stats_synced);
          break;
        case 5:
		out.put_byte(new_priority);
		  break;
        case 7:
		if(prop==null){ out.put_word(0);}
		else { out.put_word(1);
		prop.encode(out);}
          break;
        default:
          break;
      }
	}

}
