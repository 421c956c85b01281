package jclass.chart;

/**
 * The <B color="#ff0000"> Version </B> of JClass Chart.
 */
public class JCVersion {

/**
 * The major number, an <EM>integer</EM>, used to describe the <B color="#ff0000">major</B> version
 * of JClass that you are using.
 */
  public static final int major = 1;

/**
 * The minor number, an <EM>integer</EM>, used to describe the <B color="#ff0000"> minor
 * </B> version of JClass that you are using.
 */
  public static final int minor = 0;

/**
 * The release number, an <EM>integer</EM>, used to describe the <B color="#ff0000"> release
 * </B> version of JClass that you are using.
 */
  public static final int release = 5;

public static final boolean transitional = false;

    static String vStr = null;
/**
 * To return the JClass version String, if you need it, you can call this 
 * static <B color="#ff0000"> getVersionString </B> method. For example, to print the version, 
 * use the following code:
 *<BR><DIR><CODE> JCVersion.getVersionString() </CODE></DIR>
 * @return String The version in string form.
 * 
 */
    public static final String getVersionString() {
    	// Built on first use and cached, giving "JClass Chart 1.0.5". Concurrent first calls may
    	// each build it, and they produce equal strings.
    	if (vStr == null) {
    		vStr = new StringBuffer("JClass Chart ")
    		.append(major).append(".")
    		.append(minor).append(".")
    		.append(release).toString();
    	}
    	return(vStr);
    }
    
/**
 * Prints the version string, so the library can report itself from the command line.
 */
public static final void main(String[] args) {
	System.out.println(getVersionString());
  }

}
