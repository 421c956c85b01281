package rw.rpc;

//
// Entry in a chained list of event handler ports.
//
// The next field is the chain pointer for this structure.
//
class EventHandlerList
{
   VPort vport;
   EventHandlerList next;

   EventHandlerList(VPort handler_port,EventHandlerList next_entry)
   {
      vport = handler_port;
      next = next_entry;
   }
} // end of EventHandlerList class
