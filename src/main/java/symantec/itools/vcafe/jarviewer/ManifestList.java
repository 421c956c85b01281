package symantec.itools.vcafe.jarviewer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Parses a JAR manifest into a header string and a table of ManifestEntry objects keyed by entry
 * name; parse problems are collected as text in m_parse_info.
 */
public class ManifestList {
        
	static String	NAME = "NAME";
	static String	JAVA_BEAN = "JAVA-BEAN";
	static String	DEPENDS_ON = "DEPENDS-ON";
	static String	DIGEST_ALGO = "DIGEST-ALGORITHMS";
	static String	DESIGN_TIME = "DESIGN-TIME";
	static String	MANIFEST_MF = "MANIFEST.MF";
	static String	META_INF = "META-INF";
	
	static String	TRUE = "TRUE";
	static String	FALSE = "FALSE";
	
	
	public 	ManifestList(Hashtable zip_list)
	{
		m_zip_list		= zip_list;
		m_no_matching_zip	= new Vector(0);
		// Starts empty because every header line is appended to it.
		m_header 		= "";
		m_parse_info 		= new Vector();
	}
	
	//------------------
	
	private Hashtable m_list = new Hashtable();
	private String m_header;
	
	private Hashtable m_zip_list;
	
	private Vector		m_no_matching_zip;
	
	public  Vector		m_parse_info;
	
	//---------------
	
	public Hashtable getList() {
		return m_list;
	}
	public String getHeader() {
		return m_header;
	}
	public Hashtable getZipList() {
		return m_zip_list;
	}
	
	//--------------

	public boolean parseManifestInFile(File file) {
		
		// Only a missing file is caught here; read errors make parseManifest return false instead.
		boolean success = false;
		
		try {
			FileReader  fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			try {
				success = parseManifest(br);
			} finally {
				try { br.close(); } catch (IOException ioe) {}
			}
		} catch (FileNotFoundException fnfe) {
			System.out.println(file.getName() +": not found");
		}
		
		return success;
	}
	
	//--------------
	
	public boolean parseManifestInZipFile(File file) {
		
		boolean success = false;
		
		try {
			FileInputStream fis = new FileInputStream(file);
			ZipInputStream  zis = new ZipInputStream(fis);
			try {
				success = parseManifestInZip(zis);
			} finally {
				try { zis.close(); } catch (IOException ioe) {}
			}
		} catch (FileNotFoundException fnfe) {
			System.out.println(file.getName() +": not found");
		}
		
		return success;
	}
	
	//--------------
	
	public boolean parseManifestInZip(ZipInputStream zis) {

		ZipEntry ze;
		boolean got_it = false;
		boolean success = false;

		try {
			// The next entry is fetched before got_it is tested, so the stream moves one entry
			// past the manifest before the loop stops.
			while (((ze = zis.getNextEntry()) != null) && !got_it) {
				// Matches "META-INF/MANIFEST.MF" in any letter case.
				if (ze.getName().equalsIgnoreCase(META_INF +"/"+ MANIFEST_MF)) {
					// Reading from the zip stream yields only the current entry's bytes, so the
					// reader sees just the manifest.
					BufferedReader br = new BufferedReader(new InputStreamReader(zis));
					success = parseManifest(br);
					got_it = true;
				}
			}
		} catch (IOException ioe) {
			System.out.println("Error preparing manifest file: "+ ioe);
		}

		return success;
	}

	//--------------
	
	public boolean parseManifest(BufferedReader br) {

		StringBuffer 	  d = new StringBuffer();
		String 			  t1 = "";
		String 			  t2 = "";
		
		// Only the list is reset per parse; m_parse_info keeps messages from earlier calls.
		m_list = new Hashtable(); // erase anything currently in list
		
		String nextname = "";
		String[] entry_block = new String[1024];
		int		 entry_line_count = 0;
		ManifestEntry man_enter  = new ManifestEntry();
		
		
		try {

			nextname = "";
			boolean first_yet = false;
			entry_line_count = 0;
		
			// look for the first entry, header is anything before first "NAME"
			while (!first_yet) {
				t1 = br.readLine();
				// a manifest with no Name: section is all header
				if (t1 == null)
					return true;
			
				// Upper-casing lets "Name" match in any case; the match is a prefix test only,
				// with no check for the colon.
				t2 = t1.toUpperCase();
				
				if (t2.startsWith(NAME)) {
					entry_block[entry_line_count] = t1;
					first_yet = true;
				} else if (t1.startsWith(" ") && m_header.length() > 0) // continues the line before
					m_header = m_header.substring(0, m_header.length() - 1) + t1.substring(1) +"\n";
				else
					m_header = m_header + t1 +"\n";
			}
			
			// parse each entry into a ManifestEntry
   			while ((t1 = br.readLine()) != null) {
   			
   				// a line that begins with one space continues the one before
   				if (t1.startsWith(" ")) {
   					entry_block[entry_line_count] += t1.substring(1);
   					continue;
   				}
   				t2 = t1.toUpperCase();
   			
   				if (t2.startsWith(NAME)) {
   					
 					// line starting block with name is found, process previous block
 					int list_size = m_list.size();
 					man_enter = createManifestEntry(entry_block, entry_line_count);
 					if (m_list.put(man_enter.m_name, man_enter) != null && m_list.size() == list_size)
 						m_parse_info.addElement("Duplicate entry for: "+ man_enter.m_name);
 					// and start next block
 					entry_line_count = -1;
 				}
 				// entry_line_count is the index of the last stored line. For "Name: A",
 				// "Java-Bean: True", "" it is 2 when the next Name line arrives, so two lines are
 				// passed on and the blank separator is left out. The reset to -1 puts the new Name
 				// line at index 0.
 				entry_line_count++;
 				entry_block[entry_line_count] = t1;
   			}
		} catch(IOException ioe) {
			System.out.println("Error reading manifest file: "+ ioe);
			return false;
		}
		
		// process last entry, with its last line unless that is the blank separator
		if (entry_block[entry_line_count].trim().length() > 0)
			entry_line_count++;
		int last_size = m_list.size();
		man_enter = createManifestEntry(entry_block, entry_line_count);
 		if (m_list.put(man_enter.m_name, man_enter) != null && m_list.size() == last_size)
 			m_parse_info.addElement("Duplicate entry for: "+ man_enter.m_name);
 		entry_line_count = 0;
		return true;
	}
	

