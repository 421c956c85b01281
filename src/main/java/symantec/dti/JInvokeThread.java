package symantec.dti;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
	Worker thread that runs the native JBlender loop.

	Objects handed to native code can be registered with ProtectObject()
	so that a Java reference to them is kept until UnprotectObject()
	is called.
*/
class JInvokeThread extends Thread
{
	// constructor
	public JInvokeThread() {
		// The name identifies this thread among others in thread dumps.
		setName("SymJInvokeThread");
	}
	
	// the thread body is implemented in native code
	public void run()
	{
		NativeRun();
	}
	
	// keeps a reference to the object so that it is not
	// garbage collected while native code still uses it
	public void ProtectObject(Object o) {
		// null is ignored rather than stored.
		if (o == null)
			return;
		try {
			// Keys are compared by identity, so two equal objects have an entry each and
			// UnprotectObject releases only the one it is given.
			ProtectedObjects.put(o,o);
		}
		catch (Exception e) {
		}
	}

	// releases a reference kept by ProtectObject()
	public void UnprotectObject(Object o) {
		if (o == null)
			return;
		try {
			ProtectedObjects.remove(o);
		}
		catch (Exception e) {
		}
	}
	
	private native void NativeRun();

	// objects currently protected from garbage collection
	private Map ProtectedObjects = Collections.synchronizedMap(new IdentityHashMap());
	
	// load the native library that implements NativeRun()
	static {
		System.loadLibrary("jblender");
	}

};		//class JInvokeThread
