/*
 * Tagged reply for the cqprof calls. err_code is read first and selects which single payload
 * follows. encode writes the same layout in the same order, so decode can read back what encode
 * wrote.
 */
package rw.gen;

import rw.rpc.PktInStream;
import rw.rpc.PktOutStream;
import rw.rpc.Serializeable;

public class CqprofResult implements Serializeable
{
	public int err_code;
	
	//set when err_code == -2
	public ErrorStr error;
	
	//set when err_code == 1
	public int wait_result_count;
	
	//set when err_code == 2
	public CqprofDocList doc_list;
	
	//set when err_code == 3
	public CqprofStatsList stats_list;
	
	//set when err_code == 4
	public CqprofProfileList prof_list;
	
	//set when err_code == 5
	public CqprofResultFieldList field_list;
	
	//set when err_code == 6
	public CqprofUpdateList update_list;
	
	public CqprofResult()
	{
	}
	
	public void decode(PktInStream in)
	{
		// Codes not handled by a case, such as 0 or -1, carry no payload. Decode leaves the fields
		// of the other cases as they were, so only the field for the current err_code is
		// meaningful.
		err_code = in.get_word();
		switch(err_code)
		{
			case -2:
				error = new ErrorStr();
				error.decode(in);
				break;
			
			case 1:
				wait_result_count = in.get_word();
				break;
			
			case 2:
				// Each list payload sits behind a presence word, and a word of 0 leaves the list
				// null.
				if(in.get_word() == 0)
					doc_list = null;
				else
				{
					doc_list = new CqprofDocList();
					doc_list.decode(in);
				}
				break;
			
			case 3:
				if(in.get_word() == 0)
					stats_list = null;
				else
				{
					stats_list = new CqprofStatsList();
					stats_list.decode(in);
				}
				break;
			
			case 4:
				if(in.get_word() == 0)
					prof_list = null;
				else
				{
					prof_list = new CqprofProfileList();
					prof_list.decode(in);
				}
				break;
			
			case 5:
				if(in.get_word() == 0)
					field_list = null;
				else
				{
					field_list = new CqprofResultFieldList();
					field_list.decode(in);
				}
				break;
			
			case 6:
				if(in.get_word() == 0)
					update_list = null;
				else
				{
					update_list = new CqprofUpdateList();
					update_list.decode(in);
				}
				break;
		}
	}
	
	public void encode(PktOutStream out)
	{
		// For example, err_code 1 with wait_result_count 5 writes two words, 1 then 5. err_code 2
		// with a null doc_list writes 2 then 0.
		out.put_word(err_code);
		switch(err_code)
		{
			case -2:
				// error has no presence word, so it must be set whenever err_code is -2.
				error.encode(out);
				break;
			
			case 1:
				out.put_word(wait_result_count);
				break;
			
			case 2:
				if(doc_list == null)
					out.put_word(0);
				else
				{
					out.put_word(1);
					doc_list.encode(out);
				}
				break;
			
			case 3:
				if(stats_list == null)
					out.put_word(0);
				else
				{
					out.put_word(1);
					stats_list.encode(out);
				}
				break;
			
			case 4:
				if(prof_list == null)
					out.put_word(0);
				else
				{
					out.put_word(1);
					prof_list.encode(out);
				}
				break;
			
			case 5:
				if(field_list == null)
					out.put_word(0);
				else
				{
					out.put_word(1);
					field_list.encode(out);
				}
				break;
			
			case 6:
				if(update_list == null)
					out.put_word(0);
				else
				{
					out.put_word(1);
					update_list.encode(out);
				}
				break;
		}
	}
}
