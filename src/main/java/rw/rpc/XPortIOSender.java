/*
 * Runs as a background thread that writes queued packet assemblies to the port's socket in the
 * order they were queued. enqueue_data appends to a singly linked list through each assembly's
 * next field and wakes the thread. dequeue_data blocks until an assembly arrives or stop_running
 * sets done, and returns null once done is set. After each write, event_notify reports success or
 * failure. An IOException also calls port_closed_notify, unless the thread is already stopping,
 * and ends the thread.
 */
package rw.rpc;

import java.io.IOException;
import java.io.OutputStream;

class XPortIOSender extends Thread {
  XPort port;
  
  boolean done;
  
  PktAssy queue_hd;
  
  PktAssy queue_tl;
  
  public XPortIOSender(XPort port) {
    this.port = port;
    this.done = false;
    this.queue_hd = this.queue_tl = null;
  }
  
  public synchronized PktAssy dequeue_data() {
    // The wait sits in a loop so the thread goes back to sleep if it wakes with nothing queued.
    // Interrupts are swallowed, so only stop_running can end the wait.
    while (this.queue_hd == null && !this.done) {
      try {
        wait();
      } catch (InterruptedException e) {}
    } 
    if (!this.done) {
      PktAssy pktAssy = this.queue_hd;
      this.queue_hd = this.queue_hd.next;
      if (this.queue_hd == null)
        this.queue_hd = this.queue_tl = null; 
      // Unlinks the returned assembly so the caller holds no reference into the queue.
      pktAssy.next = null;
      return pktAssy;
    } 
    return null;
  }
  
  public synchronized void enqueue_data(PktAssy assy) {
    if (this.queue_tl != null) {
      this.queue_tl.next = assy;
    } else {
      this.queue_hd = assy;
    } 
    this.queue_tl = assy;
    notify();
  }
  
  public void run() {
    OutputStream outputStream;
    try {
      outputStream = this.port.sock.getOutputStream();
    } catch (IOException e) {
      if (!this.done)
        this.port.com_ports.port_closed_notify(this.port, e); 
      return;
    } 
    while (!this.done) {
      PktAssy pktAssy = dequeue_data();
      if (pktAssy != null) {
        try {
          for (int i = 0; i < pktAssy.pkt_total; i++) {
            Packet packet = pktAssy.pkts[i];
            outputStream.write(packet.buf, 0, packet.pkt_size);
          } 
        } catch (IOException e) {
          this.port.com_ports.event_notify(this.port, true, true, pktAssy);
          if (!this.done)
            this.port.com_ports.port_closed_notify(this.port, e); 
          return;
        } 
        this.port.com_ports.event_notify(this.port, true, false, pktAssy);
      } 
    } 
  }
  
  public synchronized void stop_running() {
    // notify wakes a sender blocked in dequeue_data so it sees done and returns null.
    this.done = true;
    notify();
  }
}
