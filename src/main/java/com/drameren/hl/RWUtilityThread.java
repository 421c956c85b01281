package com.drameren.hl;

public class RWUtilityThread {
	
	protected long threadHandle;
	
	/*
	 * Obtains a new thread handle from the given parent handle.
	 */
	public RWUtilityThread(long threadHandle){
		this.threadHandle = -1;
		this.threadHandle = get_thread_handle(threadHandle);
	}
	
	/*
	 * Get new thread handle derived from the given handle.
	 */
	private native long get_thread_handle(long threadHandle);
	
	/**
	 * Closes the thread associated with this object, if still open.
	 */
	protected synchronized void closeThread() {

		// -1 marks a closed handle. Together with synchronized, this closes the native thread at
		// most once. getThreadHandle returns -1 afterwards.
		if (threadHandle != -1) {
			close_query_thread(threadHandle);
			threadHandle = -1;
		}
	}

	private native void close_query_thread(long threadHandle);

	protected void finalize() throws Throwable {
	}
	
	/*
	 * Get the thread handle used to access the native functions.
	 */
	public long getThreadHandle() {
		
		return threadHandle;
	}
}