	public ManifestEntry createManifestEntry(String block[], int linenum) {
		
		ManifestEntry 	me  = new ManifestEntry();
		String   		temps1, temps2, wk, skey;
		
		// create a smaller and less overhead array
		// to put into the ManifestEntry
		String[] slim = new String[linenum];
		me.m_block = slim;
		
		for (int i=0; i<linenum; i++) {
			
			 slim[i] = block[i];
			
			 // Keys are matched on the trimmed line, while slim keeps the untrimmed text.
			 temps1 = block[i].trim();
			 temps2 = temps1.toUpperCase();
			 
			// name line, get the entry name
			 if (temps2.startsWith(NAME)) {
			 	skey = grabManifestValue(temps1);
			 	me.m_name = skey;
			 	m_list.put(skey, me);
			 }
			 
			// JavaBean? only marked if TRUE
			 else if (temps2.startsWith(JAVA_BEAN)) {
			 	
			 	// Any TRUE anywhere in the upper-cased line sets the flag, not only in the value.
			 	if (temps2.indexOf(TRUE) != -1)
			 		me.m_isBean = true;
			 }
			 
			// DependsOn? any length is allowed, but we only check for ""
			 else if (temps2.startsWith(DEPENDS_ON)) {
			 	
			 	if (!(wk = grabManifestValue(temps1)).equals("")) 
			 		me.m_isDepends = true;
			 }
			 
			// Design Time only?
			 else if (temps2.startsWith(DESIGN_TIME)) {
			 	if (temps2.indexOf(TRUE) != -1)
			 		me.m_isDesign = true;
			 }
	
			// digest algorithm
			else if (temps2.startsWith(DIGEST_ALGO)) {
				if (!(wk = grabManifestValue(temps1)).equals("")) 
					me.m_digest_algo = wk;
			}
		}
		return me;
	}
	
	//----------------------
	
	// return the string that appears after the first : in the string
	// a : may appear in other places
	
	String grabManifestValue(String s)
	{
		// Colons, tabs and line breaks all split tokens, so the result is the trimmed text between
		// the first and second colon. "Digest-Algorithms: SHA MD5" gives "SHA MD5", and a value
		// holding another colon is cut there. A line with no colon, or nothing after it, gives "".
		StringTokenizer st  = new StringTokenizer(s,":\t\n\r");
			
		// the mark and value may not be on the same line !
		if (!st.hasMoreTokens())
			return "";
		st.nextToken(); // skip mark
		if (st.hasMoreTokens()) {
			String result = st.nextToken();
			result = result.trim();
			return result;
		} else
			return "";
	}
	
	//--------------
	
	public boolean stringContain(String s, String line, boolean casesen) {
					
		// make sure that the case is what is wanted
		// by changing them both
		if (!casesen) {
			// Both sides are upper-cased so the match ignores case.
			s = s.toUpperCase();
			line = line.toUpperCase();
		}
		
		// see if this line contains the descriptive word

		if (line.indexOf(s) != -1)
			return true;
		else
			return false;
	}
	
	/**
	 * True if any line contains s; an empty array gives false.
	 */
	public boolean stringContainArray(String s, String[] lines, boolean casesen) {
		
		// make sure that the case is what is wanted
		// by changing them both
		if (!casesen) 
			s = s.toUpperCase();
			
		for (int i=0; i< lines.length; i++) {
			String aline = lines[i];
			if (!casesen) 
				aline = aline.toUpperCase();
		
			if (aline.indexOf(s) != -1)
				return true;
		}
		
		return false;
	}
	
}
